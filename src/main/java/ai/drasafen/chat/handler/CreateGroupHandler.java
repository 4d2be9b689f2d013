/*
 * Group creation result callback with status, member ids and an NCError.
 */
package ai.drasafen.chat.handler;

import java.util.List;

public interface CreateGroupHandler {
   void onResult(Integer status, List<String> memberList, ai.drasafen.chat.error.NCError error);
}

/*
 * Reference-message refresh callbacks: separate result lists for local and remote sources, plus an
 * error path.
 */
package ai.drasafen.chat.handler;

import ai.drasafen.chat.message.model.ReferenceMessageResult;

public interface RefreshReferenceMessageHandler {
   void onLocalMessages(java.util.List<ReferenceMessageResult> messageList);

   void onRemoteMessages(java.util.List<ReferenceMessageResult> messageList);

   void onError(ai.drasafen.chat.error.NCError error);
}

package ai.drasafen.imlib.model.chatroom;

import ai.drasafen.imlib.model.CommonKvInfo;

/**
 * One chatroom KV entry.
 */
public class ChatroomKvInfo extends CommonKvInfo {
}

/*
 * Maps a native message-list result onto one of thirteen NativeBridge static handlers chosen by
 * kind. The stored callback and handle are handed on with the result code and message-box array,
 * so the native layer needs only this forwarder while the handler choice stays on the Java side.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;

public final class MessageListForwarder implements NativeBridge.NativeRawMessageListCallback {
    /**
     * Values 0 through 11 map to explicit cases; anything else, such as 12 or a negative value,
     * goes to notifySearchLocalMessagesBySenderIdForChannels.
     */
    public final int kind;
    public final NativeBridge.NativeMessageListCallback callback;
    public final long handle;

    public MessageListForwarder(NativeBridge.NativeMessageListCallback callback, long handle, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onResult(int code, NativeMessageBox[] messageBoxArray) {
        switch (kind) {
            case 0:
                NativeBridge.searchLocalMessagesByTime(callback, handle, code, messageBoxArray);
                break;
            case 1:
                NativeBridge.dispatchUnreadMentionedMessages(callback, handle, code, messageBoxArray);
                break;
            case 2:
                NativeBridge.dispatchMessageList(callback, handle, code, messageBoxArray);
                break;
            case 3:
                NativeBridge.dispatchSendReadReceiptResponse(callback, handle, code, messageBoxArray);
                break;
            case 4:
                NativeBridge.notifyMessageList(callback, handle, code, messageBoxArray);
                break;
            case 5:
                NativeBridge.dispatchSearchLocalMessagesByMultipleConversations(callback, handle, code, messageBoxArray);
                break;
            case 6:
                NativeBridge.notifyLocalHistoryMessagesBySenders(callback, handle, code, messageBoxArray);
                break;
            case 7:
                NativeBridge.searchLocalMessages(callback, handle, code, messageBoxArray);
                break;
            case 8:
                NativeBridge.notifyLocalHistoryMessagesByTime(callback, handle, code, messageBoxArray);
                break;
            case 9:
                NativeBridge.dispatchLocalMessagesByObjectName(callback, handle, code, messageBoxArray);
                break;
            case 10:
                NativeBridge.deliverMessageList(callback, handle, code, messageBoxArray);
                break;
            case 11:
                NativeBridge.forwardMessageList(callback, handle, code, messageBoxArray);
                break;
            default:
                NativeBridge.notifySearchLocalMessagesBySenderIdForChannels(callback, handle, code, messageBoxArray);
        }
    }
}

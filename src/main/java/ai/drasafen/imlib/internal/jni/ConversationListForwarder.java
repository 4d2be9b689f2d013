/*
 * Routes a native conversation-list result to one NativeBridge static handler picked by kind,
 * passing along the stored callback and handle with the result code and conversation array. The
 * forwarder holds no other state, so one instance binds one native callback to one fixed handler.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeConversation;

public final class ConversationListForwarder implements NativeBridge.NativeRawConversationListCallback {
    /**
     * Chooses the handler: 0 through 8 have explicit cases, and every other value, for example 9
     * or -1, runs searchLocalConversations.
     */
    public final int kind;
    public final NativeBridge.NativeConversationListCallback callback;
    public final long handle;

    public ConversationListForwarder(NativeBridge.NativeConversationListCallback callback, long handle, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onResult(int code, NativeConversation[] nativeConversation) {
        switch (kind) {
            case 0:
                NativeBridge.getLocalUnreadConversation(callback, handle, code, nativeConversation);
                break;
            case 1:
                NativeBridge.getLocalPinConversationsByPage(callback, handle, code, nativeConversation);
                break;
            case 2:
                NativeBridge.getConversationsIncludingRobots(callback, handle, code, nativeConversation);
                break;
            case 3:
                NativeBridge.dispatchLocalConversationListWithOption(callback, handle, code, nativeConversation);
                break;
            case 4:
                NativeBridge.getLocalConversationList(callback, handle, code, nativeConversation);
                break;
            case 5:
                NativeBridge.dispatchConversationList(callback, handle, code, nativeConversation);
                break;
            case 6:
                NativeBridge.getLocalMutedConversationsByPage(callback, handle, code, nativeConversation);
                break;
            case 7:
                NativeBridge.notifyConversationListForAllChannel(callback, handle, code, nativeConversation);
                break;
            case 8:
                NativeBridge.notifyConversationList(callback, handle, code, nativeConversation);
                break;
            default:
                NativeBridge.searchLocalConversations(callback, handle, code, nativeConversation);
        }
    }
}

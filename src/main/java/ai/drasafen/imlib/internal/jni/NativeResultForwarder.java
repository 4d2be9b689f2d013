/*
 * Forwards native object results, as well as unread mention-me conversation lists, to NativeBridge
 * dispatchers along with the stored callback and handle.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeConversation;

public final class NativeResultForwarder implements NativeBridge.NativeRawUnreadMentionMeConversationListCallback, NativeBridge.NativeCodeObjectCallback {
    /**
     * Used only by onResult(int, Object): 1, 2 and 3 have cases, and 0 or any other value goes to
     * forwardObjectResult.
     */
    public final int kind;
    public final NativeBridge.NativeCodeObjectCallback callback;
    public final long handle;

    public NativeResultForwarder(int kind, long handle, NativeBridge.NativeCodeObjectCallback callback) {
        this.kind = kind;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onResult(int code, int total, NativeConversation[] nativeConversations) {
        NativeBridge.dispatchUnreadMentionMeConversationList(this.callback, this.handle, code, total, nativeConversations);
    }

    @Override
    public void onResult(int code, Object object) {
        switch (this.kind) {
            case 1:
                NativeBridge.dispatchObjectResult(this.callback, this.handle, code, object);
                break;
            case 2:
                NativeBridge.notifyObjectResult(this.callback, this.handle, code, object);
                break;
            case 3:
                NativeBridge.deliverObjectResult(this.callback, this.handle, code, object);
                break;
            default:
                NativeBridge.forwardObjectResult(this.callback, this.handle, code, object);
        }
    }
}

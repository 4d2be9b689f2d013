/*
 * Adapts a native code-plus-message result into one of several NativeBridge static handlers,
 * chosen by the kind fixed at construction. The wrapped callback and handle are kept as given and
 * passed to whichever handler kind selects, together with the result code and message box that
 * onResult receives.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;

public final class CodeMessageCallbackForwarder implements NativeBridge.NativeRawCodeMessageCallback {
    /**
     * Selects the handler in onResult: values 0 through 6 each have a case, and any other value,
     * negative ones included, falls to notifyCodeMessageResult.
     */
    public final int kind;
    public final NativeBridge.NativeCodeMessageCallback callback;
    public final long handle;

    public CodeMessageCallbackForwarder(NativeBridge.NativeCodeMessageCallback callback, long handle, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onResult(int code, NativeMessageBox messageBox) {
        // Every case breaks after a single call, so exactly one NativeBridge method runs per
        // result.
        switch (kind) {
            case 0:
                NativeBridge.dispatchSendMediaMessageCode(callback, handle, code, messageBox);
                break;
            case 1:
                NativeBridge.insertLocalMessage(callback, handle, code, messageBox);
                break;
            case 2:
                NativeBridge.dispatchCodeMessageResult(callback, handle, code, messageBox);
                break;
            case 3:
                NativeBridge.getLocalMessageById(callback, handle, code, messageBox);
                break;
            case 4:
                NativeBridge.getLocalMessageByUid(callback, handle, code, messageBox);
                break;
            case 5:
                NativeBridge.dispatchSendMessage(callback, handle, code, messageBox);
                break;
            case 6:
                NativeBridge.dispatchFirstUnreadMessage(callback, handle, code, messageBox);
                break;
            default:
                NativeBridge.notifyCodeMessageResult(callback, handle, code, messageBox);
        }
    }
}

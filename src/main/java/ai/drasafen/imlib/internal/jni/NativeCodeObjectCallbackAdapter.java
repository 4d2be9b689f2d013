/*
 * Wraps a NativeCodeObjectCallback so that a result code and value passed to onResult go through
 * one of four NativeBridge handlers, picked by kind. Each handler receives the wrapped callback
 * together with the code and value.
 */
package ai.drasafen.imlib.internal.jni;

public final class NativeCodeObjectCallbackAdapter implements NativeBridge.NativeCodeObjectCallback {
    public final int kind;
    public final NativeBridge.NativeCodeObjectCallback callback;

    public NativeCodeObjectCallbackAdapter(NativeBridge.NativeCodeObjectCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, Object value) {
        // Kind 0 goes to the robot list handler, 1 to the read receipt info handler, 2 to the
        // generic code object handler, and anything else to the navigation data handler.
        switch (this.kind) {
            case 0:
                NativeBridge.dispatchGetAllRobots(this.callback, code, value);
                break;
            case 1:
                NativeBridge.getMessageReadReceiptInfoV5(this.callback, code, value);
                break;
            case 2:
                NativeBridge.dispatchCodeObjectResult(this.callback, code, value);
                break;
            default:
                NativeBridge.getNaviDataValues(this.callback, code, value);
        }

    }
}

/*
 * Relays a code-and-object result to one of two NativeBridge string handlers; unlike the other
 * forwarders, it carries no handle.
 */
package ai.drasafen.imlib.internal.jni;

public final class StringResultForwarder implements NativeBridge.NativeCodeObjectCallback {
    /**
     * Zero calls dispatchStringResult; any other value calls notifyStringResult.
     */
    public final int kind;
    public final NativeBridge.NativeStringCallback callback;

    public StringResultForwarder(NativeBridge.NativeStringCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Object object) {
        switch (kind) {
            case 0:
                NativeBridge.dispatchStringResult(callback, code, object);
                break;
            default:
                NativeBridge.notifyStringResult(callback, code, object);
        }
    }
}

/*
 * Wraps one of three handle-only NativeBridge calls behind the NativeCall interface, so call()
 * returns that call's int result directly.
 */
package ai.drasafen.imlib.internal.jni;

public final class IntNativeCall implements NativeBridge.NativeCall {
    // Selects which NativeBridge call call() makes.
    public final int mode;
    public final long handle;

    public IntNativeCall(int mode, long handle) {
        this.mode = mode;
        this.handle = handle;
    }

    @Override
    public final int call() {
        switch(this.mode) {
            case 0:
                return NativeBridge.resetEngine(this.handle);
            case 1:
                return NativeBridge.setDefaultSightCompressCallbackListener(this.handle);
            // Any mode other than 0 or 1 calls destroyEngine2.
            default:
                return NativeBridge.destroyEngine2(this.handle);
        }
    }
}

/*
 * Wraps a synchronous NativeBridge call as a NativeCall: call returns the int result of
 * getConnectionStatus for kind 0, or of getCloudType for any other kind, passing the handle and
 * the int array as given.
 */
package ai.drasafen.imlib.internal.jni;

public final class NativeIntArrayCall implements NativeBridge.NativeCall {
    public final int kind;
    public final long handle;
    public final int[] ids;

    public NativeIntArrayCall(long handle, int[] ids, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.ids = ids;
    }

    @Override
    public final int call() {
        switch (this.kind) {
            case 0:
                return NativeBridge.getConnectionStatus(this.handle, this.ids);
            default:
                return NativeBridge.getCloudType(this.handle, this.ids);
        }
    }
}

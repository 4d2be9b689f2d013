/*
 * Wraps a string setting on a native handle as a NativeCall and returns the int status from the
 * chosen native setter when call runs.
 */
package ai.drasafen.imlib.internal.jni;

public final class StringNativeCall implements NativeBridge.NativeCall {
    public final int kind;
    public final long handle;
    public final String text;

    public StringNativeCall(int kind, long handle, String text) {
        this.kind = kind;
        this.handle = handle;
        this.text = text;
    }

    @Override
    public final int call() {
        // Kinds 0 to 4 pick setters for options, the user cache path, the device id and the
        // network environment. Any other value, for example 5, sets the statistic server.
        switch (kind) {
            case 0:
                return NativeBridge.setStringOption(handle, text);
            case 1:
                return NativeBridge.builderSetUserCachePath(this.handle, this.text);
            case 2:
                return NativeBridge.setDeviceId(this.handle, this.text);
            case 3:
                return NativeBridge.builderSetNetworkEnv(this.handle, this.text);
            case 4:
                return NativeBridge.setTextOption(this.handle, this.text);
            default:
                return NativeBridge.builderSetStatisticServer(this.handle, this.text);
        }
    }
}

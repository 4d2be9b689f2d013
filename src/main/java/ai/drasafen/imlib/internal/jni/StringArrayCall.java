/*
 * Defers one of four NativeBridge calls that take a handle and a string array, returning the
 * integer status from call().
 */
package ai.drasafen.imlib.internal.jni;

public final class StringArrayCall implements NativeBridge.NativeCall {
    /**
     * Zero, 1 and 2 have cases; any other value runs getSdkBuildInfo. The names array itself is
     * passed, not a copy.
     */
    public final int kind;
    public final long handle;
    public final String[] names;

    public StringArrayCall(String[] names, int kind, long handle) {
        this.kind = kind;
        this.handle = handle;
        this.names = names;
    }

    @Override
    public int call() {
        switch (kind) {
            case 0:
                return NativeBridge.getUserId(handle, names);
            case 1:
                return NativeBridge.builderSetNaviServer(handle, names);
            case 2:
                return NativeBridge.getSdkVersion(handle, names);
            default:
                return NativeBridge.getSdkBuildInfo(handle, names);
        }
    }
}

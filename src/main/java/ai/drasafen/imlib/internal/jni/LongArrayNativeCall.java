/*
 * Wraps a builder call that takes an array of longs and returns the native int result when call
 * runs.
 */
package ai.drasafen.imlib.internal.jni;

public final class LongArrayNativeCall implements NativeBridge.NativeCall {
    public final int kind;
    public final long handle;
    public final long[] ids;

    public LongArrayNativeCall(int kind, long handle, long[] ids) {
        this.kind = kind;
        this.handle = handle;
        this.ids = ids;
    }

    @Override
    public final int call() {
        // Kind 0 builds through BuilderBuild; any other kind applies the ids with builderApplyIds.
        switch (kind) {
            case 0:
                return NativeBridge.BuilderBuild(this.handle, this.ids);
            default:
                return NativeBridge.builderApplyIds(this.handle, this.ids);
        }
    }
}

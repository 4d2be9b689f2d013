/*
 * Wraps one boolean builder setting as a NativeCall, so the caller can run it later and read back
 * the int result the native setter returns. The kind chosen at construction selects the setter,
 * and the handle names the builder it acts on.
 */
package ai.drasafen.imlib.internal.jni;

public final class BoolNativeCall implements NativeBridge.NativeCall {
    public final int kind;
    public final long handle;
    public final boolean flag;

    public BoolNativeCall(int kind, long handle, boolean flag) {
        this.kind = kind;
        this.handle = handle;
        this.flag = flag;
    }

    @Override
    public final int call() {
        // Kinds 0 to 4 map to named setters; any other kind, for example 5 or -1, reaches
        // builderSetEnabledOption.
        switch (kind) {
        case 0:
            return NativeBridge.builderSetBoolOption(this.handle, this.flag);
        case 1:
            return NativeBridge.builderSetSwitchOption(this.handle, this.flag);
        case 2:
            return NativeBridge.builderSetToggleOption(this.handle, this.flag);
        case 3:
            return NativeBridge.builderSetEnableReconnectKick(this.handle, this.flag);
        case 4:
            return NativeBridge.builderSetEnableNotifyCmdMsg(this.handle, this.flag);
        default:
            return NativeBridge.builderSetEnabledOption(this.handle, this.flag);
        }
    }
}

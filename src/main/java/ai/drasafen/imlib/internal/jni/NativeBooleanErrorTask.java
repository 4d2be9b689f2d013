/*
 * Defers one native call that takes a handle, a boolean and an error callback, and picks its
 * target by kind when run. Kind 0 sets the push content show status, 1 sets automatic translation,
 * and any other value sets the switch.
 */
package ai.drasafen.imlib.internal.jni;

public final class NativeBooleanErrorTask implements Runnable {
    public final int kind;
    public final long handle;
    public final boolean flag;
    public final NativeBridge.NativeErrorCallback callback;

    public NativeBooleanErrorTask(long handle, boolean flag, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.setPushContentShowStatus(this.handle, this.flag, this.callback);
                break;
            case 1:
                NativeBridge.setTranslateAutomaticEnable(this.handle, this.flag, this.callback);
                break;
            // Any kind other than 0 or 1, negative values included, ends up here.
            default:
                NativeBridge.setSwitchEnabled(this.handle, this.flag, this.callback);
        }

    }
}

/*
 * Defers a native request that takes a value, a boolean flag and a callback. The value and
 * callback are stored untyped so one class covers three calls.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.MessageBox;

public final class MixedArgsRunnable implements Runnable {
    public final int kind;
    public final long handle;
    public final Object value;
    public final boolean flag;
    public final Object callback;

    /**
     * The caller must pair kind with matching types: 0 needs a String value and a
     * NativeBoolCallback, 1 a String and a NativeErrorCallback, and anything else a MessageBox and
     * a NativeCodeObjectCallback. Any other pairing makes run throw ClassCastException.
     */
    public MixedArgsRunnable(long handle, Object value, boolean flag, Object callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Fixes kind 1 and accepts only the matching types, so run's casts for that branch succeed.
     */
    public MixedArgsRunnable(long handle, boolean flag, String value, NativeBridge.NativeErrorCallback callback) {
        this.kind = 1;
        this.handle = handle;
        this.flag = flag;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.queryFlagForString(this.handle, (String) this.value, this.flag, (NativeBridge.NativeBoolCallback) this.callback);
                break;
            case 1:
                // updateFlagForString takes the flag before the string, unlike the other two
                // branches.
                NativeBridge.updateFlagForString(this.handle, this.flag, (String) this.value, (NativeBridge.NativeErrorCallback) this.callback);
                break;
            default:
                NativeBridge.processMessageBoxFlag(this.handle, (MessageBox) this.value, this.flag, (NativeBridge.NativeCodeObjectCallback) this.callback);
                break;
        }
    }
}

/*
 * Delivers a single long value to one of two callbacks. Kind 0 hands it to a
 * NativeBridge.NativeLongCallback, and any other kind treats the callback as a
 * FriendClearListener. The caller's kind must match the callback type, or the cast in run fails.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

public final class NativeLongCallbackTask
implements Runnable {
    public final int kind;
    public final Object callback;
    public final long value;

    public NativeLongCallbackTask(Object callback, long value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RSIMCallbackWrappers.notifyNativeLong((NativeBridge.NativeLongCallback) this.callback, this.value);
                return;
            }
        }
        RSIMCallbackWrappers.notifyFriendClear((RSIMEngine.FriendClearListener) this.callback, this.value);
    }
}

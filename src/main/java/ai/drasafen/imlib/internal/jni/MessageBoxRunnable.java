/*
 * Packages a handle, message box and error callback so that one NativeBridge operation on that box
 * runs later, when run() is called by an executing thread.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.MessageBox;

public final class MessageBoxRunnable implements Runnable {
    /**
     * Zero selects stopDestructMessage; every other value selects handleMessageBox.
     */
    public final int kind;
    public final long handle;
    public final MessageBox box;
    public final NativeBridge.NativeErrorCallback callback;

    public MessageBoxRunnable(long handle, MessageBox box, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.box = box;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                NativeBridge.stopDestructMessage(handle, box, callback);
                break;
            default:
                NativeBridge.handleMessageBox(handle, box, callback);
        }
    }
}

/*
 * Captures a handle, a string, an array of expansion key-value infos and an error callback, and on
 * run() sends them to one of two NativeBridge expansion methods.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.MessageExpansionKvInfo;

public final class MessageExpansionKvTask implements Runnable {
    // Selects which NativeBridge call run() makes.
    public final int mode;
    public final NativeBridge.NativeErrorCallback callback;
    public final MessageExpansionKvInfo[] infos;
    public final long handle;
    public final String name;

    public MessageExpansionKvTask(long handle, String name, MessageExpansionKvInfo[] infos, NativeBridge.NativeErrorCallback callback, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.name = name;
        this.infos = infos;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.updateMessageExpansion(this.handle, this.name, this.infos, this.callback);
                break;
            // Mode 0 calls updateMessageExpansion; every other mode calls applyMessageExpansion
            // with identical arguments.
            default:
                NativeBridge.applyMessageExpansion(this.handle, this.name, this.infos, this.callback);
                break;
        }

    }
}

/*
 * Defers a NativeBridge call that takes a handle, two strings and an error callback: kind 0 quits
 * a chatroom, and any other kind updates a group remark.
 */
package ai.drasafen.imlib.internal.jni;

public final class NativeStringErrorTask implements Runnable {
    public final int kind;
    public final long handle;
    public final String key;
    public final String value;
    public final NativeBridge.NativeErrorCallback callback;

    /**
     * Stores the references as given; nothing is checked until run passes them on.
     */
    public NativeStringErrorTask(long handle, String key, String value, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.quitChatroom(this.handle, this.key, this.value, this.callback);
                break;
            default:
                NativeBridge.updateGroupRemark(this.handle, this.key, this.value, this.callback);
        }

    }
}

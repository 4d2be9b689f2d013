/*
 * Packs a native handle, one string argument and a result callback into a Runnable, so a single
 * NativeBridge query can run later on whatever thread executes it. run() picks the bridge method
 * from mode and passes the three stored values unchanged, so the callback receives whatever that
 * method reports.
 */
package ai.drasafen.imlib.internal.jni;

public final class CodeObjectCallTask implements Runnable {
    // Selects which NativeBridge call run() makes.
    public final int mode;
    public final NativeBridge.NativeCodeObjectCallback callback;
    public final long handle;
    public final String name;

    /**
     * All four fields are final and set only here, so nothing changes a task after it is built.
     */
    public CodeObjectCallTask(long handle, String name, NativeBridge.NativeCodeObjectCallback callback, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.queryObjectById(this.handle, this.name, this.callback);
                break;
            case 1:
                NativeBridge.queryObjectByName(this.handle, this.name, this.callback);
                break;
            case 2:
                NativeBridge.searchUserProfileByUniqueId(this.handle, this.name, this.callback);
                break;
            case 3:
                NativeBridge.getBlackListStatus(this.handle, this.name, this.callback);
                break;
            case 4:
                NativeBridge.searchFriendsInfo(this.handle, this.name, this.callback);
                break;
            case 5:
                NativeBridge.getGroupMuteWhitelist(this.handle, this.name, this.callback);
                break;
            case 6:
                NativeBridge.getUltraGroupConversationDefaultNotificationLevel(this.handle, this.name, this.callback);
                break;
            case 7:
                NativeBridge.queryObjectByKey(this.handle, this.name, this.callback);
                break;
            // Any mode outside 0 to 7, negative values included, lands here; for example mode 8
            // and mode 99 both call getChatroomAllKvs.
            default:
                NativeBridge.getChatroomAllKvs(this.handle, this.name, this.callback);
        }

    }
}

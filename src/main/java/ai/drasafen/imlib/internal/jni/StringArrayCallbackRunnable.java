/*
 * Defers a batch lookup keyed by an array of strings. When run executes, it hands the native
 * handle, the strings and a code-and-object callback to one of seven NativeBridge queries.
 */
package ai.drasafen.imlib.internal.jni;

public final class StringArrayCallbackRunnable implements Runnable {
    public final int kind;
    public final long handle;
    /**
     * The array reference is stored as given, so a change to its contents before run executes
     * changes what the query receives.
     */
    public final String[] texts;
    public final NativeBridge.NativeCodeObjectCallback callback;

    public StringArrayCallbackRunnable(long handle, String[] texts, NativeBridge.NativeCodeObjectCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.texts = texts;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kinds 0 to 5 select explicit queries such as joined group info or friend info; any other
        // value, for example 6, requests user profiles.
        switch (kind) {
            case 0:
                NativeBridge.queryInfoByIds(this.handle, this.texts, this.callback);
                break;
            case 1:
                NativeBridge.fetchInfoByIds(this.handle, this.texts, this.callback);
                break;
            case 2:
                NativeBridge.getJoinedGroupInfoByIds(this.handle, this.texts, this.callback);
                break;
            case 3:
                NativeBridge.getFriendsInfo(this.handle, this.texts, this.callback);
                break;
            case 4:
                NativeBridge.getUltraGroupConversationUnreadInfoList(this.handle, this.texts, this.callback);
                break;
            case 5:
                NativeBridge.getGroupsInfoByIds(this.handle, this.texts, this.callback);
                break;
            default:
                NativeBridge.getUserProfiles(this.handle, this.texts, this.callback);
                break;
        }
    }
}

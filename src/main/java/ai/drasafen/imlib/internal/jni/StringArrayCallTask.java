/*
 * Captures a handle, one string, a string array and a callback, and on run() passes them to one of
 * three NativeBridge lookups that each take a single string plus a string array.
 */
package ai.drasafen.imlib.internal.jni;

public final class StringArrayCallTask implements Runnable {
    // Selects which NativeBridge call run() makes.
    public final int mode;
    public final NativeBridge.NativeCodeObjectCallback callback;
    public final long handle;
    public final String[] names;
    public final String name;

    /**
     * The array parameter is stored in names and the single string in name, and run() always
     * passes name before names.
     */
    public StringArrayCallTask(long handle, String name, String[] strings, NativeBridge.NativeCodeObjectCallback callback, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.name = name;
        this.names = strings;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.queryByIds(this.handle, this.name, this.names, this.callback);
                break;
            case 1:
                NativeBridge.getGroupMembersByIds(this.handle, this.name, this.names, this.callback);
                break;
            // Any mode except 0 and 1 reaches this branch, for example 2 or 5.
            default:
                NativeBridge.getLocalChatroomKvByKeys(this.handle, this.name, this.names, this.callback);
                break;
        }

    }
}

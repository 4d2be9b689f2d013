/*
 * Wraps a NativeBridge query that needs only the engine handle and a result callback, chosen by
 * mode, so it can run later as a Runnable.
 */
package ai.drasafen.imlib.internal.jni;

public final class SimpleCodeTask implements Runnable {
    // Selects which NativeBridge call run() makes.
    public final int mode;
    public final long handle;
    /**
     * Receives the result of whichever getter mode selects; it is passed through unchanged.
     */
    public final NativeBridge.NativeCodeObjectCallback callback;

    public SimpleCodeTask(int mode, long handle, NativeBridge.NativeCodeObjectCallback callback) {
        this.mode = mode;
        this.handle = handle;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.getMyUserProfile(this.handle, this.callback);
                break;
            case 1:
                NativeBridge.getBlackList(this.handle, this.callback);
                break;
            case 2:
                NativeBridge.getAllRobots(this.handle, this.callback);
                break;
            case 3:
                NativeBridge.getMyUserProfileVisibility(this.handle, this.callback);
                break;
            case 4:
                NativeBridge.getAppSettings(this.handle, this.callback);
                break;
            case 5:
                NativeBridge.getFriendAddPermission(this.handle, this.callback);
                break;
            case 6:
                NativeBridge.getTags(this.handle, this.callback);
                break;
            // Modes 0 through 6 each name one getter; any other value, for example 7 or -1, calls
            // getLocalAllPublicServices.
            default:
                NativeBridge.getLocalAllPublicServices(this.handle, this.callback);
        }

    }
}

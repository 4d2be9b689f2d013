/*
 * Bundles the arguments for a group membership update so that one of three NativeBridge group
 * operations can run later via run(). All three operations take the same handle, name, name array,
 * operation type and error callback, so kind alone decides which one is called.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.group.UserOperationType;

public final class UserOperationRunnable implements Runnable {
    /**
     * 0 selects groupUpdateManager, 1 selects groupUpdateMembers, and every other value selects
     * groupUpdateFavoriteMembers.
     */
    public final int kind;
    public final long handle;
    public final String name;
    public final String[] names;
    public final UserOperationType type;
    public final NativeBridge.NativeErrorCallback callback;

    public UserOperationRunnable(long handle, String name, String[] names, UserOperationType type, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.name = name;
        this.names = names;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                NativeBridge.groupUpdateManager(handle, name, names, type, callback);
                break;
            case 1:
                NativeBridge.groupUpdateMembers(handle, name, names, type, callback);
                break;
            default:
                NativeBridge.groupUpdateFavoriteMembers(handle, name, names, type, callback);
        }
    }
}

/*
 * Wraps a friend list query as a Runnable: direction, sort order and callback are captured now and
 * handed to NativeBridge when run() executes.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.friend.QueryFriendsDirectionType;

public final class FriendsQueryTask implements Runnable {
    // Selects which NativeBridge call run() makes.
    public final int mode;
    public final long handle;
    public final QueryFriendsDirectionType type;
    public final NativeBridge.NativeCodeObjectCallback callback;
    public final Order order;

    public FriendsQueryTask(long handle, QueryFriendsDirectionType queryFriendsDirectionType, Order order, NativeBridge.NativeCodeObjectCallback callback, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.type = queryFriendsDirectionType;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.getFriends(this.handle, this.type, this.order, this.callback);
                break;
            // Mode 0 calls getFriends; any other value calls getLocalFriends with the same
            // arguments, so only the target method differs.
            default:
                NativeBridge.getLocalFriends(this.handle, this.type, this.order, this.callback);
                break;
        }

    }
}

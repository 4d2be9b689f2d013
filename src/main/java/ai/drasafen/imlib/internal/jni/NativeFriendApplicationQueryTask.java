/*
 * Defers a paged friend request list query. run hands the handle, the paging option, the type
 * filter and the status filter to NativeBridge with a code and object callback. Kind 0 queries the
 * local list, and any other kind queries through the other bridge method.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.friend.PagingQueryOption;

public final class NativeFriendApplicationQueryTask implements Runnable {
    public final int kind;
    public final long handle;
    public final PagingQueryOption option;
    /**
     * Stored by reference along with the statuses array and passed on unchanged; this class
     * neither checks nor copies either one.
     */
    public final FriendApplicationType[] types;
    public final FriendApplicationStatus[] statuses;
    public final NativeBridge.NativeCodeObjectCallback callback;

    public NativeFriendApplicationQueryTask(long handle, PagingQueryOption option, FriendApplicationType[] types, FriendApplicationStatus[] statuses, NativeBridge.NativeCodeObjectCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.option = option;
        this.types = types;
        this.statuses = statuses;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.getLocalFriendRequestList(this.handle, this.option, this.types, this.statuses, this.callback);
                break;
            default:
                NativeBridge.getFriendRequestList(this.handle, this.option, this.types, this.statuses, this.callback);
        }

    }
}

/*
 * Holds the arguments of one of two group queries and replays them on NativeBridge when run()
 * executes. Each constructor fixes mode, and that choice decides how run() casts the shared
 * Serializable fields: the first constructor stores plain strings, the second stores arrays of
 * directions and statuses.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.group.GroupRequestDirection;
import ai.drasafen.imlib.model.group.GroupRequestStatus;

import java.io.Serializable;

public final class GroupRequestQueryTask implements Runnable {
    // Selects which NativeBridge call run() makes; set by the constructor used.
    public final int mode;
    public final long handle;
    /**
     * Typed as Serializable so one field can hold a String in mode 0 or a GroupRequestDirection
     * array in mode 1; statuses works the same way.
     */
    public final Serializable directions;
    public final Serializable statuses;
    public final String name;
    public final int count;
    public final NativeBridge.NativeCodeObjectCallback callback;
    public final Order order;

    /**
     * Sets mode 0, so run() calls searchGroupMembers with directions and statuses cast back to
     * String.
     */
    public GroupRequestQueryTask(long handle, String groupId, String directions, String statuses, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        this.mode = 0;
        this.handle = handle;
        this.name = groupId;
        this.directions = directions;
        this.statuses = statuses;
        this.count = count;
        this.order = order;
        this.callback = callback;
    }

    /**
     * Sets mode 1, so run() calls getGroupRequests and casts the fields back to these array types;
     * since mode is final and set only by the constructors, the casts match what was stored.
     */
    public GroupRequestQueryTask(long handle, GroupRequestDirection[] directions, GroupRequestStatus[] statuses, String name, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        this.mode = 1;
        this.handle = handle;
        this.directions = directions;
        this.statuses = statuses;
        this.name = name;
        this.count = count;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.searchGroupMembers(this.handle, this.name, (String)this.directions, (String)this.statuses, this.count, this.order, this.callback);
                break;
            default:
                NativeBridge.getGroupRequests(this.handle, (GroupRequestDirection[])this.directions, (GroupRequestStatus[])this.statuses, this.name, this.count, this.order, this.callback);
        }

    }
}

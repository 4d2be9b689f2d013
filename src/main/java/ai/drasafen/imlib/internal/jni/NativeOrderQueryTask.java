/*
 * Defers a group query that takes a handle, two strings, a limit and an Order and reports through
 * a code and object callback. Kind 0 fetches group mute members, and any other kind looks up
 * joined groups by name.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.Order;

public final class NativeOrderQueryTask implements Runnable {
    public final int kind;
    public final long handle;
    public final String key;
    public final String value;
    /**
     * Passed to NativeBridge as given; this class applies no range check, so zero or negative
     * values reach the bridge unchanged.
     */
    public final int limit;
    public final Order order;
    public final NativeBridge.NativeCodeObjectCallback callback;

    public NativeOrderQueryTask(long handle, String key, String value, int limit, Order order, NativeBridge.NativeCodeObjectCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.key = key;
        this.value = value;
        this.limit = limit;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.getGroupMuteMembers(this.handle, this.key, this.value, this.limit, this.order, this.callback);
                break;
            default:
                NativeBridge.getJoinedGroupInfoByName(this.handle, this.key, this.value, this.limit, this.order, this.callback);
        }

    }
}

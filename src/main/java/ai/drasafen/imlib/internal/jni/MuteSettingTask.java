/*
 * Defers one of three group or notification settings calls to NativeBridge. Each constructor fixes
 * mode and fills the shared fields first, second and callback with different types, and run()
 * casts them back according to mode, so each cast matches what that constructor stored.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.group.GroupMemberMuteType;
import ai.drasafen.imlib.model.group.GroupMemberRole;

import java.io.Serializable;

public final class MuteSettingTask implements Runnable {
    // Selects which NativeBridge call run() makes; set by the constructor used.
    public final int mode;
    /**
     * first holds roles, a mute level or a member mute type, and second holds an Order, a channel
     * id or user ids, depending on which constructor ran.
     */
    public final Serializable first;
    public final Serializable second;
    /**
     * Object because mode 0 stores a NativeCodeObjectCallback while modes 1 and 2 store a
     * NativeErrorCallback.
     */
    public final Object callback;
    public final int count;
    public final long handle;
    public final String name;

    public MuteSettingTask(long handle, GroupMemberRole[] roles, String groupId, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        this.mode = 0;
        this.handle = handle;
        this.first = roles;
        this.name = groupId;
        this.count = count;
        this.second = order;
        this.callback = callback;
    }

    /**
     * Sets mode 1: run() calls setNoDisturbing with userCount as the count and channelId cast back
     * from second.
     */
    public MuteSettingTask(long handle, String groupId, int userCount, PushNotificationMuteLevel pushNotificationMuteLevel, String channelId, NativeBridge.NativeErrorCallback callback) {
        this.mode = 1;
        this.handle = handle;
        this.name = groupId;
        this.count = userCount;
        this.first = pushNotificationMuteLevel;
        this.second = channelId;
        this.callback = callback;
    }

    public MuteSettingTask(long handle, String groupId, GroupMemberMuteType memberMuteType, int userCount, String[] userIds, NativeBridge.NativeErrorCallback callback) {
        this.mode = 2;
        this.handle = handle;
        this.name = groupId;
        this.first = memberMuteType;
        this.count = userCount;
        this.second = userIds;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.getGroupMembersByRoles(this.handle, (GroupMemberRole[])this.first, this.name, this.count, (Order)this.second, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 1:
                NativeBridge.setNoDisturbing(this.handle, this.name, this.count, (PushNotificationMuteLevel)this.first, (String)this.second, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            // Only the third constructor produces mode 2, which reaches this default branch.
            default:
                NativeBridge.groupUpdateMuteMembers(this.handle, this.name, (GroupMemberMuteType)this.first, this.count, (String[])this.second, (NativeBridge.NativeErrorCallback)this.callback);
        }

    }
}

/*
 * Defers one of five group, friend or read-status notifications as a Runnable. Each typed
 * constructor fixes kind: 0 conversation read status, 1 group info, 2 group member info, 3 friend
 * info, 4 favorite members. Each stores its arguments in shared untyped fields whose names do not
 * fit every kind. run switches on kind, casts each field back to the type that constructor stored,
 * and calls the matching RSIMCallbackWrappers notify method.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.UserOperationType;

import java.util.Map;

public final class GroupEventTask implements Runnable {
    /**
     * Always 0 to 4, since only the constructors set it. Kind 4 has no case label and is handled
     * by the call after the switch.
     */
    public final int kind;
    public final Object listener;
    public final Object userId;
    public final Object info;
    public final Object member;
    public final long timestamp;

    /**
     * Kind 3: userId and info hold the two strings, and member holds the Map.
     */
    public GroupEventTask(RSIMEngine.FriendInfoChangedListener listener, String userId, String info, Map member, long timestamp) {
        this.kind = 3;
        this.listener = listener;
        this.userId = userId;
        this.info = info;
        this.member = member;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 keeps the ConversationType in member, which is passed ahead of the two
                // strings and the timestamp.
                RSIMCallbackWrappers.notifySyncConversationReadStatus((RSIMEngine.SyncConversationReadStatusListener) this.listener, (ConversationType) this.member, (String) this.userId, (String) this.info, this.timestamp);
                return;
            }
            case 1: {
                // For kind 1, userId holds the GroupInfo and info holds the GroupOperationInfo, so
                // the field names do not describe their contents here.
                RSIMCallbackWrappers.notifyGroupInfoChanged((RSIMEngine.OnGroupInfoChangedListener) this.listener, (GroupMemberInfo) this.member, this.timestamp, (GroupInfo) this.userId, (GroupOperationInfo) this.info);
                return;
            }
            case 2: {
                RSIMCallbackWrappers.notifyGroupMemberInfoChanged((RSIMEngine.OnGroupMemberInfoChangedListener) this.listener, (String) this.userId, (GroupMemberInfo) this.member, this.timestamp, (GroupMemberInfo) this.info);
                return;
            }
            case 3: {
                RSIMCallbackWrappers.notifyFriendInfoChanged((RSIMEngine.FriendInfoChangedListener) this.listener, (String) this.userId, (String) this.info, (Map) this.member, this.timestamp);
                return;
            }
        }
        // Reached only by kind 4, where member holds the UserOperationType and info holds the
        // String[].
        RSIMCallbackWrappers.notifyGroupFavoriteMemberChanged((RSIMEngine.OnGroupFavoriteMemberChangedListener) this.listener, (String) this.userId, this.timestamp, (UserOperationType) this.member, (String[]) this.info);
    }

    public GroupEventTask(RSIMEngine.OnGroupFavoriteMemberChangedListener listener, String userId, long timestamp, UserOperationType member, String[] info) {
        this.kind = 4;
        this.listener = listener;
        this.userId = userId;
        this.timestamp = timestamp;
        this.member = member;
        this.info = info;
    }

    public GroupEventTask(RSIMEngine.OnGroupInfoChangedListener listener, GroupMemberInfo member, long timestamp, GroupInfo userId, GroupOperationInfo info) {
        this.kind = 1;
        this.listener = listener;
        this.member = member;
        this.timestamp = timestamp;
        this.userId = userId;
        this.info = info;
    }

    public GroupEventTask(RSIMEngine.OnGroupMemberInfoChangedListener listener, String userId, GroupMemberInfo member, long timestamp, GroupMemberInfo info) {
        this.kind = 2;
        this.listener = listener;
        this.userId = userId;
        this.member = member;
        this.timestamp = timestamp;
        this.info = info;
    }

    /**
     * The arguments are stored out of parameter order, and run passes member first, then userId,
     * info and the timestamp.
     */
    public GroupEventTask(RSIMEngine.SyncConversationReadStatusListener listener, ConversationType member, String userId, String info, long timestamp) {
        this.kind = 0;
        this.listener = listener;
        this.member = member;
        this.userId = userId;
        this.info = info;
        this.timestamp = timestamp;
    }
}

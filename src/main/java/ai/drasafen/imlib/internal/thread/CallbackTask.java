/*
 * Carries one pending listener notification as a Runnable: either a friend-added event or a
 * group-operation change, depending on which constructor built it. Both constructors store their
 * arguments in shared untyped fields. run casts those fields back according to kind and calls the
 * matching RSIMCallbackWrappers notify method on whatever thread executes the task.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupOperationType;

import java.util.List;

public final class CallbackTask implements Runnable {
    /**
     * Only the constructors set this: 1 for friend-added and 0 for group operation. run treats
     * every value other than 0 as friend-added.
     */
    public final int kind;
    public final Object listener;
    public final Object member;
    public final Object operationType;
    public final Object info;
    public final Object members;
    public final long timestamp;

    /**
     * The field names follow the group layout. Here member, operationType and info hold the three
     * strings in order, and members holds the DirectionType.
     */
    public CallbackTask(RSIMEngine.FriendAddListener listener, String first, String second, String third, DirectionType directionType, long timestamp) {
        this.kind = 1;
        this.listener = listener;
        this.member = first;
        this.operationType = second;
        this.info = third;
        this.members = directionType;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RSIMCallbackWrappers.notifyGroupOperationChanged((RSIMEngine.OnGroupOperationChangedListener) this.listener, (GroupMemberInfo) this.member, (GroupOperationType) this.operationType, this.timestamp, (GroupInfo) this.info, (List) this.members);
                return;
            }
        }
        RSIMEngine.FriendAddListener friendAddListener = (RSIMEngine.FriendAddListener) this.listener;
        String string = (String) this.member;
        String string2 = (String) this.operationType;
        String string3 = (String) this.info;
        DirectionType directionType = (DirectionType) this.members;
        RSIMCallbackWrappers.notifyFriendAdded(friendAddListener, string, string2, string3, directionType, this.timestamp);
    }

    public CallbackTask(RSIMEngine.OnGroupOperationChangedListener listener, GroupMemberInfo member, GroupOperationType operationType, long timestamp, GroupInfo info, List members) {
        this.kind = 0;
        this.listener = listener;
        this.member = member;
        this.operationType = operationType;
        this.timestamp = timestamp;
        this.info = info;
        this.members = members;
    }
}

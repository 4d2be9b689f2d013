/*
 * Forwards callbacks from the native bridge and the engine log to one wrapped listener object. An
 * instance pairs an int kind with an untyped listener. Every callback method casts listener to the
 * RSIMEngine listener type for its signature. It then either calls that listener directly or
 * passes it as the first argument to a static helper in ModGroup, ModConversation, ModFriend,
 * ModChatroom, ModConnection or ModEngine. Only the two shared-signature methods read kind; every
 * other callback ignores it.
 */
package ai.drasafen.chat;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.ModChatroom;
import ai.drasafen.imlib.internal.ModConnection;
import ai.drasafen.imlib.internal.ModConversation;
import ai.drasafen.imlib.internal.ModEngine;
import ai.drasafen.imlib.internal.ModFriend;
import ai.drasafen.imlib.internal.ModGroup;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.LogInfo;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupRequestInfo;

import java.util.List;

/**
 * Routes native bridge and log callbacks to the wrapped listener. Where several
 * callbacks share a signature, {@code kind} selects the listener type.
 */
public final class ListenerDispatcher implements
        RSIMEngine.LogListener,
        NativeBridge.NativeChatroomMultiClientSyncListener,
        NativeBridge.NativeChatroomMemberBlockedListener,
        NativeBridge.NativeChatroomStatusListener,
        NativeBridge.NativeChatroomKvDeleteListener,
        NativeBridge.NativeChatroomKvChangedListener,
        NativeBridge.NativeChatroomMemberChangedListener,
        NativeBridge.NativeChatroomKvSyncListener,
        NativeBridge.NativeChatroomMemberBannedListener,
        NativeBridge.NativeConnectionStatusListener,
        NativeBridge.NativeTypingStatusListener,
        NativeBridge.NativeConversationStatusListener,
        NativeBridge.NativeConversationStatusSyncListener,
        NativeBridge.NativeRobotSyncListener,
        NativeBridge.NativeConversationSyncListener,
        NativeBridge.NativeSyncConversationReadStatusListener,
        NativeBridge.NativeDatabaseStatusListener,
        NativeBridge.NativeFriendAddListener,
        NativeBridge.NativeFriendInfoChangedListener,
        NativeBridge.NativeFriendRequestStatusChangedListener,
        NativeBridge.NativeFriendDeleteListener,
        NativeBridge.NativeFriendClearListener,
        NativeBridge.NativeGroupRemarkChangedListener,
        NativeBridge.NativeGroupRequestChangedListener,
        NativeBridge.NativeGroupCreateCallback,
        NativeBridge.NativeGroupOperationChangedListener,
        NativeBridge.NativeGroupInfoChangedListener,
        NativeBridge.NativeGroupFavoriteMemberChangedListener,
        NativeBridge.NativeGroupMuteWhitelistChangedListener,
        NativeBridge.NativeGroupMemberInfoChangedListener {

    // Compared against kind only in onChanged(String, List); any other kind there goes to the
    // KV-changed listener.
    static final int CHATROOM_KV_DELETE = 4;
    // These three are compared against kind in onChanged(int); a kind matching none of them,
    // including 4, falls through to the database status listener.
    static final int CONNECTION_STATUS = 9;
    static final int CONVERSATION_STATUS_SYNC = 12;
    static final int CONVERSATION_SYNC = 14;

    // Read only by the two switch statements; final, so a dispatcher cannot be retargeted after
    // construction.
    public final int kind;
    // Held as Object so one class can wrap every listener type; the real type is checked only by
    // the cast in whichever callback fires, so a mismatch shows up as a ClassCastException then,
    // not at construction.
    public final Object listener;

    public ListenerDispatcher(final int kind, final Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    // The listener must be a LogListener.
    @Override
    public void onLog(final LogInfo logInfo) {
        ((RSIMEngine.LogListener) this.listener).onLog(logInfo);
    }

    // The listener must be an RSIMEngine.CreateGroupCallback; the error code, operation type and
    // user list go to ModGroup.onCreateGroupResult as received.
    @Override
    public void onResult(final int errorCode, final int operationType, final List userIdList) {
        ModGroup.onCreateGroupResult((RSIMEngine.CreateGroupCallback) this.listener, errorCode, operationType, userIdList);
    }

    // Differs from the typing-status overload below only in its last parameter, a long timestamp
    // instead of a TypingStatus array, so Java selects the method by that type and kind plays no
    // part.
    @Override
    public void onChanged(final int operationType, final String userId, final String statusType, final long timestamp) {
        ModConversation.notifySyncConversationReadStatus((RSIMEngine.SyncConversationReadStatusListener) this.listener, operationType, userId, statusType, timestamp);
    }

    // eventTimestampUs is not parsed here; it reaches ModConversation as a String, exactly as
    // delivered.
    @Override
    public void onChanged(final int reason, final String userId, final String eventTimestampUs, final TypingStatus[] data) {
        ModConversation.notifyTypingStatus((RSIMEngine.TypingStatusListener) this.listener, reason, userId, eventTimestampUs, data);
    }

    // Its int first parameter keeps it apart from onChanged(String, List), so robot sync never
    // reaches the kind switch.
    @Override
    public void onChanged(final int operationType, final List robotList) {
        ModConversation.notifyRobotSync((RSIMEngine.RobotSyncListener) this.listener, operationType, robotList);
    }

    // Takes a long, so it is a different overload from onChanged(int) and goes to the friend-clear
    // listener whatever kind is.
    @Override
    public void onChanged(final long timestamp) {
        ((RSIMEngine.FriendClearListener)this.listener).onChanged(timestamp);
    }

    // The single-argument overloads differ only by argument class; they cast and call their
    // listener directly, with no Mod helper in between.
    @Override
    public void onChanged(final ChatroomMemberBannedInfo info) {
        ((RSIMEngine.ChatroomMemberBannedListener) this.listener).onChanged(info);
    }

    @Override
    public void onChanged(final ChatroomMemberBlockedInfo info) {
        ((RSIMEngine.ChatroomMemberBlockedListener) this.listener).onChanged(info);
    }

    @Override
    public void onChanged(final ChatroomMemberChangeInfo info) {
        ((RSIMEngine.ChatroomMemberChangedListener) this.listener).onChanged(info);
    }

    @Override
    public void onChanged(final ChatroomMultiClientSyncInfo info) {
        ((RSIMEngine.ChatroomMultiClientSyncListener) this.listener).onChanged(info);
    }

    // Five-argument group operation change, routed through ModGroup.notifyGroupOperationChanged
    // instead of a direct call, unlike the four-argument group info overload below.
    @Override
    public void onChanged(final GroupMemberInfo info, final int operationType, final long timestamp, final GroupInfo groupInfo, final List userIdList) {
        ModGroup.notifyGroupOperationChanged((RSIMEngine.OnGroupOperationChangedListener) this.listener, info, operationType, timestamp, groupInfo, userIdList);
    }

    @Override
    public void onChanged(final GroupMemberInfo operatorInfo, final long operationTime, final GroupInfo groupInfo, final GroupOperationInfo groupOperationInfo) {
        ((RSIMEngine.OnGroupInfoChangedListener) this.listener).onChanged(operatorInfo, operationTime, groupInfo, groupOperationInfo);
    }

    @Override
    public void onChanged(final GroupRequestInfo info) {
        ((RSIMEngine.OnGroupRequestChangedListener) this.listener).onChanged(info);
    }

    // A lone String argument, passed straight to the chatroom KV sync listener.
    @Override
    public void onChanged(final String id) {
        ((RSIMEngine.ChatroomKvSyncListener) this.listener).onChanged(id);
    }

    // Several overloads start with String userId; Java tells them apart by the remaining parameter
    // types, so another method with the same types would not compile.
    @Override
    public void onChanged(final String userId, final int operationType, final int reserve, final int status, final long timestamp, final String extra) {
        ModFriend.notifyFriendRequestStatusChanged((RSIMEngine.FriendRequestStatusChangedListener) this.listener, userId, operationType, reserve, status, timestamp, extra);
    }

    @Override
    public void onChanged(final String userId, final int result, final int reason, final ChatroomJoinedInfo chatroomJoinedInfo) {
        ModChatroom.onChatroomStatusChanged((RSIMEngine.ChatroomStatusListener) this.listener, userId, result, reason, chatroomJoinedInfo);
    }

    // Of the String array overloads, the mute whitelist one takes (String, int, String[]); the
    // favorite-member one adds a long version before the int.
    @Override
    public void onChanged(final String userId, final int operationType, final String[] userIdList) {
        ModGroup.notifyGroupMuteWhitelistChanged((RSIMEngine.OnGroupMuteWhitelistChangedListener) this.listener, userId, operationType, userIdList);
    }

    @Override
    public void onChanged(final String userId, final long version, final int operationType, final String[] userIdList) {
        ModGroup.notifyGroupFavoriteMemberChanged((RSIMEngine.OnGroupFavoriteMemberChangedListener) this.listener, userId, version, operationType, userIdList);
    }

    @Override
    public void onChanged(final String userId, final long reserve, final boolean result, final String remark) {
        ((RSIMEngine.OnGroupRemarkChangedListener) this.listener).onChanged(userId, reserve, result, remark);
    }

    @Override
    public void onChanged(final String userId, final GroupMemberInfo operatorInfo, final long operationTime, final GroupMemberInfo groupMemberInfo) {
        ((RSIMEngine.OnGroupMemberInfoChangedListener) this.listener).onChanged(userId, operatorInfo, operationTime, groupMemberInfo);
    }

    @Override
    public void onChanged(final String fromUserId, final String toUserId, final String extra, final int operationType, final long timestamp) {
        ModFriend.notifyFriendAdded((RSIMEngine.FriendAddListener) this.listener, fromUserId, toUserId, extra, operationType, timestamp);
    }

    @Override
    public void onChanged(final String userId, final String version, final CommonKvInfo[] list, final long timestamp) {
        ModFriend.notifyFriendInfoChanged((RSIMEngine.FriendInfoChangedListener) this.listener, userId, version, list, timestamp);
    }

    // Example: a dispatcher built with kind 4 sends the chatroom id and list to
    // ChatroomKvDeleteListener; built with 9, or any other value, the same call goes to
    // ChatroomKvChangedListener.
    @Override
    public void onChanged(final String chatroomId, final List list) {
        switch (this.kind) {
            case CHATROOM_KV_DELETE:
                ((RSIMEngine.ChatroomKvDeleteListener) this.listener).onChanged(chatroomId, list);
                break;
            // Default rather than a named constant, so an unlisted kind paired with a non-KV
            // listener fails here with a ClassCastException.
            default:
                ((RSIMEngine.ChatroomKvChangedListener) this.listener).onChanged(chatroomId, list);
                break;
        }
    }

    @Override
    public void onChanged(final ConversationStatusChangeItem[] statusList) {
        ((RSIMEngine.ConversationStatusListener) this.listener).onChanged(statusList);
    }

    @Override
    public void onChanged(final String[] userIdKey, final int operationType, final long timestamp) {
        ModFriend.notifyFriendDeleted((RSIMEngine.FriendDeleteListener) this.listener, userIdKey, operationType, timestamp);
    }

    // Example: kind 12 sends status to ModConversation.notifyConversationStatusSync, kind 14 to
    // notifyConversationSync, kind 9 to ModConnection, and kind 4 or 0 takes the default.
    @Override
    public void onChanged(final int status) {
        switch (this.kind) {
            case CONNECTION_STATUS:
                ModConnection.onConnectionStatusChanged((RSIMEngine.ConnectionStatusListener) this.listener, status);
                break;
            case CONVERSATION_STATUS_SYNC:
                ModConversation.notifyConversationStatusSync((RSIMEngine.ConversationStatusSyncListener) this.listener, status);
                break;
            case CONVERSATION_SYNC:
                ModConversation.notifyConversationSync((RSIMEngine.ConversationSyncListener) this.listener, status);
                break;
            // Default handles every other kind, so a database status dispatcher works with any
            // kind outside 9, 12 and 14.
            default:
                ModEngine.onDatabaseStatusChanged((RSIMEngine.DatabaseStatusListener) this.listener, status);
                break;
        }
    }

}

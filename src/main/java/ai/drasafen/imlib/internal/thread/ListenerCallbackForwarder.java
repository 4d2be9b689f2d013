/*
 * Adapts many engine and native listener interfaces onto one object that holds an executor, the
 * caller's listener and an integer kind. Each callback casts the stored listener to the interface
 * that the method belongs to, then passes it, the executor and the callback arguments unchanged to
 * a matching post helper in RSIMCallbackWrappers. Most methods have a signature that only one
 * implemented interface uses, so overload resolution alone picks the target. Kind is read only in
 * the three methods whose signature several interfaces share. All fields are final and set once in
 * the constructor.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupOperationType;
import ai.drasafen.imlib.model.group.UserOperationType;
import ai.drasafen.imlib.model.message.MessageBlockInfo;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.message.StreamMessageRequestEvent;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo;

import java.util.List;
import java.util.concurrent.Executor;

public final class ListenerCallbackForwarder implements RSIMEngine.StreamMessageRequestEventListener, RSIMEngine.ErrorDetailCallback, RSIMEngine.MessageExpansionUpdateListener, RSIMEngine.UltraGroupChannelDidDisbandedListener, RSIMEngine.TranslateResultListener, RSIMEngine.UltraGroupChannelTypeDidChangedListener, RSIMEngine.ChatroomMemberChangedListener, RSIMEngine.UltraGroupMessageModifiedListener, RSIMEngine.ConversationStatusSyncListener, RSIMEngine.RtcHeartbeatSendListener, RSIMEngine.OnGroupInfoChangedListener, RSIMEngine.FriendRequestStatusChangedListener, RSIMEngine.UltraGroupChannelUserDidKickedListener, RSIMEngine.RobotSyncListener, RSIMEngine.FriendClearListener, RSIMEngine.OnGroupRemarkChangedListener, RSIMEngine.FriendAddListener, RSIMEngine.NaviDataLoadSuccessListener, RSIMEngine.OnGroupMuteWhitelistChangedListener, RSIMEngine.OnGroupOperationChangedListener, RSIMEngine.UltraGroupMessageExpansionUpdatedListener, NativeBridge.NativeGetMessagesCallback, RSIMEngine.TagListener, RSIMEngine.SyncConversationReadStatusListener, NativeBridge.NativeLongCallback, RSIMEngine.MessageBlockedListener, RSIMEngine.UltraGroupConversationListener, RSIMEngine.MessageExpansionRemoveListener, RSIMEngine.OnGroupFavoriteMemberChangedListener, RSIMEngine.ValueCallback {
	/**
	 * Read only by onChanged(), onResult(Object, RSIMError) and onChanged(MessageBox[]); the
	 * values tested there are 17, 22, 1 and 7, and any other value takes that method's default
	 * branch. The numbering differs from ResultDispatchRunnable, where 17 means user setting sync.
	 */
	public final int kind;
	/**
	 * Never used to run anything here; it is only handed through to each post helper along with
	 * the listener.
	 */
	public final Executor executor;
	/**
	 * Typed as Object because one class serves every interface it implements; each callback casts
	 * it, so the object must implement the interface of whatever method is invoked, or that call
	 * throws ClassCastException.
	 */
	public final Object listener;

	/**
	 * Arguments arrive as executor, listener, kind, whereas the two Runnable classes in this
	 * package take kind first.
	 */
	public ListenerCallbackForwarder(Executor executor, Object listener, int kind) {
		this.kind = kind;
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public void onChanged() {
		// Navi data load success, tag events and ultra group conversation events all use a
		// no-argument onChanged(). Example: kind 22 casts the listener to TagListener and posts a
		// tag event; kind 0, or any value other than 17 and 22, treats it as an
		// UltraGroupConversationListener.
		switch (this.kind) {
			case 17:
				RSIMEngine.NaviDataLoadSuccessListener target = (RSIMEngine.NaviDataLoadSuccessListener) this.listener;
				RSIMCallbackWrappers.postNaviDataLoadSuccess(this.executor, target);
				break;
			case 22:
				RSIMEngine.TagListener target2 = (RSIMEngine.TagListener) this.listener;
				RSIMCallbackWrappers.postTagEvent(this.executor, target2);
				break;
			default:
				RSIMEngine.UltraGroupConversationListener target3 = (RSIMEngine.UltraGroupConversationListener) this.listener;
				RSIMCallbackWrappers.postUltraGroupConversation(this.executor, target3);
				break;
		}
	}

	/**
	 * Native message fetch result: code, list, time and the hasMore and complete flags are
	 * forwarded in the same order, with no checks.
	 */
	@Override
	public void onResult(int code, List messages, long time, boolean hasMore, boolean complete) {
		NativeBridge.NativeGetMessagesCallback target = (NativeBridge.NativeGetMessagesCallback) this.listener;
		RSIMCallbackWrappers.postNativeGetMessages(this.executor, target, code, messages, time, hasMore, complete);
	}

	/**
	 * The only method taking a single long under the name onChanged, so kind is not consulted and
	 * the listener must be a FriendClearListener.
	 */
	@Override
	public void onChanged(long operationTime) {
		RSIMEngine.FriendClearListener target = (RSIMEngine.FriendClearListener) this.listener;
		RSIMCallbackWrappers.postFriendClear(this.executor, target, operationTime);
	}

	/**
	 * Has the same single long argument as onChanged(long); only the method name the caller
	 * invokes decides which interface is served.
	 */
	@Override
	public void onResult(long result) {
		NativeBridge.NativeLongCallback target = (NativeBridge.NativeLongCallback) this.listener;
		RSIMCallbackWrappers.postNativeLong(this.executor, target, result);
	}

	/**
	 * Routed to conversation status sync; the error is passed exactly as received, with no null
	 * check.
	 */
	@Override
	public void onChanged(RSIMError error) {
		RSIMEngine.ConversationStatusSyncListener target = (RSIMEngine.ConversationStatusSyncListener) this.listener;
		RSIMCallbackWrappers.postConversationStatusSync(this.executor, target, error);
	}

	@Override
	public void onResult(Object data, RSIMError error) {
		// Error detail callbacks and value callbacks share this signature; kind 1 selects
		// ErrorDetailCallback and every other kind selects ValueCallback, and data and error are
		// forwarded unchanged either way.
		switch (this.kind) {
			case 1:
				RSIMEngine.ErrorDetailCallback target = (RSIMEngine.ErrorDetailCallback) this.listener;
				RSIMCallbackWrappers.postErrorDetail(this.executor, target, data, error);
				break;
			default:
				RSIMEngine.ValueCallback target2 = (RSIMEngine.ValueCallback) this.listener;
				RSIMCallbackWrappers.postValueResult(this.executor, target2, data, error);
				break;
		}
	}

	/**
	 * Error and synced item list are forwarded together, with no check of one against the other.
	 */
	@Override
	public void onChanged(RSIMError error, List items) {
		RSIMEngine.RobotSyncListener target = (RSIMEngine.RobotSyncListener) this.listener;
		RSIMCallbackWrappers.postRobotSync(this.executor, target, error, items);
	}

	@Override
	public void onChanged(ConversationType type, String targetId, String channelId, long timestamp) {
		RSIMEngine.SyncConversationReadStatusListener target = (RSIMEngine.SyncConversationReadStatusListener) this.listener;
		RSIMCallbackWrappers.postSyncConversationReadStatus(this.executor, target, type, targetId, channelId, timestamp);
	}

	@Override
	public void onChanged(ChatroomMemberChangeInfo info) {
		RSIMEngine.ChatroomMemberChangedListener target = (RSIMEngine.ChatroomMemberChangedListener) this.listener;
		RSIMCallbackWrappers.postChatroomMemberChanged(this.executor, target, info);
	}

	/**
	 * Group info change and group operation change both begin with a GroupMemberInfo operator; the
	 * second parameter, long here and GroupOperationType below, picks the overload.
	 */
	@Override
	public void onChanged(GroupMemberInfo operator, long operationTime, GroupInfo groupInfo, GroupOperationInfo operationInfo) {
		RSIMEngine.OnGroupInfoChangedListener target = (RSIMEngine.OnGroupInfoChangedListener) this.listener;
		RSIMCallbackWrappers.postGroupInfoChanged(this.executor, target, operator, operationTime, groupInfo, operationInfo);
	}

	@Override
	public void onChanged(GroupMemberInfo operator, GroupOperationType operationType, long operationTime, GroupInfo groupInfo, List members) {
		RSIMEngine.OnGroupOperationChangedListener target = (RSIMEngine.OnGroupOperationChangedListener) this.listener;
		RSIMCallbackWrappers.postGroupOperationChanged(this.executor, target, operator, operationType, operationTime, groupInfo, members);
	}

	@Override
	public void onChanged(MessageBlockInfo info) {
		RSIMEngine.MessageBlockedListener target = (RSIMEngine.MessageBlockedListener) this.listener;
		RSIMCallbackWrappers.postMessageBlocked(this.executor, target, info);
	}

	/**
	 * Event, message, chunk and error are forwarded together, none checked for null, so the helper
	 * receives exactly what the caller supplied.
	 */
	@Override
	public void onChanged(StreamMessageRequestEvent event, MessageBox message, StreamMessageChunkInfo chunk, RSIMError error) {
		RSIMEngine.StreamMessageRequestEventListener target = (RSIMEngine.StreamMessageRequestEventListener) this.listener;
		RSIMCallbackWrappers.postStreamMessageRequestEvent(this.executor, target, event, message, chunk, error);
	}

	@Override
	public void onChanged(String roomId, long time) {
		RSIMEngine.RtcHeartbeatSendListener target = (RSIMEngine.RtcHeartbeatSendListener) this.listener;
		RSIMCallbackWrappers.postRtcHeartbeatSend(this.executor, target, roomId, time);
	}

	/**
	 * Favorite member and remark changes both begin with (String, long); the third parameter,
	 * UserOperationType here and boolean below, picks the overload.
	 */
	@Override
	public void onChanged(String groupId, long operationTime, UserOperationType operationType, String[] userIds) {
		RSIMEngine.OnGroupFavoriteMemberChangedListener target = (RSIMEngine.OnGroupFavoriteMemberChangedListener) this.listener;
		RSIMCallbackWrappers.postGroupFavoriteMemberChanged(this.executor, target, groupId, operationTime, operationType, userIds);
	}

	/**
	 * remarkSet is forwarded as its own flag beside remark; this method does not derive either
	 * from the other.
	 */
	@Override
	public void onChanged(String groupId, long operationTime, boolean remarkSet, String remark) {
		RSIMEngine.OnGroupRemarkChangedListener target = (RSIMEngine.OnGroupRemarkChangedListener) this.listener;
		RSIMCallbackWrappers.postGroupRemarkChanged(this.executor, target, groupId, operationTime, remarkSet, remark);
	}

	@Override
	public void onChanged(String userId, FriendApplicationType applicationType, FriendApplicationStatus status, DirectionType direction, long operationTime, String extra) {
		RSIMEngine.FriendRequestStatusChangedListener target = (RSIMEngine.FriendRequestStatusChangedListener) this.listener;
		RSIMCallbackWrappers.postFriendRequestStatusChanged(this.executor, target, userId, applicationType, status, direction, operationTime, extra);
	}

	/**
	 * Mute whitelist changes carry no operation time, unlike the favorite member overload above.
	 */
	@Override
	public void onChanged(String groupId, UserOperationType operationType, String[] userIds) {
		RSIMEngine.OnGroupMuteWhitelistChangedListener target = (RSIMEngine.OnGroupMuteWhitelistChangedListener) this.listener;
		RSIMCallbackWrappers.postGroupMuteWhitelistChanged(this.executor, target, groupId, operationType, userIds);
	}

	@Override
	public void onChanged(String userId, String name, String portrait, DirectionType direction, long operationTime) {
		RSIMEngine.FriendAddListener target = (RSIMEngine.FriendAddListener) this.listener;
		RSIMCallbackWrappers.postFriendAdded(this.executor, target, userId, name, portrait, direction, operationTime);
	}

	/**
	 * The only onChanged taking a List, so kind is ignored and the listener must be a
	 * TranslateResultListener.
	 */
	@Override
	public void onChanged(List results) {
		RSIMEngine.TranslateResultListener target = (RSIMEngine.TranslateResultListener) this.listener;
		RSIMCallbackWrappers.postTranslateResult(this.executor, target, results);
	}

	@Override
	public void onChanged(MessageBox[] messages) {
		// Ultra group modified messages and expansion updates both deliver MessageBox[]. Example:
		// kind 7 posts to UltraGroupMessageModifiedListener, while kind 20 posts to
		// UltraGroupMessageExpansionUpdatedListener. Ultra group recalls, which also use
		// MessageBox[], go through MessageEventForwarder instead.
		switch (this.kind) {
			case 7:
				RSIMEngine.UltraGroupMessageModifiedListener target = (RSIMEngine.UltraGroupMessageModifiedListener) this.listener;
				RSIMCallbackWrappers.postUltraGroupMessageModified(this.executor, target, messages);
				break;
			default:
				RSIMEngine.UltraGroupMessageExpansionUpdatedListener target2 = (RSIMEngine.UltraGroupMessageExpansionUpdatedListener) this.listener;
				RSIMCallbackWrappers.postUltraGroupMessageExpansionUpdated(this.executor, target2, messages);
				break;
		}
	}

	@Override
	public void onChanged(MessageExpansionKvInfo[] changes, MessageBox message) {
		RSIMEngine.MessageExpansionUpdateListener target = (RSIMEngine.MessageExpansionUpdateListener) this.listener;
		RSIMCallbackWrappers.postMessageExpansionUpdated(this.executor, target, changes, message);
	}

	/**
	 * The three ultra group array overloads differ only in element type, so the declared array
	 * type at the call site selects type change, disband or user kicked.
	 */
	@Override
	public void onChanged(UltraGroupChannelChangeTypeInfo[] infos) {
		RSIMEngine.UltraGroupChannelTypeDidChangedListener target = (RSIMEngine.UltraGroupChannelTypeDidChangedListener) this.listener;
		RSIMCallbackWrappers.postUltraGroupChannelTypeChanged(this.executor, target, infos);
	}

	@Override
	public void onChanged(UltraGroupChannelDisbandedInfo[] infos) {
		RSIMEngine.UltraGroupChannelDidDisbandedListener target = (RSIMEngine.UltraGroupChannelDidDisbandedListener) this.listener;
		RSIMCallbackWrappers.postUltraGroupChannelDisbanded(this.executor, target, infos);
	}

	@Override
	public void onChanged(UltraGroupChannelUserKickedInfo[] infos) {
		RSIMEngine.UltraGroupChannelUserDidKickedListener target = (RSIMEngine.UltraGroupChannelUserDidKickedListener) this.listener;
		RSIMCallbackWrappers.postUltraGroupUserKicked(this.executor, target, infos);
	}

	/**
	 * Removed keys travel with their owning message, mirroring the expansion update overload
	 * above.
	 */
	@Override
	public void onChanged(String[] keys, MessageBox message) {
		RSIMEngine.MessageExpansionRemoveListener target = (RSIMEngine.MessageExpansionRemoveListener) this.listener;
		RSIMCallbackWrappers.postMessageExpansionRemoved(this.executor, target, keys, message);
	}

}

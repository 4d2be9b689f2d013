/*
 * Carries one listener and one payload into a Runnable so that a result or event can be queued and
 * delivered later. run() switches on kind, casts target and payload to the types the chosen
 * dispatcher expects, and makes exactly one call. Kinds 0 to 3 use static dispatch methods on
 * separate callback wrapper classes; 4 to 28 and every other value use notify helpers on
 * RSIMCallbackWrappers. The fields are final, so an instance built on one thread sees the same
 * target and payload when run on another.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConnectionStatus;
import ai.drasafen.imlib.model.DatabaseStatus;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.SubscribeType;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;
import ai.drasafen.imlib.model.group.GroupRequestInfo;
import ai.drasafen.imlib.model.message.MessageBlockInfo;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo;

import java.util.List;

public final class ResultDispatchRunnable implements Runnable {
	/**
	 * Selects the dispatcher. The numbering belongs to this class alone: 17 here is user setting
	 * sync, while in ListenerCallbackForwarder 17 is navi data load.
	 */
	public final int kind;
	public final Object target;
	/**
	 * Its runtime type must match what the selected case casts to; a null payload passes every
	 * cast and reaches the dispatcher as null.
	 */
	public final Object payload;

	public ResultDispatchRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			// Kinds 0–3 go to the dispatchers of the callback wrappers (MessageModifiedListenerWrapper to
			// RefreshReferenceMessageCallbackWrapper) instead of the static notify helpers used by the rest.
			case 0:
				MessageModifiedListenerWrapper.dispatchChanged((RSIMEngine.MessageModifiedListener) this.target, (MessageBox[]) this.payload);
				break;
			case 1:
				// Kinds 1 and 2 both carry a saved MessageBox, so only the kind decides whether
				// the send callback or the send media callback receives it.
				SendMessageCallbackWrapper.dispatchSaved((RSIMEngine.SendMessageCallback) this.target, (MessageBox) this.payload);
				break;
			case 2:
				SendMediaMessageCallbackWrapper.dispatchSaved((RSIMEngine.SendMediaMessageCallback) this.target, (MessageBox) this.payload);
				break;
			case 3:
				RefreshReferenceMessageCallbackWrapper.dispatchError((RSIMEngine.RefreshReferenceMessageCallback) this.target, (RSIMError) this.payload);
				break;
			case 4:
				RSIMCallbackWrappers.notifySubscribeSyncCompleted((RSIMEngine.SubscribeSyncCompletedListener) this.target, (SubscribeType) this.payload);
				break;
			case 5:
				RSIMCallbackWrappers.notifyChatroomMemberBlocked((RSIMEngine.ChatroomMemberBlockedListener) this.target, (ChatroomMemberBlockedInfo) this.payload);
				break;
			case 6:
				RSIMCallbackWrappers.notifyConversationTag((RSIMEngine.ConversationTagListener) this.target, (ConversationTagChangeItem[]) this.payload);
				break;
			case 7:
				RSIMCallbackWrappers.notifyRtcKvSignaling((RSIMEngine.RtcKvSignalingListener) this.target, (List) this.payload);
				break;
			case 8:
				RSIMCallbackWrappers.notifyReadReceiptV5((RSIMEngine.ReadReceiptV5Listener) this.target, (ReadReceiptNotifyV5[]) this.payload);
				break;
			case 9:
				RSIMCallbackWrappers.notifySubscribeEventChange((RSIMEngine.SubscribeEventChangeListener) this.target, (List) this.payload);
				break;
			case 10:
				// Kinds 10, 12, 17 and 26 all carry an RSIMError payload, each for a different
				// listener, so the error object alone cannot tell them apart.
				RSIMCallbackWrappers.notifyConversationSync((RSIMEngine.ConversationSyncListener) this.target, (RSIMError) this.payload);
				break;
			case 11:
				RSIMCallbackWrappers.notifyTranslateLanguageChanged((RSIMEngine.TranslateLanguageChangedListener) this.target, (String) this.payload);
				break;
			case 12:
				RSIMCallbackWrappers.notifyCodeResult((RSIMEngine.CodeCallback) this.target, (RSIMError) this.payload);
				break;
			case 13:
				RSIMCallbackWrappers.notifyChatroomMemberBanned((RSIMEngine.ChatroomMemberBannedListener) this.target, (ChatroomMemberBannedInfo) this.payload);
				break;
			case 14:
				RSIMCallbackWrappers.notifyUltraGroupChannelTypeChanged((RSIMEngine.UltraGroupChannelTypeDidChangedListener) this.target, (UltraGroupChannelChangeTypeInfo[]) this.payload);
				break;
			case 15:
				// MessageBox[] payloads are shared by kinds 0, 15, 19, 21 and the default case.
				// Mixing up these numbers still passes the payload cast and fails only on the
				// target cast, or not at all if the target implements both interfaces.
				RSIMCallbackWrappers.notifyUltraGroupMessageExpansionUpdated((RSIMEngine.UltraGroupMessageExpansionUpdatedListener) this.target, (MessageBox[]) this.payload);
				break;
			case 16:
				RSIMCallbackWrappers.notifyGroupRequestChanged((RSIMEngine.OnGroupRequestChangedListener) this.target, (GroupRequestInfo) this.payload);
				break;
			case 17:
				RSIMCallbackWrappers.notifyUserSettingSync((RSIMEngine.UserSettingSyncListener) this.target, (RSIMError) this.payload);
				break;
			case 18:
				RSIMCallbackWrappers.notifyMessageBlocked((RSIMEngine.MessageBlockedListener) this.target, (MessageBlockInfo) this.payload);
				break;
			case 19:
				RSIMCallbackWrappers.notifyUltraGroupMessageRecalled((RSIMEngine.UltraGroupMessageRecalledListener) this.target, (MessageBox[]) this.payload);
				break;
			case 20:
				RSIMCallbackWrappers.notifyMessageRecalled((RSIMEngine.MessageRecalledListener) this.target, (MessageBox) this.payload);
				break;
			case 21:
				RSIMCallbackWrappers.notifyUltraGroupMessageModified((RSIMEngine.UltraGroupMessageModifiedListener) this.target, (MessageBox[]) this.payload);
				break;
			case 22:
				RSIMCallbackWrappers.notifyConnectionStatus((RSIMEngine.ConnectionStatusListener) this.target, (ConnectionStatus) this.payload);
				break;
			case 23:
				// Kinds 11 and 23 both carry a String, for translate language change and chatroom
				// KV sync respectively.
				RSIMCallbackWrappers.notifyChatroomKvSync((RSIMEngine.ChatroomKvSyncListener) this.target, (String) this.payload);
				break;
			case 24:
				RSIMCallbackWrappers.notifyConversationStatus((RSIMEngine.ConversationStatusListener) this.target, (ConversationStatusChangeItem[]) this.payload);
				break;
			case 25:
				RSIMCallbackWrappers.notifySubscribeChangedOnOtherDevices((RSIMEngine.SubscribeChangedOnOtherDevicesListener) this.target, (List) this.payload);
				break;
			case 26:
				RSIMCallbackWrappers.notifyConversationStatusSync((RSIMEngine.ConversationStatusSyncListener) this.target, (RSIMError) this.payload);
				break;
			case 27:
				RSIMCallbackWrappers.notifyDatabaseStatus((RSIMEngine.DatabaseStatusListener) this.target, (DatabaseStatus) this.payload);
				break;
			case 28:
				RSIMCallbackWrappers.notifyChatroomMultiClientSync((RSIMEngine.ChatroomMultiClientSyncListener) this.target, (ChatroomMultiClientSyncInfo) this.payload);
				break;
			default:
				// Reached for 29 and for any value outside 0 to 28, negatives included, so an
				// unknown kind is delivered as an expired message deletion rather than dropped.
				RSIMCallbackWrappers.notifyExpireMessageDeleted((RSIMEngine.ExpireMessageDeletedListener) this.target, (MessageBox[]) this.payload);
				break;
		}
	}
}

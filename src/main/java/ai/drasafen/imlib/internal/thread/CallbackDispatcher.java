/*
 * Each callback method casts the stored target to the one interface that declares it, then passes
 * that listener, the stored executor and the callback's arguments unchanged to the matching
 * RSIMCallbackWrappers post method. Four overloads are shared by two interfaces each, so they
 * branch on kind. onChanged(RSIMError) uses 10 for conversation sync and otherwise user-setting
 * sync. onChanged(String) uses 1 for chatroom KV sync and otherwise translate-language change.
 * onChanged(String, List) uses 11 for KV delete and otherwise KV change. onChanged(List) uses 9
 * for subscription changes on other devices and otherwise RTC KV signaling. All three fields are
 * final, so a dispatcher's routing never changes after construction.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConnectionStatus;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.DatabaseStatus;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.ReceivedInfo;
import ai.drasafen.imlib.model.SubscribeType;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomStatus;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupRequestInfo;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Forwards engine callbacks to the wrapped listener through the given executor.
 * Where several listener types share one method signature, {@code kind} picks the target type.
 */
public final class CallbackDispatcher implements RSIMEngine.SpeechToTextListener, RSIMEngine.ChatroomKvSyncListener, RSIMEngine.MessageReceivedListener, RSIMEngine.ConnectionStatusListener, RSIMEngine.OfflineMessageSyncCompletedListener, RSIMEngine.OnGroupMemberInfoChangedListener, RSIMEngine.TranslateAutomaticEnableChangedListener, RSIMEngine.RtcHeartbeatSendResultListener, RSIMEngine.ConversationTagListener, RSIMEngine.SubscribeChangedOnOtherDevicesListener, RSIMEngine.ConversationSyncListener, RSIMEngine.ChatroomKvDeleteListener, RSIMEngine.ReadReceiptV5Listener, RSIMEngine.UserSettingSyncListener, RSIMEngine.ExpireMessageDeletedListener, RSIMEngine.CodeCallback, RSIMEngine.RtcKvSignalingListener, RSIMEngine.DatabaseStatusListener, RSIMEngine.RtcRoomEventListener, RSIMEngine.ChatroomStatusListener, RSIMEngine.TranslateLanguageChangedListener, RSIMEngine.OnGroupRequestChangedListener, RSIMEngine.ChatroomMemberBannedListener, RSIMEngine.CreateGroupCallback, RSIMEngine.ChatroomMultiClientSyncListener, RSIMEngine.FriendInfoChangedListener, RSIMEngine.FriendDeleteListener, RSIMEngine.SubscribeSyncCompletedListener, RSIMEngine.ChatroomKvChangedListener, RSIMEngine.TypingStatusListener {
    /**
     * Only the four switching overloads read this value, and every other method ignores it. Each
     * switch tests one exact number and sends everything else to its default branch. For example,
     * kind 10 sends onChanged(RSIMError) to conversation sync, while kind 0 sends the same call to
     * user-setting sync.
     */
    public final int kind;
    /**
     * Handed unchanged to every post call; the dispatcher itself never submits anything to it.
     */
    public final Executor executor;
    /**
     * Stored untyped because one dispatcher class serves many listener interfaces. Each method
     * casts it on every call, so a target lacking the needed interface throws ClassCastException
     * before anything is posted.
     */
    public final Object target;

    /**
     * No argument is checked here. The kind must agree with the target's type for the shared
     * signatures: a ChatroomKvDeleteListener target built with any kind other than 11 makes
     * onChanged(String, List) cast to ChatroomKvChangedListener and throw.
     */
    public CallbackDispatcher(Executor executor, Object target, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.target = target;
    }

    /**
     * The no-argument overload has no kind branch, so whatever dispatcher receives this call
     * treats its target as an OfflineMessageSyncCompletedListener.
     */
    @Override
    public void onChanged() {
        RSIMEngine.OfflineMessageSyncCompletedListener offlineMessageSyncCompletedListener = (RSIMEngine.OfflineMessageSyncCompletedListener) this.target;
        RSIMCallbackWrappers.postOfflineMessageSyncCompleted(this.executor, offlineMessageSyncCompletedListener);
    }

    /**
     * The message box and its ReceivedInfo reach the wrapper in the same call and in the order the
     * engine supplied them.
     */
    @Override
    public void onReceived(MessageBox messageBox, ReceivedInfo receivedInfo) {
        RSIMEngine.MessageReceivedListener messageReceivedListener = (RSIMEngine.MessageReceivedListener) this.target;
        RSIMCallbackWrappers.postMessageReceived(this.executor, messageReceivedListener, messageBox, receivedInfo);
    }

    /**
     * The single-argument onResult is the CodeCallback form. No null check is made, so a null
     * error is forwarded as is.
     */
    @Override
    public void onResult(RSIMError error) {
        RSIMEngine.CodeCallback codeCallback = (RSIMEngine.CodeCallback) this.target;
        RSIMCallbackWrappers.postCodeResult(this.executor, codeCallback, error);
    }

    /**
     * The int, the string and the two longs are forwarded in their original order; nothing here
     * interprets the long values.
     */
    @Override
    public void onChanged(int code, String text, long firstTime, long secondTime) {
        RSIMEngine.RtcHeartbeatSendResultListener rtcHeartbeatSendResultListener = (RSIMEngine.RtcHeartbeatSendResultListener) this.target;
        RSIMCallbackWrappers.postRtcHeartbeatSendResult(this.executor, rtcHeartbeatSendResultListener, code, text, firstTime, secondTime);
    }

    /**
     * The three-argument onResult belongs to CreateGroupCallback. The boxed Integer and the raw
     * List pass through unchecked, so a null code or list reaches the wrapper unchanged.
     */
    @Override
    public void onResult(Integer code, List list, RSIMError error) {
        RSIMEngine.CreateGroupCallback createGroupCallback = (RSIMEngine.CreateGroupCallback) this.target;
        RSIMCallbackWrappers.postCreateGroupResult(this.executor, createGroupCallback, code, list, error);
    }

    /**
     * Only kind 10 reaches ConversationSyncListener. Any other value, for example 0, casts to
     * UserSettingSyncListener, so a conversation-sync target built with the wrong kind throws
     * here.
     */
    @Override
    public void onChanged(RSIMError error) {
        switch (this.kind) {
            case 10: {
                RSIMEngine.ConversationSyncListener conversationSyncListener = (RSIMEngine.ConversationSyncListener) this.target;
                RSIMCallbackWrappers.postConversationSync(this.executor, conversationSyncListener, error);
                return;
            }
            default: {
                RSIMEngine.UserSettingSyncListener userSettingSyncListener = (RSIMEngine.UserSettingSyncListener) this.target;
                RSIMCallbackWrappers.postUserSettingSync(this.executor, userSettingSyncListener, error);
                return;
            }
        }
    }

    /**
     * This overload has a unique parameter type, so it needs no kind check.
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        RSIMEngine.ConnectionStatusListener connectionStatusListener = (RSIMEngine.ConnectionStatusListener) this.target;
        RSIMCallbackWrappers.postConnectionStatus(this.executor, connectionStatusListener, connectionStatus);
    }

    /**
     * Both id strings and the status array go through in engine order. The same array reference is
     * handed on; nothing here copies it.
     */
    @Override
    public void onChanged(ConversationType conversationType, String firstId, String secondId, TypingStatus[] typingStatusArray) {
        RSIMEngine.TypingStatusListener typingStatusListener = (RSIMEngine.TypingStatusListener) this.target;
        RSIMCallbackWrappers.postTypingStatus(this.executor, typingStatusListener, conversationType, firstId, secondId, typingStatusArray);
    }

    @Override
    public void onChanged(DatabaseStatus databaseStatus) {
        RSIMEngine.DatabaseStatusListener databaseStatusListener = (RSIMEngine.DatabaseStatusListener) this.target;
        RSIMCallbackWrappers.postDatabaseStatus(this.executor, databaseStatusListener, databaseStatus);
    }

    @Override
    public void onChanged(SubscribeType subscribeType) {
        RSIMEngine.SubscribeSyncCompletedListener subscribeSyncCompletedListener = (RSIMEngine.SubscribeSyncCompletedListener) this.target;
        RSIMCallbackWrappers.postSubscribeSyncCompleted(this.executor, subscribeSyncCompletedListener, subscribeType);
    }

    @Override
    public void onChanged(ChatroomMemberBannedInfo chatroomMemberBannedInfo) {
        RSIMEngine.ChatroomMemberBannedListener chatroomMemberBannedListener = (RSIMEngine.ChatroomMemberBannedListener) this.target;
        RSIMCallbackWrappers.postChatroomMemberBanned(this.executor, chatroomMemberBannedListener, chatroomMemberBannedInfo);
    }

    @Override
    public void onChanged(ChatroomMultiClientSyncInfo chatroomMultiClientSyncInfo) {
        RSIMEngine.ChatroomMultiClientSyncListener chatroomMultiClientSyncListener = (RSIMEngine.ChatroomMultiClientSyncListener) this.target;
        RSIMCallbackWrappers.postChatroomMultiClientSync(this.executor, chatroomMultiClientSyncListener, chatroomMultiClientSyncInfo);
    }

    @Override
    public void onChanged(GroupRequestInfo groupRequestInfo) {
        RSIMEngine.OnGroupRequestChangedListener onGroupRequestChangedListener = (RSIMEngine.OnGroupRequestChangedListener) this.target;
        RSIMCallbackWrappers.postGroupRequestChanged(this.executor, onGroupRequestChangedListener, groupRequestInfo);
    }

    /**
     * Kind 1 routes the string to ChatroomKvSyncListener, and every other kind treats it as a
     * translate-language change. For example, a TranslateLanguageChangedListener target built with
     * kind 1 throws at the first cast.
     */
    @Override
    public void onChanged(String string) {
        switch (this.kind) {
            case 1: {
                RSIMEngine.ChatroomKvSyncListener chatroomKvSyncListener = (RSIMEngine.ChatroomKvSyncListener) this.target;
                RSIMCallbackWrappers.postChatroomKvSync(this.executor, chatroomKvSyncListener, string);
                return;
            }
            default: {
                RSIMEngine.TranslateLanguageChangedListener translateLanguageChangedListener = (RSIMEngine.TranslateLanguageChangedListener) this.target;
                RSIMCallbackWrappers.postTranslateLanguageChanged(this.executor, translateLanguageChangedListener, string);
                return;
            }
        }
    }

    /**
     * All four chatroom status values keep their positions, and nothing here checks which of the
     * error or the joined info is set.
     */
    @Override
    public void onChanged(String chatroomId, RSIMError error, ChatroomStatus chatroomStatus, ChatroomJoinedInfo chatroomJoinedInfo) {
        RSIMEngine.ChatroomStatusListener chatroomStatusListener = (RSIMEngine.ChatroomStatusListener) this.target;
        RSIMCallbackWrappers.postChatroomStatus(this.executor, chatroomStatusListener, chatroomId, error, chatroomStatus, chatroomJoinedInfo);
    }

    /**
     * The two GroupMemberInfo values on either side of the timestamp are the same type, so only
     * their position tells them apart; they stay in the order received.
     */
    @Override
    public void onChanged(String groupId, GroupMemberInfo groupMemberInfo, long timestamp, GroupMemberInfo groupMemberInfo2) {
        RSIMEngine.OnGroupMemberInfoChangedListener onGroupMemberInfoChangedListener = (RSIMEngine.OnGroupMemberInfoChangedListener) this.target;
        RSIMCallbackWrappers.postGroupMemberInfoChanged(this.executor, onGroupMemberInfoChangedListener, groupId, groupMemberInfo, timestamp, groupMemberInfo2);
    }

    /**
     * The message uid, the info and the error are forwarded together, with no branch on whether an
     * error is present.
     */
    @Override
    public void onChanged(String messageUid, SpeechToTextInfo speechToTextInfo, RSIMError error) {
        RSIMEngine.SpeechToTextListener speechToTextListener = (RSIMEngine.SpeechToTextListener) this.target;
        RSIMCallbackWrappers.postSpeechToText(this.executor, speechToTextListener, messageUid, speechToTextInfo, error);
    }

    /**
     * The raw Map travels with the user id, the string and the timestamp; its entries are not read
     * here.
     */
    @Override
    public void onChanged(String userId, String remark, Map map, long timestamp) {
        RSIMEngine.FriendInfoChangedListener friendInfoChangedListener = (RSIMEngine.FriendInfoChangedListener) this.target;
        RSIMCallbackWrappers.postFriendInfoChanged(this.executor, friendInfoChangedListener, userId, remark, map, timestamp);
    }

    /**
     * Kind 11 sends the chatroom id and list to the delete listener, and any other kind sends them
     * to ChatroomKvChangedListener.
     */
    @Override
    public void onChanged(String chatroomId, List list) {
        switch (this.kind) {
            case 11: {
                RSIMEngine.ChatroomKvDeleteListener chatroomKvDeleteListener = (RSIMEngine.ChatroomKvDeleteListener) this.target;
                RSIMCallbackWrappers.postChatroomKvDelete(this.executor, chatroomKvDeleteListener, chatroomId, list);
                return;
            }
            default: {
                RSIMEngine.ChatroomKvChangedListener chatroomKvChangedListener = (RSIMEngine.ChatroomKvChangedListener) this.target;
                RSIMCallbackWrappers.postChatroomKvChanged(this.executor, chatroomKvChangedListener, chatroomId, list);
                return;
            }
        }
    }

    /**
     * Only kind 9 reaches SubscribeChangedOnOtherDevicesListener; every other kind treats the list
     * as RTC KV signaling.
     */
    @Override
    public void onChanged(List list) {
        switch (this.kind) {
            case 9: {
                RSIMEngine.SubscribeChangedOnOtherDevicesListener subscribeChangedOnOtherDevicesListener = (RSIMEngine.SubscribeChangedOnOtherDevicesListener) this.target;
                RSIMCallbackWrappers.postSubscribeChangedOnOtherDevices(this.executor, subscribeChangedOnOtherDevicesListener, list);
                return;
            }
            default: {
                RSIMEngine.RtcKvSignalingListener rtcKvSignalingListener = (RSIMEngine.RtcKvSignalingListener) this.target;
                RSIMCallbackWrappers.postRtcKvSignaling(this.executor, rtcKvSignalingListener, list);
                return;
            }
        }
    }

    /**
     * The only boolean overload, so it needs no kind branch.
     */
    @Override
    public void onChanged(boolean enabled) {
        RSIMEngine.TranslateAutomaticEnableChangedListener translateAutomaticEnableChangedListener = (RSIMEngine.TranslateAutomaticEnableChangedListener) this.target;
        RSIMCallbackWrappers.postTranslateAutomaticEnableChanged(this.executor, translateAutomaticEnableChangedListener, enabled);
    }

    /**
     * The byte array reference is forwarded as received; its content is not read here.
     */
    @Override
    public void onChanged(byte[] byArray) {
        RSIMEngine.RtcRoomEventListener rtcRoomEventListener = (RSIMEngine.RtcRoomEventListener) this.target;
        RSIMCallbackWrappers.postRtcRoomEvent(this.executor, rtcRoomEventListener, byArray);
    }

    /**
     * Each array-typed overload has a distinct element type, so overload resolution alone picks it
     * and kind plays no part; this one serves expired-message deletion.
     */
    @Override
    public void onChanged(MessageBox[] messageBoxArray) {
        RSIMEngine.ExpireMessageDeletedListener expireMessageDeletedListener = (RSIMEngine.ExpireMessageDeletedListener) this.target;
        RSIMCallbackWrappers.postExpireMessageDeleted(this.executor, expireMessageDeletedListener, messageBoxArray);
    }

    @Override
    public void onChanged(ReadReceiptNotifyV5[] readReceiptNotifyV5Array) {
        RSIMEngine.ReadReceiptV5Listener readReceiptV5Listener = (RSIMEngine.ReadReceiptV5Listener) this.target;
        RSIMCallbackWrappers.postReadReceiptV5(this.executor, readReceiptV5Listener, readReceiptNotifyV5Array);
    }

    @Override
    public void onChanged(ConversationTagChangeItem[] conversationTagChangeItemArray) {
        RSIMEngine.ConversationTagListener conversationTagListener = (RSIMEngine.ConversationTagListener) this.target;
        RSIMCallbackWrappers.postConversationTag(this.executor, conversationTagListener, conversationTagChangeItemArray);
    }

    /**
     * The array of ids, the direction and the timestamp are forwarded in their original order.
     */
    @Override
    public void onChanged(String[] stringArray, DirectionType directionType, long timestamp) {
        RSIMEngine.FriendDeleteListener friendDeleteListener = (RSIMEngine.FriendDeleteListener) this.target;
        RSIMCallbackWrappers.postFriendDeleted(this.executor, friendDeleteListener, stringArray, directionType, timestamp);
    }
}

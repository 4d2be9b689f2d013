/*
 * Adapts engine callbacks and listeners for delivery through an Executor, in three static forms.
 * The wrap overloads return null for a null argument and otherwise a new wrapper object built from
 * the executor, the original callback and, for the shared wrapper classes, a fixed int. The notify
 * methods call the listener directly on the calling thread, so the listener's own exceptions reach
 * the caller. The post methods build a Runnable holding the listener and the event arguments and
 * hand it to executor.execute, so the listener runs whenever and on whatever thread the executor
 * chooses. The class keeps no state, and every method works only on its parameters.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.NativeCallTask;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.FriendRequestRunnable;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.jni.NativeConversationRemarkTask;
import ai.drasafen.imlib.internal.jni.RtcHeartbeatTask;
import ai.drasafen.imlib.model.ConnectionStatus;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.DatabaseStatus;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.ReceivedInfo;
import ai.drasafen.imlib.model.SubscribeType;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomStatus;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupOperationType;
import ai.drasafen.imlib.model.group.GroupRequestInfo;
import ai.drasafen.imlib.model.group.UserOperationType;
import ai.drasafen.imlib.model.message.MessageBlockInfo;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.message.StreamMessageRequestEvent;
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

// Wraps callbacks and listeners so that their invocations are dispatched on the given executor.
public final class RSIMCallbackWrappers {
    /**
     * Private and empty, so code outside the class cannot create an instance; every member is
     * static and is reached through the class name.
     */
    private RSIMCallbackWrappers() {
    }

    /**
     * Every wrap overload follows the same null-in, null-out rule: a null callback yields null, so
     * callers can forward an optional callback without checking it first, and only a non-null one
     * gets a wrapper.
     */
    public static RSIMEngine.CodeCallback wrap(Executor executor, RSIMEngine.CodeCallback callback) {
        // Each call builds a new wrapper, so wrapping the same callback twice gives two distinct
        // objects. Across the thirty CallbackDispatcher overloads here, each int from 0 to 29 is
        // passed exactly once, so no two listener types share a value with this class.
        return callback == null ? null : new CallbackDispatcher(executor, callback, 15);
    }

    /**
     * T is inferred from the argument's declared type; because Java erases generics, nothing at
     * run time ties the returned wrapper to T, and no value later handed to it is checked against
     * T in this method.
     */
    public static <T> RSIMEngine.ErrorDetailCallback<T> wrap(Executor executor, RSIMEngine.ErrorDetailCallback<T> callback) {
        // ListenerCallbackForwarder gets 1 here while CallbackDispatcher gets 1 for
        // ChatroomKvSyncListener, so the int alone does not identify a listener type; across the
        // thirty ListenerCallbackForwarder overloads each int from 0 to 29 also appears once.
        return callback == null ? null : new ListenerCallbackForwarder(executor, callback, 1);
    }

    /**
     * Overloads named wrap are chosen at compile time by the static type of the second argument:
     * wrap(executor, null) is ambiguous and does not compile, and an object whose declared type
     * implements two of these interfaces needs a cast to pick one.
     */
    public static <T> RSIMEngine.ValueCallback<T> wrap(Executor executor, RSIMEngine.ValueCallback<T> callback) {
        // The value 29 here goes to ListenerCallbackForwarder; TypingStatusListener passes the
        // same 29 to CallbackDispatcher.
        return callback == null ? null : new ListenerCallbackForwarder(executor, callback, 29);
    }

    public static RSIMEngine.DatabaseStatusListener wrap(Executor executor, RSIMEngine.DatabaseStatusListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 17);
    }

    /**
     * A null listener returns null rather than a wrapper, so a caller that forwards the result
     * passes null onward instead of failing here.
     */
    public static RSIMEngine.ConnectionStatusListener wrap(Executor executor, RSIMEngine.ConnectionStatusListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 3);
    }

    /**
     * Navi-data listeners go to ListenerCallbackForwarder with 17, while DatabaseStatusListener
     * passes 17 to CallbackDispatcher; the wrapper class differs, not the number.
     */
    public static RSIMEngine.NaviDataLoadSuccessListener wrap(Executor executor, RSIMEngine.NaviDataLoadSuccessListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 17);
    }

    public static RSIMEngine.MessageReceivedListener wrap(Executor executor, RSIMEngine.MessageReceivedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 2);
    }

    /**
     * OfflineMessageSyncCompletedListener gets a CallbackDispatcher here; its post method further
     * down passes no event data, only the listener.
     */
    public static RSIMEngine.OfflineMessageSyncCompletedListener wrap(Executor executor, RSIMEngine.OfflineMessageSyncCompletedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 4);
    }

    public static RSIMEngine.MessageBlockedListener wrap(Executor executor, RSIMEngine.MessageBlockedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 25);
    }

    /**
     * MessageEventForwarder takes only the executor and the listener, no int; it serves exactly
     * five overloads here, for recalled messages, conversation status, blocked chatroom members,
     * subscribe event changes and recalled ultra-group messages.
     */
    public static RSIMEngine.MessageRecalledListener wrap(Executor executor, RSIMEngine.MessageRecalledListener listener) {
        return listener == null ? null : new MessageEventForwarder(executor, listener);
    }

    /**
     * MessageModifiedListenerWrapper is used by this overload alone and, unlike the shared wrapper
     * classes, takes no int.
     */
    public static RSIMEngine.MessageModifiedListener wrap(Executor executor, RSIMEngine.MessageModifiedListener listener) {
        return listener == null ? null : new MessageModifiedListenerWrapper(executor, listener);
    }

    public static RSIMEngine.ExpireMessageDeletedListener wrap(Executor executor, RSIMEngine.ExpireMessageDeletedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 14);
    }

    public static RSIMEngine.MessageExpansionUpdateListener wrap(Executor executor, RSIMEngine.MessageExpansionUpdateListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 2);
    }

    public static RSIMEngine.MessageExpansionRemoveListener wrap(Executor executor, RSIMEngine.MessageExpansionRemoveListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 27);
    }

    public static RSIMEngine.ReadReceiptV5Listener wrap(Executor executor, RSIMEngine.ReadReceiptV5Listener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 12);
    }

    public static RSIMEngine.TypingStatusListener wrap(Executor executor, RSIMEngine.TypingStatusListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 29);
    }

    /**
     * SpeechToTextListener and StreamMessageRequestEventListener both pass 0, each to a different
     * wrapper class.
     */
    public static RSIMEngine.SpeechToTextListener wrap(Executor executor, RSIMEngine.SpeechToTextListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 0);
    }

    public static RSIMEngine.StreamMessageRequestEventListener wrap(Executor executor, RSIMEngine.StreamMessageRequestEventListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 0);
    }

    public static RSIMEngine.RobotSyncListener wrap(Executor executor, RSIMEngine.RobotSyncListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 13);
    }

    /**
     * The status listener and its sync listener use different wrapper classes:
     * MessageEventForwarder here, ListenerCallbackForwarder with 8 for the sync listener.
     */
    public static RSIMEngine.ConversationStatusListener wrap(Executor executor, RSIMEngine.ConversationStatusListener listener) {
        return listener == null ? null : new MessageEventForwarder(executor, listener);
    }

    public static RSIMEngine.ConversationStatusSyncListener wrap(Executor executor, RSIMEngine.ConversationStatusSyncListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 8);
    }

    public static RSIMEngine.ConversationSyncListener wrap(Executor executor, RSIMEngine.ConversationSyncListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 10);
    }

    public static RSIMEngine.UserSettingSyncListener wrap(Executor executor, RSIMEngine.UserSettingSyncListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 13);
    }

    /**
     * ChatroomStatusListener uses 19; its notify and post methods below forward an RSIMError
     * object rather than an int code.
     */
    public static RSIMEngine.ChatroomStatusListener wrap(Executor executor, RSIMEngine.ChatroomStatusListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 19);
    }

    /**
     * The three chatroom KV listener types all use CallbackDispatcher, with 28 for changes, 11 for
     * deletes and 1 for sync.
     */
    public static RSIMEngine.ChatroomKvChangedListener wrap(Executor executor, RSIMEngine.ChatroomKvChangedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 28);
    }

    public static RSIMEngine.ChatroomKvDeleteListener wrap(Executor executor, RSIMEngine.ChatroomKvDeleteListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 11);
    }

    public static RSIMEngine.ChatroomKvSyncListener wrap(Executor executor, RSIMEngine.ChatroomKvSyncListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 1);
    }

    /**
     * Banned, blocked and changed chatroom members each use a different wrapper class:
     * CallbackDispatcher with 22, MessageEventForwarder, and ListenerCallbackForwarder with 6.
     */
    public static RSIMEngine.ChatroomMemberBannedListener wrap(Executor executor, RSIMEngine.ChatroomMemberBannedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 22);
    }

    public static RSIMEngine.ChatroomMemberBlockedListener wrap(Executor executor, RSIMEngine.ChatroomMemberBlockedListener listener) {
        return listener == null ? null : new MessageEventForwarder(executor, listener);
    }

    public static RSIMEngine.ChatroomMemberChangedListener wrap(Executor executor, RSIMEngine.ChatroomMemberChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 6);
    }

    public static RSIMEngine.ChatroomMultiClientSyncListener wrap(Executor executor, RSIMEngine.ChatroomMultiClientSyncListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 24);
    }

    /**
     * CreateGroupCallback gets CallbackDispatcher with 23; notifyCreateGroupResult and
     * postCreateGroupResult below call the callback they are given directly and do not pass
     * through this wrapper.
     */
    public static RSIMEngine.CreateGroupCallback wrap(Executor executor, RSIMEngine.CreateGroupCallback callback) {
        return callback == null ? null : new CallbackDispatcher(executor, callback, 23);
    }

    /**
     * Send and media-send callbacks each get a dedicated wrapper class with no int, as do the
     * reference-refresh, media-download and file-download callbacks below.
     */
    public static RSIMEngine.SendMessageCallback wrap(Executor executor, RSIMEngine.SendMessageCallback callback) {
        return callback == null ? null : new SendMessageCallbackWrapper(executor, callback);
    }

    public static RSIMEngine.SendMediaMessageCallback wrap(Executor executor, RSIMEngine.SendMediaMessageCallback callback) {
        return callback == null ? null : new SendMediaMessageCallbackWrapper(executor, callback);
    }

    public static RSIMEngine.RefreshReferenceMessageCallback wrap(Executor executor, RSIMEngine.RefreshReferenceMessageCallback callback) {
        return callback == null ? null : new RefreshReferenceMessageCallbackWrapper(executor, callback);
    }

    public static RSIMEngine.DownloadMediaMessageCallback wrap(Executor executor, RSIMEngine.DownloadMediaMessageCallback callback) {
        return callback == null ? null : new DownloadMediaMessageCallbackWrapper(executor, callback);
    }

    public static RSIMEngine.DownloadFileCallback wrap(Executor executor, RSIMEngine.DownloadFileCallback callback) {
        return callback == null ? null : new DownloadFileCallbackWrapper(executor, callback);
    }

    /**
     * One of two overloads for NativeBridge types rather than RSIMEngine types; both use
     * ListenerCallbackForwarder, with 21 here and 24 for NativeLongCallback.
     */
    public static NativeBridge.NativeGetMessagesCallback wrap(Executor executor, NativeBridge.NativeGetMessagesCallback callback) {
        return callback == null ? null : new ListenerCallbackForwarder(executor, callback, 21);
    }

    public static NativeBridge.NativeLongCallback wrap(Executor executor, NativeBridge.NativeLongCallback callback) {
        return callback == null ? null : new ListenerCallbackForwarder(executor, callback, 24);
    }

    public static RSIMEngine.SyncConversationReadStatusListener wrap(Executor executor, RSIMEngine.SyncConversationReadStatusListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 23);
    }

    /**
     * The three subscribe listener types use two wrapper classes: CallbackDispatcher with 9 and 27
     * for other-device changes and sync completion, MessageEventForwarder for event changes.
     */
    public static RSIMEngine.SubscribeChangedOnOtherDevicesListener wrap(Executor executor, RSIMEngine.SubscribeChangedOnOtherDevicesListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 9);
    }

    public static RSIMEngine.SubscribeEventChangeListener wrap(Executor executor, RSIMEngine.SubscribeEventChangeListener listener) {
        return listener == null ? null : new MessageEventForwarder(executor, listener);
    }

    public static RSIMEngine.SubscribeSyncCompletedListener wrap(Executor executor, RSIMEngine.SubscribeSyncCompletedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 27);
    }

    /**
     * Friend listeners split between the wrapper classes: add, clear and request-status changes
     * use ListenerCallbackForwarder with 16, 14 and 11; delete and info changes use
     * CallbackDispatcher with 26 and 25.
     */
    public static RSIMEngine.FriendAddListener wrap(Executor executor, RSIMEngine.FriendAddListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 16);
    }

    public static RSIMEngine.FriendClearListener wrap(Executor executor, RSIMEngine.FriendClearListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 14);
    }

    public static RSIMEngine.FriendDeleteListener wrap(Executor executor, RSIMEngine.FriendDeleteListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 26);
    }

    public static RSIMEngine.FriendInfoChangedListener wrap(Executor executor, RSIMEngine.FriendInfoChangedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 25);
    }

    public static RSIMEngine.FriendRequestStatusChangedListener wrap(Executor executor, RSIMEngine.FriendRequestStatusChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 11);
    }

    /**
     * The heartbeat-send listener uses ListenerCallbackForwarder with 9, while the heartbeat
     * result, room event and KV signaling listeners use CallbackDispatcher with 7, 18 and 16.
     */
    public static RSIMEngine.RtcHeartbeatSendListener wrap(Executor executor, RSIMEngine.RtcHeartbeatSendListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 9);
    }

    public static RSIMEngine.RtcHeartbeatSendResultListener wrap(Executor executor, RSIMEngine.RtcHeartbeatSendResultListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 7);
    }

    public static RSIMEngine.RtcRoomEventListener wrap(Executor executor, RSIMEngine.RtcRoomEventListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 18);
    }

    public static RSIMEngine.RtcKvSignalingListener wrap(Executor executor, RSIMEngine.RtcKvSignalingListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 16);
    }

    public static RSIMEngine.TagListener wrap(Executor executor, RSIMEngine.TagListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 22);
    }

    public static RSIMEngine.ConversationTagListener wrap(Executor executor, RSIMEngine.ConversationTagListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 8);
    }

    /**
     * All seven ultra-group overloads use ListenerCallbackForwarder except the recalled-message
     * listener, which uses MessageEventForwarder.
     */
    public static RSIMEngine.UltraGroupConversationListener wrap(Executor executor, RSIMEngine.UltraGroupConversationListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 26);
    }

    public static RSIMEngine.UltraGroupChannelTypeDidChangedListener wrap(Executor executor, RSIMEngine.UltraGroupChannelTypeDidChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 5);
    }

    public static RSIMEngine.UltraGroupChannelDidDisbandedListener wrap(Executor executor, RSIMEngine.UltraGroupChannelDidDisbandedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 3);
    }

    public static RSIMEngine.UltraGroupChannelUserDidKickedListener wrap(Executor executor, RSIMEngine.UltraGroupChannelUserDidKickedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 12);
    }

    public static RSIMEngine.UltraGroupMessageRecalledListener wrap(Executor executor, RSIMEngine.UltraGroupMessageRecalledListener listener) {
        return listener == null ? null : new MessageEventForwarder(executor, listener);
    }

    public static RSIMEngine.UltraGroupMessageExpansionUpdatedListener wrap(Executor executor, RSIMEngine.UltraGroupMessageExpansionUpdatedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 20);
    }

    public static RSIMEngine.UltraGroupMessageModifiedListener wrap(Executor executor, RSIMEngine.UltraGroupMessageModifiedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 7);
    }

    /**
     * Of the seven group listener overloads, only request changes and member-info changes use
     * CallbackDispatcher, with 21 and 5; the other five use ListenerCallbackForwarder.
     */
    public static RSIMEngine.OnGroupOperationChangedListener wrap(Executor executor, RSIMEngine.OnGroupOperationChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 19);
    }

    public static RSIMEngine.OnGroupInfoChangedListener wrap(Executor executor, RSIMEngine.OnGroupInfoChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 10);
    }

    public static RSIMEngine.OnGroupRequestChangedListener wrap(Executor executor, RSIMEngine.OnGroupRequestChangedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 21);
    }

    public static RSIMEngine.OnGroupMemberInfoChangedListener wrap(Executor executor, RSIMEngine.OnGroupMemberInfoChangedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 5);
    }

    public static RSIMEngine.OnGroupRemarkChangedListener wrap(Executor executor, RSIMEngine.OnGroupRemarkChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 15);
    }

    public static RSIMEngine.OnGroupFavoriteMemberChangedListener wrap(Executor executor, RSIMEngine.OnGroupFavoriteMemberChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 28);
    }

    public static RSIMEngine.OnGroupMuteWhitelistChangedListener wrap(Executor executor, RSIMEngine.OnGroupMuteWhitelistChangedListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 18);
    }

    /**
     * Language and automatic-enable listeners use CallbackDispatcher with 20 and 6; the result
     * listener uses ListenerCallbackForwarder with 4.
     */
    public static RSIMEngine.TranslateLanguageChangedListener wrap(Executor executor, RSIMEngine.TranslateLanguageChangedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 20);
    }

    public static RSIMEngine.TranslateAutomaticEnableChangedListener wrap(Executor executor, RSIMEngine.TranslateAutomaticEnableChangedListener listener) {
        return listener == null ? null : new CallbackDispatcher(executor, listener, 6);
    }

    public static RSIMEngine.TranslateResultListener wrap(Executor executor, RSIMEngine.TranslateResultListener listener) {
        return listener == null ? null : new ListenerCallbackForwarder(executor, listener, 4);
    }

    /**
     * Calls the callback synchronously on the current thread; a null callback throws
     * NullPointerException at this call, and anything onResult throws propagates to the caller.
     * groupMembers is a raw List, so its element type is not checked at compile time.
     */
    public static void notifyCreateGroupResult(RSIMEngine.CreateGroupCallback callback, Integer groupId, List groupMembers, RSIMError err) {
        callback.onResult(groupId, groupMembers, err);
    }

    /**
     * No executor is involved, unlike postCodeResult, so the callback has finished before this
     * method returns.
     */
    public static void notifyCodeResult(RSIMEngine.CodeCallback callback, RSIMError err) {
        callback.onResult(err);
    }

    /**
     * msgId, the speech result and err are forwarded in parameter order with no checks, so a null
     * err or a null info object reaches the listener as is.
     */
    public static void notifySpeechToText(RSIMEngine.SpeechToTextListener listener, String msgId, SpeechToTextInfo speechToTextInfo, RSIMError err) {
        listener.onChanged(msgId, speechToTextInfo, err);
    }

    /**
     * translateResults is a raw List; an empty list is forwarded like any other, and nothing here
     * filters it.
     */
    public static void notifyTranslateResult(RSIMEngine.TranslateResultListener listener, List translateResults) {
        listener.onChanged(translateResults);
    }

    /**
     * All four values, a null err included, are passed straight through; the event, message box
     * and chunk are not checked against each other.
     */
    public static void notifyStreamMessageRequestEvent(RSIMEngine.StreamMessageRequestEventListener listener, StreamMessageRequestEvent event, MessageBox messageBox, StreamMessageChunkInfo streamMessageChunkInfo, RSIMError err) {
        listener.onChanged(event, messageBox, streamMessageChunkInfo, err);
    }

    /**
     * typingStatusArr is passed by reference, so the listener sees the caller's array itself and
     * any change either side makes to its elements.
     */
    public static void notifyTypingStatus(RSIMEngine.TypingStatusListener listener, ConversationType conversationType, String targetId, String channelId, TypingStatus[] typingStatusArr) {
        listener.onChanged(conversationType, targetId, channelId, typingStatusArr);
    }

    /**
     * A slow listener holds the calling thread until it returns; postMessageReceived avoids that
     * by handing the same call to an executor.
     */
    public static void notifyMessageReceived(RSIMEngine.MessageReceivedListener listener, MessageBox messageBox, ReceivedInfo receivedInfo) {
        listener.onReceived(messageBox, receivedInfo);
    }

    /**
     * Takes a single MessageBox; the ultra-group recall notifier below takes an array instead.
     */
    public static void notifyMessageRecalled(RSIMEngine.MessageRecalledListener listener, MessageBox messageBox) {
        listener.onChanged(messageBox);
    }

    /**
     * The whole array goes through as one call, not one call per element, so an empty array still
     * triggers the listener once.
     */
    public static void notifyUltraGroupUserKicked(RSIMEngine.UltraGroupChannelUserDidKickedListener listener, UltraGroupChannelUserKickedInfo[] ultraGroupChannelUserKickedInfos) {
        listener.onChanged(ultraGroupChannelUserKickedInfos);
    }

    /**
     * timestamp is a primitive long, so it cannot be null; the three strings and directionType may
     * be null and are forwarded unchecked.
     */
    public static void notifyFriendAdded(RSIMEngine.FriendAddListener listener, String userId, String remark, String extra, DirectionType directionType, long timestamp) {
        listener.onChanged(userId, remark, extra, directionType, timestamp);
    }

    /**
     * Carries only a timestamp, the smallest payload among the friend notifiers.
     */
    public static void notifyFriendClear(RSIMEngine.FriendClearListener listener, long timestamp) {
        listener.onChanged(timestamp);
    }

    /**
     * userIds is forwarded as the same array reference; with an empty array the listener is still
     * called once.
     */
    public static void notifyFriendDeleted(RSIMEngine.FriendDeleteListener listener, String[] userIds, DirectionType directionType, long timestamp) {
        listener.onChanged(userIds, directionType, timestamp);
    }

    /**
     * map is a raw Map, so its key and value types are unchecked here.
     */
    public static void notifyFriendInfoChanged(RSIMEngine.FriendInfoChangedListener listener, String userId, String remark, Map map, long timestamp) {
        listener.onChanged(userId, remark, map, timestamp);
    }

    /**
     * Of the six values passed, only timestamp is primitive; a null type, status, direction or
     * reason reaches the listener unchanged.
     */
    public static void notifyFriendRequestStatusChanged(RSIMEngine.FriendRequestStatusChangedListener listener, String userId, FriendApplicationType type, FriendApplicationStatus status, DirectionType directionType, long timestamp, String reason) {
        listener.onChanged(userId, type, status, directionType, timestamp, reason);
    }

    /**
     * One call per batch of read receipts; the array is neither split nor copied here.
     */
    public static void notifyReadReceiptV5(RSIMEngine.ReadReceiptV5Listener listener, ReadReceiptNotifyV5[] readReceiptNotifyV5s) {
        listener.onChanged(readReceiptNotifyV5s);
    }

    /**
     * Same shape as the modified and expansion-updated ultra-group notifiers: a MessageBox array
     * forwarded in one call.
     */
    public static void notifyUltraGroupMessageRecalled(RSIMEngine.UltraGroupMessageRecalledListener listener, MessageBox[] messageBoxs) {
        listener.onChanged(messageBoxs);
    }

    /**
     * chatroomId and the raw list go through unchanged; notifyChatroomKvDelete below has the same
     * parameters but a different listener type.
     */
    public static void notifyChatroomKvChanged(RSIMEngine.ChatroomKvChangedListener listener, String chatroomId, List chatroomKvNotifyKeyValueInfos) {
        listener.onChanged(chatroomId, chatroomKvNotifyKeyValueInfos);
    }

    public static void notifyChatroomMemberBlocked(RSIMEngine.ChatroomMemberBlockedListener listener, ChatroomMemberBlockedInfo chatroomMemberBlockedInfo) {
        listener.onChanged(chatroomMemberBlockedInfo);
    }

    /**
     * The byte array is handed over by reference; nothing here parses or copies it.
     */
    public static void notifyRtcRoomEvent(RSIMEngine.RtcRoomEventListener listener, byte[] bArr) {
        listener.onChanged(bArr);
    }

    public static void notifyRtcKvSignaling(RSIMEngine.RtcKvSignalingListener listener, List list) {
        listener.onChanged(list);
    }

    public static void notifyMessageBlocked(RSIMEngine.MessageBlockedListener listener, MessageBlockInfo messageBlockInfo) {
        listener.onChanged(messageBlockInfo);
    }

    /**
     * A null array is passed on as null; how to treat it is left entirely to the listener.
     */
    public static void notifyConversationStatus(RSIMEngine.ConversationStatusListener listener, ConversationStatusChangeItem[] conversationStatusChangeItemArr) {
        listener.onChanged(conversationStatusChangeItemArr);
    }

    /**
     * The only payload is err, and a null err is forwarded like any other value.
     */
    public static void notifyConversationStatusSync(RSIMEngine.ConversationStatusSyncListener listener, RSIMError err) {
        listener.onChanged(err);
    }

    public static void notifyConversationTag(RSIMEngine.ConversationTagListener listener, ConversationTagChangeItem[] conversationTagChangeItemArr) {
        listener.onChanged(conversationTagChangeItemArr);
    }

    public static void notifyUltraGroupMessageModified(RSIMEngine.UltraGroupMessageModifiedListener listener, MessageBox[] messageBoxs) {
        listener.onChanged(messageBoxs);
    }

    public static void notifyUltraGroupMessageExpansionUpdated(RSIMEngine.UltraGroupMessageExpansionUpdatedListener listener, MessageBox[] messageBoxs) {
        listener.onChanged(messageBoxs);
    }

    public static void notifyGroupFavoriteMemberChanged(RSIMEngine.OnGroupFavoriteMemberChangedListener listener, String groupId, long timestamp, UserOperationType userOperationType, String[] strArr) {
        listener.onChanged(groupId, timestamp, userOperationType, strArr);
    }

    public static void notifyUltraGroupChannelTypeChanged(RSIMEngine.UltraGroupChannelTypeDidChangedListener listener, UltraGroupChannelChangeTypeInfo[] ultraGroupChannelChangeTypeInfos) {
        listener.onChanged(ultraGroupChannelChangeTypeInfos);
    }

    public static void notifyChatroomMemberBanned(RSIMEngine.ChatroomMemberBannedListener listener, ChatroomMemberBannedInfo chatroomMemberBannedInfo) {
        listener.onChanged(chatroomMemberBannedInfo);
    }

    /**
     * Unlike postDatabaseStatus, runs the listener before returning, so the caller observes any
     * exception the listener throws.
     */
    public static void notifyDatabaseStatus(RSIMEngine.DatabaseStatusListener listener, DatabaseStatus databaseStatus) {
        listener.onChanged(databaseStatus);
    }

    /**
     * Delivers the status synchronously; calls from different threads can reach the listener at
     * the same time, since nothing here serializes them.
     */
    public static void notifyConnectionStatus(RSIMEngine.ConnectionStatusListener listener, ConnectionStatus status) {
        listener.onChanged(status);
    }

    /**
     * A raw parameter type lets one method serve an ErrorDetailCallback of any type argument.
     */
    public static void notifyErrorDetail(RSIMEngine.ErrorDetailCallback callback, Object data, RSIMError err) {
        callback.onResult(data, err);
    }

    public static void notifyChatroomMultiClientSync(RSIMEngine.ChatroomMultiClientSyncListener listener, ChatroomMultiClientSyncInfo chatroomMultiClientSyncInfo) {
        listener.onChanged(chatroomMultiClientSyncInfo);
    }

    /**
     * The same rule holds here: data reaches the callback as is, unchecked against the callback's
     * declared type.
     */
    public static void notifyValueResult(RSIMEngine.ValueCallback callback, Object data, RSIMError err) {
        // Runs on the calling thread; a null callback throws NullPointerException here.
        callback.onResult(data, err);
    }

    /**
     * err comes before robotInfos here, the reverse of the data-then-error order used by
     * notifyErrorDetail and notifyValueResult.
     */
    public static void notifyRobotSync(RSIMEngine.RobotSyncListener listener, RSIMError err, List robotInfos) {
        listener.onChanged(err, robotInfos);
    }

    public static void notifyGroupInfoChanged(RSIMEngine.OnGroupInfoChangedListener listener, GroupMemberInfo groupUserInfo, long timestamp, GroupInfo groupInfo, GroupOperationInfo groupOperationInfo) {
        listener.onChanged(groupUserInfo, timestamp, groupInfo, groupOperationInfo);
    }

    public static void notifyGroupRequestChanged(RSIMEngine.OnGroupRequestChangedListener listener, GroupRequestInfo groupRequestInfo) {
        listener.onChanged(groupRequestInfo);
    }

    /**
     * list is raw, so its element type is not checked here.
     */
    public static void notifyGroupOperationChanged(RSIMEngine.OnGroupOperationChangedListener listener, GroupMemberInfo groupUserInfo, GroupOperationType groupOperationType, long timestamp, GroupInfo groupInfo, List list) {
        listener.onChanged(groupUserInfo, groupOperationType, timestamp, groupInfo, list);
    }

    /**
     * groupUserInfo and groupMemberInfo have the same type, so passing them in swapped order
     * compiles without any warning; keep groupUserInfo second, as onChanged receives it.
     */
    public static void notifyGroupMemberInfoChanged(RSIMEngine.OnGroupMemberInfoChangedListener listener, String groupId, GroupMemberInfo groupUserInfo, long timestamp, GroupMemberInfo groupMemberInfo) {
        listener.onChanged(groupId, groupUserInfo, timestamp, groupMemberInfo);
    }

    /**
     * allFriend is a primitive boolean, so it always has a value, whereas remark may be null.
     */
    public static void notifyGroupRemarkChanged(RSIMEngine.OnGroupRemarkChangedListener listener, String groupId, long timestamp, boolean allFriend, String remark) {
        listener.onChanged(groupId, timestamp, allFriend, remark);
    }

    /**
     * Unlike notifyGroupFavoriteMemberChanged, this passes no timestamp, only the group id, the
     * operation type and the string array.
     */
    public static void notifyGroupMuteWhitelistChanged(RSIMEngine.OnGroupMuteWhitelistChangedListener listener, String groupId, UserOperationType userOperationType, String[] strArr) {
        listener.onChanged(groupId, userOperationType, strArr);
    }

    /**
     * targetId and channelId are both Strings, so a swapped pair still compiles; keep them in this
     * order.
     */
    public static void notifySyncConversationReadStatus(RSIMEngine.SyncConversationReadStatusListener listener, ConversationType conversationType, String targetId, String channelId, long timestamp) {
        listener.onChanged(conversationType, targetId, channelId, timestamp);
    }

    public static void notifySubscribeSyncCompleted(RSIMEngine.SubscribeSyncCompletedListener listener, SubscribeType subscribeType) {
        listener.onChanged(subscribeType);
    }

    /**
     * notifyConversationSync and notifyUserSettingSync have the same shape, err only, but separate
     * listener types.
     */
    public static void notifyConversationSync(RSIMEngine.ConversationSyncListener listener, RSIMError err) {
        listener.onChanged(err);
    }

    public static void notifyUserSettingSync(RSIMEngine.UserSettingSyncListener listener, RSIMError err) {
        listener.onChanged(err);
    }

    public static void notifyChatroomKvDelete(RSIMEngine.ChatroomKvDeleteListener listener, String chatroomId, List chatroomKvNotifyKeyValueInfos) {
        listener.onChanged(chatroomId, chatroomKvNotifyKeyValueInfos);
    }

    public static void notifyChatroomMemberChanged(RSIMEngine.ChatroomMemberChangedListener listener, ChatroomMemberChangeInfo chatroomMemberChangeInfo) {
        listener.onChanged(chatroomMemberChangeInfo);
    }

    /**
     * language is forwarded as given; null is not rejected.
     */
    public static void notifyTranslateLanguageChanged(RSIMEngine.TranslateLanguageChangedListener listener, String language) {
        listener.onChanged(language);
    }

    public static void notifyChatroomKvSync(RSIMEngine.ChatroomKvSyncListener listener, String chatroomId) {
        listener.onChanged(chatroomId);
    }

    /**
     * subscribeEventChangeInfos is raw; the listener gets the caller's list object, not a copy.
     */
    public static void notifySubscribeEventChange(RSIMEngine.SubscribeEventChangeListener listener, List subscribeEventChangeInfos) {
        listener.onChanged(subscribeEventChangeInfos);
    }

    public static void notifySubscribeChangedOnOtherDevices(RSIMEngine.SubscribeChangedOnOtherDevicesListener listener, List subscribeInfos) {
        listener.onChanged(subscribeInfos);
    }

    /**
     * Expansion entries come first and the message second; notifyMessageExpansionRemoved below
     * keeps the same order with a String array in first place.
     */
    public static void notifyMessageExpansionUpdated(RSIMEngine.MessageExpansionUpdateListener listener, MessageExpansionKvInfo[] messageExpansionKvInfos, MessageBox messageBox) {
        listener.onChanged(messageExpansionKvInfos, messageBox);
    }

    public static void notifyUltraGroupChannelDisbanded(RSIMEngine.UltraGroupChannelDidDisbandedListener listener, UltraGroupChannelDisbandedInfo[] ultraGroupChannelDisbandedInfos) {
        listener.onChanged(ultraGroupChannelDisbandedInfos);
    }

    public static void notifyMessageExpansionRemoved(RSIMEngine.MessageExpansionRemoveListener listener, String[] strArr, MessageBox messageBox) {
        listener.onChanged(strArr, messageBox);
    }

    public static void notifyExpireMessageDeleted(RSIMEngine.ExpireMessageDeletedListener listener, MessageBox[] messageBoxs) {
        listener.onChanged(messageBoxs);
    }

    /**
     * errorCode is an RSIMError object here, unlike the int errorCode in
     * notifyRtcHeartbeatSendResult, so it can be null.
     */
    public static void notifyChatroomStatus(RSIMEngine.ChatroomStatusListener listener, String chatroomId, RSIMError errorCode, ChatroomStatus operation, ChatroomJoinedInfo chatroomJoinedInfo) {
        listener.onChanged(chatroomId, errorCode, operation, chatroomJoinedInfo);
    }

    /**
     * errorCode is a primitive int, and timestamp and serverTime are both long, so swapping those
     * two compiles unnoticed.
     */
    public static void notifyRtcHeartbeatSendResult(RSIMEngine.RtcHeartbeatSendResultListener listener, int errorCode, String tag, long timestamp, long serverTime) {
        listener.onChanged(errorCode, tag, timestamp, serverTime);
    }

    /**
     * The only notifier whose callback type comes from NativeBridge rather than RSIMEngine.
     */
    public static void notifyNativeLong(NativeBridge.NativeLongCallback callback, long timestampMs) {
        callback.onResult(timestampMs);
    }

    /**
     * The task is built here and runs later on an executor thread; GroupEventTask has several
     * constructors, and the static types of these five arguments pick the overload, as they do in
     * the other GroupEventTask posts below.
     */
    public static void postGroupInfoChanged(Executor executor, RSIMEngine.OnGroupInfoChangedListener listener, GroupMemberInfo groupUserInfo, long timestamp, GroupInfo groupInfo, GroupOperationInfo groupOperationInfo) {
        // Under the Executor contract, execute may throw RejectedExecutionException, in which case
        // the listener is never called; a null executor throws NullPointerException here.
        executor.execute(new GroupEventTask(listener, groupUserInfo, timestamp, groupInfo, groupOperationInfo));
    }

    /**
     * CallbackTask is also built by postFriendAdded with a different argument list, so which
     * constructor runs depends on argument types alone.
     */
    public static void postGroupOperationChanged(Executor executor, RSIMEngine.OnGroupOperationChangedListener listener, GroupMemberInfo groupUserInfo, GroupOperationType groupOperationType, long timestamp, GroupInfo groupInfo, List list) {
        executor.execute(new CallbackTask(listener, groupUserInfo, groupOperationType, timestamp, groupInfo, list));
    }

    /**
     * Two GroupMemberInfo values travel into GroupEventTask side by side; groupUserInfo stays
     * before groupMemberInfo, as in notifyGroupMemberInfoChanged.
     */
    public static void postGroupMemberInfoChanged(Executor executor, RSIMEngine.OnGroupMemberInfoChangedListener listener, String groupId, GroupMemberInfo groupUserInfo, long timestamp, GroupMemberInfo groupMemberInfo) {
        executor.execute(new GroupEventTask(listener, groupId, groupUserInfo, timestamp, groupMemberInfo));
    }

    /**
     * Whether the listener has run when this returns depends on the executor: a direct executor
     * runs the task inside execute, a queued one runs it later.
     */
    public static void postGroupRemarkChanged(Executor executor, RSIMEngine.OnGroupRemarkChangedListener listener, String groupId, long timestamp, boolean allFriend, String remark) {
        executor.execute(new NativeConversationRemarkTask(listener, groupId, timestamp, allFriend, remark));
    }

    /**
     * GroupCallbackTask receives 1 here; postCreateGroupResult passes 0 and postSpeechToText 2,
     * with otherwise unrelated argument lists.
     */
    public static void postGroupMuteWhitelistChanged(Executor executor, RSIMEngine.OnGroupMuteWhitelistChangedListener listener, String groupId, UserOperationType userOperationType, String[] strArr) {
        executor.execute(new GroupCallbackTask(listener, groupId, userOperationType, strArr, 1));
    }

    public static void postGroupFavoriteMemberChanged(Executor executor, RSIMEngine.OnGroupFavoriteMemberChangedListener listener, String groupId, long timestamp, UserOperationType userOperationType, String[] strArr) {
        executor.execute(new GroupEventTask(listener, groupId, timestamp, userOperationType, strArr));
    }

    /**
     * ResultDispatchRunnable takes an int, the listener and one payload; each of its twenty-six
     * calls in this class passes a different int.
     */
    public static void postSubscribeSyncCompleted(Executor executor, RSIMEngine.SubscribeSyncCompletedListener listener, SubscribeType subscribeType) {
        executor.execute(new ResultDispatchRunnable(4, listener, subscribeType));
    }

    public static void postSyncConversationReadStatus(Executor executor, RSIMEngine.SyncConversationReadStatusListener listener, ConversationType conversationType, String targetId, String channelId, long timestamp) {
        executor.execute(new GroupEventTask(listener, conversationType, targetId, channelId, timestamp));
    }

    public static void postFriendInfoChanged(Executor executor, RSIMEngine.FriendInfoChangedListener listener, String userId, String remark, Map map, long timestamp) {
        executor.execute(new GroupEventTask(listener, userId, remark, map, timestamp));
    }

    public static void postFriendRequestStatusChanged(Executor executor, RSIMEngine.FriendRequestStatusChangedListener listener, String userId, FriendApplicationType type, FriendApplicationStatus status, DirectionType directionType, long timestamp, String reason) {
        executor.execute(new FriendRequestRunnable(listener, userId, type, status, directionType, timestamp, reason));
    }

    public static void postFriendDeleted(Executor executor, RSIMEngine.FriendDeleteListener listener, String[] strArr, DirectionType directionType, long timestamp) {
        executor.execute(new NativeCallTask(listener, strArr, directionType, timestamp));
    }

    public static void postGroupRequestChanged(Executor executor, RSIMEngine.OnGroupRequestChangedListener listener, GroupRequestInfo groupRequestInfo) {
        executor.execute(new ResultDispatchRunnable(16, listener, groupRequestInfo));
    }

    /**
     * CallbackRunnable also takes an int first; its five calls here use 0 to 4, each once.
     */
    public static void postTranslateResult(Executor executor, RSIMEngine.TranslateResultListener listener, List translateResults) {
        executor.execute(new CallbackRunnable(1, listener, translateResults));
    }

    /**
     * The lambda captures the boolean's value when it is created, so later changes elsewhere
     * cannot reach it; a null listener is not caught here and throws NullPointerException only
     * when the task runs, on whatever thread the executor uses.
     */
    public static void postTranslateAutomaticEnableChanged(Executor executor, RSIMEngine.TranslateAutomaticEnableChangedListener listener, boolean enabled) {
        executor.execute(() -> {
            listener.onChanged(enabled);
        });
    }

    public static void postTranslateLanguageChanged(Executor executor, RSIMEngine.TranslateLanguageChangedListener listener, String language) {
        executor.execute(new ResultDispatchRunnable(11, listener, language));
    }

    /**
     * The lambda holds the messages reference, not a copy, so additions or removals the caller
     * makes before the task runs are seen by the callback; the int, long and two booleans are
     * fixed when the lambda is created.
     */
    public static void postNativeGetMessages(Executor executor, NativeBridge.NativeGetMessagesCallback callback, int errorCode, List messages, long timestampMs, boolean shouldFetchRemote, boolean fromRemote) {
        executor.execute(() -> {
            callback.onResult(errorCode, messages, timestampMs, shouldFetchRemote, fromRemote);
        });
    }

    /**
     * NativeLongCallbackTask gets 0 here and 1 in postFriendClear, where it carries a
     * FriendClearListener instead of a NativeBridge callback.
     */
    public static void postNativeLong(Executor executor, NativeBridge.NativeLongCallback callback, long timestampMs) {
        executor.execute(new NativeLongCallbackTask(callback, timestampMs, 0));
    }

    /**
     * groupId is an Integer object handed to GroupCallbackTask with 0; this method does not reject
     * a null groupId.
     */
    public static void postCreateGroupResult(Executor executor, RSIMEngine.CreateGroupCallback callback, Integer groupId, List groupMembers, RSIMError err) {
        executor.execute(new GroupCallbackTask(callback, groupId, groupMembers, err, 0));
    }

    /**
     * Asynchronous counterpart of notifyCodeResult; with a queued executor the caller returns
     * before the callback has seen err.
     */
    public static void postCodeResult(Executor executor, RSIMEngine.CodeCallback callback, RSIMError err) {
        executor.execute(new ResultDispatchRunnable(12, callback, err));
    }

    public static void postSpeechToText(Executor executor, RSIMEngine.SpeechToTextListener listener, String msgId, SpeechToTextInfo speechToTextInfo, RSIMError err) {
        executor.execute(new GroupCallbackTask(listener, msgId, speechToTextInfo, err, 2));
    }

    /**
     * requireNonNull runs before execute, so a null listener fails at once on the calling thread
     * and nothing is queued; because it is checked before the executor is used, when both are null
     * the listener is the one reported.
     */
    public static void postTagEvent(Executor executor, RSIMEngine.TagListener listener) {
        Objects.requireNonNull(listener);
        // NullCheckedListenerTask carries only the listener and an int, here 1; the four posts
        // without payload use 0 to 3, each once.
        executor.execute(new NullCheckedListenerTask(1, listener));
    }

    /**
     * StreamAndChatroomTask receives 0 here and 1 for typing status; postChatroomStatus uses its
     * constructor without an int.
     */
    public static void postStreamMessageRequestEvent(Executor executor, RSIMEngine.StreamMessageRequestEventListener listener, StreamMessageRequestEvent event, MessageBox messageBox, StreamMessageChunkInfo streamMessageChunkInfo, RSIMError err) {
        executor.execute(new StreamAndChatroomTask(listener, event, messageBox, streamMessageChunkInfo, err, 0));
    }

    public static void postTypingStatus(Executor executor, RSIMEngine.TypingStatusListener listener, ConversationType conversationType, String targetId, String channelId, TypingStatus[] typingStatusArr) {
        executor.execute(new StreamAndChatroomTask(listener, conversationType, targetId, channelId, typingStatusArr, 1));
    }

    /**
     * CallbackDispatcher2 is built with two payload values and an int; its eight calls here use 4
     * to 11, each once, and three of them also pass false.
     */
    public static void postMessageReceived(Executor executor, RSIMEngine.MessageReceivedListener listener, MessageBox messageBox, ReceivedInfo receivedInfo) {
        executor.execute(new CallbackDispatcher2(listener, messageBox, receivedInfo, 8));
    }

    public static void postMessageRecalled(Executor executor, RSIMEngine.MessageRecalledListener listener, MessageBox messageBox) {
        executor.execute(new ResultDispatchRunnable(20, listener, messageBox));
    }

    public static void postUltraGroupUserKicked(Executor executor, RSIMEngine.UltraGroupChannelUserDidKickedListener listener, UltraGroupChannelUserKickedInfo[] ultraGroupChannelUserKickedInfos) {
        executor.execute(new CallbackRunnable(2, listener, ultraGroupChannelUserKickedInfos));
    }

    /**
     * CallbackTask here takes three Strings in a row, so userId, remark and extra can be swapped
     * without a compile error.
     */
    public static void postFriendAdded(Executor executor, RSIMEngine.FriendAddListener listener, String userId, String remark, String extra, DirectionType directionType, long timestamp) {
        executor.execute(new CallbackTask(listener, userId, remark, extra, directionType, timestamp));
    }

    public static void postFriendClear(Executor executor, RSIMEngine.FriendClearListener listener, long timestamp) {
        executor.execute(new NativeLongCallbackTask(listener, timestamp, 1));
    }

    public static void postReadReceiptV5(Executor executor, RSIMEngine.ReadReceiptV5Listener listener, ReadReceiptNotifyV5[] readReceiptNotifyV5s) {
        executor.execute(new ResultDispatchRunnable(8, listener, readReceiptNotifyV5s));
    }

    public static void postSubscribeEventChange(Executor executor, RSIMEngine.SubscribeEventChangeListener listener, List subscribeEventChangeInfos) {
        executor.execute(new ResultDispatchRunnable(9, listener, subscribeEventChangeInfos));
    }

    public static void postSubscribeChangedOnOtherDevices(Executor executor, RSIMEngine.SubscribeChangedOnOtherDevicesListener listener, List subscribeInfos) {
        executor.execute(new ResultDispatchRunnable(25, listener, subscribeInfos));
    }

    /**
     * KV delete and KV change go to the same task class with the same argument shape; at these
     * call sites only 6 and 4 set them apart.
     */
    public static void postChatroomKvDelete(Executor executor, RSIMEngine.ChatroomKvDeleteListener listener, String chatroomId, List chatroomKvNotifyKeyValueInfos) {
        executor.execute(new CallbackDispatcher2(listener, chatroomId, chatroomKvNotifyKeyValueInfos, 6));
    }

    public static void postChatroomKvChanged(Executor executor, RSIMEngine.ChatroomKvChangedListener listener, String chatroomId, List chatroomKvNotifyKeyValueInfos) {
        executor.execute(new CallbackDispatcher2(listener, chatroomId, chatroomKvNotifyKeyValueInfos, 4));
    }

    public static void postChatroomMemberBlocked(Executor executor, RSIMEngine.ChatroomMemberBlockedListener listener, ChatroomMemberBlockedInfo chatroomMemberBlockedInfo) {
        executor.execute(new ResultDispatchRunnable(5, listener, chatroomMemberBlockedInfo));
    }

    /**
     * The offline-sync event has no payload, so only the listener travels with the task, after the
     * same fail-fast null check as postTagEvent.
     */
    public static void postOfflineMessageSyncCompleted(Executor executor, RSIMEngine.OfflineMessageSyncCompletedListener listener) {
        Objects.requireNonNull(listener);
        executor.execute(new NullCheckedListenerTask(3, listener));
    }

    public static void postRtcRoomEvent(Executor executor, RSIMEngine.RtcRoomEventListener listener, byte[] bArr) {
        executor.execute(new CallbackRunnable(0, listener, bArr));
    }

    public static void postConversationStatus(Executor executor, RSIMEngine.ConversationStatusListener listener, ConversationStatusChangeItem[] conversationStatusChangeItemArr) {
        executor.execute(new ResultDispatchRunnable(24, listener, conversationStatusChangeItemArr));
    }

    /**
     * Successive status changes reach the listener in posting order only if the executor runs
     * tasks one at a time in submission order; a thread pool may run two queued updates out of
     * order or at once.
     */
    public static void postConnectionStatus(Executor executor, RSIMEngine.ConnectionStatusListener listener, ConnectionStatus status) {
        executor.execute(new ResultDispatchRunnable(22, listener, status));
    }

    public static void postNaviDataLoadSuccess(Executor executor, RSIMEngine.NaviDataLoadSuccessListener listener) {
        Objects.requireNonNull(listener);
        executor.execute(new NullCheckedListenerTask(0, listener));
    }

    /**
     * postConversationStatusSync, postConversationSync and postUserSettingSync each carry only
     * err, with 26, 10 and 17.
     */
    public static void postConversationStatusSync(Executor executor, RSIMEngine.ConversationStatusSyncListener listener, RSIMError err) {
        executor.execute(new ResultDispatchRunnable(26, listener, err));
    }

    public static void postConversationTag(Executor executor, RSIMEngine.ConversationTagListener listener, ConversationTagChangeItem[] conversationTagChangeItemArr) {
        executor.execute(new ResultDispatchRunnable(6, listener, conversationTagChangeItemArr));
    }

    public static void postUltraGroupConversation(Executor executor, RSIMEngine.UltraGroupConversationListener listener) {
        Objects.requireNonNull(listener);
        executor.execute(new NullCheckedListenerTask(2, listener));
    }

    public static void postUltraGroupChannelTypeChanged(Executor executor, RSIMEngine.UltraGroupChannelTypeDidChangedListener listener, UltraGroupChannelChangeTypeInfo[] ultraGroupChannelChangeTypeInfos) {
        executor.execute(new ResultDispatchRunnable(14, listener, ultraGroupChannelChangeTypeInfos));
    }

    public static void postUltraGroupChannelDisbanded(Executor executor, RSIMEngine.UltraGroupChannelDidDisbandedListener listener, UltraGroupChannelDisbandedInfo[] ultraGroupChannelDisbandedInfos) {
        executor.execute(new CallbackRunnable(3, listener, ultraGroupChannelDisbandedInfos));
    }

    /**
     * The ultra-group recalled, expansion-updated and modified posts all carry a MessageBox array
     * and differ only in 19, 15 and 21.
     */
    public static void postUltraGroupMessageRecalled(Executor executor, RSIMEngine.UltraGroupMessageRecalledListener listener, MessageBox[] messageBoxs) {
        executor.execute(new ResultDispatchRunnable(19, listener, messageBoxs));
    }

    public static void postUltraGroupMessageExpansionUpdated(Executor executor, RSIMEngine.UltraGroupMessageExpansionUpdatedListener listener, MessageBox[] messageBoxs) {
        executor.execute(new ResultDispatchRunnable(15, listener, messageBoxs));
    }

    public static void postUltraGroupMessageModified(Executor executor, RSIMEngine.UltraGroupMessageModifiedListener listener, MessageBox[] messageBoxs) {
        executor.execute(new ResultDispatchRunnable(21, listener, messageBoxs));
    }

    public static void postChatroomKvSync(Executor executor, RSIMEngine.ChatroomKvSyncListener listener, String chatroomId) {
        executor.execute(new ResultDispatchRunnable(23, listener, chatroomId));
    }

    public static void postChatroomMemberChanged(Executor executor, RSIMEngine.ChatroomMemberChangedListener listener, ChatroomMemberChangeInfo chatroomMemberChangeInfo) {
        executor.execute(new CallbackRunnable(4, listener, chatroomMemberChangeInfo));
    }

    public static void postChatroomMemberBanned(Executor executor, RSIMEngine.ChatroomMemberBannedListener listener, ChatroomMemberBannedInfo chatroomMemberBannedInfo) {
        executor.execute(new ResultDispatchRunnable(13, listener, chatroomMemberBannedInfo));
    }

    public static void postChatroomMultiClientSync(Executor executor, RSIMEngine.ChatroomMultiClientSyncListener listener, ChatroomMultiClientSyncInfo chatroomMultiClientSyncInfo) {
        executor.execute(new ResultDispatchRunnable(28, listener, chatroomMultiClientSyncInfo));
    }

    /**
     * Unlike notifyDatabaseStatus, the listener may not have run when this returns.
     */
    public static void postDatabaseStatus(Executor executor, RSIMEngine.DatabaseStatusListener listener, DatabaseStatus databaseStatus) {
        executor.execute(new ResultDispatchRunnable(27, listener, databaseStatus));
    }

    /**
     * data travels as an Object inside the task with err beside it; the int, 11 here and 7 in
     * postValueResult, is the only difference between the two calls.
     */
    public static void postErrorDetail(Executor executor, RSIMEngine.ErrorDetailCallback callback, Object data, RSIMError err) {
        executor.execute(new CallbackDispatcher2(callback, data, err, 11));
    }

    public static void postValueResult(Executor executor, RSIMEngine.ValueCallback callback, Object data, RSIMError err) {
        executor.execute(new CallbackDispatcher2(callback, data, err, 7));
    }

    /**
     * This call and the two message-expansion posts are the only CallbackDispatcher2 uses that add
     * false; err precedes robotInfos, as in notifyRobotSync.
     */
    public static void postRobotSync(Executor executor, RSIMEngine.RobotSyncListener listener, RSIMError err, List robotInfos) {
        executor.execute(new CallbackDispatcher2(listener, err, robotInfos, 5, false));
    }

    /**
     * The five-argument StreamAndChatroomTask constructor, with no trailing int, is used only
     * here.
     */
    public static void postChatroomStatus(Executor executor, RSIMEngine.ChatroomStatusListener listener, String chatroomId, RSIMError errorCode, ChatroomStatus operation, ChatroomJoinedInfo chatroomJoinedInfo) {
        executor.execute(new StreamAndChatroomTask(listener, chatroomId, errorCode, operation, chatroomJoinedInfo));
    }

    /**
     * RtcHeartbeatTask carries the primitive errorCode, the tag and both longs; timestamp and
     * serverTime share a type, so a swap between them would compile unnoticed.
     */
    public static void postRtcHeartbeatSendResult(Executor executor, RSIMEngine.RtcHeartbeatSendResultListener listener, int errorCode, String tag, long timestamp, long serverTime) {
        executor.execute(new RtcHeartbeatTask(listener, errorCode, tag, timestamp, serverTime));
    }

    /**
     * Like the other two lambda posts, nothing checks listener before execute, so a null listener
     * fails only when the task runs; str and j are fixed when the lambda is created.
     */
    public static void postRtcHeartbeatSend(Executor executor, RSIMEngine.RtcHeartbeatSendListener listener, String str, long j) {
        executor.execute(() -> {
            listener.onChanged(str, j);
        });
    }

    public static void postRtcKvSignaling(Executor executor, RSIMEngine.RtcKvSignalingListener listener, List list) {
        executor.execute(new ResultDispatchRunnable(7, listener, list));
    }

    public static void postConversationSync(Executor executor, RSIMEngine.ConversationSyncListener listener, RSIMError err) {
        executor.execute(new ResultDispatchRunnable(10, listener, err));
    }

    public static void postUserSettingSync(Executor executor, RSIMEngine.UserSettingSyncListener listener, RSIMError err) {
        executor.execute(new ResultDispatchRunnable(17, listener, err));
    }

    /**
     * The expansion entries and the message go to CallbackDispatcher2 with 9 and false, the same
     * shape as the removal post below except for its int 10.
     */
    public static void postMessageExpansionUpdated(Executor executor, RSIMEngine.MessageExpansionUpdateListener listener, MessageExpansionKvInfo[] messageExpansionKvInfos, MessageBox messageBox) {
        executor.execute(new CallbackDispatcher2(listener, messageExpansionKvInfos, messageBox, 9, false));
    }

    public static void postExpireMessageDeleted(Executor executor, RSIMEngine.ExpireMessageDeletedListener listener, MessageBox[] messageBoxs) {
        executor.execute(new ResultDispatchRunnable(29, listener, messageBoxs));
    }

    public static void postMessageExpansionRemoved(Executor executor, RSIMEngine.MessageExpansionRemoveListener listener, String[] strArr, MessageBox messageBox) {
        executor.execute(new CallbackDispatcher2(listener, strArr, messageBox, 10, false));
    }

    /**
     * Last of the ResultDispatchRunnable posts; no other call to that class here uses 18.
     */
    public static void postMessageBlocked(Executor executor, RSIMEngine.MessageBlockedListener listener, MessageBlockInfo messageBlockInfo) {
        executor.execute(new ResultDispatchRunnable(18, listener, messageBlockInfo));
    }
}

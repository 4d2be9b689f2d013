/*
 * Exposes a native messaging engine to Java code. Each instance holds the native handle given to
 * its constructor, and nearly every public method forwards to a static method of one of the
 * internal Mod modules, passing that handle first. Callbacks and listeners are passed through wrap
 * together with the instance's callback executor, which defaults to RSIMCallbackExecutors.MAIN;
 * searchLocalMessagesWithParams instead posts its result through postSearchResult and a
 * NativeCallTask. Construction attaches a MessageContentManager to the handle and, when a Context
 * is supplied, starts a RuntimeEnvironmentObserver. destroy undoes both, clears the handle to 0
 * only after the native side reports success, and every call after that passes 0 as the handle.
 */
package ai.drasafen.imlib;

import static ai.drasafen.imlib.internal.thread.RSIMCallbackWrappers.wrap;

import ai.drasafen.imlib.internal.ModBlacklist;
import ai.drasafen.imlib.internal.ModChatroom;
import ai.drasafen.imlib.internal.ModConnection;
import ai.drasafen.imlib.internal.ModConversation;
import ai.drasafen.imlib.internal.ModDevice;
import ai.drasafen.imlib.internal.ModEngine;
import ai.drasafen.imlib.internal.ModFriend;
import ai.drasafen.imlib.internal.ModGroup;
import ai.drasafen.imlib.internal.ModMessage;
import ai.drasafen.imlib.internal.ModPublicService;
import ai.drasafen.imlib.internal.ModRtc;
import ai.drasafen.imlib.internal.ModSubscribe;
import ai.drasafen.imlib.internal.ModTag;
import ai.drasafen.imlib.internal.ModTranslate;
import ai.drasafen.imlib.internal.ModUltraGroup;
import ai.drasafen.imlib.internal.ModUserProfile;
import ai.drasafen.imlib.internal.ModUserSetting;
import ai.drasafen.imlib.internal.RuntimeEnvironmentObserver;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.log.Logger;
import ai.drasafen.imlib.message.MessageContent;
import ai.drasafen.imlib.message.MessageContentManager;
import ai.drasafen.imlib.model.CloudType;
import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.ConnectionStatus;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.DatabaseStatus;
import ai.drasafen.imlib.model.DisconnectMode;
import ai.drasafen.imlib.model.DownloadInfo;
import ai.drasafen.imlib.model.FilterRobotType;
import ai.drasafen.imlib.model.InsertLogInfo;
import ai.drasafen.imlib.model.LogInfo;
import ai.drasafen.imlib.model.LogLevel;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.MessageType;
import ai.drasafen.imlib.model.ModifyMessageDraft;
import ai.drasafen.imlib.model.NoDisturbTimeInfo;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.Platform;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.PushTokenInfo;
import ai.drasafen.imlib.model.RecallMessageOption;
import ai.drasafen.imlib.model.ReceivedInfo;
import ai.drasafen.imlib.model.ReceivedStatus;
import ai.drasafen.imlib.model.SendMessageOption;
import ai.drasafen.imlib.model.SentStatus;
import ai.drasafen.imlib.model.SubscribeType;
import ai.drasafen.imlib.model.TranslateStrategy;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.UltraGroupChannelType;
import ai.drasafen.imlib.model.blacklist.BlacklistStatus;
import ai.drasafen.imlib.model.chatroom.ChatroomInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomKvInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomStatus;
import ai.drasafen.imlib.model.connection.AppSettings;
import ai.drasafen.imlib.model.conversation.ConversationIdentifierFilterParameter;
import ai.drasafen.imlib.model.conversation.ConversationListResult;
import ai.drasafen.imlib.model.conversation.ConversationMarkType;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;
import ai.drasafen.imlib.model.conversation.GetConversationListOption;
import ai.drasafen.imlib.model.conversation.GetLocalUnreadMentionMeConversationListParams;
import ai.drasafen.imlib.model.conversation.RobotInfo;
import ai.drasafen.imlib.model.device.DeviceInfo;
import ai.drasafen.imlib.model.device.DeviceOnlineStatus;
import ai.drasafen.imlib.model.device.RemoveDeviceType;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendAddPermission;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.friend.FriendInfo;
import ai.drasafen.imlib.model.friend.FriendRelationInfo;
import ai.drasafen.imlib.model.friend.FriendRequestListResult;
import ai.drasafen.imlib.model.friend.PagingQueryOption;
import ai.drasafen.imlib.model.friend.QueryFriendsDirectionType;
import ai.drasafen.imlib.model.group.GroupFavoriteMemberInfo;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupInfoListResult;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfoListResult;
import ai.drasafen.imlib.model.group.GroupMemberMuteType;
import ai.drasafen.imlib.model.group.GroupMemberRole;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupOperationType;
import ai.drasafen.imlib.model.group.GroupQuitConfig;
import ai.drasafen.imlib.model.group.GroupRequestDirection;
import ai.drasafen.imlib.model.group.GroupRequestInfo;
import ai.drasafen.imlib.model.group.GroupRequestListResult;
import ai.drasafen.imlib.model.group.GroupRequestStatus;
import ai.drasafen.imlib.model.group.UserOperationType;
import ai.drasafen.imlib.model.message.BatchRemoteUltraGroupMessagesResult;
import ai.drasafen.imlib.model.message.FilterReadStatus;
import ai.drasafen.imlib.model.message.MessageBlockInfo;
import ai.drasafen.imlib.model.message.MessageIdentifier;
import ai.drasafen.imlib.model.message.MessageResult;
import ai.drasafen.imlib.model.message.ModifyMessageParams;
import ai.drasafen.imlib.model.message.ReadReceiptInfoV5;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;
import ai.drasafen.imlib.model.message.ReadReceiptUsersResultV5;
import ai.drasafen.imlib.model.message.ReadReceiptV2ReadersResult;
import ai.drasafen.imlib.model.message.RefreshReferenceMessageParams;
import ai.drasafen.imlib.model.message.SendReadReceiptResponseMessageData;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.message.StreamMessageRequestEvent;
import ai.drasafen.imlib.model.message.StreamMessageRequestParams;
import ai.drasafen.imlib.model.publicservice.PublicServiceInfo;
import ai.drasafen.imlib.model.rtc.RtcKvInfo;
import ai.drasafen.imlib.model.subscribe.SubscribeEventRequest;
import ai.drasafen.imlib.model.subscribe.SubscribeInfoEvent;
import ai.drasafen.imlib.model.subscribe.SubscribeUserOnlineStatus;
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem;
import ai.drasafen.imlib.model.tag.ConversationTagInfo;
import ai.drasafen.imlib.model.tag.TagInfo;
import ai.drasafen.imlib.model.translate.TranslateItem;
import ai.drasafen.imlib.model.translate.TranslateMessageParams;
import ai.drasafen.imlib.model.translate.TranslateTextParams;
import ai.drasafen.imlib.model.ultragroup.ConversationUnreadInfo;
import ai.drasafen.imlib.model.ultragroup.MessageDigestInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupTypingStatus;
import ai.drasafen.imlib.model.userprofile.UserProfile;
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Callers can use an instance from any thread without locking: each method reads the handle from
 * an AtomicLong, and only destroy is synchronized. The nested interfaces are the callback and
 * listener shapes the forwarding methods accept, and each is handed to a module only after wrap
 * pairs it with callbackExecutor.
 */
public class RSIMEngine {
    /**
     * Used only by the Log.e call in destroy's failure branch; the engine's own Logger is used for
     * the startup record instead.
     */
    private static final String TAG = "RSIMEngine";

    /**
     * Native engine handle. It is 0 after a successful destroy, and destroy checks for that value
     * so a second call returns Success and does nothing. Forwarding methods read it with get() on
     * every call, so a call made after destroy passes 0 to its module.
     */
    private final AtomicLong nativeEngine = new AtomicLong();
    /**
     * Null when the constructor received no Context. destroy checks for null both before stopping
     * the observer and before restarting it after a failed native destroy.
     */
    private final RuntimeEnvironmentObserver runtimeEnvironmentObserver;
    /**
     * Never null, because the constructor substitutes RSIMCallbackExecutors.MAIN for a null
     * argument. Every wrap call in this class and postSearchResult use this same executor, so the
     * thread that runs results and events routed through them depends on the executor chosen here.
     */
    private final Executor callbackExecutor;

    /**
     * Delegates to the three-argument constructor with a null Context, so no
     * RuntimeEnvironmentObserver is created, and with RSIMCallbackExecutors.MAIN as the callback
     * executor.
     */
    public RSIMEngine(long nativeEngine) {
        this(nativeEngine, (Context) null, RSIMCallbackExecutors.MAIN);
    }

    /**
     * Same as the three-argument form with the default executor. Passing a null context here gives
     * the same setup as the one-argument constructor.
     */
    public RSIMEngine(long nativeEngine, Context context) {
        this(nativeEngine, context, RSIMCallbackExecutors.MAIN);
    }

    /**
     * The handle must already be a live native engine. Setup runs in a fixed order: the handle is
     * stored, the message content manager is attached, the executor is chosen, and then the
     * optional observer is created and started. The startup log record comes last.
     */
    public RSIMEngine(long nativeEngine, Context context, Executor callbackExecutor) {
        this.nativeEngine.set(nativeEngine);
        // Pairs with MessageContentManager.detach in destroy, which is called with this same
        // handle value after the native engine has been destroyed. registerMessageType later looks
        // up the manager through MessageContentManager.get with the handle.
        MessageContentManager.attach(nativeEngine);
        // A null executor falls back to MAIN here, so later wrap calls and postSearchResult never
        // see a null executor.
        this.callbackExecutor = callbackExecutor != null ? callbackExecutor : RSIMCallbackExecutors.MAIN;
        // The observer receives the constructor's raw handle value, not the AtomicLong. It is
        // built only when a Context exists, and otherwise stays null for the life of the instance.
        runtimeEnvironmentObserver = context != null ? RuntimeEnvironmentObserver.create(context, nativeEngine) : null;
        if (runtimeEnvironmentObserver != null) {
            // Started immediately. destroy stops it before the native engine is released and
            // starts it again if that release fails.
            runtimeEnvironmentObserver.start();
        }
        // Writes one startup record through the engine's Logger, keyed by the handle. The
        // arguments after the event name alternate between key and value strings, describing the
        // build.
        Logger.i(nativeEngine, "A-init-O", "sdkVersion", "26.4.2",
                "commitId", "203ca8883310adfad47141d59844192f131c72b6", "buildTime", "2026-09-02 18:20:25 +0800", "jenkinsProject",
                "ChatSDK-Android-Release", "jenkinsBuildNumber", "16");
    }

    /**
     * Returns the executor fixed in the constructor. This is MAIN when the caller passed null or
     * used one of the shorter constructors.
     */
    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    // Hands the search result over to the callback executor.
    private void postSearchResult(SearchMessagesCallback callback, List<MessageBox> result, long timeStamp, RSIMError error) {
        // A new NativeCallTask carrying all four values is created for each result and handed to
        // callbackExecutor. When onResult actually runs is therefore decided by that executor, not
        // by the thread that produced the result.
        callbackExecutor.execute(new NativeCallTask(callback, result, timeStamp, error));
    }

    // Entry point used by the native search callback.
    public static void dispatchSearchResult(
            RSIMEngine engine,
            SearchMessagesCallback callback,
            List<MessageBox> result,
            long timeStamp,
            RSIMError error) {
        // The engine argument must be non-null, because its callbackExecutor decides where the
        // result is delivered. This method adds nothing else and forwards straight to
        // postSearchResult.
        engine.postSearchResult(callback, result, timeStamp, error);
    }

    // Entry point used by the task running on the callback executor.
    public static void deliverSearchResult(SearchMessagesCallback callback, List<MessageBox> result, long timeStamp, RSIMError error) {
        // No executor hop happens here; the callback runs on whatever thread calls this method.
        invokeSearchResultCallback(callback, result, timeStamp, error);
    }

    /**
     * Passes all three values to onResult unchanged. The callback must be non-null because it is
     * called without a check. The one search that uses this path, searchLocalMessagesWithParams,
     * only builds it for a non-null callback.
     */
    private static void invokeSearchResultCallback(SearchMessagesCallback callback, List<MessageBox> result, long timeStamp, RSIMError error) {
        callback.onResult(result, timeStamp, error);
    }

    /**
     * Result-only callback for operations that return no data: the single RSIMError carries
     * success or failure.
     */
    public interface CodeCallback {
        void onResult(RSIMError error);
    }

    /**
     * General result callback. data holds the value, such as a list, count, flag or object, and
     * error holds the outcome. What data contains on failure is up to the module that invokes it.
     */
    public interface ValueCallback<T> {
        void onResult(T data, RSIMError error);
    }

    /**
     * Same shape as ValueCallback but a separate type. In this class it is used only with
     * List<String>, by subscribeEvent, unsubscribeEvent, setFriendInfo, updateGroupInfo,
     * updateGroupMemberInfo and updateMyUserProfile.
     */
    public interface ErrorDetailCallback<T> {
        void onResult(T data, RSIMError error);
    }

    /**
     * Used only by createGroup. Besides the RSIMError it reports an Integer code and a list of
     * keys, so callers receive more than the error alone.
     */
    public interface CreateGroupCallback {
        void onResult(Integer errorCode, List<String> keys, RSIMError error);
    }

    /**
     * Receives LogInfo records. setLogListener hands this listener to ModEngine without wrap, so
     * unlike the other listeners, this class does not route its calls through callbackExecutor.
     */
    public interface LogListener {
        void onLog(LogInfo logInfo);
    }

    public interface DatabaseStatusListener {
        void onChanged(DatabaseStatus type);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus type);
    }

    /**
     * Each received message arrives together with a ReceivedInfo describing how it was received.
     */
    public interface MessageReceivedListener {
        void onReceived(MessageBox messageBox, ReceivedInfo receivedInfo);
    }

    public interface OfflineMessageSyncCompletedListener {
        void onChanged();
    }

    public interface MessageBlockedListener {
        void onChanged(MessageBlockInfo messageBlockInfo);
    }

    public interface MessageRecalledListener {
        void onChanged(MessageBox messageBox);
    }

    /**
     * Has two methods, and neither has a default, so an implementation must provide both:
     * onChanged receives an array of modified messages, and onSyncCompleted carries no data.
     */
    public interface MessageModifiedListener {
        void onChanged(MessageBox[] modifyMessageInfo);

        void onSyncCompleted();
    }

    public interface ExpireMessageDeletedListener {
        void onChanged(MessageBox[] modifyMessageInfo);
    }

    /**
     * The update listener receives the new key/value entries together with the affected message.
     * The remove listener that follows receives only the removed key names as strings.
     */
    public interface MessageExpansionUpdateListener {
        void onChanged(MessageExpansionKvInfo[] infos, MessageBox messageExpansionChangeInfo);
    }

    public interface MessageExpansionRemoveListener {
        void onChanged(String[] infos, MessageBox messageExpansionChangeInfo);
    }

    public interface ReadReceiptV5Listener {
        void onChanged(ReadReceiptNotifyV5[] infos);
    }

    /**
     * The conversion result and its RSIMError arrive in the same call, keyed by a uid string,
     * rather than through a separate failure method.
     */
    public interface SpeechToTextListener {
        void onChanged(String uid, SpeechToTextInfo info, RSIMError error);
    }

    /**
     * The event, the message, the chunk info and an RSIMError all arrive in one call.
     */
    public interface StreamMessageRequestEventListener {
        void onChanged(StreamMessageRequestEvent evt, MessageBox msg, StreamMessageChunkInfo info, RSIMError error);
    }

    /**
     * Identifies the conversation by type, target and channel, then gives the current TypingStatus
     * entries as an array.
     */
    public interface TypingStatusListener {
        void onChanged(ConversationType conversationType, String targetId, String channelId, TypingStatus[] status);
    }

    /**
     * onSaved has an empty default, so implementers only need onResult. Both sendMessage and
     * sendMediaMessage hand this type to wrap.
     */
    public interface SendMessageCallback {
        default void onSaved(MessageBox message) {}

        void onResult(MessageBox message, RSIMError error);
    }

    /**
     * Adds onProgress with an empty default, so existing SendMessageCallback implementations still
     * compile. sendMediaMessage is the only method that takes this type.
     */
    public interface SendMediaMessageCallback extends SendMessageCallback {
        default void onProgress(MessageBox message, int progress) {}
    }

    /**
     * Used by searchLocalMessagesWithParams and the static dispatch helpers. The long passed
     * beside the message list is a timestamp.
     */
    public interface SearchMessagesCallback {
        void onResult(List<MessageBox> messages, long timestamp, RSIMError error);
    }

    /**
     * Failure and the local and remote result lists each have their own method, and none has a
     * default, so all three must be implemented.
     */
    public interface RefreshReferenceMessageCallback {
        void onError(RSIMError error);

        void onLocalMessages(List<MessageResult> messages);

        void onRemoteMessages(List<MessageResult> messages);
    }

    /**
     * Progress is keyed by the long message id, and the final media path or error comes through
     * onResult.
     */
    public interface DownloadMediaMessageCallback {
        void onProgress(long messageId, int progress);

        void onResult(String mediaPath, RSIMError error);
    }

    /**
     * Same pattern as the media download callback, but progress is keyed by the string unique id
     * used by downloadFileWithUniqueId.
     */
    public interface DownloadFileCallback {
        void onProgress(String uniqueId, int progress);

        void onResult(String filePath, RSIMError error);
    }

    public interface RobotSyncListener {
        void onChanged(RSIMError error, List<RobotInfo> robots);
    }

    public interface ConversationStatusListener {
        void onChanged(ConversationStatusChangeItem[] items);
    }

    public interface ConversationStatusSyncListener {
        void onChanged(RSIMError error);
    }

    public interface ConversationSyncListener {
        void onChanged(RSIMError error);
    }

    public interface SyncConversationReadStatusListener {
        void onChanged(ConversationType type, String targetId, String channelId, long timestamp);
    }

    /**
     * The parameter named errorCode holds an RSIMError, not a number. It arrives together with the
     * chatroom id, status and joined info.
     */
    public interface ChatroomStatusListener {
        void onChanged(String chatroomId, RSIMError errorCode, ChatroomStatus sync, ChatroomJoinedInfo chatroomInfo);
    }

    public interface ChatroomKvChangedListener {
        void onChanged(String chatroomId, List<ChatroomKvInfo> infos);
    }

    public interface ChatroomKvDeleteListener {
        void onChanged(String chatroomId, List<ChatroomKvInfo> infos);
    }

    public interface ChatroomKvSyncListener {
        void onChanged(String chatroomId);
    }

    public interface ChatroomMemberBannedListener {
        void onChanged(ChatroomMemberBannedInfo chatroomMemberBannedInfo);
    }

    public interface ChatroomMemberBlockedListener {
        void onChanged(ChatroomMemberBlockedInfo chatroomMemberBlockedInfo);
    }

    public interface ChatroomMemberChangedListener {
        void onChanged(ChatroomMemberChangeInfo chatroomMemberChangeInfo);
    }

    public interface ChatroomMultiClientSyncListener {
        void onChanged(ChatroomMultiClientSyncInfo chatroomMultiClientSyncInfo);
    }

    /**
     * All five friend listeners carry a long timestamp. The add and delete listeners also carry a
     * DirectionType, and the delete listener receives several user ids at once.
     */
    public interface FriendAddListener {
        void onChanged(String userId, String message, String extra, DirectionType direction, long timestamp);
    }

    public interface FriendClearListener {
        void onChanged(long timestamp);
    }

    public interface FriendDeleteListener {
        void onChanged(String[] userIds, DirectionType direction, long timestamp);
    }

    public interface FriendInfoChangedListener {
        void onChanged(String userId, String remark, Map<String, String> extra, long timestamp);
    }

    /**
     * Reports the application type, status, direction and timestamp, with the accompanying message
     * string last.
     */
    public interface FriendRequestStatusChangedListener {
        void onChanged(String userId, FriendApplicationType type, FriendApplicationStatus status, DirectionType direction, long timestamp, String message);
    }

    /**
     * The operator and the target users are GroupMemberInfo values, the group itself is a
     * GroupInfo, and the timestamp is a long.
     */
    public interface OnGroupOperationChangedListener {
        void onChanged(GroupMemberInfo operator, GroupOperationType operationType, long timestamp, GroupInfo groupInfo,
                       List<GroupMemberInfo> targetUsers);
    }

    public interface OnGroupInfoChangedListener {
        void onChanged(GroupMemberInfo operator, long timestamp, GroupInfo groupInfo, GroupOperationInfo operationInfo);
    }

    public interface OnGroupRequestChangedListener {
        void onChanged(GroupRequestInfo requestInfo);
    }

    public interface OnGroupMemberInfoChangedListener {
        /**
         * Receives both the new and the old member info, so a listener can compare the two.
         */
        void onChanged(String groupId, GroupMemberInfo newMemberInfo, long timestamp, GroupMemberInfo oldMemberInfo);
    }

    public interface OnGroupRemarkChangedListener {
        /**
         * The isUser flag and the remark string arrive together with the group id and timestamp.
         */
        void onChanged(String groupId, long timestamp, boolean isUser, String remark);
    }

    /**
     * The operationType describes what was done to the listed user ids. The mute-whitelist
     * listener below has the same parts but no timestamp.
     */
    public interface OnGroupFavoriteMemberChangedListener {
        void onChanged(String groupId, long timestamp, UserOperationType operationType, String[] userId);
    }

    public interface OnGroupMuteWhitelistChangedListener {
        void onChanged(String groupId, UserOperationType operationType, String[] userId);
    }

    public interface SubscribeChangedOnOtherDevicesListener {
        void onChanged(List<SubscribeInfoEvent> infos);
    }

    public interface SubscribeEventChangeListener {
        void onChanged(List<SubscribeInfoEvent> infos);
    }

    public interface SubscribeSyncCompletedListener {
        void onChanged(SubscribeType type);
    }

    public interface NaviDataLoadSuccessListener {
        void onChanged();
    }

    public interface TranslateLanguageChangedListener {
        void onChanged(String value);
    }

    public interface TranslateAutomaticEnableChangedListener {
        void onChanged(boolean enable);
    }

    public interface TranslateResultListener {
        void onChanged(List<TranslateItem> infos);
    }

    public interface RtcHeartbeatSendListener {
        void onChanged(String roomId, long userId);
    }

    /**
     * Unlike the send listener above, this one also carries an int type and a long time.
     */
    public interface RtcHeartbeatSendResultListener {
        void onChanged(int type, String roomId, long userId, long time);
    }

    /**
     * The event is passed as raw bytes; this class does no decoding.
     */
    public interface RtcRoomEventListener {
        void onChanged(byte[] data);
    }

    public interface RtcKvSignalingListener {
        void onChanged(List<RtcKvInfo> params);
    }

    /**
     * Carries no data; it only signals that tags changed.
     */
    public interface TagListener {
        void onChanged();
    }

    public interface ConversationTagListener {
        void onChanged(ConversationTagChangeItem[] items);
    }

    /**
     * Carries no data; it only signals that ultra group conversations changed.
     */
    public interface UltraGroupConversationListener {
        void onChanged();
    }

    public interface UltraGroupChannelTypeDidChangedListener {
        void onChanged(UltraGroupChannelChangeTypeInfo[] items);
    }

    public interface UltraGroupChannelDidDisbandedListener {
        void onChanged(UltraGroupChannelDisbandedInfo[] items);
    }

    public interface UltraGroupChannelUserDidKickedListener {
        void onChanged(UltraGroupChannelUserKickedInfo[] items);
    }

    public interface UltraGroupMessageRecalledListener {
        void onChanged(MessageBox[] items);
    }

    public interface UltraGroupMessageExpansionUpdatedListener {
        void onChanged(MessageBox[] items);
    }

    public interface UltraGroupMessageModifiedListener {
        void onChanged(MessageBox[] items);
    }

    public interface UserSettingSyncListener {
        void onChanged(RSIMError error);
    }

    /**
     * Synchronous: returns the module's RSIMError directly, with no callback and no executor
     * involved.
     */
    public RSIMError registerMessageTypeWithSearchableKey(MessageType messageType, String[] searchableKeys) {
        return ModMessage.registerMessageTypeWithSearchableKey(nativeEngine.get(), messageType, searchableKeys);
    }

    /**
     * Registers several MessageType values in one synchronous call. registerMessageType, near the
     * end of the class, registers a MessageContent class through the manager instead.
     */
    public RSIMError registerMessageTypes(MessageType[] types) {
        return ModMessage.registerMessageTypes(nativeEngine.get(), types);
    }

    /**
     * The matches come back through the wrapped callback. count and timestamp are passed to
     * ModMessage unchanged, and that module decides how they page the results.
     */
    public void searchLocalMessages(ConversationType conversationType, String targetId, String channelId, String keyword, int count, long timestamp, ValueCallback<List<MessageBox>> callback) {
        ModMessage.searchLocalMessages(nativeEngine.get(), conversationType, targetId, channelId, keyword, count, timestamp, wrap(callbackExecutor, callback));
    }

    /**
     * Matches on extra and a searchableKeys array, and pages by pageSize instead of count. All
     * arguments are forwarded as given.
     */
    public void searchLocalMessagesByObjectName(ConversationType conversationType, String targetId, String channelId, String extra, String[] searchableKeys, int pageSize, long timestamp, ValueCallback<List<MessageBox>> callback) {
        ModMessage.searchLocalMessagesByObjectName(nativeEngine.get(), conversationType, targetId, channelId, extra, searchableKeys, pageSize, timestamp, wrap(callbackExecutor, callback));
    }

    /**
     * Takes a channelIds array instead of a single channel, so one call can span several channels
     * of the target.
     */
    public void searchLocalMessagesByUserIdForChannels(ConversationType conversationType, String targetId, String[] channelIds, String extra, int pageSize, long timestamp, ValueCallback<List<MessageBox>> callback) {
        ModMessage.searchLocalMessagesByUserIdForChannels(nativeEngine.get(), conversationType, targetId, channelIds, extra, pageSize, timestamp, wrap(callbackExecutor, callback));
    }

    /**
     * Every filter is an array, and the Order argument is forwarded, so the caller chooses the
     * sort direction.
     */
    public void searchLocalMessagesByMultipleConversations(ConversationType[] conversationTypes, String[] targetIds, String[] channelIds, String[] senderIds, String keyword, int count, long timestamp, Order order, ValueCallback<List<MessageBox>> callback) {
        ModMessage.searchLocalMessagesByMultipleConversations(nativeEngine.get(), conversationTypes, targetIds, channelIds, senderIds, keyword, count, timestamp, order, wrap(callbackExecutor, callback));
    }

    /**
     * Adds a startTime/endTime window to the keyword search. The paging timestamp is still passed
     * separately from that window.
     */
    public void searchLocalMessagesByTime(ConversationType conversationType, String targetId, String channelId, String keyword, int count, long timestamp, long startTime, long endTime, ValueCallback<List<MessageBox>> callback) {
        ModMessage.searchLocalMessagesByTime(nativeEngine.get(), conversationType, targetId, channelId, keyword, count, timestamp, startTime, endTime, wrap(callbackExecutor, callback));
    }

    /**
     * The only search in this class that takes a SearchMessagesCallback, so its result carries a
     * timestamp beside the message list. The ignoreDeleted flag is forwarded unchanged.
     */
    public void searchLocalMessagesWithParams(ConversationType[] conversationTypes, String[] targetIds, String[] channelIds, String[] objectNames, String[] senderIds, String keyword, long startTime, long endTime, long timestamp, int count, Order order, boolean ignoreDeleted, SearchMessagesCallback callback) {
        // This is the one search that does not use wrap. The callback goes into a lambda whose
        // postSearchResult hands the result to
        // callbackExecutor. A null callback is passed on as null.
        ModMessage.searchLocalMessagesWithParams(nativeEngine.get(), conversationTypes, targetIds, channelIds, objectNames, senderIds, keyword, startTime, endTime, timestamp, count, order, ignoreDeleted, callback == null ? null : (found, time, error) -> postSearchResult(callback, found, time, error));
    }

    /**
     * Searches conversations, not messages, so it goes to ModConversation. Type, objectName and
     * channel filters are forwarded as given.
     */
    public void searchLocalConversations(ConversationType[] conversationTypes, String keyword, String[] objectNames, String channelId, ValueCallback<List<Conversation>> callback) {
        ModConversation.searchLocalConversations(nativeEngine.get(), conversationTypes, keyword, objectNames, channelId, wrap(callbackExecutor, callback));
    }

    /**
     * Inserts one message and returns a MessageBox through the callback. The batch form below
     * reports only a code.
     */
    public void insertLocalMessage(MessageBox message, ValueCallback<MessageBox> callback) {
        ModMessage.insertLocalMessage(nativeEngine.get(), message, wrap(callbackExecutor, callback));
    }

    public void insertLocalMessages(MessageBox[] messages, CodeCallback callback) {
        ModMessage.insertLocalMessages(nativeEngine.get(), messages, wrap(callbackExecutor, callback));
    }

    /**
     * Looks up a message by its local numeric id. The next method looks it up by a uid string
     * instead.
     */
    public void getLocalMessageById(long messageId, ValueCallback<MessageBox> callback) {
        ModMessage.getLocalMessageById(nativeEngine.get(), messageId, wrap(callbackExecutor, callback));
    }

    public void getLocalMessageByUid(String messageUid, ValueCallback<MessageBox> callback) {
        ModMessage.getLocalMessageByUid(nativeEngine.get(), messageUid, wrap(callbackExecutor, callback));
    }

    /**
     * Takes NativeBridge.NativeGetMessagesCallback rather than one of the interfaces declared
     * here, yet it is still passed through wrap with callbackExecutor like the others.
     */
    public void getMessages(ConversationType conversationType, String targetId, String channelId, long timestamp, int count, Order order, NativeBridge.NativeGetMessagesCallback callback) {
        ModMessage.getMessages(nativeEngine.get(), conversationType, targetId, channelId, timestamp, count, order, wrap(callbackExecutor, callback));
    }

    public void getLocalHistoryMessagesBySenders(ConversationType conversationType, String targetId, String channelId, String[] senderIds, String[] objectNames, int count, long timestamp, Order order, ValueCallback<List<MessageBox>> callback) {
        ModMessage.getLocalHistoryMessagesBySenders(nativeEngine.get(), conversationType, targetId, channelId, objectNames, senderIds, count, timestamp, order, wrap(callbackExecutor, callback));
    }

    /**
     * This method and getLocalHistoryMessagesByTime take identical parameters and differ only in
     * which ModMessage method they call.
     */
    public void getLocalHistoryMessagesById(ConversationType conversationType, String targetId, String channelId, String[] objectNames, long sentTimestamp, int sentCount, int totalCount, ValueCallback<List<MessageBox>> callback) {
        ModMessage.getLocalHistoryMessagesById(nativeEngine.get(), conversationType, targetId, channelId, objectNames, sentTimestamp, sentCount, totalCount, wrap(callbackExecutor, callback));
    }

    public void getLocalHistoryMessagesByTime(ConversationType conversationType, String targetId, String channelId, String[] objectNames, long sentTimestamp, int sentCount, int totalCount, ValueCallback<List<MessageBox>> callback) {
        ModMessage.getLocalHistoryMessagesByTime(nativeEngine.get(), conversationType, targetId, channelId, objectNames, sentTimestamp, sentCount, totalCount, wrap(callbackExecutor, callback));
    }

    /**
     * Filters by an objectNames array, and count, timestamp and Order are forwarded for paging.
     */
    public void getLocalMessagesByObjectName(ConversationType conversationType, String targetId, String channelId, String[] objectNames, int count, long timestamp, Order order, ValueCallback<List<MessageBox>> callback) {
        ModMessage.getLocalMessagesByObjectName(nativeEngine.get(), conversationType, targetId, channelId, objectNames, count, timestamp, order, wrap(callbackExecutor, callback));
    }

    /**
     * Routed to ModConversation even though the result is a message list. sentCount and order are
     * forwarded unchanged.
     */
    public void getUnreadMentionedMessages(ConversationType conversationType, String targetId, String channelId, int sentCount, Order order, ValueCallback<List<MessageBox>> callback) {
        ModConversation.getUnreadMentionedMessages(nativeEngine.get(), conversationType, targetId, channelId, sentCount, order, wrap(callbackExecutor, callback));
    }

    /**
     * Goes to ModMessage.engineSendMessage, whose name differs from this method's. messageOption
     * is forwarded as given.
     */
    public void sendMessage(MessageBox message, SendMessageOption messageOption, SendMessageCallback callback) {
        ModMessage.engineSendMessage(nativeEngine.get(), message, messageOption, wrap(callbackExecutor, callback));
    }

    /**
     * Goes to engineSendMediaMessage. The wrapped SendMediaMessageCallback also carries the
     * onProgress method.
     */
    public void sendMediaMessage(MessageBox messageBox, SendMessageOption messageOption, SendMediaMessageCallback callback) {
        ModMessage.engineSendMediaMessage(nativeEngine.get(), messageBox, messageOption, wrap(callbackExecutor, callback));
    }

    /**
     * Cancel and pause, like cancelSendMediaMessage below, are keyed by the local message id and
     * report only a code.
     */
    public void cancelDownloadMediaMessage(long messageId, CodeCallback callback) {
        ModMessage.cancelDownloadMediaMessage(nativeEngine.get(), messageId, wrap(callbackExecutor, callback));
    }

    public void pauseDownloadMediaMessage(long messageId, CodeCallback callback) {
        ModMessage.pauseDownloadMediaMessage(nativeEngine.get(), messageId, wrap(callbackExecutor, callback));
    }

    public void cancelSendMediaMessage(long messageId, CodeCallback callback) {
        ModMessage.cancelSendMediaMessage(nativeEngine.get(), messageId, wrap(callbackExecutor, callback));
    }

    /**
     * Progress updates and the final media path both arrive on the wrapped
     * DownloadMediaMessageCallback.
     */
    public void downloadMediaMessage(long messageId, DownloadMediaMessageCallback callback) {
        ModMessage.downloadMediaMessage(nativeEngine.get(), messageId, wrap(callbackExecutor, callback));
    }

    /**
     * Sends an array of messages and returns a batch result object through the callback.
     */
    public void getBatchRemoteUltraGroupMessages(MessageBox[] messageBoxes, ValueCallback<BatchRemoteUltraGroupMessagesResult> callback) {
        ModUltraGroup.getBatchRemoteUltraGroupMessages(nativeEngine.get(), messageBoxes, wrap(callbackExecutor, callback));
    }

    /**
     * Synchronous and takes no listener. It only passes the handle to ModMessage and returns that
     * module's RSIMError.
     */
    public RSIMError setDefaultSightCompressCallbackListener() {
        return ModMessage.setDefaultSightCompressCallbackListener(nativeEngine.get());
    }

    /**
     * The message is identified by the uid string within targetId and channelId, and the new
     * content is passed as a plain string.
     */
    public void modifyUltraGroupMessage(String targetId, String channelId, String messageUId, String content, CodeCallback callback) {
        ModUltraGroup.modifyUltraGroupMessage(nativeEngine.get(), targetId, channelId, messageUId, content, wrap(callbackExecutor, callback));
    }

    /**
     * A request takes only the message uid. The response methods below differ by version: the
     * plain and V2 forms return messages through a ValueCallback, while V5 returns only a code.
     */
    public void sendReadReceiptRequest(String messageUid, CodeCallback callback) {
        ModMessage.sendReadReceiptRequest(nativeEngine.get(), messageUid, wrap(callbackExecutor, callback));
    }

    public void sendReadReceiptResponse(ConversationType conversationType, String targetId, String channelId, SendReadReceiptResponseMessageData[] messages, ValueCallback<List<MessageBox>> callback) {
        ModMessage.sendReadReceiptResponse(nativeEngine.get(), conversationType, targetId, channelId, messages, wrap(callbackExecutor, callback));
    }

    public void sendReadReceiptResponseV2(ConversationType conversationType, String targetId, String channelId, String[] uids, ValueCallback<List<MessageBox>> callback) {
        ModMessage.sendReadReceiptResponseV2(nativeEngine.get(), conversationType, targetId, channelId, uids, wrap(callbackExecutor, callback));
    }

    public void sendReadReceiptResponseV5(ConversationType conversationType, String targetId, String channelId, String[] uids, CodeCallback callback) {
        ModMessage.sendReadReceiptResponseV5(nativeEngine.get(), conversationType, targetId, channelId, uids, wrap(callbackExecutor, callback));
    }

    /**
     * Uses a timestamp instead of uids, and returns a single MessageBox through the callback.
     */
    public void sendReadReceiptMessage(ConversationType conversationType, String targetId, String channelId, long timestamp, ValueCallback<MessageBox> callback) {
        ModMessage.sendReadReceiptMessage(nativeEngine.get(), conversationType, targetId, channelId, timestamp, wrap(callbackExecutor, callback));
    }

    /**
     * The URL form delivers a String result in its callback. The uid form below reports only a
     * code.
     */
    public void requestSpeechToTextByUrl(String mediaUrl, int sampleRate, int audioDurationMillis, String preferLanguage, ValueCallback<String> callback) {
        ModMessage.requestSpeechToTextByUrl(nativeEngine.get(), mediaUrl, sampleRate, audioDurationMillis, preferLanguage, wrap(callbackExecutor, callback));
    }

    public void requestSpeechToTextByUid(String messageUid, CodeCallback callback) {
        ModMessage.requestSpeechToTextByUid(nativeEngine.get(), messageUid, wrap(callbackExecutor, callback));
    }

    /**
     * Only a CodeCallback is supplied here, so no stream chunk data comes back through this call.
     */
    public void requestStreamMessage(StreamMessageRequestParams params, CodeCallback callback) {
        ModMessage.requestStreamMessage(nativeEngine.get(), params, wrap(callbackExecutor, callback));
    }

    /**
     * The whole three-method RefreshReferenceMessageCallback is passed to wrap with the executor.
     */
    public void refreshReferenceMessage(RefreshReferenceMessageParams params, RefreshReferenceMessageCallback callback) {
        ModMessage.refreshReferenceMessage(nativeEngine.get(), params, wrap(callbackExecutor, callback));
    }

    /**
     * Replaces content by local message id. objectName, messageContent and pushContent are strings
     * forwarded unchanged.
     */
    public void setMessageContent(long messageId, String objectName, String messageContent, String pushContent, CodeCallback callback) {
        ModMessage.setMessageContent(nativeEngine.get(), messageId, objectName, messageContent, pushContent, wrap(callbackExecutor, callback));
    }

    /**
     * This method and the two setters after it address the message by local id and report only a
     * code.
     */
    public void setMessageReceivedStatus(long messageId, ReceivedStatus receivedStatus, CodeCallback callback) {
        ModMessage.setMessageReceivedStatus(nativeEngine.get(), messageId, receivedStatus, wrap(callbackExecutor, callback));
    }

    public void setMessageSentStatus(long messageId, SentStatus sentStatus, CodeCallback callback) {
        ModMessage.setMessageSentStatus(nativeEngine.get(), messageId, sentStatus, wrap(callbackExecutor, callback));
    }

    public void setSpeechToTextVisibleById(long messageId, boolean showSpeechToText, CodeCallback callback) {
        ModMessage.setSpeechToTextVisibleById(nativeEngine.get(), messageId, showSpeechToText, wrap(callbackExecutor, callback));
    }

    /**
     * Returns an online status entry list for the given user ids through the callback.
     */
    public void getSubscribeUsersOnlineStatus(String[] userIds, ValueCallback<List<SubscribeUserOnlineStatus>> callback) {
        ModSubscribe.getSubscribeUsersOnlineStatus(nativeEngine.get(), userIds, wrap(callbackExecutor, callback));
    }

    public void querySubscribeEvent(SubscribeEventRequest request, ValueCallback<List<SubscribeInfoEvent>> callback) {
        ModSubscribe.querySubscribeEvent(nativeEngine.get(), request, wrap(callbackExecutor, callback));
    }

    /**
     * Adds page and size to the plain query. Both are forwarded as given.
     */
    public void querySubscribeEventByPageSize(SubscribeEventRequest request, int page, int size, ValueCallback<List<SubscribeInfoEvent>> callback) {
        ModSubscribe.querySubscribeEventByPageSize(nativeEngine.get(), request, page, size, wrap(callbackExecutor, callback));
    }

    /**
     * Subscribe and unsubscribe report through ErrorDetailCallback carrying a string list, not a
     * plain code.
     */
    public void subscribeEvent(SubscribeEventRequest request, ErrorDetailCallback<List<String>> callback) {
        ModSubscribe.subscribeEvent(nativeEngine.get(), request, wrap(callbackExecutor, callback));
    }

    public void unsubscribeEvent(SubscribeEventRequest request, ErrorDetailCallback<List<String>> callback) {
        ModSubscribe.unsubscribeEvent(nativeEngine.get(), request, wrap(callbackExecutor, callback));
    }

    /**
     * Listener setters return the module's RSIMError synchronously. The listener itself is wrapped
     * with callbackExecutor for the events that come later.
     */
    public RSIMError setSubscribeChangedOnOtherDevicesListener(SubscribeChangedOnOtherDevicesListener listener) {
        return ModSubscribe.setSubscribeChangedOnOtherDevicesListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setSubscribeEventChangeListener(SubscribeEventChangeListener listener) {
        return ModSubscribe.setSubscribeEventChangeListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setSubscribeSyncCompletedListener(SubscribeSyncCompletedListener listener) {
        return ModSubscribe.setSubscribeSyncCompletedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Sends a typing status value for an ultra group channel and reports only a code.
     */
    public void sendUltraGroupTypingStatus(String targetId, String channelId, UltraGroupTypingStatus typingStatus, CodeCallback callback) {
        ModUltraGroup.sendUltraGroupTypingStatus(nativeEngine.get(), targetId, channelId, typingStatus, wrap(callbackExecutor, callback));
    }

    /**
     * Clears all unread state for the conversation. The BySendTime variant below narrows the clear
     * by a timestamp.
     */
    public void clearMessagesUnreadStatus(ConversationType conversationType, String targetId, String channelId, CodeCallback callback) {
        ModConversation.clearMessagesUnreadStatus(nativeEngine.get(), conversationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void clearMessagesUnreadStatusBySendTime(ConversationType conversationType, String targetId, String channelId, long timeStamp, CodeCallback callback) {
        ModConversation.clearMessagesUnreadStatusBySendTime(nativeEngine.get(), conversationType, targetId, channelId, timeStamp, wrap(callbackExecutor, callback));
    }

    /**
     * Counts messages across a channelIds array between two timestamps, returned as a Long.
     */
    public void getUltraGroupMessageCountByTimeRange(String targetId, String[] channelIds, long startTimestamp, long endTimestamp, ValueCallback<Long> callback) {
        ModUltraGroup.getUltraGroupMessageCountByTimeRange(nativeEngine.get(), targetId, channelIds, startTimestamp, endTimestamp, wrap(callbackExecutor, callback));
    }

    /**
     * Routed to ModUltraGroup even though it takes a general ConversationType. The Boolean result
     * is whatever that module reports.
     */
    public void clearLocalMessageByTimestamp(ConversationType conversationType, String targetId, String channelId, long timestamp, ValueCallback<Boolean> callback) {
        ModUltraGroup.clearLocalMessageByTimestamp(nativeEngine.get(), conversationType, targetId, channelId, timestamp, wrap(callbackExecutor, callback));
    }

    /**
     * Spans every channel of the target, using the timestamp as the cutoff given to the module.
     */
    public void deleteUltraGroupMessagesForAllChannel(String targetId, long timestamp, ValueCallback<Boolean> callback) {
        ModUltraGroup.deleteUltraGroupMessagesForAllChannel(nativeEngine.get(), targetId, timestamp, wrap(callbackExecutor, callback));
    }

    public void getConversationListForAllChannel(ConversationType conversationType, String targetId, ValueCallback<List<Conversation>> callback) {
        ModUltraGroup.getConversationListForAllChannel(nativeEngine.get(), conversationType, targetId, wrap(callbackExecutor, callback));
    }

    /**
     * The isAdmin flag is forwarded unchanged, and the callback returns a MessageBox.
     */
    public void recallUltraGroupMessage(MessageBox message, boolean isAdmin, ValueCallback<MessageBox> callback) {
        ModUltraGroup.recallUltraGroupMessage(nativeEngine.get(), message, isAdmin, wrap(callbackExecutor, callback));
    }

    /**
     * The unread counters in this group return a Long through ValueCallback. The ByMuteLevel
     * variants add a PushNotificationMuteLevel array as a filter.
     */
    public void getUltraGroupAllUnreadCount(ValueCallback<Long> callback) {
        ModUltraGroup.getUltraGroupAllUnreadCount(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void getUltraGroupAllUnreadMentionedCount(ValueCallback<Long> callback) {
        ModUltraGroup.getUltraGroupAllUnreadMentionedCount(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void getUltraGroupChannelList(String targetId, UltraGroupChannelType ultraGroupChannelType, ValueCallback<List<Conversation>> callback) {
        ModUltraGroup.getUltraGroupChannelList(nativeEngine.get(), targetId, ultraGroupChannelType, wrap(callbackExecutor, callback));
    }

    public void getUltraGroupConversationChannelDefaultNotificationLevel(String targetId, String channelId, ValueCallback<PushNotificationMuteLevel> callback) {
        ModUltraGroup.getUltraGroupConversationChannelDefaultNotificationLevel(nativeEngine.get(), targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void getUltraGroupConversationDefaultNotificationLevel(String targetId, ValueCallback<PushNotificationMuteLevel> callback) {
        ModUltraGroup.getUltraGroupConversationDefaultNotificationLevel(nativeEngine.get(), targetId, wrap(callbackExecutor, callback));
    }

    public void getUltraGroupConversationUnreadInfoList(String[] channelId, ValueCallback<List<ConversationUnreadInfo>> callback) {
        ModUltraGroup.getUltraGroupConversationUnreadInfoList(nativeEngine.get(), channelId, wrap(callbackExecutor, callback));
    }

    public void getUltraGroupUnreadCount(String targetId, ValueCallback<Long> callback) {
        ModUltraGroup.getUltraGroupUnreadCount(nativeEngine.get(), targetId, wrap(callbackExecutor, callback));
    }

    public void getUltraGroupUnreadCountByMuteLevel(String targetId, PushNotificationMuteLevel[] levels, ValueCallback<Long> callback) {
        ModUltraGroup.getUltraGroupUnreadCountByMuteLevel(nativeEngine.get(), targetId, levels, wrap(callbackExecutor, callback));
    }

    public void getUltraGroupUnreadMentionedCount(String targetId, ValueCallback<Long> callback) {
        ModUltraGroup.getUltraGroupUnreadMentionedCount(nativeEngine.get(), targetId, wrap(callbackExecutor, callback));
    }

    public void getUltraGroupUnreadMentionedCountByMuteLevel(String targetId, PushNotificationMuteLevel[] levels, ValueCallback<Long> callback) {
        ModUltraGroup.getUltraGroupUnreadMentionedCountByMuteLevel(nativeEngine.get(), targetId, levels, wrap(callbackExecutor, callback));
    }

    /**
     * Pages digests by timestamp and recordCount.
     */
    public void getUltraGroupUnreadMentionedDigests(String targetId, String channelId, long timestamp, int recordCount, ValueCallback<List<MessageDigestInfo>> callback) {
        ModUltraGroup.getUltraGroupUnreadMentionedDigests(nativeEngine.get(), targetId, channelId, timestamp, recordCount, wrap(callbackExecutor, callback));
    }

    /**
     * The channel-level setter takes both target and channel ids. The conversation-level setter
     * below takes only the target.
     */
    public void setUltraGroupConversationChannelDefaultNotificationLevel(String targetId, String channelId, PushNotificationMuteLevel level, CodeCallback callback) {
        ModUltraGroup.setUltraGroupConversationChannelDefaultNotificationLevel(nativeEngine.get(), targetId, channelId, level, wrap(callbackExecutor, callback));
    }

    public void setUltraGroupConversationDefaultNotificationLevel(String targetId, PushNotificationMuteLevel level, CodeCallback callback) {
        ModUltraGroup.setUltraGroupConversationDefaultNotificationLevel(nativeEngine.get(), targetId, level, wrap(callbackExecutor, callback));
    }

    /**
     * Tag operations name the tag by a string. Conversations are given as ConversationIdentifier
     * values or arrays.
     */
    public void addConversationsToTag(String tagName, ConversationIdentifier[] identifiers, CodeCallback callback) {
        ModTag.addConversationsToTag(nativeEngine.get(), tagName, identifiers, wrap(callbackExecutor, callback));
    }

    public void addTag(TagInfo tagInfo, CodeCallback callback) {
        ModTag.addTag(nativeEngine.get(), tagInfo, wrap(callbackExecutor, callback));
    }

    /**
     * deleteConversationsFromDB is forwarded unchanged and decides, inside ModTag, whether the
     * conversations are also deleted.
     */
    public void clearConversationsByTag(String tagName, boolean deleteConversationsFromDB, CodeCallback callback) {
        ModTag.clearConversationsByTag(nativeEngine.get(), tagName, deleteConversationsFromDB, wrap(callbackExecutor, callback));
    }

    public void clearMessagesUnreadStatusByTag(String tagName, CodeCallback callback) {
        ModTag.clearMessagesUnreadStatusByTag(nativeEngine.get(), tagName, wrap(callbackExecutor, callback));
    }

    /**
     * Pages the conversations of a tag by timestamp and pageSize.
     */
    public void getConversationsFromTagByPage(String tagName, long timestamp, int pageSize, ValueCallback<List<Conversation>> callback) {
        ModTag.getConversationsFromTagByPage(nativeEngine.get(), tagName, timestamp, pageSize, wrap(callbackExecutor, callback));
    }

    public void getConversationTopStatusInTag(ConversationIdentifier conversation, String tagName, ValueCallback<Boolean> callback) {
        ModTag.getConversationTopStatusInTag(nativeEngine.get(), conversation, tagName, wrap(callbackExecutor, callback));
    }

    public void getTags(ValueCallback<List<TagInfo>> callback) {
        ModTag.getTags(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void getTagsFromConversation(ConversationIdentifier conversation, ValueCallback<List<ConversationTagInfo>> callback) {
        ModTag.getTagsFromConversation(nativeEngine.get(), conversation, wrap(callbackExecutor, callback));
    }

    /**
     * includeMuted decides whether muted conversations count toward the Long result.
     */
    public void getUnreadCountByTag(String tagName, boolean includeMuted, ValueCallback<Long> callback) {
        ModTag.getUnreadCountByTag(nativeEngine.get(), tagName, includeMuted, wrap(callbackExecutor, callback));
    }

    /**
     * Pages untagged conversations, with a topPriority flag forwarded to the module.
     */
    public void getUntaggedConversationListByPage(long timestamp, int pageSize, boolean topPriority, ValueCallback<List<Conversation>> callback) {
        ModTag.getUntaggedConversationListByPage(nativeEngine.get(), timestamp, pageSize, topPriority, wrap(callbackExecutor, callback));
    }

    public void removeConversationsFromTag(String tagName, ConversationIdentifier[] identifiers, CodeCallback callback) {
        ModTag.removeConversationsFromTag(nativeEngine.get(), tagName, identifiers, wrap(callbackExecutor, callback));
    }

    public void removeTag(String tagName, CodeCallback callback) {
        ModTag.removeTag(nativeEngine.get(), tagName, wrap(callbackExecutor, callback));
    }

    public void removeTagsFromConversation(ConversationIdentifier conversation, String[] tagNames, CodeCallback callback) {
        ModTag.removeTagsFromConversation(nativeEngine.get(), conversation, tagNames, wrap(callbackExecutor, callback));
    }

    public void setConversationToTopInTag(String tagName, ConversationIdentifier conversation, boolean isTop, CodeCallback callback) {
        ModTag.setConversationToTopInTag(nativeEngine.get(), tagName, conversation, isTop, wrap(callbackExecutor, callback));
    }

    public void updateTag(TagInfo tagInfo, CodeCallback callback) {
        ModTag.updateTag(nativeEngine.get(), tagInfo, wrap(callbackExecutor, callback));
    }

    /**
     * Creates local conversations for an array of identifiers and reports only a code.
     */
    public void createLocalConversation(ConversationIdentifier[] identifiers, CodeCallback callback) {
        ModConversation.createLocalConversation(nativeEngine.get(), identifiers, wrap(callbackExecutor, callback));
    }

    public void getAllRobots(ValueCallback<List<RobotInfo>> callback) {
        ModConversation.getAllRobots(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void getRobotById(String robotId, ValueCallback<RobotInfo> callback) {
        ModConversation.getRobotById(nativeEngine.get(), robotId, wrap(callbackExecutor, callback));
    }

    /**
     * removeRemoteConversations, removeConversations and removeLocalConversations all take an
     * identifier array, but each calls its own ModConversation method.
     */
    public void removeRemoteConversations(ConversationIdentifier[] identifiers, CodeCallback callback) {
        ModConversation.removeRemoteConversations(nativeEngine.get(), identifiers, wrap(callbackExecutor, callback));
    }

    public void removeConversations(ConversationIdentifier[] identifiers, CodeCallback callback) {
        ModConversation.removeConversations(nativeEngine.get(), identifiers, wrap(callbackExecutor, callback));
    }

    /**
     * The remote and local clean methods share parameters and differ only in the module method
     * they call. recordTime is the cutoff given to that module.
     */
    public void cleanRemoteHistoryMessages(ConversationType conversationType, String targetId, String channelId, long recordTime, CodeCallback callback) {
        ModMessage.cleanRemoteHistoryMessages(nativeEngine.get(), conversationType, targetId, channelId, recordTime, wrap(callbackExecutor, callback));
    }

    public void cleanLocalHistoryMessages(ConversationType conversationType, String targetId, String channelId, long recordTime, CodeCallback callback) {
        ModMessage.cleanLocalHistoryMessages(nativeEngine.get(), conversationType, targetId, channelId, recordTime, wrap(callbackExecutor, callback));
    }

    /**
     * Pairs an identifier filter array with a mute level array, and returns a Long.
     */
    public void getUnreadCountByLevels(ConversationIdentifierFilterParameter[] conversationIdentifierFilterParameters, PushNotificationMuteLevel[] pushNotificationMuteLevels, ValueCallback<Long> callback) {
        ModConversation.getUnreadCountByLevels(nativeEngine.get(), conversationIdentifierFilterParameters, pushNotificationMuteLevels, wrap(callbackExecutor, callback));
    }

    /**
     * containsMutedConversation decides whether muted conversations are counted.
     */
    public void getUnreadCountByConversationTypes(ConversationType[] conversationTypes, boolean containsMutedConversation, ValueCallback<Long> callback) {
        ModConversation.getUnreadCountByConversationTypes(nativeEngine.get(), conversationTypes, containsMutedConversation, wrap(callbackExecutor, callback));
    }

    public void getUnreadCountByConversations(ConversationIdentifier[] conversationIdentifiers, ValueCallback<Long> callback) {
        ModConversation.getUnreadCountByConversations(nativeEngine.get(), conversationIdentifiers, wrap(callbackExecutor, callback));
    }

    public void getUnreadCount(ConversationType conversationType, String targetId, String channelId, ValueCallback<Long> callback) {
        ModConversation.getUnreadCount(nativeEngine.get(), conversationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void getTotalUnreadCount(ValueCallback<Long> callback) {
        ModConversation.getTotalUnreadCount(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void getLocalUnreadConversation(ConversationType[] conversationTypes, boolean containsMutedConversation, ValueCallback<List<Conversation>> callback) {
        ModConversation.getLocalUnreadConversation(nativeEngine.get(), conversationTypes, containsMutedConversation, wrap(callbackExecutor, callback));
    }

    public void getLocalConversationListWithOption(GetConversationListOption option, ValueCallback<List<Conversation>> callback) {
        ModConversation.getLocalConversationListWithOption(nativeEngine.get(), option, wrap(callbackExecutor, callback));
    }

    public void getLocalUnreadMentionMeConversationList(GetLocalUnreadMentionMeConversationListParams params, ValueCallback<ConversationListResult> callback) {
        ModConversation.getLocalUnreadMentionMeConversationList(nativeEngine.get(), params, wrap(callbackExecutor, callback));
    }

    /**
     * This method and the two page methods after it take a boolean order rather than the Order
     * enum used by the message queries.
     */
    public void getConversationsIncludingRobots(ConversationType[] conversationTypes, long recordTime, int count, boolean order, ValueCallback<List<Conversation>> callback) {
        ModConversation.getConversationsIncludingRobots(nativeEngine.get(), conversationTypes, recordTime, count, order, wrap(callbackExecutor, callback));
    }

    public void getLocalPinConversationsByPage(ConversationType[] conversationTypes, long recordTime, int count, boolean order, ValueCallback<List<Conversation>> callback) {
        ModConversation.getLocalPinConversationsByPage(nativeEngine.get(), conversationTypes, recordTime, count, order, wrap(callbackExecutor, callback));
    }

    public void getLocalMutedConversationsByPage(ConversationType[] conversationTypes, long recordTime, int count, PushNotificationMuteLevel[] pushNotificationMuteLevels, boolean order, ValueCallback<List<Conversation>> callback) {
        ModConversation.getLocalMutedConversationsByPage(nativeEngine.get(), conversationTypes, recordTime, count, pushNotificationMuteLevels, order, wrap(callbackExecutor, callback));
    }

    /**
     * The only conversation page method here without an order argument.
     */
    public void getLocalConversationListByPage(ConversationType[] conversationTypes, long recordTime, int count, ValueCallback<List<Conversation>> callback) {
        ModConversation.getLocalConversationListByPage(nativeEngine.get(), conversationTypes, recordTime, count, wrap(callbackExecutor, callback));
    }

    public void getLocalConversationList(ConversationType[] conversationTypes, long recordTime, int count, boolean order, ValueCallback<List<Conversation>> callback) {
        ModConversation.getLocalConversationList(nativeEngine.get(), conversationTypes, recordTime, count, order, wrap(callbackExecutor, callback));
    }

    public void getLocalConversation(ConversationType conversationType, String targetId, String channelId, ValueCallback<Conversation> callback) {
        ModConversation.getLocalConversation(nativeEngine.get(), conversationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void getLocalConversationPinStatus(ConversationType conversationType, String targetId, String channelId, ValueCallback<Boolean> callback) {
        ModConversation.getLocalConversationPinStatus(nativeEngine.get(), conversationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void getLocalConversationMuteLevel(ConversationType conversationType, String targetId, String channelId, ValueCallback<PushNotificationMuteLevel> callback) {
        ModConversation.getLocalConversationMuteLevel(nativeEngine.get(), conversationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void getConversationTypeMuteLevel(ConversationType conversationType, ValueCallback<PushNotificationMuteLevel> callback) {
        ModConversation.getConversationTypeMuteLevel(nativeEngine.get(), conversationType, wrap(callbackExecutor, callback));
    }

    /**
     * Triggers a remote sync with only a code result. Progress can be observed through
     * setConversationSyncListener.
     */
    public void syncRemoteConversations(CodeCallback callback) {
        ModConversation.syncRemoteConversations(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    /**
     * This method and the two after it share the same conversation key plus a timestamp, and each
     * calls a different ModConversation method.
     */
    public void syncConversationReadStatus(ConversationType conversationType, String targetId, String channelId, long timestamp, CodeCallback callback) {
        ModConversation.syncConversationReadStatus(nativeEngine.get(), conversationType, targetId, channelId, timestamp, wrap(callbackExecutor, callback));
    }

    public void setReadTimestamp(ConversationType conversationType, String targetId, String channelId, long timestamp, CodeCallback callback) {
        ModConversation.setReadTimestamp(nativeEngine.get(), conversationType, targetId, channelId, timestamp, wrap(callbackExecutor, callback));
    }

    public void updateConversationOperateTime(ConversationType conversationType, String targetId, String channelId, long timestamp, CodeCallback callback) {
        ModConversation.updateConversationOperateTime(nativeEngine.get(), conversationType, targetId, channelId, timestamp, wrap(callbackExecutor, callback));
    }

    /**
     * The friend request list queries take a PagingQueryOption together with type and status
     * filter arrays.
     */
    public void getLocalFriendRequestList(PagingQueryOption pagingQueryOption, FriendApplicationType[] types, FriendApplicationStatus[] statuses, ValueCallback<FriendRequestListResult> callback) {
        ModFriend.getLocalFriendRequestList(nativeEngine.get(), pagingQueryOption, types, statuses, wrap(callbackExecutor, callback));
    }

    public void getLocalFriends(QueryFriendsDirectionType directionType, Order order, ValueCallback<List<FriendInfo>> callback) {
        ModFriend.getLocalFriends(nativeEngine.get(), directionType, order, wrap(callbackExecutor, callback));
    }

    public void getFriendAddPermission(ValueCallback<FriendAddPermission> callback) {
        ModFriend.getFriendAddPermission(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void setFriendAddPermission(FriendAddPermission permission, CodeCallback callback) {
        ModFriend.setFriendAddPermission(nativeEngine.get(), permission, wrap(callbackExecutor, callback));
    }

    /**
     * Returns an Integer through the callback, not just an error code.
     */
    public void addFriend(String userId, DirectionType direction, String message, ValueCallback<Integer> callback) {
        ModFriend.addFriend(nativeEngine.get(), userId, direction, message, wrap(callbackExecutor, callback));
    }

    public void acceptFriendApplication(String userId, CodeCallback callback) {
        ModFriend.acceptFriendApplication(nativeEngine.get(), userId, wrap(callbackExecutor, callback));
    }

    public void checkFriends(String[] userIds, DirectionType direction, ValueCallback<List<FriendRelationInfo>> callback) {
        ModFriend.checkFriends(nativeEngine.get(), userIds, direction, wrap(callbackExecutor, callback));
    }

    public void deleteFriends(String[] userIds, DirectionType direction, CodeCallback callback) {
        ModFriend.deleteFriends(nativeEngine.get(), userIds, direction, wrap(callbackExecutor, callback));
    }

    public void getFriendApplications(PagingQueryOption pagingQueryOption, FriendApplicationType[] types, FriendApplicationStatus[] statuses, ValueCallback<FriendRequestListResult> callback) {
        ModFriend.getFriendApplications(nativeEngine.get(), pagingQueryOption, types, statuses, wrap(callbackExecutor, callback));
    }

    public void getFriendRequestList(PagingQueryOption pagingQueryOption, FriendApplicationType[] types, FriendApplicationStatus[] statuses, ValueCallback<FriendRequestListResult> callback) {
        ModFriend.getFriendRequestList(nativeEngine.get(), pagingQueryOption, types, statuses, wrap(callbackExecutor, callback));
    }

    public void getFriends(QueryFriendsDirectionType queryFriendsDirectionType, Order order, ValueCallback<List<FriendInfo>> callback) {
        ModFriend.getFriends(nativeEngine.get(), queryFriendsDirectionType, order, wrap(callbackExecutor, callback));
    }

    public void getFriendsInfo(String[] userIds, ValueCallback<List<FriendInfo>> callback) {
        ModFriend.getFriendsInfo(nativeEngine.get(), userIds, wrap(callbackExecutor, callback));
    }

    /**
     * Takes an isAgree flag; acceptFriendApplication and refuseFriendApplication are separate
     * single-purpose methods.
     */
    public void handleFriendRequest(boolean isAgree, String userId, CodeCallback callback) {
        ModFriend.handleFriendRequest(nativeEngine.get(), isAgree, userId, wrap(callbackExecutor, callback));
    }

    public void refuseFriendApplication(String userId, CodeCallback callback) {
        ModFriend.refuseFriendApplication(nativeEngine.get(), userId, wrap(callbackExecutor, callback));
    }

    public void searchFriendsInfo(String query, ValueCallback<List<FriendInfo>> callback) {
        ModFriend.searchFriendsInfo(nativeEngine.get(), query, wrap(callbackExecutor, callback));
    }

    /**
     * extra is a CommonKvInfo array, and the result is an ErrorDetailCallback carrying a string
     * list.
     */
    public void setFriendInfo(String userId, String alias, CommonKvInfo[] extra, ErrorDetailCallback<List<String>> callback) {
        ModFriend.setFriendInfo(nativeEngine.get(), userId, alias, extra, wrap(callbackExecutor, callback));
    }

    /**
     * Uses CreateGroupCallback, so the caller receives an Integer code and a key list as well as
     * the error.
     */
    public void createGroup(String groupName, GroupOperationInfo groupOperationInfo, String[] userIds, CreateGroupCallback callback) {
        ModGroup.createGroup(nativeEngine.get(), groupName, groupOperationInfo, userIds, wrap(callbackExecutor, callback));
    }

    public void disbandGroup(String targetId, CodeCallback callback) {
        ModGroup.disbandGroup(nativeEngine.get(), targetId, wrap(callbackExecutor, callback));
    }

    /**
     * Blacklist calls go to ModBlacklist and take a single user id.
     */
    public void addToBlackList(String userId, CodeCallback callback) {
        ModBlacklist.addToBlackList(nativeEngine.get(), userId, wrap(callbackExecutor, callback));
    }

    public void removeFromBlackList(String userId, CodeCallback callback) {
        ModBlacklist.removeFromBlackList(nativeEngine.get(), userId, wrap(callbackExecutor, callback));
    }

    public void getBlackList(ValueCallback<List<String>> callback) {
        ModBlacklist.getBlackList(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void getBlackListStatus(String userId, ValueCallback<BlacklistStatus> callback) {
        ModBlacklist.getBlackListStatus(nativeEngine.get(), userId, wrap(callbackExecutor, callback));
    }

    /**
     * Checks several user ids against one group and returns a string list.
     */
    public void checkUserIdInGroup(String targetId, String[] userIds, ValueCallback<List<String>> callback) {
        ModGroup.checkUserIdInGroup(nativeEngine.get(), targetId, userIds, wrap(callbackExecutor, callback));
    }

    public void getGroupFavoriteMembers(String targetId, ValueCallback<List<GroupFavoriteMemberInfo>> callback) {
        ModGroup.getGroupFavoriteMembers(nativeEngine.get(), targetId, wrap(callbackExecutor, callback));
    }

    public void getGroupMembersByIds(String targetId, String[] userIds, ValueCallback<List<GroupMemberInfo>> callback) {
        ModGroup.getGroupMembersByIds(nativeEngine.get(), targetId, userIds, wrap(callbackExecutor, callback));
    }

    /**
     * Full form. The overload below fills in Order.Descending and calls this one, so both reach
     * ModGroup through the same line.
     */
    public void getGroupMembersByRole(String targetId, GroupMemberRole[] roles, String startUserId, int count, Order order, FilterRobotType filterRobotType, ValueCallback<GroupMemberInfoListResult> callback) {
        ModGroup.getGroupMembersByRole(nativeEngine.get(), targetId, roles, startUserId, count, order, filterRobotType, wrap(callbackExecutor, callback));
    }

    /**
     * Defaults order to Order.Descending, so a caller that omits order gets descending results.
     */
    public void getGroupMembersByRole(String targetId, GroupMemberRole[] roles, String startUserId, int count, FilterRobotType filterRobotType, ValueCallback<GroupMemberInfoListResult> callback) {
        getGroupMembersByRole(targetId, roles, startUserId, count, Order.Descending, filterRobotType, callback);
    }

    public void getGroupMuteMembers(String targetId, String userId, int count, Order order, ValueCallback<List<GroupMemberInfo>> callback) {
        ModGroup.getGroupMuteMembers(nativeEngine.get(), targetId, userId, count, order, wrap(callbackExecutor, callback));
    }

    /**
     * Defaults order to Order.Descending and delegates to the full overload above.
     */
    public void getGroupMuteMembers(String targetId, String userId, int count, ValueCallback<List<GroupMemberInfo>> callback) {
        getGroupMuteMembers(targetId, userId, count, Order.Descending, callback);
    }

    public void getGroupMuteWhitelist(String targetId, ValueCallback<List<GroupMemberInfo>> callback) {
        ModGroup.getGroupMuteWhitelist(nativeEngine.get(), targetId, wrap(callbackExecutor, callback));
    }

    /**
     * startRequestTimestamp is a String, not a long. Direction and status filters are arrays.
     */
    public void getGroupRequestList(GroupRequestDirection[] directions, GroupRequestStatus[] status, String startRequestTimestamp, int count, Order order, ValueCallback<GroupRequestListResult> callback) {
        ModGroup.getGroupRequestList(nativeEngine.get(), directions, status, startRequestTimestamp, count, order, wrap(callbackExecutor, callback));
    }

    /**
     * Defaults order to Order.Descending and delegates to the full overload above.
     */
    public void getGroupRequestList(GroupRequestDirection[] directions, GroupRequestStatus[] status, String startRequestTimestamp, int count, ValueCallback<GroupRequestListResult> callback) {
        getGroupRequestList(directions, status, startRequestTimestamp, count, Order.Descending, callback);
    }

    public void getGroupsInfoByIds(String[] targetIds, ValueCallback<List<GroupInfo>> callback) {
        ModGroup.getGroupsInfoByIds(nativeEngine.get(), targetIds, wrap(callbackExecutor, callback));
    }

    public void getJoinedGroupByIds(String[] targetIds, ValueCallback<List<GroupInfo>> callback) {
        ModGroup.getJoinedGroupByIds(nativeEngine.get(), targetIds, wrap(callbackExecutor, callback));
    }

    /**
     * Unlike getJoinedGroupInfoByName, this method has no overload that defaults the order.
     */
    public void getJoinedGroupByName(String groupName, String startId, int count, Order order, ValueCallback<GroupInfoListResult> callback) {
        ModGroup.getJoinedGroupByName(nativeEngine.get(), groupName, startId, count, order, wrap(callbackExecutor, callback));
    }

    public void getJoinedGroupByRoles(GroupMemberRole[] roles, String startId, int count, Order order, ValueCallback<GroupInfoListResult> callback) {
        ModGroup.getJoinedGroupByRoles(nativeEngine.get(), roles, startId, count, order, wrap(callbackExecutor, callback));
    }

    public void getJoinedGroupInfoByIds(String[] targetIds, ValueCallback<List<GroupInfo>> callback) {
        ModGroup.getJoinedGroupInfoByIds(nativeEngine.get(), targetIds, wrap(callbackExecutor, callback));
    }

    public void getJoinedGroupInfoByName(String groupName, String startId, int count, Order order, ValueCallback<GroupInfoListResult> callback) {
        ModGroup.getJoinedGroupInfoByName(nativeEngine.get(), groupName, startId, count, order, wrap(callbackExecutor, callback));
    }

    /**
     * Defaults order to Order.Descending and delegates to the full overload above.
     */
    public void getJoinedGroupInfoByName(String groupName, String startId, int count, ValueCallback<GroupInfoListResult> callback) {
        getJoinedGroupInfoByName(groupName, startId, count, Order.Descending, callback);
    }

    public void getJoinedGroupInfoByRoles(GroupMemberRole[] roles, String startId, int count, Order order, ValueCallback<GroupInfoListResult> callback) {
        ModGroup.getJoinedGroupInfoByRoles(nativeEngine.get(), roles, startId, count, order, wrap(callbackExecutor, callback));
    }

    /**
     * Defaults order to Order.Descending and delegates to the full overload above.
     */
    public void getJoinedGroupInfoByRoles(GroupMemberRole[] roles, String startId, int count, ValueCallback<GroupInfoListResult> callback) {
        getJoinedGroupInfoByRoles(roles, startId, count, Order.Descending, callback);
    }

    /**
     * Both the isAgree and needNotify flags are forwarded, and the result is an Integer.
     */
    public void handleGroupInvite(String inviteeId, String inviterId, String targetId, String message, boolean isAgree, boolean needNotify, ValueCallback<Integer> callback) {
        ModGroup.handleGroupInvite(nativeEngine.get(), inviteeId, inviterId, targetId, message, isAgree, needNotify, wrap(callbackExecutor, callback));
    }

    public void inviteUsersToGroup(String targetId, String[] userIds, ValueCallback<Integer> callback) {
        ModGroup.inviteUsersToGroup(nativeEngine.get(), targetId, userIds, wrap(callbackExecutor, callback));
    }

    public void joinGroup(String groupUrl, ValueCallback<Integer> callback) {
        ModGroup.joinGroup(nativeEngine.get(), groupUrl, wrap(callbackExecutor, callback));
    }

    /**
     * Kick, quit and transfer all take a GroupQuitConfig, which is forwarded unchanged.
     */
    public void kickGroupMembers(String targetId, String[] userIds, GroupQuitConfig option, CodeCallback callback) {
        ModGroup.kickGroupMembers(nativeEngine.get(), targetId, userIds, option, wrap(callbackExecutor, callback));
    }

    public void quitGroup(String targetId, GroupQuitConfig option, CodeCallback callback) {
        ModGroup.quitGroup(nativeEngine.get(), targetId, option, wrap(callbackExecutor, callback));
    }

    public void searchGroupMembers(String targetId, String keyword, String startUserId, int count, Order order, ValueCallback<GroupMemberInfoListResult> callback) {
        ModGroup.searchGroupMembers(nativeEngine.get(), targetId, keyword, startUserId, count, order, wrap(callbackExecutor, callback));
    }

    /**
     * Defaults order to Order.Descending and delegates to the full overload above.
     */
    public void searchGroupMembers(String targetId, String keyword, String startUserId, int count, ValueCallback<GroupMemberInfoListResult> callback) {
        searchGroupMembers(targetId, keyword, startUserId, count, Order.Descending, callback);
    }

    /**
     * quitSelf decides, inside ModGroup, whether the caller also leaves after the transfer.
     */
    public void transferGroup(String targetId, String userId, boolean quitSelf, GroupQuitConfig option, CodeCallback callback) {
        ModGroup.transferGroup(nativeEngine.get(), targetId, userId, quitSelf, option, wrap(callbackExecutor, callback));
    }

    public void updateGroupFavoriteMembers(String targetId, String[] userIds, UserOperationType operationType, CodeCallback callback) {
        ModGroup.updateGroupFavoriteMembers(nativeEngine.get(), targetId, userIds, operationType, wrap(callbackExecutor, callback));
    }

    public void updateGroupInfo(String targetId, GroupOperationInfo groupInfo, ErrorDetailCallback<List<String>> callback) {
        ModGroup.updateGroupInfo(nativeEngine.get(), targetId, groupInfo, wrap(callbackExecutor, callback));
    }

    public void updateGroupManager(String targetId, String[] userIds, UserOperationType operationType, CodeCallback callback) {
        ModGroup.updateGroupManager(nativeEngine.get(), targetId, userIds, operationType, wrap(callbackExecutor, callback));
    }

    public void updateGroupMemberInfo(String targetId, String userId, String extra, String remark, ErrorDetailCallback<List<String>> callback) {
        ModGroup.updateGroupMemberInfo(nativeEngine.get(), targetId, userId, extra, remark, wrap(callbackExecutor, callback));
    }

    /**
     * The mute type and an int time are forwarded with the user id array.
     */
    public void updateGroupMuteMembers(String targetId, GroupMemberMuteType groupMemberMuteType, int time, String[] userIds, CodeCallback callback) {
        ModGroup.updateGroupMuteMembers(nativeEngine.get(), targetId, groupMemberMuteType, time, userIds, wrap(callbackExecutor, callback));
    }

    public void updateGroupMuteWhitelist(String targetId, String[] userIds, UserOperationType operationType, CodeCallback callback) {
        ModGroup.updateGroupMuteWhitelist(nativeEngine.get(), targetId, userIds, operationType, wrap(callbackExecutor, callback));
    }

    public void updateGroupRemark(String targetId, String remark, CodeCallback callback) {
        ModGroup.updateGroupRemark(nativeEngine.get(), targetId, remark, wrap(callbackExecutor, callback));
    }

    /**
     * The group listener setters return an RSIMError at once and wrap the listener for the events
     * that arrive later.
     */
    public RSIMError setOnGroupOperationChangedListener(OnGroupOperationChangedListener listener) {
        return ModGroup.setOnGroupOperationChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setOnGroupInfoChangedListener(OnGroupInfoChangedListener listener) {
        return ModGroup.setOnGroupInfoChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setOnGroupMemberInfoChangedListener(OnGroupMemberInfoChangedListener listener) {
        return ModGroup.setOnGroupMemberInfoChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setOnGroupRequestChangedListener(OnGroupRequestChangedListener listener) {
        return ModGroup.setOnGroupRequestChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setOnGroupRemarkChangedListener(OnGroupRemarkChangedListener listener) {
        return ModGroup.setOnGroupRemarkChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setOnGroupFavoriteMemberChangedListener(OnGroupFavoriteMemberChangedListener listener) {
        return ModGroup.setOnGroupFavoriteMemberChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setOnGroupMuteWhitelistChangedListener(OnGroupMuteWhitelistChangedListener listener) {
        return ModGroup.setOnGroupMuteWhitelistChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Filters devices by an online status array, and pages by timestamp and count.
     */
    public void getDevicesInfo(DeviceOnlineStatus[] statuses, long timestamp, int count, ValueCallback<List<DeviceInfo>> callback) {
        ModDevice.getDevicesInfo(nativeEngine.get(), statuses, timestamp, count, wrap(callbackExecutor, callback));
    }

    /**
     * Removes devices by a RemoveDeviceType, with platform and device id arrays.
     */
    public void removeDevices(RemoveDeviceType type, Platform[] platforms, String[] deviceIds, CodeCallback callback) {
        ModDevice.removeDevices(nativeEngine.get(), type, platforms, deviceIds, wrap(callbackExecutor, callback));
    }

    /**
     * Synchronous: sets the log level filter and returns the module's RSIMError.
     */
    public RSIMError setLogFilter(LogLevel level) {
        return ModEngine.setLogFilter(nativeEngine.get(), level);
    }

    /**
     * The listener is handed over without wrap, the only listener setter in this class that skips
     * callbackExecutor.
     */
    public RSIMError setLogListener(LogListener log) {
        return ModEngine.setLogListener(nativeEngine.get(), log);
    }

    /**
     * This setter and the many after it follow one pattern: wrap the listener with
     * callbackExecutor, pass it to the module, and return that module's RSIMError.
     */
    public RSIMError setDatabaseStatusListener(DatabaseStatusListener listener) {
        return ModEngine.setDatabaseStatusListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setConnectionStatusListener(ConnectionStatusListener listener) {
        return ModConnection.setConnectionStatusListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setMessageReceivedListener(MessageReceivedListener listener) {
        return ModMessage.setMessageReceivedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setExpireMessageDeletedListener(ExpireMessageDeletedListener listener) {
        return ModMessage.setExpireMessageDeletedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setOfflineMessageSyncCompletedListener(OfflineMessageSyncCompletedListener listener) {
        return ModMessage.setOfflineMessageSyncCompletedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setMessageBlockedListener(MessageBlockedListener listener) {
        return ModMessage.setMessageBlockedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setMessageRecalledListener(MessageRecalledListener listener) {
        return ModMessage.setMessageRecalledListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setMessageModifiedListener(MessageModifiedListener listener) {
        return ModMessage.setMessageModifiedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setMessageExpansionUpdateListener(MessageExpansionUpdateListener listener) {
        return ModMessage.setMessageExpansionUpdateListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setMessageExpansionRemoveListener(MessageExpansionRemoveListener listener) {
        return ModMessage.setMessageExpansionRemoveListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setReadReceiptV5Listener(ReadReceiptV5Listener listener) {
        return ModMessage.setReadReceiptV5Listener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setSpeechToTextListener(SpeechToTextListener listener) {
        return ModMessage.setSpeechToTextListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setStreamMessageRequestEventListener(StreamMessageRequestEventListener listener) {
        return ModMessage.setStreamMessageRequestEventListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setTypingStatusListener(TypingStatusListener listener) {
        return ModConversation.setTypingStatusListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Not a listener setter, despite sitting among them: it changes an int interval and reports
     * only a code.
     */
    public void setTypingStatusInterval(int typingStatusInterval, CodeCallback callback) {
        ModConversation.setTypingStatusInterval(nativeEngine.get(), typingStatusInterval, wrap(callbackExecutor, callback));
    }

    public RSIMError setRobotSyncListener(RobotSyncListener listener) {
        return ModConversation.setRobotSyncListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setConversationStatusListener(ConversationStatusListener listener) {
        return ModConversation.setConversationStatusListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setConversationStatusSyncListener(ConversationStatusSyncListener listener) {
        return ModConversation.setConversationStatusSyncListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setConversationSyncListener(ConversationSyncListener listener) {
        return ModConversation.setConversationSyncListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setSyncConversationReadStatusListener(SyncConversationReadStatusListener listener) {
        return ModConversation.setSyncConversationReadStatusListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setTagListener(TagListener listener) {
        return ModTag.setTagListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setConversationTagListener(ConversationTagListener listener) {
        return ModTag.setConversationTagListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setUltraGroupConversationListener(UltraGroupConversationListener listener) {
        return ModUltraGroup.setUltraGroupConversationListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setUltraGroupChannelTypeDidChangedListener(UltraGroupChannelTypeDidChangedListener listener) {
        return ModUltraGroup.setUltraGroupChannelTypeDidChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setUltraGroupChannelDidDisbandedListener(UltraGroupChannelDidDisbandedListener listener) {
        return ModUltraGroup.setUltraGroupChannelDidDisbandedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setUltraGroupChannelUserDidKickedListener(UltraGroupChannelUserDidKickedListener listener) {
        return ModUltraGroup.setUltraGroupChannelUserDidKickedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setUltraGroupMessageRecalledListener(UltraGroupMessageRecalledListener listener) {
        return ModUltraGroup.setUltraGroupMessageRecalledListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setUltraGroupMessageExpansionUpdatedListener(UltraGroupMessageExpansionUpdatedListener listener) {
        return ModUltraGroup.setUltraGroupMessageExpansionUpdatedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setUltraGroupMessageModifiedListener(UltraGroupMessageModifiedListener listener) {
        return ModUltraGroup.setUltraGroupMessageModifiedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setFriendAddListener(FriendAddListener listener) {
        return ModFriend.setFriendAddListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setFriendDeleteListener(FriendDeleteListener listener) {
        return ModFriend.setFriendDeleteListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setFriendClearListener(FriendClearListener listener) {
        return ModFriend.setFriendClearListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setFriendRequestStatusChangedListener(FriendRequestStatusChangedListener listener) {
        return ModFriend.setFriendRequestStatusChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setFriendInfoChangedListener(FriendInfoChangedListener listener) {
        return ModFriend.setFriendInfoChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Updates the receipt status up to a timestamp and reports only a code.
     */
    public void updateMessageReceiptStatus(ConversationType conversationType, String targetId, String channelId, long timestamp, CodeCallback callback) {
        ModMessage.updateMessageReceiptStatus(nativeEngine.get(), conversationType, targetId, channelId, timestamp, wrap(callbackExecutor, callback));
    }

    public void getReadReceiptV2Readers(ConversationType conversationType, String targetId, String channelId, String uid, ValueCallback<ReadReceiptV2ReadersResult> callback) {
        ModMessage.getReadReceiptV2Readers(nativeEngine.get(), conversationType, targetId, channelId, uid, wrap(callbackExecutor, callback));
    }

    public void getMessageReadReceiptInfoV5(ConversationType conversationType, String targetId, String channelId, String[] uids, ValueCallback<List<ReadReceiptInfoV5>> callback) {
        ModMessage.getMessageReadReceiptInfoV5(nativeEngine.get(), conversationType, targetId, channelId, uids, wrap(callbackExecutor, callback));
    }

    /**
     * This method and getMessageReadReceiptInfoByIdentifiersV5 take the same argument but call
     * different ModMessage methods.
     */
    public void getMessageReadReceiptInfoByIdentifierV5(MessageIdentifier[] identifiers, ValueCallback<List<ReadReceiptInfoV5>> callback) {
        ModMessage.getMessageReadReceiptInfoByIdentifierV5(nativeEngine.get(), identifiers, wrap(callbackExecutor, callback));
    }

    public void getMessageReadReceiptInfoByIdentifiersV5(MessageIdentifier[] identifiers, ValueCallback<List<ReadReceiptInfoV5>> callback) {
        ModMessage.getMessageReadReceiptInfoByIdentifiersV5(nativeEngine.get(), identifiers, wrap(callbackExecutor, callback));
    }

    public void getMessageReadReceiptUsersV5(ConversationType conversationType, String targetId, String channelId, String uid, ValueCallback<ReadReceiptUsersResultV5> callback) {
        ModMessage.getMessageReadReceiptUsersV5(nativeEngine.get(), conversationType, targetId, channelId, uid, wrap(callbackExecutor, callback));
    }

    /**
     * Pages readers with a start user id and count, a read status filter and an Order.
     */
    public void getMessageReadReceiptUsersByPageV5(ConversationType conversationType, String targetId, String channelId, String uid, String startUserId, int count, FilterReadStatus statusFilter, Order order, ValueCallback<ReadReceiptUsersResultV5> callback) {
        ModMessage.getMessageReadReceiptUsersByPageV5(nativeEngine.get(), conversationType, targetId, channelId, uid, startUserId, count, statusFilter, order, wrap(callbackExecutor, callback));
    }

    public void getMessageReadReceiptUsersByUsersV5(ConversationType conversationType, String targetId, String channelId, String uid, String[] userIds, ValueCallback<ReadReceiptUsersResultV5> callback) {
        ModMessage.getMessageReadReceiptUsersByUsersV5(nativeEngine.get(), conversationType, targetId, channelId, uid, userIds, wrap(callbackExecutor, callback));
    }

    /**
     * Takes a ModifyMessageParams object and returns the resulting MessageBox through the
     * callback.
     */
    public void modifyMessage(ModifyMessageParams params, ValueCallback<MessageBox> callback) {
        ModMessage.modifyMessage(nativeEngine.get(), params, wrap(callbackExecutor, callback));
    }

    /**
     * Synchronous getters: these read straight from the module with no callback, so they return on
     * the caller's thread.
     */
    public String getCurrentUserId() {
        return ModConnection.getCurrentUserId(nativeEngine.get());
    }

    public CloudType getCloudType() {
        return ModEngine.getCloudType(nativeEngine.get());
    }

    /**
     * Returns a boxed Long exactly as the module returns it.
     */
    public Long getDeltaTime() {
        return ModEngine.getDeltaTime(nativeEngine.get());
    }

    public String getSdkBuildInfo() {
        return ModEngine.getSdkBuildInfo(nativeEngine.get());
    }

    public String getSdkVersion() {
        return ModEngine.getSdkVersion(nativeEngine.get());
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the zero check and release the same
     * handle. Other methods do not take this lock.
     */
    public synchronized RSIMError destroy() {
        long engine = nativeEngine.get();
        // A 0 handle means an earlier destroy succeeded, so a repeat call returns Success without
        // touching the observer or the native side.
        if (engine == 0L) {
            return RSIMError.Success;
        }
        // The observer was created with this same handle value, so it is stopped before the native
        // engine is released.
        if (runtimeEnvironmentObserver != null) {
            runtimeEnvironmentObserver.stop();
        }
        RSIMError error = NativeBridge.destroyEngine(engine);
        if (!error.isSuccess()) {
            // Destroy failed: the engine stays alive, so resume observing.
            if (runtimeEnvironmentObserver != null) {
                runtimeEnvironmentObserver.start();
            }
            // Logs the message and code, then returns the native error. The handle stays set, so
            // the engine remains usable and a later destroy can try again.
            Log.e(TAG, "destroyEngine failed: " + error.getMessage() + "(" + error.getCode() + ")");
            return error;
        }
        // Cleared only after success. From this point on, every forwarding method passes 0 to its
        // module.
        nativeEngine.set(0L);
        // Uses the saved local value because the field is already 0. This pairs with the attach
        // call in the constructor.
        MessageContentManager.detach(engine);
        return RSIMError.Success;
    }

    /**
     * Registration goes through the per-handle MessageContentManager, not a Mod module. If get
     * returns null, nothing is registered and the caller gets no signal, since the method returns
     * void.
     */
    public void registerMessageType(Class<? extends MessageContent> messageClass) {
        MessageContentManager manager = MessageContentManager.get(nativeEngine.get());
        if (manager != null) {
            manager.register(messageClass);
        }
    }

    /**
     * Synchronous: sets the device id string and returns the module's RSIMError.
     */
    public RSIMError setDeviceId(String deviceId) {
        return ModEngine.setDeviceId(nativeEngine.get(), deviceId);
    }

    public RSIMError setNaviDataLoadSuccessListener(NaviDataLoadSuccessListener listener) {
        return ModEngine.setNaviDataLoadSuccessListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Takes an array of PushTokenInfo, so several tokens can be set in one call.
     */
    public void setPushToken(PushTokenInfo[] pushTokenInfos, CodeCallback callback) {
        ModEngine.setPushToken(nativeEngine.get(), pushTokenInfos, wrap(callbackExecutor, callback));
    }

    /**
     * Synchronous policy flag, returned as an RSIMError.
     */
    public RSIMError setReconnectKickPolicy(boolean reconnectKickEnabled) {
        return ModEngine.setReconnectKickPolicy(nativeEngine.get(), reconnectKickEnabled);
    }

    public void setVoipToken(String voipToken, CodeCallback callback) {
        ModEngine.setVoipToken(nativeEngine.get(), voipToken, wrap(callbackExecutor, callback));
    }

    /**
     * Sends an InsertLogInfo to ModEngine and reports only a code, unlike the synchronous Logger
     * call in the constructor.
     */
    public void insertLog(InsertLogInfo insertLogInfo, CodeCallback callback) {
        ModEngine.insertLog(nativeEngine.get(), insertLogInfo, wrap(callbackExecutor, callback));
    }

    public void getNaviDataValues(String[] key, ValueCallback<List<CommonKvInfo>> callback) {
        ModEngine.getNaviDataValues(nativeEngine.get(), key, wrap(callbackExecutor, callback));
    }

    /**
     * Goes to ModConnection.engineConnect with the app key and an int timeout. The callback
     * receives a String value.
     */
    public void connect(String appKey, int timeout, ValueCallback<String> callback) {
        ModConnection.engineConnect(nativeEngine.get(), appKey, timeout, wrap(callbackExecutor, callback));
    }

    /**
     * The DisconnectMode is forwarded unchanged, and only a code comes back.
     */
    public void disconnect(DisconnectMode disconnectMode, CodeCallback callback) {
        ModConnection.engineDisconnect(nativeEngine.get(), disconnectMode, wrap(callbackExecutor, callback));
    }

    /**
     * Synchronous: the status is returned directly rather than through a callback.
     */
    public ConnectionStatus getConnectionStatus() {
        return ModConnection.getConnectionStatus(nativeEngine.get());
    }

    public void getAppSettings(ValueCallback<AppSettings> callback) {
        ModConnection.getAppSettings(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    /**
     * Clears local conversations of the given types and reports only a code.
     */
    public void clearLocalConversations(ConversationType[] conversationTypes, CodeCallback callback) {
        ModConversation.clearLocalConversations(nativeEngine.get(), conversationTypes, wrap(callbackExecutor, callback));
    }

    public void removeLocalConversations(ConversationIdentifier[] identifiers, CodeCallback callback) {
        ModConversation.removeLocalConversations(nativeEngine.get(), identifiers, wrap(callbackExecutor, callback));
    }

    public void getLocalAllPublicServices(ValueCallback<List<PublicServiceInfo>> callback) {
        ModPublicService.getLocalAllPublicServices(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void getLocalPublicService(String publicServiceId, ValueCallback<PublicServiceInfo> callback) {
        ModPublicService.getLocalPublicService(nativeEngine.get(), publicServiceId, wrap(callbackExecutor, callback));
    }

    /**
     * Deletes every local message of one conversation. deleteLocalMessagesByIds below targets an
     * explicit array of local ids.
     */
    public void deleteLocalMessages(ConversationType converstationType, String targetId, String channelId, CodeCallback callback) {
        ModMessage.deleteLocalMessages(nativeEngine.get(), converstationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void deleteLocalMessagesByIds(long[] messageIds, CodeCallback callback) {
        ModMessage.deleteLocalMessagesByIds(nativeEngine.get(), messageIds, wrap(callbackExecutor, callback));
    }

    /**
     * filterDeleted and the Order are forwarded, together with recordTime and count for paging.
     */
    public void getRemoteHistoryMessages(ConversationType type, String targetId, String channelId, long recordTime, int count, Order order, boolean filterDeleted, ValueCallback<List<MessageBox>> callback) {
        ModMessage.getRemoteHistoryMessages(nativeEngine.get(), type, targetId, channelId, recordTime, count, order, filterDeleted, wrap(callbackExecutor, callback));
    }

    /**
     * convertUid is forwarded unchanged to ModMessage with the message array.
     */
    public void deleteRemoteMessages(ConversationType type, String targetId, String channelId, MessageBox[] messageBoxes, boolean convertUid, CodeCallback callback) {
        ModMessage.deleteRemoteMessages(nativeEngine.get(), type, targetId, channelId, messageBoxes, convertUid, wrap(callbackExecutor, callback));
    }

    /**
     * Translation settings pair a setter with a CodeCallback and a getter with a ValueCallback.
     */
    public void setTranslateAutomaticEnable(boolean enable, CodeCallback callback) {
        ModTranslate.setTranslateAutomaticEnable(nativeEngine.get(), enable, wrap(callbackExecutor, callback));
    }

    public void getTranslateAutomaticEnable(ValueCallback<Boolean> callback) {
        ModTranslate.getTranslateAutomaticEnable(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void setTranslateLanguage(String language, CodeCallback callback) {
        ModTranslate.setTranslateLanguage(nativeEngine.get(), language, wrap(callbackExecutor, callback));
    }

    public void getTranslateLanguage(ValueCallback<String> callback) {
        ModTranslate.getTranslateLanguage(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    /**
     * Text and message translation both report only a code through their callback.
     */
    public void translateText(TranslateTextParams params, CodeCallback callback) {
        ModTranslate.translateText(nativeEngine.get(), params, wrap(callbackExecutor, callback));
    }

    public void translateMessage(TranslateMessageParams params, CodeCallback callback) {
        ModTranslate.translateMessage(nativeEngine.get(), params, wrap(callbackExecutor, callback));
    }

    public void setConversationTranslateStrategy(ConversationIdentifier[] idArray, TranslateStrategy strategy, CodeCallback callback) {
        ModTranslate.setConversationTranslateStrategy(nativeEngine.get(), idArray, strategy, wrap(callbackExecutor, callback));
    }

    /**
     * Sets the extra string on a message by local id.
     */
    public void setMessageExtra(long messageId, String value, CodeCallback callback) {
        ModMessage.setMessageExtra(nativeEngine.get(), messageId, value, wrap(callbackExecutor, callback));
    }

    public RSIMError setTranslateLanguageChangedListener(TranslateLanguageChangedListener listener) {
        return ModTranslate.setTranslateLanguageChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setTranslateAutomaticEnableChangedListener(TranslateAutomaticEnableChangedListener listener) {
        return ModTranslate.setTranslateAutomaticEnableChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setTranslateResultListener(TranslateResultListener listener) {
        return ModTranslate.setTranslateResultListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * RTC listener setters follow the same wrap-and-return pattern as the other listener setters.
     */
    public RSIMError setRtcHeartbeatSendListener(RtcHeartbeatSendListener listener) {
        return ModRtc.setRtcHeartbeatSendListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setRtcHeartbeatSendResultListener(RtcHeartbeatSendResultListener listener) {
        return ModRtc.setRtcHeartbeatSendResultListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setRtcRoomEventListener(RtcRoomEventListener listener) {
        return ModRtc.setRtcRoomEventListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Takes two callbacks, a NativeBridge.NativeLongCallback and a ValueCallback of bytes. Each is
     * wrapped separately with the same executor.
     */
    public void sendRtcSignaling(String signalingId, String roomId, boolean isReliable, byte[] data, int timeoutInSeconds, NativeBridge.NativeLongCallback callback, ValueCallback<byte[]> valueCallback) {
        ModRtc.sendRtcSignaling(nativeEngine.get(), signalingId, roomId, isReliable, data, timeoutInSeconds, wrap(callbackExecutor, callback), wrap(callbackExecutor, valueCallback));
    }

    /**
     * Cancels by an array of long signaling ids and reports only a code.
     */
    public void cancelRtcSignaling(long[] signalingIds, CodeCallback callback) {
        ModRtc.cancelRtcSignaling(nativeEngine.get(), signalingIds, wrap(callbackExecutor, callback));
    }

    /**
     * Sends a heartbeat for several rooms at once, with an int duration.
     */
    public void sendRtcHeartbeat(String[] roomIds, int duration, CodeCallback callback) {
        ModRtc.sendRtcHeartbeat(nativeEngine.get(), roomIds, duration, wrap(callbackExecutor, callback));
    }

    public RSIMError setRtcKvSignalingListener(RtcKvSignalingListener listener) {
        return ModRtc.setRtcKvSignalingListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Sets one key/value in a room and returns the stored RtcKvInfo through the callback.
     */
    public void rtcSetKvSignaling(String roomId, String key, String value, ValueCallback<RtcKvInfo> callback) {
        ModRtc.rtcSetKvSignaling(nativeEngine.get(), roomId, key, value, wrap(callbackExecutor, callback));
    }

    /**
     * startTime and timeZone are strings and dayLongMin is an int. All are forwarded to
     * ModUserSetting with the mute level.
     */
    public void setNoDisturbing(String startTime, int dayLongMin, PushNotificationMuteLevel pushNotificationMuteLevel, String timeZone, CodeCallback callback) {
        ModUserSetting.setNoDisturbing(nativeEngine.get(), startTime, dayLongMin, pushNotificationMuteLevel, timeZone, wrap(callbackExecutor, callback));
    }

    public void getNoDisturbing(ValueCallback<NoDisturbTimeInfo> callback) {
        ModUserSetting.getNoDisturbing(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void unsetNoDisturbing(CodeCallback callback) {
        ModUserSetting.unsetNoDisturbing(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    /**
     * The user-setting listener receives only an RSIMError when a sync finishes.
     */
    public RSIMError setUserSettingSyncListener(UserSettingSyncListener listener) {
        return ModUserSetting.setUserSettingSyncListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * Push content and receive flags each have a setter with a CodeCallback and a getter with a
     * Boolean ValueCallback.
     */
    public void setPushContentShowStatus(boolean enable, CodeCallback callback) {
        ModUserSetting.setPushContentShowStatus(nativeEngine.get(), enable, wrap(callbackExecutor, callback));
    }

    public void getPushContentShowStatus(ValueCallback<Boolean> callback) {
        ModUserSetting.getPushContentShowStatus(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void setPushReceiveStatus(boolean enable, CodeCallback callback) {
        ModUserSetting.setPushReceiveStatus(nativeEngine.get(), enable, wrap(callbackExecutor, callback));
    }

    public void getPushReceiveStatus(ValueCallback<Boolean> callback) {
        ModUserSetting.getPushReceiveStatus(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    public void setPushLanguageCode(String languageCode, CodeCallback callback) {
        ModUserSetting.setPushLanguageCode(nativeEngine.get(), languageCode, wrap(callbackExecutor, callback));
    }

    public void getPushLanguageCode(ValueCallback<String> callback) {
        ModUserSetting.getPushLanguageCode(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    /**
     * Chatroom KV listener setters wrap the listener and return the module's RSIMError.
     */
    public RSIMError setChatroomKvSyncListener(ChatroomKvSyncListener listener) {
        return ModChatroom.setChatroomKvSyncListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setChatroomKvChangedListener(ChatroomKvChangedListener listener) {
        return ModChatroom.setChatroomKvChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setChatroomKvDeleteListener(ChatroomKvDeleteListener listener) {
        return ModChatroom.setChatroomKvDeleteListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * isSend, needNotification and isDeleteAble are forwarded unchanged, along with a groupId
     * string.
     */
    public void setChatroomKvs(String chatroomId, ChatroomKvInfo[] items, boolean isSend, boolean needNotification, boolean isDeleteAble, String groupId, CodeCallback callback) {
        ModChatroom.setChatroomKvs(nativeEngine.get(), chatroomId, items, isSend, needNotification, isDeleteAble, groupId, wrap(callbackExecutor, callback));
    }

    /**
     * Deletes by a key array, with the same isSend, needNotification and groupId arguments as
     * setChatroomKvs.
     */
    public void deleteChatroomKvs(String chatroomId, String[] key, boolean isSend, boolean needNotification, String groupId, CodeCallback callback) {
        ModChatroom.deleteChatroomKvs(nativeEngine.get(), chatroomId, key, isSend, needNotification, groupId, wrap(callbackExecutor, callback));
    }

    public void getChatroomAllKvs(String chatroomId, ValueCallback<List<ChatroomKvInfo>> callback) {
        ModChatroom.getChatroomAllKvs(nativeEngine.get(), chatroomId, wrap(callbackExecutor, callback));
    }

    /**
     * Reads only the listed keys from local storage, unlike getChatroomAllKvs above.
     */
    public void getLocalChatroomKvByKeys(String chatroomId, String[] keys, ValueCallback<List<ChatroomKvInfo>> callback) {
        ModChatroom.getLocalChatroomKvByKeys(nativeEngine.get(), chatroomId, keys, wrap(callbackExecutor, callback));
    }

    /**
     * The draft getter and saver address a conversation by type, target and channel.
     */
    public void getTextMessageDraft(ConversationType conversationType, String targetId, String channelId, ValueCallback<String> callback) {
        ModConversation.getTextMessageDraft(nativeEngine.get(), conversationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    public void saveTextMessageDraft(ConversationType conversationType, String targetId, String channelId, String draft, CodeCallback callback) {
        ModConversation.saveTextMessageDraft(nativeEngine.get(), conversationType, targetId, channelId, draft, wrap(callbackExecutor, callback));
    }

    /**
     * Removal takes a list of keys, while setConversationAttributes below takes a map of key/value
     * strings.
     */
    public void removeConversationAttributes(ConversationType conversationType, String targetId, String channelId, List<String> keys, CodeCallback callback) {
        ModConversation.removeConversationAttributes(nativeEngine.get(), conversationType, targetId, channelId, keys, wrap(callbackExecutor, callback));
    }

    public void setConversationAttributes(ConversationType conversationType, String targetId, String channelId, Map<String, String> attributes, CodeCallback callback) {
        ModConversation.setConversationAttributes(nativeEngine.get(), conversationType, targetId, channelId, attributes, wrap(callbackExecutor, callback));
    }

    /**
     * Mutes an identifier array at one PushNotificationMuteLevel. setConversationTypeMuteLevel
     * below applies a level to a whole ConversationType.
     */
    public void muteConversations(ConversationIdentifier[] idArray, PushNotificationMuteLevel level, CodeCallback callback) {
        ModConversation.muteConversations(nativeEngine.get(), idArray, level, wrap(callbackExecutor, callback));
    }

    public void setConversationTypeMuteLevel(ConversationType conversationType, PushNotificationMuteLevel level, CodeCallback callback) {
        ModConversation.setConversationTypeMuteLevel(nativeEngine.get(), conversationType, level, wrap(callbackExecutor, callback));
    }

    /**
     * typingContentType is a string forwarded with the conversation key.
     */
    public void sendTypingStatus(ConversationType conversationType, String targetId, String channelId, String typingContentType, CodeCallback callback) {
        ModConversation.sendTypingStatus(nativeEngine.get(), conversationType, targetId, channelId, typingContentType, wrap(callbackExecutor, callback));
    }

    /**
     * isPinned, syncWithRemote and isAutoDelete are all forwarded unchanged for the whole
     * identifier array.
     */
    public void pinConversations(ConversationIdentifier[] idArray, boolean isPinned, boolean syncWithRemote, boolean isAutoDelete, CodeCallback callback) {
        ModConversation.pinConversations(nativeEngine.get(), idArray, isPinned, syncWithRemote, isAutoDelete, wrap(callbackExecutor, callback));
    }

    /**
     * The mark type is forwarded with three boolean flags that ModConversation interprets.
     */
    public void markConversations(ConversationIdentifier[] idArray, ConversationMarkType markType, boolean isMark, boolean isAutoStatusMode, boolean isAutoDelete, CodeCallback callback) {
        ModConversation.markConversations(nativeEngine.get(), idArray, markType, isMark, isAutoStatusMode, isAutoDelete, wrap(callbackExecutor, callback));
    }

    /**
     * These downloads are keyed by a uid string, unlike the media message downloads, which use a
     * long message id.
     */
    public void getDownloadInfo(String uid, ValueCallback<DownloadInfo> callback) {
        ModMessage.getDownloadInfo(nativeEngine.get(), uid, wrap(callbackExecutor, callback));
    }

    /**
     * dir and name are forwarded unchanged, and progress comes through DownloadFileCallback.
     */
    public void downloadFileWithUniqueId(String uid, String dir, String name, DownloadFileCallback callback) {
        ModMessage.downloadFileWithUniqueId(nativeEngine.get(), uid, dir, name, wrap(callbackExecutor, callback));
    }

    public void cancelDownloadFile(String uid, CodeCallback callback) {
        ModMessage.cancelDownloadFile(nativeEngine.get(), uid, wrap(callbackExecutor, callback));
    }

    public void pauseDownloadFile(String uid, CodeCallback callback) {
        ModMessage.pauseDownloadFile(nativeEngine.get(), uid, wrap(callbackExecutor, callback));
    }

    /**
     * Calls ModMessage.beginDestructMessage; the stop method below calls stopDestructMessage. Both
     * names are swapped relative to this class's names.
     */
    public void messageBeginDestruct(MessageBox messageBox, CodeCallback callback) {
        ModMessage.beginDestructMessage(nativeEngine.get(), messageBox, wrap(callbackExecutor, callback));
    }

    public void messageStopDestruct(MessageBox messageBox, CodeCallback callback) {
        ModMessage.stopDestructMessage(nativeEngine.get(), messageBox, wrap(callbackExecutor, callback));
    }

    /**
     * Recalls using a RecallMessageOption and returns a MessageBox through the callback.
     */
    public void recallMessage(MessageBox message, RecallMessageOption option, ValueCallback<MessageBox> callback) {
        ModMessage.recallMessage(nativeEngine.get(), message, option, wrap(callbackExecutor, callback));
    }

    /**
     * Returns the first unread message of the conversation through the callback.
     */
    public void getFirstUnreadMessage(ConversationType conversationType, String targetId, String channelId, ValueCallback<MessageBox> callback) {
        ModConversation.getFirstUnreadMessage(nativeEngine.get(), conversationType, targetId, channelId, wrap(callbackExecutor, callback));
    }

    /**
     * Chatroom member and status listener setters follow the wrap-and-return pattern.
     */
    public RSIMError setChatroomMemberBlockedListener(ChatroomMemberBlockedListener listener) {
        return ModChatroom.setChatroomMemberBlockedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setChatroomMemberChangedListener(ChatroomMemberChangedListener listener) {
        return ModChatroom.setChatroomMemberChangedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setChatroomMemberBannedListener(ChatroomMemberBannedListener listener) {
        return ModChatroom.setChatroomMemberBannedListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setChatroomMultiClientSyncListener(ChatroomMultiClientSyncListener listener) {
        return ModChatroom.setChatroomMultiClientSyncListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    public RSIMError setChatroomStatusListener(ChatroomStatusListener listener) {
        return ModChatroom.setChatroomStatusListener(nativeEngine.get(), wrap(callbackExecutor, listener));
    }

    /**
     * joinChatroom and joinExistingChatroom take identical parameters, including an int
     * recordTime, but call different ModChatroom methods.
     */
    public void joinChatroom(String targetId, int recordTime, String extra, ValueCallback<ChatroomJoinedInfo> callback) {
        ModChatroom.joinChatroom(nativeEngine.get(), targetId, recordTime, extra, wrap(callbackExecutor, callback));
    }

    /**
     * memberCount and order are forwarded, and a ChatroomInfo comes back.
     */
    public void getChatroomInfo(String targetId, int memberCount, Order order, ValueCallback<ChatroomInfo> callback) {
        ModChatroom.getChatroomInfo(nativeEngine.get(), targetId, memberCount, order, wrap(callbackExecutor, callback));
    }

    public void joinExistingChatroom(String targetId, int recordTime, String extra, ValueCallback<ChatroomJoinedInfo> callback) {
        ModChatroom.joinExistingChatroom(nativeEngine.get(), targetId, recordTime, extra, wrap(callbackExecutor, callback));
    }

    /**
     * Quits with an extra string and reports only a code.
     */
    public void quitChatroom(String targetId, String extra, CodeCallback callback) {
        ModChatroom.quitChatroom(nativeEngine.get(), targetId, extra, wrap(callbackExecutor, callback));
    }

    /**
     * Edited-message drafts are keyed by a ConversationIdentifier, unlike the text draft methods,
     * which take type, target and channel.
     */
    public void clearEditedMessageDraft(ConversationIdentifier conversationIdentifier, CodeCallback callback) {
        ModMessage.clearEditedMessageDraft(nativeEngine.get(), conversationIdentifier, wrap(callbackExecutor, callback));
    }

    public void getEditedMessageDraft(ConversationIdentifier conversationIdentifier, ValueCallback<ModifyMessageDraft> callback) {
        ModMessage.getEditedMessageDraft(nativeEngine.get(), conversationIdentifier, wrap(callbackExecutor, callback));
    }

    public void saveEditedMessageDraft(ModifyMessageDraft modifyMessageDraft, ConversationIdentifier conversationIdentifier, CodeCallback callback) {
        ModMessage.saveEditedMessageDraft(nativeEngine.get(), modifyMessageDraft, conversationIdentifier, wrap(callbackExecutor, callback));
    }

    /**
     * Plain message expansions use ModMessage. The ultra group methods below take the same
     * arguments but call ModUltraGroup.
     */
    public void removeMessageExpansion(String messageUid, String[] keys, CodeCallback callback) {
        ModMessage.removeMessageExpansion(nativeEngine.get(), messageUid, keys, wrap(callbackExecutor, callback));
    }

    public void updateMessageExpansion(String messageUid, MessageExpansionKvInfo[] info, CodeCallback callback) {
        ModMessage.updateMessageExpansion(nativeEngine.get(), messageUid, info, wrap(callbackExecutor, callback));
    }

    public void updateUltraGroupMessageExpansion(String messageUid, MessageExpansionKvInfo[] info, CodeCallback callback) {
        ModUltraGroup.updateUltraGroupMessageExpansion(nativeEngine.get(), messageUid, info, wrap(callbackExecutor, callback));
    }

    public void removeUltraGroupMessageExpansion(String messageUid, String[] keys, CodeCallback callback) {
        ModUltraGroup.removeUltraGroupMessageExpansion(nativeEngine.get(), messageUid, keys, wrap(callbackExecutor, callback));
    }

    /**
     * Profile visibility has a setter with a CodeCallback and a getter with a ValueCallback.
     */
    public void updateMyUserProfileVisibility(UserProfileVisibility userProfileVisibility, CodeCallback callback) {
        ModUserProfile.updateMyUserProfileVisibility(nativeEngine.get(), userProfileVisibility, wrap(callbackExecutor, callback));
    }

    public void getMyUserProfileVisibility(ValueCallback<UserProfileVisibility> callback) {
        ModUserProfile.getMyUserProfileVisibility(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    /**
     * Updating the profile reports through ErrorDetailCallback with a string list.
     */
    public void updateMyUserProfile(UserProfile userProfile, ErrorDetailCallback<List<String>> callback) {
        ModUserProfile.updateMyUserProfile(nativeEngine.get(), userProfile, wrap(callbackExecutor, callback));
    }

    public void getMyUserProfile(ValueCallback<UserProfile> callback) {
        ModUserProfile.getMyUserProfile(nativeEngine.get(), wrap(callbackExecutor, callback));
    }

    /**
     * Looks up one profile by a unique id string; getUserProfiles below takes an array of user
     * ids.
     */
    public void searchUserProfileByUniqueId(String uniqueId, ValueCallback<UserProfile> callback) {
        ModUserProfile.searchUserProfileByUniqueId(nativeEngine.get(), uniqueId, wrap(callbackExecutor, callback));
    }

    public void getUserProfiles(String[] userIds, ValueCallback<List<UserProfile>> callback) {
        ModUserProfile.getUserProfiles(nativeEngine.get(), userIds, wrap(callbackExecutor, callback));
    }
}

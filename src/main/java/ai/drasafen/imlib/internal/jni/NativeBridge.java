/*
 * Carries calls from the engine's Java API into the native engine library and carries results
 * back. ensureSoLoaded loads the library once. The public engine and builder wrappers then either
 * run their native on the caller's thread and map its int status to RSIMError or a Result, or
 * queue the native on one shared daemon thread, where queued calls from every module run one at a
 * time in posting order. The engine handle passed to each call also converts MessageBox and
 * Conversation values to and from their native mirrors. Array results are copied into mutable
 * lists.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.NativeCallTask;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.model.NativeConversation;
import ai.drasafen.imlib.internal.jni.model.NativeDownloadInfo;
import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.internal.jni.model.NativeMessageResult;
import ai.drasafen.imlib.internal.model.Result;
import ai.drasafen.imlib.internal.model.EngineBuilderParam;
import ai.drasafen.imlib.model.AppState;
import ai.drasafen.imlib.model.AreaCode;
import ai.drasafen.imlib.model.CloudType;
import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ConversationType;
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
import ai.drasafen.imlib.model.NetworkType;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.Platform;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.PushTokenInfo;
import ai.drasafen.imlib.model.RecallMessageOption;
import ai.drasafen.imlib.model.ReceivedInfo;
import ai.drasafen.imlib.model.ReceivedStatus;
import ai.drasafen.imlib.model.SendMessageOption;
import ai.drasafen.imlib.model.SentStatus;
import ai.drasafen.imlib.model.TranslateStrategy;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.UltraGroupChannelType;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomKvInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo;
import ai.drasafen.imlib.model.conversation.ConversationIdentifierFilterParameter;
import ai.drasafen.imlib.model.conversation.ConversationListResult;
import ai.drasafen.imlib.model.conversation.ConversationMarkType;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;
import ai.drasafen.imlib.model.conversation.GetConversationListOption;
import ai.drasafen.imlib.model.conversation.GetLocalUnreadMentionMeConversationListParams;
import ai.drasafen.imlib.model.conversation.RobotInfo;
import ai.drasafen.imlib.model.device.DeviceOnlineStatus;
import ai.drasafen.imlib.model.device.RemoveDeviceType;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendAddPermission;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.friend.PagingQueryOption;
import ai.drasafen.imlib.model.friend.QueryFriendsDirectionType;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupMemberMuteType;
import ai.drasafen.imlib.model.group.GroupMemberRole;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupQuitConfig;
import ai.drasafen.imlib.model.group.GroupRequestDirection;
import ai.drasafen.imlib.model.group.GroupRequestInfo;
import ai.drasafen.imlib.model.group.GroupRequestStatus;
import ai.drasafen.imlib.model.group.UserOperationType;
import ai.drasafen.imlib.model.message.BatchRemoteUltraGroupMessagesResult;
import ai.drasafen.imlib.model.message.FilterReadStatus;
import ai.drasafen.imlib.model.message.MessageBlockInfo;
import ai.drasafen.imlib.model.message.MessageIdentifier;
import ai.drasafen.imlib.model.message.ModifyMessageParams;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;
import ai.drasafen.imlib.model.message.RefreshReferenceMessageParams;
import ai.drasafen.imlib.model.message.SendReadReceiptResponseMessageData;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.message.StreamMessageRequestParams;
import ai.drasafen.imlib.model.subscribe.SubscribeEventRequest;
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem;
import ai.drasafen.imlib.model.tag.TagInfo;
import ai.drasafen.imlib.model.translate.TranslateMessageParams;
import ai.drasafen.imlib.model.translate.TranslateTextParams;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupTypingStatus;
import ai.drasafen.imlib.model.userprofile.UserProfile;
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Java side of the native engine. It loads the engine library, holds the callback and listener
 * shapes that cross into native code, and wraps every native of NativeAPIs for the Mod* modules:
 * models go in and come out in place of their native mirrors (MessageBox for NativeMessageBox,
 * Conversation for NativeConversation), int codes become RSIMError or Result for the synchronous
 * calls, and asynchronous calls run on the engine call thread, in the order they were made.
 * The runnables, calls and forwarders of this package carry those calls and results; the static
 * members below their public wrappers are the bodies they run.
 */
public final class NativeBridge {
    /**
     * Tag for every Log call in this class: the library-load failure in ensureSoLoaded and the
     * debug lines written by logUnhandled.
     */
    private static final String TAG = "NativeBridge";
    /**
     * Base library name handed to System.loadLibrary. On Android the platform adds the lib prefix
     * and the .so suffix and searches the app's native library directories for the result.
     */
    private static final String LIBRARY = "rsimengine";
    /**
     * Becomes true only after System.loadLibrary returns without throwing. A failed load leaves it
     * false, so the next ensureSoLoaded call tries the load again instead of remembering the
     * failure.
     */
    private static volatile boolean soLoaded;

    /** Asynchronous natives run here one after another, off the caller's thread. */
    private static final Executor CALLS = Executors.newSingleThreadExecutor(task -> {
        // Every thread this factory makes gets the same name, so the engine call thread is easy to
        // find in thread dumps. newSingleThreadExecutor uses the factory for its one worker, and
        // also for any replacement worker it starts after a task throws.
        Thread thread = new Thread(task, "RSIMEngine-call");
        // Daemon, so a queued or blocked native call never keeps the VM alive on its own. Tasks
        // still waiting in the queue when the process ends never run.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * No instances. Every member is static, and the only shared state is the load flag and the
     * call executor above.
     */
    private NativeBridge() {
    }

    // region Call and result shapes

    public interface NativeCall { int call(); }

    /**
     * Result callbacks get the native status as a raw int, not an RSIMError. Only the synchronous
     * wrappers below convert codes with RSIMError.fromValue, so any mapping to the enum happens on
     * the receiving side.
     */
    public interface NativeErrorCallback { void onResult(int code); }
    /**
     * The value is typed Object because its shape depends on the call. Several bodies below pass
     * it through asList or NativeMessageResult.toModelList, or test it for NativeConversation[],
     * before a caller sees it.
     */
    public interface NativeCodeObjectCallback { void onResult(int code, Object value); }
    /**
     * Bodies near the end of this class build this boolean from an Object with
     * Boolean.TRUE.equals. A null or non-Boolean value therefore arrives here as false rather than
     * failing.
     */
    public interface NativeBoolCallback { void onResult(int code, boolean value); }
    public interface NativeStringCallback { void onResult(int code, String value); }
    /**
     * Unread-count natives report through this shape. The count is a long, and nothing in this
     * class clamps or checks it.
     */
    public interface NativeCountCallback { void onResult(int code, long count); }
    public interface NativeCodeIntCallback { void onResult(int code, int value); }
    public interface NativeConnectCallback { void onResult(int code, String userId); }
    public interface NativeDraftCallback { void onResult(int code, String draft); }
    /**
     * The only result shape with no status code. engineSendRtcSignaling hands it to the native
     * unchanged as its message callback.
     */
    public interface NativeLongCallback { void onResult(long value); }
    /**
     * The mute level arrives as a plain int, and the start time and time zone as strings, exactly
     * as the native reports them. Nothing in this class maps the int back to
     * PushNotificationMuteLevel.
     */
    public interface NativeNoDisturbTimeCallback { void onResult(int code, String startTime, int durationMinute, int muteLevel, String timeZone); }
    public interface NativeRtcKvCallback { void onResult(int code, String key, String value); }
    /**
     * userIds is a raw List whose element type is not checked here. processCode is a second int
     * that arrives alongside code.
     */
    public interface NativeGroupCreateCallback { void onResult(int code, int processCode, List userIds); }
    public interface NativeDownloadMediaCallback { void onResult(int code, String path); }
    /**
     * File downloads are keyed by the caller's uniqueId and media downloads by messageId. In both
     * cases the progress int passes on unchanged from the native.
     */
    public interface NativeDownloadFileProgressCallback { void onProgress(String uniqueId, int progress); }
    public interface NativeDownloadMediaProgressCallback { void onProgress(long messageId, int progress); }
    /**
     * The raw shape carries the native download mirror. dispatchDownloadInfo turns it into
     * DownloadInfo through toModel, which needs no engine handle, unlike the message and
     * conversation mirrors.
     */
    public interface NativeRawDownloadInfoCallback { void onResult(int code, NativeDownloadInfo info); }
    public interface NativeDownloadInfoCallback { void onResult(int code, DownloadInfo info); }
    /**
     * Each Raw interface is the shape that the native side fills with NativeMessageBox or
     * NativeConversation mirrors. Its partner without Raw is what callers pass in, and that
     * partner receives MessageBox or Conversation after conversion with the engine handle.
     */
    public interface NativeRawCodeMessageCallback { void onResult(int code, NativeMessageBox messageBox); }
    public interface NativeCodeMessageCallback { void onResult(int code, MessageBox messageBox); }
    public interface NativeRawRecallMessageCallback { void onResult(int code, NativeMessageBox messageBox); }
    public interface NativeRecallMessageCallback { void onResult(int code, MessageBox messageBox); }
    public interface NativeRawMessageCallback { void onResult(NativeMessageBox messageBox); }
    public interface NativeMessageCallback { void onResult(MessageBox messageBox); }
    public interface NativeRawMessageProgressCallback { void onResult(NativeMessageBox messageBox, int progress); }
    public interface NativeMessageProgressCallback { void onResult(MessageBox messageBox, int progress); }
    public interface NativeRawMessageListCallback { void onResult(int code, NativeMessageBox[] messageBoxes); }
    public interface NativeMessageListCallback { void onResult(int code, List messages); }
    /**
     * Message paging result. timestamp, hasMore and fromRemote come through untouched, while
     * dispatchGetMessages turns the array into a list. A null array becomes an empty list there,
     * never null.
     */
    public interface NativeRawGetMessagesCallback { void onResult(int code, NativeMessageBox[] messageBoxes, long timestamp, boolean hasMore, boolean fromRemote); }
    public interface NativeGetMessagesCallback { void onResult(int code, List messages, long timestamp, boolean hasMore, boolean fromRemote); }
    /**
     * count is a separate long from the native, not the array length, so a returned page can hold
     * fewer messages than count says.
     */
    public interface NativeRawSearchMessagesCallback { void onResult(int code, NativeMessageBox[] messageBoxes, long count); }
    public interface NativeSearchMessagesCallback { void onResult(int code, List messages, long count); }
    public interface NativeRawConversationCallback { void onResult(int code, NativeConversation conversation); }
    public interface NativeConversationCallback { void onResult(int code, Conversation conversation); }
    public interface NativeRawConversationListCallback { void onResult(int code, NativeConversation[] conversations); }
    public interface NativeConversationListCallback { void onResult(int code, List conversations); }
    /**
     * totalCount is independent of the array's length. dispatchUnreadMentionMeConversationList
     * stores both in one ConversationListResult.
     */
    public interface NativeRawUnreadMentionMeConversationListCallback { void onResult(int code, int totalCount, NativeConversation[] conversations); }
    /**
     * Unlike the other Raw shapes, this one already takes Lists. The final result object is built
     * from them without any per-message conversion in this class.
     */
    public interface NativeRawBatchRemoteUltraGroupMessagesCallback { void onResult(int code, List matchedMessages, List notMatchedMessages); }
    public interface NativeBatchRemoteUltraGroupMessagesCallback { void onResult(int code, BatchRemoteUltraGroupMessagesResult result); }

    // endregion

    // region Listener shapes

    public interface NativeLogListener { void onLog(LogInfo logInfo); }
    /**
     * Listener shapes mirror what the native side reports. They are registered through the
     * engineSet…Listener wrappers, each of which runs synchronously and returns the registration
     * status at once.
     */
    public interface NativeNaviDataLoadSuccessListener { void onChanged(); }
    /**
     * status here, and the code values in the sync listeners below, are raw ints from the native.
     * None of them is mapped to an enum in this class.
     */
    public interface NativeConnectionStatusListener { void onChanged(int status); }
    public interface NativeDatabaseStatusListener { void onChanged(int status); }
    public interface NativeConversationSyncListener { void onChanged(int code); }
    public interface NativeConversationStatusSyncListener { void onChanged(int code); }
    public interface NativeSubscribeSyncCompletedListener { void onChanged(int type); }
    public interface NativeUserSettingSyncListener { void onChanged(int code); }
    /**
     * The no-argument listeners carry no data, only the fact that the event happened.
     */
    public interface NativeOfflineMessageSyncCompletedListener { void onChanged(); }
    public interface NativeTagChangeListener { void onChanged(); }
    public interface NativeUltraGroupConversationListener { void onChanged(); }
    public interface NativeMessageModifiedSyncListener { void onSyncCompleted(); }
    /**
     * ReceivedInfo passes through as the native sends it. Only the message box needs conversion,
     * which dispatchMessageReceived does with the engine handle.
     */
    public interface NativeRawMessageReceivedListener { void onReceived(NativeMessageBox messageBox, ReceivedInfo info); }
    public interface NativeMessageReceivedListener { void onReceived(MessageBox messageBox, ReceivedInfo info); }
    public interface NativeRawMessageRecalledListener { void onChanged(NativeMessageBox messageBox); }
    public interface NativeMessageRecalledListener { void onChanged(MessageBox messageBox); }
    /**
     * Vec listeners get whole batches at once. dispatchMessageModified and
     * dispatchExpireMessageDeleted convert them with toModelArray, so a null batch reaches the
     * typed listener as an empty array, never as null.
     */
    public interface NativeRawMessageVecListener { void onChanged(NativeMessageBox[] messageBoxes); }
    public interface NativeMessageVecListener { void onChanged(MessageBox[] messageBoxes); }
    /**
     * Ultra-group batches have their own pair of shapes with the same signatures as the Vec pair
     * above. Each setter builds an adapter for its own type, so the two pairs are not
     * interchangeable.
     */
    public interface NativeRawUltraGroupMessageVecListener { void onChanged(NativeMessageBox[] messageBoxes); }
    public interface NativeUltraGroupMessageVecListener { void onChanged(MessageBox[] messageBoxes); }
    public interface NativeMessageBlockedListener { void onChanged(MessageBlockInfo info); }
    /**
     * The kv array passes through unconverted. Only the message box is turned into a model before
     * the typed listener sees it.
     */
    public interface NativeRawMessageExpansionUpdateListener { void onChanged(MessageExpansionKvInfo[] kvs, NativeMessageBox messageBox); }
    public interface NativeMessageExpansionUpdateListener { void onChanged(MessageExpansionKvInfo[] kvs, MessageBox messageBox); }
    public interface NativeRawMessageExpansionRemoveListener { void onChanged(String[] keys, NativeMessageBox messageBox); }
    public interface NativeMessageExpansionRemoveListener { void onChanged(String[] keys, MessageBox messageBox); }
    /**
     * event and code are raw ints, and chunkInfo passes unchanged.
     * dispatchStreamMessageRequestEvent converts only the message box.
     */
    public interface NativeRawStreamMessageRequestEventListener { void onChanged(int event, NativeMessageBox messageBox, StreamMessageChunkInfo chunkInfo, int code); }
    public interface NativeStreamMessageRequestEventListener { void onChanged(int event, MessageBox messageBox, StreamMessageChunkInfo chunkInfo, int code); }
    public interface NativeReadReceiptV5Listener { void onChanged(ReadReceiptNotifyV5[] notifies); }
    public interface NativeSpeechToTextListener { void onChanged(String messageUid, SpeechToTextInfo info, int code); }
    /**
     * conversationType arrives as an int here, unlike the call wrappers, which take
     * ConversationType. No mapping between the two happens in this class.
     */
    public interface NativeTypingStatusListener { void onChanged(int conversationType, String targetId, String channelId, TypingStatus[] statuses); }
    public interface NativeSyncConversationReadStatusListener { void onChanged(int conversationType, String targetId, String channelId, long timestamp); }
    public interface NativeRawConversationStatusListener { void onChanged(ConversationStatusChangeItem[] items); }
    public interface NativeConversationStatusListener { void onChanged(ConversationStatusChangeItem[] items); }
    /**
     * The raw robot listener gets an array. dispatchRobotSync copies it into a mutable list before
     * the typed listener sees it, and turns null into an empty list.
     */
    public interface NativeRawRobotSyncListener { void onChanged(int code, RobotInfo[] robots); }
    public interface NativeRobotSyncListener { void onChanged(int code, List robots); }
    public interface NativeConversationTagChangeListener { void onChanged(ConversationTagChangeItem[] items); }
    public interface NativeChatroomStatusListener { void onChanged(String chatroomId, int code, int status, ChatroomJoinedInfo info); }
    public interface NativeChatroomMemberChangedListener { void onChanged(ChatroomMemberChangeInfo info); }
    public interface NativeChatroomMemberBlockedListener { void onChanged(ChatroomMemberBlockedInfo info); }
    public interface NativeChatroomMemberBannedListener { void onChanged(ChatroomMemberBannedInfo info); }
    public interface NativeChatroomMultiClientSyncListener { void onChanged(ChatroomMultiClientSyncInfo info); }
    public interface NativeChatroomKvSyncListener { void onChanged(String chatroomId); }
    /**
     * kvs is a raw List whose elements are whatever the native puts in. This class does not check
     * their type.
     */
    public interface NativeChatroomKvChangedListener { void onChanged(String chatroomId, List kvs); }
    public interface NativeChatroomKvDeleteListener { void onChanged(String chatroomId, List kvs); }
    /**
     * direction is a raw int and operationTime a long, both exactly as the native sends them.
     */
    public interface NativeFriendAddListener { void onChanged(String userId, String name, String portraitUri, int direction, long operationTime); }
    public interface NativeFriendDeleteListener { void onChanged(String[] userIds, int direction, long operationTime); }
    public interface NativeFriendInfoChangedListener { void onChanged(String userId, String remark, CommonKvInfo[] extProfile, long operationTime); }
    public interface NativeFriendRequestStatusChangedListener { void onChanged(String userId, int applicationType, int status, int direction, long operationTime, String extra); }
    public interface NativeFriendClearListener { void onChanged(long operationTime); }
    public interface NativeGroupOperationChangedListener { void onChanged(GroupMemberInfo operator, int operationType, long operationTime, GroupInfo groupInfo, List members); }
    public interface NativeGroupInfoChangedListener { void onChanged(GroupMemberInfo operator, long operationTime, GroupInfo groupInfo, GroupOperationInfo changedInfo); }
    public interface NativeGroupMemberInfoChangedListener { void onChanged(String groupId, GroupMemberInfo operator, long operationTime, GroupMemberInfo memberInfo); }
    public interface NativeGroupRequestChangedListener { void onChanged(GroupRequestInfo info); }
    public interface NativeGroupRemarkChangedListener { void onChanged(String groupId, long operationTime, boolean remarkSet, String remark); }
    public interface NativeGroupFavoriteMemberChangedListener { void onChanged(String groupId, long operationTime, int operationType, String[] userIds); }
    public interface NativeGroupMuteWhitelistChangedListener { void onChanged(String groupId, int operationType, String[] userIds); }
    /**
     * The room event is an opaque byte array, handed over without any parsing in this class.
     */
    public interface NativeRtcRoomEventListener { void onChanged(byte[] event); }
    public interface NativeRtcHeartbeatSendListener { void onChanged(String roomId, long time); }
    public interface NativeRtcHeartbeatSendResultListener { void onChanged(int code, String roomId, long time, long version); }
    public interface NativeRtcKvSignalingListener { void onChanged(List kvs); }
    public interface NativeSubscribeEventChangeListener { void onChanged(List events); }
    public interface NativeSubscribeChangedOnOtherDevicesListener { void onChanged(List events); }
    public interface NativeTranslateAutomaticEnableChangedListener { void onChanged(boolean enabled); }
    public interface NativeTranslateLanguageChangedListener { void onChanged(String language); }
    public interface NativeTranslateResultListener { void onChanged(List results); }
    public interface NativeUltraGroupChannelTypeDidChangedListener { void onChanged(UltraGroupChannelChangeTypeInfo[] infos); }
    public interface NativeUltraGroupChannelDidDisbandedListener { void onChanged(UltraGroupChannelDisbandedInfo[] infos); }
    public interface NativeUltraGroupChannelUserDidKickedListener { void onChanged(UltraGroupChannelUserKickedInfo[] infos); }

    // endregion

    // region Loading, threads and conversions

    /**
     * Loads the engine library once. Every later call returns Success without loading again.
     */
    public static synchronized RSIMError ensureSoLoaded() {
        // synchronized makes concurrent first callers wait for a single load attempt rather than
        // each calling loadLibrary. Once the flag is set, this branch answers without touching the
        // loader.
        if (soLoaded) {
            return RSIMError.Success;
        }
        // Only UnsatisfiedLinkError and SecurityException become EnvironmentError. Any other
        // throwable from the loader propagates to the caller.
        try {
            System.loadLibrary(LIBRARY);
            // Set before returning, so later calls take the short path above. If loadLibrary
            // throws, this line never runs and the flag stays false.
            soLoaded = true;
            return RSIMError.Success;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            // Logged with the throwable so the stack trace is kept. The caller only gets the
            // EnvironmentError value.
            Log.e(TAG, "loading " + LIBRARY + " failed", e);
            return RSIMError.EnvironmentError;
        }
    }

    /**
     * Queues the task behind every earlier post and returns at once, so any result comes back only
     * through the callback the task carries. A task that blocks inside native code delays every
     * later asynchronous wrapper, whatever region that wrapper belongs to.
     */
    private static void post(Runnable task) {
        CALLS.execute(task);
    }

    /**
     * Runs the call on the caller's thread and maps its int through RSIMError.fromValue. Every
     * synchronous setter and getter returns this way, whereas post returns nothing and reports
     * later.
     */
    private static RSIMError call(NativeCall call) {
        return RSIMError.fromValue(call.call());
    }

    /**
     * Passes the engine handle and the model unchanged to NativeMessageBox.fromModel. This wrapper
     * adds no null check of its own.
     */
    private static NativeMessageBox toNative(long handle, MessageBox box) {
        return NativeMessageBox.fromModel(handle, box);
    }

    private static NativeMessageBox[] toNative(long handle, MessageBox[] boxes) {
        // A null array stays null here, unlike toModelArray, which turns null into an empty array.
        // The output keeps the input's length and order, and each element, null included, is
        // handed to fromModel one by one.
        if (boxes == null) return null;
        NativeMessageBox[] out = new NativeMessageBox[boxes.length];
        for (int i = 0; i < boxes.length; i++) out[i] = toNative(handle, boxes[i]);
        return out;
    }

    private static MessageBox toModel(long handle, NativeMessageBox box) {
        // Null in gives null out without touching the mirror, so a callback can receive a null
        // MessageBox next to its code.
        return box == null ? null : box.toModel(handle);
    }

    private static MessageBox[] toModelArray(long handle, NativeMessageBox[] boxes) {
        // Returns an empty array, never null, so batch listeners can iterate without a null check.
        // For example, null gives length 0, and [a, null] gives [model of a, null].
        if (boxes == null) return new MessageBox[0];
        MessageBox[] out = new MessageBox[boxes.length];
        for (int i = 0; i < boxes.length; i++) out[i] = toModel(handle, boxes[i]);
        return out;
    }

    private static List<MessageBox> toModels(long handle, NativeMessageBox[] boxes) {
        // Copies into a new ArrayList because Arrays.asList is fixed-size. The list handed to
        // callbacks can then be added to or cleared. A null input gives an empty list, through
        // toModelArray.
        return new ArrayList<>(Arrays.asList(toModelArray(handle, boxes)));
    }

    private static Conversation toModel(long handle, NativeConversation conversation) {
        return conversation == null ? null : conversation.toModel(handle);
    }

    private static List<Conversation> toConversations(long handle, NativeConversation[] conversations) {
        // Builds the list element by element. A null array yields an empty list, and a null entry
        // stays a null element because toModel maps null to null.
        List<Conversation> out = new ArrayList<>();
        if (conversations != null) {
            for (NativeConversation conversation : conversations) out.add(toModel(handle, conversation));
        }
        return out;
    }

    /** Natives hand back arrays where the API promises lists; anything else passes unchanged. */
    private static Object asList(Object value) {
        // Only reference arrays match Object[]. An int[] or long[] passes through unchanged, as do
        // null and values that are already lists. For example, String[]{"a","b"} becomes a mutable
        // [a, b]. Elements are not converted, so a NativeConversation[] would come out as a list
        // of native mirrors; that is why the conversation-aware bodies test for that type first.
        return value instanceof Object[] ? new ArrayList<>(Arrays.asList((Object[]) value)) : value;
    }

    // endregion

    // region Builder and engine life

    public static Result createEngineBuilder(EngineBuilderParam param) {
        // One-slot out parameter: the native writes the new builder handle into out[0]. If the
        // native reports success without writing, the Result carries 0.
        long[] out = new long[1];
        // EngineCallAdapter carries param and out into the synchronous call. out is read only
        // after call returns, so any write by the native is already complete.
        RSIMError error = call(new EngineCallAdapter(param, out));
        // On failure only the error comes back, with no handle. On success the long is boxed into
        // the Result.
        return error.isSuccess() ? Result.success(out[0]) : Result.error(error);
    }

    /**
     * Body for the builder creation above. It forwards param and the out slot to the native and
     * returns the native's raw int.
     */
    static int CreateEngineBuilderNative(EngineBuilderParam param, long[] out) { return NativeAPIs.createEngineBuilder(param, out); }

    /**
     * Builder setters run synchronously on the caller's thread and report the native status at
     * once. StringNativeCall appears with the numbers 0 to 5 across these wrappers, each wrapper
     * passing its own number with otherwise alike arguments, so the number is the only thing that
     * tells the uses apart.
     */
    public static RSIMError engineBuilderSetFilePath(long builder, String path) { return call(new StringNativeCall(4, builder, path)); }
    static int setTextOption(long builder, String path) { return NativeAPIs.engineBuilderSetFilePath(builder, path); }

    public static RSIMError engineBuilderSetStorePath(long builder, String path) { return call(new StringNativeCall(1, builder, path)); }
    static int builderSetUserCachePath(long builder, String path) { return NativeAPIs.engineBuilderSetStorePath(builder, path); }

    public static RSIMError engineBuilderSetNetworkEnv(long builder, String env) { return call(new StringNativeCall(3, builder, env)); }
    static int builderSetNetworkEnv(long builder, String env) { return NativeAPIs.engineBuilderSetNetworkEnv(builder, env); }

    public static RSIMError engineBuilderSetStatisticServer(long builder, String server) { return call(new StringNativeCall(5, builder, server)); }
    static int builderSetStatisticServer(long builder, String server) { return NativeAPIs.engineBuilderSetStatisticServer(builder, server); }

    public static RSIMError engineBuilderSetUserStorePrefix(long builder, String prefix) { return call(new StringNativeCall(0, builder, prefix)); }
    static int setStringOption(long builder, String prefix) { return NativeAPIs.engineBuilderSetUserStorePrefix(builder, prefix); }

    /**
     * BoolNativeCall is used with the numbers 0 to 5. Numbers 0 to 4 carry builder flags; 5 is the
     * engine's reconnect-kick policy further down, which passes an engine handle rather than a
     * builder handle.
     */
    public static RSIMError engineBuilderSetDbEncrypted(long builder, boolean enabled) { return call(new BoolNativeCall(0, builder, enabled)); }
    static int builderSetBoolOption(long builder, boolean enabled) { return NativeAPIs.engineBuilderSetDbEncrypted(builder, enabled); }

    public static RSIMError engineBuilderSetEnableGroupCall(long builder, boolean enabled) { return call(new BoolNativeCall(1, builder, enabled)); }
    static int builderSetSwitchOption(long builder, boolean enabled) { return NativeAPIs.engineBuilderSetEnableGroupCall(builder, enabled); }

    public static RSIMError engineBuilderSetEnableSyncEmptyTopConversation(long builder, boolean enabled) { return call(new BoolNativeCall(2, builder, enabled)); }
    static int builderSetToggleOption(long builder, boolean enabled) { return NativeAPIs.engineBuilderSetEnableSyncEmptyTopConversation(builder, enabled); }

    public static RSIMError engineBuilderSetEnableReconnectKick(long builder, boolean enabled) { return call(new BoolNativeCall(3, builder, enabled)); }
    static int builderSetEnableReconnectKick(long builder, boolean enabled) { return NativeAPIs.engineBuilderSetEnableReconnectKick(builder, enabled); }

    public static RSIMError engineBuilderSetEnableNotifyCmdMsg(long builder, boolean enabled) { return call(new BoolNativeCall(4, builder, enabled)); }
    static int builderSetEnableNotifyCmdMsg(long builder, boolean enabled) { return NativeAPIs.engineBuilderSetEnableNotifyCmdMsg(builder, enabled); }

    /**
     * StringArrayCall serves two purposes in this class. Here it carries an input array of
     * servers, while the engine getters below use it with a one-slot output array that the native
     * fills.
     */
    public static RSIMError engineBuilderSetNaviServer(long builder, String[] servers) { return call(new StringArrayCall(servers, 1, builder)); }
    static int builderSetNaviServer(long builder, String[] servers) { return NativeAPIs.engineBuilderSetNaviServer(builder, servers); }

    /**
     * NativeMultiCallbackForwarder is built here with a handle first and a number last, but in
     * other places with a callback first. The constructor shapes differ, so argument order matters
     * when editing these lines.
     */
    public static RSIMError engineBuilderSetCloudType(long builder, CloudType type) { return call(new NativeMultiCallbackForwarder(builder, type, 24)); }
    static int builderSetCloudType(long builder, CloudType type) { return NativeAPIs.engineBuilderSetCloudType(builder, type); }

    public static RSIMError engineBuilderSetAreaCode(long builder, AreaCode code) { return call(new NativeMultiCallbackForwarder(builder, code, 11)); }
    static int builderSetAreaCode(long builder, AreaCode code) { return NativeAPIs.engineBuilderSetAreaCode(builder, code); }

    /**
     * Builds from a builder handle. The native fills out[0], and that value is read only when the
     * status is success.
     */
    public static Result engineBuilderBuild(long builder) {
        long[] out = new long[1];
        // LongArrayNativeCall with 0 runs the build. The same carrier with 1 reads the delta time
        // from an engine, both through a one-slot long array.
        RSIMError error = call(new LongArrayNativeCall(0, builder, out));
        return error.isSuccess() ? Result.success(out[0]) : Result.error(error);
    }

    static int BuilderBuild(long builder, long[] out) { return NativeAPIs.engineBuilderBuild(builder, out); }

    /**
     * IntNativeCall carries only a handle: 0 here for a builder, 2 for an engine, and 1 for the
     * default sight compress setter.
     */
    public static RSIMError destroyEngineBuilder(long builder) { return call(new IntNativeCall(0, builder)); }
    static int resetEngine(long builder) { return NativeAPIs.destroyEngineBuilder(builder); }

    /**
     * Runs synchronously, so it does not wait behind the call thread. Tasks already posted for
     * this handle can still run after this returns.
     */
    public static RSIMError destroyEngine(long engine) { return call(new IntNativeCall(2, engine)); }
    static int destroyEngine2(long engine) { return NativeAPIs.destroyEngine(engine); }

    // endregion

    // region Engine: logs, settings, environment

    public static RSIMError engineSetLogListener(long h, NativeLogListener l) { return call(new NativeMultiCallbackForwarder(h, l, 5)); }
    /**
     * Hands the listener to the native as it is, with no forwarder, so LogInfo objects reach it
     * unconverted.
     */
    static int setLogListener(long h, NativeLogListener l) { return NativeAPIs.engineSetLogListener(h, l); }

    public static RSIMError engineSetLogFilter(long h, LogLevel level) { return call(new NativeMultiCallbackForwarder(h, level, 2)); }
    /**
     * The LogLevel value crosses as an object. Nothing in this class turns it into an int.
     */
    static int setLogFilter(long h, LogLevel level) { return NativeAPIs.engineSetLogFilter(h, level); }

    /**
     * Queued behind earlier posts. The outcome arrives as a raw code on cb.
     */
    public static void engineInsertLog(long h, InsertLogInfo info, NativeErrorCallback cb) { post(new NativeCallRunnable(h, info, cb, 6)); }
    static void insertLog(long h, InsertLogInfo info, NativeErrorCallback cb) { NativeAPIs.engineInsertLog(h, info, cb); }

    /**
     * ListenerCallAdapter takes the listener first and the handle second, the reverse of
     * NativeMultiCallbackForwarder in the neighbouring setters. Elsewhere it is built with the
     * handle first and a message-page callback second.
     */
    public static RSIMError engineSetDatabaseStatusListener(long h, NativeDatabaseStatusListener l) { return call(new ListenerCallAdapter(l, h, 16)); }
    static int setDatabaseStatusListener(long h, NativeDatabaseStatusListener l) { return NativeAPIs.engineSetDatabaseStatusListener(h, l); }

    public static RSIMError engineSetConnectionStatusListener(long h, NativeConnectionStatusListener l) { return call(new NativeMultiCallbackForwarder(h, l, 23)); }
    static int setConnectionStatusListener(long h, NativeConnectionStatusListener l) { return NativeAPIs.engineSetConnectionStatusListener(h, l); }

    public static RSIMError engineSetOfflineMessageSyncCompletedListener(long h, NativeOfflineMessageSyncCompletedListener l) { return call(new ListenerCallAdapter(l, h, 29)); }
    static int setOfflineMessageSyncCompletedListener(long h, NativeOfflineMessageSyncCompletedListener l) {
        // Only some bodies wrap the listener in NativeListenerForwarder before handing it over. A
        // null listener stays null rather than being wrapped, so no forwarder around null ever
        // reaches the native.
        return NativeAPIs.engineSetOfflineMessageSyncCompletedListener(h, l == null ? null : new NativeListenerForwarder(l));
    }

    public static Result engineGetCloudType(long h) {
        int[] out = new int[1];
        // The native writes an int into the one-slot array. CloudType.fromValue maps that int only
        // on success; a failed call never reaches fromValue.
        RSIMError error = call(new NativeIntArrayCall(h, out, 1));
        return error.isSuccess() ? Result.success(CloudType.fromValue(out[0])) : Result.error(error);
    }

    static int getCloudType(long h, int[] out) { return NativeAPIs.engineGetCloudType(h, out); }

    public static void engineGetNaviDataValues(long h, String[] keys, NativeCodeObjectCallback cb) {
        // The caller's callback is wrapped before it reaches the native. getNaviDataValues below
        // has the matching shape: it turns an array value into an ArrayList before calling
        // through. For example, an array of two strings reaches the caller as a two-element list.
        post(new StringArrayCallbackRunnable(h, keys, new NativeCodeObjectCallbackAdapter(cb, 3), 1));
    }

    static void fetchInfoByIds(long h, String[] keys, NativeCodeObjectCallback cb) { NativeAPIs.engineGetNaviDataValues(h, keys, cb); }
    /**
     * code passes through untouched; only the value is reshaped by asList.
     */
    static void getNaviDataValues(NativeCodeObjectCallback cb, int code, Object value) { cb.onResult(code, asList(value)); }

    public static RSIMError engineSetNaviDataLoadSuccessListener(long h, NativeNaviDataLoadSuccessListener l) { return call(new ListenerCallAdapter(l, h, 15)); }
    static int setNaviDataLoadSuccessListener(long h, NativeNaviDataLoadSuccessListener l) { return NativeAPIs.engineSetNaviDataLoadSuccessListener(h, l); }

    /**
     * Engine-level string setter. It reuses the builder's StringNativeCall with a number of its
     * own and passes the engine handle.
     */
    public static RSIMError engineSetDeviceId(long h, String deviceId) { return call(new StringNativeCall(2, h, deviceId)); }
    static int setDeviceId(long h, String deviceId) { return NativeAPIs.engineSetDeviceId(h, deviceId); }

    public static RSIMError engineSetReconnectKickPolicy(long h, boolean kick) { return call(new BoolNativeCall(5, h, kick)); }
    /**
     * Same carrier as the builder flags, but given the engine handle, so the reconnect-kick policy
     * can also be set on a built engine.
     */
    static int builderSetEnabledOption(long h, boolean kick) { return NativeAPIs.engineSetReconnectKickPolicy(h, kick); }

    public static void engineNotifyAppStateChanged(long h, AppState state, NetworkType network, NativeErrorCallback cb) {
        // The lambda captures its arguments when posted. Changing the caller's local variables
        // afterwards does not affect the queued call.
        post(() -> NativeAPIs.engineNotifyAppStateChanged(h, state, network, cb));
    }

    public static void engineNotifyNetworkChanged(long h, NetworkType network, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineNotifyNetworkChanged(h, network, cb));
    }

    public static Result engineGetUserId(long h) {
        String[] out = new String[1];
        RSIMError error = call(new StringArrayCall(out, 0, h));
        // The string getters share StringArrayCall with a one-slot out array: 0 reads the user id,
        // 2 the SDK version, and 3 the build info. If the native writes nothing, the slot stays
        // null and a success Result carries null.
        return error.isSuccess() ? Result.success(out[0]) : Result.error(error);
    }

    static int getUserId(long h, String[] out) { return NativeAPIs.engineGetUserId(h, out); }

    public static Result engineGetDeltaTime(long h) {
        long[] out = new long[1];
        // Delta time comes back as a long through the same one-slot pattern. On success the value
        // in out[0] is returned boxed.
        RSIMError error = call(new LongArrayNativeCall(1, h, out));
        return error.isSuccess() ? Result.success(out[0]) : Result.error(error);
    }

    static int builderApplyIds(long h, long[] out) { return NativeAPIs.engineGetDeltaTime(h, out); }

    public static Result engineGetSdkVersion(long h) {
        String[] out = new String[1];
        RSIMError error = call(new StringArrayCall(out, 2, h));
        return error.isSuccess() ? Result.success(out[0]) : Result.error(error);
    }

    static int getSdkVersion(long h, String[] out) { return NativeAPIs.engineGetSdkVersion(h, out); }

    public static Result engineGetSdkBuildInfo(long h) {
        String[] out = new String[1];
        RSIMError error = call(new StringArrayCall(out, 3, h));
        return error.isSuccess() ? Result.success(out[0]) : Result.error(error);
    }

    static int getSdkBuildInfo(long h, String[] out) { return NativeAPIs.engineGetSdkBuildInfo(h, out); }

    public static RSIMError engineSetDefaultSightCompressCallbackListener(long h) { return call(new IntNativeCall(1, h)); }
    static int setDefaultSightCompressCallbackListener(long h) { return NativeAPIs.engineSetDefaultSightCompressCallbackListener(h); }

    /**
     * The tokens array is captured by reference. Changes the caller makes to it before the queued
     * task runs are what the native sees.
     */
    public static void engineSetPushToken(long h, PushTokenInfo[] tokens, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSetPushToken(h, tokens, cb)); }

    public static void engineSetVoipToken(long h, String token, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSetVoipToken(h, token, cb)); }

    // endregion

    // region Connection

    public static void engineConnect(long h, String token, int timeoutSeconds, NativeConnectCallback cb) {
        // Connect is queued like every other asynchronous call, so it runs only after everything
        // posted before it. timeoutSeconds passes unchanged, and the connected user id arrives
        // with the code on cb.
        post(() -> NativeAPIs.engineConnect(h, token, timeoutSeconds, cb));
    }

    public static Result engineGetConnectionStatus(long h) {
        int[] out = new int[1];
        RSIMError error = call(new NativeIntArrayCall(h, out, 0));
        // The status comes back as the raw int from the native, not an enum. Compare
        // engineGetCloudType, which maps its int.
        return error.isSuccess() ? Result.success(out[0]) : Result.error(error);
    }

    static int getConnectionStatus(long h, int[] out) { return NativeAPIs.engineGetConnectionStatus(h, out); }

    /**
     * Disconnect is queued too. Calls posted before it still run first, and calls posted after it
     * run only once it returns.
     */
    public static void engineDisconnect(long h, DisconnectMode mode, NativeErrorCallback cb) { post(() -> NativeAPIs.engineDisconnect(h, mode, cb)); }

    /**
     * SimpleCodeTask carries only a handle and a callback. Its numbers 0 to 7 across this class
     * are the only difference between its uses.
     */
    public static void engineGetAppSettings(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(4, h, cb)); }
    static void getAppSettings(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetAppSettings(h, cb); }

    // endregion

    // region Devices

    public static void engineGetDevicesInfo(long h, DeviceOnlineStatus[] statuses, long timestamp, int count, NativeCodeObjectCallback cb) {
        // RtcHeartbeatTask is reused here for a device query, and again with 0 for tag paging. Its
        // constructor takes the handle, two values, a count, the callback and a number.
        post(new RtcHeartbeatTask(h, statuses, timestamp, count, cb, 1));
    }

    static void handleDeviceOnlineStatus(long h, DeviceOnlineStatus[] statuses, long timestamp, int count, NativeCodeObjectCallback cb) {
        // statuses, timestamp and count go to the native unchanged.
        NativeAPIs.engineGetDevicesInfo(h, statuses, timestamp, count, cb);
    }

    public static void engineRemoveDevices(long h, RemoveDeviceType type, Platform[] platforms, String[] deviceIds, NativeErrorCallback cb) {
        // NativeDeferredCallRunnable is built with several argument shapes in this class. Most
        // uses end in a number, but the friend-add and conversation mute-level uses have none.
        post(new NativeDeferredCallRunnable(h, type, platforms, deviceIds, cb, 6));
    }

    static void removeDevices(long h, RemoveDeviceType type, Platform[] platforms, String[] deviceIds, NativeErrorCallback cb) {
        NativeAPIs.engineRemoveDevices(h, type, platforms, deviceIds, cb);
    }

    // endregion

    // region Groups

    public static RSIMError engineSetOnGroupOperationChangedListener(long h, NativeGroupOperationChangedListener l) { return call(new ListenerCallAdapter(l, h, 11)); }
    /**
     * The group listener setters alternate between ListenerCallAdapter and
     * NativeMultiCallbackForwarder. Every group listener body in this region hands the listener to
     * the native unwrapped.
     */
    static int setOnGroupOperationChangedListener(long h, NativeGroupOperationChangedListener l) { return NativeAPIs.engineSetOnGroupOperationChangedListener(h, l); }

    public static RSIMError engineSetOnGroupMemberInfoChangedListener(long h, NativeGroupMemberInfoChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 26)); }
    static int setGroupMemberInfoChangedListener(long h, NativeGroupMemberInfoChangedListener l) { return NativeAPIs.engineSetOnGroupMemberInfoChangedListener(h, l); }

    public static RSIMError engineSetOnGroupInfoChangedListener(long h, NativeGroupInfoChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 27)); }
    static int setOnGroupInfoChangedListener(long h, NativeGroupInfoChangedListener l) { return NativeAPIs.engineSetOnGroupInfoChangedListener(h, l); }

    public static RSIMError engineSetOnGroupFavoriteMemberChangedListener(long h, NativeGroupFavoriteMemberChangedListener l) { return call(new ListenerCallAdapter(l, h, 26)); }
    static int setOnGroupFavoriteMemberChangedListener(long h, NativeGroupFavoriteMemberChangedListener l) { return NativeAPIs.engineSetOnGroupFavoriteMemberChangedListener(h, l); }

    public static RSIMError engineSetOnGroupMuteWhitelistChangedListener(long h, NativeGroupMuteWhitelistChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 13)); }
    static int setOnGroupMuteWhitelistChangedListener(long h, NativeGroupMuteWhitelistChangedListener l) { return NativeAPIs.engineSetOnGroupMuteWhitelistChangedListener(h, l); }

    public static RSIMError engineSetOnGroupRemarkChangedListener(long h, NativeGroupRemarkChangedListener l) { return call(new ListenerCallAdapter(l, h, 0)); }
    static int setOnGroupRemarkChangedListener(long h, NativeGroupRemarkChangedListener l) { return NativeAPIs.engineSetOnGroupRemarkChangedListener(h, l); }

    public static RSIMError engineSetOnGroupRequestChangedListener(long h, NativeGroupRequestChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 21)); }
    static int setGroupRequestChangedListener(long h, NativeGroupRequestChangedListener l) { return NativeAPIs.engineSetOnGroupRequestChangedListener(h, l); }

    public static void engineGroupCreate(long h, String groupName, GroupOperationInfo info, String[] inviteeIds, NativeGroupCreateCallback cb) {
        // Group creation is queued. The callback's processCode and userIds arrive raw, with
        // userIds as an untyped List.
        post(new NativeDeferredCallRunnable(h, groupName, info, inviteeIds, cb, 8));
    }

    static void groupCreate(long h, String groupName, GroupOperationInfo info, String[] inviteeIds, NativeGroupCreateCallback cb) {
        NativeAPIs.engineGroupCreate(h, groupName, info, inviteeIds, cb);
    }

    public static void engineGroupDisband(long h, String groupId, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, groupId, cb, 0)); }
    static void groupDisband(long h, String groupId, NativeErrorCallback cb) { NativeAPIs.engineGroupDisband(h, groupId, cb); }

    /**
     * NativeCallTask is imported from a different package.
     */
    public static void engineGroupInviteUsers(long h, String groupId, String[] userIds, NativeCodeIntCallback cb) { post(new NativeCallTask(6, h, groupId, userIds, cb)); }
    /**
     * Bodies paired with NativeCallTask wrappers are public, while most bodies here are
     * package-private. They must stay public to be reachable from NativeCallTask's package.
     */
    public static void getCountForIds(long h, String groupId, String[] userIds, NativeCodeIntCallback cb) { NativeAPIs.engineGroupInviteUsers(h, groupId, userIds, cb); }

    public static void engineGroupKickMembers(long h, String groupId, String[] userIds, GroupQuitConfig config, NativeErrorCallback cb) {
        post(new NativeDeferredCallRunnable(h, groupId, userIds, config, cb, 7));
    }

    static void groupKickMembers(long h, String groupId, String[] userIds, GroupQuitConfig config, NativeErrorCallback cb) {
        NativeAPIs.engineGroupKickMembers(h, groupId, userIds, config, cb);
    }

    public static void engineGroupQuit(long h, String groupId, GroupQuitConfig config, NativeErrorCallback cb) { post(new NativeCallTask(8, h, groupId, config, cb)); }
    public static void groupQuit(long h, String groupId, GroupQuitConfig config, NativeErrorCallback cb) { NativeAPIs.engineGroupQuit(h, groupId, config, cb); }

    public static void engineGroupTransfer(long h, String groupId, String userId, boolean keepManager, GroupQuitConfig config, NativeErrorCallback cb) {
        // Transfer goes straight into a lambda rather than a carrier object. Both styles are
        // queued on the same thread in the same order.
        post(() -> NativeAPIs.engineGroupTransfer(h, groupId, userId, keepManager, config, cb));
    }

    public static void engineGroupUpdateMemberInfo(long h, String groupId, String userId, String nickname, String extra, NativeCodeObjectCallback cb) {
        // NativeConversationStringTask is built with several argument shapes in this class, here
        // and in the read-receipt and ultra-group regions, and once without a trailing number.
        post(new NativeConversationStringTask(h, groupId, userId, nickname, extra, cb, 0));
    }

    static void groupUpdateMemberInfo(long h, String groupId, String userId, String nickname, String extra, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGroupUpdateMemberInfo(h, groupId, userId, nickname, extra, cb);
    }

    public static void engineGroupUpdateFavoriteMembers(long h, String groupId, String[] userIds, UserOperationType type, NativeErrorCallback cb) {
        // UserOperationRunnable with 2 updates favourites. The same class with 0 updates managers
        // and with 1 updates the mute whitelist.
        post(new UserOperationRunnable(h, groupId, userIds, type, cb, 2));
    }

    static void groupUpdateFavoriteMembers(long h, String groupId, String[] userIds, UserOperationType type, NativeErrorCallback cb) {
        NativeAPIs.engineGroupUpdateFavoriteMembers(h, groupId, userIds, type, cb);
    }

    public static void engineGroupUpdateManager(long h, String groupId, String[] userIds, UserOperationType type, NativeErrorCallback cb) {
        post(new UserOperationRunnable(h, groupId, userIds, type, cb, 0));
    }

    static void groupUpdateManager(long h, String groupId, String[] userIds, UserOperationType type, NativeErrorCallback cb) {
        NativeAPIs.engineGroupUpdateManager(h, groupId, userIds, type, cb);
    }

    public static void engineGroupUpdateMuteWhitelist(long h, String groupId, String[] userIds, UserOperationType type, NativeErrorCallback cb) {
        post(new UserOperationRunnable(h, groupId, userIds, type, cb, 1));
    }

    static void groupUpdateMembers(long h, String groupId, String[] userIds, UserOperationType type, NativeErrorCallback cb) {
        NativeAPIs.engineGroupUpdateMuteWhitelist(h, groupId, userIds, type, cb);
    }

    public static void engineGroupUpdateInfo(long h, String groupId, GroupOperationInfo info, NativeCodeObjectCallback cb) { post(new NativeCallTask(3, h, groupId, info, cb)); }
    public static void groupUpdateInfo(long h, String groupId, GroupOperationInfo info, NativeCodeObjectCallback cb) { NativeAPIs.engineGroupUpdateInfo(h, groupId, info, cb); }

    public static void engineGroupUpdateRemark(long h, String groupId, String remark, NativeErrorCallback cb) { post(new NativeStringErrorTask(h, groupId, remark, cb, 1)); }
    static void updateGroupRemark(long h, String groupId, String remark, NativeErrorCallback cb) { NativeAPIs.engineGroupUpdateRemark(h, groupId, remark, cb); }

    public static void engineGroupUpdateMuteMembers(long h, String groupId, GroupMemberMuteType type, int duration, String[] userIds, NativeErrorCallback cb) {
        // MuteSettingTask has three constructor shapes in this class: group mute members here,
        // joined groups by roles, and no-disturb settings.
        post(new MuteSettingTask(h, groupId, type, duration, userIds, cb));
    }

    static void groupUpdateMuteMembers(long h, String groupId, GroupMemberMuteType type, int duration, String[] userIds, NativeErrorCallback cb) {
        NativeAPIs.engineGroupUpdateMuteMembers(h, groupId, type, duration, userIds, cb);
    }

    public static void engineGroupJoin(long h, String groupId, NativeCodeIntCallback cb) { post(new NativeCallRunnable(h, groupId, cb, 3)); }
    static void groupJoin(long h, String groupId, NativeCodeIntCallback cb) { NativeAPIs.engineGroupJoin(h, groupId, cb); }

    public static void engineGroupHandleInvite(long h, String groupId, String inviterId, String cursor, String extra, boolean agreed, boolean refuseAll, NativeCodeIntCallback cb) {
        // Every flag and string passes to the native unchanged. The outcome arrives as a code plus
        // an int on cb.
        post(() -> NativeAPIs.engineGroupHandleInvite(h, groupId, inviterId, cursor, extra, agreed, refuseAll, cb));
    }

    public static void engineGetGroupsInfoByIds(long h, String[] groupIds, NativeCodeObjectCallback cb) { post(new StringArrayCallbackRunnable(h, groupIds, cb, 5)); }
    static void getGroupsInfoByIds(long h, String[] groupIds, NativeCodeObjectCallback cb) { NativeAPIs.engineGetGroupsInfoByIds(h, groupIds, cb); }

    public static void engineGetJoinedGroupInfoByIds(long h, String[] groupIds, NativeCodeObjectCallback cb) { post(new StringArrayCallbackRunnable(h, groupIds, cb, 2)); }
    static void getJoinedGroupInfoByIds(long h, String[] groupIds, NativeCodeObjectCallback cb) { NativeAPIs.engineGetJoinedGroupInfoByIds(h, groupIds, cb); }

    public static void engineGetJoinedGroupInfoByName(long h, String keyword, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        // NativeOrderQueryTask with 1 searches joined groups by name; the same class with 0 reads
        // a group's muted members. count and order pass unchanged.
        post(new NativeOrderQueryTask(h, keyword, pageToken, count, order, cb, 1));
    }

    static void getJoinedGroupInfoByName(long h, String keyword, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetJoinedGroupInfoByName(h, keyword, pageToken, count, order, cb);
    }

    public static void engineGetJoinedGroupInfoByRoles(long h, GroupMemberRole[] roles, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        // Joined groups by roles reuse MuteSettingTask with a role array in the second position.
        post(new MuteSettingTask(h, roles, pageToken, count, order, cb));
    }

    static void getGroupMembersByRoles(long h, GroupMemberRole[] roles, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetJoinedGroupInfoByRoles(h, roles, pageToken, count, order, cb);
    }

    public static void engineGetGroupMembersByIds(long h, String groupId, String[] userIds, NativeCodeObjectCallback cb) { post(new StringArrayCallTask(h, groupId, userIds, cb, 1)); }
    static void getGroupMembersByIds(long h, String groupId, String[] userIds, NativeCodeObjectCallback cb) { NativeAPIs.engineGetGroupMembersByIds(h, groupId, userIds, cb); }

    public static void engineSearchGroupMembers(long h, String groupId, String keyword, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        // GroupRequestQueryTask has two shapes: one for member search with a group id and keyword,
        // and one for request lists with direction and status arrays.
        post(new GroupRequestQueryTask(h, groupId, keyword, pageToken, count, order, cb));
    }

    static void searchGroupMembers(long h, String groupId, String keyword, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        NativeAPIs.engineSearchGroupMembers(h, groupId, keyword, pageToken, count, order, cb);
    }

    public static void engineGetGroupMuteMembers(long h, String groupId, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        post(new NativeOrderQueryTask(h, groupId, pageToken, count, order, cb, 0));
    }

    static void getGroupMuteMembers(long h, String groupId, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetGroupMuteMembers(h, groupId, pageToken, count, order, cb);
    }

    public static void engineGetGroupRequestList(long h, GroupRequestDirection[] directions, GroupRequestStatus[] statuses, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        // The direction and status arrays are handed over by reference, along with the paging
        // token, count and order.
        post(new GroupRequestQueryTask(h, directions, statuses, pageToken, count, order, cb));
    }

    static void getGroupRequests(long h, GroupRequestDirection[] directions, GroupRequestStatus[] statuses, String pageToken, int count, Order order, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetGroupRequestList(h, directions, statuses, pageToken, count, order, cb);
    }

    public static void engineGetGroupMuteWhitelist(long h, String groupId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, groupId, cb, 5)); }
    static void getGroupMuteWhitelist(long h, String groupId, NativeCodeObjectCallback cb) { NativeAPIs.engineGetGroupMuteWhitelist(h, groupId, cb); }

    public static void engineGetGroupFavoriteMembers(long h, String groupId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, groupId, cb, 1)); }
    static void queryObjectByName(long h, String groupId, NativeCodeObjectCallback cb) { NativeAPIs.engineGetGroupFavoriteMembers(h, groupId, cb); }

    public static void engineGetGroupMembersByRole(long h, String groupId, GroupMemberRole[] roles, String pageToken, int count, Order order, FilterRobotType filter, NativeCodeObjectCallback cb) {
        // The robot filter travels with the paging arguments in this one lambda; the other paged
        // group queries use carrier objects.
        post(() -> NativeAPIs.engineGetGroupMembersByRole(h, groupId, roles, pageToken, count, order, filter, cb));
    }

    /**
     * StringArrayCallTask with 0 checks membership. The same class with 1 fetches members by id
     * and with 2 reads chatroom kvs by key.
     */
    public static void engineCheckUserIdInGroup(long h, String groupId, String[] userIds, NativeCodeObjectCallback cb) { post(new StringArrayCallTask(h, groupId, userIds, cb, 0)); }
    static void queryByIds(long h, String groupId, String[] userIds, NativeCodeObjectCallback cb) { NativeAPIs.engineCheckUserIdInGroup(h, groupId, userIds, cb); }

    // endregion

    // region User profiles

    public static void engineGetUserProfiles(long h, String[] userIds, NativeCodeObjectCallback cb) { post(new StringArrayCallbackRunnable(h, userIds, cb, 6)); }
    static void getUserProfiles(long h, String[] userIds, NativeCodeObjectCallback cb) { NativeAPIs.engineGetUserProfiles(h, userIds, cb); }

    public static void engineGetMyUserProfile(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(0, h, cb)); }
    static void getMyUserProfile(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetMyUserProfile(h, cb); }

    /**
     * NativeCallRunnable is used with the numbers 0 to 15 across this class, each wrapper with its
     * own number, and once in a different shape, for ultra-group batches.
     */
    public static void engineUpdateMyUserProfile(long h, UserProfile profile, NativeCodeObjectCallback cb) { post(new NativeCallRunnable(h, profile, cb, 4)); }
    static void updateMyUserProfile(long h, UserProfile profile, NativeCodeObjectCallback cb) { NativeAPIs.engineUpdateMyUserProfile(h, profile, cb); }

    /**
     * Visibility is set with only an error code in reply, while the profile update above replies
     * with a value object.
     */
    public static void engineUpdateMyUserProfileVisibility(long h, UserProfileVisibility visibility, NativeErrorCallback cb) { post(new NativeCallRunnable(h, visibility, cb, 11)); }
    static void updateMyUserProfileVisibility(long h, UserProfileVisibility visibility, NativeErrorCallback cb) { NativeAPIs.engineUpdateMyUserProfileVisibility(h, visibility, cb); }

    public static void engineGetMyUserProfileVisibility(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(3, h, cb)); }
    static void getMyUserProfileVisibility(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetMyUserProfileVisibility(h, cb); }

    /**
     * CodeObjectCallTask carries one string and a value callback. Its numbers 0 to 8 across this
     * class separate its uses.
     */
    public static void engineSearchUserProfileByUniqueId(long h, String uniqueId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, uniqueId, cb, 2)); }
    static void searchUserProfileByUniqueId(long h, String uniqueId, NativeCodeObjectCallback cb) { NativeAPIs.engineSearchUserProfileByUniqueId(h, uniqueId, cb); }

    // endregion

    // region Friends and blacklist

    public static void engineCheckFriends(long h, String[] userIds, DirectionType direction, NativeCodeObjectCallback cb) { post(new NativeCallTask(1, h, userIds, direction, cb)); }
    /**
     * Public for the same reason as the other NativeCallTask bodies: the task that runs it lives
     * in another package.
     */
    public static void checkFriends(long h, String[] userIds, DirectionType direction, NativeCodeObjectCallback cb) { NativeAPIs.engineCheckFriends(h, userIds, direction, cb); }

    public static void engineAddFriend(long h, String userId, DirectionType direction, String remark, NativeCodeIntCallback cb) {
        // This NativeDeferredCallRunnable use has no trailing number. The outcome is a code plus
        // an int on cb.
        post(new NativeDeferredCallRunnable(h, userId, direction, remark, cb));
    }

    static void addFriend(long h, String userId, DirectionType direction, String remark, NativeCodeIntCallback cb) { NativeAPIs.engineAddFriend(h, userId, direction, remark, cb); }

    /**
     * Deleting friends goes through NativeCallTask with 11, the highest number that task takes in
     * this class.
     */
    public static void engineDeleteFriends(long h, String[] userIds, DirectionType direction, NativeErrorCallback cb) { post(new NativeCallTask(11, h, userIds, direction, cb)); }
    public static void deleteFriends(long h, String[] userIds, DirectionType direction, NativeErrorCallback cb) { NativeAPIs.engineDeleteFriends(h, userIds, direction, cb); }

    /**
     * FriendsQueryTask with 0 asks the remote side, and with 1 the local store, each with the same
     * type and order arguments.
     */
    public static void engineGetFriends(long h, QueryFriendsDirectionType type, Order order, NativeCodeObjectCallback cb) { post(new FriendsQueryTask(h, type, order, cb, 0)); }
    static void getFriends(long h, QueryFriendsDirectionType type, Order order, NativeCodeObjectCallback cb) { NativeAPIs.engineGetFriends(h, type, order, cb); }

    public static void engineGetLocalFriends(long h, QueryFriendsDirectionType type, Order order, NativeCodeObjectCallback cb) { post(new FriendsQueryTask(h, type, order, cb, 1)); }
    static void getLocalFriends(long h, QueryFriendsDirectionType type, Order order, NativeCodeObjectCallback cb) { NativeAPIs.engineGetLocalFriends(h, type, order, cb); }

    public static void engineGetFriendsInfo(long h, String[] userIds, NativeCodeObjectCallback cb) { post(new StringArrayCallbackRunnable(h, userIds, cb, 3)); }
    static void getFriendsInfo(long h, String[] userIds, NativeCodeObjectCallback cb) { NativeAPIs.engineGetFriendsInfo(h, userIds, cb); }

    public static void engineSearchFriendsInfo(long h, String keyword, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, keyword, cb, 4)); }
    static void searchFriendsInfo(long h, String keyword, NativeCodeObjectCallback cb) { NativeAPIs.engineSearchFriendsInfo(h, keyword, cb); }

    /**
     * The kv array is passed by reference. The reply is a code plus a value object.
     */
    public static void engineSetFriendInfo(long h, String userId, String remark, CommonKvInfo[] kvs, NativeCodeObjectCallback cb) {
        post(new NativeDeferredCallRunnable(h, userId, remark, kvs, cb, 4));
    }

    static void setCommonKvInfos(long h, String userId, String remark, CommonKvInfo[] kvs, NativeCodeObjectCallback cb) { NativeAPIs.engineSetFriendInfo(h, userId, remark, kvs, cb); }

    public static void engineGetFriendRequestList(long h, PagingQueryOption option, FriendApplicationType[] types, FriendApplicationStatus[] statuses, NativeCodeObjectCallback cb) {
        // NativeFriendApplicationQueryTask with 1 lists remote requests; with 0 it lists local
        // ones. option, types and statuses pass unchanged.
        post(new NativeFriendApplicationQueryTask(h, option, types, statuses, cb, 1));
    }

    static void getFriendRequestList(long h, PagingQueryOption option, FriendApplicationType[] types, FriendApplicationStatus[] statuses, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetFriendRequestList(h, option, types, statuses, cb);
    }

    public static void engineGetLocalFriendRequestList(long h, PagingQueryOption option, FriendApplicationType[] types, FriendApplicationStatus[] statuses, NativeCodeObjectCallback cb) {
        post(new NativeFriendApplicationQueryTask(h, option, types, statuses, cb, 0));
    }

    static void getLocalFriendRequestList(long h, PagingQueryOption option, FriendApplicationType[] types, FriendApplicationStatus[] statuses, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetLocalFriendRequestList(h, option, types, statuses, cb);
    }

    /**
     * MixedArgsRunnable without a number takes a boolean and then a string. The same class with 0
     * takes a string and then a boolean, and with 2 a message and then a boolean.
     */
    public static void engineHandleFriendRequest(long h, boolean accepted, String userId, NativeErrorCallback cb) { post(new MixedArgsRunnable(h, accepted, userId, cb)); }
    static void updateFlagForString(long h, boolean accepted, String userId, NativeErrorCallback cb) { NativeAPIs.engineHandleFriendRequest(h, accepted, userId, cb); }

    public static void engineGetFriendAddPermission(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(5, h, cb)); }
    static void getFriendAddPermission(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetFriendAddPermission(h, cb); }

    /**
     * The permission object crosses unchanged, and only an error code comes back.
     */
    public static void engineSetFriendAddPermission(long h, FriendAddPermission permission, NativeErrorCallback cb) { post(new NativeCallRunnable(h, permission, cb, 2)); }
    static void setFriendAddPermission(long h, FriendAddPermission permission, NativeErrorCallback cb) { NativeAPIs.engineSetFriendAddPermission(h, permission, cb); }

    /**
     * StringErrorCallbackRunnable is used with the numbers 0 to 9 across this class, one per
     * wrapper. The blacklist add and remove use 6 and 7.
     */
    public static void engineAddToBlackList(long h, String userId, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, userId, cb, 6)); }
    static void addToBlackList(long h, String userId, NativeErrorCallback cb) { NativeAPIs.engineAddToBlackList(h, userId, cb); }

    public static void engineRemoveFromBlackList(long h, String userId, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, userId, cb, 7)); }
    static void removeFromBlackList(long h, String userId, NativeErrorCallback cb) { NativeAPIs.engineRemoveFromBlackList(h, userId, cb); }

    public static void engineGetBlackList(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(1, h, cb)); }
    static void getBlackList(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetBlackList(h, cb); }

    public static void engineGetBlackListStatus(long h, String userId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, userId, cb, 3)); }
    static void getBlackListStatus(long h, String userId, NativeCodeObjectCallback cb) { NativeAPIs.engineGetBlackListStatus(h, userId, cb); }

    /**
     * Friend listeners use both carrier styles, and each body passes the listener to the native
     * unwrapped.
     */
    public static RSIMError engineSetFriendAddListener(long h, NativeFriendAddListener l) { return call(new ListenerCallAdapter(l, h, 12)); }
    static int setFriendAddListener(long h, NativeFriendAddListener l) { return NativeAPIs.engineSetFriendAddListener(h, l); }

    public static RSIMError engineSetFriendRequestStatusChangedListener(long h, NativeFriendRequestStatusChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 3)); }
    static int setFriendRequestStatusChangedListener(long h, NativeFriendRequestStatusChangedListener l) { return NativeAPIs.engineSetFriendRequestStatusChangedListener(h, l); }

    public static RSIMError engineSetFriendInfoChangedListener(long h, NativeFriendInfoChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 10)); }
    static int setFriendInfoChangedListener(long h, NativeFriendInfoChangedListener l) { return NativeAPIs.engineSetFriendInfoChangedListener(h, l); }

    public static RSIMError engineSetFriendDeleteListener(long h, NativeFriendDeleteListener l) { return call(new NativeMultiCallbackForwarder(h, l, 12)); }
    static int setFriendDeleteListener(long h, NativeFriendDeleteListener l) { return NativeAPIs.engineSetFriendDeleteListener(h, l); }

    public static RSIMError engineSetFriendClearListener(long h, NativeFriendClearListener l) { return call(new NativeMultiCallbackForwarder(h, l, 6)); }
    static int setFriendClearListener(long h, NativeFriendClearListener l) { return NativeAPIs.engineSetFriendClearListener(h, l); }

    // endregion

    // region Conversations and unread counts

    public static void engineGetFirstUnreadMessage(long h, ConversationType type, String targetId, String channelId, NativeCodeMessageCallback cb) {
        // CodeMessageCallbackForwarder wraps the caller's typed callback together with the engine
        // handle, so a raw mirror can be converted before the caller sees it. It is used with the
        // numbers 0 to 7 across this class.
        post(() -> NativeAPIs.engineGetFirstUnreadMessage(h, type, targetId, channelId, new CodeMessageCallbackForwarder(cb, h, 6)));
    }

    public static void engineGetUnreadMentionedMessages(long h, ConversationType type, String targetId, String channelId, int count, Order order, NativeMessageListCallback cb) {
        // MessageListForwarder does the same for message lists. It is used with the numbers 0 to
        // 12 across this class, each wrapper with its own.
        post(() -> NativeAPIs.engineGetUnreadMentionedMessages(h, type, targetId, channelId, count, order, new MessageListForwarder(cb, h, 1)));
    }

    public static void engineGetUnreadCount(long h, ConversationType type, String targetId, String channelId, NativeCountCallback cb) {
        // The count callback goes to the native directly with no forwarder, because a long needs
        // no conversion.
        post(() -> NativeAPIs.engineGetUnreadCount(h, type, targetId, channelId, cb));
    }

    public static void engineClearMessagesUnreadStatus(long h, ConversationType type, String targetId, String channelId, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineClearMessagesUnreadStatus(h, type, targetId, channelId, cb));
    }

    public static void engineClearMessagesUnreadStatusBySendTime(long h, ConversationType type, String targetId, String channelId, long sendTime, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineClearMessagesUnreadStatusBySendTime(h, type, targetId, channelId, sendTime, cb));
    }

    public static void engineClearMessagesUnreadStatusByTag(long h, String tag, NativeBoolCallback cb) { post(new NativeCallRunnable(h, tag, cb, 7)); }
    /**
     * The tag-scoped clear answers with a boolean, unlike the other unread clears above, which
     * answer with only an error code.
     */
    static void clearMessagesUnreadStatusByTag(long h, String tag, NativeBoolCallback cb) { NativeAPIs.engineClearMessagesUnreadStatusByTag(h, tag, cb); }

    public static void engineGetTotalUnreadCount(long h, NativeCountCallback cb) { post(() -> NativeAPIs.engineGetTotalUnreadCount(h, cb)); }

    public static void engineGetUnreadCountByConversationTypes(long h, ConversationType[] types, boolean containBlocked, NativeCountCallback cb) {
        post(() -> NativeAPIs.engineGetUnreadCountByConversationTypes(h, types, containBlocked, cb));
    }

    public static void engineGetUnreadCountByLevels(long h, ConversationIdentifierFilterParameter[] filters, PushNotificationMuteLevel[] levels, NativeCountCallback cb) {
        post(() -> NativeAPIs.engineGetUnreadCountByLevels(h, filters, levels, cb));
    }

    public static void engineGetUnreadCountByTag(long h, String tag, boolean containBlocked, NativeCountCallback cb) {
        post(() -> NativeAPIs.engineGetUnreadCountByTag(h, tag, containBlocked, cb));
    }

    public static void engineGetUnreadCountByConversations(long h, ConversationIdentifier[] identifiers, NativeCountCallback cb) {
        post(() -> NativeAPIs.engineGetUnreadCountByConversations(h, identifiers, cb));
    }

    public static void engineGetLocalConversation(long h, ConversationType type, String targetId, String channelId, NativeConversationCallback cb) {
        // The forwarder class used as a synchronous setter elsewhere is built here with the
        // callback first. notifyLocalConversation below shows the conversion: toModel with the
        // handle, with null staying null.
        post(() -> NativeAPIs.engineGetLocalConversation(h, type, targetId, channelId, new NativeMultiCallbackForwarder(cb, h, 0)));
    }

    /**
     * A null conversation from the native reaches the caller as null next to its code, never as an
     * empty model.
     */
    static void notifyLocalConversation(NativeConversationCallback cb, long h, int code, NativeConversation conversation) { cb.onResult(code, toModel(h, conversation)); }

    public static void engineGetLocalConversationList(long h, ConversationType[] types, long timestamp, int count, boolean containsMuted, NativeConversationListCallback cb) {
        // ConversationListForwarder is used with the numbers 0 to 9 across the list queries in
        // this region, each query with its own.
        post(() -> NativeAPIs.engineGetLocalConversationList(h, types, timestamp, count, containsMuted, new ConversationListForwarder(cb, h, 4)));
    }

    public static void engineGetLocalUnreadConversation(long h, ConversationType[] types, boolean containsMuted, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalUnreadConversation(h, types, containsMuted, new ConversationListForwarder(cb, h, 0)));
    }

    public static void engineGetLocalPinConversationsByPage(long h, ConversationType[] types, long timestamp, int count, boolean containsMuted, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalPinConversationsByPage(h, types, timestamp, count, containsMuted, new ConversationListForwarder(cb, h, 1)));
    }

    public static void engineGetConversationsIncludingRobots(long h, ConversationType[] types, long startTime, int count, boolean includingRobot, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetConversationsIncludingRobots(h, types, startTime, count, includingRobot, new ConversationListForwarder(cb, h, 2)));
    }

    public static void engineGetLocalConversationListWithOption(long h, GetConversationListOption option, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalConversationListWithOption(h, option, new ConversationListForwarder(cb, h, 3)));
    }

    public static void engineGetLocalConversationListByPage(long h, ConversationType[] types, long index, int count, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalConversationListByPage(h, types, index, count, new ConversationListForwarder(cb, h, 5)));
    }

    public static void engineGetLocalMutedConversationsByPage(long h, ConversationType[] types, long index, int count, PushNotificationMuteLevel[] levels, boolean hiddenIncluded, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalMutedConversationsByPage(h, types, index, count, levels, hiddenIncluded, new ConversationListForwarder(cb, h, 6)));
    }

    public static void engineGetConversationListForAllChannel(long h, ConversationType type, String targetId, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetConversationListForAllChannel(h, type, targetId, new ConversationListForwarder(cb, h, 7)));
    }

    public static void engineGetUltraGroupChannelList(long h, String groupId, UltraGroupChannelType channelType, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineGetUltraGroupChannelList(h, groupId, channelType, new ConversationListForwarder(cb, h, 8)));
    }

    public static void engineSearchLocalConversations(long h, ConversationType[] types, String keyword, String[] objectNames, String channelId, NativeConversationListCallback cb) {
        post(() -> NativeAPIs.engineSearchLocalConversations(h, types, keyword, objectNames, channelId, new ConversationListForwarder(cb, h, 9)));
    }

    /**
     * Each of these list bodies does the same conversion. A null array gives an empty list, so
     * these callbacks never receive null.
     */
    static void getLocalUnreadConversation(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void getLocalPinConversationsByPage(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void getConversationsIncludingRobots(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void dispatchLocalConversationListWithOption(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void getLocalConversationList(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void dispatchConversationList(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void getLocalMutedConversationsByPage(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void notifyConversationListForAllChannel(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void notifyConversationList(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }
    static void searchLocalConversations(NativeConversationListCallback cb, long h, int code, NativeConversation[] list) { cb.onResult(code, toConversations(h, list)); }

    public static void engineGetLocalUnreadMentionMeConversationList(long h, GetLocalUnreadMentionMeConversationListParams params, NativeCodeObjectCallback cb) {
        // The body below wraps cb in NativeResultForwarder with the handle before the native sees
        // it, so conversion happens when the native answers.
        post(new NativeCallRunnable(h, params, cb, 12));
    }

    static void getLocalUnreadMentionMeConversationList(long h, GetLocalUnreadMentionMeConversationListParams params, NativeCodeObjectCallback cb) {
        // NativeResultForwarder is used with the numbers 0 to 4 across this class.
        NativeAPIs.engineGetLocalUnreadMentionMeConversationList(h, params, new NativeResultForwarder(0, h, cb));
    }

    static void dispatchUnreadMentionMeConversationList(NativeCodeObjectCallback cb, long h, int code, int totalCount, NativeConversation[] list) {
        // Example: totalCount 12 with a page of 3 mirrors gives a result holding 3 conversations
        // with a total of 12. A null page gives an empty array with the total still set.
        ConversationListResult result = new ConversationListResult();
        result.setConversationVec(toConversations(h, list).toArray(new Conversation[0]));
        result.setTotalCount(totalCount);
        cb.onResult(code, result);
    }

    public static void engineMarkConversations(long h, ConversationIdentifier[] identifiers, ConversationMarkType markType, boolean deleteRemote, boolean syncOtherDevices, boolean needCreate, NativeErrorCallback cb) {
        // All three flags pass unchanged, along with the mark type and the identifier array.
        post(() -> NativeAPIs.engineMarkConversations(h, identifiers, markType, deleteRemote, syncOtherDevices, needCreate, cb));
    }

    public static void engineRemoveConversations(long h, ConversationIdentifier[] identifiers, NativeErrorCallback cb) { post(() -> NativeAPIs.engineRemoveConversations(h, identifiers, cb)); }

    public static void engineRemoveLocalConversations(long h, ConversationIdentifier[] identifiers, NativeErrorCallback cb) { post(() -> NativeAPIs.engineRemoveLocalConversations(h, identifiers, cb)); }

    public static void engineRemoveRemoteConversations(long h, ConversationIdentifier[] identifiers, NativeErrorCallback cb) { post(() -> NativeAPIs.engineRemoveRemoteConversations(h, identifiers, cb)); }

    public static void engineCreateLocalConversation(long h, ConversationIdentifier[] identifiers, NativeErrorCallback cb) { post(() -> NativeAPIs.engineCreateLocalConversation(h, identifiers, cb)); }

    public static void engineClearLocalConversations(long h, ConversationType[] types, NativeErrorCallback cb) { post(() -> NativeAPIs.engineClearLocalConversations(h, types, cb)); }

    /**
     * ErrorCallbackRunnable carries only a handle and a callback: 0 here syncs remote
     * conversations, and 1 clears the no-disturb setting.
     */
    public static void engineSyncRemoteConversations(long h, NativeErrorCallback cb) { post(new ErrorCallbackRunnable(h, 0, cb)); }
    static void syncRemoteConversations(long h, NativeErrorCallback cb) { NativeAPIs.engineSyncRemoteConversations(h, cb); }

    public static void engineUpdateConversationOperateTime(long h, ConversationType type, String targetId, String channelId, long operateTime, NativeErrorCallback cb) {
        // NativeConversationTypeTask with 2 updates the operate time. With 0 it sends a read
        // receipt and with 1 it clears local messages by timestamp, each with a different callback
        // type.
        post(new NativeConversationTypeTask(h, type, targetId, channelId, operateTime, cb, 2));
    }

    static void updateConversationByTimestamp(long h, ConversationType type, String targetId, String channelId, long operateTime, NativeErrorCallback cb) {
        NativeAPIs.engineUpdateConversationOperateTime(h, type, targetId, channelId, operateTime, cb);
    }

    public static void engineMuteConversations(long h, ConversationIdentifier[] identifiers, PushNotificationMuteLevel level, NativeErrorCallback cb) {
        // The identifier array and the mute level pass unchanged, and only an error code comes
        // back.
        post(() -> NativeAPIs.engineMuteConversations(h, identifiers, level, cb));
    }

    public static void enginePinConversations(long h, ConversationIdentifier[] identifiers, boolean isPinned, boolean deleteRemote, boolean syncOtherDevices, NativeErrorCallback cb) {
        // isPinned, deleteRemote and syncOtherDevices pass in that order; keep it when editing,
        // since all three are booleans side by side.
        post(() -> NativeAPIs.enginePinConversations(h, identifiers, isPinned, deleteRemote, syncOtherDevices, cb));
    }

    public static void engineSetConversationTypeMuteLevel(long h, ConversationType type, PushNotificationMuteLevel level, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineSetConversationTypeMuteLevel(h, type, level, cb));
    }

    /**
     * The mute level comes back as a value object, not a typed enum, through NativeCallRunnable
     * with 5.
     */
    public static void engineGetConversationTypeMuteLevel(long h, ConversationType type, NativeCodeObjectCallback cb) { post(new NativeCallRunnable(h, type, cb, 5)); }
    static void getConversationTypeMuteLevel(long h, ConversationType type, NativeCodeObjectCallback cb) { NativeAPIs.engineGetConversationTypeMuteLevel(h, type, cb); }

    public static void engineSyncConversationReadStatus(long h, ConversationType type, String targetId, String channelId, long timestamp, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineSyncConversationReadStatus(h, type, targetId, channelId, timestamp, cb));
    }

    public static void engineSetReadTimestamp(long h, ConversationType type, String targetId, String channelId, long timestamp, NativeErrorCallback cb) {
        // timestamp passes unchanged as a long. Only an error code comes back.
        post(() -> NativeAPIs.engineSetReadTimestamp(h, type, targetId, channelId, timestamp, cb));
    }

    public static void engineGetLocalConversationPinStatus(long h, ConversationType type, String targetId, String channelId, NativeBoolCallback cb) {
        // The pin status comes back as a plain boolean next to the code.
        post(() -> NativeAPIs.engineGetLocalConversationPinStatus(h, type, targetId, channelId, cb));
    }

    public static void engineGetLocalConversationMuteLevel(long h, ConversationType type, String targetId, String channelId, NativeCodeObjectCallback cb) {
        // This NativeDeferredCallRunnable use has no trailing number. The conversation's type,
        // target and channel are its three values.
        post(new NativeDeferredCallRunnable(h, type, targetId, channelId, cb));
    }

    static void getLocalConversationMuteLevel(long h, ConversationType type, String targetId, String channelId, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetLocalConversationMuteLevel(h, type, targetId, channelId, cb);
    }

    public static void engineSetConversationAttributes(long h, ConversationType type, String targetId, String channelId, CommonKvInfo[] attributes, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineSetConversationAttributes(h, type, targetId, channelId, attributes, cb));
    }

    public static void engineRemoveConversationAttributes(long h, ConversationType type, String targetId, String channelId, String[] keys, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineRemoveConversationAttributes(h, type, targetId, channelId, keys, cb));
    }

    public static void engineGetTextMessageDraft(long h, ConversationType type, String targetId, String channelId, NativeDraftCallback cb) {
        // The draft arrives as a string next to the code.
        post(() -> NativeAPIs.engineGetTextMessageDraft(h, type, targetId, channelId, cb));
    }

    public static void engineSaveTextMessageDraft(long h, ConversationType type, String targetId, String channelId, String content, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineSaveTextMessageDraft(h, type, targetId, channelId, content, cb));
    }

    public static void engineSendTypingStatus(long h, ConversationType type, String targetId, String channelId, String contentType, NativeErrorCallback cb) {
        // NativeConversationStringTask without a trailing number. The content type string goes
        // over as it is.
        post(new NativeConversationStringTask(h, type, targetId, channelId, contentType, cb));
    }

    static void sendTypingStatus(long h, ConversationType type, String targetId, String channelId, String contentType, NativeErrorCallback cb) {
        NativeAPIs.engineSendTypingStatus(h, type, targetId, channelId, contentType, cb);
    }

    /**
     * interval passes unchanged as an int.
     */
    public static void engineSetTypingStatusInterval(long h, int interval, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSetTypingStatusInterval(h, interval, cb)); }

    public static RSIMError engineSetTypingStatusListener(long h, NativeTypingStatusListener l) { return call(new NativeMultiCallbackForwarder(h, l, 8)); }
    static int setTypingStatusListener(long h, NativeTypingStatusListener l) { return NativeAPIs.engineSetTypingStatusListener(h, l); }

    public static RSIMError engineSetConversationSyncListener(long h, NativeConversationSyncListener l) { return call(new ListenerCallAdapter(l, h, 22)); }
    static int setConversationSyncListener(long h, NativeConversationSyncListener l) { return NativeAPIs.engineSetConversationSyncListener(h, l); }

    public static RSIMError engineSetSyncConversationReadStatusListener(long h, NativeSyncConversationReadStatusListener l) { return call(new NativeMultiCallbackForwarder(h, l, 17)); }
    static int setSyncConversationReadStatusListener(long h, NativeSyncConversationReadStatusListener l) { return NativeAPIs.engineSetSyncConversationReadStatusListener(h, l); }

    public static RSIMError engineSetConversationStatusListener(long h, NativeConversationStatusListener l) { return call(new ListenerCallAdapter(l, h, 23)); }
    static int setConversationStatusListener(long h, NativeConversationStatusListener l) {
        // A null listener stays null rather than being wrapped in NativeListenerForwarder.
        return NativeAPIs.engineSetConversationStatusListener(h, l == null ? null : new NativeListenerForwarder(l));
    }

    public static RSIMError engineSetConversationStatusSyncListener(long h, NativeConversationStatusSyncListener l) { return call(new NativeMultiCallbackForwarder(h, l, 7)); }
    static int setConversationStatusSyncListener(long h, NativeConversationStatusSyncListener l) { return NativeAPIs.engineSetConversationStatusSyncListener(h, l); }

    public static void engineGetRobotById(long h, String robotId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, robotId, cb, 0)); }
    static void queryObjectById(long h, String robotId, NativeCodeObjectCallback cb) { NativeAPIs.engineGetRobotById(h, robotId, cb); }

    /**
     * The callback is wrapped with NativeCodeObjectCallbackAdapter so that an array of robots can
     * reach the caller as a list, which is what dispatchGetAllRobots does with asList.
     */
    public static void engineGetAllRobots(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(2, h, new NativeCodeObjectCallbackAdapter(cb, 0))); }
    static void getAllRobots(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetAllRobots(h, cb); }
    /**
     * code passes through; the value goes through asList.
     */
    static void dispatchGetAllRobots(NativeCodeObjectCallback cb, int code, Object value) { cb.onResult(code, asList(value)); }

    public static RSIMError engineSetRobotSyncListener(long h, NativeRobotSyncListener l) { return call(new NativeMultiCallbackForwarder(h, l, 18)); }
    /**
     * The robot listener is wrapped so that dispatchRobotSync can turn the native's RobotInfo
     * array into a list.
     */
    static int setRobotSyncListener(long h, NativeRobotSyncListener l) { return NativeAPIs.engineSetRobotSyncListener(h, l == null ? null : new NativeListenerForwarder(l)); }
    /**
     * A null array becomes an empty ArrayList, never null. A non-null array is copied, so later
     * changes to the array do not reach the list.
     */
    static void dispatchRobotSync(NativeRobotSyncListener l, int code, RobotInfo[] robots) { l.onChanged(code, robots == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(robots))); }

    // endregion

    // region Tags

    public static void engineGetConversationsFromTagByPage(long h, String tag, long index, int count, NativeCodeObjectCallback cb) {
        // The caller's callback is wrapped in NativeResultForwarder with the handle, as in the
        // untagged query below, which uses a different number.
        post(new RtcHeartbeatTask(h, tag, index, count, new NativeResultForwarder(1, h, cb), 0));
    }

    static void requestWithTimestamp(long h, String tag, long index, int count, NativeCodeObjectCallback cb) { NativeAPIs.engineGetConversationsFromTagByPage(h, tag, index, count, cb); }

    public static void engineGetUntaggedConversationListByPage(long h, long index, int count, boolean hiddenIncluded, NativeCodeObjectCallback cb) {
        // index and count pass unchanged. hiddenIncluded decides nothing on this side.
        post(() -> NativeAPIs.engineGetUntaggedConversationListByPage(h, index, count, hiddenIncluded, new NativeResultForwarder(2, h, cb)));
    }

    static void dispatchObjectResult(NativeCodeObjectCallback cb, long h, int code, Object value) {
        // Tests for NativeConversation[] before asList, because asList would leave the mirrors
        // unconverted. Conversations go through toConversations with the handle, and anything else
        // goes through asList. Example: two mirrors become a List of two Conversations, a String[]
        // becomes a List of Strings, and null stays null.
        cb.onResult(code, value instanceof NativeConversation[] ? toConversations(h, (NativeConversation[]) value) : asList(value));
    }

    static void notifyObjectResult(NativeCodeObjectCallback cb, long h, int code, Object value) {
        // Same rule as dispatchObjectResult; the two bodies differ only in name.
        cb.onResult(code, value instanceof NativeConversation[] ? toConversations(h, (NativeConversation[]) value) : asList(value));
    }

    public static void engineRemoveTagsFromConversation(long h, ConversationIdentifier conversation, String[] tags, NativeErrorCallback cb) {
        // NativeCallTask with 2 removes tags. The tag array is passed by reference.
        post(new NativeCallTask(2, h, conversation, tags, cb));
    }

    public static void removeTagsFromConversation(long h, ConversationIdentifier conversation, String[] tags, NativeErrorCallback cb) {
        NativeAPIs.engineRemoveTagsFromConversation(h, conversation, tags, cb);
    }

    /**
     * ConversationIdentifierRunnable with 0 reads tags. With 1 it reads an edited message draft.
     */
    public static void engineGetTagsFromConversation(long h, ConversationIdentifier conversation, NativeCodeObjectCallback cb) { post(new ConversationIdentifierRunnable(h, conversation, cb, 0)); }
    static void getConversationData(long h, ConversationIdentifier conversation, NativeCodeObjectCallback cb) { NativeAPIs.engineGetTagsFromConversation(h, conversation, cb); }

    public static void engineGetTags(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(6, h, cb)); }
    static void getTags(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetTags(h, cb); }

    /**
     * NativeTagTask with 0 adds a tag and with 1 updates it, both with the same argument shape.
     */
    public static void engineAddTag(long h, TagInfo tag, NativeErrorCallback cb) { post(new NativeTagTask(h, tag, cb, 0)); }
    static void addTag(long h, TagInfo tag, NativeErrorCallback cb) { NativeAPIs.engineAddTag(h, tag, cb); }

    public static void engineUpdateTag(long h, TagInfo tag, NativeErrorCallback cb) { post(new NativeTagTask(h, tag, cb, 1)); }
    static void updateTag(long h, TagInfo tag, NativeErrorCallback cb) { NativeAPIs.engineUpdateTag(h, tag, cb); }

    public static void engineAddConversationsToTag(long h, String tag, ConversationIdentifier[] conversations, NativeErrorCallback cb) {
        // NativeConversationErrorTask with 0 adds conversations to a tag; with 1 it removes them.
        post(new NativeConversationErrorTask(h, tag, conversations, cb, 0));
    }

    static void addConversationsToTag(long h, String tag, ConversationIdentifier[] conversations, NativeErrorCallback cb) { NativeAPIs.engineAddConversationsToTag(h, tag, conversations, cb); }

    public static void engineRemoveConversationsFromTag(long h, String tag, ConversationIdentifier[] conversations, NativeErrorCallback cb) {
        post(new NativeConversationErrorTask(h, tag, conversations, cb, 1));
    }

    static void removeConversationsFromTag(long h, String tag, ConversationIdentifier[] conversations, NativeErrorCallback cb) {
        NativeAPIs.engineRemoveConversationsFromTag(h, tag, conversations, cb);
    }

    public static void engineRemoveTag(long h, String tag, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, tag, cb, 8)); }
    static void removeTag(long h, String tag, NativeErrorCallback cb) { NativeAPIs.engineRemoveTag(h, tag, cb); }

    /**
     * MixedArgsRunnable with 0. The boolean reply shares its shape with the unread clear by tag
     * above.
     */
    public static void engineClearConversationsByTag(long h, String tag, boolean clearUnread, NativeBoolCallback cb) { post(new MixedArgsRunnable(h, tag, clearUnread, cb, 0)); }
    static void queryFlagForString(long h, String tag, boolean clearUnread, NativeBoolCallback cb) { NativeAPIs.engineClearConversationsByTag(h, tag, clearUnread, cb); }

    public static void engineSetConversationToTopInTag(long h, String tag, ConversationIdentifier conversation, boolean top, NativeErrorCallback cb) {
        // NativeConversationRemarkTask appears only here. Its top flag passes after the
        // conversation.
        post(new NativeConversationRemarkTask(h, tag, conversation, top, cb));
    }

    static void setConversationToTopInTag(long h, String tag, ConversationIdentifier conversation, boolean top, NativeErrorCallback cb) {
        NativeAPIs.engineSetConversationToTopInTag(h, tag, conversation, top, cb);
    }

    public static void engineGetConversationTopStatusInTag(long h, ConversationIdentifier conversation, String tag, NativeBoolCallback cb) {
        // The conversation comes before the tag here, the reverse of the order in the setter
        // above.
        post(new NativeCallTask(9, h, conversation, tag, cb));
    }

    public static void getConversationTopStatusInTag(long h, ConversationIdentifier conversation, String tag, NativeBoolCallback cb) {
        NativeAPIs.engineGetConversationTopStatusInTag(h, conversation, tag, cb);
    }

    /**
     * Tag listener bodies hand the listener to the native unwrapped.
     */
    public static RSIMError engineSetTagListener(long h, NativeTagChangeListener l) { return call(new ListenerCallAdapter(l, h, 19)); }
    static int setTagListener(long h, NativeTagChangeListener l) { return NativeAPIs.engineSetTagListener(h, l); }

    public static RSIMError engineSetConversationTagListener(long h, NativeConversationTagChangeListener l) { return call(new ListenerCallAdapter(l, h, 10)); }
    static int setConversationTagListener(long h, NativeConversationTagChangeListener l) { return NativeAPIs.engineSetConversationTagListener(h, l); }

    // endregion

    // region Chatrooms

    public static void engineGetLocalChatroomKvByKeys(long h, String chatroomId, String[] keys, NativeCodeObjectCallback cb) { post(new StringArrayCallTask(h, chatroomId, keys, cb, 2)); }
    /**
     * The key array is passed by reference, and the result is a value object.
     */
    static void getLocalChatroomKvByKeys(long h, String chatroomId, String[] keys, NativeCodeObjectCallback cb) { NativeAPIs.engineGetLocalChatroomKvByKeys(h, chatroomId, keys, cb); }

    /**
     * NativeStringCodeTask with 0 joins, 1 joins an existing chatroom, and 2 reads chatroom info.
     * messageCount passes unchanged.
     */
    public static void engineJoinChatroom(long h, String chatroomId, int messageCount, String extra, NativeCodeObjectCallback cb) { post(new NativeStringCodeTask(h, chatroomId, messageCount, extra, cb, 0)); }
    static void queryPageByText(long h, String chatroomId, int messageCount, String extra, NativeCodeObjectCallback cb) { NativeAPIs.engineJoinChatroom(h, chatroomId, messageCount, extra, cb); }

    public static void engineJoinExistingChatroom(long h, String chatroomId, int messageCount, String extra, NativeCodeObjectCallback cb) { post(new NativeStringCodeTask(h, chatroomId, messageCount, extra, cb, 1)); }
    static void searchPageByText(long h, String chatroomId, int messageCount, String extra, NativeCodeObjectCallback cb) { NativeAPIs.engineJoinExistingChatroom(h, chatroomId, messageCount, extra, cb); }

    public static void engineQuitChatroom(long h, String chatroomId, String extra, NativeErrorCallback cb) { post(new NativeStringErrorTask(h, chatroomId, extra, cb, 0)); }
    static void quitChatroom(long h, String chatroomId, String extra, NativeErrorCallback cb) { NativeAPIs.engineQuitChatroom(h, chatroomId, extra, cb); }

    /**
     * memberCount and order pass unchanged, and the info comes back as a value object.
     */
    public static void engineGetChatroomInfo(long h, String chatroomId, int memberCount, Order order, NativeCodeObjectCallback cb) { post(new NativeStringCodeTask(h, chatroomId, memberCount, order, cb, 2)); }
    static void getChatroomInfo(long h, String chatroomId, int memberCount, Order order, NativeCodeObjectCallback cb) { NativeAPIs.engineGetChatroomInfo(h, chatroomId, memberCount, order, cb); }

    public static void engineGetChatroomAllKvs(long h, String chatroomId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, chatroomId, cb, 8)); }
    static void getChatroomAllKvs(long h, String chatroomId, NativeCodeObjectCallback cb) { NativeAPIs.engineGetChatroomAllKvs(h, chatroomId, cb); }

    public static void engineSetChatroomKvs(long h, String chatroomId, ChatroomKvInfo[] kvs, boolean overwrite, boolean autoDelOnLeave, boolean sendNotification, String extra, NativeErrorCallback cb) {
        // overwrite, autoDelOnLeave and sendNotification pass in that order, followed by extra.
        post(() -> NativeAPIs.engineSetChatroomKvs(h, chatroomId, kvs, overwrite, autoDelOnLeave, sendNotification, extra, cb));
    }

    public static void engineDeleteChatroomKvs(long h, String chatroomId, String[] keys, boolean sendNotification, boolean overwrite, String extra, NativeErrorCallback cb) {
        // The flags go in a different order from the set call: sendNotification first, then
        // overwrite. Keep that order when editing.
        post(() -> NativeAPIs.engineDeleteChatroomKvs(h, chatroomId, keys, sendNotification, overwrite, extra, cb));
    }

    /**
     * Chatroom listener bodies hand the listener to the native unwrapped.
     */
    public static RSIMError engineSetChatroomStatusListener(long h, NativeChatroomStatusListener l) { return call(new ListenerCallAdapter(l, h, 1)); }
    static int setChatroomStatusListener(long h, NativeChatroomStatusListener l) { return NativeAPIs.engineSetChatroomStatusListener(h, l); }

    public static RSIMError engineSetChatroomMemberChangedListener(long h, NativeChatroomMemberChangedListener l) { return call(new ListenerCallAdapter(l, h, 5)); }
    static int setChatroomMemberChangedListener(long h, NativeChatroomMemberChangedListener l) { return NativeAPIs.engineSetChatroomMemberChangedListener(h, l); }

    public static RSIMError engineSetChatroomMemberBlockedListener(long h, NativeChatroomMemberBlockedListener l) { return call(new ListenerCallAdapter(l, h, 21)); }
    static int setChatroomMemberBlockedListener(long h, NativeChatroomMemberBlockedListener l) { return NativeAPIs.engineSetChatroomMemberBlockedListener(h, l); }

    public static RSIMError engineSetChatroomMultiClientSyncListener(long h, NativeChatroomMultiClientSyncListener l) { return call(new ListenerCallAdapter(l, h, 13)); }
    static int setChatroomMultiClientSyncListener(long h, NativeChatroomMultiClientSyncListener l) { return NativeAPIs.engineSetChatroomMultiClientSyncListener(h, l); }

    public static RSIMError engineSetChatroomMemberBannedListener(long h, NativeChatroomMemberBannedListener l) { return call(new ListenerCallAdapter(l, h, 2)); }
    static int setChatroomMemberBannedListener(long h, NativeChatroomMemberBannedListener l) { return NativeAPIs.engineSetChatroomMemberBannedListener(h, l); }

    public static RSIMError engineSetChatroomKvSyncListener(long h, NativeChatroomKvSyncListener l) { return call(new ListenerCallAdapter(l, h, 17)); }
    static int setChatroomKvSyncListener(long h, NativeChatroomKvSyncListener l) { return NativeAPIs.engineSetChatroomKvSyncListener(h, l); }

    public static RSIMError engineSetChatroomKvChangedListener(long h, NativeChatroomKvChangedListener l) { return call(new ListenerCallAdapter(l, h, 28)); }
    static int setChatroomKvChangedListener(long h, NativeChatroomKvChangedListener l) { return NativeAPIs.engineSetChatroomKvChangedListener(h, l); }

    /**
     * NativeListenerCall with 1 registers the chatroom kv delete listener. The same class with 0
     * registers the speech-to-text listener.
     */
    public static RSIMError engineSetChatroomKvDeleteListener(long h, NativeChatroomKvDeleteListener l) { return call(new NativeListenerCall(h, l, 1)); }
    static int setChatroomKvDeleteListener(long h, NativeChatroomKvDeleteListener l) { return NativeAPIs.engineSetChatroomKvDeleteListener(h, l); }

    // endregion

    // region Subscriptions

    public static void engineSubscribeEvent(long h, SubscribeEventRequest request, NativeCodeObjectCallback cb) { post(new SubscribeEventRunnable(h, request, cb, 1)); }
    /**
     * SubscribeEventRunnable with 1 subscribes, 2 unsubscribes and 0 queries, all with the same
     * request and value callback.
     */
    static void subscribeEvent(long h, SubscribeEventRequest request, NativeCodeObjectCallback cb) { NativeAPIs.engineSubscribeEvent(h, request, cb); }

    public static void engineUnsubscribeEvent(long h, SubscribeEventRequest request, NativeCodeObjectCallback cb) { post(new SubscribeEventRunnable(h, request, cb, 2)); }
    static void unsubscribeEvent(long h, SubscribeEventRequest request, NativeCodeObjectCallback cb) { NativeAPIs.engineUnsubscribeEvent(h, request, cb); }

    public static void engineQuerySubscribeEvent(long h, SubscribeEventRequest request, NativeCodeObjectCallback cb) { post(new SubscribeEventRunnable(h, request, cb, 0)); }
    static void querySubscribeEvent(long h, SubscribeEventRequest request, NativeCodeObjectCallback cb) { NativeAPIs.engineQuerySubscribeEvent(h, request, cb); }

    public static void engineQuerySubscribeEventByPageSize(long h, SubscribeEventRequest request, int page, int size, NativeCodeObjectCallback cb) {
        // page and size pass unchanged as ints.
        post(() -> NativeAPIs.engineQuerySubscribeEventByPageSize(h, request, page, size, cb));
    }

    /**
     * Online status uses StringArrayCallbackRunnable with 0 and a value callback.
     */
    public static void engineGetSubscribeUsersOnlineStatus(long h, String[] userIds, NativeCodeObjectCallback cb) { post(new StringArrayCallbackRunnable(h, userIds, cb, 0)); }
    static void queryInfoByIds(long h, String[] userIds, NativeCodeObjectCallback cb) { NativeAPIs.engineGetSubscribeUsersOnlineStatus(h, userIds, cb); }

    /**
     * Subscription listener bodies hand the listener to the native unwrapped.
     */
    public static RSIMError engineSetSubscribeEventChangeListener(long h, NativeSubscribeEventChangeListener l) { return call(new NativeMultiCallbackForwarder(h, l, 25)); }
    static int setSubscribeEventChangeListener(long h, NativeSubscribeEventChangeListener l) { return NativeAPIs.engineSetSubscribeEventChangeListener(h, l); }

    public static RSIMError engineSetSubscribeSyncCompletedListener(long h, NativeSubscribeSyncCompletedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 9)); }
    static int setSubscribeSyncCompletedListener(long h, NativeSubscribeSyncCompletedListener l) { return NativeAPIs.engineSetSubscribeSyncCompletedListener(h, l); }

    public static RSIMError engineSetSubscribeChangedOnOtherDevicesListener(long h, NativeSubscribeChangedOnOtherDevicesListener l) { return call(new ListenerCallAdapter(l, h, 20)); }
    static int setSubscribeChangedOnOtherDevicesListener(long h, NativeSubscribeChangedOnOtherDevicesListener l) { return NativeAPIs.engineSetSubscribeChangedOnOtherDevicesListener(h, l); }

    // endregion

    // region Sending, storing and reading messages

    public static RSIMError engineSendMessage(long h, MessageBox message, SendMessageOption option, NativeCodeMessageCallback resultCallback, NativeMessageCallback savedCallback) {
        // Sending is not queued: the model is converted and the native invoked on the caller's
        // thread, and the native's int becomes this call's RSIMError. The result and the saved
        // message arrive later through the two forwarders, each built with this handle.
        return RSIMError.fromValue(NativeAPIs.engineSendMessage(h, toNative(h, message), option,
                new CodeMessageCallbackForwarder(resultCallback, h, 5), new MessageCallbackForwarder(savedCallback, h, 1)));
    }

    public static RSIMError engineSendMediaMessage(long h, MessageBox message, SendMessageOption option, NativeCodeMessageCallback resultCallback, NativeMessageCallback savedCallback,
                                                   NativeMessageProgressCallback progressCallback) {
        // Like engineSendMessage, but with a third forwarder for progress. All three are built
        // with the same handle, so every box they receive converts against this engine.
        return RSIMError.fromValue(NativeAPIs.engineSendMediaMessage(h, toNative(h, message), option, new CodeMessageCallbackForwarder(resultCallback, h, 0),
                new MessageCallbackForwarder(savedCallback, h, 0), new NativeMultiCallbackForwarder(progressCallback, h, 1)));
    }

    /**
     * Each send body converts a raw mirror with the handle its forwarder was built with. code and
     * progress pass unchanged.
     */
    static void dispatchSendMessage(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }
    static void dispatchSendMediaMessageCode(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }
    static void notifySendMessage(NativeMessageCallback cb, long h, NativeMessageBox box) { cb.onResult(toModel(h, box)); }
    static void dispatchSendMediaMessage(NativeMessageCallback cb, long h, NativeMessageBox box) { cb.onResult(toModel(h, box)); }
    /**
     * progress is an int passed through unchanged; only the message box is converted.
     */
    static void dispatchMessageProgress(NativeMessageProgressCallback cb, long h, NativeMessageBox box, int progress) { cb.onResult(toModel(h, box), progress); }

    /**
     * LongErrorCallbackRunnable with 1 cancels a media send. With 2 it cancels a media download
     * and with 0 it pauses one.
     */
    public static void engineCancelSendMediaMessage(long h, long messageId, NativeErrorCallback cb) { post(new LongErrorCallbackRunnable(h, messageId, cb, 1)); }
    static void cancelSendMediaMessage(long h, long messageId, NativeErrorCallback cb) { NativeAPIs.engineCancelSendMediaMessage(h, messageId, cb); }

    public static void engineRecallMessage(long h, MessageBox message, RecallMessageOption option, NativeRecallMessageCallback cb) {
        // The message is converted inside the lambda, so toNative runs on the call thread and
        // reads the MessageBox as it is when the task runs, not when the recall was posted.
        post(() -> NativeAPIs.engineRecallMessage(h, toNative(h, message), option, new NativeMultiCallbackForwarder(cb, h, 0)));
    }

    static void dispatchRecallMessage(NativeRecallMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }

    public static void engineModifyMessage(long h, ModifyMessageParams params, NativeCodeMessageCallback cb) {
        // The forwarder is built on the caller's thread, but modifyMessage runs only when the task
        // is reached.
        post(new NativeCallRunnable(h, params, new CodeMessageCallbackForwarder(cb, h, 2), 0));
    }

    static void modifyMessage(long h, ModifyMessageParams params, NativeRawCodeMessageCallback cb) { NativeAPIs.engineModifyMessage(h, params, cb); }
    static void dispatchCodeMessageResult(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }

    /**
     * Conversion happens inside the lambda on the call thread. A null array stays null through
     * toNative.
     */
    public static void engineInsertLocalMessages(long h, MessageBox[] messages, NativeErrorCallback cb) { post(() -> NativeAPIs.engineInsertLocalMessages(h, toNative(h, messages), cb)); }

    public static void engineInsertLocalMessage(long h, MessageBox message, NativeCodeMessageCallback cb) {
        // The message converts on the call thread, and the stored result comes back converted
        // through forwarder 1.
        post(() -> NativeAPIs.engineInsertLocalMessage(h, toNative(h, message), new CodeMessageCallbackForwarder(cb, h, 1)));
    }

    static void insertLocalMessage(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }

    public static void engineGetLocalMessageById(long h, long messageId, NativeCodeMessageCallback cb) {
        // Lookup by id uses forwarder 3 and lookup by uid forwarder 4. In both, a missing message
        // reaches the caller as null.
        post(() -> NativeAPIs.engineGetLocalMessageById(h, messageId, new CodeMessageCallbackForwarder(cb, h, 3)));
    }

    public static void engineGetLocalMessageByUid(long h, String messageUid, NativeCodeMessageCallback cb) {
        post(() -> NativeAPIs.engineGetLocalMessageByUid(h, messageUid, new CodeMessageCallbackForwarder(cb, h, 4)));
    }

    static void getLocalMessageById(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }
    static void getLocalMessageByUid(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }
    static void dispatchFirstUnreadMessage(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }
    static void notifyCodeMessageResult(NativeCodeMessageCallback cb, long h, int code, NativeMessageBox box) { cb.onResult(code, toModel(h, box)); }

    public static void engineGetMessages(long h, ConversationType type, String targetId, String channelId, long startTime, int count, Order order, NativeGetMessagesCallback cb) {
        // ListenerCallAdapter built with the handle first carries a message-page callback here.
        // The multi-filter search below uses the same shape and number.
        post(() -> NativeAPIs.engineGetMessages(h, type, targetId, channelId, startTime, count, order, new ListenerCallAdapter(h, cb, 0)));
    }

    static void dispatchGetMessages(NativeGetMessagesCallback cb, long h, int code, NativeMessageBox[] boxes, long timestamp, boolean hasMore, boolean fromRemote) {
        // A null array gives an empty list; the paging values pass unchanged.
        cb.onResult(code, toModels(h, boxes), timestamp, hasMore, fromRemote);
    }

    public static void engineGetLocalMessagesByObjectName(long h, ConversationType type, String targetId, String channelId, String[] objectNames, int count, long timestamp, Order order, NativeMessageListCallback cb) {
        // objectNames is passed by reference. count, timestamp and order pass unchanged.
        post(() -> NativeAPIs.engineGetLocalMessagesByObjectName(h, type, targetId, channelId, objectNames, count, timestamp, order, new MessageListForwarder(cb, h, 9)));
    }

    public static void engineGetLocalHistoryMessagesById(long h, ConversationType type, String targetId, String channelId, String[] objectNames, long messageId, int count, int option, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalHistoryMessagesById(h, type, targetId, channelId, objectNames, messageId, count, option, new MessageListForwarder(cb, h, 2)));
    }

    public static void engineGetLocalHistoryMessagesByTime(long h, ConversationType type, String targetId, String channelId, String[] objectNames, long beginTime, int count, int option, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalHistoryMessagesByTime(h, type, targetId, channelId, objectNames, beginTime, count, option, new MessageListForwarder(cb, h, 8)));
    }

    public static void engineGetLocalHistoryMessagesBySenders(long h, ConversationType type, String targetId, String channelId, String[] objectNames, String[] senders, int count, long beginTime, Order order, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineGetLocalHistoryMessagesBySenders(h, type, targetId, channelId, objectNames, senders, count, beginTime, order, new MessageListForwarder(cb, h, 6)));
    }

    public static void engineGetRemoteHistoryMessages(long h, ConversationType type, String targetId, String channelId, long recordTime, int count, Order order, boolean includeRecalled, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineGetRemoteHistoryMessages(h, type, targetId, channelId, recordTime, count, order, includeRecalled, new MessageListForwarder(cb, h, 4)));
    }

    public static void engineSearchLocalMessages(long h, ConversationType type, String targetId, String channelId, String keyword, int count, long beginTime, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineSearchLocalMessages(h, type, targetId, channelId, keyword, count, beginTime, new MessageListForwarder(cb, h, 7)));
    }

    public static void engineSearchLocalMessagesByTime(long h, ConversationType type, String targetId, String channelId, String keyword, int count, long offset, long startTime, long endTime, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineSearchLocalMessagesByTime(h, type, targetId, channelId, keyword, count, startTime, endTime, offset, new MessageListForwarder(cb, h, 0)));
    }

    public static void engineSearchLocalMessagesByMultipleConversations(long h, ConversationType[] types, String[] targetIds, String[] channelIds, String[] objectNames, String keyword, int count, long beginTime, Order order, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineSearchLocalMessagesByMultipleConversations(h, types, targetIds, channelIds, objectNames, keyword, count, beginTime, order, new MessageListForwarder(cb, h, 5)));
    }

    public static void engineSearchLocalMessagesByObjectName(long h, ConversationType type, String targetId, String channelId, String keyword, String[] objectNames, int count, long beginTime, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineSearchLocalMessagesByObjectName(h, type, targetId, channelId, keyword, objectNames, count, beginTime, new MessageListForwarder(cb, h, 11)));
    }

    public static void engineSearchLocalMessagesByUserIdForChannels(long h, ConversationType type, String targetId, String[] channelIds, String senderId, int count, long beginTime, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineSearchLocalMessagesByUserIdForChannels(h, type, targetId, channelIds, senderId, count, beginTime, new MessageListForwarder(cb, h, 12)));
    }

    public static void engineSearchLocalMessagesWithParams(long h, ConversationType[] types, String[] targetIds, String[] channelIds, String[] objectNames, String[] senderIds, String keyword,
                                                           long beginTime, long endTime, long timeSearchType, int count, Order order, boolean includeDeleted, NativeSearchMessagesCallback cb) {
        // Every filter passes through unchanged. timeSearchType is a long, and the match count
        // comes back separately from the list.
        post(() -> NativeAPIs.engineSearchLocalMessagesWithParams(h, types, targetIds, channelIds, objectNames, senderIds, keyword, beginTime, endTime, timeSearchType, count, order,
                includeDeleted, new ListenerCallAdapter(h, cb, 0)));
    }

    /**
     * count is passed as the native gives it, independent of the list size.
     */
    static void notifySearchLocalMessagesWithParams(NativeSearchMessagesCallback cb, long h, int code, NativeMessageBox[] boxes, long count) { cb.onResult(code, toModels(h, boxes), count); }

    /**
     * These bodies all convert the same way: null gives an empty list, and each mirror becomes a
     * model with the handle.
     */
    static void searchLocalMessagesByTime(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void dispatchUnreadMentionedMessages(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void dispatchMessageList(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void dispatchSendReadReceiptResponse(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void notifyMessageList(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void dispatchSearchLocalMessagesByMultipleConversations(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void notifyLocalHistoryMessagesBySenders(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void searchLocalMessages(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void notifyLocalHistoryMessagesByTime(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void dispatchLocalMessagesByObjectName(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void deliverMessageList(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void forwardMessageList(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }
    static void notifySearchLocalMessagesBySenderIdForChannels(NativeMessageListCallback cb, long h, int code, NativeMessageBox[] boxes) { cb.onResult(code, toModels(h, boxes)); }

    public static void engineDeleteLocalMessages(long h, ConversationType type, String targetId, String channelId, NativeErrorCallback cb) {
        // Deletes by conversation, and only an error code comes back.
        post(() -> NativeAPIs.engineDeleteLocalMessages(h, type, targetId, channelId, cb));
    }

    /**
     * The id array is passed by reference to the queued task.
     */
    public static void engineDeleteLocalMessagesByIds(long h, long[] messageIds, NativeErrorCallback cb) { post(() -> NativeAPIs.engineDeleteLocalMessagesByIds(h, messageIds, cb)); }

    public static void engineDeleteRemoteMessages(long h, ConversationType type, String targetId, String channelId, MessageBox[] messages, boolean deleteForAll, NativeErrorCallback cb) {
        // Messages convert on the call thread; deleteForAll passes unchanged.
        post(() -> NativeAPIs.engineDeleteRemoteMessages(h, type, targetId, channelId, toNative(h, messages), deleteForAll, cb));
    }

    public static void engineCleanLocalHistoryMessages(long h, ConversationType type, String targetId, String channelId, long cleanTime, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineCleanLocalHistoryMessages(h, type, targetId, channelId, cleanTime, cb));
    }

    public static void engineCleanRemoteHistoryMessages(long h, ConversationType type, String targetId, String channelId, long cleanTime, NativeErrorCallback cb) {
        post(() -> NativeAPIs.engineCleanRemoteHistoryMessages(h, type, targetId, channelId, cleanTime, cb));
    }

    /**
     * The status object passes unchanged with the message id.
     */
    public static void engineSetMessageReceivedStatus(long h, long messageId, ReceivedStatus status, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSetMessageReceivedStatus(h, messageId, status, cb)); }

    public static void engineSetMessageSentStatus(long h, long messageId, SentStatus status, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSetMessageSentStatus(h, messageId, status, cb)); }

    public static void engineSetMessageExtra(long h, long messageId, String extra, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSetMessageExtra(h, messageId, extra, cb)); }

    public static void engineSetMessageContent(long h, long messageId, String content, String pushContent, String pushData, NativeErrorCallback cb) {
        // content, pushContent and pushData pass in that order, all as strings.
        post(() -> NativeAPIs.engineSetMessageContent(h, messageId, content, pushContent, pushData, cb));
    }

    /**
     * MessageBoxRunnable with 1 begins destruction, and with 0 it stops it.
     */
    public static void engineBeginDestructMessage(long h, MessageBox message, NativeErrorCallback cb) { post(new MessageBoxRunnable(h, message, cb, 1)); }
    /**
     * Converts inside the body, so conversion runs on the call thread.
     */
    static void handleMessageBox(long h, MessageBox message, NativeErrorCallback cb) { NativeAPIs.engineBeginDestructMessage(h, toNative(h, message), cb); }

    public static void engineStopDestructMessage(long h, MessageBox message, NativeErrorCallback cb) { post(new MessageBoxRunnable(h, message, cb, 0)); }
    static void stopDestructMessage(long h, MessageBox message, NativeErrorCallback cb) { NativeAPIs.engineStopDestructMessage(h, toNative(h, message), cb); }

    /**
     * ListenerCallAdapter here carries an array of types, not a listener, and runs synchronously.
     */
    public static RSIMError engineRegisterMessageTypes(long h, MessageType[] types) { return call(new ListenerCallAdapter(types, h, 7)); }
    static int registerMessageTypes(long h, MessageType[] types) { return NativeAPIs.engineRegisterMessageTypes(h, types); }

    public static RSIMError engineRegisterMessageTypeWithSearchableKey(long h, MessageType type, String[] searchableKeys) {
        // Runs directly on the caller's thread without a carrier. The int maps through
        // RSIMError.fromValue.
        return RSIMError.fromValue(NativeAPIs.engineRegisterMessageTypeWithSearchableKey(h, type, searchableKeys));
    }

    public static void engineRequestStreamMessage(long h, StreamMessageRequestParams params, NativeErrorCallback cb) { post(new NativeCallRunnable(h, params, cb, 13)); }
    /**
     * Stream requests use NativeCallRunnable with 13. Only an error code comes back; later events
     * go to the stream listener.
     */
    static void requestStreamMessage(long h, StreamMessageRequestParams params, NativeErrorCallback cb) { NativeAPIs.engineRequestStreamMessage(h, params, cb); }

    public static void engineRefreshReferenceMessage(long h, RefreshReferenceMessageParams params, NativeCodeObjectCallback localCallback, NativeCodeObjectCallback remoteCallback, NativeErrorCallback errorCallback) {
        // Local and remote results each get their own NativeResultForwarder, 3 and 4, and errors
        // come on a third callback. deliverObjectResult and forwardObjectResult are the conversion
        // shapes, both mapping the value through NativeMessageResult.toModelList with the handle.
        post(() -> NativeAPIs.engineRefreshReferenceMessage(h, params, new NativeResultForwarder(3, h, localCallback), new NativeResultForwarder(4, h, remoteCallback), errorCallback));
    }

    /**
     * The handle is needed because toModelList converts message mirrors to models.
     */
    static void deliverObjectResult(NativeCodeObjectCallback cb, long h, int code, Object value) { cb.onResult(code, NativeMessageResult.toModelList(h, value)); }
    static void forwardObjectResult(NativeCodeObjectCallback cb, long h, int code, Object value) { cb.onResult(code, NativeMessageResult.toModelList(h, value)); }

    // endregion

    // region Message listeners

    public static RSIMError engineSetMessageReceivedListener(long h, NativeMessageReceivedListener l) { return call(new NativeMessageReceiverAdapter(h, l)); }
    /**
     * The wrapper and this body each build a NativeMessageReceiverAdapter, in opposite argument
     * orders. The wrapper's copy runs as the synchronous call; the body's copy, listener first, is
     * what reaches the native, and only when the listener is not null.
     */
    static int setMessageReceivedListener(long h, NativeMessageReceivedListener l) { return NativeAPIs.engineSetMessageReceivedListener(h, l == null ? null : new NativeMessageReceiverAdapter(l, h)); }
    /**
     * ReceivedInfo passes unchanged; the message is converted with the handle.
     */
    static void dispatchMessageReceived(NativeMessageReceivedListener l, long h, NativeMessageBox box, ReceivedInfo info) { l.onReceived(toModel(h, box), info); }

    public static RSIMError engineSetMessageBlockedListener(long h, NativeMessageBlockedListener l) { return call(new ListenerCallAdapter(l, h, 8)); }
    static int setMessageBlockedListener(long h, NativeMessageBlockedListener l) { return NativeAPIs.engineSetMessageBlockedListener(h, l); }

    public static RSIMError engineSetMessageRecalledListener(long h, NativeMessageRecalledListener l) { return call(new MessageRecalledAdapter(h, l)); }
    static int setMessageRecalledListener(long h, NativeMessageRecalledListener l) { return NativeAPIs.engineSetMessageRecalledListener(h, l == null ? null : new MessageRecalledAdapter(l, h)); }
    /**
     * A null box from the native reaches the listener as null.
     */
    static void notifyMessageRecalled(NativeMessageRecalledListener l, long h, NativeMessageBox box) { l.onChanged(toModel(h, box)); }

    /** Modified messages and the end of their sync have one native setter each. */
    public static RSIMError engineSetMessageModifiedListener(long h, NativeMessageVecListener l, NativeMessageModifiedSyncListener syncListener) {
        // Two registrations in sequence. The sync listener is set only if the modified-message
        // listener was accepted, and the first failure is what the caller sees.
        RSIMError error = call(new NativeMessageVecCall(h, l, 1));
        // If this second step fails, the first registration stays in place and the second error is
        // returned.
        return error.isSuccess() ? call(new ListenerCallAdapter(syncListener, h, 6)) : error;
    }

    static int setMessageModifiedListener(long h, NativeMessageVecListener l) { return NativeAPIs.engineSetMessageModifiedListener(h, l == null ? null : new NativeMessageVecCall(l, h, 1)); }
    /**
     * A null batch becomes an empty array before the listener sees it.
     */
    static void dispatchMessageModified(NativeMessageVecListener l, long h, NativeMessageBox[] boxes) { l.onChanged(toModelArray(h, boxes)); }

    static int setMessageModifiedSyncListener(long h, NativeMessageModifiedSyncListener l) {
        return NativeAPIs.engineSetMessageModifiedSyncListener(h, l == null ? null : new NativeListenerForwarder(l));
    }

    public static RSIMError engineSetExpireMessageDeletedListener(long h, NativeMessageVecListener l) { return call(new NativeMessageVecCall(h, l, 0)); }
    /**
     * NativeMessageVecCall with 0 is used for expiry and with 1 for modification, each in both
     * argument orders.
     */
    static int setExpireMessageDeletedListener(long h, NativeMessageVecListener l) { return NativeAPIs.engineSetExpireMessageDeletedListener(h, l == null ? null : new NativeMessageVecCall(l, h, 0)); }
    static void dispatchExpireMessageDeleted(NativeMessageVecListener l, long h, NativeMessageBox[] boxes) { l.onChanged(toModelArray(h, boxes)); }

    public static RSIMError engineSetMessageExpansionUpdateListener(long h, NativeMessageExpansionUpdateListener l) { return call(new MessageExpansionUpdateAdapter(h, l)); }

    static int setMessageExpansionUpdateListener(long h, NativeMessageExpansionUpdateListener l) {
        // A null listener stays null rather than being wrapped.
        return NativeAPIs.engineSetMessageExpansionUpdateListener(h, l == null ? null : new MessageExpansionUpdateAdapter(l, h));
    }

    /**
     * The kv array passes unchanged; only the box is converted.
     */
    static void notifyMessageExpansionUpdate(NativeMessageExpansionUpdateListener l, long h, MessageExpansionKvInfo[] kvs, NativeMessageBox box) { l.onChanged(kvs, toModel(h, box)); }

    public static RSIMError engineSetMessageExpansionRemoveListener(long h, NativeMessageExpansionRemoveListener l) { return call(new MessageExpansionRemoveAdapter(h, l)); }

    static int setMessageExpansionRemoveListener(long h, NativeMessageExpansionRemoveListener l) {
        return NativeAPIs.engineSetMessageExpansionRemoveListener(h, l == null ? null : new MessageExpansionRemoveAdapter(l, h));
    }

    static void dispatchMessageExpansionRemove(NativeMessageExpansionRemoveListener l, long h, String[] keys, NativeMessageBox box) { l.onChanged(keys, toModel(h, box)); }

    public static RSIMError engineSetStreamMessageRequestEventListener(long h, NativeStreamMessageRequestEventListener l) { return call(new NativeStreamMessageEventAdapter(h, l)); }

    static int setStreamMessageRequestEventListener(long h, NativeStreamMessageRequestEventListener l) {
        // A null listener stays null rather than being wrapped.
        return NativeAPIs.engineSetStreamMessageRequestEventListener(h, l == null ? null : new NativeStreamMessageEventAdapter(l, h));
    }

    static void dispatchStreamMessageRequestEvent(NativeStreamMessageRequestEventListener l, long h, int event, NativeMessageBox box, StreamMessageChunkInfo chunk, int code) {
        // event, chunk and code pass unchanged; only the box is converted.
        l.onChanged(event, toModel(h, box), chunk, code);
    }

    public static RSIMError engineSetReadReceiptV5Listener(long h, NativeReadReceiptV5Listener l) { return call(new NativeMultiCallbackForwarder(h, l, 22)); }
    /**
     * Read receipt V5 notifications reach the listener as an array, unwrapped.
     */
    static int setReadReceiptV5Listener(long h, NativeReadReceiptV5Listener l) { return NativeAPIs.engineSetReadReceiptV5Listener(h, l); }

    public static RSIMError engineSetSpeechToTextListener(long h, NativeSpeechToTextListener l) { return call(new NativeListenerCall(h, l, 0)); }
    /**
     * The listener is handed to the native unwrapped.
     */
    static int setSpeechToTextListener(long h, NativeSpeechToTextListener l) { return NativeAPIs.engineSetSpeechToTextListener(h, l); }

    // endregion

    // region Message expansion

    public static void engineUpdateMessageExpansion(long h, String messageUid, MessageExpansionKvInfo[] kvs, NativeErrorCallback cb) { post(new MessageExpansionKvTask(h, messageUid, kvs, cb, 0)); }
    /**
     * MessageExpansionKvTask with 0 updates ordinary message expansion; with 1 it updates
     * ultra-group expansion.
     */
    static void updateMessageExpansion(long h, String messageUid, MessageExpansionKvInfo[] kvs, NativeErrorCallback cb) { NativeAPIs.engineUpdateMessageExpansion(h, messageUid, kvs, cb); }

    /**
     * StringArrayErrorRunnable with 1 removes ordinary expansion keys; with 0 it removes
     * ultra-group ones.
     */
    public static void engineRemoveMessageExpansion(long h, String messageUid, String[] keys, NativeErrorCallback cb) { post(new StringArrayErrorRunnable(h, messageUid, keys, cb, 1)); }
    static void removeMessageExpansion(long h, String messageUid, String[] keys, NativeErrorCallback cb) { NativeAPIs.engineRemoveMessageExpansion(h, messageUid, keys, cb); }

    public static void engineUpdateUltraGroupMessageExpansion(long h, String messageUid, MessageExpansionKvInfo[] kvs, NativeErrorCallback cb) { post(new MessageExpansionKvTask(h, messageUid, kvs, cb, 1)); }
    static void applyMessageExpansion(long h, String messageUid, MessageExpansionKvInfo[] kvs, NativeErrorCallback cb) { NativeAPIs.engineUpdateUltraGroupMessageExpansion(h, messageUid, kvs, cb); }

    public static void engineRemoveUltraGroupMessageExpansion(long h, String messageUid, String[] keys, NativeErrorCallback cb) { post(new StringArrayErrorRunnable(h, messageUid, keys, cb, 0)); }
    static void removeUltraGroupMessageExpansion(long h, String messageUid, String[] keys, NativeErrorCallback cb) { NativeAPIs.engineRemoveUltraGroupMessageExpansion(h, messageUid, keys, cb); }

    // endregion

    // region Read receipts

    public static void engineSendReadReceiptMessage(long h, ConversationType type, String targetId, String channelId, long timestamp, NativeCodeMessageCallback cb) {
        // Forwarder 7 is built on the caller's thread; the body runs with
        // NativeConversationTypeTask 0 on the call thread.
        post(new NativeConversationTypeTask(h, type, targetId, channelId, timestamp, new CodeMessageCallbackForwarder(cb, h, 7), 0));
    }

    static void sendReadReceiptMessage(long h, ConversationType type, String targetId, String channelId, long timestamp, NativeRawCodeMessageCallback cb) {
        NativeAPIs.engineSendReadReceiptMessage(h, type, targetId, channelId, timestamp, cb);
    }

    /**
     * The read receipt request is keyed by message uid alone.
     */
    public static void engineSendReadReceiptRequest(long h, String messageUid, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, messageUid, cb, 2)); }
    static void submitStringAction(long h, String messageUid, NativeErrorCallback cb) { NativeAPIs.engineSendReadReceiptRequest(h, messageUid, cb); }

    public static void engineSendReadReceiptResponse(long h, ConversationType type, String targetId, String channelId, SendReadReceiptResponseMessageData[] messages, NativeMessageListCallback cb) {
        // The message data array is passed by reference. Converted messages come back through
        // MessageListForwarder 3.
        post(() -> NativeAPIs.engineSendReadReceiptResponse(h, type, targetId, channelId, messages, new MessageListForwarder(cb, h, 3)));
    }

    public static void engineSendReadReceiptResponseV2(long h, ConversationType type, String targetId, String channelId, String[] messageUids, NativeMessageListCallback cb) {
        post(() -> NativeAPIs.engineSendReadReceiptResponseV2(h, type, targetId, channelId, messageUids, new MessageListForwarder(cb, h, 10)));
    }

    public static void engineSendReadReceiptResponseV5(long h, ConversationType type, String targetId, String channelId, String[] messageUids, NativeErrorCallback cb) {
        // NativeConversationStringTask with 3 carries a uid array here, not a single string.
        post(new NativeConversationStringTask(h, type, targetId, channelId, messageUids, cb, 3));
    }

    static void sendReadReceiptResponseV5(long h, ConversationType type, String targetId, String channelId, String[] messageUids, NativeErrorCallback cb) {
        NativeAPIs.engineSendReadReceiptResponseV5(h, type, targetId, channelId, messageUids, cb);
    }

    public static void engineGetMessageReadReceiptInfoV5(long h, ConversationType type, String targetId, String channelId, String[] messageUids, NativeCodeObjectCallback cb) {
        // The adapter with 1 runs the value through asList, as getMessageReadReceiptInfoV5 below
        // shows.
        post(new NativeConversationStringTask(h, type, targetId, channelId, messageUids, new NativeCodeObjectCallbackAdapter(cb, 1), 1));
    }

    static void queryByConversationType(long h, ConversationType type, String targetId, String channelId, String[] messageUids, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetMessageReadReceiptInfoV5(h, type, targetId, channelId, messageUids, cb);
    }

    /**
     * code passes through; an array value becomes a mutable list.
     */
    static void getMessageReadReceiptInfoV5(NativeCodeObjectCallback cb, int code, Object value) { cb.onResult(code, asList(value)); }

    public static void engineGetMessageReadReceiptInfoByIdentifiersV5(long h, MessageIdentifier[] identifiers, NativeCodeObjectCallback cb) {
        // The adapter with 2 reshapes the value through asList, matching dispatchCodeObjectResult
        // below.
        post(new NativeCallRunnable(h, identifiers, new NativeCodeObjectCallbackAdapter(cb, 2), 9));
    }

    static void getMessageReadReceiptInfoByIdentifiersV5(long h, MessageIdentifier[] identifiers, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetMessageReadReceiptInfoByIdentifiersV5(h, identifiers, cb);
    }

    /**
     * Same reshaping as getMessageReadReceiptInfoV5, under another name.
     */
    static void dispatchCodeObjectResult(NativeCodeObjectCallback cb, int code, Object value) { cb.onResult(code, asList(value)); }

    public static void engineGetMessageReadReceiptUsersByPageV5(long h, ConversationType type, String targetId, String channelId, String messageUid, String indicationId, int size,
                                                                FilterReadStatus status, Order order, NativeCodeObjectCallback cb) {
        // Every paging argument passes unchanged, and the value callback is handed over without
        // any wrapper.
        post(() -> NativeAPIs.engineGetMessageReadReceiptUsersByPageV5(h, type, targetId, channelId, messageUid, indicationId, size, status, order, cb));
    }

    public static void engineGetMessageReadReceiptUsersV5(long h, ConversationType type, String targetId, String channelId, String messageUid, NativeCodeObjectCallback cb) {
        // ConversationCallTask with 0 reads V5 receipt users; with 1 it reads V2 readers.
        post(new ConversationCallTask(h, type, targetId, channelId, messageUid, cb, 0));
    }

    static void getConversationDetails(long h, ConversationType type, String targetId, String channelId, String messageUid, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetMessageReadReceiptUsersV5(h, type, targetId, channelId, messageUid, cb);
    }

    public static void engineGetMessageReadReceiptUsersByUsersV5(long h, ConversationType type, String targetId, String channelId, String messageUid, String[] users, NativeCodeObjectCallback cb) {
        // FriendRequestRunnable appears only here, carrying a user array after the message uid.
        post(new FriendRequestRunnable(h, type, targetId, channelId, messageUid, users, cb));
    }

    static void requestConversationData(long h, ConversationType type, String targetId, String channelId, String messageUid, String[] users, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetMessageReadReceiptUsersByUsersV5(h, type, targetId, channelId, messageUid, users, cb);
    }

    public static void engineGetReadReceiptV2Readers(long h, ConversationType type, String targetId, String channelId, String messageUid, NativeCodeObjectCallback cb) {
        post(new ConversationCallTask(h, type, targetId, channelId, messageUid, cb, 1));
    }

    static void getConversationRecords(long h, ConversationType type, String targetId, String channelId, String messageUid, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetReadReceiptV2Readers(h, type, targetId, channelId, messageUid, cb);
    }

    public static void engineUpdateMessageReceiptStatus(long h, ConversationType type, String targetId, String channelId, long timestamp, NativeErrorCallback cb) {
        // timestamp passes unchanged; only an error code comes back.
        post(() -> NativeAPIs.engineUpdateMessageReceiptStatus(h, type, targetId, channelId, timestamp, cb));
    }

    // endregion

    // region Ultra groups

    public static void engineGetUltraGroupConversationUnreadInfoList(long h, String[] groupIds, NativeCodeObjectCallback cb) { post(new StringArrayCallbackRunnable(h, groupIds, cb, 4)); }
    /**
     * StringArrayCallbackRunnable with 4 reads ultra-group unread info.
     */
    static void getUltraGroupConversationUnreadInfoList(long h, String[] groupIds, NativeCodeObjectCallback cb) { NativeAPIs.engineGetUltraGroupConversationUnreadInfoList(h, groupIds, cb); }

    /**
     * The count arrives as a long next to the code.
     */
    public static void engineGetUltraGroupUnreadCount(long h, String groupId, NativeCountCallback cb) { post(() -> NativeAPIs.engineGetUltraGroupUnreadCount(h, groupId, cb)); }

    public static void engineGetUltraGroupUnreadCountByMuteLevel(long h, String groupId, PushNotificationMuteLevel[] levels, NativeCountCallback cb) {
        post(() -> NativeAPIs.engineGetUltraGroupUnreadCountByMuteLevel(h, groupId, levels, cb));
    }

    public static void engineGetUltraGroupAllUnreadCount(long h, NativeCountCallback cb) { post(() -> NativeAPIs.engineGetUltraGroupAllUnreadCount(h, cb)); }

    public static void engineGetUltraGroupUnreadMentionedCount(long h, String groupId, NativeCountCallback cb) { post(() -> NativeAPIs.engineGetUltraGroupUnreadMentionedCount(h, groupId, cb)); }

    public static void engineGetUltraGroupUnreadMentionedCountByMuteLevel(long h, String groupId, PushNotificationMuteLevel[] levels, NativeCountCallback cb) {
        post(() -> NativeAPIs.engineGetUltraGroupUnreadMentionedCountByMuteLevel(h, groupId, levels, cb));
    }

    public static void engineGetUltraGroupAllUnreadMentionedCount(long h, NativeCountCallback cb) { post(() -> NativeAPIs.engineGetUltraGroupAllUnreadMentionedCount(h, cb)); }

    public static void engineGetUltraGroupUnreadMentionedDigests(long h, String groupId, String channelId, long beginTime, int count, NativeCodeObjectCallback cb) {
        // beginTime and count pass unchanged, and the callback is handed over with no wrapper.
        post(() -> NativeAPIs.engineGetUltraGroupUnreadMentionedDigests(h, groupId, channelId, beginTime, count, cb));
    }

    public static void engineSetUltraGroupConversationChannelDefaultNotificationLevel(long h, String groupId, String channelId, PushNotificationMuteLevel level, NativeErrorCallback cb) {
        // NativeDeferredCallRunnable with 3 carries the channel level setter.
        post(new NativeDeferredCallRunnable(h, groupId, channelId, level, cb, 3));
    }

    static void setUltraGroupConversationChannelDefaultNotificationLevel(long h, String groupId, String channelId, PushNotificationMuteLevel level, NativeErrorCallback cb) {
        NativeAPIs.engineSetUltraGroupConversationChannelDefaultNotificationLevel(h, groupId, channelId, level, cb);
    }

    public static void engineGetUltraGroupConversationChannelDefaultNotificationLevel(long h, String groupId, String channelId, NativeCodeObjectCallback cb) {
        // NativeCallTask with 4 reads the channel default level; its body is public for the
        // cross-package task.
        post(new NativeCallTask(4, h, groupId, channelId, cb));
    }

    public static void getUltraGroupConversationChannelDefaultNotificationLevel(long h, String groupId, String channelId, NativeCodeObjectCallback cb) {
        NativeAPIs.engineGetUltraGroupConversationChannelDefaultNotificationLevel(h, groupId, channelId, cb);
    }

    public static void engineSetUltraGroupConversationDefaultNotificationLevel(long h, String groupId, PushNotificationMuteLevel level, NativeErrorCallback cb) {
        // NativeCallTask with 5 sets the group default level; its body below is public for the
        // same reason.
        post(new NativeCallTask(5, h, groupId, level, cb));
    }

    public static void setPushNotificationMuteLevel(long h, String groupId, PushNotificationMuteLevel level, NativeErrorCallback cb) {
        NativeAPIs.engineSetUltraGroupConversationDefaultNotificationLevel(h, groupId, level, cb);
    }

    public static void engineGetUltraGroupConversationDefaultNotificationLevel(long h, String groupId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, groupId, cb, 6)); }
    static void getUltraGroupConversationDefaultNotificationLevel(long h, String groupId, NativeCodeObjectCallback cb) { NativeAPIs.engineGetUltraGroupConversationDefaultNotificationLevel(h, groupId, cb); }

    public static void engineGetUltraGroupMessageCountByTimeRange(long h, String groupId, String[] channelIds, long beginTime, long endTime, NativeCountCallback cb) {
        // The channel array and both time bounds pass unchanged.
        post(() -> NativeAPIs.engineGetUltraGroupMessageCountByTimeRange(h, groupId, channelIds, beginTime, endTime, cb));
    }

    /**
     * This NativeCallRunnable takes the messages first and no number. Its body has the matching
     * parameter order and converts the messages on the call thread.
     */
    public static void engineGetBatchRemoteUltraGroupMessages(long h, MessageBox[] messages, NativeBatchRemoteUltraGroupMessagesCallback cb) { post(new NativeCallRunnable(messages, h, cb)); }

    static void getBatchRemoteUltraGroupMessages(MessageBox[] messages, long h, NativeBatchRemoteUltraGroupMessagesCallback cb) {
        // The callback is wrapped in NativeListenerForwarder; the overload below builds the result
        // object from the two lists.
        NativeAPIs.engineGetBatchRemoteUltraGroupMessages(h, toNative(h, messages), new NativeListenerForwarder(cb));
    }

    static void getBatchRemoteUltraGroupMessages(NativeBatchRemoteUltraGroupMessagesCallback cb, int code, List matched, List notMatched) {
        // The lists are stored as given, so a null list from the native leaves that side of the
        // result null. code passes through.
        BatchRemoteUltraGroupMessagesResult result = new BatchRemoteUltraGroupMessagesResult();
        result.setMatchedMessages(matched);
        result.setNotMatchedMessages(notMatched);
        cb.onResult(code, result);
    }

    public static void engineSendUltraGroupTypingStatus(long h, String groupId, String channelId, UltraGroupTypingStatus status, NativeErrorCallback cb) {
        post(new NativeDeferredCallRunnable(h, groupId, channelId, status, cb, 1));
    }

    static void sendUltraGroupTypingStatus(long h, String groupId, String channelId, UltraGroupTypingStatus status, NativeErrorCallback cb) {
        NativeAPIs.engineSendUltraGroupTypingStatus(h, groupId, channelId, status, cb);
    }

    public static void engineRecallUltraGroupMessage(long h, MessageBox message, boolean isAdmin, NativeCodeObjectCallback cb) { post(new MixedArgsRunnable(h, message, isAdmin, cb, 2)); }

    /** The native answers with a code only; the recalled message handed in goes back with it. */
    static void processMessageBoxFlag(long h, MessageBox message, boolean isAdmin, NativeCodeObjectCallback cb) {
        // EngineCallAdapter pairs cb with the model passed in, so the caller gets back the very
        // MessageBox object it supplied. toNative runs on the call thread when the task executes.
        NativeAPIs.engineRecallUltraGroupMessage(h, toNative(h, message), isAdmin, new EngineCallAdapter(cb, message));
    }

    /**
     * The message comes before code here but after it in onResult.
     */
    static void deliverMessageBoxResult(NativeCodeObjectCallback cb, MessageBox message, int code) { cb.onResult(code, message); }

    public static void engineDeleteUltraGroupMessagesForAllChannel(long h, String groupId, long timestamp, NativeBoolCallback cb) {
        // The boolean reply comes straight from the native on cb.
        post(() -> NativeAPIs.engineDeleteUltraGroupMessagesForAllChannel(h, groupId, timestamp, cb));
    }

    public static void engineModifyUltraGroupMessage(long h, String groupId, String channelId, String messageUid, String content, NativeErrorCallback cb) {
        // NativeConversationStringTask with 2 carries four strings: group, channel, uid and
        // content.
        post(new NativeConversationStringTask(h, groupId, channelId, messageUid, content, cb, 2));
    }

    static void modifyUltraGroupMessage(long h, String groupId, String channelId, String messageUid, String content, NativeErrorCallback cb) {
        NativeAPIs.engineModifyUltraGroupMessage(h, groupId, channelId, messageUid, content, cb);
    }

    public static void engineClearLocalMessageByTimestamp(long h, ConversationType type, String targetId, String channelId, long timestamp, NativeBoolCallback cb) {
        // NativeConversationTypeTask with 1 carries a boolean callback.
        post(new NativeConversationTypeTask(h, type, targetId, channelId, timestamp, cb, 1));
    }

    static void clearLocalMessageByTimestamp(long h, ConversationType type, String targetId, String channelId, long timestamp, NativeBoolCallback cb) {
        NativeAPIs.engineClearLocalMessageByTimestamp(h, type, targetId, channelId, timestamp, cb);
    }

    /**
     * The ultra-group conversation listener is handed over unwrapped.
     */
    public static RSIMError engineSetUltraGroupConversationListener(long h, NativeUltraGroupConversationListener l) { return call(new ListenerCallAdapter(l, h, 3)); }
    static int setUltraGroupConversationListener(long h, NativeUltraGroupConversationListener l) { return NativeAPIs.engineSetUltraGroupConversationListener(h, l); }

    public static RSIMError engineSetUltraGroupChannelDidDisbandedListener(long h, NativeUltraGroupChannelDidDisbandedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 16)); }
    static int setUltraGroupChannelDidDisbandedListener(long h, NativeUltraGroupChannelDidDisbandedListener l) { return NativeAPIs.engineSetUltraGroupChannelDidDisbandedListener(h, l); }

    public static RSIMError engineSetUltraGroupChannelUserDidKickedListener(long h, NativeUltraGroupChannelUserDidKickedListener l) { return call(new ListenerCallAdapter(l, h, 18)); }
    static int setUltraGroupChannelUserDidKickedListener(long h, NativeUltraGroupChannelUserDidKickedListener l) { return NativeAPIs.engineSetUltraGroupChannelUserDidKickedListener(h, l); }

    public static RSIMError engineSetUltraGroupChannelTypeDidChangedListener(long h, NativeUltraGroupChannelTypeDidChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 19)); }
    static int setUltraGroupChannelTypeDidChangedListener(long h, NativeUltraGroupChannelTypeDidChangedListener l) { return NativeAPIs.engineSetUltraGroupChannelTypeDidChangedListener(h, l); }

    /**
     * The three ultra-group batch setters share NativeUltraGroupMessageVecAdapter. Each public
     * wrapper's number is separate from the one its body uses for the native-facing adapter: 1 and
     * 1 for expansion updates, 4 and 0 for modifications, 0 and 2 for recalls. Editing one does
     * not change the other.
     */
    public static RSIMError engineSetUltraGroupMessageExpansionUpdatedListener(long h, NativeUltraGroupMessageVecListener l) { return call(new NativeUltraGroupMessageVecAdapter(h, l, 1)); }

    static int setUltraGroupMessageExpansionUpdatedListener(long h, NativeUltraGroupMessageVecListener l) {
        // A null listener stays null rather than being wrapped.
        return NativeAPIs.engineSetUltraGroupMessageExpansionUpdatedListener(h, l == null ? null : new NativeUltraGroupMessageVecAdapter(l, h, 1));
    }

    public static RSIMError engineSetUltraGroupMessageModifiedListener(long h, NativeUltraGroupMessageVecListener l) { return call(new NativeUltraGroupMessageVecAdapter(h, l, 4)); }

    static int setUltraGroupMessageVecListener(long h, NativeUltraGroupMessageVecListener l) {
        // Reaches the modified-message native despite the generic name; null stays null.
        return NativeAPIs.engineSetUltraGroupMessageModifiedListener(h, l == null ? null : new NativeUltraGroupMessageVecAdapter(l, h, 0));
    }

    public static RSIMError engineSetUltraGroupMessageRecalledListener(long h, NativeUltraGroupMessageVecListener l) { return call(new NativeUltraGroupMessageVecAdapter(h, l, 0)); }

    static int setUltraGroupMessageRecalledListener(long h, NativeUltraGroupMessageVecListener l) {
        // A null listener stays null rather than being wrapped.
        return NativeAPIs.engineSetUltraGroupMessageRecalledListener(h, l == null ? null : new NativeUltraGroupMessageVecAdapter(l, h, 2));
    }

    /**
     * Each of these turns a null batch into an empty array.
     */
    static void dispatchUltraGroupMessageModified(NativeUltraGroupMessageVecListener l, long h, NativeMessageBox[] boxes) { l.onChanged(toModelArray(h, boxes)); }
    static void dispatchUltraGroupMessageRecalled(NativeUltraGroupMessageVecListener l, long h, NativeMessageBox[] boxes) { l.onChanged(toModelArray(h, boxes)); }
    static void dispatchUltraGroupMessageVecChanged(NativeUltraGroupMessageVecListener l, long h, NativeMessageBox[] boxes) { l.onChanged(toModelArray(h, boxes)); }

    // endregion

    // region RTC signaling

    public static void engineSendRtcSignaling(long h, String roomId, String channelId, boolean useOtherChannel, byte[] data, int dataSize, NativeLongCallback messageCallback,
                                              NativeCodeObjectCallback statusCallback) {
        // dataSize travels separately from data and is not compared with data.length here. The
        // array is captured by reference.
        post(() -> NativeAPIs.engineSendRtcSignaling(h, roomId, channelId, useOtherChannel, data, dataSize, messageCallback, statusCallback));
    }

    /**
     * The id array is passed by reference to the queued task.
     */
    public static void engineCancelRtcSignaling(long h, long[] messageIds, NativeErrorCallback cb) { post(new NativeCallRunnable(h, messageIds, cb, 14)); }
    static void cancelRtcSignaling(long h, long[] messageIds, NativeErrorCallback cb) { NativeAPIs.engineCancelRtcSignaling(h, messageIds, cb); }

    /**
     * NativeDeferredCallRunnable with 0 sets a kv. The reply carries the key and value back.
     */
    public static void engineRtcSetKvSignaling(long h, String roomId, String key, String value, NativeRtcKvCallback cb) { post(new NativeDeferredCallRunnable(h, roomId, key, value, cb, 0)); }
    static void rtcSetKvSignaling(long h, String roomId, String key, String value, NativeRtcKvCallback cb) { NativeAPIs.engineRtcSetKvSignaling(h, roomId, key, value, cb); }

    /**
     * receivers and millisecond pass unchanged.
     */
    public static void engineSendRtcHeartbeat(long h, String[] receivers, int millisecond, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSendRtcHeartbeat(h, receivers, millisecond, cb)); }

    /**
     * RTC listeners pass to the native unwrapped.
     */
    public static RSIMError engineSetRtcRoomEventListener(long h, NativeRtcRoomEventListener l) { return call(new NativeMultiCallbackForwarder(h, l, 15)); }
    static int setRtcRoomEventListener(long h, NativeRtcRoomEventListener l) { return NativeAPIs.engineSetRtcRoomEventListener(h, l); }

    public static RSIMError engineSetRtcKvSignalingListener(long h, NativeRtcKvSignalingListener l) { return call(new NativeMultiCallbackForwarder(h, l, 14)); }
    static int setRtcKvSignalingListener(long h, NativeRtcKvSignalingListener l) { return NativeAPIs.engineSetRtcKvSignalingListener(h, l); }

    /**
     * Heartbeat send and result listeners use ListenerCallAdapter with 25 and 4.
     */
    public static RSIMError engineSetRtcHeartbeatSendListener(long h, NativeRtcHeartbeatSendListener l) { return call(new ListenerCallAdapter(l, h, 25)); }
    static int setRtcHeartbeatSendListener(long h, NativeRtcHeartbeatSendListener l) { return NativeAPIs.engineSetRtcHeartbeatSendListener(h, l); }

    public static RSIMError engineSetRtcHeartbeatSendResultListener(long h, NativeRtcHeartbeatSendResultListener l) { return call(new ListenerCallAdapter(l, h, 4)); }
    static int setRtcHeartbeatSendResultListener(long h, NativeRtcHeartbeatSendResultListener l) { return NativeAPIs.engineSetRtcHeartbeatSendResultListener(h, l); }

    // endregion

    // region Public services

    public static void engineGetLocalAllPublicServices(long h, NativeCodeObjectCallback cb) { post(new SimpleCodeTask(7, h, cb)); }
    /**
     * SimpleCodeTask with 7 lists public services.
     */
    static void getLocalAllPublicServices(long h, NativeCodeObjectCallback cb) { NativeAPIs.engineGetLocalAllPublicServices(h, cb); }

    /**
     * CodeObjectCallTask with 7 reads one public service by id.
     */
    public static void engineGetLocalPublicService(long h, String publicId, NativeCodeObjectCallback cb) { post(new CodeObjectCallTask(h, publicId, cb, 7)); }
    static void queryObjectByKey(long h, String publicId, NativeCodeObjectCallback cb) { NativeAPIs.engineGetLocalPublicService(h, publicId, cb); }

    // endregion

    // region Speech to text

    public static void engineSetSpeechToTextVisibleById(long h, long messageId, boolean visible, NativeErrorCallback cb) { post(() -> NativeAPIs.engineSetSpeechToTextVisibleById(h, messageId, visible, cb)); }

    /**
     * StringErrorCallbackRunnable with 5 requests speech to text by uid.
     */
    public static void engineRequestSpeechToTextByUid(long h, String messageUid, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, messageUid, cb, 5)); }
    static void performStringAction(long h, String messageUid, NativeErrorCallback cb) { NativeAPIs.engineRequestSpeechToTextByUid(h, messageUid, cb); }

    public static void engineRequestSpeechToTextByUrl(long h, String url, int duration, int retryInterval, String language, NativeCodeObjectCallback cb) {
        // duration, retryInterval and language pass unchanged.
        post(() -> NativeAPIs.engineRequestSpeechToTextByUrl(h, url, duration, retryInterval, language, cb));
    }

    // endregion

    // region Downloads

    public static void engineCancelDownloadFile(long h, String remoteUrl, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, remoteUrl, cb, 9)); }
    /**
     * StringErrorCallbackRunnable with 9 cancels a file download and with 4 pauses one.
     */
    static void executeStringAction(long h, String remoteUrl, NativeErrorCallback cb) { NativeAPIs.engineCancelDownloadFile(h, remoteUrl, cb); }

    public static void enginePauseDownloadFile(long h, String remoteUrl, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, remoteUrl, cb, 4)); }
    static void pauseDownloadFile(long h, String remoteUrl, NativeErrorCallback cb) { NativeAPIs.enginePauseDownloadFile(h, remoteUrl, cb); }

    public static void engineGetDownloadInfo(long h, String remoteUrl, NativeDownloadInfoCallback cb) { post(() -> NativeAPIs.engineGetDownloadInfo(h, remoteUrl, new NativeListenerForwarder(cb))); }
    /**
     * A null info reaches the caller as null; otherwise toModel converts it without a handle.
     */
    static void dispatchDownloadInfo(NativeDownloadInfoCallback cb, int code, NativeDownloadInfo info) { cb.onResult(code, info == null ? null : info.toModel()); }

    public static void engineDownloadFileWithUniqueId(long h, String uniqueId, String remoteUrl, String imageThumbPara, NativeDownloadMediaCallback cb, NativeDownloadFileProgressCallback progress) {
        // Both callbacks go to the native unwrapped.
        post(() -> NativeAPIs.engineDownloadFileWithUniqueId(h, uniqueId, remoteUrl, imageThumbPara, cb, progress));
    }

    public static void engineDownloadMediaMessage(long h, long messageId, NativeDownloadMediaCallback cb, NativeDownloadMediaProgressCallback progress) {
        // Media download progress is keyed by message id.
        post(() -> NativeAPIs.engineDownloadMediaMessage(h, messageId, cb, progress));
    }

    /**
     * Cancel uses 2 and pause uses 0 of LongErrorCallbackRunnable.
     */
    public static void engineCancelDownloadMediaMessage(long h, long messageId, NativeErrorCallback cb) { post(new LongErrorCallbackRunnable(h, messageId, cb, 2)); }
    static void cancelDownloadMediaMessage(long h, long messageId, NativeErrorCallback cb) { NativeAPIs.engineCancelDownloadMediaMessage(h, messageId, cb); }

    public static void enginePauseDownloadMediaMessage(long h, long messageId, NativeErrorCallback cb) { post(new LongErrorCallbackRunnable(h, messageId, cb, 0)); }
    static void pauseDownloadMediaMessage(long h, long messageId, NativeErrorCallback cb) { NativeAPIs.enginePauseDownloadMediaMessage(h, messageId, cb); }

    // endregion

    // region User settings

    public static void engineGetNoDisturbing(long h, NativeNoDisturbTimeCallback cb) { post(() -> NativeAPIs.engineGetNoDisturbing(h, cb)); }

    public static void engineSetNoDisturbing(long h, String startTime, int durationMinute, PushNotificationMuteLevel level, String timeZone, NativeErrorCallback cb) {
        // MuteSettingTask in its no-disturb shape: start, duration, level, zone.
        post(new MuteSettingTask(h, startTime, durationMinute, level, timeZone, cb));
    }

    static void setNoDisturbing(long h, String startTime, int durationMinute, PushNotificationMuteLevel level, String timeZone, NativeErrorCallback cb) {
        NativeAPIs.engineSetNoDisturbing(h, startTime, durationMinute, level, timeZone, cb);
    }

    /**
     * ErrorCallbackRunnable with 1 clears the no-disturb setting.
     */
    public static void engineUnsetNoDisturbing(long h, NativeErrorCallback cb) { post(new ErrorCallbackRunnable(h, 1, cb)); }
    static void requestWithErrorCallback(long h, NativeErrorCallback cb) { NativeAPIs.engineUnsetNoDisturbing(h, cb); }

    /**
     * NativeBooleanErrorTask with 0 sets push content display; 2 sets push receipt and 1 sets
     * automatic translation.
     */
    public static void engineSetPushContentShowStatus(long h, boolean show, NativeErrorCallback cb) { post(new NativeBooleanErrorTask(h, show, cb, 0)); }
    static void setPushContentShowStatus(long h, boolean show, NativeErrorCallback cb) { NativeAPIs.engineSetPushContentShowStatus(h, show, cb); }

    /**
     * BoolCallbackRunnable with 1 reads push content display, with 0 push receipt, and with 2
     * automatic translation.
     */
    public static void engineGetPushContentShowStatus(long h, NativeBoolCallback cb) { post(new BoolCallbackRunnable(h, cb, 1)); }
    static void getPushContentShowStatus(long h, NativeBoolCallback cb) { NativeAPIs.engineGetPushContentShowStatus(h, cb); }

    public static void engineGetPushReceiveStatus(long h, NativeBoolCallback cb) { post(new BoolCallbackRunnable(h, cb, 0)); }
    static void getPushReceiveStatus(long h, NativeBoolCallback cb) { NativeAPIs.engineGetPushReceiveStatus(h, cb); }

    public static void engineSetPushReceiveStatus(long h, boolean receive, NativeErrorCallback cb) { post(new NativeBooleanErrorTask(h, receive, cb, 2)); }
    static void setSwitchEnabled(long h, boolean receive, NativeErrorCallback cb) { NativeAPIs.engineSetPushReceiveStatus(h, receive, cb); }

    public static void engineSetPushLanguageCode(long h, String languageCode, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, languageCode, cb, 1)); }
    static void applyStringAction(long h, String languageCode, NativeErrorCallback cb) { NativeAPIs.engineSetPushLanguageCode(h, languageCode, cb); }

    /**
     * StringCallbackRunnable with 1 reads the push language and with 0 the translate language.
     */
    public static void engineGetPushLanguageCode(long h, NativeStringCallback cb) { post(new StringCallbackRunnable(h, cb, 1)); }
    static void getPushLanguageCode(long h, NativeStringCallback cb) { NativeAPIs.engineGetPushLanguageCode(h, cb); }

    /**
     * The listener passes unwrapped.
     */
    public static RSIMError engineSetUserSettingSyncListener(long h, NativeUserSettingSyncListener l) { return call(new ListenerCallAdapter(l, h, 27)); }
    static int setUserSettingSyncListener(long h, NativeUserSettingSyncListener l) { return NativeAPIs.engineSetUserSettingSyncListener(h, l); }

    // endregion

    // region Drafts

    public static void engineClearEditedMessageDraft(long h, ConversationIdentifier conversation, NativeErrorCallback cb) { post(new NativeCallRunnable(h, conversation, cb, 8)); }
    /**
     * NativeCallRunnable with 8 clears the draft.
     */
    static void runConversationTask(long h, ConversationIdentifier conversation, NativeErrorCallback cb) { NativeAPIs.engineClearEditedMessageDraft(h, conversation, cb); }

    /**
     * ConversationIdentifierRunnable with 1 reads the draft.
     */
    public static void engineGetEditedMessageDraft(long h, ConversationIdentifier conversation, NativeCodeObjectCallback cb) { post(new ConversationIdentifierRunnable(h, conversation, cb, 1)); }
    static void getEditedMessageDraft(long h, ConversationIdentifier conversation, NativeCodeObjectCallback cb) { NativeAPIs.engineGetEditedMessageDraft(h, conversation, cb); }

    public static void engineSaveEditedMessageDraft(long h, ModifyMessageDraft draft, ConversationIdentifier conversation, NativeErrorCallback cb) {
        // NativeCallTask with 10 saves the draft; its body is public.
        post(new NativeCallTask(10, h, draft, conversation, cb));
    }

    public static void saveEditedMessageDraft(long h, ModifyMessageDraft draft, ConversationIdentifier conversation, NativeErrorCallback cb) {
        NativeAPIs.engineSaveEditedMessageDraft(h, draft, conversation, cb);
    }

    // endregion

    // region Translation

    public static void engineTranslateMessage(long h, TranslateMessageParams params, NativeErrorCallback cb) { post(new NativeCallRunnable(h, params, cb, 10)); }
    /**
     * NativeCallRunnable with 10 translates a message and with 15 translates text.
     */
    static void translateMessage(long h, TranslateMessageParams params, NativeErrorCallback cb) { NativeAPIs.engineTranslateMessage(h, params, cb); }

    /**
     * Only an error code comes back; results reach the translate result listener.
     */
    public static void engineTranslateText(long h, TranslateTextParams params, NativeErrorCallback cb) { post(new NativeCallRunnable(h, params, cb, 15)); }
    static void translateText(long h, TranslateTextParams params, NativeErrorCallback cb) { NativeAPIs.engineTranslateText(h, params, cb); }

    public static void engineGetTranslateAutomaticEnable(long h, NativeBoolCallback cb) { post(new BoolCallbackRunnable(h, cb, 2)); }
    static void getTranslateAutomaticEnable(long h, NativeBoolCallback cb) { NativeAPIs.engineGetTranslateAutomaticEnable(h, cb); }

    /**
     * NativeBooleanErrorTask with 1 sets the automatic flag.
     */
    public static void engineSetTranslateAutomaticEnable(long h, boolean enable, NativeErrorCallback cb) { post(new NativeBooleanErrorTask(h, enable, cb, 1)); }
    static void setTranslateAutomaticEnable(long h, boolean enable, NativeErrorCallback cb) { NativeAPIs.engineSetTranslateAutomaticEnable(h, enable, cb); }

    public static void engineGetTranslateLanguage(long h, NativeStringCallback cb) { post(new StringCallbackRunnable(h, cb, 0)); }
    static void getTranslateLanguage(long h, NativeStringCallback cb) { NativeAPIs.engineGetTranslateLanguage(h, cb); }

    public static void engineSetTranslateLanguage(long h, String language, NativeErrorCallback cb) { post(new StringErrorCallbackRunnable(h, language, cb, 3)); }
    static void setTranslateLanguage(long h, String language, NativeErrorCallback cb) { NativeAPIs.engineSetTranslateLanguage(h, language, cb); }

    /**
     * NativeCallTask with 7 sets the strategy; its body below is public.
     */
    public static void engineSetConversationTranslateStrategy(long h, ConversationIdentifier[] conversations, TranslateStrategy strategy, NativeErrorCallback cb) {
        post(new NativeCallTask(7, h, conversations, strategy, cb));
    }

    public static void setConversationTranslateStrategy(long h, ConversationIdentifier[] conversations, TranslateStrategy strategy, NativeErrorCallback cb) {
        NativeAPIs.engineSetConversationTranslateStrategy(h, conversations, strategy, cb);
    }

    /**
     * Translation listeners pass to the native unwrapped.
     */
    public static RSIMError engineSetTranslateAutomaticEnableChangedListener(long h, NativeTranslateAutomaticEnableChangedListener l) { return call(new NativeMultiCallbackForwarder(h, l, 20)); }
    static int setTranslateAutomaticEnableChangedListener(long h, NativeTranslateAutomaticEnableChangedListener l) { return NativeAPIs.engineSetTranslateAutomaticEnableChangedListener(h, l); }

    public static RSIMError engineSetTranslateLanguageChangedListener(long h, NativeTranslateLanguageChangedListener l) { return call(new ListenerCallAdapter(l, h, 14)); }
    static int setTranslateLanguageChangedListener(long h, NativeTranslateLanguageChangedListener l) { return NativeAPIs.engineSetTranslateLanguageChangedListener(h, l); }

    public static RSIMError engineSetTranslateResultListener(long h, NativeTranslateResultListener l) { return call(new NativeMultiCallbackForwarder(h, l, 28)); }
    static int setTranslateResultListener(long h, NativeTranslateResultListener l) { return NativeAPIs.engineSetTranslateResultListener(h, l); }

    // endregion

    // region Results delivered as objects where the caller holds a typed callback

    static void dispatchPushReceiveStatus(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    /**
     * Boolean.TRUE.equals turns any non-Boolean or null value into false: null gives false,
     * Boolean.TRUE gives true, and the string "true" gives false.
     */
    static void forwardBoolCallbackResult(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    static void clearMessagesUnreadStatusByTag(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    static void notifyPushContentShowStatus(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    static void dispatchDeleteUltraGroupMessagesForAllChannel(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    static void notifyClearLocalMessageByTimestamp(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    static void notifyTranslateAutomaticEnable(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    static void deliverBoolCallbackResult(NativeBoolCallback cb, int code, Object value) { cb.onResult(code, Boolean.TRUE.equals(value)); }
    /**
     * null stays null; any other object becomes its toString, so a non-String still reaches the
     * caller as text.
     */
    static void dispatchStringResult(NativeStringCallback cb, int code, Object value) { cb.onResult(code, value == null ? null : value.toString()); }
    static void notifyStringResult(NativeStringCallback cb, int code, Object value) { cb.onResult(code, value == null ? null : value.toString()); }

    // endregion

    // region Defaults for send callbacks the chat layer leaves unset: nothing waits on them

    public static void handleCodeMessage(int code, MessageBox message) { logUnhandled("send result", code); }
    /**
     * The message is ignored and only the code is logged, at debug level, so these methods do not
     * throw on a null message.
     */
    public static void dispatchCodeMessage(int code, MessageBox message) { logUnhandled("send result", code); }
    /**
     * Saved-message defaults log a fixed 0 because they have no code to report.
     */
    public static void handleMessage(MessageBox message) { logUnhandled("saved message", 0); }
    public static void dispatchMessage(MessageBox message) { logUnhandled("saved message", 0); }
    /**
     * The parameters are progress then message, the reverse of NativeMessageProgressCallback. The
     * progress is what gets logged.
     */
    public static void dispatchMessageProgress(int progress, MessageBox message) { logUnhandled("send progress", progress); }

    private static void logUnhandled(String what, int value) {
        // Example: logUnhandled("send result", 3) writes "send result with no receiver: 3" under
        // the NativeBridge tag.
        Log.d(TAG, what + " with no receiver: " + value);
    }

    // endregion
}

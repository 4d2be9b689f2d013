/*
 * Stand-in for the native library of the chat engine (not in the project; a whole engine): a Robolectric shadow of
 * ai.drasafen.imlib.internal.jni.NativeAPIs with one method per native, registered in robolectric.properties. What the
 * chat needs runs for real in StandInEngine (builder and build, listeners, connect and status, message types,
 * sending, media, receiving, history, conversations, unread counts, read receipts, typing, deleting, metadata).
 * Every other native answers through its own callback, on the engine's thread, with the engine's OperationNotSupport
 * code (20606); those without a callback return that code.
 */
package stub.engine;

import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.internal.model.EngineBuilderParam;
import ai.drasafen.imlib.model.AppState;
import ai.drasafen.imlib.model.AreaCode;
import ai.drasafen.imlib.model.CloudType;
import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.DisconnectMode;
import ai.drasafen.imlib.model.FilterRobotType;
import ai.drasafen.imlib.model.InsertLogInfo;
import ai.drasafen.imlib.model.LogLevel;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.MessageType;
import ai.drasafen.imlib.model.ModifyMessageDraft;
import ai.drasafen.imlib.model.NetworkType;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.Platform;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.PushTokenInfo;
import ai.drasafen.imlib.model.RecallMessageOption;
import ai.drasafen.imlib.model.ReceivedStatus;
import ai.drasafen.imlib.model.SendMessageOption;
import ai.drasafen.imlib.model.SentStatus;
import ai.drasafen.imlib.model.TranslateStrategy;
import ai.drasafen.imlib.model.UltraGroupChannelType;
import ai.drasafen.imlib.model.chatroom.ChatroomKvInfo;
import ai.drasafen.imlib.model.conversation.ConversationIdentifierFilterParameter;
import ai.drasafen.imlib.model.conversation.ConversationMarkType;
import ai.drasafen.imlib.model.conversation.GetConversationListOption;
import ai.drasafen.imlib.model.conversation.GetLocalUnreadMentionMeConversationListParams;
import ai.drasafen.imlib.model.device.DeviceOnlineStatus;
import ai.drasafen.imlib.model.device.RemoveDeviceType;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendAddPermission;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.friend.PagingQueryOption;
import ai.drasafen.imlib.model.friend.QueryFriendsDirectionType;
import ai.drasafen.imlib.model.group.GroupMemberMuteType;
import ai.drasafen.imlib.model.group.GroupMemberRole;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupQuitConfig;
import ai.drasafen.imlib.model.group.GroupRequestDirection;
import ai.drasafen.imlib.model.group.GroupRequestStatus;
import ai.drasafen.imlib.model.group.UserOperationType;
import ai.drasafen.imlib.model.message.FilterReadStatus;
import ai.drasafen.imlib.model.message.MessageIdentifier;
import ai.drasafen.imlib.model.message.ModifyMessageParams;
import ai.drasafen.imlib.model.message.ReadReceiptInfoV5;
import ai.drasafen.imlib.model.message.RefreshReferenceMessageParams;
import ai.drasafen.imlib.model.message.SendReadReceiptResponseMessageData;
import ai.drasafen.imlib.model.message.StreamMessageRequestParams;
import ai.drasafen.imlib.model.subscribe.SubscribeEventRequest;
import ai.drasafen.imlib.model.tag.TagInfo;
import ai.drasafen.imlib.model.translate.TranslateMessageParams;
import ai.drasafen.imlib.model.translate.TranslateTextParams;
import ai.drasafen.imlib.model.ultragroup.UltraGroupTypingStatus;
import ai.drasafen.imlib.model.userprofile.UserProfile;
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@Implements(className = "ai.drasafen.imlib.internal.jni.NativeAPIs", isInAndroidSdk = false)
public class ShadowNativeAPIs {

    /**
     * Runs the action on the engine's thread through answer(). Any known engine answers OK,
     * whether or not the action found anything to change; an unknown handle answers
     * INVALID_PARAMETER without running the action.
     */
    private static void onEngine(long engineHandle, NativeBridge.NativeErrorCallback callback, Consumer<StandInEngine> action) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> {
            if (engine != null) action.accept(engine);
            callback.onResult(engine == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK);
        });
    }

    private static int listen(long engineHandle, String setter, Object listener) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        return engine == null ? StandInEngine.INVALID_PARAMETER : engine.setListener(setter, listener);
    }

    private static void found(NativeBridge.NativeRawCodeMessageCallback callback, NativeMessageBox box) {
        callback.onResult(box == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK, box);
    }

    private static void listConversations(long engineHandle, ConversationType[] types, long before, int count, NativeBridge.NativeRawConversationListCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> callback.onResult(engine == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK,
                engine == null ? null : engine.conversations(types, before, count)));
    }

    @Implementation
    protected static int createEngineBuilder(EngineBuilderParam param, long[] builderHandleOut) {
        return StandInEngine.createBuilder(param, builderHandleOut);
    }

    @Implementation
    protected static int engineBuilderSetFilePath(long builderHandle, String filePath) {
        return StandInEngine.setBuilderOption(builderHandle, "filePath", filePath);
    }

    @Implementation
    protected static int engineBuilderSetStorePath(long builderHandle, String storePath) {
        return StandInEngine.setBuilderOption(builderHandle, "storePath", storePath);
    }

    @Implementation
    protected static int engineBuilderSetNetworkEnv(long builderHandle, String networkEnv) {
        return StandInEngine.setBuilderOption(builderHandle, "networkEnv", networkEnv);
    }

    @Implementation
    protected static int engineBuilderSetStatisticServer(long builderHandle, String statisticServer) {
        return StandInEngine.setBuilderOption(builderHandle, "statisticServer", statisticServer);
    }

    @Implementation
    protected static int engineBuilderSetDbEncrypted(long builderHandle, boolean dbEncrypted) {
        return StandInEngine.setBuilderOption(builderHandle, "dbEncrypted", dbEncrypted);
    }

    @Implementation
    protected static int engineBuilderSetNaviServer(long builderHandle, String[] naviServers) {
        return StandInEngine.setBuilderOption(builderHandle, "naviServer", naviServers);
    }

    @Implementation
    protected static int engineBuilderSetCloudType(long builderHandle, CloudType cloudType) {
        return StandInEngine.setBuilderOption(builderHandle, "cloudType", cloudType);
    }

    @Implementation
    protected static int engineBuilderSetAreaCode(long builderHandle, AreaCode areaCode) {
        return StandInEngine.setBuilderOption(builderHandle, "areaCode", areaCode);
    }

    @Implementation
    protected static int engineBuilderSetUserStorePrefix(long builderHandle, String userStorePrefix) {
        return StandInEngine.setBuilderOption(builderHandle, "userStorePrefix", userStorePrefix);
    }

    @Implementation
    protected static int engineBuilderSetEnableNotifyCmdMsg(long builderHandle, boolean enable) {
        return StandInEngine.setBuilderOption(builderHandle, "enableNotifyCmdMsg", enable);
    }

    @Implementation
    protected static int engineBuilderSetEnableGroupCall(long builderHandle, boolean enable) {
        return StandInEngine.setBuilderOption(builderHandle, "enableGroupCall", enable);
    }

    @Implementation
    protected static int engineBuilderSetEnableSyncEmptyTopConversation(long builderHandle, boolean enable) {
        return StandInEngine.setBuilderOption(builderHandle, "enableSyncEmptyTopConversation", enable);
    }

    @Implementation
    protected static int engineBuilderSetEnableReconnectKick(long builderHandle, boolean enable) {
        return StandInEngine.setBuilderOption(builderHandle, "enableReconnectKick", enable);
    }

    @Implementation
    protected static int engineBuilderBuild(long builderHandle, long[] engineHandleOut) {
        return StandInEngine.build(builderHandle, engineHandleOut);
    }

    @Implementation
    protected static int destroyEngineBuilder(long builderHandle) {
        return StandInEngine.destroyBuilder(builderHandle);
    }

    @Implementation
    protected static int destroyEngine(long engineHandle) {
        return StandInEngine.destroy(engineHandle);
    }

    @Implementation
    protected static int engineSetLogListener(long engineHandle, NativeBridge.NativeLogListener logListener) {
        return listen(engineHandle, "engineSetLogListener", logListener);
    }

    @Implementation
    protected static int engineSetLogFilter(long engineHandle, LogLevel logLevel) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        return engine.setOption("logFilter", logLevel);
    }

    @Implementation
    protected static void engineInsertLog(long engineHandle, InsertLogInfo logInfo, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetDatabaseStatusListener(long engineHandle, NativeBridge.NativeDatabaseStatusListener databaseStatusListener) {
        return listen(engineHandle, "engineSetDatabaseStatusListener", databaseStatusListener);
    }

    @Implementation
    protected static int engineSetConnectionStatusListener(long engineHandle, NativeBridge.NativeConnectionStatusListener connectionStatusListener) {
        return listen(engineHandle, "engineSetConnectionStatusListener", connectionStatusListener);
    }

    @Implementation
    protected static int engineSetOfflineMessageSyncCompletedListener(long engineHandle, NativeBridge.NativeOfflineMessageSyncCompletedListener listener) {
        return listen(engineHandle, "engineSetOfflineMessageSyncCompletedListener", listener);
    }

    @Implementation
    protected static int engineGetCloudType(long engineHandle, int[] cloudTypeOut) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        cloudTypeOut[0] = engine.cloudType();
        return StandInEngine.OK;
    }

    @Implementation
    protected static void engineGetNaviDataValues(long engineHandle, String[] keys, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static int engineSetNaviDataLoadSuccessListener(long engineHandle, NativeBridge.NativeNaviDataLoadSuccessListener listener) {
        return listen(engineHandle, "engineSetNaviDataLoadSuccessListener", listener);
    }

    /**
     * The native call is given timeoutSeconds, but this stub hands only the token and the callback
     * to StandInEngine.connect. The value has no effect here.
     */
    @Implementation
    protected static void engineConnect(long engineHandle, String token, int timeoutSeconds, NativeBridge.NativeConnectCallback connectCallback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> connectCallback.onResult(StandInEngine.INVALID_PARAMETER, null));
        else engine.connect(token, connectCallback);
    }

    @Implementation
    protected static int engineGetConnectionStatus(long engineHandle, int[] connectionStatus) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        connectionStatus[0] = engine.status();
        return StandInEngine.OK;
    }

    @Implementation
    protected static int engineSetDeviceId(long engineHandle, String deviceId) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        return engine.setOption("deviceId", deviceId);
    }

    @Implementation
    protected static int engineSetReconnectKickPolicy(long engineHandle, boolean kick) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        return engine.setOption("reconnectKick", kick);
    }

    @Implementation
    protected static void engineDisconnect(long engineHandle, DisconnectMode disconnectMode, NativeBridge.NativeErrorCallback errorCallback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.INVALID_PARAMETER));
        else engine.disconnect(errorCallback);
    }

    /**
     * The native call is told the app state and the network type. This stub keeps neither and
     * always answers OK. It never looks the handle up, so a destroyed or unknown engine gets OK
     * too.
     */
    @Implementation
    protected static void engineNotifyAppStateChanged(long engineHandle, AppState appState, NetworkType networkType, NativeBridge.NativeErrorCallback callback) {
        StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OK));
    }

    /**
     * As above, the network type is dropped, and any handle, known or not, gets OK.
     */
    @Implementation
    protected static void engineNotifyNetworkChanged(long engineHandle, NetworkType networkType, NativeBridge.NativeErrorCallback callback) {
        StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OK));
    }

    @Implementation
    protected static void engineGetAppSettings(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER, null));
        else engine.appSettings(callback);
    }

    @Implementation
    protected static void engineGetDevicesInfo(long engineHandle, DeviceOnlineStatus[] statuses, long timestamp, int count, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineRemoveDevices(long engineHandle, RemoveDeviceType removeDeviceType, Platform[] platforms, String[] deviceIds, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineGetUserId(long engineHandle, String[] userId) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        userId[0] = engine.userId();
        return StandInEngine.OK;
    }

    /**
     * For any known engine this stub writes a fixed 0, not a value of its own measuring as the
     * native call would fill in.
     */
    @Implementation
    protected static int engineGetDeltaTime(long engineHandle, long[] deltaTime) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        deltaTime[0] = 0;
        return StandInEngine.OK;
    }

    @Implementation
    protected static int engineGetSdkVersion(long engineHandle, String[] sdkVersion) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        sdkVersion[0] = engine.sdkVersion();
        return StandInEngine.OK;
    }

    @Implementation
    protected static int engineGetSdkBuildInfo(long engineHandle, String[] sdkBuildInfo) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        sdkBuildInfo[0] = "engine stand-in";
        return StandInEngine.OK;
    }

    @Implementation
    protected static int engineSetOnGroupOperationChangedListener(long engineHandle, NativeBridge.NativeGroupOperationChangedListener listener) {
        return listen(engineHandle, "engineSetOnGroupOperationChangedListener", listener);
    }

    @Implementation
    protected static int engineSetOnGroupMemberInfoChangedListener(long engineHandle, NativeBridge.NativeGroupMemberInfoChangedListener listener) {
        return listen(engineHandle, "engineSetOnGroupMemberInfoChangedListener", listener);
    }

    @Implementation
    protected static int engineSetOnGroupInfoChangedListener(long engineHandle, NativeBridge.NativeGroupInfoChangedListener listener) {
        return listen(engineHandle, "engineSetOnGroupInfoChangedListener", listener);
    }

    @Implementation
    protected static int engineSetOnGroupFavoriteMemberChangedListener(long engineHandle, NativeBridge.NativeGroupFavoriteMemberChangedListener listener) {
        return listen(engineHandle, "engineSetOnGroupFavoriteMemberChangedListener", listener);
    }

    @Implementation
    protected static int engineSetOnGroupMuteWhitelistChangedListener(long engineHandle, NativeBridge.NativeGroupMuteWhitelistChangedListener listener) {
        return listen(engineHandle, "engineSetOnGroupMuteWhitelistChangedListener", listener);
    }

    @Implementation
    protected static int engineSetOnGroupRemarkChangedListener(long engineHandle, NativeBridge.NativeGroupRemarkChangedListener listener) {
        return listen(engineHandle, "engineSetOnGroupRemarkChangedListener", listener);
    }

    @Implementation
    protected static int engineSetOnGroupRequestChangedListener(long engineHandle, NativeBridge.NativeGroupRequestChangedListener listener) {
        return listen(engineHandle, "engineSetOnGroupRequestChangedListener", listener);
    }

    @Implementation
    protected static void engineGroupCreate(long engineHandle, String groupName, GroupOperationInfo groupInfo, String[] inviteUserIds, NativeBridge.NativeGroupCreateCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0, null));
    }

    @Implementation
    protected static void engineGroupDisband(long engineHandle, String groupId, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupInviteUsers(long engineHandle, String groupId, String[] userIds, NativeBridge.NativeCodeIntCallback codeIntCallback) {
        if (codeIntCallback != null) StandInEngine.answer(engineHandle, () -> codeIntCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0));
    }

    @Implementation
    protected static void engineGroupKickMembers(long engineHandle, String groupId, String[] userIds, GroupQuitConfig config, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupQuit(long engineHandle, String groupId, GroupQuitConfig config, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupTransfer(long engineHandle, String groupId, String userId, boolean keepManager, GroupQuitConfig config, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupUpdateMemberInfo(long engineHandle, String groupId, String userId, String nickInGroup, String extra, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGroupUpdateFavoriteMembers(long engineHandle, String groupId, String[] userIds, UserOperationType operatorType, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupUpdateManager(long engineHandle, String groupId, String[] userIds, UserOperationType operatorType, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupUpdateInfo(long engineHandle, String groupId, GroupOperationInfo groupInfo, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGroupUpdateRemark(long engineHandle, String groupId, String remark, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupUpdateMuteMembers(long engineHandle, String groupId, GroupMemberMuteType muteType, int duration, String[] userIds, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupUpdateMuteWhitelist(long engineHandle, String groupId, String[] userIds, UserOperationType operatorType, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGroupJoin(long engineHandle, String groupId, NativeBridge.NativeCodeIntCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0));
    }

    @Implementation
    protected static void engineGroupHandleInvite(long engineHandle, String groupId, String inviterId, String cursor, String extra, boolean agreed, boolean refuseAll, NativeBridge.NativeCodeIntCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0));
    }

    @Implementation
    protected static void engineGetUserProfiles(long engineHandle, String[] userIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetMyUserProfile(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineUpdateMyUserProfile(long engineHandle, UserProfile profile, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineUpdateMyUserProfileVisibility(long engineHandle, UserProfileVisibility visibility, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetMyUserProfileVisibility(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchUserProfileByUniqueId(long engineHandle, String uniqueId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetGroupsInfoByIds(long engineHandle, String[] groupIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetJoinedGroupInfoByIds(long engineHandle, String[] groupIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetJoinedGroupInfoByName(long engineHandle, String keyword, String pageToken, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetJoinedGroupInfoByRoles(long engineHandle, GroupMemberRole[] roles, String pageToken, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetGroupMembersByIds(long engineHandle, String groupId, String[] userIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchGroupMembers(long engineHandle, String groupId, String keyword, String pageToken, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetGroupMuteMembers(long engineHandle, String groupId, String pageToken, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetGroupRequestList(long engineHandle, GroupRequestDirection[] requestDirections, GroupRequestStatus[] requestStatuses, String pageToken, int count, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetGroupMuteWhitelist(long engineHandle, String groupId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetGroupFavoriteMembers(long engineHandle, String groupId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetGroupMembersByRole(long engineHandle, String groupId, GroupMemberRole[] roles, String pageToken, int count, Order order, FilterRobotType filterRobotType, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineCheckUserIdInGroup(long engineHandle, String groupId, String[] userIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineCheckFriends(long engineHandle, String[] userIds, DirectionType directionType, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineAddFriend(long engineHandle, String userId, DirectionType directionType, String remark, NativeBridge.NativeCodeIntCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0));
    }

    @Implementation
    protected static void engineDeleteFriends(long engineHandle, String[] userIds, DirectionType directionType, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetFriends(long engineHandle, QueryFriendsDirectionType directionType, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalFriends(long engineHandle, QueryFriendsDirectionType directionType, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetFriendsInfo(long engineHandle, String[] userIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchFriendsInfo(long engineHandle, String keyword, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSetFriendInfo(long engineHandle, String userId, String remark, CommonKvInfo[] kvs, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetFriendRequestList(long engineHandle, PagingQueryOption option, FriendApplicationType[] directions, FriendApplicationStatus[] statuses, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalFriendRequestList(long engineHandle, PagingQueryOption option, FriendApplicationType[] directions, FriendApplicationStatus[] statuses, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineHandleFriendRequest(long engineHandle, boolean accepted, String userId, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetFriendAddPermission(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSetFriendAddPermission(long engineHandle, FriendAddPermission permission, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineAddToBlackList(long engineHandle, String userId, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveFromBlackList(long engineHandle, String userId, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetBlackList(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetBlackListStatus(long engineHandle, String userId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static int engineSetFriendAddListener(long engineHandle, NativeBridge.NativeFriendAddListener listener) {
        return listen(engineHandle, "engineSetFriendAddListener", listener);
    }

    @Implementation
    protected static int engineSetFriendRequestStatusChangedListener(long engineHandle, NativeBridge.NativeFriendRequestStatusChangedListener listener) {
        return listen(engineHandle, "engineSetFriendRequestStatusChangedListener", listener);
    }

    @Implementation
    protected static int engineSetFriendInfoChangedListener(long engineHandle, NativeBridge.NativeFriendInfoChangedListener listener) {
        return listen(engineHandle, "engineSetFriendInfoChangedListener", listener);
    }

    @Implementation
    protected static int engineSetFriendDeleteListener(long engineHandle, NativeBridge.NativeFriendDeleteListener listener) {
        return listen(engineHandle, "engineSetFriendDeleteListener", listener);
    }

    @Implementation
    protected static int engineSetFriendClearListener(long engineHandle, NativeBridge.NativeFriendClearListener listener) {
        return listen(engineHandle, "engineSetFriendClearListener", listener);
    }

    @Implementation
    protected static void engineGetFirstUnreadMessage(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeRawCodeMessageCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetUnreadMentionedMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, int count, Order order, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long startTime, int count, Order order, NativeBridge.NativeRawGetMessagesCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER, null, 0, false, false));
        else engine.getMessages(conversationType, targetId, channelId, startTime, count, order, callback);
    }

    @Implementation
    protected static void engineGetUnreadCount(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeCountCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> callback.onResult(engine == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK,
                engine == null ? 0 : engine.unreadCount(conversationType, targetId, channelId)));
    }

    @Implementation
    protected static void engineClearMessagesUnreadStatus(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeErrorCallback callback) {
        onEngine(engineHandle, callback, engine -> engine.clearUnread(conversationType, targetId, channelId, 0));
    }

    @Implementation
    protected static void engineClearMessagesUnreadStatusBySendTime(long engineHandle, ConversationType conversationType, String targetId, String channelId, long sendTime, NativeBridge.NativeErrorCallback callback) {
        onEngine(engineHandle, callback, engine -> engine.clearUnread(conversationType, targetId, channelId, sendTime));
    }

    @Implementation
    protected static void engineClearMessagesUnreadStatusByTag(long engineHandle, String tag, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineGetTotalUnreadCount(long engineHandle, NativeBridge.NativeCountCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> callback.onResult(engine == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK,
                engine == null ? 0 : engine.unreadCount(null, null, null)));
    }

    /**
     * The native call is given containBlocked; this stub ignores it. Only whether Private is among
     * the types matters. For example, {Private, Group} gives the engine's whole unread count,
     * {Group} gives 0, and a null array also gives 0.
     */
    @Implementation
    protected static void engineGetUnreadCountByConversationTypes(long engineHandle, ConversationType[] conversationTypes, boolean containBlocked, NativeBridge.NativeCountCallback callback) {
        if (callback == null) return;
        StandInEngine engine = StandInEngine.of(engineHandle);
        // The app's unread badge. Only one-to-one conversations are kept, so they hold every unread message.
        boolean direct = conversationTypes != null && java.util.Arrays.asList(conversationTypes).contains(ConversationType.Private);
        StandInEngine.answer(engineHandle, () -> callback.onResult(engine == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK,
                engine == null || !direct ? 0 : engine.unreadCount(null, null, null)));
    }

    @Implementation
    protected static void engineGetUnreadCountByLevels(long engineHandle, ConversationIdentifierFilterParameter[] filterParameterList, PushNotificationMuteLevel[] levels, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetUnreadCountByTag(long engineHandle, String tag, boolean containBlocked, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetUnreadCountByConversations(long engineHandle, ConversationIdentifier[] conversationIdentifiers, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetLocalConversation(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeRawConversationCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> callback.onResult(engine == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK,
                engine == null ? null : engine.conversation(conversationType, targetId, channelId)));
    }

    /**
     * The native call is given containsMuted. This stub drops it and lists the same conversations
     * either way.
     */
    @Implementation
    protected static void engineGetLocalConversationList(long engineHandle, ConversationType[] conversationTypes, long timestamp, int count, boolean containsMuted, NativeBridge.NativeRawConversationListCallback callback) {
        listConversations(engineHandle, conversationTypes, timestamp, count, callback);
    }

    @Implementation
    protected static void engineGetLocalUnreadConversation(long engineHandle, ConversationType[] conversationTypes, boolean containsMuted, NativeBridge.NativeRawConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalPinConversationsByPage(long engineHandle, ConversationType[] conversationTypes, long timestamp, int count, boolean containsMuted, NativeBridge.NativeRawConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineMarkConversations(long engineHandle, ConversationIdentifier[] conversations, ConversationMarkType conversationMarkType, boolean deleteRemote, boolean syncOtherDevices, boolean needCreate, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetUltraGroupChannelList(long engineHandle, String groupId, UltraGroupChannelType ultraGroupChannelType, NativeBridge.NativeRawConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetUltraGroupConversationUnreadInfoList(long engineHandle, String[] groupIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetUltraGroupUnreadCount(long engineHandle, String groupId, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetUltraGroupUnreadCountByMuteLevel(long engineHandle, String groupId, PushNotificationMuteLevel[] levels, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetUltraGroupAllUnreadCount(long engineHandle, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetUltraGroupUnreadMentionedCount(long engineHandle, String groupId, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetUltraGroupUnreadMentionedCountByMuteLevel(long engineHandle, String groupId, PushNotificationMuteLevel[] levels, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineGetUltraGroupUnreadMentionedDigests(long engineHandle, String groupId, String channelId, long beginSendTime, int count, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetUltraGroupAllUnreadMentionedCount(long engineHandle, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static void engineSetUltraGroupConversationChannelDefaultNotificationLevel(long engineHandle, String groupId, String channelId, PushNotificationMuteLevel level, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetUltraGroupConversationChannelDefaultNotificationLevel(long engineHandle, String groupId, String channelId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSetUltraGroupConversationDefaultNotificationLevel(long engineHandle, String groupId, PushNotificationMuteLevel level, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetUltraGroupConversationDefaultNotificationLevel(long engineHandle, String groupId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetUltraGroupMessageCountByTimeRange(long engineHandle, String groupId, String[] channelIds, long beginTime, long endTime, NativeBridge.NativeCountCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0L));
    }

    @Implementation
    protected static int engineSetUltraGroupConversationListener(long engineHandle, NativeBridge.NativeUltraGroupConversationListener listener) {
        return listen(engineHandle, "engineSetUltraGroupConversationListener", listener);
    }

    @Implementation
    protected static int engineSetUltraGroupChannelDidDisbandedListener(long engineHandle, NativeBridge.NativeUltraGroupChannelDidDisbandedListener listener) {
        return listen(engineHandle, "engineSetUltraGroupChannelDidDisbandedListener", listener);
    }

    @Implementation
    protected static int engineSetUltraGroupChannelUserDidKickedListener(long engineHandle, NativeBridge.NativeUltraGroupChannelUserDidKickedListener listener) {
        return listen(engineHandle, "engineSetUltraGroupChannelUserDidKickedListener", listener);
    }

    @Implementation
    protected static int engineSetUltraGroupChannelTypeDidChangedListener(long engineHandle, NativeBridge.NativeUltraGroupChannelTypeDidChangedListener listener) {
        return listen(engineHandle, "engineSetUltraGroupChannelTypeDidChangedListener", listener);
    }

    @Implementation
    protected static int engineSetUltraGroupMessageExpansionUpdatedListener(long engineHandle, NativeBridge.NativeRawUltraGroupMessageVecListener listener) {
        return listen(engineHandle, "engineSetUltraGroupMessageExpansionUpdatedListener", listener);
    }

    @Implementation
    protected static int engineSetUltraGroupMessageModifiedListener(long engineHandle, NativeBridge.NativeRawUltraGroupMessageVecListener listener) {
        return listen(engineHandle, "engineSetUltraGroupMessageModifiedListener", listener);
    }

    @Implementation
    protected static int engineSetUltraGroupMessageRecalledListener(long engineHandle, NativeBridge.NativeRawUltraGroupMessageVecListener listener) {
        return listen(engineHandle, "engineSetUltraGroupMessageRecalledListener", listener);
    }

    @Implementation
    protected static void engineGetBatchRemoteUltraGroupMessages(long engineHandle, NativeMessageBox[] messageBoxes, NativeBridge.NativeRawBatchRemoteUltraGroupMessagesCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null, null));
    }

    @Implementation
    protected static void engineRemoveConversations(long engineHandle, ConversationIdentifier[] conversationIdentifiers, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveLocalConversations(long engineHandle, ConversationIdentifier[] conversationIdentifiers, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveRemoteConversations(long engineHandle, ConversationIdentifier[] conversationIdentifiers, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineCreateLocalConversation(long engineHandle, ConversationIdentifier[] conversationIdentifiers, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineClearLocalConversations(long engineHandle, ConversationType[] conversationTypes, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetMessageReceivedStatus(long engineHandle, long messageId, ReceivedStatus receivedStatus, NativeBridge.NativeErrorCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> callback.onResult(engine != null && engine.setReceivedStatus(messageId, receivedStatus)
                ? StandInEngine.OK : StandInEngine.INVALID_PARAMETER));
    }

    @Implementation
    protected static void engineSetMessageSentStatus(long engineHandle, long messageId, SentStatus sentStatus, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    /**
     * includingRobot is dropped. The listing is the same one engineGetLocalConversationList gives
     * for the same types, time and count.
     */
    @Implementation
    protected static void engineGetConversationsIncludingRobots(long engineHandle, ConversationType[] conversationTypes, long startTime, int count, boolean includingRobot, NativeBridge.NativeRawConversationListCallback callback) {
        listConversations(engineHandle, conversationTypes, startTime, count, callback);
    }

    @Implementation
    protected static void engineGetLocalConversationListWithOption(long engineHandle, GetConversationListOption option, NativeBridge.NativeRawConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetConversationsFromTagByPage(long engineHandle, String tag, long index, int count, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    /**
     * The page index goes into the same slot that the two listings above fill with a timestamp, so
     * it is handled as a time rather than a page number.
     */
    @Implementation
    protected static void engineGetLocalConversationListByPage(long engineHandle, ConversationType[] conversationTypes, long index, int count, NativeBridge.NativeRawConversationListCallback callback) {
        listConversations(engineHandle, conversationTypes, index, count, callback);
    }

    @Implementation
    protected static void engineGetUntaggedConversationListByPage(long engineHandle, long index, int count, boolean hiddenConversationIncluded, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalUnreadMentionMeConversationList(long engineHandle, GetLocalUnreadMentionMeConversationListParams params, NativeBridge.NativeRawUnreadMentionMeConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, 0, null));
    }

    @Implementation
    protected static void engineGetConversationListForAllChannel(long engineHandle, ConversationType conversationType, String targetId, NativeBridge.NativeRawConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalMutedConversationsByPage(long engineHandle, ConversationType[] conversationTypes, long index, int count, PushNotificationMuteLevel[] levels, boolean hiddenConversationIncluded, NativeBridge.NativeRawConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchLocalConversations(long engineHandle, ConversationType[] conversationTypes, String keyword, String[] objectNames, String channelId, NativeBridge.NativeRawConversationListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSyncRemoteConversations(long engineHandle, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineUpdateConversationOperateTime(long engineHandle, ConversationType conversationType, String targetId, String channelId, long operateTime, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveTagsFromConversation(long engineHandle, ConversationIdentifier conversationIdentifier, String[] tags, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetTagsFromConversation(long engineHandle, ConversationIdentifier conversationIdentifier, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetTags(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineAddTag(long engineHandle, TagInfo tagInfo, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineUpdateTag(long engineHandle, TagInfo tagInfo, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineAddConversationsToTag(long engineHandle, String tag, ConversationIdentifier[] conversationIdentifierList, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveTag(long engineHandle, String tag, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveConversationsFromTag(long engineHandle, String tag, ConversationIdentifier[] conversationIdentifierList, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineClearConversationsByTag(long engineHandle, String tag, boolean clearUnread, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineSetConversationToTopInTag(long engineHandle, String tag, ConversationIdentifier conversation, boolean top, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetConversationTopStatusInTag(long engineHandle, ConversationIdentifier conversation, String tag, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static int engineSetTagListener(long engineHandle, NativeBridge.NativeTagChangeListener listener) {
        return listen(engineHandle, "engineSetTagListener", listener);
    }

    @Implementation
    protected static int engineSetConversationTagListener(long engineHandle, NativeBridge.NativeConversationTagChangeListener listener) {
        return listen(engineHandle, "engineSetConversationTagListener", listener);
    }

    @Implementation
    protected static void engineGetLocalChatroomKvByKeys(long engineHandle, String chatroomId, String[] keys, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineJoinChatroom(long engineHandle, String chatroomId, int defaultPullMsgCount, String extra, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineJoinExistingChatroom(long engineHandle, String chatroomId, int defaultPullMsgCount, String extra, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineQuitChatroom(long engineHandle, String chatroomId, String extra, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetChatroomInfo(long engineHandle, String chatroomId, int memberCount, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetChatroomAllKvs(long engineHandle, String chatroomId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static int engineSetChatroomStatusListener(long engineHandle, NativeBridge.NativeChatroomStatusListener listener) {
        return listen(engineHandle, "engineSetChatroomStatusListener", listener);
    }

    @Implementation
    protected static int engineSetChatroomMemberChangedListener(long engineHandle, NativeBridge.NativeChatroomMemberChangedListener listener) {
        return listen(engineHandle, "engineSetChatroomMemberChangedListener", listener);
    }

    @Implementation
    protected static int engineSetChatroomMemberBlockedListener(long engineHandle, NativeBridge.NativeChatroomMemberBlockedListener listener) {
        return listen(engineHandle, "engineSetChatroomMemberBlockedListener", listener);
    }

    @Implementation
    protected static int engineSetChatroomMultiClientSyncListener(long engineHandle, NativeBridge.NativeChatroomMultiClientSyncListener listener) {
        return listen(engineHandle, "engineSetChatroomMultiClientSyncListener", listener);
    }

    @Implementation
    protected static int engineSetChatroomMemberBannedListener(long engineHandle, NativeBridge.NativeChatroomMemberBannedListener listener) {
        return listen(engineHandle, "engineSetChatroomMemberBannedListener", listener);
    }

    @Implementation
    protected static void engineSetChatroomKvs(long engineHandle, String chatroomId, ChatroomKvInfo[] kvs, boolean overwrite, boolean autoDelOnLeave, boolean sendNotification, String extra, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineDeleteChatroomKvs(long engineHandle, String chatroomId, String[] keys, boolean sendNotification, boolean overwrite, String extra, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetChatroomKvSyncListener(long engineHandle, NativeBridge.NativeChatroomKvSyncListener listener) {
        return listen(engineHandle, "engineSetChatroomKvSyncListener", listener);
    }

    @Implementation
    protected static int engineSetChatroomKvChangedListener(long engineHandle, NativeBridge.NativeChatroomKvChangedListener listener) {
        return listen(engineHandle, "engineSetChatroomKvChangedListener", listener);
    }

    @Implementation
    protected static int engineSetChatroomKvDeleteListener(long engineHandle, NativeBridge.NativeChatroomKvDeleteListener listener) {
        return listen(engineHandle, "engineSetChatroomKvDeleteListener", listener);
    }

    @Implementation
    protected static void engineSendTypingStatus(long engineHandle, ConversationType conversationType, String targetId, String channelId, String contentType, NativeBridge.NativeErrorCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER));
        else engine.sendTyping(conversationType, targetId, channelId, contentType, callback);
    }

    @Implementation
    protected static void engineSubscribeEvent(long engineHandle, SubscribeEventRequest request, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineUnsubscribeEvent(long engineHandle, SubscribeEventRequest request, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineQuerySubscribeEvent(long engineHandle, SubscribeEventRequest request, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineQuerySubscribeEventByPageSize(long engineHandle, SubscribeEventRequest request, int page, int size, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetSubscribeUsersOnlineStatus(long engineHandle, String[] userIds, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSendUltraGroupTypingStatus(long engineHandle, String groupId, String channelId, UltraGroupTypingStatus status, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetTypingStatusListener(long engineHandle, NativeBridge.NativeTypingStatusListener typingStatusListener) {
        return listen(engineHandle, "engineSetTypingStatusListener", typingStatusListener);
    }

    @Implementation
    protected static void engineSetTypingStatusInterval(long engineHandle, int intervalMs, NativeBridge.NativeErrorCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER));
        else engine.setTypingInterval(intervalMs, callback);
    }

    @Implementation
    protected static int engineSetSubscribeEventChangeListener(long engineHandle, NativeBridge.NativeSubscribeEventChangeListener listener) {
        return listen(engineHandle, "engineSetSubscribeEventChangeListener", listener);
    }

    @Implementation
    protected static int engineSetSubscribeSyncCompletedListener(long engineHandle, NativeBridge.NativeSubscribeSyncCompletedListener listener) {
        return listen(engineHandle, "engineSetSubscribeSyncCompletedListener", listener);
    }

    @Implementation
    protected static int engineSetSubscribeChangedOnOtherDevicesListener(long engineHandle, NativeBridge.NativeSubscribeChangedOnOtherDevicesListener listener) {
        return listen(engineHandle, "engineSetSubscribeChangedOnOtherDevicesListener", listener);
    }

    /**
     * The native call is given a SendMessageOption, which this stub never passes on. Only the box
     * and the three callbacks reach StandInEngine.send.
     */
    @Implementation
    protected static int engineSendMediaMessage(long engineHandle, NativeMessageBox messageBox, SendMessageOption option, NativeBridge.NativeRawCodeMessageCallback codeCallback, NativeBridge.NativeRawMessageCallback callback, NativeBridge.NativeRawMessageProgressCallback progressCallback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        return engine.send(messageBox, codeCallback, callback, progressCallback);
    }

    /**
     * As with media sends, the option is dropped. No progress callback is passed, since the native
     * call takes none.
     */
    @Implementation
    protected static int engineSendMessage(long engineHandle, NativeMessageBox messageBox, SendMessageOption option, NativeBridge.NativeRawCodeMessageCallback codeCallback, NativeBridge.NativeRawMessageCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        return engine.send(messageBox, codeCallback, callback, null);
    }

    @Implementation
    protected static void engineCancelSendMediaMessage(long engineHandle, long messageId, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRecallMessage(long engineHandle, NativeMessageBox messageBox, RecallMessageOption option, NativeBridge.NativeRawRecallMessageCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineRecallUltraGroupMessage(long engineHandle, NativeMessageBox messageBox, boolean isAdmin, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineDeleteUltraGroupMessagesForAllChannel(long engineHandle, String groupId, long timestamp, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineModifyMessage(long engineHandle, ModifyMessageParams params, NativeBridge.NativeRawCodeMessageCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineModifyUltraGroupMessage(long engineHandle, String groupId, String channelId, String messageId, String content, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetLocalMessagesByObjectName(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, int count, long timestamp, Order order, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineInsertLocalMessages(long engineHandle, NativeMessageBox[] messageBoxes, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineInsertLocalMessage(long engineHandle, NativeMessageBox messageBox, NativeBridge.NativeRawCodeMessageCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalMessageById(long engineHandle, long messageId, NativeBridge.NativeRawCodeMessageCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> found(callback, engine == null ? null : engine.message(messageId, null)));
    }

    @Implementation
    protected static void engineGetLocalMessageByUid(long engineHandle, String messageUid, NativeBridge.NativeRawCodeMessageCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> found(callback, engine == null ? null : engine.message(0, messageUid)));
    }

    @Implementation
    protected static void engineGetLocalHistoryMessagesById(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, long messageId, int pullCount, int option, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalHistoryMessagesByTime(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, long beginSendTime, int pullCount, int option, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalHistoryMessagesBySenders(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, String[] senders, int pullCount, long beginSendTime, Order order, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetRemoteHistoryMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long recordTime, int count, Order order, boolean includeRecalled, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchLocalMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, String keyword, int count, long beginSendTime, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchLocalMessagesByTime(long engineHandle, ConversationType conversationType, String targetId, String channelId, String keyword, int count, long startTime, long endTime, long offset, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchLocalMessagesByMultipleConversations(long engineHandle, ConversationType[] conversationTypes, String[] targetIds, String[] channelIds, String[] objectNames, String keyword, int count, long beginSendTime, Order order, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchLocalMessagesWithParams(long engineHandle, ConversationType[] conversationTypes, String[] targetIds, String[] channelIds, String[] objectNames, String[] senderIds, String keyword, long beginSendTime, long endSendTime, long timeSearchType, int limitCount, Order order, boolean includeDeleted, NativeBridge.NativeRawSearchMessagesCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null, 0));
    }

    @Implementation
    protected static void engineSearchLocalMessagesByObjectName(long engineHandle, ConversationType conversationType, String targetId, String channelId, String keyword, String[] objectNames, int count, long beginSendTime, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSearchLocalMessagesByUserIdForChannels(long engineHandle, ConversationType conversationType, String targetId, String[] channelIds, String senderId, int limitCount, long beginSendTime, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineDeleteLocalMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeErrorCallback callback) {
        onEngine(engineHandle, callback, engine -> engine.delete(conversationType, targetId, channelId, null, null));
    }

    @Implementation
    protected static void engineDeleteLocalMessagesByIds(long engineHandle, long[] messageIds, NativeBridge.NativeErrorCallback callback) {
        onEngine(engineHandle, callback, engine -> engine.delete(null, null, null, messageIds, new String[0]));
    }

    /**
     * The native call is given deleteForAll. When it is true, this stub answers the unsupported
     * code and deletes nothing. Otherwise it deletes the boxes' uids from its own store, with no
     * numeric ids. A null box array deletes nothing, yet still answers OK for a known engine.
     */
    @Implementation
    protected static void engineDeleteRemoteMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeMessageBox[] messageBoxes, boolean deleteForAll, NativeBridge.NativeErrorCallback callback) {
        if (deleteForAll) {
            StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
            return;
        }
        String[] uids = new String[messageBoxes == null ? 0 : messageBoxes.length];
        for (int i = 0; i < uids.length; i++) uids[i] = messageBoxes[i].uid;
        onEngine(engineHandle, callback, engine -> engine.delete(conversationType, targetId, channelId, new long[0], uids));
    }

    @Implementation
    protected static void engineClearLocalMessageByTimestamp(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineRequestStreamMessage(long engineHandle, StreamMessageRequestParams params, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetStreamMessageRequestEventListener(long engineHandle, NativeBridge.NativeRawStreamMessageRequestEventListener listener) {
        return listen(engineHandle, "engineSetStreamMessageRequestEventListener", listener);
    }

    @Implementation
    protected static void engineSendReadReceiptMessage(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, NativeBridge.NativeRawCodeMessageCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSendReadReceiptRequest(long engineHandle, String messageId, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSendReadReceiptResponse(long engineHandle, ConversationType conversationType, String targetId, String channelId, SendReadReceiptResponseMessageData[] messages, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    /**
     * Every id in messageIds is looked up, but only the ones this stub holds get an entry. Asking
     * for three ids when one is unknown yields two infos. An unknown handle answers
     * INVALID_PARAMETER with an empty array, not null.
     */
    @Implementation
    protected static void engineGetMessageReadReceiptInfoV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] messageIds, NativeBridge.NativeCodeObjectCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        StandInEngine.answer(engineHandle, () -> {
            List<ReadReceiptInfoV5> infos = new ArrayList<>();
            for (String uid : messageIds) {
                NativeMessageBox box = engine == null ? null : engine.message(0, uid);
                if (box != null) infos.add(engine.readReceiptInfo(box));
            }
            callback.onResult(engine == null ? StandInEngine.INVALID_PARAMETER : StandInEngine.OK, infos.toArray(new ReadReceiptInfoV5[0]));
        });
    }

    @Implementation
    protected static void engineGetMessageReadReceiptInfoByIdentifiersV5(long engineHandle, MessageIdentifier[] messageIdentifiers, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetMessageReadReceiptUsersByPageV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String messageId, String indicationId, int size, FilterReadStatus status, Order order, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetMessageReadReceiptUsersV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String messageId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetMessageReadReceiptUsersByUsersV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String messageId, String[] users, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    /**
     * The native call is given the conversation type and the channel id. This stub passes on only
     * the target id, the message ids and the callback.
     */
    @Implementation
    protected static void engineSendReadReceiptResponseV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] messageIds, NativeBridge.NativeErrorCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER));
        else engine.sendReadReceipt(targetId, messageIds, callback);
    }

    @Implementation
    protected static void engineGetReadReceiptV2Readers(long engineHandle, ConversationType conversationType, String targetId, String channelId, String messageId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSendReadReceiptResponseV2(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] messageIds, NativeBridge.NativeRawMessageListCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineUpdateMessageReceiptStatus(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSendRtcSignaling(long engineHandle, String roomId, String channelId, boolean useOtherChannel, byte[] data, int dataSize, NativeBridge.NativeLongCallback callback, NativeBridge.NativeCodeObjectCallback sendStatusCallback) {
        if (sendStatusCallback != null) StandInEngine.answer(engineHandle, () -> sendStatusCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineCancelRtcSignaling(long engineHandle, long[] messageIds, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRtcSetKvSignaling(long engineHandle, String roomId, String key, String value, NativeBridge.NativeRtcKvCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null, null));
    }

    @Implementation
    protected static int engineSetRtcRoomEventListener(long engineHandle, NativeBridge.NativeRtcRoomEventListener rtcRoomEventListener) {
        return listen(engineHandle, "engineSetRtcRoomEventListener", rtcRoomEventListener);
    }

    @Implementation
    protected static int engineSetRtcKvSignalingListener(long engineHandle, NativeBridge.NativeRtcKvSignalingListener rtcKvSignalingListener) {
        return listen(engineHandle, "engineSetRtcKvSignalingListener", rtcKvSignalingListener);
    }

    @Implementation
    protected static void engineSendRtcHeartbeat(long engineHandle, String[] receivers, int millisecond, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetRtcHeartbeatSendListener(long engineHandle, NativeBridge.NativeRtcHeartbeatSendListener listener) {
        return listen(engineHandle, "engineSetRtcHeartbeatSendListener", listener);
    }

    @Implementation
    protected static int engineSetRtcHeartbeatSendResultListener(long engineHandle, NativeBridge.NativeRtcHeartbeatSendResultListener listener) {
        return listen(engineHandle, "engineSetRtcHeartbeatSendResultListener", listener);
    }

    @Implementation
    protected static void engineGetLocalAllPublicServices(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetLocalPublicService(long engineHandle, String publicId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static int engineRegisterMessageTypes(long engineHandle, MessageType[] messageTypes) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) return StandInEngine.INVALID_PARAMETER;
        return engine.registerMessageTypes(messageTypes);
    }

    /**
     * Answers the unsupported code for any handle without registering messageType or its
     * searchable keys. Registering a type works only through engineRegisterMessageTypes.
     */
    @Implementation
    protected static int engineRegisterMessageTypeWithSearchableKey(long engineHandle, MessageType messageType, String[] searchableKeys) {
        return StandInEngine.OPERATION_NOT_SUPPORT;
    }

    @Implementation
    protected static int engineSetConversationSyncListener(long engineHandle, NativeBridge.NativeConversationSyncListener conversationSyncListener) {
        return listen(engineHandle, "engineSetConversationSyncListener", conversationSyncListener);
    }

    @Implementation
    protected static int engineSetSyncConversationReadStatusListener(long engineHandle, NativeBridge.NativeSyncConversationReadStatusListener listener) {
        return listen(engineHandle, "engineSetSyncConversationReadStatusListener", listener);
    }

    @Implementation
    protected static int engineSetUserSettingSyncListener(long engineHandle, NativeBridge.NativeUserSettingSyncListener listener) {
        return listen(engineHandle, "engineSetUserSettingSyncListener", listener);
    }

    @Implementation
    protected static void engineGetRobotById(long engineHandle, String robotId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineGetAllRobots(long engineHandle, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static int engineSetRobotSyncListener(long engineHandle, NativeBridge.NativeRawRobotSyncListener robotSyncListener) {
        return listen(engineHandle, "engineSetRobotSyncListener", robotSyncListener);
    }

    @Implementation
    protected static int engineSetMessageReceivedListener(long engineHandle, NativeBridge.NativeRawMessageReceivedListener messageReceivedListener) {
        return listen(engineHandle, "engineSetMessageReceivedListener", messageReceivedListener);
    }

    @Implementation
    protected static int engineSetMessageBlockedListener(long engineHandle, NativeBridge.NativeMessageBlockedListener messageBlockedListener) {
        return listen(engineHandle, "engineSetMessageBlockedListener", messageBlockedListener);
    }

    @Implementation
    protected static int engineSetMessageRecalledListener(long engineHandle, NativeBridge.NativeRawMessageRecalledListener messageRecalledListener) {
        return listen(engineHandle, "engineSetMessageRecalledListener", messageRecalledListener);
    }

    @Implementation
    protected static int engineSetMessageModifiedListener(long engineHandle, NativeBridge.NativeRawMessageVecListener messageModifiedListener) {
        return listen(engineHandle, "engineSetMessageModifiedListener", messageModifiedListener);
    }

    @Implementation
    protected static int engineSetMessageModifiedSyncListener(long engineHandle, NativeBridge.NativeMessageModifiedSyncListener messageModifiedSyncListener) {
        return listen(engineHandle, "engineSetMessageModifiedSyncListener", messageModifiedSyncListener);
    }

    @Implementation
    protected static int engineSetMessageExpansionUpdateListener(long engineHandle, NativeBridge.NativeRawMessageExpansionUpdateListener messageExpansionUpdateListener) {
        return listen(engineHandle, "engineSetMessageExpansionUpdateListener", messageExpansionUpdateListener);
    }

    @Implementation
    protected static int engineSetExpireMessageDeletedListener(long engineHandle, NativeBridge.NativeRawMessageVecListener expireMessageDeletedListener) {
        return listen(engineHandle, "engineSetExpireMessageDeletedListener", expireMessageDeletedListener);
    }

    @Implementation
    protected static int engineSetMessageExpansionRemoveListener(long engineHandle, NativeBridge.NativeRawMessageExpansionRemoveListener messageExpansionRemoveListener) {
        return listen(engineHandle, "engineSetMessageExpansionRemoveListener", messageExpansionRemoveListener);
    }

    @Implementation
    protected static void engineUpdateMessageExpansion(long engineHandle, String messageUid, MessageExpansionKvInfo[] kvs, NativeBridge.NativeErrorCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER));
        else engine.updateExpansion(messageUid, kvs, callback);
    }

    @Implementation
    protected static void engineRemoveMessageExpansion(long engineHandle, String messageUid, String[] keys, NativeBridge.NativeErrorCallback callback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER));
        else engine.removeExpansion(messageUid, keys, callback);
    }

    @Implementation
    protected static void engineUpdateUltraGroupMessageExpansion(long engineHandle, String messageUid, MessageExpansionKvInfo[] kvs, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveUltraGroupMessageExpansion(long engineHandle, String messageUid, String[] keys, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineBeginDestructMessage(long engineHandle, NativeMessageBox messageBox, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineStopDestructMessage(long engineHandle, NativeMessageBox messageBox, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineCleanLocalHistoryMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long cleanTime, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineCleanRemoteHistoryMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long cleanTime, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetMessageExtra(long engineHandle, long messageId, String messageExtra, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetMessageContent(long engineHandle, long messageId, String content, String pushContent, String pushData, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetConversationStatusListener(long engineHandle, NativeBridge.NativeRawConversationStatusListener listener) {
        return listen(engineHandle, "engineSetConversationStatusListener", listener);
    }

    @Implementation
    protected static int engineSetConversationStatusSyncListener(long engineHandle, NativeBridge.NativeConversationStatusSyncListener listener) {
        return listen(engineHandle, "engineSetConversationStatusSyncListener", listener);
    }

    @Implementation
    protected static void engineMuteConversations(long engineHandle, ConversationIdentifier[] conversationIdentifierList, PushNotificationMuteLevel level, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void enginePinConversations(long engineHandle, ConversationIdentifier[] conversationIdentifierList, boolean isPinned, boolean deleteRemote, boolean syncOtherDevices, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetConversationTypeMuteLevel(long engineHandle, ConversationType conversationType, PushNotificationMuteLevel level, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetConversationTypeMuteLevel(long engineHandle, ConversationType conversationType, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSyncConversationReadStatus(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetReadTimestamp(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetLocalConversationPinStatus(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineGetLocalConversationMuteLevel(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSetConversationAttributes(long engineHandle, ConversationType conversationType, String targetId, String channelId, CommonKvInfo[] info, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRemoveConversationAttributes(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] keys, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetSpeechToTextVisibleById(long engineHandle, long messageId, boolean visible, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRequestSpeechToTextByUid(long engineHandle, String messageUid, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineRequestSpeechToTextByUrl(long engineHandle, String url, int duration, int retryInterval, String language, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static int engineSetSpeechToTextListener(long engineHandle, NativeBridge.NativeSpeechToTextListener listener) {
        return listen(engineHandle, "engineSetSpeechToTextListener", listener);
    }

    @Implementation
    protected static void engineRefreshReferenceMessage(long engineHandle, RefreshReferenceMessageParams params, NativeBridge.NativeCodeObjectCallback sendFinishedCallback, NativeBridge.NativeCodeObjectCallback sendSuccessCallback, NativeBridge.NativeErrorCallback errorCallback) {
        if (errorCallback != null) StandInEngine.answer(engineHandle, () -> errorCallback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineCancelDownloadFile(long engineHandle, String remoteUrl, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void enginePauseDownloadFile(long engineHandle, String remoteUrl, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetDownloadInfo(long engineHandle, String remoteUrl, NativeBridge.NativeRawDownloadInfoCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineDownloadFileWithUniqueId(long engineHandle, String uniqueId, String remoteUrl, String imageThumbPara, NativeBridge.NativeDownloadMediaCallback callback, NativeBridge.NativeDownloadFileProgressCallback progressCallback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineDownloadMediaMessage(long engineHandle, long messageId, NativeBridge.NativeDownloadMediaCallback callback, NativeBridge.NativeDownloadMediaProgressCallback progressCallback) {
        StandInEngine engine = StandInEngine.of(engineHandle);
        if (engine == null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.INVALID_PARAMETER, null));
        else engine.downloadMedia(messageId, callback, progressCallback);
    }

    @Implementation
    protected static void engineCancelDownloadMediaMessage(long engineHandle, long messageId, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void enginePauseDownloadMediaMessage(long engineHandle, long messageId, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetNoDisturbing(long engineHandle, NativeBridge.NativeNoDisturbTimeCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null, 0, 0, null));
    }

    @Implementation
    protected static void engineSetNoDisturbing(long engineHandle, String startTime, int durationMinute, PushNotificationMuteLevel muteLevel, String timeZone, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineUnsetNoDisturbing(long engineHandle, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetPushContentShowStatus(long engineHandle, boolean show, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetPushContentShowStatus(long engineHandle, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineGetPushReceiveStatus(long engineHandle, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineSetPushReceiveStatus(long engineHandle, boolean receive, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetVoipToken(long engineHandle, String voipToken, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetPushLanguageCode(long engineHandle, String languageCode, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetPushLanguageCode(long engineHandle, NativeBridge.NativeStringCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSetPushToken(long engineHandle, PushTokenInfo[] pushTokenArray, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetReadReceiptV5Listener(long engineHandle, NativeBridge.NativeReadReceiptV5Listener listener) {
        return listen(engineHandle, "engineSetReadReceiptV5Listener", listener);
    }

    @Implementation
    protected static void engineClearEditedMessageDraft(long engineHandle, ConversationIdentifier conversationIdentifier, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetEditedMessageDraft(long engineHandle, ConversationIdentifier conversationIdentifier, NativeBridge.NativeCodeObjectCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSaveEditedMessageDraft(long engineHandle, ModifyMessageDraft modifyMessageDraft, ConversationIdentifier conversationIdentifier, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetTextMessageDraft(long engineHandle, ConversationType conversationType, String targetId, String channelId, NativeBridge.NativeDraftCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSaveTextMessageDraft(long engineHandle, ConversationType conversationType, String targetId, String channelId, String content, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineTranslateMessage(long engineHandle, TranslateMessageParams params, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineTranslateText(long engineHandle, TranslateTextParams params, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetTranslateAutomaticEnable(long engineHandle, NativeBridge.NativeBoolCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, false));
    }

    @Implementation
    protected static void engineSetTranslateAutomaticEnable(long engineHandle, boolean enable, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineGetTranslateLanguage(long engineHandle, NativeBridge.NativeStringCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT, null));
    }

    @Implementation
    protected static void engineSetTranslateLanguage(long engineHandle, String language, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static void engineSetConversationTranslateStrategy(long engineHandle, ConversationIdentifier[] conversationList, TranslateStrategy strategy, NativeBridge.NativeErrorCallback callback) {
        if (callback != null) StandInEngine.answer(engineHandle, () -> callback.onResult(StandInEngine.OPERATION_NOT_SUPPORT));
    }

    @Implementation
    protected static int engineSetTranslateAutomaticEnableChangedListener(long engineHandle, NativeBridge.NativeTranslateAutomaticEnableChangedListener listener) {
        return listen(engineHandle, "engineSetTranslateAutomaticEnableChangedListener", listener);
    }

    @Implementation
    protected static int engineSetTranslateLanguageChangedListener(long engineHandle, NativeBridge.NativeTranslateLanguageChangedListener listener) {
        return listen(engineHandle, "engineSetTranslateLanguageChangedListener", listener);
    }

    @Implementation
    protected static int engineSetTranslateResultListener(long engineHandle, NativeBridge.NativeTranslateResultListener listener) {
        return listen(engineHandle, "engineSetTranslateResultListener", listener);
    }

    /**
     * Returns the unsupported code for every handle, known or not, and never looks the engine up.
     */
    @Implementation
    protected static int engineSetDefaultSightCompressCallbackListener(long engineHandle) {
        return StandInEngine.OPERATION_NOT_SUPPORT;
    }
}

/*
 * Declares the Java entry points of a native engine and fixes the order in which handles flow
 * through them. createEngineBuilder writes a builder handle into a long array. The
 * engineBuilderSet* calls take that handle, and engineBuilderBuild writes an engine handle into a
 * second array. From then on, every engine* call takes the engine handle until destroyEngine.
 * Results travel one of three ways: an int returned at once, sometimes with a value written into
 * an out array; a NativeBridge callback object for calls declared void; or a listener object
 * registered by an engineSet*Listener call for events raised later. The two long handles are the
 * only state these calls share, and the callers hold them.
 */
package ai.drasafen.imlib.internal.jni;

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

/**
 * Static JNI bindings into the native engine. The class is package-private, so these public
 * methods can only be reached from ai.drasafen.imlib.internal.jni. It is final with a private
 * constructor and no fields, so it holds no Java-side state, and any ordering or locking between
 * calls is up to the callers. The native library has to be loaded before the first call to any
 * method here, or that call throws UnsatisfiedLinkError. Unless the library registers these
 * methods itself, each one is linked by its mangled name, for example
 * Java_ai_drasafen_imlib_internal_jni_NativeAPIs_engineConnect. Renaming a method, this class or
 * its package then breaks linking at the first call, not at build time. Changing a parameter list
 * can still link under the short name while the C function reads the wrong arguments. Nothing here
 * checks for null, so a null String, array or object reaches the native side unchanged.
 */
final class NativeAPIs {

    /**
     * Private and never invoked, so no instance can exist and every member is reached statically.
     * Each method name in the class is declared once, with no overloads, which is what lets the
     * JNI short mangled name identify a single Java method. Adding a second method with an
     * existing name would require the signature-suffixed long name on the native side.
     */
    private NativeAPIs() {}

    /**
     * Begins the build sequence. The builder handle comes back through builderHandleOut rather
     * than the return value. The int return is already used for the call's own result, and a
     * callee cannot change a Java long argument, whereas it can change the contents of an array.
     * The caller reads the handle out of the array after the call. It then passes it to each
     * engineBuilderSet* call, to engineBuilderBuild and finally to destroyEngineBuilder.
     */
    public static native int createEngineBuilder(final EngineBuilderParam param, final long[] builderHandleOut);
    /**
     * Like every engineBuilderSet* call, this takes the builder handle, not an engine handle, so
     * it can only be made between createEngineBuilder and destroyEngineBuilder. The path is passed
     * as given; nothing in Java checks that it exists, is writable or is non-empty.
     */
    public static native int engineBuilderSetFilePath(final long builderHandle, final String filePath);
    /**
     * This is a separate path from the one given to engineBuilderSetFilePath. Both are plain
     * Strings on a builder handle, so passing a value to the wrong setter compiles and links
     * without complaint.
     */
    public static native int engineBuilderSetStorePath(final long builderHandle, final String storePath);
    /**
     * networkEnv is an unparsed String; whatever validation its value gets happens on the native
     * side, and null or an empty String reach native code unchanged.
     */
    public static native int engineBuilderSetNetworkEnv(final long builderHandle, final String networkEnv);
    public static native int engineBuilderSetStatisticServer(final long builderHandle, final String statisticServer);
    /**
     * The flag is passed as a JNI boolean and the Java side keeps no copy. A caller that later
     * needs to know whether encryption was requested has to remember it itself.
     */
    public static native int engineBuilderSetDbEncrypted(final long builderHandle, final boolean dbEncrypted);
    /**
     * Takes an array so several servers can be given in one call. An empty array and a null
     * reference reach native code as different values. The order of the elements is passed through
     * exactly as the caller built it.
     */
    public static native int engineBuilderSetNaviServer(final long builderHandle, final String[] naviServers);
    /**
     * The CloudType constant is passed as an object reference, not an int, so native code has to
     * read it through JNI. Compare engineGetCloudType, which reports the type back as a plain int.
     */
    public static native int engineBuilderSetCloudType(final long builderHandle, final CloudType cloudType);
    /**
     * As with CloudType, the AreaCode constant reaches native code as an object. Whatever field or
     * method the native side reads from it has to stay in place for this call to keep working.
     */
    public static native int engineBuilderSetAreaCode(final long builderHandle, final AreaCode areaCode);
    /**
     * The prefix is a String handed over as given; an empty prefix and null are distinct inputs to
     * native code.
     */
    public static native int engineBuilderSetUserStorePrefix(final long builderHandle, final String userStorePrefix);
    /**
     * This and the three setters after it share one shape: the builder handle plus a single
     * boolean. Each toggles one option per call. None of them reads back the current value, and
     * there is no Java getter for any of them.
     */
    public static native int engineBuilderSetEnableNotifyCmdMsg(final long builderHandle, final boolean enable);
    public static native int engineBuilderSetEnableGroupCall(final long builderHandle, final boolean enable);
    public static native int engineBuilderSetEnableSyncEmptyTopConversation(final long builderHandle, final boolean enable);
    /**
     * Compare engineSetReconnectKickPolicy, which takes an engine handle. This builder-time toggle
     * and that engine-time call are separate entry points, and this one can only be reached while
     * the builder handle is alive.
     */
    public static native int engineBuilderSetEnableReconnectKick(final long builderHandle, final boolean enable);
    /**
     * Turns the configured builder into an engine. The engine handle comes back through
     * engineHandleOut, for the same reason the builder handle uses an array in
     * createEngineBuilder. Builder and engine each have their own destroy call, so the caller
     * tracks two handles and releases each one with its matching method.
     */
    public static native int engineBuilderBuild(final long builderHandle, final long[] engineHandleOut);
    /**
     * Takes the handle by value, so the caller's copy is not cleared. The caller has to drop it
     * itself, because passing it to a setter or to engineBuilderBuild afterwards goes straight to
     * native code with no Java-side check.
     */
    public static native int destroyEngineBuilder(final long builderHandle);
    /**
     * Every other engine* method takes this same long, and nothing here records that it was
     * destroyed. Callers on every thread therefore have to stop using the handle before this call
     * is made.
     */
    public static native int destroyEngine(final long engineHandle);
    /**
     * This is the first of the engineSet*Listener calls. The listener has to outlive this call, so
     * the native side must hold it through a JNI global reference; local references are freed when
     * the native method returns. There is no remove call in this class, so replacing a listener
     * means calling the setter again with another object.
     */
    public static native int engineSetLogListener(final long engineHandle, final NativeBridge.NativeLogListener logListener);
    /**
     * The level is a LogLevel constant passed as an object. Because it takes the engine handle
     * rather than the builder handle, it can be called at any point while the engine exists, not
     * only during the build.
     */
    public static native int engineSetLogFilter(final long engineHandle, final LogLevel logLevel);
    /**
     * Declared void, so any result arrives only through the NativeErrorCallback. The call
     * returning tells the caller nothing about whether the entry was written. The InsertLogInfo
     * object is handed over for the native side to read.
     */
    public static native void engineInsertLog(final long engineHandle, final InsertLogInfo logInfo,
                                              final NativeBridge.NativeErrorCallback callback);
    /**
     * Returns an int at once, while the database events themselves arrive later on the listener
     * object.
     */
    public static native int engineSetDatabaseStatusListener(final long engineHandle, final NativeBridge.NativeDatabaseStatusListener databaseStatusListener);
    /**
     * This listener is separate from the NativeConnectCallback passed to engineConnect. That
     * callback is an argument of a single connect call, while this listener is set on the engine
     * handle and is not tied to any one call.
     */
    public static native int engineSetConnectionStatusListener(final long engineHandle, final NativeBridge.NativeConnectionStatusListener connectionStatusListener);
    /**
     * Follows the same pattern as the other listener setters: an immediate int result, with events
     * delivered later on the listener object.
     */
    public static native int engineSetOfflineMessageSyncCompletedListener(final long engineHandle, final NativeBridge.NativeOfflineMessageSyncCompletedListener listener);
    /**
     * Reports the cloud type as an int in cloudTypeOut rather than as a CloudType constant. A
     * caller that wants the enum has to map the int back itself. The int return value is separate
     * from the value written into the array.
     */
    public static native int engineGetCloudType(final long engineHandle, final int[] cloudTypeOut);
    /**
     * Looks up several keys in one call. The values come back only through the
     * NativeCodeObjectCallback, never through a return value, since the method is void.
     */
    public static native void engineGetNaviDataValues(final long engineHandle,
            final String[] keys,
            final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Registers a listener for navigation data loads. It is separate from engineGetNaviDataValues,
     * which answers one request through its own callback.
     */
    public static native int engineSetNaviDataLoadSuccessListener(final long engineHandle,
            final NativeBridge.NativeNaviDataLoadSuccessListener listener);
    /**
     * Declared void, so success, failure and timeout are all reported through connectCallback.
     * timeoutSeconds is passed through as a plain int; Java does not reject zero or negative
     * values. The token String is not checked for null or emptiness here.
     */
    public static native void engineConnect(final long engineHandle, final String token, final int timeoutSeconds,
                                            final NativeBridge.NativeConnectCallback connectCallback);
    /**
     * Answers synchronously through the connectionStatus array, unlike engineConnect, which
     * answers through a callback. The status comes back as a raw int rather than an enum constant.
     */
    public static native int engineGetConnectionStatus(final long engineHandle, final int[] connectionStatus);
    /**
     * Sets the device id on an already-built engine. The String is handed over as given.
     */
    public static native int engineSetDeviceId(final long engineHandle, final String deviceId);
    /**
     * An engine-handle counterpart to the builder's engineBuilderSetEnableReconnectKick. It
     * returns an int at once rather than answering through a callback.
     */
    public static native int engineSetReconnectKickPolicy(final long engineHandle, final boolean kick);
    /**
     * The result arrives only through errorCallback. Code that must run after the disconnect
     * belongs inside that callback, not after this call returns.
     */
    public static native void engineDisconnect(final long engineHandle, final DisconnectMode disconnectMode,
                                               final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Reports both the app state and the network type in one call. The network type also has its
     * own call, engineNotifyNetworkChanged, which takes no app state.
     */
    public static native void engineNotifyAppStateChanged(final long engineHandle,
                                                          final AppState appState,
                                                          final NetworkType networkType,
                                                          final NativeBridge.NativeErrorCallback callback);
    /**
     * Carries only the NetworkType; the outcome arrives through the error callback.
     */
    public static native void engineNotifyNetworkChanged(final long engineHandle,
                                                         final NetworkType networkType,
                                                         final NativeBridge.NativeErrorCallback callback);
    /**
     * Takes no arguments beyond the handle; the settings come back only through the code-object
     * callback.
     */
    public static native void engineGetAppSettings(final long engineHandle, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Takes an array of DeviceOnlineStatus, a long timestamp and an int count. The timestamp and
     * count pass through unchecked, so a zero or negative count reaches native code unchanged.
     */
    public static native void engineGetDevicesInfo(final long engineHandle,
                                                   final DeviceOnlineStatus[] statuses,
                                                   final long timestamp,
                                                   final int count,
                                                   final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * platforms and deviceIds are two independent arrays. Java does not check that their lengths
     * match or that either one is non-empty.
     */
    public static native void engineRemoveDevices(final long engineHandle,
                                                  final RemoveDeviceType removeDeviceType,
                                                  final Platform[] platforms,
                                                  final String[] deviceIds,
                                                  final NativeBridge.NativeErrorCallback callback);
    /**
     * Strings are immutable, so a String result cannot be written into a String parameter. The
     * user id comes back instead by replacing an element of the userId array, which the caller
     * reads after the call.
     */
    public static native int engineGetUserId(final long engineHandle, final String[] userId);
    /**
     * The delta time comes back through a long array, because a long argument cannot carry a value
     * back to the caller.
     */
    public static native int engineGetDeltaTime(final long engineHandle, final long[] deltaTime);
    /**
     * This and engineGetSdkBuildInfo return text through a String array, in the same way as
     * engineGetUserId.
     */
    public static native int engineGetSdkVersion(final long engineHandle, final String[] sdkVersion);
    public static native int engineGetSdkBuildInfo(final long engineHandle, final String[] sdkBuildInfo);
    /**
     * The seven group listener setters from here on are independent. Each takes its own
     * NativeBridge listener type, and registering one does not register the others. A caller who
     * wants every group event calls all seven.
     */
    public static native int engineSetOnGroupOperationChangedListener(final long engineHandle, final NativeBridge.NativeGroupOperationChangedListener listener);
    public static native int engineSetOnGroupMemberInfoChangedListener(final long engineHandle, final NativeBridge.NativeGroupMemberInfoChangedListener listener);
    public static native int engineSetOnGroupInfoChangedListener(final long engineHandle, final NativeBridge.NativeGroupInfoChangedListener listener);
    public static native int engineSetOnGroupFavoriteMemberChangedListener(final long engineHandle, final NativeBridge.NativeGroupFavoriteMemberChangedListener listener);
    public static native int engineSetOnGroupMuteWhitelistChangedListener(final long engineHandle, final NativeBridge.NativeGroupMuteWhitelistChangedListener listener);
    public static native int engineSetOnGroupRemarkChangedListener(final long engineHandle, final NativeBridge.NativeGroupRemarkChangedListener listener);
    public static native int engineSetOnGroupRequestChangedListener(final long engineHandle, final NativeBridge.NativeGroupRequestChangedListener listener);
    /**
     * Takes the group name, a GroupOperationInfo object and the ids to invite. The result comes
     * through the dedicated NativeGroupCreateCallback type rather than the generic code-object
     * callback used by most queries.
     */
    public static native void engineGroupCreate(final long engineHandle,
                                                final String groupName,
                                                final GroupOperationInfo groupInfo,
                                                final String[] inviteUserIds,
                                                final NativeBridge.NativeGroupCreateCallback callback);
    /**
     * Takes only the group id; the outcome is reported through the error callback alone.
     */
    public static native void engineGroupDisband(final long engineHandle,
                                                 final String groupId,
                                                 final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Invites several users in one call. The answer uses NativeCodeIntCallback, a different
     * callback type from the NativeErrorCallback used by disband, kick and quit.
     */
    public static native void engineGroupInviteUsers(final long engineHandle,
                                                     final String groupId,
                                                     final String[] userIds,
                                                     final NativeBridge.NativeCodeIntCallback codeIntCallback);
    /**
     * Removes several users at once. GroupQuitConfig is also passed to engineGroupQuit and
     * engineGroupTransfer, so one config type travels with all three calls.
     */
    public static native void engineGroupKickMembers(final long engineHandle,
                                                     final String groupId,
                                                     final String[] userIds,
                                                     final GroupQuitConfig config,
                                                     final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Takes a GroupQuitConfig, like engineGroupKickMembers and engineGroupTransfer.
     */
    public static native void engineGroupQuit(final long engineHandle,
                                              final String groupId,
                                              final GroupQuitConfig config,
                                              final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Takes the target userId, a keepManager flag and a GroupQuitConfig. groupId and userId are
     * both Strings, so swapping them compiles and reaches the native side unnoticed.
     */
    public static native void engineGroupTransfer(final long engineHandle,
                                                  final String groupId,
                                                  final String userId,
                                                  final boolean keepManager,
                                                  final GroupQuitConfig config,
                                                  final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * nickInGroup and extra are adjacent Strings, as are groupId and userId. A mix-up among these
     * arguments is invisible to the compiler; only the native result would show it.
     */
    public static native void engineGroupUpdateMemberInfo(final long engineHandle,
                                                          final String groupId,
                                                          final String userId,
                                                          final String nickInGroup,
                                                          final String extra,
                                                          final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * This call, engineGroupUpdateManager and engineGroupUpdateMuteWhitelist share one shape:
     * group id, user ids, then a UserOperationType. One call applies that single operation type to
     * every id in the array.
     */
    public static native void engineGroupUpdateFavoriteMembers(final long engineHandle,
                                                               final String groupId,
                                                               final String[] userIds,
                                                               final UserOperationType operatorType,
                                                               final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Same shape as engineGroupUpdateFavoriteMembers. The userIds array is passed as is,
     * duplicates included.
     */
    public static native void engineGroupUpdateManager(final long engineHandle,
                                                       final String groupId,
                                                       final String[] userIds,
                                                       final UserOperationType operatorType,
                                                       final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Unlike most group writes, this answers through a NativeCodeObjectCallback rather than an
     * error callback, so an object can come back with the code.
     */
    public static native void engineGroupUpdateInfo(final long engineHandle,
                                                    final String groupId,
                                                    final GroupOperationInfo groupInfo,
                                                    final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The remark is a single String passed as given; an empty remark and null reach native code as
     * different values.
     */
    public static native void engineGroupUpdateRemark(final long engineHandle,
                                                      final String groupId,
                                                      final String remark,
                                                      final NativeBridge.NativeErrorCallback callback);
    /**
     * The parameter order differs from the other bulk group calls: muteType and duration come
     * before userIds rather than after. duration is a plain int passed through without a range
     * check.
     */
    public static native void engineGroupUpdateMuteMembers(final long engineHandle,
                                                           final String groupId,
                                                           final GroupMemberMuteType muteType,
                                                           final int duration,
                                                           final String[] userIds,
                                                           final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Same shape as engineGroupUpdateFavoriteMembers and engineGroupUpdateManager.
     */
    public static native void engineGroupUpdateMuteWhitelist(final long engineHandle,
                                                             final String groupId,
                                                             final String[] userIds,
                                                             final UserOperationType operatorType,
                                                             final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Joins by group id; the reply uses the same NativeCodeIntCallback type as
     * engineGroupInviteUsers.
     */
    public static native void engineGroupJoin(final long engineHandle,
                                              final String groupId,
                                              final NativeBridge.NativeCodeIntCallback callback);
    /**
     * Four Strings and then two booleans come in a row. The compiler cannot catch swapped
     * inviterId and cursor, or swapped agreed and refuseAll, so callers do best to pass named
     * locals rather than literals.
     */
    public static native void engineGroupHandleInvite(final long engineHandle,
                                                      final String groupId,
                                                      final String inviterId,
                                                      final String cursor,
                                                      final String extra,
                                                      final boolean agreed,
                                                      final boolean refuseAll,
                                                      final NativeBridge.NativeCodeIntCallback callback);
    /**
     * Fetches profiles for several user ids in one call. The array is passed as is, with no
     * Java-side removal of duplicates or nulls.
     */
    public static native void engineGetUserProfiles(final long engineHandle, final String[] userIds, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetMyUserProfile(final long engineHandle, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Sends a whole UserProfile object for the native side to read. The result comes back through
     * a code-object callback rather than an error callback.
     */
    public static native void engineUpdateMyUserProfile(final long engineHandle, final UserProfile profile, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The visibility setting has a write call answering through an error callback and, below, a
     * read call answering through a code-object callback.
     */
    public static native void engineUpdateMyUserProfileVisibility(final long engineHandle, final UserProfileVisibility visibility, final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetMyUserProfileVisibility(final long engineHandle, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Looks up a profile by a single uniqueId String, passed without any Java-side check.
     */
    public static native void engineSearchUserProfileByUniqueId(final long engineHandle, final String uniqueId, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * This and engineGetJoinedGroupInfoByIds take identical parameters. Only the method name, and
     * therefore the native function linked, tells them apart.
     */
    public static native void engineGetGroupsInfoByIds(final long engineHandle, final String[] groupIds, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetJoinedGroupInfoByIds(final long engineHandle, final String[] groupIds, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * This is the first of the paged group queries. Each one takes a pageToken, a count and an
     * Order in that order. The token is a String that Java never parses, and the count is passed
     * through without a range check.
     */
    public static native void engineGetJoinedGroupInfoByName(final long engineHandle, final String keyword, final String pageToken, final int count, final Order order, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Uses the same paging arguments as engineGetJoinedGroupInfoByName, but takes an array of
     * GroupMemberRole instead of a keyword.
     */
    public static native void engineGetJoinedGroupInfoByRoles(final long engineHandle,
                                                              final GroupMemberRole[] roles,
                                                              final String pageToken,
                                                              final int count,
                                                              final Order order,
                                                              final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Looks up specific members of one group; the userIds array is passed unchanged.
     */
    public static native void engineGetGroupMembersByIds(final long engineHandle,
                                                         final String groupId,
                                                         final String[] userIds,
                                                         final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Combines a keyword with the paging arguments. An empty keyword is handed to native code like
     * any other value.
     */
    public static native void engineSearchGroupMembers(final long engineHandle,
                                                       final String groupId,
                                                       final String keyword,
                                                       final String pageToken,
                                                       final int count,
                                                       final Order order,
                                                       final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Takes the group id plus the paging arguments, with no filter argument.
     */
    public static native void engineGetGroupMuteMembers(final long engineHandle,
                                                        final String groupId,
                                                        final String pageToken,
                                                        final int count,
                                                        final Order order,
                                                        final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Takes two enum arrays, directions and statuses, plus the paging arguments. Either array can
     * list several values, and Java does not check for duplicates or empty arrays.
     */
    public static native void engineGetGroupRequestList(final long engineHandle,
                                                        final GroupRequestDirection[] requestDirections,
                                                        final GroupRequestStatus[] requestStatuses,
                                                        final String pageToken,
                                                        final int count,
                                                        final Order order,
                                                        final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * This and engineGetGroupFavoriteMembers take only a group id, with no paging arguments.
     */
    public static native void engineGetGroupMuteWhitelist(final long engineHandle, final String groupId, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetGroupFavoriteMembers(final long engineHandle, final String groupId, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Adds a FilterRobotType after the paging arguments. It is the only paged group query in the
     * class that takes one.
     */
    public static native void engineGetGroupMembersByRole(final long engineHandle,
                                                          final String groupId,
                                                          final GroupMemberRole[] roles,
                                                          final String pageToken,
                                                          final int count,
                                                          final Order order,
                                                          final FilterRobotType filterRobotType,
                                                          final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Checks several user ids against one group in a single call; the answer comes through a
     * code-object callback.
     */
    public static native void engineCheckUserIdInGroup(final long engineHandle,
                                                       final String groupId,
                                                       final String[] userIds,
                                                       final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * DirectionType is also used by engineAddFriend and engineDeleteFriends, while the friend list
     * queries use QueryFriendsDirectionType. The two enum types are distinct and cannot be passed
     * in place of each other.
     */
    public static native void engineCheckFriends(final long engineHandle,
                                                 final String[] userIds,
                                                 final DirectionType directionType,
                                                 final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Adds one friend with a remark. The answer uses NativeCodeIntCallback rather than the error
     * callback used by engineDeleteFriends.
     */
    public static native void engineAddFriend(final long engineHandle, final String userId, final DirectionType directionType, final String remark, final NativeBridge.NativeCodeIntCallback callback);
    /**
     * Deletes several friends at once, with the same DirectionType as engineCheckFriends.
     */
    public static native void engineDeleteFriends(final long engineHandle, final String[] userIds, final DirectionType directionType, final NativeBridge.NativeErrorCallback callback);
    /**
     * This and engineGetLocalFriends have identical parameter lists. Only the method name, and so
     * the native function reached, differs.
     */
    public static native void engineGetFriends(final long engineHandle, final QueryFriendsDirectionType directionType, final Order order, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetLocalFriends(final long engineHandle, final QueryFriendsDirectionType directionType, final Order order, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Takes an array of user ids; engineSearchFriendsInfo below takes a single keyword instead.
     */
    public static native void engineGetFriendsInfo(final long engineHandle, final String[] userIds, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineSearchFriendsInfo(final long engineHandle, final String keyword, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Sends a remark and an array of CommonKvInfo together in one call. The result comes back
     * through a code-object callback.
     */
    public static native void engineSetFriendInfo(final long engineHandle, final String userId, final String remark, final CommonKvInfo[] kvs, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * PagingQueryOption bundles the paging values into one object, unlike the group queries that
     * pass token, count and order separately. The local variant below takes the same arguments.
     */
    public static native void engineGetFriendRequestList(final long engineHandle, final PagingQueryOption option, final FriendApplicationType[] directions, final FriendApplicationStatus[] statuses,
                                                         final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetLocalFriendRequestList(final long engineHandle, final PagingQueryOption option, final FriendApplicationType[] directions, final FriendApplicationStatus[] statuses,
                                                              final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The accepted boolean comes before the userId. It is the only argument separating one
     * handling outcome from the other.
     */
    public static native void engineHandleFriendRequest(final long engineHandle, final boolean accepted, final String userId, final NativeBridge.NativeErrorCallback callback);
    /**
     * The read call answers through a code-object callback; the matching setter below answers
     * through an error callback.
     */
    public static native void engineGetFriendAddPermission(final long engineHandle, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineSetFriendAddPermission(final long engineHandle, final FriendAddPermission permission, final NativeBridge.NativeErrorCallback callback);
    /**
     * The add and remove calls each take a single userId, so changing the blacklist for several
     * users takes one call per user.
     */
    public static native void engineAddToBlackList(final long engineHandle, final String userId, final NativeBridge.NativeErrorCallback errorCallback);
    public static native void engineRemoveFromBlackList(final long engineHandle, final String userId, final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * Returns the whole blacklist through a code-object callback, with no paging arguments.
     */
    public static native void engineGetBlackList(final long engineHandle, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetBlackListStatus(final long engineHandle, final String userId, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The five friend event setters from here on are independent, and each takes its own listener
     * type.
     */
    public static native int engineSetFriendAddListener(final long engineHandle, final NativeBridge.NativeFriendAddListener listener);
    public static native int engineSetFriendRequestStatusChangedListener(final long engineHandle, final NativeBridge.NativeFriendRequestStatusChangedListener listener);
    public static native int engineSetFriendInfoChangedListener(final long engineHandle, final NativeBridge.NativeFriendInfoChangedListener listener);
    public static native int engineSetFriendDeleteListener(final long engineHandle, final NativeBridge.NativeFriendDeleteListener listener);
    public static native int engineSetFriendClearListener(final long engineHandle, final NativeBridge.NativeFriendClearListener listener);
    /**
     * This is the first use of the conversation address that recurs through the rest of the class:
     * a ConversationType, a targetId and a channelId, in that order wherever all three appear. The
     * two ids are both Strings, so swapping them compiles without error.
     */
    public static native void engineGetFirstUnreadMessage(final long engineHandle,
                                                          final ConversationType conversationType,
                                                          final String targetId,
                                                          final String channelId,
                                                          final NativeBridge.NativeRawCodeMessageCallback callback);
    /**
     * Adds a count and an Order to the conversation address; results come through a message-list
     * callback.
     */
    public static native void engineGetUnreadMentionedMessages(final long engineHandle,
                                                               final ConversationType conversationType,
                                                               final String targetId,
                                                               final String channelId,
                                                               final int count,
                                                               final Order order,
                                                               final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * startTime, count and order page through messages. The result uses its own
     * NativeRawGetMessagesCallback type rather than the message-list callback used by most other
     * message queries.
     */
    public static native void engineGetMessages(final long engineHandle,
                                                final ConversationType conversationType,
                                                final String targetId,
                                                final String channelId,
                                                final long startTime,
                                                final int count,
                                                final Order order,
                                                final NativeBridge.NativeRawGetMessagesCallback callback);
    /**
     * Counts arrive through NativeCountCallback, which the other unread-count queries share.
     */
    public static native void engineGetUnreadCount(final long engineHandle,
                                                   final ConversationType conversationType,
                                                   final String targetId,
                                                   final String channelId,
                                                   final NativeBridge.NativeCountCallback callback);
    /**
     * Clears the unread state for one conversation. The BySendTime variant adds a long send-time
     * bound, and the ByTag variant works across a tag and answers through a boolean callback.
     */
    public static native void engineClearMessagesUnreadStatus(final long engineHandle,
                                                              final ConversationType conversationType,
                                                              final String targetId,
                                                              final String channelId,
                                                              final NativeBridge.NativeErrorCallback callback);
    public static native void engineClearMessagesUnreadStatusBySendTime(final long engineHandle,
                                                                        final ConversationType conversationType,
                                                                        final String targetId,
                                                                        final String channelId,
                                                                        final long sendTime,
                                                                        final NativeBridge.NativeErrorCallback callback);
    public static native void engineClearMessagesUnreadStatusByTag(final long engineHandle,
                                                                   final String tag,
                                                                   final NativeBridge.NativeBoolCallback callback);
    /**
     * Takes no filter at all; only the handle and the count callback.
     */
    public static native void engineGetTotalUnreadCount(final long engineHandle,
                                                        final NativeBridge.NativeCountCallback callback);
    /**
     * containBlocked is a flag passed as given; engineGetUnreadCountByTag takes the same flag.
     */
    public static native void engineGetUnreadCountByConversationTypes(final long engineHandle,
                                                                      final ConversationType[] conversationTypes,
                                                                      final boolean containBlocked,
                                                                      final NativeBridge.NativeCountCallback callback);
    /**
     * Takes both a filter-parameter array and a mute-level array. Java checks neither for null or
     * emptiness.
     */
    public static native void engineGetUnreadCountByLevels(final long engineHandle,
                                                           final ConversationIdentifierFilterParameter[] filterParameterList,
                                                           final PushNotificationMuteLevel[] levels,
                                                           final NativeBridge.NativeCountCallback callback);
    public static native void engineGetUnreadCountByTag(final long engineHandle,
                                                        final String tag,
                                                        final boolean containBlocked,
                                                        final NativeBridge.NativeCountCallback callback);
    /**
     * Sums over an explicit array of ConversationIdentifier objects rather than over types or
     * tags.
     */
    public static native void engineGetUnreadCountByConversations(final long engineHandle,
                                                                  final ConversationIdentifier[] conversationIdentifiers,
                                                                  final NativeBridge.NativeCountCallback callback);
    /**
     * Returns a single conversation through NativeRawConversationCallback, whereas the list
     * queries below use NativeRawConversationListCallback.
     */
    public static native void engineGetLocalConversation(final long engineHandle,
                                                         final ConversationType conversationType,
                                                         final String targetId,
                                                         final String channelId,
                                                         final NativeBridge.NativeRawConversationCallback callback);
    /**
     * Pages conversations by a long timestamp and an int count, with containsMuted as a flag.
     * engineGetLocalPinConversationsByPage below takes exactly the same arguments.
     */
    public static native void engineGetLocalConversationList(final long engineHandle,
                                                             final ConversationType[] conversationTypes,
                                                             final long timestamp,
                                                             final int count,
                                                             final boolean containsMuted,
                                                             final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * Takes no paging arguments, only the types and the containsMuted flag.
     */
    public static native void engineGetLocalUnreadConversation(final long engineHandle,
                                                               final ConversationType[] conversationTypes,
                                                               final boolean containsMuted,
                                                               final NativeBridge.NativeRawConversationListCallback callback);
    public static native void engineGetLocalPinConversationsByPage(final long engineHandle,
                                                                   final ConversationType[] conversationTypes,
                                                                   final long timestamp,
                                                                   final int count,
                                                                   final boolean containsMuted,
                                                                   final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * deleteRemote, syncOtherDevices and needCreate are three booleans in a row. They share one
     * type, so the compiler cannot catch them passed in the wrong order.
     */
    public static native void engineMarkConversations(final long engineHandle,
                                                      final ConversationIdentifier[] conversations,
                                                      final ConversationMarkType conversationMarkType,
                                                      final boolean deleteRemote,
                                                      final boolean syncOtherDevices,
                                                      final boolean needCreate,
                                                      final NativeBridge.NativeErrorCallback callback);
    /**
     * Takes a single UltraGroupChannelType value for one group id.
     */
    public static native void engineGetUltraGroupChannelList(final long engineHandle,
                                                             final String groupId,
                                                             final UltraGroupChannelType ultraGroupChannelType,
                                                             final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * Takes several group ids in one call and answers through a code-object callback.
     */
    public static native void engineGetUltraGroupConversationUnreadInfoList(final long engineHandle,
                                                                            final String[] groupIds,
                                                                            final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The ultra group count queries come in pairs: a plain count and a ByMuteLevel variant that
     * adds a PushNotificationMuteLevel array. The All variants take no group id.
     */
    public static native void engineGetUltraGroupUnreadCount(final long engineHandle,
                                                             final String groupId,
                                                             final NativeBridge.NativeCountCallback callback);
    public static native void engineGetUltraGroupUnreadCountByMuteLevel(final long engineHandle,
                                                                        final String groupId,
                                                                        final PushNotificationMuteLevel[] levels,
                                                                        final NativeBridge.NativeCountCallback callback);
    public static native void engineGetUltraGroupAllUnreadCount(final long engineHandle, final NativeBridge.NativeCountCallback callback);
    public static native void engineGetUltraGroupUnreadMentionedCount(final long engineHandle,
                                                                      final String groupId,
                                                                      final NativeBridge.NativeCountCallback callback);
    public static native void engineGetUltraGroupUnreadMentionedCountByMuteLevel(final long engineHandle,
                                                                                 final String groupId,
                                                                                 final PushNotificationMuteLevel[] levels,
                                                                                 final NativeBridge.NativeCountCallback callback);
    /**
     * Takes a group and channel, a long beginSendTime and an int count, and answers with a
     * code-object callback rather than a count.
     */
    public static native void engineGetUltraGroupUnreadMentionedDigests(final long engineHandle,
                                                                        final String groupId,
                                                                        final String channelId,
                                                                        final long beginSendTime,
                                                                        final int count,
                                                                        final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetUltraGroupAllUnreadMentionedCount(final long engineHandle, final NativeBridge.NativeCountCallback callback);
    /**
     * The default notification level can be set per channel here or per group with the call below.
     * Each setter has a matching getter that answers through a code-object callback.
     */
    public static native void engineSetUltraGroupConversationChannelDefaultNotificationLevel(final long engineHandle,
                                                                                            final String groupId,
                                                                                            final String channelId,
                                                                                            final PushNotificationMuteLevel level,
                                                                                            final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetUltraGroupConversationChannelDefaultNotificationLevel(final long engineHandle,
                                                                                             final String groupId,
                                                                                             final String channelId,
                                                                                             final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineSetUltraGroupConversationDefaultNotificationLevel(final long engineHandle,
                                                                                      final String groupId,
                                                                                      final PushNotificationMuteLevel level,
                                                                                      final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetUltraGroupConversationDefaultNotificationLevel(final long engineHandle,
                                                                                      final String groupId,
                                                                                      final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * beginTime and endTime are both longs, in that order. Swapping them compiles, and Java does
     * not check that begin is not after end.
     */
    public static native void engineGetUltraGroupMessageCountByTimeRange(final long engineHandle,
                                                                         final String groupId,
                                                                         final String[] channelIds,
                                                                         final long beginTime,
                                                                         final long endTime,
                                                                         final NativeBridge.NativeCountCallback callback);
    /**
     * Registers conversation events for ultra groups; the int result is immediate.
     */
    public static native int engineSetUltraGroupConversationListener(final long engineHandle,
                                                                     final NativeBridge.NativeUltraGroupConversationListener listener);
    public static native int engineSetUltraGroupChannelDidDisbandedListener(final long engineHandle,
                                                                            final NativeBridge.NativeUltraGroupChannelDidDisbandedListener listener);
    public static native int engineSetUltraGroupChannelUserDidKickedListener(final long engineHandle, final NativeBridge.NativeUltraGroupChannelUserDidKickedListener listener);
    public static native int engineSetUltraGroupChannelTypeDidChangedListener(final long engineHandle, final NativeBridge.NativeUltraGroupChannelTypeDidChangedListener listener);
    /**
     * This and the next two setters share NativeRawUltraGroupMessageVecListener. The listener type
     * alone does not tell which event a call came from, so passing separate instances keeps the
     * three event kinds apart.
     */
    public static native int engineSetUltraGroupMessageExpansionUpdatedListener(final long engineHandle,
                                                                                final NativeBridge.NativeRawUltraGroupMessageVecListener listener);
    public static native int engineSetUltraGroupMessageModifiedListener(final long engineHandle,
                                                                        final NativeBridge.NativeRawUltraGroupMessageVecListener listener);
    public static native int engineSetUltraGroupMessageRecalledListener(final long engineHandle,
                                                                        final NativeBridge.NativeRawUltraGroupMessageVecListener listener);
    /**
     * Takes an array of NativeMessageBox objects and answers through its own batch callback type.
     */
    public static native void engineGetBatchRemoteUltraGroupMessages(final long engineHandle,
                                                                     final NativeMessageBox[] messageBoxes,
                                                                     final NativeBridge.NativeRawBatchRemoteUltraGroupMessagesCallback callback);
    /**
     * This call, engineRemoveLocalConversations and engineRemoveRemoteConversations take identical
     * arguments. Only the method name tells them apart.
     */
    public static native void engineRemoveConversations(final long engineHandle,
                                                        final ConversationIdentifier[] conversationIdentifiers,
                                                        final NativeBridge.NativeErrorCallback callback);
    public static native void engineRemoveLocalConversations(final long engineHandle,
                                                             final ConversationIdentifier[] conversationIdentifiers,
                                                             final NativeBridge.NativeErrorCallback callback);
    public static native void engineRemoveRemoteConversations(final long engineHandle,
                                                              final ConversationIdentifier[] conversationIdentifiers,
                                                              final NativeBridge.NativeErrorCallback callback);
    /**
     * Takes an array of identifiers and reports only success or failure through the error
     * callback.
     */
    public static native void engineCreateLocalConversation(final long engineHandle,
        final ConversationIdentifier[] conversationIdentifiers,
        final NativeBridge.NativeErrorCallback callback);
    /**
     * Clears by an array of conversation types rather than by identifiers.
     */
    public static native void engineClearLocalConversations(final long engineHandle,
                                                            final ConversationType[] conversationTypes,
                                                            final NativeBridge.NativeErrorCallback callback);
    /**
     * Messages are addressed here by a long messageId. Other calls, such as
     * engineGetLocalMessageByUid and engineModifyUltraGroupMessage, take a String id; the two
     * kinds of id are not interchangeable.
     */
    public static native void engineSetMessageReceivedStatus(final long engineHandle,
                                                             final long messageId,
                                                             final ReceivedStatus receivedStatus,
                                                             final NativeBridge.NativeErrorCallback callback);
    /**
     * Addresses the message by the same long id as engineSetMessageReceivedStatus.
     */
    public static native void engineSetMessageSentStatus(final long engineHandle,
                                                         final long messageId,
                                                         final SentStatus sentStatus,
                                                         final NativeBridge.NativeErrorCallback callback);
    /**
     * Takes a startTime and a count with an includingRobot flag; the flag is passed as given.
     */
    public static native void engineGetConversationsIncludingRobots(final long engineHandle,
                                                                    final ConversationType[] conversationTypes,
                                                                    final long startTime,
                                                                    final int count,
                                                                    final boolean includingRobot,
                                                                    final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * Bundles its query into a GetConversationListOption object instead of separate arguments.
     */
    public static native void engineGetLocalConversationListWithOption(final long engineHandle,
                                                                       final GetConversationListOption option,
                                                                       final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * Pages a tag's conversations by a long index and an int count. Results come through a
     * code-object callback, not the raw conversation-list callback used by
     * engineGetLocalConversationListByPage.
     */
    public static native void engineGetConversationsFromTagByPage(final long engineHandle,
                                                                  final String tag,
                                                                  final long index,
                                                                  final int count,
                                                                  final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetLocalConversationListByPage(final long engineHandle,
                                                                   final ConversationType[] conversationTypes,
                                                                   final long index,
                                                                   final int count,
                                                                   final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * Pages by index and count like engineGetConversationsFromTagByPage, and adds
     * hiddenConversationIncluded as a flag.
     */
    public static native void engineGetUntaggedConversationListByPage(final long engineHandle,
                                                                      final long index,
                                                                      final int count,
                                                                      final boolean hiddenConversationIncluded,
                                                                      final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Takes a single params object and answers through its own callback type.
     */
    public static native void engineGetLocalUnreadMentionMeConversationList(final long engineHandle,
                                                                            final GetLocalUnreadMentionMeConversationListParams params,
                                                                            final NativeBridge.NativeRawUnreadMentionMeConversationListCallback callback);
    /**
     * Takes a conversation type and a target id but no channel id. It is the only
     * conversation-list query in the class shaped that way.
     */
    public static native void engineGetConversationListForAllChannel(final long engineHandle,
                                                                     final ConversationType conversationType,
                                                                     final String targetId,
                                                                     final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * Combines types, index, count, a mute-level array and a hidden flag. Java checks none of
     * them.
     */
    public static native void engineGetLocalMutedConversationsByPage(final long engineHandle,
                                                                     final ConversationType[] conversationTypes,
                                                                     final long index,
                                                                     final int count,
                                                                     final PushNotificationMuteLevel[] levels,
                                                                     final boolean hiddenConversationIncluded,
                                                                     final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * channelId is a single String, while conversationTypes and objectNames are arrays. An empty
     * keyword reaches the native search as is.
     */
    public static native void engineSearchLocalConversations(final long engineHandle,
                                                             final ConversationType[] conversationTypes,
                                                             final String keyword,
                                                             final String[] objectNames,
                                                             final String channelId,
                                                             final NativeBridge.NativeRawConversationListCallback callback);
    /**
     * Takes only the handle; the outcome arrives through the error callback.
     */
    public static native void engineSyncRemoteConversations(final long engineHandle,
                                                            final NativeBridge.NativeErrorCallback callback);
    /**
     * operateTime is a plain long passed through without a check.
     */
    public static native void engineUpdateConversationOperateTime(final long engineHandle,
                                                                  final ConversationType conversationType,
                                                                  final String targetId,
                                                                  final String channelId,
                                                                  final long operateTime,
                                                                  final NativeBridge.NativeErrorCallback callback);
    /**
     * Removes several tags from one conversation; the identifier object comes before the tag
     * array.
     */
    public static native void engineRemoveTagsFromConversation(final long engineHandle,
                                                               final ConversationIdentifier conversationIdentifier,
                                                               final String[] tags,
                                                               final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetTagsFromConversation(final long engineHandle,
                                                            final ConversationIdentifier conversationIdentifier,
                                                            final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Lists every tag through a code-object callback, with no paging.
     */
    public static native void engineGetTags(final long engineHandle,
                                            final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * This and engineUpdateTag take the same TagInfo argument; only the method name decides
     * whether a tag is added or updated.
     */
    public static native void engineAddTag(final long engineHandle,
                                           final TagInfo tagInfo,
                                           final NativeBridge.NativeErrorCallback callback);
    public static native void engineUpdateTag(final long engineHandle,
                                              final TagInfo tagInfo,
                                              final NativeBridge.NativeErrorCallback callback);
    /**
     * The tag comes first and the conversation array second, the same order as
     * engineRemoveConversationsFromTag.
     */
    public static native void engineAddConversationsToTag(final long engineHandle,
                                                          final String tag,
                                                          final ConversationIdentifier[] conversationIdentifierList,
                                                          final NativeBridge.NativeErrorCallback callback);
    public static native void engineRemoveTag(final long engineHandle,
                                              final String tag,
                                              final NativeBridge.NativeErrorCallback callback);
    public static native void engineRemoveConversationsFromTag(final long engineHandle,
                                                               final String tag,
                                                               final ConversationIdentifier[] conversationIdentifierList,
                                                               final NativeBridge.NativeErrorCallback callback);
    /**
     * clearUnread is a flag passed as given, and the outcome comes through a boolean callback.
     */
    public static native void engineClearConversationsByTag(final long engineHandle,
                                                            final String tag,
                                                            final boolean clearUnread,
                                                            final NativeBridge.NativeBoolCallback callback);
    /**
     * Takes the tag before the conversation, while engineGetConversationTopStatusInTag takes the
     * conversation first. Their types differ, so swapped arguments fail to compile rather than
     * reaching native code.
     */
    public static native void engineSetConversationToTopInTag(final long engineHandle,
                                                              final String tag,
                                                              final ConversationIdentifier conversation,
                                                              final boolean top,
                                                              final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetConversationTopStatusInTag(final long engineHandle,
                                                                  final ConversationIdentifier conversation,
                                                                  final String tag,
                                                                  final NativeBridge.NativeBoolCallback callback);
    /**
     * Tag changes and conversation-tag changes have separate listener setters and separate
     * listener types.
     */
    public static native int engineSetTagListener(final long engineHandle,
                                                  final NativeBridge.NativeTagChangeListener listener);
    public static native int engineSetConversationTagListener(final long engineHandle,
                                                              final NativeBridge.NativeConversationTagChangeListener listener);

    /**
     * Reads chatroom KV entries for the given keys through a code-object callback.
     */
    public static native void engineGetLocalChatroomKvByKeys(final long engineHandle, final String chatroomId, final String[] keys, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * This and engineJoinExistingChatroom take identical arguments; only the name tells them
     * apart. defaultPullMsgCount is an int passed through as is.
     */
    public static native void engineJoinChatroom(final long engineHandle, final String chatroomId, final int defaultPullMsgCount, final String extra, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineJoinExistingChatroom(final long engineHandle, final String chatroomId, final int defaultPullMsgCount, final String extra, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The extra String is passed along with the chatroom id; the outcome comes through the error
     * callback.
     */
    public static native void engineQuitChatroom(final long engineHandle, final String chatroomId, final String extra, final NativeBridge.NativeErrorCallback callback);
    /**
     * memberCount and order are passed through without a range check.
     */
    public static native void engineGetChatroomInfo(final long engineHandle, final String chatroomId, final int memberCount, final Order order, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetChatroomAllKvs(final long engineHandle, final String chatroomId, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The five chatroom event setters from here on each take their own listener type.
     */
    public static native int engineSetChatroomStatusListener(final long engineHandle, final NativeBridge.NativeChatroomStatusListener listener);
    public static native int engineSetChatroomMemberChangedListener(final long engineHandle, final NativeBridge.NativeChatroomMemberChangedListener listener);
    public static native int engineSetChatroomMemberBlockedListener(final long engineHandle, final NativeBridge.NativeChatroomMemberBlockedListener listener);
    public static native int engineSetChatroomMultiClientSyncListener(final long engineHandle, final NativeBridge.NativeChatroomMultiClientSyncListener listener);
    public static native int engineSetChatroomMemberBannedListener(final long engineHandle, final NativeBridge.NativeChatroomMemberBannedListener listener);
    /**
     * The booleans arrive as overwrite, autoDelOnLeave, sendNotification. engineDeleteChatroomKvs
     * below puts sendNotification before overwrite, so copying an argument list from one call to
     * the other silently swaps their meanings.
     */
    public static native void engineSetChatroomKvs(final long engineHandle, final String chatroomId, final ChatroomKvInfo[] kvs, final boolean overwrite, final boolean autoDelOnLeave, final boolean sendNotification, final String extra, final NativeBridge.NativeErrorCallback callback);
    /**
     * Note the boolean order: sendNotification, then overwrite.
     */
    public static native void engineDeleteChatroomKvs(final long engineHandle, final String chatroomId, final String[] keys, final boolean sendNotification, final boolean overwrite, final String extra, final NativeBridge.NativeErrorCallback callback);
    /**
     * The KV sync, changed and delete events each have their own setter and listener type.
     */
    public static native int engineSetChatroomKvSyncListener(final long engineHandle, final NativeBridge.NativeChatroomKvSyncListener listener);
    public static native int engineSetChatroomKvChangedListener(final long engineHandle, final NativeBridge.NativeChatroomKvChangedListener listener);
    public static native int engineSetChatroomKvDeleteListener(final long engineHandle, final NativeBridge.NativeChatroomKvDeleteListener listener);

    /**
     * contentType is a String sent with the conversation address; nothing in Java checks its
     * value.
     */
    public static native void engineSendTypingStatus(final long engineHandle,
                                                     final ConversationType conversationType,
                                                     final String targetId,
                                                     final String channelId,
                                                     final String contentType,
                                                     final NativeBridge.NativeErrorCallback callback);
    /**
     * This call, engineUnsubscribeEvent and engineQuerySubscribeEvent all take a
     * SubscribeEventRequest and answer through a code-object callback.
     */
    public static native void engineSubscribeEvent(final long engineHandle,
                                                   final SubscribeEventRequest request,
                                                   final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineUnsubscribeEvent(final long engineHandle,
                                                     final SubscribeEventRequest request,
                                                     final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineQuerySubscribeEvent(final long engineHandle,
                                                        final SubscribeEventRequest request,
                                                        final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Adds int page and size to the request, with no range check in Java.
     */
    public static native void engineQuerySubscribeEventByPageSize(final long engineHandle,
                                                                  final SubscribeEventRequest request,
                                                                  final int page,
                                                                  final int size,
                                                                  final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Takes a plain array of user ids rather than a request object.
     */
    public static native void engineGetSubscribeUsersOnlineStatus(final long engineHandle,
                                                                  final String[] userIds,
                                                                  final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Sends an UltraGroupTypingStatus constant for one group and channel.
     */
    public static native void engineSendUltraGroupTypingStatus(final long engineHandle,
                                                               final String groupId,
                                                               final String channelId,
                                                               final UltraGroupTypingStatus status,
                                                               final NativeBridge.NativeErrorCallback callback);
    public static native int engineSetTypingStatusListener(final long engineHandle,
                                                           final NativeBridge.NativeTypingStatusListener typingStatusListener);
    /**
     * intervalMs is an int passed without a range check, and the outcome comes only through the
     * callback.
     */
    public static native void engineSetTypingStatusInterval(final long engineHandle,
                                                            final int intervalMs,
                                                            final NativeBridge.NativeErrorCallback callback);
    /**
     * The subscription listeners cover event changes, sync completion and changes on other
     * devices, each with its own type.
     */
    public static native int engineSetSubscribeEventChangeListener(final long engineHandle,
                                                                   final NativeBridge.NativeSubscribeEventChangeListener listener);
    public static native int engineSetSubscribeSyncCompletedListener(final long engineHandle,
                                                                     final NativeBridge.NativeSubscribeSyncCompletedListener listener);
    public static native int engineSetSubscribeChangedOnOtherDevicesListener(final long engineHandle,
                                                                             final NativeBridge.NativeSubscribeChangedOnOtherDevicesListener listener);
    /**
     * Returns an int at once and also takes three callbacks: a code-message callback, a message
     * callback and a progress callback. The immediate return and the later callbacks are separate
     * channels of result.
     */
    public static native int engineSendMediaMessage(final long engineHandle,
                                                    final NativeMessageBox messageBox,
                                                    final SendMessageOption option,
                                                    final NativeBridge.NativeRawCodeMessageCallback codeCallback,
                                                    final NativeBridge.NativeRawMessageCallback callback,
                                                    final NativeBridge.NativeRawMessageProgressCallback progressCallback);
    /**
     * Matches engineSendMediaMessage without the progress callback. Both take the message as a
     * NativeMessageBox and the settings as a SendMessageOption.
     */
    public static native int engineSendMessage(final long engineHandle,
                                               final NativeMessageBox messageBox,
                                               final SendMessageOption option,
                                               final NativeBridge.NativeRawCodeMessageCallback codeCallback,
                                               final NativeBridge.NativeRawMessageCallback callback);
    /**
     * Cancels by the long message id; the outcome comes only through the error callback.
     */
    public static native void engineCancelSendMediaMessage(final long engineHandle,
                                                           final long messageId,
                                                           final NativeBridge.NativeErrorCallback callback);
    /**
     * Takes the message box and a RecallMessageOption, and answers through its own recall callback
     * type.
     */
    public static native void engineRecallMessage(final long engineHandle,
                                                  final NativeMessageBox messageBox,
                                                  final RecallMessageOption option,
                                                  final NativeBridge.NativeRawRecallMessageCallback callback);
    /**
     * isAdmin is a flag passed as given alongside the message box.
     */
    public static native void engineRecallUltraGroupMessage(final long engineHandle,
                                                            final NativeMessageBox messageBox,
                                                            final boolean isAdmin,
                                                            final NativeBridge.NativeErrorCallback callback);
    /**
     * Works across every channel of a group up to a long timestamp, and answers through a boolean
     * callback.
     */
    public static native void engineDeleteUltraGroupMessagesForAllChannel(final long engineHandle,
                                                                          final String groupId,
                                                                          final long timestamp,
                                                                          final NativeBridge.NativeBoolCallback callback);
    /**
     * Takes a single ModifyMessageParams object and answers with a code-message callback.
     */
    public static native void engineModifyMessage(final long engineHandle,
                                                  final ModifyMessageParams params,
                                                  final NativeBridge.NativeRawCodeMessageCallback callback);
    /**
     * Identifies the message by a String messageId plus group and channel, with the new content
     * also a String. Four adjacent Strings mean a swapped argument compiles silently.
     */
    public static native void engineModifyUltraGroupMessage(final long engineHandle,
                                                            final String groupId,
                                                            final String channelId,
                                                            final String messageId,
                                                            final String content,
                                                            final NativeBridge.NativeErrorCallback callback);
    /**
     * Takes an objectNames array with count, timestamp and order; results come through the
     * message-list callback.
     */
    public static native void engineGetLocalMessagesByObjectName(final long engineHandle,
                                                                 final ConversationType conversationType,
                                                                 final String targetId,
                                                                 final String channelId,
                                                                 final String[] objectNames,
                                                                 final int count,
                                                                 final long timestamp,
                                                                 final Order order,
                                                                 final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * The batch insert reports only success or failure through NativeErrorCallback. The single
     * insert below answers through a code-message callback instead.
     */
    public static native void engineInsertLocalMessages(final long engineHandle,
                                                        final NativeMessageBox[] messageBoxes,
                                                        final NativeBridge.NativeErrorCallback callback);
    public static native void engineInsertLocalMessage(final long engineHandle,
                                                       final NativeMessageBox messageBox,
                                                       final NativeBridge.NativeRawCodeMessageCallback callback);
    /**
     * This addresses the message by its long local id, while the next call uses a String uid. Both
     * answer through NativeRawCodeMessageCallback.
     */
    public static native void engineGetLocalMessageById(final long engineHandle,
                                                        final long messageId,
                                                        final NativeBridge.NativeRawCodeMessageCallback callback);
    public static native void engineGetLocalMessageByUid(final long engineHandle,
                                                         final String messageUid,
                                                         final NativeBridge.NativeRawCodeMessageCallback callback);
    /**
     * option is a raw int, not an enum, so any value compiles and is passed to native code
     * unchanged.
     */
    public static native void engineGetLocalHistoryMessagesById(final long engineHandle,
                                                                final ConversationType conversationType,
                                                                final String targetId,
                                                                final String channelId,
                                                                final String[] objectNames,
                                                                final long messageId,
                                                                final int pullCount,
                                                                final int option,
                                                                final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * Same shape as the ById query, but anchored on a long beginSendTime instead of a message id.
     */
    public static native void engineGetLocalHistoryMessagesByTime(final long engineHandle,
                                                                  final ConversationType conversationType,
                                                                  final String targetId,
                                                                  final String channelId,
                                                                  final String[] objectNames,
                                                                  final long beginSendTime,
                                                                  final int pullCount,
                                                                  final int option,
                                                                  final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * pullCount comes before beginSendTime here, the reverse of the ById and ByTime queries, and
     * an Order is added.
     */
    public static native void engineGetLocalHistoryMessagesBySenders(final long engineHandle,
                                                                     final ConversationType conversationType,
                                                                     final String targetId,
                                                                     final String channelId,
                                                                     final String[] objectNames,
                                                                     final String[] senders,
                                                                     final int pullCount,
                                                                     final long beginSendTime,
                                                                     final Order order,
                                                                     final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * recordTime, count and order page the remote history. includeRecalled is a flag passed as
     * given.
     */
    public static native void engineGetRemoteHistoryMessages(final long engineHandle,
                                                             final ConversationType conversationType,
                                                             final String targetId,
                                                             final String channelId,
                                                             final long recordTime,
                                                             final int count,
                                                             final Order order,
                                                             final boolean includeRecalled,
                                                             final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * Takes a keyword, a count and a beginSendTime for one conversation.
     */
    public static native void engineSearchLocalMessages(final long engineHandle,
                                                        final ConversationType conversationType,
                                                        final String targetId,
                                                        final String channelId,
                                                        final String keyword,
                                                        final int count,
                                                        final long beginSendTime,
                                                        final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * startTime, endTime and offset are three adjacent longs, so the compiler cannot catch them
     * passed in the wrong order.
     */
    public static native void engineSearchLocalMessagesByTime(final long engineHandle,
                                                              final ConversationType conversationType,
                                                              final String targetId,
                                                              final String channelId,
                                                              final String keyword,
                                                              final int count,
                                                              final long startTime,
                                                              final long endTime,
                                                              final long offset,
                                                              final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * conversationTypes, targetIds and channelIds are separate arrays. Java does not check that
     * their lengths match, so how they pair up is left to native code.
     */
    public static native void engineSearchLocalMessagesByMultipleConversations(final long engineHandle,
                                                                               final ConversationType[] conversationTypes,
                                                                               final String[] targetIds,
                                                                               final String[] channelIds,
                                                                               final String[] objectNames,
                                                                               final String keyword,
                                                                               final int count,
                                                                               final long beginSendTime,
                                                                               final Order order,
                                                                               final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * This is the widest search in the class. It takes four String arrays, a keyword, a send-time
     * range, timeSearchType as a long, limitCount, an Order and includeDeleted. Results come
     * through a dedicated NativeRawSearchMessagesCallback instead of the list callback the other
     * searches use.
     */
    public static native void engineSearchLocalMessagesWithParams(final long engineHandle,
                                                                  final ConversationType[] conversationTypes,
                                                                  final String[] targetIds,
                                                                  final String[] channelIds,
                                                                  final String[] objectNames,
                                                                  final String[] senderIds,
                                                                  final String keyword,
                                                                  final long beginSendTime,
                                                                  final long endSendTime,
                                                                  final long timeSearchType,
                                                                  final int limitCount,
                                                                  final Order order,
                                                                  final boolean includeDeleted,
                                                                  final NativeBridge.NativeRawSearchMessagesCallback callback);
    /**
     * Combines a keyword with an objectNames array for one conversation.
     */
    public static native void engineSearchLocalMessagesByObjectName(final long engineHandle,
                                                                    final ConversationType conversationType,
                                                                    final String targetId,
                                                                    final String channelId,
                                                                    final String keyword,
                                                                    final String[] objectNames,
                                                                    final int count,
                                                                    final long beginSendTime,
                                                                    final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * Searches one senderId across an array of channelIds within a single target.
     */
    public static native void engineSearchLocalMessagesByUserIdForChannels(final long engineHandle,
                                                                           final ConversationType conversationType,
                                                                           final String targetId,
                                                                           final String[] channelIds,
                                                                           final String senderId,
                                                                           final int limitCount,
                                                                           final long beginSendTime,
                                                                           final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * Deletes by conversation address; the next call deletes by an array of long message ids
     * instead.
     */
    public static native void engineDeleteLocalMessages(final long engineHandle,
                                                        final ConversationType conversationType,
                                                        final String targetId,
                                                        final String channelId,
                                                        final NativeBridge.NativeErrorCallback callback);
    public static native void engineDeleteLocalMessagesByIds(final long engineHandle,
                                                             final long[] messageIds,
                                                             final NativeBridge.NativeErrorCallback callback);
    /**
     * The messages to delete are given as NativeMessageBox objects rather than ids. deleteForAll
     * is a flag passed as given.
     */
    public static native void engineDeleteRemoteMessages(final long engineHandle,
                                                         final ConversationType conversationType,
                                                         final String targetId,
                                                         final String channelId,
                                                         final NativeMessageBox[] messageBoxes,
                                                         final boolean deleteForAll,
                                                         final NativeBridge.NativeErrorCallback callback);
    /**
     * Clears up to a long timestamp and answers through a boolean callback.
     */
    public static native void engineClearLocalMessageByTimestamp(final long engineHandle,
                                                                 final ConversationType conversationType,
                                                                 final String targetId,
                                                                 final String channelId,
                                                                 final long timestamp,
                                                                 final NativeBridge.NativeBoolCallback callback);
    /**
     * The stream request takes a params object; its events are delivered to the listener
     * registered by the next method, not to this callback.
     */
    public static native void engineRequestStreamMessage(final long engineHandle,
                                                         final StreamMessageRequestParams params,
                                                         final NativeBridge.NativeErrorCallback callback);
    public static native int engineSetStreamMessageRequestEventListener(final long engineHandle,
                                                                        final NativeBridge.NativeRawStreamMessageRequestEventListener listener);
    /**
     * Read receipts have several separate entry points in this class: this call,
     * engineSendReadReceiptRequest and engineSendReadReceiptResponse, a V2 pair and a set of V5
     * calls. A caller picks one by calling it, not by passing a flag.
     */
    public static native void engineSendReadReceiptMessage(final long engineHandle,
                                                           final ConversationType conversationType,
                                                           final String targetId,
                                                           final String channelId,
                                                           final long timestamp,
                                                           final NativeBridge.NativeRawCodeMessageCallback callback);
    /**
     * Identifies the message by a String id, not the long local id.
     */
    public static native void engineSendReadReceiptRequest(final long engineHandle,
                                                           final String messageId,
                                                           final NativeBridge.NativeErrorCallback callback);
    /**
     * Takes an array of SendReadReceiptResponseMessageData and answers with a message-list
     * callback.
     */
    public static native void engineSendReadReceiptResponse(final long engineHandle,
                                                            final ConversationType conversationType,
                                                            final String targetId,
                                                            final String channelId,
                                                            final SendReadReceiptResponseMessageData[] messages,
                                                            final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * The V5 info can be fetched by String ids within one conversation here, or by
     * MessageIdentifier objects in the next call.
     */
    public static native void engineGetMessageReadReceiptInfoV5(final long engineHandle,
                                                                final ConversationType conversationType,
                                                                final String targetId,
                                                                final String channelId,
                                                                final String[] messageIds,
                                                                final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetMessageReadReceiptInfoByIdentifiersV5(final long engineHandle,
                                                                             final MessageIdentifier[] messageIdentifiers,
                                                                             final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * indicationId, size, FilterReadStatus and order page the reader list. indicationId is a
     * String passed through without parsing.
     */
    public static native void engineGetMessageReadReceiptUsersByPageV5(final long engineHandle,
                                                                       final ConversationType conversationType,
                                                                       final String targetId,
                                                                       final String channelId,
                                                                       final String messageId,
                                                                       final String indicationId,
                                                                       final int size,
                                                                       final FilterReadStatus status,
                                                                       final Order order,
                                                                       final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Fetches all readers of one message, without the paging arguments.
     */
    public static native void engineGetMessageReadReceiptUsersV5(final long engineHandle,
                                                                 final ConversationType conversationType,
                                                                 final String targetId,
                                                                 final String channelId,
                                                                 final String messageId,
                                                                 final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Restricts the lookup to the given users array.
     */
    public static native void engineGetMessageReadReceiptUsersByUsersV5(final long engineHandle,
                                                                        final ConversationType conversationType,
                                                                        final String targetId,
                                                                        final String channelId,
                                                                        final String messageId,
                                                                        final String[] users,
                                                                        final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * The V5 response answers through an error callback, while the V2 response below answers
     * through a message-list callback.
     */
    public static native void engineSendReadReceiptResponseV5(final long engineHandle,
                                                              final ConversationType conversationType,
                                                              final String targetId,
                                                              final String channelId,
                                                              final String[] messageIds,
                                                              final NativeBridge.NativeErrorCallback callback);
    /**
     * Fetches V2 readers for one message through a code-object callback.
     */
    public static native void engineGetReadReceiptV2Readers(final long engineHandle,
                                                            final ConversationType conversationType,
                                                            final String targetId,
                                                            final String channelId,
                                                            final String messageId,
                                                            final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineSendReadReceiptResponseV2(final long engineHandle,
                                                              final ConversationType conversationType,
                                                              final String targetId,
                                                              final String channelId,
                                                              final String[] messageIds,
                                                              final NativeBridge.NativeRawMessageListCallback callback);
    /**
     * Takes a long timestamp for one conversation; the outcome comes only through the error
     * callback.
     */
    public static native void engineUpdateMessageReceiptStatus(final long engineHandle,
                                                               final ConversationType conversationType,
                                                               final String targetId,
                                                               final String channelId,
                                                               final long timestamp,
                                                               final NativeBridge.NativeErrorCallback callback);
    /**
     * dataSize travels separately from data, and Java does not tie it to data.length, so the two
     * values reach native code independently. Results come through two callbacks: a long callback
     * and a code-object callback named for send status.
     */
    public static native void engineSendRtcSignaling(final long engineHandle,
                                                     final String roomId,
                                                     final String channelId,
                                                     final boolean useOtherChannel,
                                                     final byte[] data,
                                                     final int dataSize,
                                                     final NativeBridge.NativeLongCallback callback,
                                                     final NativeBridge.NativeCodeObjectCallback sendStatusCallback);
    /**
     * Cancels by an array of long ids, the same kind of value the long callback of
     * engineSendRtcSignaling carries.
     */
    public static native void engineCancelRtcSignaling(final long engineHandle,
                                                       final long[] messageIds,
                                                       final NativeBridge.NativeErrorCallback callback);
    /**
     * Sets one key and value in a room and answers through its own NativeRtcKvCallback type.
     */
    public static native void engineRtcSetKvSignaling(final long engineHandle,
                                                      final String roomId,
                                                      final String key,
                                                      final String value,
                                                      final NativeBridge.NativeRtcKvCallback callback);
    /**
     * Room events and KV signaling events have separate setters and listener types.
     */
    public static native int engineSetRtcRoomEventListener(final long engineHandle,
                                                           final NativeBridge.NativeRtcRoomEventListener rtcRoomEventListener);
    public static native int engineSetRtcKvSignalingListener(final long engineHandle,
                                                             final NativeBridge.NativeRtcKvSignalingListener rtcKvSignalingListener);
    /**
     * millisecond is an int passed unchecked; receivers is a String array of targets.
     */
    public static native void engineSendRtcHeartbeat(final long engineHandle,
                                                     final String[] receivers,
                                                     final int millisecond,
                                                     final NativeBridge.NativeErrorCallback callback);
    /**
     * The heartbeat has two listeners, one for sending and one for the send result.
     */
    public static native int engineSetRtcHeartbeatSendListener(final long engineHandle,
                                                               final NativeBridge.NativeRtcHeartbeatSendListener listener);
    public static native int engineSetRtcHeartbeatSendResultListener(final long engineHandle,
                                                                     final NativeBridge.NativeRtcHeartbeatSendResultListener listener);
    /**
     * Both public service queries answer through a code-object callback.
     */
    public static native void engineGetLocalAllPublicServices(final long engineHandle,
                                                              final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetLocalPublicService(final long engineHandle,
                                                          final String publicId,
                                                          final NativeBridge.NativeCodeObjectCallback callback);
    // 注册消息类型
    public static native int engineRegisterMessageTypes(final long engineHandle,
                                                        final MessageType[] messageTypes);
    // 注册消息类型，允许配置搜索字段
    public static native int engineRegisterMessageTypeWithSearchableKey(final long engineHandle,
                                                                        final MessageType messageType,
                                                                        final String[] searchableKeys);
    /**
     * Conversation sync, read-status sync and user-setting sync each have their own setter and
     * listener type.
     */
    public static native int engineSetConversationSyncListener(final long engineHandle,
                                                               final NativeBridge.NativeConversationSyncListener conversationSyncListener);
    public static native int engineSetSyncConversationReadStatusListener(final long engineHandle,
                                                                         final NativeBridge.NativeSyncConversationReadStatusListener listener);
    public static native int engineSetUserSettingSyncListener(final long engineHandle,
                                                              final NativeBridge.NativeUserSettingSyncListener listener);
    /**
     * Fetches one robot by id; the next call fetches all of them.
     */
    public static native void engineGetRobotById(final long engineHandle,
                                                 final String robotId,
                                                 final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineGetAllRobots(final long engineHandle,
                                                 final NativeBridge.NativeCodeObjectCallback callback);
    public static native int engineSetRobotSyncListener(final long engineHandle,
                                                        final NativeBridge.NativeRawRobotSyncListener robotSyncListener);

    /**
     * Java keeps no record of which listener is registered. A caller that needs to know the
     * current one has to store it itself.
     */
    public static native int engineSetMessageReceivedListener(final long engineHandle,
                                                              final NativeBridge.NativeRawMessageReceivedListener messageReceivedListener);
    public static native int engineSetMessageBlockedListener(final long engineHandle,
                                                             final NativeBridge.NativeMessageBlockedListener messageBlockedListener);
    public static native int engineSetMessageRecalledListener(final long engineHandle,
                                                              final NativeBridge.NativeRawMessageRecalledListener messageRecalledListener);
    /**
     * This and engineSetExpireMessageDeletedListener share NativeRawMessageVecListener. Passing
     * separate instances keeps the two event kinds apart.
     */
    public static native int engineSetMessageModifiedListener(final long engineHandle,
                                                              final NativeBridge.NativeRawMessageVecListener messageModifiedListener);
    /**
     * A separate listener type from the message-modified listener above.
     */
    public static native int engineSetMessageModifiedSyncListener(final long engineHandle,
                                                                  final NativeBridge.NativeMessageModifiedSyncListener messageModifiedSyncListener);
    /**
     * Expansion updates and expansion removals have separate setters with different listener
     * types.
     */
    public static native int engineSetMessageExpansionUpdateListener(final long engineHandle,
                                                                     final NativeBridge.NativeRawMessageExpansionUpdateListener messageExpansionUpdateListener);
    public static native int engineSetExpireMessageDeletedListener(final long engineHandle,
                                                                   final NativeBridge.NativeRawMessageVecListener expireMessageDeletedListener);
    public static native int engineSetMessageExpansionRemoveListener(final long engineHandle,
                                                                     final NativeBridge.NativeRawMessageExpansionRemoveListener messageExpansionRemoveListener);
    /**
     * Addresses the message by its String uid and sends an array of MessageExpansionKvInfo. The
     * remove call below takes an array of keys instead.
     */
    public static native void engineUpdateMessageExpansion(final long engineHandle,
                                                           final String messageUid,
                                                           final MessageExpansionKvInfo[] kvs,
                                                           final NativeBridge.NativeErrorCallback callback);
    public static native void engineRemoveMessageExpansion(final long engineHandle,
                                                           final String messageUid,
                                                           final String[] keys,
                                                           final NativeBridge.NativeErrorCallback callback);
    /**
     * The ultra group variants match the plain expansion calls in shape; only the method name
     * differs.
     */
    public static native void engineUpdateUltraGroupMessageExpansion(final long engineHandle,
                                                                     final String messageUid,
                                                                     final MessageExpansionKvInfo[] kvs,
                                                                     final NativeBridge.NativeErrorCallback callback);
    public static native void engineRemoveUltraGroupMessageExpansion(final long engineHandle,
                                                                     final String messageUid,
                                                                     final String[] keys,
                                                                     final NativeBridge.NativeErrorCallback callback);
    /**
     * Begin and stop both take a NativeMessageBox and answer through an error callback.
     */
    public static native void engineBeginDestructMessage(final long engineHandle,
                                                         final NativeMessageBox messageBox,
                                                         final NativeBridge.NativeErrorCallback callback);
    public static native void engineStopDestructMessage(final long engineHandle,
                                                        final NativeMessageBox messageBox,
                                                        final NativeBridge.NativeErrorCallback callback);
    /**
     * Local and remote cleaning take identical arguments, including cleanTime as a long; only the
     * method name differs.
     */
    public static native void engineCleanLocalHistoryMessages(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final long cleanTime, final NativeBridge.NativeErrorCallback callback);
    public static native void engineCleanRemoteHistoryMessages(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final long cleanTime, final NativeBridge.NativeErrorCallback callback);
    /**
     * Addresses the message by its long local id and sets a single extra String.
     */
    public static native void engineSetMessageExtra(final long engineHandle, final long messageId, final String messageExtra, final NativeBridge.NativeErrorCallback callback);
    /**
     * content, pushContent and pushData are three adjacent Strings; their order is the only thing
     * that tells them apart.
     */
    public static native void engineSetMessageContent(final long engineHandle, final long messageId, final String content, final String pushContent, final String pushData, final NativeBridge.NativeErrorCallback callback);

    /**
     * Conversation status changes and their sync each have their own listener type.
     */
    public static native int engineSetConversationStatusListener(final long engineHandle, final NativeBridge.NativeRawConversationStatusListener listener);
    public static native int engineSetConversationStatusSyncListener(final long engineHandle, final NativeBridge.NativeConversationStatusSyncListener listener);
    /**
     * Applies one mute level to every identifier in the array.
     */
    public static native void engineMuteConversations(final long engineHandle, final ConversationIdentifier[] conversationIdentifierList, final PushNotificationMuteLevel level, final NativeBridge.NativeErrorCallback callback);
    /**
     * isPinned, deleteRemote and syncOtherDevices are three adjacent booleans, open to the same
     * silent reordering as in engineMarkConversations.
     */
    public static native void enginePinConversations(final long engineHandle, final ConversationIdentifier[] conversationIdentifierList, final boolean isPinned, final boolean deleteRemote, final boolean syncOtherDevices, final NativeBridge.NativeErrorCallback callback);
    /**
     * The mute level per conversation type has a setter with an error callback and a getter with a
     * code-object callback.
     */
    public static native void engineSetConversationTypeMuteLevel(final long engineHandle, final ConversationType conversationType, final PushNotificationMuteLevel level, final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetConversationTypeMuteLevel(final long engineHandle, final ConversationType conversationType, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * This and engineSetReadTimestamp take identical arguments; only the method name differs.
     */
    public static native void engineSyncConversationReadStatus(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final long timestamp, final NativeBridge.NativeErrorCallback callback);
    public static native void engineSetReadTimestamp(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final long timestamp, final NativeBridge.NativeErrorCallback callback);
    /**
     * Answers the pin status through a boolean callback for one conversation address.
     */
    public static native void engineGetLocalConversationPinStatus(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final NativeBridge.NativeBoolCallback callback);
    public static native void engineGetLocalConversationMuteLevel(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final NativeBridge.NativeCodeObjectCallback callback);
    /**
     * Attributes are set from a CommonKvInfo array and removed by a String key array.
     */
    public static native void engineSetConversationAttributes(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final CommonKvInfo[] info, final NativeBridge.NativeErrorCallback callback);
    public static native void engineRemoveConversationAttributes(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final String[] keys, final NativeBridge.NativeErrorCallback callback);
    /**
     * The visibility is set by long message id, while the next call requests speech-to-text by
     * String uid.
     */
    public static native void engineSetSpeechToTextVisibleById(final long engineHandle, final long messageId, final boolean visible, final NativeBridge.NativeErrorCallback callback);
    public static native void engineRequestSpeechToTextByUid(final long engineHandle, final String messageUid, final NativeBridge.NativeErrorCallback callback);
    /**
     * duration and retryInterval are ints passed through without a range check, along with a
     * language String.
     */
    public static native void engineRequestSpeechToTextByUrl(final long engineHandle, final String url, final int duration, final int retryInterval, final String language, final NativeBridge.NativeCodeObjectCallback callback);
    public static native int engineSetSpeechToTextListener(final long engineHandle, final NativeBridge.NativeSpeechToTextListener listener);
    /**
     * Takes three callbacks: two code-object callbacks and an error callback. Which one fires for
     * a given outcome is decided by native code.
     */
    public static native void engineRefreshReferenceMessage(final long engineHandle, final RefreshReferenceMessageParams params, final NativeBridge.NativeCodeObjectCallback sendFinishedCallback, final NativeBridge.NativeCodeObjectCallback sendSuccessCallback, final NativeBridge.NativeErrorCallback errorCallback);
    /**
     * The file download calls address a download by its remoteUrl String.
     */
    public static native void engineCancelDownloadFile(final long engineHandle, final String remoteUrl, final NativeBridge.NativeErrorCallback callback);
    public static native void enginePauseDownloadFile(final long engineHandle, final String remoteUrl, final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetDownloadInfo(final long engineHandle, final String remoteUrl, final NativeBridge.NativeRawDownloadInfoCallback callback);
    /**
     * uniqueId, remoteUrl and imageThumbPara are three adjacent Strings. Progress comes through a
     * file-progress callback type different from the media-progress type used below.
     */
    public static native void engineDownloadFileWithUniqueId(final long engineHandle, final String uniqueId, final String remoteUrl, final String imageThumbPara, final NativeBridge.NativeDownloadMediaCallback callback, final NativeBridge.NativeDownloadFileProgressCallback progressCallback);
    /**
     * The media download calls address the message by its long local id.
     */
    public static native void engineDownloadMediaMessage(final long engineHandle, final long messageId, final NativeBridge.NativeDownloadMediaCallback callback, final NativeBridge.NativeDownloadMediaProgressCallback progressCallback);
    public static native void engineCancelDownloadMediaMessage(final long engineHandle, final long messageId, final NativeBridge.NativeErrorCallback callback);
    public static native void enginePauseDownloadMediaMessage(final long engineHandle, final long messageId, final NativeBridge.NativeErrorCallback callback);
    /**
     * The answer comes through its own NativeNoDisturbTimeCallback type.
     */
    public static native void engineGetNoDisturbing(final long engineHandle, final NativeBridge.NativeNoDisturbTimeCallback callback);
    /**
     * startTime and timeZone are Strings, and durationMinute is an int passed unchecked.
     */
    public static native void engineSetNoDisturbing(final long engineHandle, final String startTime, final int durationMinute, final PushNotificationMuteLevel muteLevel, final String timeZone, final NativeBridge.NativeErrorCallback callback);
    public static native void engineUnsetNoDisturbing(final long engineHandle, final NativeBridge.NativeErrorCallback callback);
    /**
     * The push content show status has a setter with an error callback and a getter with a boolean
     * callback.
     */
    public static native void engineSetPushContentShowStatus(final long engineHandle, final boolean show, final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetPushContentShowStatus(final long engineHandle, final NativeBridge.NativeBoolCallback callback);
    /**
     * The push receive status follows the same getter and setter pattern.
     */
    public static native void engineGetPushReceiveStatus(final long engineHandle, final NativeBridge.NativeBoolCallback callback);
    public static native void engineSetPushReceiveStatus(final long engineHandle, final boolean receive, final NativeBridge.NativeErrorCallback callback);
    /**
     * Sets a single voip token String.
     */
    public static native void engineSetVoipToken(final long engineHandle, final String voipToken, final NativeBridge.NativeErrorCallback callback);
    /**
     * The language code is set as a String and read back through a String callback.
     */
    public static native void engineSetPushLanguageCode(final long engineHandle, final String languageCode, final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetPushLanguageCode(final long engineHandle, final NativeBridge.NativeStringCallback callback);
    /**
     * Takes an array of PushTokenInfo so several tokens can be set in one call.
     */
    public static native void engineSetPushToken(final long engineHandle, final PushTokenInfo[] pushTokenArray, final NativeBridge.NativeErrorCallback callback);
    public static native int engineSetReadReceiptV5Listener(final long engineHandle, final NativeBridge.NativeReadReceiptV5Listener listener);
    /**
     * Edited-message drafts are keyed by a ConversationIdentifier object. The text drafts below
     * are keyed by the separate type, target and channel arguments instead.
     */
    public static native void engineClearEditedMessageDraft(final long engineHandle, final ConversationIdentifier conversationIdentifier, final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetEditedMessageDraft(final long engineHandle, final ConversationIdentifier conversationIdentifier, final NativeBridge.NativeCodeObjectCallback callback);
    public static native void engineSaveEditedMessageDraft(final long engineHandle, final ModifyMessageDraft modifyMessageDraft, final ConversationIdentifier conversationIdentifier, final NativeBridge.NativeErrorCallback callback);
    /**
     * Answers through its own NativeDraftCallback type.
     */
    public static native void engineGetTextMessageDraft(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final NativeBridge.NativeDraftCallback callback);
    public static native void engineSaveTextMessageDraft(final long engineHandle, final ConversationType conversationType, final String targetId, final String channelId, final String content, final NativeBridge.NativeErrorCallback callback);
    /**
     * Both translate calls take a params object and report only through an error callback.
     */
    public static native void engineTranslateMessage(final long engineHandle, final TranslateMessageParams params, final NativeBridge.NativeErrorCallback callback);
    public static native void engineTranslateText(final long engineHandle, final TranslateTextParams params, final NativeBridge.NativeErrorCallback callback);
    /**
     * Automatic translation has a boolean getter and a setter with an error callback.
     */
    public static native void engineGetTranslateAutomaticEnable(final long engineHandle, final NativeBridge.NativeBoolCallback callback);
    public static native void engineSetTranslateAutomaticEnable(final long engineHandle, final boolean enable, final NativeBridge.NativeErrorCallback callback);
    public static native void engineGetTranslateLanguage(final long engineHandle, final NativeBridge.NativeStringCallback callback);
    public static native void engineSetTranslateLanguage(final long engineHandle, final String language, final NativeBridge.NativeErrorCallback callback);
    /**
     * Applies one TranslateStrategy to every conversation in the array.
     */
    public static native void engineSetConversationTranslateStrategy(final long engineHandle, final ConversationIdentifier[] conversationList, final TranslateStrategy strategy, final NativeBridge.NativeErrorCallback callback);
    /**
     * The three translation listeners cover the enable flag, the language and results, each with
     * its own type.
     */
    public static native int engineSetTranslateAutomaticEnableChangedListener(final long engineHandle, final NativeBridge.NativeTranslateAutomaticEnableChangedListener listener);
    public static native int engineSetTranslateLanguageChangedListener(final long engineHandle, final NativeBridge.NativeTranslateLanguageChangedListener listener);
    public static native int engineSetTranslateResultListener(final long engineHandle, final NativeBridge.NativeTranslateResultListener listener);
    /**
     * Takes no listener argument, so Java hands native code nothing to call back here.
     */
    public static native int engineSetDefaultSightCompressCallbackListener(final long engineHandle);
}

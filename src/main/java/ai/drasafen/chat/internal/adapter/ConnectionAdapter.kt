/*
 * Bridges the RSIMEngine's callbacks to the public chat SDK's handler registries. init runs
 * registerListeners, which points each engine listener at a dispatcher here or at a bridge object.
 * Each dispatcher converts engine models into public events through the converters and sends them
 * to every handler in the matching ConcurrentHashMap, keyed by the caller's identifier. The object
 * also drives connect and disconnect and keeps the last connect parameters for
 * reconnectLastSession. It holds an app-settings cache that is refetched after each connect.
 * Database upgrade statuses that arrive before any database handler is registered are recorded
 * under a lock and replayed when one is added.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.ChannelNoDisturbLevelSyncEvent
import ai.drasafen.chat.channel.model.ChannelPinnedSyncEvent
import ai.drasafen.chat.channel.model.ChannelStatusSyncCompletedEvent
import ai.drasafen.chat.channel.model.ChannelTranslateStrategySyncEvent
import ai.drasafen.chat.channel.model.ChannelUnreadStatusSyncEvent
import ai.drasafen.chat.channel.model.ChannelUserTypingStatusInfo
import ai.drasafen.chat.channel.model.CommunityChannelsSyncCompletedEvent
import ai.drasafen.chat.channel.model.CommunitySubChannelDeletedEvent
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelTypeChangedEvent
import ai.drasafen.chat.channel.model.CommunitySubChannelUserKickedEvent
import ai.drasafen.chat.channel.model.GroupApplicationEvent
import ai.drasafen.chat.channel.model.OpenChannelDestroyType
import ai.drasafen.chat.channel.model.OpenChannelDestroyedEvent
import ai.drasafen.chat.channel.model.OpenChannelEnterFailedEvent
import ai.drasafen.chat.channel.model.OpenChannelEnteredEvent
import ai.drasafen.chat.channel.model.OpenChannelEnteringEvent
import ai.drasafen.chat.channel.model.OpenChannelExitedEvent
import ai.drasafen.chat.channel.model.OpenChannelMetadataChangedEvent
import ai.drasafen.chat.channel.model.OpenChannelMetadataOperationType
import ai.drasafen.chat.channel.model.OpenChannelMetadataSyncedEvent
import ai.drasafen.chat.channel.model.OpenChannelParticipantBannedEvent
import ai.drasafen.chat.channel.model.OpenChannelParticipantMutedEvent
import ai.drasafen.chat.channel.model.RemoteChannelsSyncCompletedEvent
import ai.drasafen.chat.channel.model.TypingStatusChangedEvent
import ai.drasafen.chat.handler.ChannelHandler
import ai.drasafen.chat.handler.ConnectHandler
import ai.drasafen.chat.handler.ConnectionStatusHandler
import ai.drasafen.chat.handler.DatabaseStatusHandler
import ai.drasafen.chat.handler.GroupChannelHandler
import ai.drasafen.chat.handler.MessageHandler
import ai.drasafen.chat.handler.OpenChannelHandler
import ai.drasafen.chat.handler.TagHandler
import ai.drasafen.chat.handler.TranslateHandler
import ai.drasafen.chat.handler.UserHandler
import ai.drasafen.chat.handler.UserSettingsHandler
import ai.drasafen.chat.internal.converter.ChannelConverter
import ai.drasafen.chat.internal.converter.CustomMessageRegistry
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.internal.converter.GroupConverter
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.chat.internal.converter.ReadReceiptConverter
import ai.drasafen.chat.internal.converter.TranslateConverter
import ai.drasafen.chat.internal.converter.UserConverter
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.MessageContent
import ai.drasafen.chat.message.model.CommunityChannelMessageMetadataChangedEvent
import ai.drasafen.chat.message.model.ExpireMessageDeletedEvent
import ai.drasafen.chat.message.model.MessageBlockedEvent
import ai.drasafen.chat.message.model.MessageDeletedEvent
import ai.drasafen.chat.message.model.MessageMetadataDeletedEvent
import ai.drasafen.chat.message.model.MessageMetadataUpdatedEvent
import ai.drasafen.chat.message.model.MessageReceiptResponseEvent
import ai.drasafen.chat.message.model.MessageReceivedEvent
import ai.drasafen.chat.message.model.MessagesUpdatedEvent
import ai.drasafen.chat.message.model.OfflineMessageSyncCompletedEvent
import ai.drasafen.chat.message.model.SpeechToTextCompletedEvent
import ai.drasafen.chat.message.model.StreamMessageDeltaEvent
import ai.drasafen.chat.message.model.StreamMessageRequestCompleteEvent
import ai.drasafen.chat.message.model.StreamMessageRequestInitEvent
import ai.drasafen.chat.model.AppSettings
import ai.drasafen.chat.model.ConnectionStatusChangedEvent
import ai.drasafen.chat.model.DatabaseUpgradeCompletedEvent
import ai.drasafen.chat.model.DatabaseUpgradeWillStartEvent
import ai.drasafen.chat.model.DatabaseUpgradingEvent
import ai.drasafen.chat.model.UserSettingsSyncCompletedEvent
import ai.drasafen.chat.params.ConnectParams
import ai.drasafen.chat.tag.model.ChannelTagChangedEvent
import ai.drasafen.chat.tag.model.TagChangedEvent
import ai.drasafen.chat.translate.model.AutoTranslateStateChangedEvent
import ai.drasafen.chat.translate.model.TranslationCompletedEvent
import ai.drasafen.chat.translate.model.TranslationLanguageChangedEvent
import ai.drasafen.chat.user.model.FriendAddEvent
import ai.drasafen.chat.user.model.FriendApplicationStatusChangedEvent
import ai.drasafen.chat.user.model.FriendClearedEvent
import ai.drasafen.chat.user.model.FriendInfoChangedSyncEvent
import ai.drasafen.chat.user.model.FriendRemoveEvent
import ai.drasafen.chat.user.model.SubscriptionChangedEvent
import ai.drasafen.chat.user.model.SubscriptionChangedOnOtherDevicesEvent
import ai.drasafen.chat.user.model.SubscriptionSyncCompletedEvent
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.message.RecallNotificationMessage
import ai.drasafen.imlib.model.ConnectionStatus
import ai.drasafen.imlib.model.ConversationType
import ai.drasafen.imlib.model.DatabaseStatus
import ai.drasafen.imlib.model.DisconnectMode
import ai.drasafen.imlib.model.MessageBox
import ai.drasafen.imlib.model.MessageExpansionKvInfo
import ai.drasafen.imlib.model.MessageFlag
import ai.drasafen.imlib.model.MessageType
import ai.drasafen.imlib.model.ReceivedInfo
import ai.drasafen.imlib.model.SubscribeType
import ai.drasafen.imlib.model.subscribe.SubscribeInfoEvent
import ai.drasafen.imlib.model.TypingStatus
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo
import ai.drasafen.imlib.model.chatroom.ChatroomKvInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo
import ai.drasafen.imlib.model.chatroom.ChatroomStatus
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem
import ai.drasafen.imlib.model.friend.DirectionType
import ai.drasafen.imlib.model.friend.FriendApplicationStatus
import ai.drasafen.imlib.model.friend.FriendApplicationType
import ai.drasafen.imlib.model.group.GroupInfo
import ai.drasafen.imlib.model.group.GroupMemberInfo
import ai.drasafen.imlib.model.group.GroupOperationInfo
import ai.drasafen.imlib.model.group.GroupOperationType
import ai.drasafen.imlib.model.group.GroupRequestInfo
import ai.drasafen.imlib.model.group.UserOperationType
import ai.drasafen.imlib.model.message.MessageBlockInfo
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5
import ai.drasafen.imlib.model.message.SpeechToTextInfo
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo
import ai.drasafen.imlib.model.message.StreamMessageRequestEvent
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem
import ai.drasafen.imlib.model.translate.TranslateItem
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo

import android.os.Looper
import android.util.Log

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A single process-wide instance, so every field below is shared by all callers and engine
 * callback threads. Engine callbacks can fire on any thread, which is why the registries are
 * concurrent maps and the flags are volatile.
 */
object ConnectionAdapter {
    /**
     * Channel handlers keyed by caller identifier; adding under an existing key replaces the
     * earlier handler. Iterating values of a ConcurrentHashMap while another thread adds or
     * removes does not throw, so dispatch can run during registration changes.
     */
    private val channelHandlers = ConcurrentHashMap<String, ChannelHandler>()
    @Volatile
    private var appSettingsCache: AppSettings = AppSettings()
    @Volatile
    private var appSettingsLoaded = false
    /**
     * Predicate deciding whether getAppSettings may block. It is internal and mutable so it can be
     * swapped, and resetForTests restores it to isAndroidMainThread.
     */
    internal var appSettingsMainThreadChecker: () -> Boolean = ::isAndroidMainThread
    @Volatile
    private var appSettingsRefreshInFlight = false
    @Volatile
    private var databaseStatusHandlerEverRegistered = false
    private val databaseStatusHandlers = ConcurrentHashMap<String, DatabaseStatusHandler>()

    // Upgrade events seen while no database handler was registered, replayed to late handlers.
    @Volatile
    private var databaseUpgradeReplayCompleted: DatabaseUpgradeCompletedEvent? = null
    @Volatile
    private var databaseUpgradeReplayUpgrading = false
    /**
     * Guards the replay fields, databaseUpgradeStarted and databaseStatusHandlerEverRegistered, so
     * the checks that span several of them act as one step. Handler callbacks are invoked after
     * the lock is released, on a list copied inside it.
     */
    private val databaseUpgradeReplayLock = Any()
    @Volatile
    private var databaseUpgradeReplayWillStart = false
    @Volatile
    private var databaseUpgradeStarted = false
    private val connectionStatusHandlers = ConcurrentHashMap<String, ConnectionStatusHandler>()
    /**
     * Internal rather than private, so code elsewhere in the module can reach the message handler
     * registry directly.
     */
    internal val messageHandlers = ConcurrentHashMap<String, MessageHandler>()
    private val translateHandlers = ConcurrentHashMap<String, TranslateHandler>()
    private val tagHandlers = ConcurrentHashMap<String, TagHandler>()
    private val userHandlers = ConcurrentHashMap<String, UserHandler>()
    private val userSettingsHandlers = ConcurrentHashMap<String, UserSettingsHandler>()
    private val groupChannelHandlers = ConcurrentHashMap<String, GroupChannelHandler>()
    private val openChannelHandlers = ConcurrentHashMap<String, OpenChannelHandler>()
    @Volatile
    private var lastConnectParams: CachedConnectParams? = null
    @Volatile
    private var pendingConnectDatabaseOpenedHandler: ConnectHandler? = null
    /**
     * Reads NCEngine.engine on every access and, unlike getEngineOrNull, does not check
     * NCEngine.isInitialized first. Code using it therefore assumes the engine already exists.
     */
    private val engine: RSIMEngine
        get() = NCEngine.engine

    /**
     * Resets all three replay fields but leaves databaseUpgradeStarted alone. Every caller here
     * already holds databaseUpgradeReplayLock, as the Locked suffix signals.
     */
    private fun clearDatabaseUpgradeReplayStateLocked() {
        databaseUpgradeReplayWillStart = false
        databaseUpgradeReplayUpgrading = false
        databaseUpgradeReplayCompleted = null
    }

    /**
     * Result of engine.disconnect. For a logout it tells RTCAdapter and then sends a SIGNED_OUT
     * event straight to every connection status handler. For a plain disconnect it only tells
     * RTCAdapter and sends no status event from here.
     */
    private fun onDisconnectResult(
        logout: Boolean,
        e: RSIMError?,
    ) {
        if (logout) {
            RTCAdapter.onLogout()
            val event =
                ConnectionStatusChangedEvent(
                    status = ai.drasafen.chat.model.ConnectionStatus.SIGNED_OUT,
                )
            for (handler in connectionStatusHandlers.values) {
                handler.onConnectionStatusChanged(event)
            }
        } else {
            RTCAdapter.onDisconnect()
        }
    }

    /**
     * Turns one chatroom status into the matching open channel handler callback. A null status,
     * and any value not listed, falls into the empty else branch, so no handler is called.
     */
    private fun dispatchChatroomStatus(
        roomId: String?,
        error: RSIMError,
        status: ChatroomStatus?,
        joinedInfo: ChatroomJoinedInfo?,
    ) {
        // A null room id becomes an empty string, so every event built below carries a non-null
        // channelId.
        val channelId = roomId ?: ""
        when (status) {
            ChatroomStatus.Joining -> {
                val event = OpenChannelEnteringEvent(channelId = channelId)
                for (handler in openChannelHandlers.values) {
                    handler.onEntering(event)
                }
            }

            ChatroomStatus.Joined -> {
                // With no joinedInfo, the entered event is sent with a null response rather than
                // being skipped.
                val info = joinedInfo?.let { ChannelConverter.fromRSIMChatroomJoinedInfo(it) }
                val event = OpenChannelEnteredEvent(channelId = channelId, response = info)
                for (handler in openChannelHandlers.values) {
                    handler.onEntered(event)
                }
            }

            // Both failure statuses produce an OpenChannelEnterFailedEvent carrying the engine
            // error converted by ErrorConverter.
            ChatroomStatus.JoinFailed,
            ChatroomStatus.LeaveFailed,
            -> {
                val event =
                    OpenChannelEnterFailedEvent(
                        channelId = channelId,
                        error = ErrorConverter.from(error),
                    )
                for (handler in openChannelHandlers.values) {
                    handler.onEnterFailed(event)
                }
            }

            ChatroomStatus.Left -> {
                val event = OpenChannelExitedEvent(channelId = channelId)
                for (handler in openChannelHandlers.values) {
                    handler.onExited(event)
                }
            }

            ChatroomStatus.DestroyManually,
            ChatroomStatus.DestroyAuto,
            -> {
                // DestroyAuto maps to OpenChannelDestroyType.AUTO; DestroyManually, the only other
                // status reaching this branch, maps to MANUAL.
                val event =
                    OpenChannelDestroyedEvent(
                        channelId = channelId,
                        type = if (status == ChatroomStatus.DestroyAuto) OpenChannelDestroyType.AUTO else OpenChannelDestroyType.MANUAL,
                    )
                for (handler in openChannelHandlers.values) {
                    handler.onChannelDestroyed(event)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Success path of connect. Delivery of the connect result is deferred behind an app-settings
     * refresh by passing a callback built from the user id, token and handler.
     * refreshAppSettingsAsync runs that callback at once if a refresh is already in flight;
     * otherwise onAppSettingsResult runs it when the fetch returns.
     */
    private fun dispatchConnectSuccessAfterAppSettingsPrefetch(
        userId: String?,
        token: String,
        handler: ConnectHandler?,
    ) {
        refreshAppSettingsAsync(callback = ChannelConnectSupplier(userId, token, handler, 1))
    }

    /**
     * Finishes a successful connect. It tells RTCAdapter the user id (empty if null) and token,
     * then sends a RemoteChannelsSyncCompletedEvent with no error to every channel handler. Only
     * then does it report the user id to the connect handler, so channel handlers see the sync
     * event before the caller sees the connect result.
     */
    @JvmStatic
    fun onConnectedAfterPrefetch(userId: String?, token: String, handler: ConnectHandler?) {
        RTCAdapter.onConnected(userId ?: "", token)
        val remoteChannelsEvent = RemoteChannelsSyncCompletedEvent(error = null)
        for (channelHandler in channelHandlers.values) {
            channelHandler.onRemoteChannelsSyncCompleted(remoteChannelsEvent)
        }
        handler?.onResult(userId, null)
    }

    /**
     * A null or empty array, or one whose conversion yields nothing, produces no event. Otherwise
     * one MessagesUpdatedEvent holds all converted messages.
     */
    internal fun dispatchMessageModified(messages: Array<out MessageBox>?) {
        val updated = messages?.map { MessageConverter.fromRongMessage(it) }.orEmpty()
        if (updated.isNotEmpty()) {
            val event = MessagesUpdatedEvent(messages = updated)
            messageHandlers.values.forEach { it.onMessagesUpdated(event) }
        }
    }

    /**
     * Reads the pending handler and clears the field before calling it, so only the first open
     * status after a connect reaches it. The first argument passed is always false. The error is
     * null for OpenSuccess; for any other status it carries the status value as its code.
     */
    private fun dispatchPendingConnectDatabaseOpened(status: DatabaseStatus) {
        val connectHandler = pendingConnectDatabaseOpenedHandler ?: return
        pendingConnectDatabaseOpenedHandler = null
        connectHandler.onDatabaseOpened(
            false,
            if (status == DatabaseStatus.OpenSuccess) null else ErrorConverter.from(code = status.value, message = "Database open failed"),
        )
    }

    /**
     * Turns the asynchronous getAppSettings into a blocking call with a CountDownLatch, waiting at
     * most 5 seconds. A successful countDown happens-before the return of await, so the value
     * written to settings on the callback thread is visible here. It returns null on timeout,
     * interrupt, engine error, or a null result without an error.
     */
    private fun fetchAppSettingsBlocking(engine: RSIMEngine): AppSettings? {
        val latch = CountDownLatch(1)
        var settings: AppSettings? = null
        engine.getAppSettings { result, e ->
            if (e == null && result != null) {
                settings = result.toPublicAppSettings()
            } else if (e != null) {
                Log.e("ConnectionAdapter", "getAppSettings failed: ${e.message}")
            }
            latch.countDown()
        }
        var completed = false
        try {
            // await returns false when the 5 seconds pass. If the thread is interrupted, completed
            // stays false and the interrupt flag is set again so callers can still see it.
            completed = latch.await(5, TimeUnit.SECONDS)
        } catch (_: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        // Example: the engine answers after 6 seconds, await returns false and null is returned.
        // The late callback still writes the local variable, but nothing reads it.
        if (!completed) {
            Log.w("ConnectionAdapter", "getAppSettings timed out; falling back to cache")
            return null
        }
        return settings
    }

    /**
     * Lets public entry points such as disconnect, getAppSettings and getConnectionStatus run
     * safely before the engine is initialized, by returning null instead of touching
     * NCEngine.engine.
     */
    private fun getEngineOrNull(): RSIMEngine? {
        return if (NCEngine.isInitialized) NCEngine.engine else null
    }

    /**
     * Sorts database statuses by kind. Both open results go to the pending connect handler.
     * Upgrading and the upgrade outcomes go through the replay-aware upgrade dispatch.
     * UpgradeFailed and Error become a completed event whose error code is the status value. Every
     * other status is ignored.
     */
    fun handleDatabaseStatus(status: DatabaseStatus) {
        when (status) {
            DatabaseStatus.OpenSuccess -> {
                dispatchPendingConnectDatabaseOpened(status)
            }

            DatabaseStatus.OpenFailed -> {
                dispatchPendingConnectDatabaseOpened(status)
            }

            DatabaseStatus.Upgrading -> {
                handleDatabaseUpgrading()
            }

            DatabaseStatus.UpgradeSuccess -> {
                handleDatabaseUpgradeCompleted(DatabaseUpgradeCompletedEvent())
            }

            DatabaseStatus.UpgradeFailed, DatabaseStatus.Error -> {
                handleDatabaseUpgradeCompleted(
                    DatabaseUpgradeCompletedEvent(
                        error = ErrorConverter.from(code = status.value, message = "Database status: ${status.name}"),
                    ),
                )
            }

            else -> {
            }
        }
    }

    /**
     * Ends an upgrade run by clearing databaseUpgradeStarted, then always sends the event to the
     * handlers registered at that moment. When there are no handlers but replay state exists, the
     * event is stored so a handler added later gets the whole sequence. In every other case the
     * replay state is cleared. With no handlers and no replay state nothing is stored, so a later
     * handler hears nothing of this completion.
     */
    private fun handleDatabaseUpgradeCompleted(event: DatabaseUpgradeCompletedEvent) {
        val handlers: List<DatabaseStatusHandler>
        synchronized(databaseUpgradeReplayLock) {
            val hasReplayState = hasDatabaseUpgradeReplayStateLocked()
            val noHandlers = databaseStatusHandlers.isEmpty()
            databaseUpgradeStarted = false
            if (noHandlers && hasReplayState) {
                databaseUpgradeReplayCompleted = event
            } else if (!noHandlers && hasReplayState) {
                clearDatabaseUpgradeReplayStateLocked()
            } else if (!hasReplayState) {
                clearDatabaseUpgradeReplayStateLocked()
            }
            // The copy is taken inside the lock so the handler set matches the replay decision
            // just made. The callbacks then run outside the lock.
            handlers = databaseStatusHandlers.values.toList()
        }
        handlers.forEach { it.onUpgradeCompleted(event) }
    }

    /**
     * Handles an Upgrading status. onUpgradeWillStart goes out only for the first Upgrading of a
     * run; onUpgrading goes out every time, always with progress 0. Replay state is recorded when
     * no handler has ever been registered, or when replay state already exists. That keeps a run
     * that began before registration recorded until it ends.
     */
    private fun handleDatabaseUpgrading() {
        val shouldEmitWillStart: Boolean
        val handlers: List<DatabaseStatusHandler>
        synchronized(databaseUpgradeReplayLock) {
            val hasUpgradeState = hasDatabaseUpgradeReplayStateLocked()
            val alreadyStarted = databaseUpgradeStarted
            shouldEmitWillStart = !alreadyStarted
            databaseUpgradeStarted = true
            // Once a handler has been added, removing it again does not make this true. An
            // Upgrading status seen with zero handlers after that point is recorded only if replay
            // state already exists.
            val receivedBeforeHandlerRegistration = !databaseStatusHandlerEverRegistered && databaseStatusHandlers.isEmpty()
            if (receivedBeforeHandlerRegistration || hasUpgradeState) {
                if (shouldEmitWillStart) {
                    databaseUpgradeReplayWillStart = true
                }
                databaseUpgradeReplayUpgrading = true
                // Starting or continuing a run drops any completion stored from an earlier run, so
                // replay never shows a stale result after a new Upgrading status.
                databaseUpgradeReplayCompleted = null
            }
            handlers = databaseStatusHandlers.values.toList()
        }
        if (shouldEmitWillStart) {
            handlers.forEach {
                it.onUpgradeWillStart(DatabaseUpgradeWillStartEvent())
            }
        }
        handlers.forEach {
            it.onUpgrading(DatabaseUpgradingEvent(0))
        }
    }

    /**
     * True if any of the three replay fields holds something. Callers hold
     * databaseUpgradeReplayLock while calling it.
     */
    private fun hasDatabaseUpgradeReplayStateLocked(): Boolean {
        return databaseUpgradeReplayWillStart ||
            databaseUpgradeReplayUpgrading ||
            databaseUpgradeReplayCompleted != null
    }

    /**
     * Compares the current thread's Looper with the main Looper. If getMainLooper returns null,
     * the thread is treated as not being the main thread.
     */
    internal fun isAndroidMainThread(): Boolean {
        val mainLooper = Looper.getMainLooper() ?: return false
        return Looper.myLooper() == mainLooper
    }

    /**
     * Maps engine statuses onto the smaller public set. Example: Idle and Disconnecting both
     * become SUSPENDED, Unknown becomes NETWORK_UNAVAILABLE, TokenExpired shares TOKEN_INCORRECT,
     * and most other disconnect reasons become UNCONNECTED. The when has no else branch, so a new
     * engine status must be added here for this to compile.
     */
    private fun ConnectionStatus.toPublicConnectionStatus(): ai.drasafen.chat.model.ConnectionStatus {
        return when (this) {
            ConnectionStatus.Unknown -> ai.drasafen.chat.model.ConnectionStatus.NETWORK_UNAVAILABLE
            ConnectionStatus.Idle -> ai.drasafen.chat.model.ConnectionStatus.SUSPENDED
            ConnectionStatus.Connecting -> ai.drasafen.chat.model.ConnectionStatus.CONNECTING
            ConnectionStatus.Connected -> ai.drasafen.chat.model.ConnectionStatus.CONNECTED
            ConnectionStatus.Disconnecting -> ai.drasafen.chat.model.ConnectionStatus.SUSPENDED
            ConnectionStatus.DisconnectNetworkUnavailable -> ai.drasafen.chat.model.ConnectionStatus.NETWORK_UNAVAILABLE
            ConnectionStatus.DisconnectUserLogout -> ai.drasafen.chat.model.ConnectionStatus.SIGNED_OUT
            ConnectionStatus.DisconnectLicenseExpired -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectLicenseMismatch -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectIllegalProtocolVersion -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectIdReject -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectPlatformUnavailable -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectTokenIncorrect -> ai.drasafen.chat.model.ConnectionStatus.TOKEN_INCORRECT
            ConnectionStatus.DisconnectNotAuthorized -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectPackageNameInvalid -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectAppBlockOrDelete -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectUserBlocked -> ai.drasafen.chat.model.ConnectionStatus.CONN_USER_BLOCKED
            ConnectionStatus.DisconnectUserKicked,
            ConnectionStatus.DisconnectOtherDeviceLogin,
            -> ai.drasafen.chat.model.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
            ConnectionStatus.DisconnectTokenExpired -> ai.drasafen.chat.model.ConnectionStatus.TOKEN_INCORRECT
            ConnectionStatus.DisconnectDeviceError -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectHostnameError -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectConcurrentLimitError -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectClusterError -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectAppAuthFailed -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectOneTimePasswordUsed -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectPlatformError -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectUserDeleteAccount -> ai.drasafen.chat.model.ConnectionStatus.USER_ABANDON
            ConnectionStatus.DisconnectConnectionTimeout -> ai.drasafen.chat.model.ConnectionStatus.TIMEOUT
            ConnectionStatus.DisconnectDatabaseOpenFailed -> ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
        }
    }

    /**
     * Starts at most one fetch at a time. If a fetch is already running, the callback runs at once
     * on the calling thread and sees whatever the cache holds. Otherwise the flag is set and the
     * request goes to the engine. The default engine argument reads the unchecked engine property.
     */
    private fun refreshAppSettingsAsync(
        engine: RSIMEngine = this.engine,
        callback: (() -> Any?)? = null,
    ) {
        if (appSettingsRefreshInFlight) {
            callback?.invoke()
            return
        }
        appSettingsRefreshInFlight = true
        engine.getAppSettings(ConnectionCallbackAdapter(4, callback))
    }

    /**
     * Completes an asynchronous fetch. A successful result replaces the cache and marks it loaded.
     * An error is logged and the old cache is kept, and a null result with no error changes
     * nothing. The finally block clears the in-flight flag and runs the callback even if
     * converting the settings throws; the callback's return value is ignored.
     */
    @JvmStatic
    fun onAppSettingsResult(
        callback: (() -> Any?)?,
        result: ai.drasafen.imlib.model.connection.AppSettings?,
        e: RSIMError?,
    ) {
        try {
            if (e == null && result != null) {
                appSettingsCache = result.toPublicAppSettings()
                appSettingsLoaded = true
            } else if (e != null) {
                Log.e("ConnectionAdapter", "getAppSettings failed: ${e.message}")
            }
        } finally {
            appSettingsRefreshInFlight = false
            callback?.invoke()
        }
    }

    /**
     * Called from init and uses the unchecked engine property, so NCEngine must already be
     * initialized. Some engine listeners point straight at this object's private dispatchers.
     * Others are bridge or callback adapter objects, which can reach the public JvmStatic
     * dispatchers below.
     */
    private fun registerListeners() {
        engine.setConnectionStatusListener { status ->
            dispatchConnectionStatus(status)
        }
        engine.setDatabaseStatusListener(ConnectionCallbackAdapter<Any>(0, this))
        engine.setMessageReceivedListener { message, info ->
            dispatchMessageReceived(message, info)
        }
        engine.setOfflineMessageSyncCompletedListener(ConnectionListenerBridge(0))
        engine.setMessageBlockedListener(ConnectionListenerBridge(0))
        engine.setMessageRecalledListener(ConnectionListenerBridge(0))
        engine.setMessageModifiedListener(ConnectionAdapterMessageModifiedListener())
        engine.setExpireMessageDeletedListener(ConnectionListenerBridge(0))
        engine.setMessageExpansionUpdateListener(ConnectionListenerBridge(0))
        engine.setMessageExpansionRemoveListener(ConnectionListenerBridge(0))
        engine.setReadReceiptV5Listener(ConnectionListenerBridge(0))
        engine.setUltraGroupMessageRecalledListener { messages ->
            dispatchMessagesDeleted(messages)
        }
        engine.setUltraGroupMessageExpansionUpdatedListener(ConnectionListenerBridge(6))
        engine.setUltraGroupMessageModifiedListener(ConnectionListenerBridge(15))
        engine.setSpeechToTextListener(ConnectionListenerBridge(0))
        engine.setStreamMessageRequestEventListener(ConnectionListenerBridge(0))
        engine.setConversationStatusListener(ConnectionListenerBridge(0))
        engine.setConversationStatusSyncListener(ConnectionListenerBridge(0))
        engine.setConversationSyncListener(ConnectionListenerBridge(23))
        engine.setSyncConversationReadStatusListener(::dispatchChannelUnreadStatus)
        engine.setTypingStatusListener(::dispatchTypingStatus)
        engine.setUltraGroupChannelTypeDidChangedListener(::dispatchCommunitySubChannelTypeChanged)
        engine.setUltraGroupChannelDidDisbandedListener(::dispatchCommunitySubChannelDeleted)
        engine.setUltraGroupChannelUserDidKickedListener(::dispatchCommunitySubChannelUserKicked)
        engine.setUltraGroupConversationListener(::dispatchCommunityChannelsSyncCompleted)
        engine.setTranslateResultListener(::dispatchTranslationCompleted)
        engine.setTranslateLanguageChangedListener(::dispatchTranslationLanguageChanged)
        engine.setTranslateAutomaticEnableChangedListener(::dispatchAutoTranslateStateChanged)
        engine.setTagListener(::dispatchTagChanged)
        engine.setConversationTagListener(::dispatchChannelTagChanged)
        engine.setUserSettingSyncListener(::dispatchUserSettingsSyncCompleted)
        engine.setSubscribeChangedOnOtherDevicesListener(::dispatchOtherDeviceSubscriptionChanged)
        engine.setSubscribeEventChangeListener(::dispatchSubscriptionChanged)
        engine.setSubscribeSyncCompletedListener(::dispatchSubscriptionSyncCompleted)
        engine.setFriendAddListener(::dispatchFriendAdd)
        engine.setFriendDeleteListener(::dispatchFriendRemove)
        engine.setFriendRequestStatusChangedListener(::dispatchFriendApplicationStatus)
        engine.setFriendClearListener(::dispatchFriendCleared)
        engine.setFriendInfoChangedListener(::dispatchFriendInfoChanged)
        engine.setOnGroupOperationChangedListener(::dispatchGroupOperation)
        engine.setOnGroupInfoChangedListener(::dispatchGroupInfoChanged)
        engine.setOnGroupRequestChangedListener(ConnectionListenerBridge(0))
        engine.setOnGroupMemberInfoChangedListener(ConnectionListenerBridge(0))
        engine.setOnGroupFavoriteMemberChangedListener(ConnectionListenerBridge(0))
        engine.setChatroomStatusListener(ConnectionListenerBridge(0))
        engine.setChatroomKvChangedListener(ConnectionListenerBridge(5))
        engine.setChatroomKvDeleteListener(ConnectionListenerBridge(0))
        engine.setChatroomKvSyncListener(ConnectionListenerBridge(0))
        engine.setChatroomMemberBannedListener(ConnectionListenerBridge(0))
        engine.setChatroomMemberBlockedListener(ConnectionListenerBridge(0))
        engine.setChatroomMemberChangedListener(ConnectionListenerBridge(0))
        engine.setChatroomMultiClientSyncListener(ConnectionListenerBridge(0))
    }

    /**
     * RTCAdapter receives the raw engine status before the connection status handlers receive the
     * mapped public status.
     */
    private fun dispatchConnectionStatus(status: ConnectionStatus) {
        RTCAdapter.onConnectionStatusChanged(status)
        val mappedStatus = status.toPublicConnectionStatus()
        val event = ConnectionStatusChangedEvent(status = mappedStatus)
        connectionStatusHandlers.values.forEach {
            it.onConnectionStatusChanged(event)
        }
    }

    /**
     * Filters an incoming message in a fixed order. Read-status sync messages are dropped before
     * any conversion. Recall notifications become deletions. RTCAdapter may then consume extension
     * messages. Only what remains is recorded with ChannelAdapter and sent as a received event.
     */
    private fun dispatchMessageReceived(
        message: MessageBox,
        info: ReceivedInfo?,
    ) {
        if (MessageConverter.isSyncReadStatusMessage(message)) return
        val convertedMessage = MessageConverter.fromRongMessage(message)
        // Recall notifications are reported as deletions of the recalled message.
        if (message.content is RecallNotificationMessage || message.objectName == "RC:RcNtf") {
            // ChannelAdapter is told before the handlers, so its state already reflects the recall
            // when a handler reacts to the deletion.
            ChannelAdapter.rememberUnreadMentionMessageRecalled(convertedMessage)
            val deletedEvent = MessageDeletedEvent(messages = listOf(convertedMessage))
            messageHandlers.values.forEach {
                it.onMessageDeleted(deletedEvent)
            }
            return
        }
        // When RTCAdapter reports that it handled the message, the method returns before any
        // bookkeeping, so that message reaches no message handler.
        if (RTCAdapter.dispatchIncomingExtensionMessage(message, info)) return
        ChannelAdapter.rememberCommunityFirstUnreadMessage(convertedMessage)
        // With a null ReceivedInfo, left, hasPackage and offline are all passed as null rather
        // than defaulted.
        val event =
            MessageReceivedEvent(
                message = convertedMessage,
                left = info?.left,
                hasPackage = info?.hasPackage,
                offline = info?.isOffline,
            )
        messageHandlers.values.forEach {
            it.onMessageReceived(event)
        }
    }

    @JvmStatic
    fun dispatchOfflineMessageSyncCompleted() {
        val event = OfflineMessageSyncCompletedEvent()
        messageHandlers.values.forEach { it.onOfflineMessageSyncCompleted(event) }
    }

    @JvmStatic
    fun dispatchMessageRecalled(message: MessageBox?) {
        if (message != null) {
            val convertedMessage = MessageConverter.fromRongMessage(message)
            ChannelAdapter.rememberUnreadMentionMessageRecalled(convertedMessage)
            val event = MessageDeletedEvent(messages = listOf(convertedMessage))
            messageHandlers.values.forEach { it.onMessageDeleted(event) }
        }
    }

    @JvmStatic
    fun dispatchCommunityMessageMetadataChanged(messages: Array<MessageBox>?) {
        val event = CommunityChannelMessageMetadataChangedEvent(
            messages?.mapNotNull { MessageConverter.fromRongMessage(it) }.orEmpty(),
        )
        messageHandlers.values.forEach { it.onCommunityChannelMessageMetadataChanged(event) }
    }

    @JvmStatic
    fun dispatchMessagesUpdatedBatch(messages: Array<MessageBox>?) {
        val event = MessagesUpdatedEvent(
            messages = messages?.mapNotNull { MessageConverter.fromRongMessage(it) }.orEmpty(),
        )
        messageHandlers.values.forEach { it.onMessagesUpdated(event) }
    }

    @JvmStatic
    fun dispatchSpeechToTextCompleted(
        messageUid: String?,
        info: SpeechToTextInfo?,
        error: RSIMError,
    ) {
        val event = SpeechToTextCompletedEvent(
            messageId = messageUid ?: "",
            info = info?.let { MessageConverter.fromRSIMSpeechToTextInfo(it) },
            error = if (error.isSuccess) null else ErrorConverter.from(error),
            code = error.code,
        )
        messageHandlers.values.forEach { it.onSpeechToTextCompleted(event) }
    }

    @JvmStatic
    fun dispatchStreamMessageRequest(
        event: StreamMessageRequestEvent,
        message: MessageBox?,
        info: StreamMessageChunkInfo?,
        error: RSIMError,
    ) {
        when (event) {
            StreamMessageRequestEvent.Init -> {
                val messageUid = message?.uid ?: ""
                messageHandlers.values.forEach { it.onStreamMessageRequestInit(StreamMessageRequestInitEvent(messageId = messageUid)) }
            }

            StreamMessageRequestEvent.Chunk -> {
                info?.let {
                    val publicEvent = StreamMessageDeltaEvent(
                        chunkInfo = MessageConverter.fromRSIMStreamMessageChunkInfo(it),
                        message = message?.let(MessageConverter::fromRongMessage),
                    )
                    messageHandlers.values.forEach { handler -> handler.onStreamMessageRequestDelta(publicEvent) }
                }
            }

            StreamMessageRequestEvent.Complete -> {
                val publicEvent = StreamMessageRequestCompleteEvent(
                    messageId = message?.uid ?: "",
                    error = if (error.isSuccess) null else ErrorConverter.from(error),
                )
                messageHandlers.values.forEach { handler -> handler.onStreamMessageRequestComplete(publicEvent) }
            }

            StreamMessageRequestEvent.Reset -> Unit
        }
    }

    @JvmStatic
    fun dispatchConversationStatusChanged(items: Array<ConversationStatusChangeItem>?) {
        items?.forEach { item ->
            val channelIdentifier = ChannelConverter.fromConversationIdentifier(
                conversationType = item.convType,
                targetId = item.targetId,
                channelId = item.channelId,
            ) ?: return@forEach
            if (item.hasIsPinned) {
                // ChannelAdapter records the pin state before the channel handlers are called.
                ChannelAdapter.rememberConversationPinned(channelIdentifier, item.isPinned)
                val event = ChannelPinnedSyncEvent(channelIdentifier = channelIdentifier, isPinned = item.isPinned)
                channelHandlers.values.forEach { handler -> handler.onChannelPinnedSync(event) }
            }
            if (item.hasMuteLevel) {
                val event = ChannelNoDisturbLevelSyncEvent(
                    channelIdentifier = channelIdentifier,
                    level = ChannelConverter.fromPushNotificationMuteLevel(item.muteLevel),
                )
                channelHandlers.values.forEach { handler -> handler.onChannelNoDisturbLevelSync(event) }
            }
            if (item.hasTranslateStrategy) {
                val event = ChannelTranslateStrategySyncEvent(
                    channelIdentifier = channelIdentifier,
                    strategy = ai.drasafen.chat.channel.model.TranslateStrategy.fromValue(
                        item.translateStrategy?.value ?: ai.drasafen.chat.channel.model.TranslateStrategy.DEFAULT.value,
                    ),
                )
                channelHandlers.values.forEach { handler -> handler.onChannelTranslateStrategySync(event) }
            }
        }
    }

    @JvmStatic
    fun dispatchChannelStatusSyncCompleted(error: RSIMError) {
        val event = ChannelStatusSyncCompletedEvent(
            error = if (error.isSuccess) null else ErrorConverter.from(error),
        )
        channelHandlers.values.forEach { it.onChannelStatusSyncCompleted(event) }
    }

    @JvmStatic
    fun dispatchRemoteChannelsSyncCompleted(error: RSIMError) {
        val event = RemoteChannelsSyncCompletedEvent(
            error = if (error.isSuccess) null else ErrorConverter.fromConversationSyncError(error),
        )
        channelHandlers.values.forEach { it.onRemoteChannelsSyncCompleted(event) }
    }

    /**
     * Conversation types that toChannelType cannot map are dropped. Example: when the type
     * converts to COMMUNITY with targetId g1 and channelId c2, the identifier is
     * CommunitySubChannelIdentifier(g1, c2). With an empty or null channelId it is
     * ChannelIdentifier(COMMUNITY, g1).
     */
    private fun dispatchChannelUnreadStatus(
        conversationType: ConversationType,
        targetId: String?,
        channelId: String?,
        timestamp: Long,
    ) {
        val channelType = ChannelConverter.toChannelType(conversationType) ?: return
        val channelIdentifier = if (channelType == ChannelType.COMMUNITY && !channelId.isNullOrEmpty()) {
            CommunitySubChannelIdentifier(targetId = targetId ?: "", subChannelId = channelId)
        } else {
            ChannelIdentifier(channelType, targetId ?: "")
        }
        val event = ChannelUnreadStatusSyncEvent(channelIdentifier = channelIdentifier)
        channelHandlers.values.forEach { it.onChannelUnreadStatusSync(event) }
    }

    /**
     * Builds the identifier from the converted type and targetId alone; unmappable types are
     * dropped. A null statuses array still sends an event, with an empty list. Null user ids and
     * object names become empty strings. A new event object is built for each handler.
     */
    private fun dispatchTypingStatus(
        conversationType: ConversationType,
        targetId: String?,
        channelId: String?,
        statuses: Array<TypingStatus>?,
    ) {
        val channelType = ChannelConverter.toChannelType(conversationType) ?: return
        val channelIdentifier = ChannelIdentifier(channelType, targetId ?: "")
        val statusInfos = statuses?.map {
            ChannelUserTypingStatusInfo(
                userId = it.userId ?: "",
                typingMessageType = it.objectName ?: "",
                sentTime = it.sentTime,
            )
        }.orEmpty()
        channelHandlers.values.forEach {
            it.onTypingStatusChanged(TypingStatusChangedEvent(channelIdentifier = channelIdentifier, userTypingStatus = statusInfos))
        }
    }

    private fun dispatchCommunitySubChannelTypeChanged(items: Array<UltraGroupChannelChangeTypeInfo>?) {
        // The nullable engine array is passed to the converter unchanged, and the event is sent
        // even if it converts to nothing.
        val event = CommunitySubChannelTypeChangedEvent(
            items = ChannelConverter.fromRSIMUltraGroupChannelChangeTypeInfoList(items),
        )
        channelHandlers.values.forEach { it.onCommunitySubChannelTypeChanged(event) }
    }

    private fun dispatchCommunitySubChannelDeleted(items: Array<UltraGroupChannelDisbandedInfo>?) {
        val event = CommunitySubChannelDeletedEvent(
            info = ChannelConverter.fromRSIMUltraGroupChannelDisbandedInfoList(items),
        )
        channelHandlers.values.forEach { it.onCommunitySubChannelDeleted(event) }
    }

    private fun dispatchCommunitySubChannelUserKicked(items: Array<UltraGroupChannelUserKickedInfo>?) {
        val event = CommunitySubChannelUserKickedEvent(
            items = ChannelConverter.fromRSIMUltraGroupChannelUserKickedInfoList(items),
        )
        channelHandlers.values.forEach { it.onCommunitySubChannelUserKicked(event) }
    }

    /**
     * Sends a new, field-less completion event to every channel handler.
     */
    private fun dispatchCommunityChannelsSyncCompleted() {
        val event = CommunityChannelsSyncCompletedEvent()
        channelHandlers.values.forEach { it.onCommunityChannelsSyncCompleted(event) }
    }

    /**
     * Nothing is sent when the converted translation list is empty, which includes a null input
     * that the converter maps to an empty list.
     */
    private fun dispatchTranslationCompleted(results: List<TranslateItem>?) {
        val translations = TranslateConverter.fromRSIMTranslateItemList(results)
        if (translations.isEmpty()) return
        val event = TranslationCompletedEvent(results = translations)
        translateHandlers.values.forEach { it.onTranslationCompleted(event) }
    }

    private fun dispatchTranslationLanguageChanged(language: String?) {
        // A null language is reported as an empty string.
        val event = TranslationLanguageChangedEvent(language = language ?: "")
        translateHandlers.values.forEach { it.onTranslationLanguageChanged(event) }
    }

    private fun dispatchAutoTranslateStateChanged(enabled: Boolean) {
        val event = AutoTranslateStateChangedEvent(enabled)
        translateHandlers.values.forEach { it.onAutoTranslateStateChanged(event) }
    }

    private fun dispatchTagChanged() {
        val event = TagChangedEvent()
        tagHandlers.values.forEach { it.onTagChanged(event) }
    }

    /**
     * Sends a fresh, field-less ChannelTagChangedEvent; the change items are not copied into it.
     */
    private fun dispatchChannelTagChanged(changes: Array<out ConversationTagChangeItem>?) {
        val event = ChannelTagChangedEvent()
        tagHandlers.values.forEach { it.onChannelTagChanged(event) }
    }

    private fun dispatchUserSettingsSyncCompleted(error: RSIMError) {
        // The error is null when the engine reports success and converted otherwise; the event is
        // sent in both cases.
        val event = UserSettingsSyncCompletedEvent(
            error = if (error.isSuccess) null else ErrorConverter.from(error),
        )
        userSettingsHandlers.values.forEach { it.onUserSettingsSyncCompleted(event) }
    }

    private fun dispatchOtherDeviceSubscriptionChanged(infoList: List<SubscribeInfoEvent>?) {
        val event = SubscriptionChangedOnOtherDevicesEvent(
            events = UserConverter.fromRSIMSubscribeChangeList(infoList),
        )
        userHandlers.values.forEach { it.onSubscriptionChangedOnOtherDevices(event) }
    }

    private fun dispatchGroupOperation(
        groupMember: GroupMemberInfo?,
        operationType: GroupOperationType?,
        timestamp: Long,
        group: GroupInfo?,
        targetMembers: List<GroupMemberInfo>?,
    ) {
        val groupId = group?.groupId ?: return
        val event = GroupConverter.toGroupOperationEventInfo(
            groupId = groupId,
            memberInfo = groupMember,
            groupInfo = group,
            operationType = operationType,
            memberInfos = targetMembers,
            time = timestamp,
        )
        groupChannelHandlers.values.forEach { it.onGroupOperation(event) }
    }

    private fun dispatchGroupInfoChanged(
        groupMember: GroupMemberInfo?,
        timestamp: Long,
        group: GroupInfo?,
        ext: GroupOperationInfo?,
    ) {
        // The converter may return null, and in that case no handler is called.
        val event = GroupConverter.toGroupInfoChangedEventInfo(
            memberInfo = groupMember,
            groupInfo = group,
            operationInfo = ext,
            time = timestamp,
        ) ?: return
        groupChannelHandlers.values.forEach { it.onGroupInfoChanged(event) }
    }

    @JvmStatic
    fun dispatchGroupApplication(request: GroupRequestInfo?) {
        val info = GroupConverter.fromRSIMGroupRequestInfo(request) ?: return
        groupChannelHandlers.values.forEach { it.onGroupApplicationEvent(GroupApplicationEvent(info = info)) }
    }

    /**
     * Handles recalled messages from the ultra group listener. Each converted message is reported
     * to ChannelAdapter first. Unlike dispatchExpireMessageDeleted, an empty result still sends an
     * event, with an empty list.
     */
    private fun dispatchMessagesDeleted(messages: Array<MessageBox>?) {
        val deletedMessages = messages?.mapNotNull { MessageConverter.fromRongMessage(it) }.orEmpty()
        deletedMessages.forEach(ChannelAdapter::rememberUnreadMentionMessageRecalled)
        val event = MessageDeletedEvent(messages = deletedMessages)
        messageHandlers.values.forEach { it.onMessageDeleted(event) }
    }

    @JvmStatic
    fun dispatchMessageBlocked(info: MessageBlockInfo?) {
        if (info != null) {
            val event = MessageBlockedEvent(info = MessageConverter.fromRSIMMessageBlockInfo(info))
            messageHandlers.values.forEach { it.onMessageBlocked(event) }
        }
    }

    private fun dispatchSubscriptionChanged(infoList: List<SubscribeInfoEvent>?) {
        val event = SubscriptionChangedEvent(events = UserConverter.fromRSIMSubscribeInfoList(infoList))
        userHandlers.values.forEach { it.onSubscriptionChanged(event) }
    }

    private fun dispatchSubscriptionSyncCompleted(subscribeType: SubscribeType?) {
        val event = SubscriptionSyncCompletedEvent(type = UserConverter.fromRSIMSubscribeType(subscribeType))
        userHandlers.values.forEach { it.onSubscriptionSyncCompleted(event) }
    }

    private fun dispatchFriendAdd(
        userId: String?,
        name: String?,
        extra: String?,
        directionType: DirectionType?,
        timestamp: Long,
    ) {
        val event = FriendAddEvent(
            userId = userId ?: "",
            name = name ?: "",
            avatarUrl = extra ?: "",
            operationTime = timestamp,
        )
        userHandlers.values.forEach { it.onFriendAdd(event) }
    }

    private fun dispatchFriendRemove(
        userIds: Array<String>?,
        directionType: DirectionType?,
        timestamp: Long,
    ) {
        // A null id array is sent as an empty list, so the event always goes out.
        val event = FriendRemoveEvent(
            userIds = userIds?.toList().orEmpty(),
            operationTime = timestamp,
        )
        userHandlers.values.forEach { it.onFriendRemove(event) }
    }

    private fun dispatchFriendApplicationStatus(
        userId: String?,
        applicationType: FriendApplicationType?,
        status: FriendApplicationStatus?,
        directionType: DirectionType?,
        timestamp: Long,
        extra: String?,
    ) {
        // A null application type or status falls back to the raw value 0 before fromValue
        // converts it.
        val event = FriendApplicationStatusChangedEvent(
            userId = userId ?: "",
            applicationType = ai.drasafen.chat.user.model.FriendApplicationType.fromValue(applicationType?.value ?: 0),
            applicationStatus = ai.drasafen.chat.user.model.FriendApplicationStatus.fromValue(status?.value ?: 0),
            operationTime = timestamp,
            extra = extra,
        )
        userHandlers.values.forEach { it.onFriendApplicationStatusChanged(event) }
    }

    private fun dispatchFriendCleared(timestamp: Long) {
        val event = FriendClearedEvent(timestamp)
        userHandlers.values.forEach { it.onFriendCleared(event) }
    }

    private fun dispatchFriendInfoChanged(
        userId: String?,
        name: String?,
        extra: Map<String, String>?,
        timestamp: Long,
    ) {
        // The name parameter becomes remark, and a null extra map becomes an empty map.
        val event = FriendInfoChangedSyncEvent(
            userId = userId ?: "",
            remark = name ?: "",
            extProfile = extra ?: emptyMap(),
            operationTime = timestamp,
        )
        userHandlers.values.forEach { it.onFriendInfoChangedSync(event) }
    }

    @JvmStatic
    fun dispatchGroupMemberInfoChanged(
        groupId: String,
        operator: GroupMemberInfo?,
        timestamp: Long,
        targetMember: GroupMemberInfo?,
    ) {
        val event = GroupConverter.toGroupMemberInfoChangedEventInfo(
            groupId = groupId,
            operator = operator,
            targetMember = targetMember,
            timestamp = timestamp,
        )
        groupChannelHandlers.values.forEach { it.onGroupMemberInfoChanged(event) }
    }

    @JvmStatic
    fun dispatchGroupFavoritesChanged(
        operatorId: String,
        timestamp: Long,
        operationType: UserOperationType?,
        groupIds: Array<String>?,
    ) {
        val event = GroupConverter.toGroupFavoritesChangedSyncEventInfo(
            groupId = operatorId,
            type = operationType,
            userIds = groupIds,
            time = timestamp,
        )
        groupChannelHandlers.values.forEach { it.onGroupFavoritesChangedSync(event) }
    }

    @JvmStatic
    fun dispatchOpenChannelStatus(
        channelId: String?,
        error: RSIMError,
        status: ChatroomStatus?,
        info: ChatroomJoinedInfo?,
    ) {
        dispatchChatroomStatus(
            roomId = channelId,
            error = error,
            status = status,
            joinedInfo = info,
        )
    }

    @JvmStatic
    fun dispatchOpenChannelMetadataChanged(
        channelId: String,
        kvItems: List<ChatroomKvInfo>?,
    ) {
        val added = ChannelConverter.fromRSIMChatroomKvInfoList(
            roomId = channelId,
            rsimChatroomKvInfoList = kvItems,
            operationType = OpenChannelMetadataOperationType.UPDATE,
        )
        if (added.isEmpty()) return
        val event = OpenChannelMetadataChangedEvent(changeInfo = added)
        openChannelHandlers.values.forEach { it.onMetadataChanged(event) }
    }

    @JvmStatic
    fun dispatchChatroomMetadataRemoved(
        channelId: String,
        kvItems: List<ChatroomKvInfo>?,
    ) {
        val removed = ChannelConverter.fromRSIMChatroomKvInfoList(
            roomId = channelId,
            rsimChatroomKvInfoList = kvItems,
            operationType = OpenChannelMetadataOperationType.REMOVE,
        )
        if (removed.isEmpty()) return
        val event = OpenChannelMetadataChangedEvent(changeInfo = removed)
        openChannelHandlers.values.forEach { it.onMetadataChanged(event) }
    }

    @JvmStatic
    fun dispatchOpenChannelMetadataSynced(channelId: String?) {
        val event = OpenChannelMetadataSyncedEvent(channelId = channelId ?: "")
        openChannelHandlers.values.forEach { it.onMetadataSynced(event) }
    }

    @JvmStatic
    fun dispatchParticipantMuted(info: ChatroomMemberBannedInfo?) {
        if (info != null) {
            val event = OpenChannelParticipantMutedEvent(info = ChannelConverter.fromRSIMChatroomMemberBannedInfo(info))
            openChannelHandlers.values.forEach { it.onParticipantMuted(event) }
        }
    }

    @JvmStatic
    fun dispatchParticipantBanned(info: ChatroomMemberBlockedInfo?) {
        if (info != null) {
            val event = OpenChannelParticipantBannedEvent(info = ChannelConverter.fromRSIMChatroomMemberBlockedInfo(info))
            openChannelHandlers.values.forEach { it.onParticipantBanned(event) }
        }
    }

    @JvmStatic
    fun dispatchParticipantChanged(info: ChatroomMemberChangeInfo?) {
        if (info != null) {
            val event = ChannelConverter.fromRSIMChatroomMemberChangeInfo(info)
            openChannelHandlers.values.forEach { it.onParticipantChanged(event) }
        }
    }

    @JvmStatic
    fun dispatchMultiClientSync(info: ChatroomMultiClientSyncInfo?) {
        if (info != null) {
            val event = ChannelConverter.fromRSIMChatroomMultiClientSyncInfo(info)
            openChannelHandlers.values.forEach { it.onNotifyMultiLoginSync(event) }
        }
    }

    @JvmStatic
    fun dispatchExpireMessageDeleted(messages: Array<MessageBox>?) {
        val expired = messages?.mapNotNull { MessageConverter.fromRongMessage(it) }.orEmpty()
        if (expired.isEmpty()) return
        val event = ExpireMessageDeletedEvent(messages = expired)
        messageHandlers.values.forEach { it.onExpireMessageDeleted(event) }
    }

    @JvmStatic
    fun dispatchMessageMetadataUpdated(
        metadata: Array<MessageExpansionKvInfo>?,
        messageBox: MessageBox?,
    ) {
        val event = MessageMetadataUpdatedEvent(
            metadata = MessageConverter.fromRSIMMessageExpansionKvInfoArray(metadata),
            message = messageBox?.let(MessageConverter::fromRongMessage),
        )
        messageHandlers.values.forEach { it.onMessageMetadataUpdated(event) }
    }

    @JvmStatic
    fun dispatchMessageMetadataDeleted(
        keys: Array<String>?,
        messageBox: MessageBox?,
    ) {
        val event = MessageMetadataDeletedEvent(
            keys = keys?.toList().orEmpty(),
            message = messageBox?.let(MessageConverter::fromRongMessage),
        )
        messageHandlers.values.forEach { it.onMessageMetadataDeleted(event) }
    }

    @JvmStatic
    fun dispatchReadReceiptResponse(items: Array<ReadReceiptNotifyV5>?) {
        val responses = ReadReceiptConverter.fromRSIMReadReceiptNotifyV5List(items)
        if (responses.isEmpty()) return
        val event = MessageReceiptResponseEvent(responses = responses)
        messageHandlers.values.forEach { it.onMessageReceiptResponse(event) }
    }

    /**
     * Brings one newly added handler up to date. The three fields are read inside the lock and the
     * callbacks run outside it, in the order WillStart, Upgrading, Completed. Stored state is
     * cleared only when the run has ended and a completion is stored. Example: Upgrading then
     * UpgradeSuccess with no handler leaves all three set; the first handler receives all three
     * and a second handler receives nothing. During a running upgrade every new handler receives
     * WillStart and Upgrading.
     */
    private fun replayDatabaseUpgradeState(handler: DatabaseStatusHandler) {
        val willStart: Boolean
        val upgrading: Boolean
        val completed: DatabaseUpgradeCompletedEvent?
        synchronized(databaseUpgradeReplayLock) {
            willStart = databaseUpgradeReplayWillStart
            upgrading = databaseUpgradeReplayUpgrading
            completed = databaseUpgradeReplayCompleted
            if (!databaseUpgradeStarted && completed != null) {
                clearDatabaseUpgradeReplayStateLocked()
            }
        }
        if (willStart) {
            handler.onUpgradeWillStart(DatabaseUpgradeWillStartEvent())
        }
        if (upgrading) {
            handler.onUpgrading(DatabaseUpgradingEvent(0))
        }
        completed?.let(handler::onUpgradeCompleted)
    }

    /**
     * Copies the engine settings into the public model field by field; the engine's Enable names
     * become Enabled.
     */
    private fun ai.drasafen.imlib.model.connection.AppSettings.toPublicAppSettings(): AppSettings {
        return AppSettings(
            isSpeechToTextEnabled = this.isSpeechToTextEnable,
            messageModifiableMinutes = this.messageModifiableMinutes,
            isFriendOnlineStatusSubscribeEnabled = this.isFriendOnlineStatusSubscribeEnable,
            isOnlineStatusSubscribeEnabled = this.isOnlineStatusSubscribeEnable,
            maxVideoDurationSeconds = this.maxVideoDurationSeconds,
            gifLimitSize = this.gifLimitSize,
        )
    }

    /**
     * Registering under an identifier already in use replaces the earlier handler; no event is
     * replayed to channel handlers.
     */
    fun addChannelHandler(identifier: String, handler: ChannelHandler) {
        channelHandlers[identifier] = handler
    }

    fun addConnectionStatusHandler(key: String, handler: ConnectionStatusHandler) {
        connectionStatusHandlers[key] = handler
    }

    /**
     * Adds the handler to the map, marks that a handler has been registered, and then replays any
     * recorded upgrade state to this handler alone.
     */
    fun addDatabaseStatusHandler(identifier: String, handler: DatabaseStatusHandler) {
        databaseStatusHandlers[identifier] = handler
        synchronized(databaseUpgradeReplayLock) {
            databaseStatusHandlerEverRegistered = true
        }
        replayDatabaseUpgradeState(handler)
    }

    fun addGroupChannelHandler(identifier: String, handler: GroupChannelHandler) {
        groupChannelHandlers[identifier] = handler
    }

    fun addMessageHandler(identifier: String, handler: MessageHandler) {
        messageHandlers[identifier] = handler
    }

    fun addOpenChannelHandler(identifier: String, handler: OpenChannelHandler) {
        openChannelHandlers[identifier] = handler
    }

    fun addTagHandler(identifier: String, handler: TagHandler) {
        tagHandlers[identifier] = handler
    }

    fun addTranslateHandler(identifier: String, handler: TranslateHandler) {
        translateHandlers[identifier] = handler
    }

    fun addUserHandler(identifier: String, handler: UserHandler) {
        userHandlers[identifier] = handler
    }

    fun addUserSettingsHandler(identifier: String, handler: UserSettingsHandler) {
        userSettingsHandlers[identifier] = handler
    }

    /**
     * Prepares state before calling the engine. It caches the parameters for reconnection, resets
     * the settings cache and its flags, and stores the handler waiting for the database open
     * result. The kick policy is applied before engine.connect. Success goes through the settings
     * prefetch before the handler hears of it. A failure drops the pending handler and reports
     * onResult with a null user id and the converted connect error.
     */
    fun connect(
        params: ConnectParams,
        onDatabaseOpened: ConnectHandler?,
    ) {
        lastConnectParams = CachedConnectParams(
            token = params.token,
            timeout = params.timeout,
            reconnectKickEnable = params.reconnectKickEnable,
        )
        appSettingsCache = AppSettings()
        appSettingsLoaded = false
        appSettingsRefreshInFlight = false
        pendingConnectDatabaseOpenedHandler = onDatabaseOpened
        // A timeout of zero or less is passed as 0. Example: -5 becomes 0, while 10 stays 10.
        var connectTimeout = 0
        if (params.timeout > 0) {
            connectTimeout = params.timeout
        }
        engine.setReconnectKickPolicy(params.reconnectKickEnable)
        engine.connect(params.token, connectTimeout) { userId, error ->
            if (error == null) {
                dispatchConnectSuccessAfterAppSettingsPrefetch(userId, params.token, onDatabaseOpened)
            } else {
                pendingConnectDatabaseOpenedHandler = null
                onDatabaseOpened?.onResult(null, ErrorConverter.fromConnectError(error))
            }
        }
    }

    /**
     * Does nothing, not even clearing cached state, when the engine is not initialized. Otherwise
     * the cached session and settings are cleared before the engine call, so reconnectLastSession
     * returns false afterwards. A logout disconnects with NoPush, a plain disconnect with
     * KeepPush.
     */
    fun disconnect(logout: Boolean) {
        val engine = getEngineOrNull() ?: return
        lastConnectParams = null
        pendingConnectDatabaseOpenedHandler = null
        appSettingsCache = AppSettings()
        appSettingsLoaded = false
        appSettingsRefreshInFlight = false
        engine.disconnect(
            if (logout) {
                DisconnectMode.NoPush
            } else {
                DisconnectMode.KeepPush
            },
        ) { error ->
            onDisconnectResult(logout = logout, e = error)
        }
    }

    /**
     * For callers that already hold a public Message. A null message is ignored, and the handlers
     * receive a one-element list.
     */
    fun dispatchCommunityChannelMessageMetadataChanged(message: Message?) {
        if (message != null) {
            val event = CommunityChannelMessageMetadataChangedEvent(messages = listOf(message))
            messageHandlers.values.forEach { it.onCommunityChannelMessageMetadataChanged(event) }
        }
    }

    /**
     * Same deletion path as engine recalls: ChannelAdapter is told before the message handlers
     * receive a one-element deletion event.
     */
    fun dispatchMessageDeleted(message: Message?) {
        if (message != null) {
            ChannelAdapter.rememberUnreadMentionMessageRecalled(message)
            val event = MessageDeletedEvent(messages = listOf(message))
            messageHandlers.values.forEach { it.onMessageDeleted(event) }
        }
    }

    fun dispatchMessagesUpdated(message: Message?) {
        if (message != null) {
            val event = MessagesUpdatedEvent(messages = listOf(message))
            messageHandlers.values.forEach { it.onMessagesUpdated(event) }
        }
    }

    /**
     * Returns defaults before engine init and the cache once it is loaded. On the main thread it
     * starts a background refresh and returns the current cache, possibly still the defaults.
     * Elsewhere it blocks up to 5 seconds. A result is cached and returned; on timeout or failure
     * it starts an asynchronous refresh and returns the existing cache.
     */
    fun getAppSettings(): AppSettings {
        val engine = getEngineOrNull() ?: return AppSettings()
        if (appSettingsLoaded) {
            return appSettingsCache
        }
        // Never block the main thread; serve the cache and refresh in the background.
        if (appSettingsMainThreadChecker()) {
            refreshAppSettingsAsync(engine)
            return appSettingsCache
        }
        val settings = fetchAppSettingsBlocking(engine)
        if (settings != null) {
            appSettingsCache = settings
            appSettingsLoaded = true
            return settings
        }
        refreshAppSettingsAsync(engine)
        return appSettingsCache
    }

    fun getConnectionStatus(): ai.drasafen.chat.model.ConnectionStatus {
        // Before the engine is initialized this reports UNCONNECTED instead of asking the engine.
        return getEngineOrNull()?.let { it.connectionStatus.toPublicConnectionStatus() } ?: ai.drasafen.chat.model.ConnectionStatus.UNCONNECTED
    }

    fun getCurrentUserId(): String? {
        // Null before the engine is initialized; otherwise whatever the engine reports.
        return getEngineOrNull()?.getCurrentUserId()
    }

    fun getServerTimeDelta(): Long {
        // Uses the unchecked engine property, so it expects an initialized engine; a null delta is
        // returned as 0.
        return engine.deltaTime ?: 0L
    }

    /**
     * Resets upgrade tracking under the lock. databaseStatusHandlerEverRegistered is set to
     * whether handlers are still registered, since the handler maps are not cleared here. It then
     * drops any cached session and pending connect handler and installs all engine listeners.
     */
    fun init() {
        synchronized(databaseUpgradeReplayLock) {
            databaseUpgradeStarted = false
            databaseStatusHandlerEverRegistered = databaseStatusHandlers.isNotEmpty()
            clearDatabaseUpgradeReplayStateLocked()
        }
        lastConnectParams = null
        pendingConnectDatabaseOpenedHandler = null
        registerListeners()
    }

    /**
     * Returns false and does nothing when no session is cached. Otherwise it repeats connect with
     * the rebuilt parameters, which replaces any pending database-open handler with the one given
     * here.
     */
    internal fun reconnectLastSession(onDatabaseOpened: ConnectHandler?): Boolean {
        val cached = lastConnectParams ?: return false
        connect(cached.toPublicParams(), onDatabaseOpened)
        return true
    }

    /**
     * An empty list or an uninitialized engine makes this a no-op. Each registration from
     * CustomMessageRegistry becomes a MessageType with its object name, persistence flag and media
     * marker. The engine is called only when at least one type results.
     */
    fun registerCustomMessages(messageClasses: List<Class<out MessageContent>>) {
        if (messageClasses.isEmpty()) return
        val engine = getEngineOrNull() ?: return
        val registered = CustomMessageRegistry.registerAll(messageClasses)
            .map { registration ->
                MessageType().apply {
                    objectName = registration.objectName
                    flag = MessageFlag.fromValue(registration.persistentFlag)
                    isMediaMessage = registration.isMedia
                }
            }
        if (registered.isNotEmpty()) {
            engine.registerMessageTypes(registered.toTypedArray())
        }
    }

    /**
     * Removing an identifier that is not registered has no effect.
     */
    fun removeChannelHandler(identifier: String) {
        channelHandlers.remove(identifier)
    }

    fun removeConnectionStatusHandler(key: String) {
        connectionStatusHandlers.remove(key)
    }

    /**
     * Removing the last handler does not reset databaseStatusHandlerEverRegistered, which changes
     * how later Upgrading statuses are recorded.
     */
    fun removeDatabaseStatusHandler(identifier: String) {
        databaseStatusHandlers.remove(identifier)
    }

    fun removeGroupChannelHandler(identifier: String) {
        groupChannelHandlers.remove(identifier)
    }

    fun removeMessageHandler(identifier: String) {
        messageHandlers.remove(identifier)
    }

    fun removeOpenChannelHandler(identifier: String) {
        openChannelHandlers.remove(identifier)
    }

    fun removeTagHandler(identifier: String) {
        tagHandlers.remove(identifier)
    }

    fun removeTranslateHandler(identifier: String) {
        translateHandlers.remove(identifier)
    }

    fun removeUserHandler(identifier: String) {
        userHandlers.remove(identifier)
    }

    fun removeUserSettingsHandler(identifier: String) {
        userSettingsHandlers.remove(identifier)
    }

    /**
     * Resets connection and settings state and restores the real main-thread check. Handler maps,
     * upgrade replay state and the pending connect handler are left as they are.
     */
    internal fun resetForTests() {
        lastConnectParams = null
        appSettingsCache = AppSettings()
        appSettingsLoaded = false
        appSettingsRefreshInFlight = false
        appSettingsMainThreadChecker = ::isAndroidMainThread
    }

    /**
     * Snapshot of the connect parameters that reconnectLastSession needs; only token, timeout and
     * reconnectKickEnable are kept.
     */
    data class CachedConnectParams(
        val token: String,
        val timeout: Int,
        val reconnectKickEnable: Boolean,
    ) {
        /**
         * Rebuilds a ConnectParams from the token and copies the cached timeout and kick flag back
         * onto it.
         */
        fun toPublicParams(): ConnectParams {
            val params = ConnectParams(token)
            params.timeout = timeout
            params.reconnectKickEnable = reconnectKickEnable
            return params
        }
    }
}

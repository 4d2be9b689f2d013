/*
 * Connects RTC extension modules to IMLib and the engine. It registers one IMLib extension module,
 * only once, and passes its lifecycle, connection and message callbacks on to every registered
 * RTCExtensionModule, in list order. It keeps the last init context and app key, the login user
 * and token, and the connection status, so that a module registered later can be brought up to
 * date. Incoming messages go to the modules whose resolved object names match, and the first
 * module that returns true consumes the message. The other methods are thin wrappers that turn
 * callbacks from IMLibRTCClient or RSIMEngine into the bridge types, replacing nulls with empty
 * strings or fallback codes.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.bridge.CallPlusSignalCallback
import ai.drasafen.chat.bridge.CallPlusSignalListener
import ai.drasafen.chat.bridge.RTCCallback
import ai.drasafen.chat.bridge.RTCExtensionModule
import ai.drasafen.chat.bridge.RTCHeartbeatListener
import ai.drasafen.chat.bridge.RTCMessage
import ai.drasafen.chat.bridge.RTCMessageContent
import ai.drasafen.chat.bridge.RTCMessageImpl
import ai.drasafen.chat.bridge.RTCNavigationObserver
import ai.drasafen.chat.bridge.RTCRoomEventListener
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.internal.util.ContextHolder
import ai.drasafen.chat.internal.util.DeviceIdProvider
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.CloudType
import ai.drasafen.imlib.model.ConnectionStatus
import ai.drasafen.imlib.model.MessageBox
import ai.drasafen.imlib.model.ReceivedInfo
import ai.drasafen.imlib.model.rtc.RtcKvInfo

import android.content.Context
import android.util.Log

import io.rong.common.fwlog.FwLog
import io.rong.imlib.IHandler
import io.rong.imlib.IMLibExtensionModule
import io.rong.imlib.IMLibExtensionModuleManager
import io.rong.imlib.IMLibRTCClient
import io.rong.imlib.IRTCRoomEventListener
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.model.HardwareResource
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.navigation.NavigationObserver

import java.util.concurrent.CopyOnWriteArrayList

@Suppress("MethodOverloading")
internal object RTCAdapter {
    private const val TAG = "RTCAdapter"
    /**
     * Code passed to callbacks when the lower layer supplies no error code or the engine is
     * unavailable.
     */
    private const val TODO_ERROR_CODE = -1
    /**
     * Value used for "left" by dispatchIncomingExtensionMessage when no ReceivedInfo is given.
     */
    private const val DEFAULT_CMD_LEFT = 0

    /**
     * Set by onInitialized. When both this and initAppKey are non-null, replayLifecycle sends
     * onCreate and onServiceConnected to a module registered later.
     */
    @Volatile
    private var initContext: Context? = null

    @Volatile
    private var initAppKey: String? = null

    /**
     * Set by onConnected and cleared by onDisconnect and onLogout. A late module is sent onLogin
     * only when both this and connectedToken are non-null.
     */
    @Volatile
    private var connectedUserId: String? = null

    @Volatile
    private var connectedToken: String? = null

    /**
     * Stays null until the first status change, and replayLifecycle skips the status step while it
     * is null. Disconnect and logout do not clear it.
     */
    @Volatile
    private var currentConnectionStatus: IRongCoreListener.ConnectionStatusListener.ConnectionStatus? = null

    /**
     * Flag checked by ensureExtensionBridgeRegistered both before and inside its lock.
     */
    @Volatile
    private var extensionBridgeRegistered = false

    /**
     * Every fan-out loop iterates a copy-on-write snapshot, so registering a module during a
     * dispatch does not break the loop. Order is registration order, and a replaced module moves
     * to the end.
     */
    private val extensionModules = CopyOnWriteArrayList<ExtensionRegistration>()

    /**
     * Object names are resolved once, when the module is registered. Later changes to the module's
     * content lists do not affect matching.
     */
    data class ExtensionRegistration(
        val moduleClassName: String,
        val module: RTCExtensionModule,
        val messageObjectNames: Set<String>,
        val cmdMessageObjectNames: Set<String>,
    ) {
        // Message and command object names are treated the same, so a name in either set counts as
        // a match.
        fun matches(objectName: String): Boolean {
            return objectName in messageObjectNames || objectName in cmdMessageObjectNames
        }
    }

    // Forwards IMLib extension lifecycle and message callbacks to the registered RTC modules.
    private val extensionBridgeModule = object : IMLibExtensionModule {
        // The bridge declares no content classes of its own. Matching uses the names each RTC
        // module declares.
        override fun getMessageContentList(): List<Class<out MessageContent>>? = null

        override fun getCmdMessageContentList(): List<Class<out MessageContent>>? = null

        // If the context or the app key is null, modules get no onCreate and nothing is recorded
        // for replay.
        override fun onCreate(context: Context?, appKey: String?) {
            if (context != null && appKey != null) {
                onInitialized(context, appKey)
            }
        }

        // Destroy is not forwarded. Modules stay registered and the cached state stays in place.
        override fun onDestroy() = Unit

        override fun onServiceConnected(
            context: Context?,
            handler: IHandler?,
            listener: IRongCoreListener.OnReceiveMessageListener?,
        ) {
            // A null context ends the call before any module is notified.
            notifyServiceConnected(context ?: return)
        }

        override fun onDisconnect() {
            this@RTCAdapter.onDisconnect()
        }

        override fun onLogin(userId: String?, token: String?) {
            if (userId != null && token != null) {
                onConnected(userId, token)
            }
        }

        override fun onLogout() {
            this@RTCAdapter.onLogout()
        }

        override fun onConnectStatusChanged(
            status: IRongCoreListener.ConnectionStatusListener.ConnectionStatus?,
        ) {
            // A null status is forwarded as UNCONNECTED and also cached for replay.
            onConnectionStatusChanged(status ?: IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)
        }

        override fun onReceiveMessage(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Int,
        ): Boolean {
            // A null message is reported as not consumed, and modules never see it.
            if (message == null) {
                return false
            }
            return dispatchRegisteredModuleMessage(message, left, hasPackage, offline)
        }

        // Asks the modules in order and stops at the first one that claims the resource. A null
        // type is passed as 0.
        override fun onRequestHardwareResource(type: HardwareResource.ResourceType?): Boolean {
            for (registration in extensionModules) {
                if (registration.module.onRequestHardwareResource(type?.value ?: 0)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Every call wraps the observer in a new adapter and adds it. Null strings from IMLib reach
     * the observer as empty strings.
     */
    fun addNavigationObserver(observer: RTCNavigationObserver) {
        val internalObserver = object : NavigationObserver {
            override fun onUpdate(statusJson: String?) {
                observer.onUpdate(statusJson.orEmpty())
            }

            override fun onSuccess(domain: String?) {
                observer.onSuccess(domain.orEmpty())
            }

            override fun onSuccess(domain: String?, statusJson: String?) {
                observer.onSuccess(domain.orEmpty(), statusJson.orEmpty())
            }

            override fun onError(domain: String?, errorCode: Int) {
                observer.onError(domain.orEmpty(), errorCode)
            }
        }
        IMLibRTCClient.getInstance().addNavigationObserver(internalObserver)
    }

    fun cancelRTCSignaling(requestIds: Array<Int?>) {
        IMLibRTCClient.getInstance().CancelRTCSignaling()
    }

    /**
     * Dispatch path for engine-side MessageBox messages. Unlike dispatchRegisteredModuleMessage,
     * it builds the content from the matching registration's own classes. With info null, left
     * becomes 0 and the offline flag comes from the message itself.
     */
    internal fun dispatchIncomingExtensionMessage(
        message: MessageBox,
        info: ReceivedInfo?,
    ): Boolean {
        // A message without an object name is reported as not consumed.
        val objectName = message.objectName ?: return false
        val left = info?.left ?: DEFAULT_CMD_LEFT
        val offline = info?.isOffline ?: message.isOffline

        for (registration in extensionModules) {
            if (!registration.matches(objectName)) {
                continue
            }
            // The message is converted again for each matching registration, because the content
            // class comes from that registration.
            val rtcMessage = convertToRTCMessage(message, registration)
            if (registration.module.onReceiveMessage(rtcMessage, left, offline, 0)) {
                return true
            }
        }
        return false
    }

    /**
     * If reconnectLastSession reports that it did not start, the callback fails at once with the
     * fallback code. Otherwise the outcome goes to the ConnectionCallbackAdapter.
     */
    fun forceReconnect(callback: RTCCallback<String?>?) {
        val started = ConnectionAdapter.reconnectLastSession(ConnectionCallbackAdapter<Any>(0, callback))
        if (!started) {
            Log.w(TAG, "forceReconnect ignored because no cached connect params are available")
            callback?.onFailed(TODO_ERROR_CODE)
        }
    }

    /**
     * A null error means success, and the value is passed through, including null. Otherwise the
     * NCError code is reported.
     */
    @JvmStatic
    fun onConnectResult(callback: RTCCallback<String?>?, value: String?, error: NCError?) {
        if (error == null) {
            callback?.onSuccess(value)
        } else {
            callback?.onFailed(error.code)
        }
    }

    /**
     * Returns 0 when the engine cannot be obtained.
     */
    fun getDeltaTime(): Long = getEngineOrNull()?.deltaTime ?: 0L

    /**
     * Returns an empty string when ContextHolder has not been initialized or when the device id
     * lookup throws.
     */
    fun getDeviceId(): String = try {
        if (ContextHolder.isInitialized) {
            DeviceIdProvider.getDeviceId(ContextHolder.context)
        } else {
            ""
        }
    } catch (error: Exception) {
        Log.w(TAG, "getDeviceId failed: ${error.message}")
        ""
    }

    /**
     * Any exception from the nav preference lookup becomes an empty string. A null result does
     * too.
     */
    fun getNavPreferenceValue(key: String): String {
        return try {
            IMLibRTCClient.getInstance().getNavPreferenceValue(key).orEmpty()
        } catch (error: Exception) {
            ""
        }
    }

    fun getPrivateCloudConfig(context: Context): Boolean = isPrivateSDK()

    /**
     * Uses the engine's SDK version. It falls back to NCEngine.version when the engine is
     * unavailable or reports null.
     */
    fun getVersion(): String = getEngineOrNull()?.sdkVersion ?: NCEngine.version

    fun getVoIPInfo(): String {
        return try {
            IMLibRTCClient.getInstance().getVoIPInfo().orEmpty()
        } catch (error: Exception) {
            ""
        }
    }

    /**
     * An unavailable engine counts as PublicCloud, so the result is false. The exhaustive when
     * makes any new CloudType fail to compile here.
     */
    fun isPrivateSDK(): Boolean {
        return when (getEngineOrNull()?.cloudType ?: CloudType.PublicCloud) {
            CloudType.PrivateCloud, CloudType.PrivateCloud104 -> true
            CloudType.PublicCloud -> false
        }
    }

    /**
     * Stores the credentials for later replay, then sends onLogin to each module registered at
     * that point.
     */
    internal fun onConnected(
        userId: String,
        token: String,
    ) {
        connectedUserId = userId
        connectedToken = token
        for (registration in extensionModules) {
            registration.module.onLogin(userId, token)
        }
    }

    /**
     * Public entry for engine statuses. It maps them to IMLib statuses before caching and
     * forwarding them.
     */
    internal fun onConnectionStatusChanged(status: ConnectionStatus) {
        onConnectionStatusChanged(mapRtcExtensionConnectionStatus(status))
    }

    /**
     * Clears the cached credentials, so modules registered later get no onLogin. The connection
     * status is left as it was.
     */
    internal fun onDisconnect() {
        connectedUserId = null
        connectedToken = null
        for (registration in extensionModules) {
            registration.module.onDisconnect()
        }
    }

    /**
     * Keeps the application context when there is one. Each module gets onCreate, then every
     * module gets onServiceConnected, which is the same order replayLifecycle uses.
     */
    internal fun onInitialized(
        context: Context,
        appKey: String,
    ) {
        val appContext = context.applicationContext ?: context
        initContext = appContext
        initAppKey = appKey
        for (registration in extensionModules) {
            registration.module.onCreate(appContext, appKey)
        }
        notifyServiceConnected(appContext)
    }

    internal fun onLogout() {
        connectedUserId = null
        connectedToken = null
        for (registration in extensionModules) {
            registration.module.onLogout()
        }
    }

    /**
     * Bridge registration comes first, so IMLib callbacks reach the list. Example: registering a
     * second instance of a class already registered removes the first entry and appends the new
     * one, then replays the cached state to the new instance only.
     */
    fun registerExtensionModule(module: RTCExtensionModule) {
        ensureExtensionBridgeRegistered()

        val registration = ExtensionRegistration(
            moduleClassName = module::class.java.name,
            module = module,
            messageObjectNames = resolveObjectNames(module.messageContentList),
            cmdMessageObjectNames = resolveObjectNames(module.cmdMessageContentList),
        )

        // A module class registered again replaces its earlier registration.
        val previous = extensionModules.filter { it.moduleClassName == registration.moduleClassName }
        // All earlier entries with the same class name are removed before the new one is appended.
        for (old in previous) {
            extensionModules.remove(old)
        }
        extensionModules += registration
        replayLifecycle(registration)
    }

    fun requestNav(
        appKey: String,
        token: String,
        reserved1: Boolean,
        reason: String,
    ) {
        IMLibRTCClient.getInstance().requestNav(appKey, token, reserved1, reason)
    }

    /**
     * Clears the cached state and the module list, but leaves extensionBridgeRegistered set, so
     * the IMLib bridge stays registered.
     */
    internal fun resetForTests() {
        ConnectionAdapter.resetForTests()
        extensionModules.clear()
        initContext = null
        initAppKey = null
        connectedUserId = null
        connectedToken = null
        currentConnectionStatus = null
    }

    /**
     * With no engine, the callback gets onError at once and nothing is sent.
     */
    fun sendGroupCallSignalInfo(
        targetId: String,
        key: String,
        signalInfo: String,
        callback: CallPlusSignalCallback?,
    ) {
        val engine = getEngineOrNull()
        if (engine != null) {
            engine.rtcSetKvSignaling(targetId, key, signalInfo, ConnectionCallbackAdapter(3, callback))
        } else {
            callback?.onError(TODO_ERROR_CODE, "RSIMEngine is not initialized")
        }
    }

    /**
     * An error object that reports success is treated as success. A null info yields an empty key
     * and an empty value.
     */
    @JvmStatic
    fun onSignalResult(callback: CallPlusSignalCallback?, info: RtcKvInfo?, error: RSIMError?) {
        if (error != null && !error.isSuccess) {
            callback?.onError(error.code, error.message ?: "rtc kv signaling failed")
        } else {
            callback?.onSuccess(info?.key.orEmpty(), info?.value.orEmpty())
        }
    }

    fun sendRTCHeartbeat(
        roomIds: Array<String?>,
        interval: Int,
    ) {
        IMLibRTCClient.getInstance().SendRTCHeartbeat(roomIds, interval)
    }

    /**
     * A null IMLib error code is reported as the fallback code. A success result is passed
     * through, null included.
     */
    fun sendRtcSignaling(
        roomId: String,
        methodName: String,
        returnData: Boolean,
        buffer: ByteArray,
        timeout: Int,
        callback: RTCCallback<ByteArray?>?,
    ) {
        val resultCallback = object : IRongCoreCallback.ResultCallback<ByteArray>() {
            override fun onSuccess(value: ByteArray?) {
                callback?.onSuccess(value)
            }

            override fun onFail(errorCode: IRongCoreEnum.CoreErrorCode?) {
                callback?.onFailed(errorCode?.value ?: TODO_ERROR_CODE)
            }
        }

        IMLibRTCClient.getInstance().RTCSignaling(
            roomId,
            methodName,
            returnData,
            buffer,
            timeout,
            resultCallback,
        )
    }

    /**
     * Null clears the engine listener. Anything else is wrapped in a ConnectionCallbackAdapter.
     * With no engine, both branches do nothing.
     */
    fun setGroupCallSignalListener(callback: CallPlusSignalListener?) {
        if (callback == null) {
            getEngineOrNull()?.setRtcKvSignalingListener(null)
        } else {
            getEngineOrNull()?.setRtcKvSignalingListener(ConnectionCallbackAdapter<Any>(0, callback))
        }
    }

    /**
     * Entries with a null key are skipped, and null values become empty strings. For duplicate
     * keys the later entry wins. Example: (a,1), (null,2), (a,3) gives {a=3}.
     */
    @JvmStatic
    fun onSignalsChanged(callback: CallPlusSignalListener, list: List<RtcKvInfo>?) {
        val attributes = buildMap {
            for (item in list.orEmpty()) {
                put(item.key ?: continue, item.value.orEmpty())
            }
        }
        callback.onCallSignalReceived(attributes)
    }

    /**
     * A null listener returns early, so any listener already set in IMLib stays in place.
     */
    fun setRTCHeartbeatListener(listener: RTCHeartbeatListener?) {
        if (listener == null) {
            return
        }

        // The object implements no interface. Each of its methods passes its arguments to the
        // listener unchanged.
        val internalListener = object {
            @Suppress("FunctionName")
            fun OnRTCHeartbeat(
                status: Int,
                roomId: String,
            ) {
                listener.onRTCHeartbeat(status, roomId)
            }

            @Suppress("FunctionName")
            fun OnRTCHeartbeatSend(
                roomId: String,
                value: Int,
            ) {
                listener.onRTCHeartbeatSend(roomId, value)
            }

            @Suppress("FunctionName")
            fun OnRTCHeartbeatWithSeqId(
                status: Int,
                roomId: String,
                code: Int,
                seqId: Long,
            ) {
                listener.onRTCHeartbeatWithSeqId(status, roomId, code, seqId)
            }
        }
        IMLibRTCClient.getInstance().SetRTCHeartbeatListenerEx(internalListener)
    }

    /**
     * A null listener leaves the current IMLib listener set. Events with a null payload are
     * dropped.
     */
    fun setRTCRoomEventListener(listener: RTCRoomEventListener?) {
        if (listener == null) {
            return
        }
        val internalListener = object : IRTCRoomEventListener.Stub() {
            override fun OnEventReceived(value: ByteArray?) {
                if (value != null) {
                    listener.onEventReceived(value)
                }
            }
        }
        IMLibRTCClient.getInstance().SetRTCRoomEventListener(internalListener)
    }

    /**
     * A null IMLib error code is reported as the fallback code, and a success list is passed
     * through, null included.
     */
    fun solveServerHosts(
        host: String,
        callback: RTCCallback<List<String>>?,
    ) {
        IMLibRTCClient.getInstance().solveServerHosts(
            host,
            object : IRongCoreCallback.ResultCallback<List<String>>() {
                override fun onSuccess(value: List<String>?) {
                    callback?.onSuccess(value)
                }

                override fun onFail(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    callback?.onFailed(errorCode?.value ?: TODO_ERROR_CODE)
                }
            },
        )
    }

    /**
     * Exceptions from FwLog are logged and swallowed, so writing a log never throws to the caller.
     */
    fun writeLog(
        level: Int,
        type: Int,
        tag: String,
        keys: String,
        vararg values: Any?,
    ) {
        try {
            FwLog.write(level, type, tag, keys, *values)
        } catch (error: Exception) {
            Log.w(TAG, "writeLog failed: ${error.message}")
        }
    }

    /**
     * Any exception from NCEngine.engine becomes null, so callers treat it as "not
     * initialized".
     */
    private fun getEngineOrNull(): RSIMEngine? = runCatching { NCEngine.engine }.getOrNull()

    /**
     * Sends onServiceConnected with the same context to every module registered at that moment.
     */
    private fun notifyServiceConnected(context: Context) {
        for (registration in extensionModules) {
            registration.module.onServiceConnected(context)
        }
    }

    // Replays lifecycle events that happened before the module was registered.
    private fun replayLifecycle(registration: ExtensionRegistration) {
        val context = initContext
        val appKey = initAppKey
        if (context != null && appKey != null) {
            registration.module.onCreate(context, appKey)
            registration.module.onServiceConnected(context)
        }

        currentConnectionStatus?.let { status ->
            registration.module.onConnectStatusChanged(status.value)
        }

        val userId = connectedUserId
        val token = connectedToken
        if (userId != null && token != null) {
            registration.module.onLogin(userId, token)
        }
    }

    /**
     * Caches the status before the fan-out, so a module registered afterwards is replayed the
     * latest value.
     */
    private fun onConnectionStatusChanged(status: IRongCoreListener.ConnectionStatusListener.ConnectionStatus) {
        currentConnectionStatus = status
        for (registration in extensionModules) {
            registration.module.onConnectStatusChanged(status.value)
        }
    }

    /**
     * Double-checked locking. The volatile flag makes the fast path skip the lock after the first
     * call, and the check inside the lock stops a second registration.
     */
    private fun ensureExtensionBridgeRegistered() {
        if (extensionBridgeRegistered) {
            return
        }
        synchronized(this) {
            if (!extensionBridgeRegistered) {
                IMLibExtensionModuleManager.getInstance().register(extensionBridgeModule)
                extensionBridgeRegistered = true
            }
        }
    }

    /**
     * Creates an instance of each class through its no-arg constructor, even a private one, only
     * to read its objectName. Classes that fail are logged and skipped, blank names are dropped,
     * and duplicate names collapse into one.
     */
    private fun resolveObjectNames(contents: List<Class<out RTCMessageContent>>?): Set<String> {
        return buildSet {
            for (clazz in contents.orEmpty()) {
                val name = runCatching {
                    clazz.getDeclaredConstructor().apply { isAccessible = true }
                        .newInstance()
                        .objectName
                }.onFailure {
                    Log.w(TAG, "skip RTCMessageContent without default constructor: ${clazz.name}")
                }.getOrNull()
                if (!name.isNullOrBlank()) {
                    add(name)
                }
            }
        }
    }

    /**
     * Only registrations that match are tried. A new RTCMessage is built for each one, and the
     * first module that returns true ends the dispatch.
     */
    private fun dispatchRegisteredModuleMessage(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offline: Int,
    ): Boolean {
        val objectName = message.objectName ?: return false
        val matched = extensionModules.filter { it.matches(objectName) }
        if (matched.isEmpty()) {
            return false
        }
        for (registration in matched) {
            val rtcMessage = convertToRTCMessage(message)
            if (registration.module.onReceiveMessage(rtcMessage, left, hasPackage, offline)) {
                return true
            }
        }
        return false
    }

    /**
     * The content wrapper reports the message's object name and delegates encode to the original
     * content. Its decode does nothing. Null content gives null messageContent, and null enums map
     * to 0.
     */
    private fun convertToRTCMessage(message: Message): RTCMessage {
        val rtcContent = message.content?.let { current ->
            object : RTCMessageContent() {
                override fun getObjectName(): String = message.objectName.orEmpty()

                override fun encode(): ByteArray? = current.encode()

                override fun decode(data: ByteArray?) = Unit
            }
        }
        return RTCMessageImpl(
            targetId = message.targetId.orEmpty(),
            conversationType = message.conversationType?.value ?: 0,
            messageContent = rtcContent,
        ).apply {
            this.senderUserId = message.senderUserId.orEmpty()
            this.objectName = message.objectName.orEmpty()
            this.uid = message.uId.orEmpty()
            this.receivedTime = message.receivedTime
            this.messageDirection = message.messageDirection?.value ?: 0
            this.sentStatus = message.sentStatus?.value ?: 0
            this.sentTime = message.sentTime
            this.offline = message.isOffline
            this.messageId = message.messageId
        }
    }

    /**
     * toInt keeps only the low 32 bits of the Long message id. For example, 4294967297 becomes 1.
     */
    private fun convertToRTCMessage(
        message: MessageBox,
        registration: ExtensionRegistration,
    ): RTCMessage {
        val objectName = message.objectName.orEmpty()
        val content = createRtcMessageContent(message, registration, objectName)
        return RTCMessageImpl(
            targetId = message.targetId.orEmpty(),
            conversationType = message.convType?.value ?: 0,
            messageContent = content,
        ).apply {
            this.senderUserId = message.senderId.orEmpty()
            this.objectName = objectName
            this.uid = message.uid.orEmpty()
            this.receivedTime = message.receivedTime
            this.messageDirection = message.direction?.value ?: 0
            this.sentStatus = message.sentStatus?.value ?: 0
            this.sentTime = message.sentTime
            this.offline = message.isOffline
            this.messageId = message.messageId.toInt()
        }
    }

    /**
     * The content's encoded form is turned into UTF-8 bytes. A registered class that matches
     * decodes those bytes. If decode fails, the failure is logged and the instance is still
     * returned.
     */
    private fun createRtcMessageContent(
        message: MessageBox,
        registration: ExtensionRegistration,
        objectName: String,
    ): RTCMessageContent? {
        val content = message.content
        val payload = content?.encode()?.toByteArray(Charsets.UTF_8)
        val instantiated = instantiateRegisteredContent(registration, objectName)
        if (instantiated != null) {
            runCatching { instantiated.decode(payload) }
                .onFailure { error ->
                    Log.w(TAG, "decode RTC message failed for $objectName: ${error.message}")
                }
            return instantiated
        }

        // No registered content class matches: wrap the raw content instead.
        return message.content?.let { current ->
            object : RTCMessageContent() {
                override fun getObjectName(): String = objectName

                override fun encode(): ByteArray? = current.encode()?.toByteArray(Charsets.UTF_8)

                override fun decode(data: ByteArray?) = Unit
            }
        }
    }

    /**
     * Builds new instances of the module's message classes, then its command classes, in that
     * order. It returns the first one whose objectName equals the name. Classes that cannot be
     * built or cast are skipped, and no match returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun instantiateRegisteredContent(
        registration: ExtensionRegistration,
        objectName: String,
    ): RTCMessageContent? {
        val candidates = buildList {
            registration.module.messageContentList?.let { addAll(it) }
            registration.module.cmdMessageContentList?.let { addAll(it) }
        }
        for (clazz in candidates) {
            val instance = runCatching {
                clazz.getDeclaredConstructor().apply { isAccessible = true }
                    .newInstance() as RTCMessageContent
            }.getOrNull() ?: continue
            if (instance.objectName == objectName) {
                return instance
            }
        }
        return null
    }

    /**
     * The exhaustive when makes a new ConnectionStatus fail to compile until it is mapped.
     * Disconnecting and Idle both map to SUSPEND, and most disconnect reasons collapse to
     * UNCONNECTED.
     */
    private fun mapRtcExtensionConnectionStatus(
        status: ConnectionStatus,
    ): IRongCoreListener.ConnectionStatusListener.ConnectionStatus {
        return when (status) {
            ConnectionStatus.Connecting -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING
            ConnectionStatus.Connected -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED
            ConnectionStatus.Disconnecting -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SUSPEND
            ConnectionStatus.Idle -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SUSPEND
            ConnectionStatus.Unknown -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
            ConnectionStatus.DisconnectLicenseExpired,
            ConnectionStatus.DisconnectLicenseMismatch,
            ConnectionStatus.DisconnectIllegalProtocolVersion,
            ConnectionStatus.DisconnectIdReject,
            -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED

            // Both token failures, incorrect and expired, are reported as TOKEN_INCORRECT.
            ConnectionStatus.DisconnectTokenIncorrect,
            ConnectionStatus.DisconnectTokenExpired,
            -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT

            ConnectionStatus.DisconnectNotAuthorized,
            ConnectionStatus.DisconnectPackageNameInvalid,
            ConnectionStatus.DisconnectAppBlockOrDelete,
            -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED

            ConnectionStatus.DisconnectUserBlocked ->
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED

            ConnectionStatus.DisconnectNetworkUnavailable ->
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE

            ConnectionStatus.DisconnectUserLogout ->
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT

            // Being kicked and another device logging in are reported as the same status.
            ConnectionStatus.DisconnectUserKicked,
            ConnectionStatus.DisconnectOtherDeviceLogin,
            -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT

            ConnectionStatus.DisconnectDeviceError,
            ConnectionStatus.DisconnectHostnameError,
            ConnectionStatus.DisconnectConcurrentLimitError,
            ConnectionStatus.DisconnectClusterError,
            ConnectionStatus.DisconnectAppAuthFailed,
            ConnectionStatus.DisconnectOneTimePasswordUsed,
            ConnectionStatus.DisconnectPlatformError,
            ConnectionStatus.DisconnectPlatformUnavailable,
            -> IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED

            ConnectionStatus.DisconnectUserDeleteAccount ->
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.USER_ABANDON

            ConnectionStatus.DisconnectConnectionTimeout ->
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TIMEOUT

            ConnectionStatus.DisconnectDatabaseOpenFailed ->
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
        }
    }
}

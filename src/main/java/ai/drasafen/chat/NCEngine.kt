/*
 * Acts as the single process-wide entry point of the chat SDK. initialize builds and configures an
 * RSIMEngine under initializationLock, swaps it in for any previous engine, attaches it to
 * RongCoreClient and starts the connection and call adapters. Most other public methods pass
 * straight through to ConnectionAdapter or NotificationAdapter. When push is enabled, it wires an
 * optional push library by reflection and wraps that library's event listener in a dynamic proxy,
 * so token callbacks reach handlePushTokenReceived. Tokens that arrive before initialization
 * completes, or while an engine is being replaced, are held in pendingPushTokens under
 * pushTokenLock and reported at the end of initialize.
 */
package ai.drasafen.chat

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ChannelHandler
import ai.drasafen.chat.handler.ConnectHandler
import ai.drasafen.chat.handler.ConnectionStatusHandler
import ai.drasafen.chat.handler.DatabaseStatusHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.GroupChannelHandler
import ai.drasafen.chat.handler.MessageHandler
import ai.drasafen.chat.handler.OpenChannelHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.handler.TagHandler
import ai.drasafen.chat.handler.TranslateHandler
import ai.drasafen.chat.handler.UserHandler
import ai.drasafen.chat.handler.UserSettingsHandler
import ai.drasafen.chat.internal.adapter.ConnectionAdapter
import ai.drasafen.chat.internal.adapter.NotificationAdapter
import ai.drasafen.chat.internal.adapter.RTCAdapter
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.chat.internal.util.ContextHolder
import ai.drasafen.chat.message.MessageContent
import ai.drasafen.chat.model.AppSettings
import ai.drasafen.chat.model.ConnectionStatus
import ai.drasafen.chat.params.CompressOptions
import ai.drasafen.chat.params.ConnectParams
import ai.drasafen.chat.params.InitParams
import ai.drasafen.chat.params.NoDisturbTimeInfo
import ai.drasafen.chat.params.NoDisturbTimeParams
import ai.drasafen.chat.translate.TranslateModule
import ai.drasafen.chat.user.UserModule
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMEngineBuilder
import ai.drasafen.imlib.model.CloudType
import ai.drasafen.imlib.model.LogInfo
import ai.drasafen.imlib.model.LogLevel
import ai.drasafen.imlib.model.PushTokenInfo
import android.content.Context
import android.util.Log
import io.rong.imlib.RongCoreClient
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

/**
 * IM SDK engine singleton.
 *
 * This object is the main entry point of the SDK.
 */
object NCEngine {

    /**
     * Used as the logcat tag for this object's own messages, and as the fallback tag for engine
     * log records whose tag is null or blank.
     */
    private const val TAG = "NCEngine"
    /**
     * These class names are resolved with Class.forName at runtime. When the push library is
     * absent, the resulting ClassNotFoundException is swallowed, so every push step silently does
     * nothing.
     */
    private const val RONG_PUSH_PLUGIN_CLASS = "io.rong.push.RongPushPlugin"
    private const val RONG_PUSH_CLIENT_CLASS = "io.rong.push.RongPushClient"
    private const val RONG_PUSH_EVENT_LISTENER_CLASS = "io.rong.push.PushEventListener"
    /**
     * The only listener method the proxy inspects; calls to every other method are forwarded
     * unchanged.
     */
    private const val PUSH_EVENT_METHOD_ON_TOKEN_RECEIVED = "onTokenReceived"

    /** Users module */
    @JvmStatic
    val userModule: UserModule = UserModule()

    /** Translate module */
    @JvmStatic
    val translateModule: TranslateModule = TranslateModule()
    /**
     * Serializes whole initialize calls, so two concurrent callers cannot build and swap engines
     * at the same time.
     */
    private val initializationLock = Any()
    /**
     * Guards pendingPushTokens and the choice between buffering and reporting a token, so that
     * choice cannot interleave with flushPendingPushTokens taking its snapshot.
     */
    private val pushTokenLock = Any()
    /**
     * Keyed by normalized push type, so a second token for the same type overwrites the first:
     * tokens A then B for "FCM" leave only B to report. The linked map keeps insertion order for
     * the flush.
     */
    private val pendingPushTokens = linkedMapOf<String, String>()

    /**
     * Volatile because it is read on push callback threads outside initializationLock. It becomes
     * true only after engine is assigned and the adapters are initialized.
     */
    @Volatile
    internal var isInitialized = false
        private set

    /** True while a repeated initialize is destroying the old engine and swapping in the new one. */
    @Volatile
    private var isReplacingEngine = false

    /** 可替换的 RongPushPlugin 初始化步骤，默认通过反射初始化。 */
    internal var pushPluginInitInvoker: (Context) -> Unit = { context ->
        initPushPluginIfAvailable(context)
    }

    /** 可替换的 PushEventListener 注册步骤。 */
    internal var pushEventListenerRegistrar: (Context) -> Unit = { context ->
        registerPushEventListenerIfAvailable(context)
    }

    /** 可替换的 RongPushClient 初始化步骤。 */
    internal var pushClientInitInvoker: (Context, String, Boolean) -> Unit =
        { context, appKey, enablePush ->
            initPushClientIfAvailable(context, appKey, enablePush)
        }

    /** 可替换的 Push Token 事件处理，默认走待上报缓存链路。 */
    internal var pushTokenEventHandler: (String, String) -> Unit = { pushType, token ->
        handlePushTokenReceived(pushType, token)
    }

    /**
     * The SDK version string.
     */
    val version: String
        /**
         * Returns a fixed string literal on every access.
         */
        @JvmStatic get() = "26.4.2"

    /**
     * Callback executor for this initialization.
     */
    internal lateinit var callbackExecutor: Executor
        /**
         * Assigned only after any previous engine has been destroyed successfully. Reading it
         * before the first successful initialize throws UninitializedPropertyAccessException.
         */
        private set

    /**
     * The internal rsimEngine instance.
     */
    internal lateinit var engine: RSIMEngine
        /**
         * The push paths check ::engine.isInitialized before touching this, because tokens can
         * arrive before the first initialize.
         */
        private set

    /**
     * The proxy most recently installed on the push client. A repeated initialize compares it with
     * the client's current listener and skips wrapping again; otherwise a proxy would wrap a proxy
     * and each token would be handled twice.
     */
    private var pushEventListenerProxy: Any? = null

    /**
     * The current connection status.
     */
    val connectionStatus: ConnectionStatus
        /**
         * This getter and the ones below read live values from the adapters on every access;
         * nothing is cached in this object.
         */
        @JvmStatic get() = ConnectionAdapter.getConnectionStatus()

    /**
     * The current user ID.
     */
    val currentUserId: String
        /**
         * A null user ID from ConnectionAdapter is returned as an empty string.
         */
        @JvmStatic get() = ConnectionAdapter.getCurrentUserId().orEmpty()

    /**
     * The current server time delta.
     */
    val serverTimeDelta: Long
        @JvmStatic get() = ConnectionAdapter.getServerTimeDelta()

    /**
     * The current application settings.
     */
    val appSettings: AppSettings
        @JvmStatic get() = ConnectionAdapter.getAppSettings()

    /**
     * The current image compression options.
     */
    val compressOptions: CompressOptions
        /**
         * Reflects whatever was last stored by applyCompressOptions during initialize.
         */
        @JvmStatic get() = MessageConverter.currentCompressOptions()

    /**
     * initializes the IM engine.
     *
     * Must be called before any other IM SDK method.
     *
     * @param params InitParams containing application key and context
     *
     * @see InitParams
     */
    @JvmStatic
    fun initialize(params: InitParams) = synchronized(initializationLock) {
        // Runs the whole initialization while holding the lock; a concurrent caller blocks until
        // the current one finishes or returns early.
        initializeLocked(params)
    }

    /**
     * The steps run in a fixed order: the global context and compression options, then push
     * listener wiring, then engine building, then the swap. If destroying the previous engine
     * fails, this returns early with the ContextHolder and compression options already updated but
     * engine and callbackExecutor unchanged.
     */
    private fun initializeLocked(params: InitParams) {
        // SDK 内部统一接入 ContextHolder。
        ContextHolder.init(params.context)
        // 先把 compressOptions 存进 MessageConverter。
        MessageConverter.applyCompressOptions(params.compressOptions)
        // Falls back to the given context when applicationContext is null; this context is used
        // only for the push steps.
        val appContext = params.context.applicationContext ?: params.context
        if (params.enablePush) {
            // The listener proxy is registered before the plugin is initialized, so it is already
            // in place when the plugin starts.
            pushEventListenerRegistrar(appContext)
            pushPluginInitInvoker(appContext)
        }

        // The builder receives the context as passed in, not appContext.
        val builder = RSIMEngineBuilder(params.context, params.appKey)
            .setAreaCode(params.areaCode.toRSIM())
            .setEnableSyncEmptyTopConversation(params.enableSyncEmptyTopConversation)

        // 设置自定义回调线程池
        builder.setCallbackExecutor(params.callbackExecutor)
        // 锁定默认运行形态。
        builder.setCloudType(CloudType.PublicCloud)
        // These settings are fixed here and cannot be changed through InitParams.
        builder.setDbEncrypted(false)
        builder.setEnableGroupCall(true)
        builder.setEnableReconnectKick(false)
        builder.setEnableNotifyCmdMsg(false)
        builder.setUserStorePrefix("")

        // 设置数据库存储路径和文件存储路径。
        resolveDefaultStorePath(params.context)?.let { builder.setStorePath(it) }
        // Prefers the external files directory and falls back to internal storage. If both are
        // null, setFilePath is skipped and the builder keeps its own default.
        resolveDefaultFileStoragePath(params.context)?.let { builder.setFilePath(it) }

        // 如果外部传了导航服地址，就设置到 builder。
        params.naviServer?.takeIf { it.isNotBlank() }?.let { builder.setNaviServer(arrayOf(it)) }
        // 统计服务器地址（可选）
        params.statisticServer?.takeIf { it.isNotBlank() }?.let {
            // Called only for a non-null, non-blank address; otherwise the builder keeps its
            // default.
            builder.setStatisticServer(it)
        }

        // 先把真正的 rsimEngine 实例构造出来，
        // 还没连接之前，只是把底层对象和配置准备好。
        val newEngine = builder.build()

        // 设置日志级别、日志监听和压缩回调。
        newEngine.setLogFilter(params.logLevel.toRSIM())
        // Sends each engine log record to logcat through writeEngineLogToConsole.
        newEngine.setLogListener { info -> writeEngineLogToConsole(info) }
        // 注册默认的小视频压缩回调。
        newEngine.setDefaultSightCompressCallbackListener()

        // 已初始化时先销毁旧引擎；销毁失败则释放新引擎并继续使用旧引擎。
        val previousEngine = if (isInitialized) engine else null
        // previousEngine is non-null only on a repeated initialize after an earlier one succeeded.
        if (previousEngine != null) {
            // Set under pushTokenLock, so any token that arrives from now on is buffered rather
            // than reported to the engine being destroyed.
            synchronized(pushTokenLock) { isReplacingEngine = true }
            val destroyResult = previousEngine.destroy()
            // A null destroy result counts as success; only a non-null result with isSuccess false
            // triggers the rollback.
            if (destroyResult != null && !destroyResult.isSuccess) {
                // 旧引擎销毁失败，释放新引擎资源，全局保持旧引擎，不替换实例
                val rollbackResult = newEngine.destroy()
                // The rollback result is checked the same way; a failure here is only logged.
                if (rollbackResult != null && !rollbackResult.isSuccess) {
                    Log.e(
                        TAG,
                        "Failed to destroy replacement engine: ${rollbackResult.message}(${rollbackResult.code})"
                    )
                }
                Log.e(
                    TAG,
                    "Failed to destroy previous engine, keep using it: ${destroyResult.message}(${destroyResult.code})"
                )
                // Cleared so tokens are again reported directly to the retained engine.
                isReplacingEngine = false
                // Returns before callbackExecutor and engine are reassigned, so the old engine and
                // its executor stay in use.
                return
            }
        }

        // The executor is assigned together with the engine, only after the old engine is gone.
        callbackExecutor = params.callbackExecutor
        // 只有新引擎构造成功，且旧引擎已经释放完毕，才允许切换全局实例
        engine = newEngine

        // 把 rsimEngine 和 context 绑定到 RongCoreClient。
        RongCoreClient.attachEngine(params.context, newEngine)
        // 初始化连接适配层。
        ConnectionAdapter.init()
        // 初始化音视频通话
        RTCAdapter.onInitialized(params.context, params.appKey)

        // 标记初始化完成。
        isInitialized = true
        // Cleared after isInitialized is set, so from here on handlePushTokenReceived reports
        // tokens directly to the new engine.
        isReplacingEngine = false
        // Called on every initialize; the default invoker returns at once when enablePush is
        // false.
        pushClientInitInvoker(appContext, params.appKey, params.enablePush)
        // Runs after the flags are updated, so buffered tokens reach the new engine. Any token
        // arriving after this point is reported directly instead.
        flushPendingPushTokens()
    }

    /**
     * Handler registration and removal methods pass the identifier unchanged to ConnectionAdapter,
     * which owns the handler registry.
     */
    @JvmStatic
    fun removeOpenChannelHandler(identifier: String) {
        ConnectionAdapter.removeOpenChannelHandler(identifier)
    }

    @JvmStatic
    fun addTagHandler(identifier: String, handler: TagHandler) {
        ConnectionAdapter.addTagHandler(identifier, handler)
    }

    @JvmStatic
    fun removeTagHandler(identifier: String) {
        ConnectionAdapter.removeTagHandler(identifier)
    }

    @JvmStatic
    fun addTranslateHandler(
        identifier: String,
        handler: TranslateHandler,
    ) {
        ConnectionAdapter.addTranslateHandler(identifier, handler)
    }

    @JvmStatic
    fun removeTranslateHandler(identifier: String) {
        ConnectionAdapter.removeTranslateHandler(identifier)
    }

    /**
     * Connect to the IM server.
     *
     * Must be called after initialize before sending messages.
     *
     * @param params ConnectParams containing connection parameters
     * @param handler Callback when connect result is available
     *
     * @see ConnectParams
     */
    @JvmStatic
    fun connect(params: ConnectParams, handler: ConnectHandler?) {
        // Only connect checks isInitialized. Before initialization the handler receives a null
        // result with error 33001; a null handler means the call returns silently.
        if (!isInitialized) {
            handler?.onResult(null, NCError(33001, "SDK not initialized. Call initialize() first."))
            return
        }
        ConnectionAdapter.connect(params, handler)
    }

    @JvmStatic
    fun addConnectionStatusHandler(
        identifier: String,
        handler: ConnectionStatusHandler,
    ) {
        ConnectionAdapter.addConnectionStatusHandler(identifier, handler)
    }

    @JvmStatic
    fun removeConnectionStatusHandler(identifier: String) {
        ConnectionAdapter.removeConnectionStatusHandler(identifier)
    }

    @JvmStatic
    fun addDatabaseStatusHandler(
        identifier: String,
        handler: DatabaseStatusHandler,
    ) {
        ConnectionAdapter.addDatabaseStatusHandler(identifier, handler)
    }

    @JvmStatic
    fun removeDatabaseStatusHandler(identifier: String) {
        ConnectionAdapter.removeDatabaseStatusHandler(identifier)
    }

    /**
     * Disconnect from the IM server.
     *
     * @param force force disconnect
     */
    @JvmStatic
    fun disconnect(force: Boolean = false) {
        // A Java caller without overloads must pass force explicitly; Kotlin callers default to
        // false.
        ConnectionAdapter.disconnect(force)
    }

    // =======================================================================================
    // MARK: - Message Methods
    // =======================================================================================

    /**
     * Register custom message types.
     */
    @JvmStatic
    fun registerCustomMessages(messageClasses: List<Class<out MessageContent>>) {
        // Passed to ConnectionAdapter with no initialization check here.
        ConnectionAdapter.registerCustomMessages(messageClasses)
    }

    @JvmStatic
    fun addMessageHandler(
        identifier: String,
        handler: MessageHandler,
    ) {
        ConnectionAdapter.addMessageHandler(identifier, handler)
    }

    @JvmStatic
    fun removeMessageHandler(identifier: String) {
        ConnectionAdapter.removeMessageHandler(identifier)
    }

    /**
     * Add a channel handler.
     *
     * @param identifier The unique identifier for this handler
     * @param handler The channel handler implementation
     */
    @JvmStatic
    fun addChannelHandler(identifier: String, handler: ChannelHandler) {
        ConnectionAdapter.addChannelHandler(identifier, handler)
    }

    /**
     * Remove a channel handler.
     *
     * @param identifier The unique identifier for this handler
     */
    @JvmStatic
    fun removeChannelHandler(identifier: String) {
        ConnectionAdapter.removeChannelHandler(identifier)
    }

    @JvmStatic
    fun addGroupChannelHandler(
        identifier: String,
        handler: GroupChannelHandler,
    ) {
        ConnectionAdapter.addGroupChannelHandler(identifier, handler)
    }

    @JvmStatic
    fun removeGroupChannelHandler(identifier: String) {
        ConnectionAdapter.removeGroupChannelHandler(identifier)
    }

    @JvmStatic
    fun addUserHandler(identifier: String, handler: UserHandler) {
        ConnectionAdapter.addUserHandler(identifier, handler)
    }

    @JvmStatic
    fun removeUserHandler(identifier: String) {
        ConnectionAdapter.removeUserHandler(identifier)
    }

    /**
     * Add an openChannel handler.
     *
     * @param identifier The unique identifier for this handler
     * @param handler The OpenChannel handler implementation
     */
    @JvmStatic
    fun addOpenChannelHandler(identifier: String, handler: OpenChannelHandler) {
        ConnectionAdapter.addOpenChannelHandler(identifier, handler)
    }

    @JvmStatic
    fun addUserSettingsHandler(
        identifier: String,
        handler: UserSettingsHandler,
    ) {
        ConnectionAdapter.addUserSettingsHandler(identifier, handler)
    }

    @JvmStatic
    fun removeUserSettingsHandler(identifier: String) {
        ConnectionAdapter.removeUserSettingsHandler(identifier)
    }

    /**
     *  设置静默推送（无需通知打扰）的时间
     */
    @JvmStatic
    fun setNoDisturbTime(params: NoDisturbTimeParams, handler: ErrorHandler?) {
        // The notification methods go straight to NotificationAdapter, with no initialization
        // check here.
        NotificationAdapter.setNoDisturbTime(params, handler)
    }

    /**
     *  移除静默推送（无需通知打扰）的时间
     */
    @JvmStatic
    fun removeNoDisturbTime(handler: ErrorHandler?) {
        NotificationAdapter.removeNoDisturbTime(handler)
    }

    /**
     *  获取静默推送（无需通知打扰）的时间
     */
    @JvmStatic
    fun getNoDisturbTime(handler: OperationHandler<NoDisturbTimeInfo>?) {
        NotificationAdapter.getNoDisturbTime(handler)
    }

    /**
     *  设置推送内容是否显示
     */
    @JvmStatic
    fun setPushContentShowStatus(isShow: Boolean, handler: ErrorHandler?) {
        NotificationAdapter.setPushContentShowStatus(isShow, handler)
    }

    /**
     *  获取推送内容是否显示
     */
    @JvmStatic
    fun getPushContentShowStatus(handler: OperationHandler<Boolean>?) {
        NotificationAdapter.getPushContentShowStatus(handler)
    }

    /**
     * 引擎日志桥接 + 控制台输出。
     */
    private fun writeEngineLogToConsole(info: LogInfo) {
        // Uses the record's tag when it is non-blank, otherwise TAG.
        val tag = info.tag?.takeIf { it.isNotBlank() } ?: TAG
        // For example, a record with null logType and source, content "hi", traceId 5 and no
        // location or session produces "[IM][RUST] hi traceId=5".
        val message = buildString {
            append("[")
            append(info.logType?.name ?: "IM")
            append("][")
            append(info.source?.name ?: "RUST")
            append("] ")
            append(info.content ?: "")
            info.location?.takeIf { it.isNotBlank() }?.let {
                append(" @ ")
                append(it)
            }
            // A zero traceId is treated as absent and omitted.
            if (info.traceId != 0L) {
                append(" traceId=")
                append(info.traceId)
            }
            info.sessionId?.takeIf { it.isNotBlank() }?.let {
                append(" sessionId=")
                append(it)
            }
        }
        // A null level is treated as Debug, and None is also logged at debug priority.
        when (info.level ?: LogLevel.Debug) {
            LogLevel.Debug,
            LogLevel.None,
            -> Log.d(tag, message)
            LogLevel.Info -> Log.i(tag, message)
            LogLevel.Warn -> Log.w(tag, message)
            LogLevel.Error -> Log.e(tag, message)
        }
    }

    /**
     * Builds a log-safe description of a token. A blank token gives "blank". A 20-character token
     * gives "len=20, tail=" followed by its last 8 characters. Tokens of 8 characters or fewer
     * appear whole.
     */
    private fun describePushToken(token: String): String {
        if (token.isBlank()) return "blank"
        if (token.length <= 8) return "len=${token.length}, tail=$token"
        return "len=${token.length}, tail=${token.takeLast(8)}"
    }

    /** 如果存在 RongPushPlugin，则通过反射初始化它。 */
    private fun initPushPluginIfAvailable(context: Context) {
        // runCatching catches any Throwable, so a failure here is logged and never aborts
        // initialize.
        runCatching {
            val pluginClass = Class.forName(RONG_PUSH_PLUGIN_CLASS)
            // The static init(Context) method is invoked with a null receiver.
            pluginClass.getMethod("init", Context::class.java).invoke(null, context)
        }.onFailure { throwable ->
            when (throwable) {
                is ClassNotFoundException -> Unit
                is InvocationTargetException -> {
                    // Unwraps the exception thrown inside the reflected method so the log shows
                    // the real cause.
                    val cause = throwable.targetException ?: throwable.cause
                    Log.w(
                        TAG,
                        "Failed to initialize RongPushPlugin: ${cause?.javaClass?.name}: ${cause?.message}",
                        cause ?: throwable
                    )
                }

                is Exception -> Log.w(TAG, "Failed to initialize RongPushPlugin", throwable)
                else -> Log.w(TAG, "Failed to initialize RongPushPlugin", throwable)
            }
        }
    }

    /** 动态注册 Push 事件监听代理，拦截 token 回调。 */
    private fun registerPushEventListenerIfAvailable(context: Context) {
        // Uses the same catch-and-log pattern as plugin init; a missing client class makes
        // registration a no-op.
        runCatching {
            val clientClass = Class.forName(RONG_PUSH_CLIENT_CLASS)
            // If the getter is missing or throws, this is treated as having no existing listener.
            val existingListener = runCatching {
                clientClass.getMethod("getPushEventListener").invoke(null)
            }.getOrNull()
            // The client already holds this object's proxy, so the lambda exits without wrapping
            // it again.
            if (existingListener != null && existingListener === pushEventListenerProxy) return@runCatching
            // 这里需要额外接一层代理监听，确保 Rong SDK 保留原有监听能力的同时，
            // 我们自己的 token 事件也能顺带触发一次上报。
            val listener = createPushEventListenerProxy(
                listenerClass = Class.forName(RONG_PUSH_EVENT_LISTENER_CLASS),
                existingListener = existingListener
            )
            val listenerClass = Class.forName(RONG_PUSH_EVENT_LISTENER_CLASS)
            // The setter is looked up by the listener interface type and called statically.
            clientClass.getMethod("setPushEventListener", listenerClass).invoke(null, listener)
            // Recorded only after the setter call succeeds.
            pushEventListenerProxy = listener
        }.onFailure { throwable ->
            when (throwable) {
                is ClassNotFoundException -> Unit
                is InvocationTargetException -> {
                    val cause = throwable.targetException ?: throwable.cause
                    Log.w(
                        TAG,
                        "Failed to register push event listener: ${cause?.javaClass?.name}: ${cause?.message}",
                        cause ?: throwable
                    )
                }

                is Exception -> Log.w(TAG, "Failed to register push event listener", throwable)
                else -> Log.w(TAG, "Failed to register push event listener", throwable)
            }
        }
    }

    /** 显式初始化 RongPushClient。 */
    private fun initPushClientIfAvailable(
        context: Context,
        appKey: String,
        enablePush: Boolean,
    ) {
        // Skips everything when push is disabled, even if the push library is present.
        if (!enablePush) return
        runCatching {
            val clientClass = Class.forName(RONG_PUSH_CLIENT_CLASS)
            // 只有 enablePush=true 才初始化第三方推送能力。
            clientClass.getMethod("init", Context::class.java, String::class.java)
                .invoke(null, context, appKey)
        }.onFailure { throwable ->
            when (throwable) {
                is ClassNotFoundException -> Unit
                is InvocationTargetException -> {
                    val cause = throwable.targetException ?: throwable.cause
                    Log.w(
                        TAG,
                        "Failed to initialize RongPushClient: ${cause?.javaClass?.name}: ${cause?.message}",
                        cause ?: throwable
                    )
                }

                is Exception -> Log.w(TAG, "Failed to initialize RongPushClient", throwable)
                else -> Log.w(TAG, "Failed to initialize RongPushClient", throwable)
            }
        }
    }

    /**
     * 创建 PushEventListener 动态代理：拦截 onTokenReceived 转交 token 处理，
     * 所有调用仍转发给原有监听。
     */
    private fun createPushEventListenerProxy(listenerClass: Class<*>, existingListener: Any?): Any {
        // The proxy implements only the listener interface and is defined in that interface's
        // class loader.
        return Proxy.newProxyInstance(
            listenerClass.classLoader,
            arrayOf(listenerClass)
        ) { _, method, args ->
            if (method.name == PUSH_EVENT_METHOD_ON_TOKEN_RECEIVED) {
                // The first argument is read as the push type, using its name where possible, and
                // the second as the token string. If either is missing or blank, interception is
                // skipped, but the call is still forwarded.
                val rawPushType = extractPushTypeName(args?.getOrNull(0))
                val pushToken = args?.getOrNull(1) as? String
                if (!rawPushType.isNullOrBlank() && !pushToken.isNullOrBlank()) {
                    // Goes through the replaceable handler, which defaults to
                    // handlePushTokenReceived.
                    pushTokenEventHandler(rawPushType, pushToken)
                }
            }
            // 先保留 Rong SDK 原有监听的返回值语义，避免原有回调和控制流被我们的代理层吞掉。
            invokeExistingOrDefault(existingListener, method, args)
        }
    }

    /**
     * 真正把第三方 push 上来的 token 写入 rsimEngine。
     * 日志里只打印末尾 8 位，便于排查又不把完整 token 直接暴露到 logcat。
     */
    private fun handlePushTokenReceived(pushType: String, token: String) {
        // Unknown push types are dropped with a warning and never buffered.
        val normalizedPushType = normalizePushType(pushType)
        if (normalizedPushType == null) {
            Log.w(TAG, "Ignore unsupported push type from Rong push listener: $pushType")
            return
        }
        if (token.isBlank()) {
            Log.w(TAG, "Ignore blank push token from Rong push listener: $pushType")
            return
        }
        // The decision is made under the lock, while the report itself happens outside it.
        val shouldReportNow = synchronized(pushTokenLock) {
            // Tokens can arrive before initialize or between engine replacement steps. The checks
            // are made under pushTokenLock, which makes the buffer-or-report decision atomic with
            // the flush.
            if (!isInitialized || isReplacingEngine || !::engine.isInitialized) {
                // 第三方通道可能先回 token，后调用 NCEngine.initialize。
                // 这里只保留同一 pushType 最新 token，初始化完成后统一补报。
                pendingPushTokens[normalizedPushType] = token
                // The token is buffered; it is reported later by flushPendingPushTokens.
                false
            } else {
                true
            }
        }
        if (!shouldReportNow) {
            return
        }
        // Reported immediately as a single-entry array.
        reportPushTokens(
            arrayOf(
                PushTokenInfo().apply {
                    this.pushType = normalizedPushType
                    pushToken = token
                }
            )
        )
    }

    /**
     * Takes a snapshot of the buffer and clears it under the lock, then reports outside the lock.
     * If no engine exists yet, the buffer is left intact.
     */
    private fun flushPendingPushTokens() {
        val pendingTokens = synchronized(pushTokenLock) {
            if (pendingPushTokens.isEmpty() || !::engine.isInitialized) emptyArray<PushTokenInfo>()
            else pendingPushTokens.map { (pushType, token) ->
                PushTokenInfo().apply {
                    this.pushType = pushType
                    pushToken = token
                }
            }.toTypedArray().also {
                pendingPushTokens.clear()
            }
        }
        reportPushTokens(pendingTokens)
    }

    private fun reportPushTokens(pushTokens: Array<PushTokenInfo>) {
        // Does nothing when there is no engine or nothing to report.
        if (!::engine.isInitialized || pushTokens.isEmpty()) return
        Log.i(
            TAG,
            "Calling setPushToken with ${
                pushTokens.joinToString { info ->
                    "${info.pushType}:${describePushToken(info.pushToken.orEmpty())}"
                }
            }"
        )
        // A null error, or one with isSuccess true, is logged as local acceptance.
        engine.setPushToken(pushTokens) { error ->
            if (error != null && !error.isSuccess) {
                Log.w(TAG, "setPushToken failed: ${error.code} ${error.message}")
            } else {
                Log.i(TAG, "setPushToken accepted locally; server upload continues asynchronously")
            }
        }
    }

    /**
     * Tries name() first, which suits enum values, then getName(), then toString(). For an enum
     * constant FCM, this yields "FCM".
     */
    private fun extractPushTypeName(value: Any?): String? =
        value?.let { raw ->
            runCatching {
                raw.javaClass.getMethod("name").invoke(raw) as? String
            }.getOrNull() ?: runCatching {
                raw.javaClass.getMethod("getName").invoke(raw) as? String
            }.getOrNull() ?: raw.toString()
        }

    /**
     * Rong 的 pushType 收敛成 imlib SDK 识别的固定字符串，只接受已知取值，其余返回 null。
     */
    private fun normalizePushType(pushType: String): String? {
        // Matching ignores case, so "google_fcm" becomes "FCM"; any value outside the table
        // returns null.
        return when (pushType.uppercase()) {
            "XIAOMI" -> "MI"
            "HUAWEI" -> "HW"
            "OPPO" -> "OPPO"
            "VIVO" -> "VIVO"
            "FCM", "GOOGLE_FCM" -> "FCM"
            "APNS" -> "APNS"
            "HONOR" -> "HONOR"
            "OHOS" -> "OHOS"
            "MEIZU" -> "MEIZU"
            else -> null
        }
    }

    /** 优先调用原有监听，失败或不存在时返回默认值。 */
    private fun invokeExistingOrDefault(existingListener: Any?, method: Method, args: Array<Any?>?): Any? {
        // When there is no earlier listener, only the default return value is produced.
        if (existingListener == null) {
            return defaultPushListenerReturn(method, args)
        }
        return runCatching {
            // Null args, which the proxy receives for no-argument methods, are spread as an empty
            // array.
            method.invoke(existingListener, *(args ?: emptyArray()))
        }.getOrElse {
            defaultPushListenerReturn(method, args)
        }
    }

    /** 这里仅补常见返回值。 */
    private fun defaultPushListenerReturn(method: Method, args: Array<Any?>?): Any? {
        return when {
            // Primitive return types get non-null defaults because a proxy returning null for a
            // primitive return type throws NullPointerException.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Long::class.javaPrimitiveType -> 0L
            // Methods that return a List echo their first argument back, or null when there is
            // none.
            List::class.java.isAssignableFrom(method.returnType) -> args?.getOrNull(0)
            else -> null
        }
    }

    private fun resolveDefaultStorePath(context: Context): String? {
        // A null filesDir leaves the store path unset on the builder.
        return context.filesDir?.absolutePath
    }

    /**
     * 优先使用外部文件目录，不可用时回退到内部文件目录。
     */
    private fun resolveDefaultFileStoragePath(context: Context): String? {
        // getExternalFilesDir can return null when external storage is unavailable; the internal
        // directory is used in that case.
        return context.getExternalFilesDir(null)?.absolutePath ?: context.filesDir?.absolutePath
    }
}

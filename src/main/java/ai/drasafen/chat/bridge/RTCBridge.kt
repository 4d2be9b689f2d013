package ai.drasafen.chat.bridge

import ai.drasafen.chat.internal.adapter.RTCAdapter

import android.content.Context

object RTCBridge {

    /** Get current SDK version. */
    @JvmStatic
    val version: String
        get() = RTCAdapter.getVersion()

    /** Get whether current SDK is private deployment. */
    @JvmStatic
    val isPrivateSDK: Boolean
        get() = RTCAdapter.isPrivateSDK()

    /** Get current device id. */
    @JvmStatic
    val deviceId: String
        get() = RTCAdapter.getDeviceId()

    /** Get time difference between server and local. */
    @JvmStatic
    val deltaTime: Long
        get() = RTCAdapter.getDeltaTime()

    /** Get VoIP info. */
    @JvmStatic
    val voIPInfo: String?
        get() = RTCAdapter.getVoIPInfo()

    /**
     * Write log through the SDK.
     * Parameters: [level] log level, [facility] log category, [tag] filter tag,
     * [keys] log keys, [values] log values.
     */
    @JvmStatic
    fun writeLog(
        level: Int, facility: Int, tag: String, keys: String,
        vararg values: Any?,
    ) {
        // The spread operator passes the values as separate arguments instead of a single array
        // argument.
        RTCAdapter.writeLog(level, facility, tag, keys, *values)
    }

    /**
     * Get navigation preference value for a given key.
     * @param key the preference key
     * @return the preference value as String
     */
    @JvmStatic
    fun getNavPreferenceValue(key: String): String? {
        return RTCAdapter.getNavPreferenceValue(key)
    }

    /**
     * Request navigation.
     * @param appKey app key
     * @param token token
     * @param reason reason for the request
     */
    @JvmStatic
    fun requestNav(
        appKey: String,
        token: String,
        flag: Boolean,
        reason: String,
    ) {
        RTCAdapter.requestNav(appKey, token, flag, reason)
    }

    /**
     * Get whether private cloud config is enabled.
     * @param context Context
     * @return true if private cloud config is on
     */
    @JvmStatic
    fun getPrivateCloudConfig(context: Context): Boolean {
        return RTCAdapter.getPrivateCloudConfig(context)
    }

    /**
     * Solve server hosts.
     * @param host host to solve
     * @param callback Callback
     */
    @JvmStatic
    fun solveServerHosts(
        host: String, callback: RTCCallback<List<String>>?,
    ) {
        // A null callback is passed through unchanged.
        RTCAdapter.solveServerHosts(host, callback)
    }

    /**
     * Register extension module.
     * @param module extension module implementation
     */
    @JvmStatic
    fun registerExtensionModule(
        module: RTCExtensionModule,
    ) {
        RTCAdapter.registerExtensionModule(module)
    }

    /**
     * Set RTC heartbeat listener.
     * @param listener RTC heartbeat listener
     */
    @JvmStatic
    fun setRTCHeartbeatListener(listener: RTCHeartbeatListener?) {
        RTCAdapter.setRTCHeartbeatListener(listener)
    }

    /**
     * Send RTC heartbeat.
     * @param roomIds array of room IDs
     */
    @JvmStatic
    fun sendRTCHeartbeat(
        roomIds: Array<String?>, value: Int,
    ) {
        // Null entries in roomIds are passed through as they are.
        RTCAdapter.sendRTCHeartbeat(roomIds, value)
    }

    /**
     * Set RTC room event listener.
     * @param listener RTC room event listener
     */
    @JvmStatic
    fun setRTCRoomEventListener(listener: RTCRoomEventListener?) {
        RTCAdapter.setRTCRoomEventListener(listener)
    }

    /**
     * Force reconnect.
     * @param callback callback interface
     */
    @JvmStatic
    fun forceReconnect(callback: RTCCallback<String?>?) {
        RTCAdapter.forceReconnect(callback)
    }

    /**
     * SDK proxy to send RTC signaling.
     *
     * @param callback callback interface
     */
    @JvmStatic
    fun sendRtcSignaling(
        roomId: String,
        methodName: String,
        category: Boolean,
        buffer: ByteArray,
        eventType: Int,
        callback: RTCCallback<ByteArray?>?,
    ) {
        RTCAdapter.sendRtcSignaling(roomId, methodName, category, buffer, eventType, callback)
    }

    /**
     * Cancel SDK RTC signaling by request ids.
     *
     * @param requestIds request id array
     */
    @JvmStatic
    fun cancelRTCSignaling(requestIds: Array<Int?>) {
        RTCAdapter.cancelRTCSignaling(requestIds)
    }

    /**
     * Set GroupCall signal listener.
     *
     * @param listener CallPlus signal listener
     */
    @JvmStatic
    fun setGroupCallSignalListener(listener: CallPlusSignalListener?) {
        RTCAdapter.setGroupCallSignalListener(listener)
    }

    /**
     * Send GroupCall proxy signaling.
     *
     * @param callback callback interface
     */
    @JvmStatic
    fun sendGroupCallSignalInfo(
        targetId: String,
        key: String,
        signalInfo: String,
        callback: CallPlusSignalCallback?,
    ) {
        RTCAdapter.sendGroupCallSignalInfo(targetId, key, signalInfo, callback)
    }

    /**
     * Add navigation observer.
     * @param observer navigation observer
     */
    @JvmStatic
    fun addNavigationObserver(observer: RTCNavigationObserver) {
        RTCAdapter.addNavigationObserver(observer)
    }
}

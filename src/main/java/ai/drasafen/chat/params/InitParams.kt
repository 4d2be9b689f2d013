/*
 * Startup settings built from a context and app key, with mutable options that default to WARN
 * logging, area SG, push on, empty top conversation sync off and callbacks on
 * NCCallbackExecutors.MAIN.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.NCCallbackExecutors
import android.content.Context
import java.util.concurrent.Executor

/**
 * Because this is a data class, equals, hashCode and copy use only context and appKey, so copy
 * resets every var below to its default.
 */
data class InitParams(val context: Context, val appKey: String) {

    /***
     * See [LogLevel]
     */
    var logLevel = LogLevel.WARN

    var areaCode = AreaCode.SG

    /***
     * 压缩文件的选项配置
     */
    var compressOptions: CompressOptions? = null

    var enableSyncEmptyTopConversation = false

    /***
     * 消息推送开关
     */
    var enablePush = true

    var naviServer: String? = null

    /**
     * The three server fields are internal, so only this module can set them, and they stay null
     * until it does.
     */
    internal var statisticServer: String? = null

    internal var logServer: String? = null

    internal var fileServer: String? = null

    /**
     * Callback Executor for all SDK callback
     */
    var callbackExecutor: Executor = NCCallbackExecutors.MAIN
}

package ai.drasafen.chat.internal.util

import android.content.Context

/**
 * 持有 Application [Context] 的轻量全局引用。
 */
internal object ContextHolder {

    /**
     * Volatile so a context set by init on one thread is visible to readers on other threads.
     */
    @Volatile
    private var ctx: Context? = null

    /**
     * 保存应用上下文的 [Context.getApplicationContext]；若为 `null` 则退回使用入参，避免空引用。
     */
    fun init(context: Context) {
        ctx = context.applicationContext ?: context
    }

    /**
     * 当前应用上下文。
     *
     * @throws IllegalStateException 尚未调用 [init] 时抛出。
     */
    val context: Context
        get() = ctx
            ?: error("ContextHolder is not initialized; call NCEngine.initialize first")

    /**
     * Lets callers check for a context without triggering the exception thrown by context.
     */
    val isInitialized: Boolean
        get() = ctx != null
}

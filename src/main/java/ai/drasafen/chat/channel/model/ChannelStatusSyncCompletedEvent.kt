package ai.drasafen.chat.channel.model

import ai.drasafen.chat.error.NCError

/**
 * 频道信息同步完成的事件
 *
 */
class ChannelStatusSyncCompletedEvent internal constructor(
    /**
     * 错误信息，为 `null` 表示成功
     */
    val error: NCError? = null
)

package ai.drasafen.chat.params

import ai.drasafen.chat.model.NoDisturbTimeLevel

/**
 * 定义免打扰时间信息。
 */
data class NoDisturbTimeInfo(
    /**
     * 免打扰开始时间。
     */
    val startTime: String,
    /**
     * 免打扰持续分钟数。
     */
    val spanMinutes: Int,
    /**
     * 免打扰等级。
     */
    val level: NoDisturbTimeLevel,
    /**
     * 时间所属时区。
     */
    val timezone: String?
)

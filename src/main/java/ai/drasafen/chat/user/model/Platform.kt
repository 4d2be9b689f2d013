/*
 * Converts integer platform codes into constants, and any unknown code is returned as OTHER.
 */
package ai.drasafen.chat.user.model

/**
 * 平台类型枚举。
 */
enum class Platform(val value: Int) {
    /**
     * 其他平台
     */
    OTHER(0),

    /**
     * iOS平台
     */
    IOS(1),

    /**
     * Android平台
     */
    ANDROID(2),

    /**
     * Web平台
     */
    WEB(3),

    /**
     * PC平台
     */
    PC(4),

    /**
     * 小程序平台
     */
    MINI_PROGRAM(5),

    /**
     * HarmonyOS平台
     */
    HARMONY_OS(6);

    companion object {
        /**
         * Lookup table keyed by each constant's value, built once when the companion object loads.
         */
        private val VALUE_MAP = values().associateBy { it.value }

        /**
         * fromValue(6) gives HARMONY_OS, and fromValue(-1) gives OTHER, the same as code 0.
         */
        @JvmStatic
        fun fromValue(value: Int): Platform =
            VALUE_MAP[value] ?: OTHER
    }
}

package ai.drasafen.chat.translate.model

/**
 * Translation mode.
 *
 * @property value The integer value.
 */
enum class TranslateMode(
    val value: Int,
) {
    /** Machine translation. */
    MECHANICAL(0),

    /** Intelligent translation. */
    INTELLIGENT(1);

    companion object {
        /**
         * associateBy keeps the last entry per key, so enum values must stay unique.
         */
        private val VALUE_MAP = entries.associateBy { it.value }

        /**
         * Get the TranslateMode from an integer value.
         *
         * @param value The integer value.
         * @return The corresponding TranslateMode, or [MECHANICAL] if not found.
         */
        @JvmStatic
        fun fromValue(value: Int): TranslateMode {
            // Unknown values such as 5 or -1 fall back to MECHANICAL instead of throwing.
            return VALUE_MAP[value] ?: MECHANICAL
        }
    }
}

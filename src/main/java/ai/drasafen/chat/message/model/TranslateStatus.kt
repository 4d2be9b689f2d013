/*
 * Translation progress states keyed by integer codes, with a reverse lookup.
 */
package ai.drasafen.chat.message.model

public enum class TranslateStatus(public val value: Int) {
    NONE(0),
    TRANSLATING(1),
    SUCCESS(2),
    FAILED(3);

    public companion object {
        private val VALUE_MAP: Map<Int, TranslateStatus> =
            TranslateStatus.entries.associateBy { it.value }

        @JvmStatic
        public fun fromValue(value: Int): TranslateStatus {
            // Unknown codes fall back to NONE: fromValue(2) gives SUCCESS, but fromValue(9) gives
            // NONE.
            return VALUE_MAP[value] ?: NONE
        }
    }
}

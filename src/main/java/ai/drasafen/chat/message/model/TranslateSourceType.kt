/*
 * Translation source kinds keyed by integer codes, with a reverse lookup from code to constant.
 */
package ai.drasafen.chat.message.model

public enum class TranslateSourceType(public val value: Int) {
    MESSAGE(0),
    CUSTOM_TEXT(1);

    public companion object {
        private val VALUE_MAP: Map<Int, TranslateSourceType> =
            entries.associateBy { it.value }

        @JvmStatic
        public fun fromValue(value: Int): TranslateSourceType {
            // Unknown codes fall back to MESSAGE instead of throwing, so fromValue(7) returns
            // MESSAGE.
            return VALUE_MAP[value] ?: MESSAGE
        }
    }
}

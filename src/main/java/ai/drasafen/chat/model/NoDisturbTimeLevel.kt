/*
 * Do-not-disturb levels keyed by the integer codes 0, 1 and 5.
 */
package ai.drasafen.chat.model

public enum class NoDisturbTimeLevel(public val value: Int) {
    DEFAULT(0),
    MENTION(1),
    MUTED(5);

    public companion object {
        private val VALUE_MAP: Map<Int, NoDisturbTimeLevel> =
            NoDisturbTimeLevel.entries.associateBy { it.value }

        @JvmStatic
        public fun fromValue(value: Int): NoDisturbTimeLevel {
            // fromValue(5) returns MUTED, while an unlisted code such as 2 falls back to DEFAULT.
            return VALUE_MAP[value] ?: DEFAULT
        }
    }
}

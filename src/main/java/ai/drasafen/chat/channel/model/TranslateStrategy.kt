/*
 * Maps integer codes to translate strategies and converts each to the imlib strategy type, falling
 * back to DEFAULT for codes it does not know.
 */
package ai.drasafen.chat.channel.model

import ai.drasafen.imlib.model.TranslateStrategy as RSIMTranslateStrategy

enum class TranslateStrategy(val value: Int) {
    DEFAULT(0),
    AUTO_ON(1),
    AUTO_OFF(2);

    companion object {
        private val VALUE_MAP: Map<Int, TranslateStrategy> = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): TranslateStrategy {
            // The lookup uses a map built once from the entries, so fromValue(7) returns DEFAULT
            // instead of throwing.
            return VALUE_MAP[value] ?: DEFAULT
        }
    }

    internal fun toRSIM(): RSIMTranslateStrategy {
        return when (this) {
            DEFAULT -> RSIMTranslateStrategy.Default
            AUTO_ON -> RSIMTranslateStrategy.Auto
            AUTO_OFF -> RSIMTranslateStrategy.Manul
        }
    }
}

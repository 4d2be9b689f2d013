package ai.drasafen.chat.message.model

/**
 * Reference message status
 */
enum class ReferenceMessageStatus(val value: Int) {
    /** Normal message */
    DEFAULT(0),

    /** The content of the referenced message has been modified by someone */
    MODIFIED(1),

    /** The referenced message has been recalled */
    RECALLED(2),

    /** The referenced message has been deleted */
    DELETED(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ReferenceMessageStatus {
            // An unknown code falls back to DEFAULT instead of throwing.
            return VALUE_MAP[value] ?: DEFAULT
        }

        /**
         * Built once from the entry codes. If two entries shared a code, the later entry would
         * win.
         */
        private val VALUE_MAP = entries.associateBy { it.value }
    }
}

/*
 * Maps integer codes 0 to 7 to group operations through a lookup map built once from the entries.
 */
package ai.drasafen.chat.channel.model

/**
 * Group operation enum
 */
enum class GroupOperation(val value: Int) {
    CREATE(0),
    JOIN(1),
    KICK(2),
    QUIT(3),
    DISMISS(4),
    ADD_ADMIN(5),
    REMOVE_ADMIN(6),
    TRANSFER_OWNER(7);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupOperation {
            // Codes outside 0..7 decode as CREATE, so an unknown code looks the same as a real
            // code 0.
            return VALUE_MAP[value] ?: CREATE
        }
    }
}

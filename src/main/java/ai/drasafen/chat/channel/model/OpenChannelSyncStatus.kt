/*
 * Sync status codes, with 0 as EXIT and 1 as ENTER, looked up through a prebuilt map.
 */
package ai.drasafen.chat.channel.model

enum class OpenChannelSyncStatus(val value: Int) {
    EXIT(0),
    ENTER(1);

    companion object {
        private val VALUE_MAP = values().associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): OpenChannelSyncStatus {
            // Any code other than 0 or 1 maps to EXIT.
            return VALUE_MAP[value] ?: EXIT
        }
    }
}

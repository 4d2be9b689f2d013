/*
 * Connection states keyed by integer codes that skip some numbers, with a map-based reverse
 * lookup.
 */
package ai.drasafen.chat.model

public enum class ConnectionStatus(public val value: Int) {
    NETWORK_UNAVAILABLE(-1),
    CONNECTED(0),
    CONNECTING(1),
    UNCONNECTED(2),
    KICKED_OFFLINE_BY_OTHER_CLIENT(3),
    TOKEN_INCORRECT(4),
    CONN_USER_BLOCKED(6),
    SIGNED_OUT(12),
    SUSPENDED(13),
    TIMEOUT(14),
    PROXY_UNAVAILABLE(17),
    USER_ABANDON(19);

    public companion object {
        /**
         * Built once from entries; codes must stay unique, since associateBy keeps only the last
         * constant for a repeated code.
         */
        private val VALUE_MAP: Map<Int, ConnectionStatus> =
            ConnectionStatus.entries.associateBy { it.value }

        @JvmStatic
        public fun fromValue(value: Int): ConnectionStatus {
            // Codes with no constant, such as 5, resolve to NETWORK_UNAVAILABLE.
            return VALUE_MAP[value] ?: NETWORK_UNAVAILABLE
        }
    }
}

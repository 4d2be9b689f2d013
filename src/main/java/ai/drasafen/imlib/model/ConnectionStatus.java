/*
 * Lists connection states with fixed int codes: -1 to 3 for the connection's own lifecycle and 10
 * to 34 for specific disconnect reasons. getValue returns the code, and fromValue maps a code back
 * by a linear search over values().
 */
package ai.drasafen.imlib.model;

public enum ConnectionStatus {
    Unknown(-1),
    Idle(0),
    Connecting(1),
    Connected(2),
    Disconnecting(3),

    /**
     * Codes 4 to 9 belong to no constant, so fromValue(5) yields Unknown. A new reason needs a
     * code no other constant uses, because the search returns the first match.
     */
    DisconnectNetworkUnavailable(10),
    DisconnectUserLogout(11),
    DisconnectLicenseExpired(12),
    DisconnectLicenseMismatch(13),
    DisconnectIllegalProtocolVersion(14),
    DisconnectIdReject(15),
    DisconnectPlatformUnavailable(16),
    DisconnectTokenIncorrect(17),
    DisconnectNotAuthorized(18),
    DisconnectPackageNameInvalid(19),
    DisconnectAppBlockOrDelete(20),
    DisconnectUserBlocked(21),
    DisconnectUserKicked(22),
    DisconnectTokenExpired(23),
    DisconnectDeviceError(24),
    DisconnectHostnameError(25),
    DisconnectOtherDeviceLogin(26),
    DisconnectConcurrentLimitError(27),
    DisconnectClusterError(28),
    DisconnectAppAuthFailed(29),
    DisconnectOneTimePasswordUsed(30),
    DisconnectPlatformError(31),
    DisconnectUserDeleteAccount(32),
    DisconnectConnectionTimeout(33),
    DisconnectDatabaseOpenFailed(34);

    private final int value;

    ConnectionStatus(int value) {
        this.value = value;
    }

    public static ConnectionStatus fromValue(int value) {
        for (ConnectionStatus item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return Unknown;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist.
 */
package io.rong.imlib;

public interface IRongCoreListener {

    interface OnReceiveMessageListener {
    }

    interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING(0),
            CONNECTED(1),
            SUSPEND(2),
            UNCONNECTED(3),
            TOKEN_INCORRECT(4),
            CONN_USER_BLOCKED(5),
            NETWORK_UNAVAILABLE(6),
            SIGN_OUT(7),
            KICKED_OFFLINE_BY_OTHER_CLIENT(8),
            USER_ABANDON(9),
            TIMEOUT(10);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}

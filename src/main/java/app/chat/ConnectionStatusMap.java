/*
 * Builds a table from ConnectionStatus ordinals to fixed case numbers 1 to 12, so a switch over
 * the enum branches on integers that do not depend on the enum's declaration order.
 */
package app.chat;

import ai.drasafen.chat.model.ConnectionStatus;

public abstract class ConnectionStatusMap {
    /**
     * Indexed by ordinal: if CONNECTED had ordinal 0, entry 0 would hold 1; any entry left at 0
     * matches no case.
     */
    public static final int[] $SwitchMap$ai$drasafen$chat$model$ConnectionStatus;

    static {
        // Sized from values(), so every constant present at run time has a slot.
        int[] ordinals = new int[ConnectionStatus.values().length];
        // Each entry has its own guard: a constant absent from the loaded enum raises
        // NoSuchFieldError, which is swallowed so the remaining entries are still filled.
        try {
            ordinals[ConnectionStatus.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.SUSPENDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.NETWORK_UNAVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.TOKEN_INCORRECT.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.TIMEOUT.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.CONN_USER_BLOCKED.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.PROXY_UNAVAILABLE.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.SIGNED_OUT.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.UNCONNECTED.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConnectionStatus.USER_ABANDON.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ai$drasafen$chat$model$ConnectionStatus = ordinals;
    }
}

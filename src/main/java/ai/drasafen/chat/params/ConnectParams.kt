/*
 * Carries the token for connecting, with optional settings.
 */
package ai.drasafen.chat.params

data class ConnectParams(val token: String) {

    /**
     * These body vars are left out of equals and hashCode, which compare only the token.
     */
    var reconnectKickEnable = false
    var timeout = -1
}

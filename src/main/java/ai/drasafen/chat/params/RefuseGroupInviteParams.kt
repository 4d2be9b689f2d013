/*
 * Carries an invite refusal; equals, hashCode and toString ignore the mutable reason.
 */
package ai.drasafen.chat.params

data class RefuseGroupInviteParams(val inviterId: String) {
    var reason: String? = null
}

/*
 * Carries a group-application refusal; equality, hashing and toString use applicantId only, not
 * inviterId or reason.
 */
package ai.drasafen.chat.params

data class RefuseGroupApplicationParams(val applicantId: String) {
    var inviterId: String? = null
    var reason: String? = null
}

/*
 * Names the applicant whose group application is accepted.
 */
package ai.drasafen.chat.params

data class AcceptGroupApplicationParams(val applicantId: String) {
    /**
     * Declared outside the constructor, so equals and hashCode ignore it, and copy resets it to
     * null.
     */
    var inviterId: String? = null
}

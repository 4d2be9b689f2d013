/*
 * Names the user to add as a friend, with optional extra text.
 */
package ai.drasafen.chat.params

data class AddFriendParams(val userId: String) {
    /**
     * Declared in the body, so equals and hashCode leave it out, and copy resets it to null.
     */
    var extra: String? = null
}

/*
 * Holds sign-up fields and an owner, then on invoke performs one of two registration calls chosen
 * by kind.
 */
package app.localcart.repository2

import app.auth.StateViewModel
import app.localcart.data.api.SignupRequest
import app.localcart.repository.AppRepository

class AuthSuspendLambda(
    private val owner: Any,
    private val name: String,
    private val detail: String,
    private val imageUrl: String,
    private val description: String,
    private val kind: Int,
) {
    /* Runs the call selected by [kind]. */
    suspend operator fun invoke(): Any? = when (kind) {
        // Only kind 0 trims name and detail; the owner cast throws if owner is not the type that
        // kind expects.
        0 -> (owner as AppRepository).primary.signup(
            SignupRequest(name.trim(), detail.trim(), imageUrl, description)
        )
        else -> (owner as StateViewModel).store.repository.registerUser(
            name, detail, imageUrl, description
        )
    }
}

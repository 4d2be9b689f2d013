/*
 * Serializable route carrying a role string, with a fixed serial name that differs from its
 * package.
 */
package app.localcart.ui5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.localcart.ui.nav.SignUpRoute")
data class SignUpRoute(val role: String)

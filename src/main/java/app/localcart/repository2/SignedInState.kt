/*
 * Account state that carries the signed-in user's data.
 */
package app.localcart.repository2

import app.localcart.data.api.UserDto

data class SignedInState(val user: UserDto) : AccountState

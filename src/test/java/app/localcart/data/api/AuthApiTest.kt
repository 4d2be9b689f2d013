package app.localcart.data.api

import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's ApiClient against the stub server: only a refused token signs the session out. */
class AuthApiTest : ServerTestBase() {
    @Test
    fun aRefusedTokenSignsOutButAWrongPasswordDoesNot() {
        val customer = AppUser().signUp("Asha", "9000000001", "customer")
        // Signing in sends no token yet: its 401 is a wrong password, not a lost session.
        val signingIn = AppUser()
        assertEquals(401, failure { signingIn.api.login(LoginRequest("9000000001", "nope")) }.status)
        assertEquals(0, signingIn.signedOut)
        customer.token = "forged"
        assertEquals(401, failure { customer.api.me() }.status)
        assertEquals(1, customer.signedOut)
    }
}

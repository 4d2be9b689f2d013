package app.localcart.data.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-up, sign-in and the session, through the app's ApiClient against the stub server. */
class AuthApiTest : ServerTestBase() {
    @Test
    fun signUpThenLogInGivesTheUserAndATokenThatWorks() {
        val customer = AppUser().signUp("Asha", "9000000001", "customer")
        assertFalse(customer.user.isShopkeeper)
        val login = call { customer.api.login(LoginRequest("9000000001", "secret1")) }
        assertEquals(customer.user.id, login.user.id)
        assertNotEquals(customer.token, login.token)
        customer.token = login.token
        val me = call { customer.api.updateMe(UpdateMeRequest(addressText = "12 Park St", lat = 12.97, lng = 77.6)) }.user
        assertTrue(me.hasLocation)
        assertEquals("Asha", call { customer.api.me() }.user.name)
    }

    @Test
    fun wrongPasswordTakenPhoneAndBadTokenAreRefused() {
        val customer = AppUser().signUp("Asha", "9000000001", "customer")
        val wrong = failure { AppUser().api.login(LoginRequest("9000000001", "nope")) }
        assertEquals("bad_credentials", wrong.code)
        assertEquals(401, wrong.status)
        assertEquals("phone_taken", failure { AppUser().api.signup(SignupRequest("B", "9000000001", "secret1", "shopkeeper")) }.code)
        assertEquals("wrong_password", failure { customer.api.deleteMe(DeleteAccountRequest("nope")) }.code)
        customer.token = "forged"
        assertEquals(401, failure { customer.api.me() }.status)
        assertEquals(1, customer.signedOut)
    }
}

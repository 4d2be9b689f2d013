package app.auth

import app.localcart.data.api.ApiException
import app.localcart.data.api.LoginRequest
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.apiCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Signs in with a 10-digit mobile number; the session then holds the user and the signed-in screens show. */
fun StateViewModel.signIn(mobile: String, password: String) = launchAuth {
    container.session.signIn(apiCall { container.api.login(LoginRequest(mobile, password)) })
}

/** Creates an account with [role] ("customer" or "shopkeeper") and signs it in. */
fun StateViewModel.createAccount(name: String, mobile: String, password: String, role: String) = launchAuth {
    container.session.signIn(apiCall { container.api.signup(SignupRequest(name, mobile, password, role)) })
}

// A suspend lambda is the Function1 over a Continuation that launchAction takes.
@Suppress("UNCHECKED_CAST")
private fun StateViewModel.launchAuth(action: suspend () -> Unit) =
    launchAction(action as Function1<Continuation<Unit>, Any?>)

/**
 * The task launchAction starts (id 4 of tasks/AppTaskLambda): runs [action]; success ends the
 * loading state, an ApiException shows its message on the form.
 */
class AuthTask(
    private val action: suspend () -> Unit,
    private val viewModel: StateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableState
        try {
            action()
            state.value = AuthUiState()
        } catch (e: ApiException) {
            state.value = AuthUiState(error = e.message)
        }
    }
}

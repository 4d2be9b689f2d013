package app.auth

/** State of the sign-in and create-account forms: a call is running, or the server's error message. */
data class AuthUiState(
    @JvmField val loading: Boolean = false,
    @JvmField val error: String? = null,
)

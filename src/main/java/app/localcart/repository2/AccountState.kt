package app.localcart.repository2

/** What AuthSession.userFlow holds: nobody signed in, or SignedInState with the signed-in user. */
sealed interface AccountState

/** No token and no user are stored: the welcome screen shows. */
data object AnonymousSession : AccountState

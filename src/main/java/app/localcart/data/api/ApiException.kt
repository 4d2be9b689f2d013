package app.localcart.data.api

/** Server or network error as a human-readable message, a code and the HTTP status (0 if none). */
class ApiException(
    val code: String,
    override val message: String,
    val status: Int = 0,
) : Exception(message)

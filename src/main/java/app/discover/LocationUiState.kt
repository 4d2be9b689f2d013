/*
 * Location screen state: progress flags, error message and permission-blocked flag.
 */
package app.discover

data class LocationUiState(
    val busy: Boolean = false,
    val locating: Boolean = false,
    val error: String? = null,
    val blocked: Boolean = false
)

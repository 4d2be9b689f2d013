/*
 * Wraps an error message as an action result, printed as Error(message=…).
 */
package app.localcart.ui2

data class ErrorResult(val message: String) : ActionResult {
    override fun toString(): String = "Error(message=$message)"
}

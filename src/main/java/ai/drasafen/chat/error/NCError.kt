/*
 * Exception holding an integer code and optional message, both printed by toString.
 */
package ai.drasafen.chat.error

class NCError(val code: Int, override val message: String? = null) : Exception(message) {
    companion object {
        const val METHOD_BUSY = 33103
    }

    override fun toString(): String {
        return "NCError(code=$code, message='$message')"
    }
}

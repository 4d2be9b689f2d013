package callbacks

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler

/**
 * Reports an error to handler: result (usually null) goes with an NCError of code and message.
 */
fun <T> callbackError(code: Int, message: String, handler: OperationHandler<T>, result: T?) {
    handler.onResult(result, NCError(code, message))
}

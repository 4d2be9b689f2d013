package app.callback

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorHandler
import android.util.Log

/** The result of sending read receipts: nothing waits for it, so a failure is only logged. */
class ReceiptCallback(private val kind: Int) : ErrorHandler {
    override fun onError(error: NCError?) {
        if (error != null) Log.w("DrasafenChat", "read receipt ($kind) failed: ${error.code} ${error.message}")
    }
}

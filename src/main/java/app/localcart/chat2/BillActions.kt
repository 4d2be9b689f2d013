package app.localcart.chat2

/** Callbacks for the order actions offered in the chat. */
class BillActions(
    val label: String?,
    val openOrder: (String) -> Unit,
    val confirm: (String) -> Unit,
    val edit: (String) -> Unit,
    val discard: (String) -> Unit,
    val prepareBill: (String) -> Unit,
    val accept: (String) -> Unit,
    val decline: (String) -> Unit,
    val payUpi: (String) -> Unit,
    val markPaid: (String) -> Unit,
    val confirmPayment: (String) -> Unit,
    val advance: (String, String) -> Unit,
    val cancel: (String) -> Unit,
    val rate: (String) -> Unit
)

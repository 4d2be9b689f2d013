/*
 * Defines a custom chat message that carries a bill for an order: the shop, its lines, subtotal,
 * delivery fee, total, a note and a UPI id. encodeFields flattens it into a map that also holds
 * "v" set to 1. decodeFields reads the same keys back through the str and int helpers, so key
 * names must stay in step between the two methods.
 */
package app.localcart.chat

import ai.drasafen.chat.message.CustomMessageContent
import app.chat.CardLine
import app.chat.OrderIdProvider
import app.chat.int
import app.chat.str
import app.chat.toCardLines

class BillCardMessage : CustomMessageContent(), OrderIdProvider {

    override var orderId: String = ""
    override var code: String = ""
    override var shopName: String = ""
    var items: List<CardLine> = emptyList()
    var subtotalPaise: Int = 0
    var deliveryFeePaise: Int = 0
    var totalPaise: Int = 0
    var note: String = ""
    var upiId: String = ""

    override fun messageType() = TYPE
    override fun persistentFlag() = 3
    /**
     * Only the code is indexed for search, not the shop name or the line names.
     */
    override fun searchableWords() = listOf(code)

    override fun encodeFields() = mapOf(
        "v" to 1, "orderId" to orderId, "code" to code, "shopName" to shopName,
        "items" to items.map { it.toMap() },
        "subtotalPaise" to subtotalPaise, "deliveryFeePaise" to deliveryFeePaise,
        "totalPaise" to totalPaise, "note" to note, "upiId" to upiId,
    )

    /**
     * The "v" key is written on encode but never read here.
     */
    override fun decodeFields(fields: Map<String, Any?>) {
        orderId = fields.str("orderId"); code = fields.str("code"); shopName = fields.str("shopName")
        items = fields["items"].toCardLines()
        subtotalPaise = fields.int("subtotalPaise"); deliveryFeePaise = fields.int("deliveryFeePaise")
        totalPaise = fields.int("totalPaise"); note = fields.str("note"); upiId = fields.str("upiId")
    }

    companion object { const val TYPE = "lcr:bill" }
}

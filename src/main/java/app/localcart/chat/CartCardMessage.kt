/*
 * Defines a custom chat message that carries a cart for an order: a revision number, where the
 * cart came from and its text, the lines, a subtotal and a count of unpriced lines. The map it
 * encodes uses the same keys that decodeFields reads, plus "v" fixed at 1.
 */
package app.localcart.chat

import ai.drasafen.chat.message.CustomMessageContent
import app.chat.CardLine
import app.chat.OrderIdProvider
import app.chat.int
import app.chat.str
import app.chat.toCardLines

class CartCardMessage : CustomMessageContent(), OrderIdProvider {

    override var orderId: String = ""
    override var code: String = ""
    override var shopName: String = ""
    var rev: Int = 1
    var source: String = "text"
    var sourceText: String = ""
    var items: List<CardLine> = emptyList()
    var subtotalPaise: Int = 0
    var unpricedCount: Int = 0

    override fun messageType() = TYPE
    override fun persistentFlag() = 3
    /**
     * Search covers the code plus every line's name, so a cart can be found by any item in it.
     */
    override fun searchableWords() = listOf(code) + items.map { it.name }

    override fun encodeFields() = mapOf(
        "v" to 1, "orderId" to orderId, "code" to code, "shopName" to shopName,
        "rev" to rev, "source" to source, "sourceText" to sourceText,
        "items" to items.map { it.toMap() }, "subtotalPaise" to subtotalPaise,
        "unpricedCount" to unpricedCount,
    )

    override fun decodeFields(fields: Map<String, Any?>) {
        orderId = fields.str("orderId"); code = fields.str("code"); shopName = fields.str("shopName")
        // A stored rev of 0 or -2 decodes as 1, while 3 stays 3.
        rev = fields.int("rev").let { if (it < 1) 1 else it }   // rev is at least 1
        source = fields.str("source"); sourceText = fields.str("sourceText")
        items = fields["items"].toCardLines()
        subtotalPaise = fields.int("subtotalPaise"); unpricedCount = fields.int("unpricedCount")
    }

    companion object { const val TYPE = "lcr:cart" }
}

/*
 * Defines a custom chat message that carries an order's status summary: the shop, the total, the
 * payment method and an item count, with no line items. Its fields round-trip through a map whose
 * keys decodeFields reads back, plus a "v" of 1 that decoding ignores.
 */
package app.localcart.chat

import ai.drasafen.chat.message.CustomMessageContent
import app.chat.OrderIdProvider
import app.chat.int
import app.chat.str

class StatusCardMessage : CustomMessageContent(), OrderIdProvider {

    override var orderId: String = ""
    override var code: String = ""
    override var shopName: String = ""
    var totalPaise: Int = 0
    var paymentMethod: String = ""
    var itemCount: Int = 0

    override fun messageType() = TYPE
    override fun persistentFlag() = 3
    /**
     * Only the code is searchable, so the shop name and payment method are not indexed.
     */
    override fun searchableWords() = listOf(code)

    override fun encodeFields() = mapOf(
        "v" to 1, "orderId" to orderId, "code" to code, "shopName" to shopName,
        "totalPaise" to totalPaise, "paymentMethod" to paymentMethod, "itemCount" to itemCount,
    )

    override fun decodeFields(fields: Map<String, Any?>) {
        orderId = fields.str("orderId"); code = fields.str("code"); shopName = fields.str("shopName")
        totalPaise = fields.int("totalPaise"); paymentMethod = fields.str("paymentMethod")
        itemCount = fields.int("itemCount")
    }

    companion object { const val TYPE = "lcr:status" }
}

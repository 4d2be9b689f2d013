/*
 * A test custom message under the type "test:card" whose three fields are written to a map by
 * encodeFields and read back by decodeFields.
 */
package ai.drasafen.chat

import ai.drasafen.chat.message.CustomMessageContent

/** An app-defined card, registered through NCEngine.registerCustomMessages as the app registers its order cards. */
class CardMessage() : CustomMessageContent() {
    /**
     * The defaults let the no-argument constructor build an empty card for decodeFields to fill.
     */
    var orderId = ""
    var items: List<String> = emptyList()
    var totalPaise = 0L

    constructor(orderId: String, items: List<String>, totalPaise: Long) : this() {
        this.orderId = orderId
        this.items = items
        this.totalPaise = totalPaise
    }

    override fun messageType() = "test:card"

    override fun persistentFlag() = 3

    override fun encodeFields(): Map<String, Any> = mapOf("orderId" to orderId, "items" to items, "totalPaise" to totalPaise)

    override fun decodeFields(map: Map<String, *>) {
        orderId = map["orderId"] as String
        items = (map["items"] as List<*>).map { it as String }
        // The cast goes through Number, so a total stored as an Int or as a Long both decode.
        totalPaise = (map["totalPaise"] as Number).toLong()
    }
}

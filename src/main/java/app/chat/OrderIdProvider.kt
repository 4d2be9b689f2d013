package app.chat

/** The order an order card (cart, bill or status) belongs to. */
interface OrderIdProvider {
    val orderId: String
    val code: String
    val shopName: String
}

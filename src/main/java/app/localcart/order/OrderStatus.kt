package app.localcart.order

// An order's steps (the server's status machine) and how the screens name them.

/** The steps an order goes through once the customer sends the cart; draft comes before and cancelled may end it. */
val orderSteps = listOf("placed", "billed", "accepted", "packed", "out_for_delivery", "delivered")

fun statusLabel(status: String): String = when (status) {
    "draft" -> "Draft"
    "placed" -> "Placed"
    "billed" -> "Billed"
    "accepted" -> "Accepted"
    "packed" -> "Packed"
    "out_for_delivery" -> "Out for delivery"
    "delivered" -> "Delivered"
    "cancelled" -> "Cancelled"
    else -> status
}

/** The step the shop moves an order on to from [status], or null where the shop has no such step. */
fun nextStatus(status: String): String? = when (status) {
    "accepted" -> "packed"
    "packed" -> "out_for_delivery"
    "out_for_delivery" -> "delivered"
    else -> null
}

/** The shop's button for [nextStatus]. */
fun nextActionLabel(status: String): String? = when (status) {
    "accepted" -> "Mark packed"
    "packed" -> "Out for delivery"
    "out_for_delivery" -> "Mark delivered"
    else -> null
}

/** The labels under the name the chat's pinned orders use. */
object OrderStatuses {
    fun label(status: String): String = statusLabel(status)
}

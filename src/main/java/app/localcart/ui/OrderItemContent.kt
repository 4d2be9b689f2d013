/*
 * Renders one block of an order detail according to kind. Kind 0 is a padded row with the status
 * badge and the placed timestamp, kind 1 is a status progress view, and kind 2 is a cancellation
 * notice. Kind 3 and any higher value draw a section card that wraps OrderCardContent of kind 0 or
 * 1. Every branch guards its work with the same composer.R check on the change flags and calls
 * composer.U when that check fails.
 */
package app.localcart.ui

import app.localcart.data.api.OrderDto
import components.AppComponents
import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2
import palette.StatusPalette

/**
 * Lazy-list item content for an order; [kind] selects the block.
 */
class OrderItemContent(
    val order: OrderDto,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        val composer = composer as j1.s
        val changed = changed as Int
        val order = this.order
        val companion = v1.o_2.b
        when (kind) {
            0 -> {
                // R receives bit 0 of changed and a flag that is false only when bit 4 is set and
                // bit 0 is clear. For example, changed 16 makes the flag false, while 1 or 17 make
                // it true.
                if (composer.R(changed and 1, changed and 0b0001_0001 != 0b0001_0000)) {
                    val rowModifier = androidx.compose.foundation.layout.b_2.h(companion, 20f, 4f)
                    val rowPolicy = i0.b1.a(i0.i_2.g(8f), v1.c.m, composer, 6)
                    val compoundKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, rowModifier)
                    val factory = u2.i_2.b
                    // Same block sequence as the other layouts: c0, then k with the factory when
                    // composer.S is true or m0 otherwise, then policy, locals, the hash when
                    // needed, and modifier. The p(true) after the timestamp closes it.
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, rowPolicy, u2.i_2.f)
                    j1.b_2.v(composer, localMap, u2.i_2.e)
                    val setHash = u2.i_2.g_2
                    if (composer.S || composer.O() != compoundKey) {
                        a0.c.u(compoundKey, composer, compoundKey, setHash)
                    }
                    j1.b_2.v(composer, materialized, u2.i_2.d)
                    val statuses = StatusPalette.all
                    // The badge's color and its label both derive from order.status, through
                    // StatusPalette.colorFor and OrderStatusViews.statusLabel.
                    AppComponents.StatusBadge(
                        StatusPalette.colorFor(order.status),
                        OrderStatusViews.statusLabel(order.status),
                        null,
                        composer,
                        0,
                    )
                    // createdAt is formatted by DateFormats.formatTimestamp and prefixed with
                    // "Placed".
                    i6_2.b(
                        "Placed ${DateFormats.formatTimestamp(order.createdAt)}",
                        null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(w7_2.a) as v7_2).l,
                        composer, 0, 0, 131070,
                    )
                    composer.p(true)
                } else composer.U()
            }
            1 -> {
                if (composer.R(changed and 1, changed and 0b0001_0001 != 0b0001_0000)) {
                    val status = order.status
                    val padding = 12f
                    // StatusProgress receives the order status and a modifier built with 12f for
                    // both padding arguments.
                    OrderStatusViews.StatusProgress(
                        48,
                        0,
                        composer,
                        status,
                        androidx.compose.foundation.layout.b_2.h(companion, padding, padding),
                    )
                } else composer.U()
            }
            2 -> {
                if (composer.R(changed and 1, changed and 0b0001_0001 != 0b0001_0000)) {
                    // Only the exact string "shop" in cancelledBy reads as "the shop"; null or any
                    // other value reads as "the customer". A null cancelReason becomes "no reason
                    // given". For example, "shop" with a null reason shows "Cancelled by the shop:
                    // no reason given".
                    val who = if (order.cancelledBy == "shop") "the shop" else "the customer"
                    val reason = order.cancelReason
                    AppComponents.NoticeText(
                        "Cancelled by $who: ${reason ?: "no reason given"}",
                        androidx.compose.foundation.layout.b_2.h(companion, 20f, 6f),
                        false, null, null, composer, 48, 28,
                    )
                } else composer.U()
            }
            3 -> {
                if (composer.R(changed and 1, changed and 0b0001_0001 != 0b0001_0000)) {
                    // The card content is OrderCardContent kind 0, wrapped by r1.h.d under a fixed
                    // key. The fallback branch uses kind 1 with a different key, so every kind
                    // from 4 upward shows that second card.
                    AppComponents.SectionCard(
                        androidx.compose.foundation.layout.b_2.i(20f, 0f, 2, companion),
                        null,
                        r1.h.d(455503163, OrderCardContent(order, 0), composer),
                        composer, 390, 2,
                    )
                } else composer.U()
            }
            else -> {
                if (composer.R(changed and 1, changed and 0b0001_0001 != 0b0001_0000)) {
                    AppComponents.SectionCard(
                        androidx.compose.foundation.layout.b_2.i(20f, 0f, 2, companion),
                        null,
                        r1.h.d(1346577785, OrderCardContent(order, 1), composer),
                        composer, 390, 2,
                    )
                } else composer.U()
            }
        }
        return Unit
    }
}

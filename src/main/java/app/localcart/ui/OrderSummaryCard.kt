/*
 * Builds one orders-list row by driving the composer step by step. When composer.R accepts the
 * changed flags, it lays out a padded column holding a row of avatar and details, then the status
 * timeline and the reorder button; otherwise it calls composer.U(). Every nested layout repeats
 * the same sequence of steps, and each c0 call is matched by a later p(true) call, so adding or
 * removing a layout means keeping those calls paired. Each conditional part opens a Z call with
 * its own number on both branches and is followed by one p(false).
 */
package app.localcart.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.localcart.data.api.OrderSummaryDto
import app.localcart.status.StatusColors
import app.localcart.theme.AppTheme
import app.localcart.ui3.AppTypography
import app.localcart.widgets.Widgets
import app.utils.formatter.NumberFormatter
import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2

/** Content of one orders-list row: avatar and name (the customer's when [isCustomer] is set, else the
 *  shop's), total, order line, status and payment state, status progress unless the order is a draft,
 *  and a reorder button when [onReorder] is given; [makingCart] disables it as "Making the cart". */
class OrderSummaryCard(
    val order: OrderSummaryDto,
    val onReorder: m7.a_2?,
    val makingCart: Boolean,
    val isCustomer: Boolean,
) : m7.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as j1.s
        val changed = p2 as Int
        // R receives bit 0 of changed and whether the two low bits differ from 2. For example,
        // changed 2 passes 0 and false, and changed 3 passes 1 and true.
        if (composer.R(changed and 1, (changed and 3) != 2)) {
            val padding = 14f
            val modifier = v1.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, padding)
            val columnArrangement = i0.i_2.c
            val columnAlignment = v1.c.p
            val outerPolicy = i0.p_2.a(columnArrangement, columnAlignment, composer, 0)
            val outerHash = composer.T.hashCode()
            val outerLocals = composer.l()
            val outerModifier = v1.a_2.c(composer, paddedModifier)
            val factory = u2.i_2.b
            composer.c0()
            // When composer.S is true, k receives the factory; otherwise m0 is called. The same
            // branch recurs for every layout below.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            val setPolicy = u2.i_2.f
            j1.b_2.v(composer, outerPolicy, setPolicy)
            val setLocals = u2.i_2.e
            j1.b_2.v(composer, outerLocals, setLocals)
            val setHash = u2.i_2.g_2
            // The hash setter runs only when S is set or O() differs from the hash just read,
            // while the policy, locals and modifier setters run every time.
            if (composer.S || composer.O() != outerHash) {
                a0.c.u(outerHash, composer, outerHash, setHash)
            }
            val setModifier = u2.i_2.d
            j1.b_2.v(composer, outerModifier, setModifier)

            val rowAlignment = v1.c.m
            val rowArrangement = i0.i_2.a
            val rowPolicy = i0.b1.a(rowArrangement, rowAlignment, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = v1.a_2.c(composer, modifier)
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            j1.b_2.v(composer, rowPolicy, setPolicy)
            j1.b_2.v(composer, rowLocals, setLocals)
            if (composer.S || composer.O() != rowHash) {
                a0.c.u(rowHash, composer, rowHash, setHash)
            }
            j1.b_2.v(composer, rowModifier, setModifier)

            val order = this.order
            val isCustomer = this.isCustomer
            // The avatar shows the customer's name with no photo when isCustomer is true, and the
            // shop's photoUrl and name otherwise.
            Widgets.Avatar(
                if (isCustomer) null else order.shop.photoUrl,
                if (isCustomer) order.customer.name else order.shop.name,
                null, 48, isCustomer, composer, 3072, 4,
            )
            i0.c.c(composer, androidx.compose.foundation.layout.c.o(modifier, padding))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1.0 with fill true lets the details column take the width that the avatar and
            // the 14 spacer leave in the row.
            val weight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val detailsPolicy = i0.p_2.a(columnArrangement, columnAlignment, composer, 0)
            val detailsHash = composer.T.hashCode()
            val detailsLocals = composer.l()
            val detailsModifier = v1.a_2.c(composer, weight)
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            j1.b_2.v(composer, detailsPolicy, setPolicy)
            j1.b_2.v(composer, detailsLocals, setLocals)
            if (composer.S || composer.O() != detailsHash) {
                a0.c.u(detailsHash, composer, detailsHash, setHash)
            }
            j1.b_2.v(composer, detailsModifier, setModifier)

            val titleAlignment = v1.c.n
            val titlePolicy = i0.b1.a(rowArrangement, titleAlignment, composer, 48)
            val titleHash = composer.T.hashCode()
            val titleLocals = composer.l()
            val titleModifier = v1.a_2.c(composer, modifier)
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            j1.b_2.v(composer, titlePolicy, setPolicy)
            j1.b_2.v(composer, titleLocals, setLocals)
            if (composer.S || composer.O() != titleHash) {
                a0.c.u(titleHash, composer, titleHash, setHash)
            }
            j1.b_2.v(composer, titleModifier, setModifier)

            // The title picks the same name as the avatar and gets its own weight, so the
            // unweighted total beside it is measured first and keeps its width.
            val title = if (isCustomer) order.customer.name else order.shop.name
            val typographyLocal = w7_2.a
            val titleStyle = (composer.j(typographyLocal) as v7_2).h
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            i6_2.b(
                title, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0L, 0L, 0L, null,
                null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110588,
            )
            // The total is formatted from totalPaise by NumberFormatter.currencyShort and drawn in
            // the app's amount style.
            i6_2.b(
                NumberFormatter.currencyShort(order.totalPaise), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(AppTheme.LocalAppTypography) as AppTypography).amount, composer, 0, 0, 131070,
            )
            composer.p(true)
            // The order line joins the code, the item count and the formatted creation date. Code
            // 42 with one item reads "#42, 1 item, " followed by the date, and any other count, 0
            // included, uses "items".
            i6_2.b(
                "#${order.code}, ${order.itemCount} ${if (order.itemCount == 1) "item" else "items"}, " +
                    OrderDates.format(order.createdAt),
                null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as v7_2).l, composer, 0, 0, 131070,
            )
            val gap = 8f
            i0.c.c(composer, androidx.compose.foundation.layout.c.e(modifier, gap))
            val statusPolicy = i0.b1.a(i0.i_2.g(gap), titleAlignment, composer, 54)
            val statusHash = composer.T.hashCode()
            val statusLocals = composer.l()
            val statusModifier = v1.a_2.c(composer, modifier)
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            j1.b_2.v(composer, statusPolicy, setPolicy)
            j1.b_2.v(composer, statusLocals, setLocals)
            if (composer.S || composer.O() != statusHash) {
                a0.c.u(statusHash, composer, statusHash, setHash)
            }
            j1.b_2.v(composer, statusModifier, setModifier)

            Widgets.StatusPill(StatusColors.forStatus(order.status), OrderStatusViews.label(order.status), null, composer, 0)
            // The payment text appears only when a payment method is set and the status is not
            // "cancelled". Either branch opens one Z call, and the p(false) after the branch
            // matches it.
            if (order.paymentMethod != null && order.status != "cancelled") {
                composer.Z(194167879)
                val paymentMethod = order.paymentMethod
                val paymentStatus = order.paymentStatus
                // For method "cod", the text is "Cash received" once paymentStatus is "confirmed".
                // Any other method counts as UPI: "confirmed" and "marked_paid" have their own
                // labels, and every other status reads as pending. For example, method "upi" with
                // status null gives "UPI payment pending".
                i6_2.b(
                    if (paymentMethod == null) "Not chosen yet"
                    else if (paymentMethod == "cod" && paymentStatus == "confirmed") "Cash received"
                    else if (paymentMethod == "cod") "Cash on delivery"
                    else if (paymentStatus == "confirmed") "UPI payment received"
                    else if (paymentStatus == "marked_paid") "UPI paid, waiting for shop to confirm"
                    else "UPI payment pending",
                    null, 0L, 0L, 0L, null, null, 0L, 2, false, 1, 0, (composer.j(typographyLocal) as v7_2).l,
                    composer, 0, 24960, 110590,
                )
            } else {
                composer.Z(184152864)
            }
            // The p(false) ends the payment group, and the three p(true) calls that follow match
            // the c0 calls of the status row, the details column and the avatar row, in that
            // order.
            composer.p(false)
            composer.p(true)
            composer.p(true)
            composer.p(true)

            // Draft orders get neither the 12 spacer nor the timeline; every other status,
            // "cancelled" included, shows both.
            if (order.status != "draft") {
                composer.Z(131283230)
                i0.c.c(composer, androidx.compose.foundation.layout.c.e(modifier, 12f))
                OrderStatusViews.StatusTimeline(order.status, null, composer, 0)
            } else {
                composer.Z(120986859)
            }
            composer.p(false)

            val reorder = onReorder
            if (reorder != null) {
                composer.Z(131435781)
                i0.c.c(composer, androidx.compose.foundation.layout.c.e(modifier, gap))
                val makingCart = this.makingCart
                // While makingCart is true, the button shows "Making the cart" and is disabled;
                // otherwise it offers reordering at today's prices.
                val buttonLabel = if (makingCart) "Making the cart" else "Reorder at today's prices"
                val buttonEnabled = !makingCart
                var icon = a.a_2.f
                // The icon is built once and cached for later rows.
                if (icon == null) {
                    // The builder is named "Outlined.Replay" with a 24 by 24 size and viewport,
                    // and the path below is filled with the paint built on the next line.
                    val builder = i2.e_2("Outlined.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = c2.p0_2(c2.t_2.b)
                    val path = i2.g(0)
                    path.l(12.0f, 5.0f)
                    path.q(1.0f)
                    path.j(7.0f, 6.0f)
                    path.k(5.0f, 5.0f)
                    path.q(7.0f)
                    path.g(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                    path.o(-2.69f, 6.0f, -6.0f, 6.0f)
                    path.o(-6.0f, -2.69f, -6.0f, -6.0f)
                    path.h(4.0f)
                    path.g(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                    path.o(8.0f, -3.58f, 8.0f, -8.0f)
                    path.n(16.42f, 5.0f, 12.0f, 5.0f)
                    path.e()
                    i2.e_2.a(builder, path.a, fill)
                    icon = builder.b()
                    a.a_2.f = icon
                }
                // The button receives the label, the onReorder callback, the enabled flag and the
                // cached icon; this button is the only place onReorder is passed on.
                Widgets.ActionSpacer(
                    buttonLabel, reorder, androidx.compose.foundation.layout.c.a, buttonEnabled, icon, 0L,
                    composer, 384, 32,
                )
            } else {
                composer.Z(120986859)
            }
            composer.p(false)
            // This last p(true) matches the c0 of the outer padded column.
            composer.p(true)
        } else {
            // When R declines, no layout steps run in this call, and x6.z_2.a is returned on both
            // paths.
            composer.U()
        }
        return x6.z_2.a
    }
}

package app.discover

import app.localcart.data.api.ShopDto
import components.showSurfaceCard

// List item content for a shop: kind 0 draws the shop card, any other kind the address and payment rows.
class ShopInfoItem(private val shop: ShopDto, private val kind: Int) : Function3<k0.c, j1.s, Int, Unit> {
    /**
     * Only bits 1 and 16 of i are read. For i = 16, (i and 1) is 0 and (i and 17) != 16 is false.
     * For i = 17, the first is 1 and the second is true.
     */
    override fun invoke(itemScope: k0.c, composeFactory: j1.s, i: Int) {
        val companion = v1.o_2.b
        when (kind) {
            0 -> {
                if (composeFactory.R(i and 1, (i and 17) != 16)) {

                    // The card's content is ShopItemContent for the same shop with kind 1.
                    showSurfaceCard(
                        androidx.compose.foundation.layout.b_2.h(companion, 16, 6),
                        androidx.compose.foundation.layout.b_2.a(1, 12),
                        r1.h.d(-520383536, ShopItemContent(shop, 1), composeFactory),
                        composeFactory, 438, 0
                    )

                } else {
                    composeFactory.U()
                }
            }
            else -> {
                if (composeFactory.R(i and 1, (i and 17) != 16)) {

                    val modifier = androidx.compose.foundation.layout.b_2.h(companion, 20, 8)
                    val columnPolicy = i0.p_2.a(i0.i_2.c, v1.c.p, composeFactory, 0)
                    val hashCode2 = composeFactory.T.hashCode()
                    val locals = composeFactory.l()
                    val materialized = v1.a_2.c(composeFactory, modifier)
                    val constructor = u2.i_2.b

                    composeFactory.c0()
                    if (composeFactory.S)
                        composeFactory.k(constructor)
                    else
                        composeFactory.m0()
                    j1.b_2.v(composeFactory, columnPolicy, u2.i_2.f)
                    j1.b_2.v(composeFactory, locals, u2.i_2.e)

                    val setHash = u2.i_2.g_2

                    // Store the composite key hash on a new or changed node
                    if (composeFactory.S || composeFactory.O() != hashCode2) {
                        a0.c.u(hashCode2, composeFactory, hashCode2, setHash)
                    }
                    j1.b_2.v(composeFactory, materialized, u2.i_2.d)

                    // The address row comes before the payment row, and both use ImageWithCaption
                    // with the same trailing 0.
                    ImageWithCaption(m2.d_2.v(), shop.addressText, composeFactory, 0)

                    // Build the outlined payments icon once and cache it
                    var paymentsIcon = w8.l_2.f
                    // The path is built only while the cached value is null. Later items reuse the
                    // stored icon.
                    if (paymentsIcon == null) {
                        val builder = i2.e_2("Outlined.Payments", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.i0_2.a
                        val fill = c2.p0_2(c2.t_2.b)
                        val path = i2.g(0)

                        path.l(19.0f, 14.0f)
                        path.q(6.0f)
                        path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.h(3.0f)
                        path.f(1.9f, 4.0f, 1.0f, 4.9f, 1.0f, 6.0f)
                        path.r(8.0f)
                        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.i(14.0f)
                        path.f(18.1f, 16.0f, 19.0f, 15.1f, 19.0f, 14.0f)
                        path.e()
                        path.l(17.0f, 14.0f)
                        path.h(3.0f)
                        path.q(6.0f)
                        path.i(14.0f)
                        path.q(14.0f)
                        path.e()
                        path.l(10.0f, 7.0f)
                        path.g(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.o(1.34f, 3.0f, 3.0f, 3.0f)
                        path.o(3.0f, -1.34f, 3.0f, -3.0f)
                        path.n(11.66f, 7.0f, 10.0f, 7.0f)
                        path.e()
                        path.l(23.0f, 7.0f)
                        path.r(11.0f)
                        path.g(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.h(4.0f)
                        path.g(0.0f, -1.0f, 0.0f, -0.9f, 0.0f, -2.0f)
                        path.i(17.0f)
                        path.q(7.0f)
                        path.f(22.1f, 7.0f, 22.0f, 7.0f, 23.0f, 7.0f)
                        path.e()
                        i2.e_2.a(builder, path.a, fill)
                        paymentsIcon = builder.b()
                        // Storing the result here means later items skip the path building above.
                        w8.l_2.f = paymentsIcon
                    }

                    // Only a null upiId limits the caption to cash on delivery. Any other value
                    // adds UPI.
                    val paymentCaption = if (shop.upiId != null) "Pay by UPI or cash on delivery" else "Cash on delivery"

                    ImageWithCaption(paymentsIcon, paymentCaption, composeFactory, 0)

                    composeFactory.p(true)
                } else
                    composeFactory.U()
            }
        }
    }

}

/*
 * Composes the dashboard screen body. On each pass it gathers the shop, the settings view model,
 * the list state, the dashboard data, the refresh and chats callbacks, the unread count and the
 * navigator. It builds a DashboardListContent from them and hands it to w8.l_2.b together with 24
 * of content padding and the FillElement.
 */
package app.localcart.ui2

import androidx.compose.foundation.layout.FillElement
import app.localcart.data.api.DashboardDto
import app.localcart.data.api.ShopDto
import i0.x0_2
import app.ui.dispatch.a1_2
import app.ui.dispatch.s2_2
import navigation.Navigator

class PullToRefreshContent(
    @JvmField val shop: ShopDto,
    @JvmField val s: ShopSettingsViewModel,
    @JvmField val listState: a1_2,
    @JvmField val dashboard: DashboardDto,
    @JvmField val onRefresh: m7.a_2,
    @JvmField val onOpenChats: m7.a_2,
    unreadCount: a1_2,
    @JvmField val navigation: Navigator
) : m7.f_2 {
    @JvmField
    val unreadCount: s2_2 = unreadCount

    override fun invoke(v1: Any?, p1: Any?, p2: Any?): Any {
        val innerPadding = v1 as androidx.compose.foundation.layout.a_2
        val composer = p1 as j1.s
        val `$changed` = p2 as Int
        if (composer.R(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            val m: FillElement = androidx.compose.foundation.layout.c.c_2

            val contentPadding: x0_2 = androidx.compose.foundation.layout.b_2.c(24f)
            val shop = this.shop
            val s = this.s
            val listState = this.listState
            val dashboard = this.dashboard
            val onRefresh = this.onRefresh
            val onOpenChats = this.onOpenChats
            val unreadCount = this.unreadCount
            val navigation = this.navigation
            val invalid = (((((composer.f(shop) or composer.h(s)) or composer.f(listState)) or composer.h(dashboard)) or composer.f(onRefresh)) or composer.f(onOpenChats)) or composer.f(unreadCount)
            val navigation2 = composer.h(navigation)
            val invalid2 = invalid or navigation2
            val next = composer.O()
            var it: Any? = next
            // Rebuild the list content only when one of its inputs changed
            if (invalid2 || it === j1.n_2.a) {
                // Note the argument order: navigation comes before unreadCount here, unlike the
                // field order of this class.
                val value = DashboardListContent(shop, s, listState, dashboard, onRefresh, onOpenChats, navigation, unreadCount)
                // Handed to composer.j0 and used at once. On later passes with unchanged inputs,
                // the object read from composer.O() is used instead.
                composer.j0(value)
                it = value
            }
            w8.l_2.b(390, 506, null, null, null, contentPadding, composer, null, it as m7.c, null, m, false, false)
        } else {
            composer.U()
        }
        return x6.z_2.a
    }
}

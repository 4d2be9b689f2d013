/*
 * Fills the shop dashboard list from the scope it is invoked with, and reads dashboardState each
 * time it runs. The sections go in a fixed order: the shop header, an error item only when the
 * state has an error, the dashboard summary, the section spacer, the stats, and the section
 * header. An empty-entries item follows when there are no entries, and one row per entry comes
 * last.
 */
package app.localcart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.localcart.data.api.DashboardDto
import app.localcart.data.api.ShopDto
import common.ItemContentTypeFunction
import common.ItemKeyFunction
import common.ShopHeaderContent
import common.StatsContent
import orders.OrderActions
import shared.SharedLambda

/** Items of the shop dashboard list. */
class DashboardListContent(
    val shop: ShopDto,
    val viewModel: DashboardViewModel,
    val dashboardState: MutableState<DashboardState>,
    val dashboard: DashboardDto,
    val onStatsClick: () -> Unit,
    val onSectionAction: () -> Unit,
    val orderActions: OrderActions,
    val actionLoading: State<*>
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        // p1 must be a k0.h; any other argument fails the cast.
        val scope = p1 as k0.h
        val state = dashboardState
        val header = ShopHeaderContent(shop, viewModel, state, 3)
        k0.h.a(scope, null, r1.c(true, -274929172, header), 3)
        val error = state.value.error
        if (error != null) {
            val errorItem = ErrorItemContent(error, 0)
            k0.h.a(scope, null, r1.c(true, -1861342452, errorItem), 3)
        }
        val dashboard = this.dashboard
        val summary = DashboardSummaryContent(0, dashboard)
        k0.h.a(scope, null, r1.c(true, -246182187, summary), 3)
        k0.h.a(scope, null, ShopComposables.sectionSpacer, 3)
        val stats = StatsContent(2, dashboard, onStatsClick)
        k0.h.a(scope, null, r1.c(true, 1859891347, stats), 3)
        val sectionHeader = SectionHeaderContent(onSectionAction, 0)
        k0.h.a(scope, null, r1.c(true, -1382039182, sectionHeader), 3)
        // With no entries the empty item is passed, and the rows call below still runs with a size
        // of 0.
        if (state.value.entries.isEmpty()) {
            k0.h.a(scope, null, ShopComposables.emptyEntriesItem, 3)
        }
        val entries = state.value.entries
        val keySelector = SharedLambda(10)
        val size = entries.size
        // The key, content type and row content all read the same entries list whose size is
        // passed, so an index means the same entry in all three.
        val key = ItemKeyFunction(5, keySelector, entries)
        val contentType = ItemContentTypeFunction(entries, 5)
        val row = EntryRowContent(entries, orderActions, actionLoading, 0)
        scope.b(size, key, contentType, r1.c(true, 802480018, row))
        return Unit
    }
}

/*
 * Picks the orders screen body from the state held in session. It checks loading first, then an
 * error, then an empty order list, so a loading state hides any error still stored. The error view
 * retries through checkOrder.refresh(). Both list branches pass session and sn down to the
 * builders that emit their items.
 */
package app.localcart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.localcart.ui5.NavRouter
import app.localcart.ui.components.ActionErrorState
import app.localcart.ui.components.ActionLoadingIndicator

@Composable
fun BoxScope.CatalogPullToRefresh(
    checkOrder: CheckoutViewModel,
    session: MutableState<OrdersState>,
    sn: Boolean,
    searchResults: State<Int>,
    beginCheckout: NavRouter,
) {
    val state = session.value
    when {
        state.loading -> ActionLoadingIndicator()
        // This reads error again from session.value rather than from the captured state, whose
        // error the branch condition has already checked.
        state.error != null -> ActionErrorState(session.value.error!!, { checkOrder.refresh() }, null)
        // The empty case still uses a full-size LazyColumn, so its content fills the box.
        state.orders.isEmpty() -> LazyColumn(modifier = Modifier.fillMaxSize()) {
            ActionEmptyState(sn, session)
        }
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            ActionOrderList(session, sn, checkOrder, beginCheckout, searchResults)
        }
    }
}

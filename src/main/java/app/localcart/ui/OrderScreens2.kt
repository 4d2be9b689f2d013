/*
 * Draws the orders screen and its cards. renderOrdersScreen gets a CheckoutViewModel and collects
 * its UI state, plus the handler's pending key and error. It refreshes once on entry, then lays
 * out scope chips, an optional error banner and a pull-to-refresh list. Each list row is drawn by
 * OrderItemContent2, which calls back into renderOrderCard with that order's callbacks.
 * formatIsoDate turns server timestamps into local display text with the shared formatter.
 */
package app.localcart.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.localcart.data.api.OrderSummaryDto
import app.localcart.data.api.UserDto
import app.localcart.ui5.NavRouter
import app.di.AppContainer
import app.localcart.theme.AppColors
import app.localcart.ui4.ErrorBanner
import app.localcart.ui4.CategoryChip as ScopeChip
import app.localcart.ui4.ScreenHeader
import app.localcart.ui4.pressScale
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object OrderScreens2 {
    /**
     * Used by formatIsoDate; it gives the day, the short month name, then 12-hour time with an
     * am/pm marker, in the en-IN locale.
     */
    val displayFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d MMM, h:mm a", Locale.forLanguageTag("en-IN"))

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderOrdersScreen(
        container: AppContainer,
        navigator: NavRouter,
    ) {
        // The lambda runs only when no CheckoutViewModel exists for this owner; later calls reuse
        // it and ignore the container passed then.
        val viewModel: CheckoutViewModel = viewModel { CheckoutViewModel(container, createSavedStateHandle()) }
        val handler = viewModel.handler
        val uiState by viewModel.stateFlow.collectAsState()
        // Kept as a State rather than delegated, so each row can read the current pending key
        // itself.
        val pendingReorder = handler.pendingKey.collectAsState()
        val error by handler.error.collectAsState()
        // A null user counts as a customer.
        val user: UserDto? = container.auth.user
        val isShopkeeper = user != null && user.isShopkeeper

        // Keyed on Unit, so the refresh runs when the screen enters composition and not on later
        // recompositions.
        LaunchedEffect(Unit) {
            viewModel.refresh()
        }

        Column(Modifier.fillMaxSize()) {
            ScreenHeader("Orders")

            Row(
                Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A chip is selected only when the scope equals its string exactly; any other
                // scope value selects neither chip.
                ScopeChip("Active", uiState.scope == "active", { viewModel.setScope("active") })
                ScopeChip("Past", uiState.scope == "past", { viewModel.setScope("past") })
            }

            // The banner shows only while the error is non-null; Dismiss calls the handler's
            // clearError.
            error?.let { message ->
                ErrorBanner(
                    message,
                    Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
                    actionLabel = "Dismiss",
                    onAction = handler::clearError,
                )
            }

            PullToRefreshBox(
                isRefreshing = uiState.refreshing,
                onRefresh = viewModel::refresh,
                modifier = Modifier.fillMaxSize(),
            ) {
                val orders = uiState.orders
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // No item key is passed, so rows are identified by position; each row builds a
                    // fresh OrderItemContent2 that reads orders[index] from the whole list.
                    items(orders.size) { index ->
                        OrderItemContent2(orders, isShopkeeper, viewModel, navigator, pendingReorder)(this, index)
                    }
                }
            }
        }
    }

    @Composable
    fun renderOrderCard(
        dto: OrderSummaryDto,
        isShopkeeper: Boolean,
        onClick: () -> Unit,
        pending: Boolean,
        onReorder: (() -> Unit)?,
        modifier: Modifier,
    ) {
        // Remembered so press state survives recomposition. It is shared by pressScale and
        // clickable, so the card shrinks to 0.985 on the same presses that fire onClick.
        val interactionSource = remember { MutableInteractionSource() }
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .pressScale(interactionSource, 0.985f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onClick = onClick,
                ),
            shape = RoundedCornerShape(16.dp),
            color = AppColors.Card,
            border = BorderStroke(1.dp, AppColors.CardBorder),
        ) {
            OrderSummaryCard(dto, onReorder, pending, isShopkeeper)
        }
    }

    /**
     * Parses an offset timestamp, converts it to the device's time zone and formats it; any parse
     * failure, such as a string without an offset, yields an empty string.
     */
    fun formatIsoDate(iso: String): String =
        runCatching {
            OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault()).format(displayFormatter)
        }.getOrDefault("")
}

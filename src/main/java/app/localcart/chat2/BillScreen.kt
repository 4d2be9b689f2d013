package app.localcart.chat2

import ai.drasafen.chat.message.Message
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.localcart.chat.BillCardMessage
import app.localcart.chat.CartCardMessage
import app.localcart.chat.StatusCardMessage
import app.localcart.data.api.OrderDto
import app.chat.CardState
import components.BodyText
import components.ErrorView
import components.LoadingView
import components.PrimaryButton
import components.Tone
import components.TopBar
import app.localcart.ui5.NavRouter as Navigator
import app.localcart.ui.LedgerLine
import orders.TotalRow
import orders.tone
import repository.OrderRepository
import status.statusLabel
import theme.CardBackground
import theme.CardBorder
import theme.ScreenBackground
import kotlin.math.roundToLong

/** Screen where the bill for an order is prepared and sent. */
@Composable
fun BillScreen(repository: OrderRepository, orderId: String, navigator: Navigator) {
    // The key includes the order id, so each order gets its own view model instead of reusing one
    // created for another order.
    val billViewModel: BillViewModel = viewModel(
        key = "bill-$orderId",
        factory = viewModelFactory { initializer { BillViewModel(repository, orderId) } }
    )
    val state by billViewModel.state.collectAsState()
    // Both fields are kept across configuration changes and process recreation, so typed values
    // survive rotation.
    val extraAmount = rememberSaveable { mutableStateOf("") }
    val note = rememberSaveable { mutableStateOf("") }
    val order = state.order
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).statusBarsPadding().navigationBarsPadding().imePadding()
    ) {
        val title = order?.let { "Bill for #${it.code}" } ?: "Prepare bill"
        TopBar(title, navigator::back, order?.customer?.name)
        if (state.loading) {
            LoadingView()
        } else if (state.error != null) {
            ErrorView(state.error!!, billViewModel::load, null)
        } else if (order != null && order.status != "placed") {
            val text = if (order.status == "draft") {
                "The customer hasn't sent this cart yet."
            } else {
                "This cart is already ${statusLabel(order.status).lowercase()}."
            }
            BodyText(text, Modifier.padding(20.dp))
        } else if (order != null) {
            // Sum of the included lines, each priced as price * quantity.
            val itemsTotal = state.lines.filter { it.included }.sumOf { line ->
                val quantity = line.quantity.toIntOrNull() ?: 0
                val price = line.price.toDoubleOrNull() ?: 0.0
                (price * quantity).roundToLong().toInt()
            }
            // A blank or non-numeric extra amount adds nothing to the total.
            val extra = extraAmount.value.toIntOrNull() ?: 0
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                billItems(state, billViewModel, extraAmount, note)
            }
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
                TotalRow("Bill total", itemsTotal + extra)
                state.sendError?.let {
                    Spacer(Modifier.height(8.dp))
                    BodyText(it)
                }
                Spacer(Modifier.height(10.dp))
                PrimaryButton(
                    "Send bill",
                    onClick = { billViewModel.send(extraAmount.value, note.value) { navigator.back() } },
                    modifier = Modifier.fillMaxWidth(),
                    loading = state.sending
                )
            }
        }
    }
}

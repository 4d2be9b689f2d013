/*
 * Builds the whole chat screen for one peer with Jetpack Compose: a header, a connection banner, a
 * strip of recent orders, a reversed message list, a notice row, a list-scanning row and the input
 * bar, followed by up to five order dialogs. ChatScreen reads every piece of data from StateFlows
 * on ChatViewModel and AppContainer. It sends user actions back to the view model or to the
 * navigator. Each order dialog opens when its own nullable OrderDto holder is set, and it closes
 * when that holder is set back to null. MessageBubble decides how each message is drawn: order
 * cards are centred, and text, image, voice and location messages get a chat bubble with a sent or
 * read marker under it.
 */
package app.localcart.chat2

import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.ImageMessage
import ai.drasafen.chat.message.LocationMessage
import ai.drasafen.chat.message.TextMessage
import ai.drasafen.chat.message.model.MessageDirection
import ai.drasafen.chat.message.model.SentStatus

import android.content.Context
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import app.chat.CardState
import app.chat.ConnectionState

import app.localcart.chat.BillCardMessage
import app.localcart.chat.CartCardMessage
import app.localcart.chat.StatusCardMessage
import app.di.AppContainer
import app.localcart.data.api.OrderDto
import app.localcart.data.api.OrderSummaryDto
import app.localcart.data.api.PeerDto
import app.localcart.data.api.UserDto
import app.localcart.ui5.NavRouter as Navigator
import app.localcart.order.OrderStatuses
import app.localcart.theme.AppColors

import app.localcart.ui.showReasonDialog as CancelOrderDialog
import app.localcart.ui.showEditCartDialog as EditOrderDialog
import app.localcart.ui.StatusSegments as OrderProgress
import app.localcart.ui.showPaymentChoiceDialog as PaymentDialog
import app.localcart.ui.showShopNameDialog as RateShopDialog
import app.localcart.ui.showUpiDialog as UpiQrDialog
import app.localcart.ui.openUpiApp
import app.localcart.ui.statusTone as statusColor
import app.localcart.ui4.LoadingState
import app.localcart.ui4.showListRow as NoticeBanner
import app.localcart.ui4.ProfileAvatar
import app.localcart.ui4.ShopLogo
import app.localcart.ui4.StatusPill
import app.localcart.ui4.pressScale
import app.localcart.ui4.rememberPermissionLauncher as rememberPermissionRequest
import app.localcart.ui4.shimmer

import coil.compose.AsyncImage

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared time formatter for bubble timestamps, which produces strings such as "4:05 PM".
 */
val timeFormat = SimpleDateFormat("h:mm a", Locale.forLanguageTag("en-IN"))

/**
 * Centres its content in the full width with small outer padding and caps it at 420dp, so order
 * cards stay narrow on wide screens.
 */
@Composable
fun CenteredContainer(
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.widthIn(max = 420.dp),
        ) {
            content()
        }
    }
}

@Composable
fun ChatScreen(
    app: AppContainer,
    peerId: String,
    navigator: Navigator,
) {
    // The key includes the peer id, so each peer in the same store owner gets its own
    // ChatViewModel. The factory builds it with a SavedStateHandle from the creation extras.
    val viewModel: ChatViewModel = viewModel(
        key = "chat-$peerId",
        factory = viewModelFactory { initializer { ChatViewModel(app, peerId, createSavedStateHandle()) } },
    )
    val actions = viewModel.actions
    val state by viewModel.state.collectAsState()
    val draft by viewModel.draft.collectAsState()
    val connectionState by app.chat.connectionState.collectAsState()
    val orders by app.orders.byId.collectAsState()
    val playingId by app.voicePlayer.playing.collectAsState()
    val busyKey by actions.busyKey.collectAsState()
    val actionError by actions.error.collectAsState()
    val context = LocalContext.current
    // isCustomer is false both for shopkeepers and when nobody is signed in.
    val user: UserDto? = app.session.currentUser()
    val isCustomer = user != null && !user.isShopkeeper
    val listState = rememberLazyListState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect runs again only if the lifecycle object itself changes. Adding an observer to a
    // lifecycle that is already resumed replays ON_RESUME, so markRead also runs when the screen
    // first opens, not only on later returns.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.markRead()
        }
        lifecycle.addObserver(observer)
        // On leaving, this is no longer the open chat and a recording in progress is dropped.
        LifecycleStopAction(lifecycle, observer, viewModel, app)
    }
    // The list is reversed, so the last visible index is the oldest loaded message.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the index changes, so loadOlder fires once each time the
        // oldest message scrolls into view. For example, with 30 messages it fires when index 29
        // appears. Reading state inside collect goes through the delegate, so it always sees the
        // current message list.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last ->
                if (last != null && last == state.messages.lastIndex) viewModel.loadOlder()
            }
    }
    // With the reversed list, index 0 is the newest message. Its id changes only when a message is
    // added at the bottom, so loading older pages never pulls the view back down, while sending or
    // receiving does.
    val newestId = state.messages.firstOrNull()?.id
    LaunchedEffect(newestId) { listState.animateScrollToItem(0) }
    // Each holder names the order whose dialog is open, and null means closed. These holders use
    // remember, not rememberSaveable, so they are rebuilt empty if the screen is recreated.
    val editingOrder = remember { mutableStateOf<OrderDto?>(null) }
    val cancellingOrder = remember { mutableStateOf<OrderDto?>(null) }
    val payingOrder = remember { mutableStateOf<OrderDto?>(null) }
    val ratingOrder = remember { mutableStateOf<OrderDto?>(null) }
    val qrOrder = remember { mutableStateOf<OrderDto?>(null) }
    // ChatCallbacks receives its arguments by position. The lambdas that only assign a holder open
    // the matching dialog on the next composition, and several of them open the same cancel
    // dialog.
    val callbacks = ChatCallbacks(
        busyKey,
        navigator::order,
        { viewModel.acceptOrder(it) },
        { editingOrder.value = it },
        { cancellingOrder.value = it },
        navigator::bill,
        { payingOrder.value = it },
        { cancellingOrder.value = it },
        { openPaymentLink(app, context, qrOrder, it) },
        { viewModel.markDelivered(it) },
        { viewModel.markReceived(it) },
        { order, note -> viewModel.replyToOrder(order, note) },
        { cancellingOrder.value = it },
        { ratingOrder.value = it },
    )
    Column(Modifier.fillMaxSize().background(AppColors.paper).imePadding()) {
        val peer: PeerDto? = state.peer
        // Any peer kind other than "shop" or "customer", including a missing peer, gives an empty
        // subtitle, and ChatHeader then shows no subtitle line.
        val kindLabel = when {
            peer?.kind == "shop" -> "Shop"
            peer?.kind == "customer" -> "Customer"
            else -> ""
        }
        // The shop button appears only when the signed-in user is a customer and the peer carries
        // a shopId. The let turns the id into a click lambda, or leaves it null so the button is
        // hidden.
        val shopId = peer?.shopId?.takeIf { isCustomer }
        // isCustomer here describes the peer, not the signed-in user, and it only picks the avatar
        // style. The online flag is fed from peerTyping, so the header shows typing dots rather
        // than a presence state.
        ChatHeader(
            name = peer?.name ?: "Chat",
            photoUrl = peer?.photoUrl,
            isCustomer = peer?.kind == "customer",
            subtitle = kindLabel,
            online = state.peerTyping,
            onBack = navigator::back,
            onShopSettings = shopId?.let { id -> { navigator.openShop(id) } },
        )
        ConnectionBanner(state = connectionState, onReconnect = app.chat::reconnect)
        if (state.recentOrders.isNotEmpty()) {
            Column(Modifier.fillMaxWidth().background(AppColors.highlight)) {
                // At most the two first recent orders are shown, and tapping either one opens its
                // order page.
                for (summary: OrderSummaryDto in state.recentOrders.take(2)) {
                    Column(
                        Modifier.fillMaxWidth()
                            .clickable(onClickLabel = "Open order") { navigator.order(summary.id) }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "Order #${summary.code}",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.titleSmall,
                            )
                            StatusPill(OrderStatuses.label(summary.status), statusColor(summary.status))
                        }
                        // Draft orders show only their pill, without the progress segments.
                        if (summary.status != "draft") {
                            Spacer(Modifier.height(6.dp))
                            OrderProgress(summary.status)
                        }
                    }
                }
            }
        }
        // The loading and empty hints are drawn under the LazyColumn in the same Box. The list is
        // always composed, so listState stays attached and the loading effects above keep working.
        Box(Modifier.weight(1f)) {
            if (state.loading) {
                LoadingState("Loading messages")
            } else if (state.messages.isEmpty()) {
                EmptyChatHint(isCustomer = isCustomer, peerName = state.peer?.name)
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(12.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Keying items by message id keeps each bubble's remembered state and the scroll
                // position when messages are inserted at either end.
                items(state.messages, key = { it.id }) { item ->
                    MessageBubble(
                        item = item,
                        read = viewModel.isRead(item),
                        orders = orders,
                        isCustomer = isCustomer,
                        callbacks = callbacks,
                        playing = playingId == item.id,
                        onPlayVoice = { source -> app.voicePlayer.toggle(item.id, source) },
                        showMakeCart = isCustomer && viewModel.canMakeCart(item),
                        makingCart = viewModel.isMakingCart(item),
                        onMakeCart = { viewModel.makeCart(item) },
                        onRetry = { viewModel.retry(item) },
                        onOpenAttachment = { viewModel.openAttachment(context, it) },
                    )
                }
            }
        }
        // A view-model notice takes priority over an action error. When only the action error is
        // shown, it is always styled as an error.
        val notice = state.notice ?: actionError
        if (notice != null) {
            NoticeBanner(
                notice,
                Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                if (state.notice != null) state.noticeIsError else true,
                "Dismiss",
                { viewModel.dismissNotice() },
            )
        }
        // Shown while a list scan is running, with a shimmer and typing dots as the progress
        // indicator.
        if (state.scan != null) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.highlight)
                    .shimmer()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Outlined.AutoAwesome, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(10.dp))
                Text(
                    text = "Reading your list and matching it to the shop's catalog",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                TypingDots()
            }
        }
        // The input bar asks the view model whether the user is a customer, rather than using the
        // session check above.
        InputBar(
            viewModel = viewModel,
            text = draft,
            recording = state.recording,
            seconds = state.recordingSeconds,
            isCustomer = viewModel.isCustomer(),
            scanning = state.scan != null,
        )
    }
    // The busy flag matches keys of the form "edit-" plus the order id, for example "edit-42".
    // Saving closes the dialog only when editOrder calls its trailing callback, so the dialog
    // stays open with actionError if that callback never runs.
    val editing = editingOrder.value
    if (editing != null) {
        EditOrderDialog(
            editing,
            app.catalog,
            busyKey == "edit-" + editing.id,
            actionError,
            { editingOrder.value = null },
            { items -> viewModel.editOrder(editing, items) { editingOrder.value = null } },
        )
    }
    val cancelling = cancellingOrder.value
    if (cancelling != null) {
        // The first argument is true for shopkeepers and when no one is signed in. Confirming
        // closes the dialog at once, without waiting for cancelOrder to finish.
        CancelOrderDialog(
            !isCustomer,
            { cancellingOrder.value = null },
            { reason -> viewModel.cancelOrder(cancelling, reason); cancellingOrder.value = null },
        )
    }
    val paying = payingOrder.value
    if (paying != null) {
        // The dialog closes before acceptBill runs. Only the choice "upi" opens the payment link,
        // and it uses the order that acceptBill hands back to its callback.
        PaymentDialog(
            paying.totalPaise,
            paying.shop.upiId,
            { payingOrder.value = null },
            { useUpi ->
                payingOrder.value = null
                // The bill is accepted first: the UPI link is the accepted order's.
                viewModel.acceptBill(paying, useUpi) { if (useUpi == "upi") openPaymentLink(app, context, qrOrder, it) }
            },
        )
    }
    val rating = ratingOrder.value
    if (rating != null) {
        RateShopDialog(
            rating.shop.name,
            { ratingOrder.value = null },
            { stars, comment -> viewModel.rateOrder(rating, stars, comment); ratingOrder.value = null },
        )
    }
    // The QR amount prefers the store's latest copy of the order, so an edited total shows. If the
    // shop has no UPI id, the holder clears itself during composition and no dialog appears.
    val qr = qrOrder.value
    if (qr != null) {
        val upiId = qr.shop.upiId
        if (upiId != null) {
            val latest = app.orders.byId.value[qr.id]
            UpiQrDialog(upiId, latest?.totalPaise ?: qr.totalPaise, context, { qrOrder.value = null })
        } else {
            qrOrder.value = null
        }
    }
}

/**
 * Opens the order's UPI payment link in an installed app. It prefers the link from the order
 * store's latest copy over the one on the passed order. If there is no link, or openUpiApp returns
 * false, it stores the order in orderState, and ChatScreen then shows the QR dialog for it.
 */
fun openPaymentLink(
    app: AppContainer,
    context: Context,
    orderState: MutableState<OrderDto?>,
    order: OrderDto,
) {
    val upi = app.orders.byId.value[order.id]?.upiLink ?: order.upiLink
    if (upi != null && openUpiApp(context, upi)) return
    // No UPI app handled the link; fall back to showing the QR dialog.
    orderState.value = order
}

/**
 * Draws the top bar: back button, peer avatar, name, a subtitle that cross-fades to typing dots,
 * and an optional shop button, followed by a 1dp divider. statusBarsPadding keeps the row below
 * the system status bar.
 */
@Composable
fun ChatHeader(
    name: String,
    photoUrl: String?,
    isCustomer: Boolean,
    subtitle: String,
    online: Boolean,
    onBack: () -> Unit,
    onShopSettings: (() -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(AppColors.surface)
            .statusBarsPadding()
            .padding(start = 4.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        // Customer peers get a round profile avatar and shops get a square logo.
        if (isCustomer) {
            ProfileAvatar(photoUrl = photoUrl, name = name, size = 40.dp, round = true)
        } else {
            ShopLogo(photoUrl = photoUrl, size = 40.dp, round = false)
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Marked as a heading so screen readers can jump to the peer's name. Long names are
            // cut to one line with an ellipsis.
            Text(
                text = name,
                modifier = Modifier.semantics { heading() },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium,
            )
            // When the peer is not typing and the subtitle is empty, this slot shows nothing.
            AnimatedContent(
                targetState = online,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "typing",
            ) { typing ->
                if (typing) {
                    TypingDots()
                } else if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = AppColors.muted, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        if (onShopSettings != null) {
            IconButton(onClick = onShopSettings) {
                Icon(Icons.Outlined.Storefront, contentDescription = "Shop")
            }
        }
    }
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
}

/**
 * Shows a one-line status strip under the header. Idle and Connected return before anything is
 * drawn. Each other state maps to a message and a flag saying whether a Retry link is offered.
 */
@Composable
fun ConnectionBanner(state: ConnectionState, onReconnect: () -> Unit) {
    val (message, fail) = when (state) {
        ConnectionState.Idle, ConnectionState.Connected -> return
        ConnectionState.Connecting -> "Connecting to chat" to false
        ConnectionState.Offline -> "You're offline. Messages send when you reconnect." to true
        ConnectionState.Reconnecting -> "Reconnecting" to false
        ConnectionState.SignedInElsewhere -> "Chat is open on another phone." to true
        ConnectionState.Failed -> "Chat couldn't connect." to true
    }
    // Offline is expected, so it uses the calm colors even though it offers a retry.
    val error = fail && state != ConnectionState.Offline
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(if (error) AppColors.dangerSoft else AppColors.infoSoft)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = if (error) AppColors.danger else AppColors.muted,
            style = MaterialTheme.typography.bodySmall,
        )
        // Retry appears for Offline, SignedInElsewhere and Failed. Offline draws it in ink instead
        // of the danger colour.
        if (fail) {
            Text(
                text = "Retry",
                modifier = Modifier.clickable(onClick = onReconnect).padding(4.dp),
                color = if (error) AppColors.danger else AppColors.ink,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Placeholder shown over an empty message list. Customers get a prompt with an example list that
 * names the peer, or "the shop" if the name is null. Shopkeepers get a short waiting note.
 */
@Composable
fun EmptyChatHint(isCustomer: Boolean, peerName: String?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = if (isCustomer) "What do you need today?" else "No messages yet",
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(6.dp))
        val body = if (isCustomer) {
            "Type your list, like \"2 kg aloo, 1 litre Amul milk, 5 eggs\", or tap the mic and say it in Hindi or English. Then tap Make cart and ${peerName ?: "the shop"} gets a ready cart."
        } else {
            "When this customer sends a cart or a message, it appears here."
        }
        Text(text = body, color = AppColors.muted, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Draws one chat item. Cart, bill and status cards are rendered centred through their render
 * functions, with the matching order looked up by orderId (null if it is not in the map), and the
 * function returns early. Every other content type gets a bubble aligned to its sender's side, a
 * timestamp and send-state row, and, when allowed, a Make cart chip.
 */
@Composable
fun MessageBubble(
    item: ChatItem,
    read: Boolean,
    orders: Map<String, OrderDto>,
    isCustomer: Boolean,
    callbacks: ChatCallbacks,
    playing: Boolean,
    onPlayVoice: (String) -> Unit,
    showMakeCart: Boolean,
    makingCart: Boolean,
    onMakeCart: () -> Unit,
    onRetry: () -> Unit,
    onOpenAttachment: (Any) -> Unit,
) {
    val message = item.message
    val error = item.error
    val content = message.content
    val metadata = message.metadata
    // Card state is mirrored in the message metadata.
    val cardState = CardState(
        metadata?.get("status")?.takeIf { it.isNotBlank() },
        metadata?.get("payment")?.takeIf { it.isNotBlank() },
        metadata?.get("rev")?.toIntOrNull(),
        metadata?.get("reason")?.takeIf { it.isNotBlank() },
        metadata?.get("rating")?.toIntOrNull(),
    )
    when (content) {
        is CartCardMessage -> {
            CenteredContainer { renderCartCard(content, cardState, orders[content.orderId], isCustomer, callbacks) }
            return
        }
        is BillCardMessage -> {
            CenteredContainer { renderBillCard(content, cardState, orders[content.orderId], isCustomer, callbacks) }
            return
        }
        is StatusCardMessage -> {
            CenteredContainer { renderStatusCard(content, cardState, orders[content.orderId], isCustomer, callbacks) }
            return
        }
    }
    // Only messages with direction SEND count as the user's own. They align to the end side and
    // get the dark ink background.
    val mine = message.direction == MessageDirection.SEND
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        // The smaller 6dp corner sits at the bottom on the sender's side and forms the bubble's
        // tail.
        val shape = RoundedCornerShape(
            topStart = 18.dp,
            topEnd = 18.dp,
            bottomEnd = if (mine) 6.dp else 18.dp,
            bottomStart = if (mine) 18.dp else 6.dp,
        )
        Box(
            modifier = Modifier.widthIn(max = 300.dp)
                .clip(shape)
                .background(if (mine) AppColors.ink else AppColors.surface)
                .then(if (mine) Modifier else Modifier.border(1.dp, AppColors.divider, shape))
                .then(if (error != null) Modifier.clickable(onClick = onRetry) else Modifier)
                .padding(if (content is ImageMessage) 4.dp else 12.dp),
        ) {
            val textColor = if (mine) AppColors.paper else AppColors.ink
            when (content) {
                is TextMessage -> Text(
                    text = content.text,
                    color = textColor,
                    style = MaterialTheme.typography.bodyLarge,
                )
                is ImageMessage -> AsyncImage(
                    model = content.remoteUrl ?: content.localPath,
                    contentDescription = "Photo",
                    modifier = Modifier.size(220.dp).clip(RoundedCornerShape(12.dp)).clickable { onOpenAttachment(content) },
                    contentScale = ContentScale.Crop,
                )
                is HDVoiceMessage -> VoiceBubble(content, textColor, playing, onPlayVoice)
                is LocationMessage -> LocationBubble(content, textColor, onOpenAttachment)
                else -> Text(
                    text = "This message type isn't supported in this version.",
                    color = textColor.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A sentTime of zero or less hides the timestamp.
            if (message.sentTime > 0) {
                Text(
                    text = timeFormat.format(Date(message.sentTime)),
                    color = AppColors.faint,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Only the user's own messages get a state marker. The checks run in order: error
            // text, then the sending clock, then double-tick read, then single-tick sent.
            if (mine) {
                Spacer(Modifier.width(4.dp))
                if (error != null) {
                    Icon(
                        Icons.Outlined.ErrorOutline,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = AppColors.danger,
                    )
                    Text(
                        text = " $error Tap to retry",
                        color = AppColors.danger,
                        style = MaterialTheme.typography.labelSmall,
                    )
                } else if (message.sentStatus == SentStatus.SENDING && item.error == null) {
                    Icon(
                        Icons.Outlined.Schedule,
                        contentDescription = "Sending",
                        modifier = Modifier.size(14.dp),
                        tint = AppColors.faint,
                    )
                    val progress = item.progress
                    // Upload progress is shown next to the clock, for example "42 %", only while
                    // the item reports one.
                    if (progress != null) {
                        Text(
                            text = "$progress %",
                            color = AppColors.faint,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                } else if (read) {
                    Icon(
                        Icons.Outlined.DoneAll,
                        contentDescription = "Read",
                        modifier = Modifier.size(15.dp),
                        tint = AppColors.ink,
                    )
                } else {
                    Icon(
                        Icons.Outlined.Done,
                        contentDescription = "Sent",
                        modifier = Modifier.size(15.dp),
                        tint = AppColors.faint,
                    )
                }
            }
        }
        // The chip is disabled and shimmers while a cart is being made. It shares one interaction
        // source with pressScale, so it shrinks to 94% while pressed.
        if (showMakeCart) {
            val interaction = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier.padding(top = 2.dp)
                    .pressScale(interaction, 0.94f)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interaction,
                        indication = LocalIndication.current,
                        enabled = !makingCart,
                        onClick = onMakeCart,
                    )
                    .background(AppColors.paper)
                    .then(if (makingCart) Modifier.shimmer() else Modifier)
                    .padding(start = 12.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Outlined.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.ink,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = if (makingCart) "Making cart" else "Make cart",
                    color = AppColors.ink,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Plays or pauses a voice note through onPlayVoice and shows its length as minutes and seconds.
 */
@Composable
private fun VoiceBubble(message: HDVoiceMessage, textColor: Color, playing: Boolean, onPlayVoice: (String) -> Unit) {
    // Prefer the local recording while its file still exists.
    val source = message.localPath?.takeIf { File(it.removePrefix("file://")).exists() } ?: message.remoteUrl
    Row(
        modifier = Modifier.semantics { contentDescription = "Voice note, ${message.duration} seconds" },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { source?.let(onPlayVoice) }, enabled = source != null) {
            Icon(
                if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (playing) "Pause" else "Play",
                tint = textColor,
            )
        }
        Column {
            Text(text = "Voice note", color = textColor, style = MaterialTheme.typography.titleSmall)
            // For example, a duration of 75 shows "1:15", and 9 shows "0:09".
            Text(
                text = "%d:%02d".format(message.duration / 60, message.duration % 60),
                color = textColor.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun LocationBubble(message: LocationMessage, textColor: Color, onOpenAttachment: (Any) -> Unit) {
    val label = message.poi?.takeIf { it.isNotBlank() } ?: "Shared location"
    Row(
        modifier = Modifier.clickable { onOpenAttachment(message) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Outlined.Place, contentDescription = null, tint = textColor)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = label,
                color = textColor,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // Coordinates are printed to five decimal places, so 12.9715987 shows as 12.97160.
            Text(
                text = "%.5f, %.5f. Tap to open in maps".format(message.latitude, message.longitude),
                color = textColor.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Bottom composer. It swaps between a recording row and a text row with attach, mic, make-cart and
 * send buttons, and wires gallery, camera, location and microphone requests to the view model. The
 * whole bar sits above the navigation bar.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InputBar(
    viewModel: ChatViewModel,
    text: String,
    recording: Boolean,
    seconds: Int,
    isCustomer: Boolean,
    scanning: Boolean,
) {
    val context = LocalContext.current
    val menuOpen = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible
    // Holds the previous keyboard visibility, so focus is cleared only on a visible-to-hidden
    // change and not when the bar first appears.
    val wasImeVisible = remember { mutableStateOf(false) }
    // Drop focus from the field when the keyboard is dismissed.
    LaunchedEffect(imeVisible) {
        if (wasImeVisible.value && !imeVisible) focusManager.clearFocus()
        wasImeVisible.value = imeVisible
    }
    // rememberSaveable keeps the target Uri if the activity is recreated while the camera app is
    // in front, so the result callback can still find the photo.
    val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // GetContent returns null when the user backs out, and then nothing is sent.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.sendImage(context, uri)
    }
    // The picture is sent only if the camera reports that it saved to the stored Uri.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = photoUri.value
        if (saved && uri != null) viewModel.sendImage(context, uri)
    }
    val cameraPermission = rememberPermissionRequest(arrayOf("android.permission.CAMERA")) { granted ->
        if (granted) {
            // The Uri must be stored before launching, because the result callback reads it from
            // photoUri rather than receiving it.
            val uri = viewModel.createPhotoUri(context)
            photoUri.value = uri
            cameraLauncher.launch(uri)
        }
    }
    // Both fine and coarse location are requested together, and shareLocation runs only when the
    // callback reports the request as granted.
    val locationPermission = rememberPermissionRequest(
        arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    ) { granted ->
        if (granted) viewModel.shareLocation(context)
    }
    val micPermission = rememberPermissionRequest(arrayOf("android.permission.RECORD_AUDIO")) { granted ->
        if (granted) viewModel.startRecording(context)
    }
    Column(Modifier.fillMaxWidth().background(AppColors.surface).navigationBarsPadding()) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
        // While recording, the text row is replaced. Close discards the recording and the send
        // button calls stopRecording.
        if (recording) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { viewModel.cancelRecording() }) {
                    Icon(Icons.Outlined.Close, contentDescription = "Cancel recording")
                }
                Box(Modifier.size(10.dp).clip(CircleShape).background(AppColors.danger))
                Spacer(Modifier.width(8.dp))
                // The elapsed time is formatted like the voice bubble, so 65 seconds shows
                // "Recording 1:05".
                Text(
                    text = "Recording %d:%02d".format(seconds / 60, seconds % 60),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(text = "Speak your list", style = MaterialTheme.typography.bodySmall)
                IconButton(onClick = { viewModel.stopRecording() }) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send voice note")
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Box {
                    IconButton(onClick = { menuOpen.value = true }) {
                        Icon(Icons.Outlined.AttachFile, contentDescription = "Attach")
                    }
                    DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                        DropdownMenuItem(
                            text = { Text("Gallery") },
                            onClick = { menuOpen.value = false; galleryLauncher.launch("image/*") },
                        )
                        DropdownMenuItem(
                            text = { Text("Camera") },
                            onClick = { menuOpen.value = false; cameraPermission.launch() },
                        )
                        DropdownMenuItem(
                            text = { Text("Location") },
                            onClick = { menuOpen.value = false; locationPermission.launch() },
                        )
                    }
                }
                OutlinedTextField(
                    value = text,
                    onValueChange = viewModel::onDraftChange,
                    modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                    placeholder = { Text(if (isCustomer) "Type your list" else "Type a message") },
                    maxLines = 4,
                    shape = RoundedCornerShape(20.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = AppColors.paper,
                        unfocusedContainerColor = AppColors.paper,
                        focusedBorderColor = AppColors.fieldFocus,
                        unfocusedBorderColor = AppColors.fieldBorder,
                    ),
                )
                // Blank or whitespace-only text shows the mic. Any other text shows send and, for
                // customers, a make-cart button that is disabled while a scan runs.
                if (text.isBlank()) {
                    IconButton(onClick = { micPermission.launch() }) {
                        Icon(Icons.Outlined.Mic, contentDescription = "Voice note")
                    }
                } else {
                    if (isCustomer) {
                        IconButton(onClick = { viewModel.scanDraft() }, enabled = !scanning) {
                            Icon(Icons.Outlined.AutoAwesome, contentDescription = "Make cart")
                        }
                    }
                    IconButton(onClick = { viewModel.send() }) {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
                    }
                }
            }
        }
    }
}

/**
 * Three dots that fade and rise in turn, used as a typing or working indicator. Each dot animates
 * a 0 to 1 progress value on one shared infinite transition, and that value drives the dot's alpha
 * and upward shift. The gap between dots is 0.6 of a dot, which is 3.6dp at the default size.
 */
@Composable
fun TypingDots(color: Color = AppColors.ink, dotSize: Dp = 6.dp) {
    val transition = rememberInfiniteTransition(label = "dots")
    Row(
        horizontalArrangement = Arrangement.spacedBy(dotSize * 0.6f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until 3) {
            // Each dot is offset in time so the three bounce one after another.
            val progress by transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    keyframes {
                        // Every dot runs the same 900ms loop, shifted by 150ms per index. Dot 0
                        // peaks at 300ms and is back to 0 at 600ms, while dot 2 peaks at 600ms and
                        // is back at 900ms.
                        durationMillis = 900
                        0f at index * 150
                        1f at index * 150 + 300
                        0f at index * 150 + 600
                    }
                ),
                label = "dot-$index",
            )
            Box(
                Modifier.size(dotSize)
                    .graphicsLayer {
                        // Alpha runs from 0.3 to 1.0, and the dot lifts by up to half its size,
                        // which is 3dp for the default 6dp dot.
                        alpha = 0.3f + 0.7f * progress
                        translationY = -progress * dotSize.toPx() * 0.5f
                    }
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

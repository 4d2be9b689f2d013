/*
 * Holds the arguments of one of four one-argument handlers in untyped fields; when invoked with
 * its argument, it casts them back and runs the body picked by kind. Kind 0 fills a LazyColumn
 * with order lines and catalog matches, and kind 2 places measured children in a box. Kinds 1 and
 * 3 accept an order with a chosen payment method, each wrapping an OrderActions callback for the
 * payment step. The casts hold only for objects built through the public constructors, which fix
 * both the kind and the slot each argument goes to.
 */
package app.localcart.ui

import android.content.Context
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderDto
import chat.ChatState
import kotlin.jvm.internal.Ref
import orders.ChatOrderCall
import app.localcart.chat2.ChatViewModel
import shared.KeySelector

/**
 * One-argument callback shared by several screens; [kind] selects which body runs.
 */
class OrderScreenLambda : Function1<Any?, Any?> {
  /**
   * The values 0, 1 and 2 pick those branches; 3 falls to the else branch.
   */
  private val kind: Int

  private val primary: Any?

  private val visible: Any?

  private val text: Any?

  private val session: Any?

  private val query: Any?

  private val context: Any?

  constructor(
    primary: SnapshotStateList<*>,
    visible: MutableState<Boolean>,
    text: MutableState<String>,
    context: OrderDto,
    session: MutableState<Any?>,
    query: MutableState<List<CatalogItemDto>?>,
  ) : this(
    0,
    primary,
    visible,
    text,
    session,
    query,
    context,
  )

  /**
   * For kind 1, text is the payment-failure flag handed on to the kind-0 OrderActions.
   */
  constructor(
    primary: OrdersViewModel,
    visible: MutableState<Boolean>,
    session: ChatState,
    query: String,
    context: Context,
    text: MutableState<Any?>,
  ) : this(
    1,
    primary,
    visible,
    text,
    session,
    query,
    context,
  )

  /**
   * For kind 2, session and query are the box width and height, which are read only when placement
   * runs.
   */
  constructor(
    primary: Array<Placeable?>,
    visible: List<Measurable>,
    text: MeasureScope,
    session: Ref.IntRef,
    query: Ref.IntRef,
    context: BoxMeasurePolicy,
  ) : this(
    2,
    primary,
    visible,
    text,
    session,
    query,
    context,
  )

  /**
   * For kind 3, visible holds the pending payment choice, which is cleared on invoke.
   */
  constructor(
    primary: ChatViewModel,
    context: OrderDto,
    visible: MutableState<Any?>,
    session: ChatState,
    query: Context,
    text: MutableState<Any?>,
  ) : this(
    3,
    primary,
    visible,
    text,
    session,
    query,
    context,
  )

  private constructor(
    p1: Int,
    p2: Any?,
    p3: Any?,
    p4: Any?,
    p5: Any?,
    p6: Any?,
    p7: Any?,
  ) : super() {
    this.kind = p1
    this.primary = p2
    this.visible = p3
    this.text = p4
    this.session = p5
    this.query = p6
    this.context = p7
  }

  public override fun invoke(p1: Any?): Any? {
    when (this.kind) {
      0 -> {
        // Content of the order's LazyColumn: the order lines, then the catalog search when it is shown.
        val lines = this.primary as SnapshotStateList<*>
        val catalogVisible = this.visible as MutableState<Boolean>
        val searchText = this.text as MutableState<String>
        val order = this.context as OrderDto
        val selection = this.session as MutableState<Any?>
        val catalog = this.query as MutableState<List<CatalogItemDto>?>
        val scope = p1 as LazyListScope
        scope.items(
          lines.size,
          ListItemKey(0, KeySelector(9), lines),
          ListItemType(lines, 0),
          composableLambdaInstance(802480018, true, ListItemContent(lines, lines, 0)),
        )
        if (catalogVisible.value) {
          scope.item(
            content = composableLambdaInstance(-986513656, true, CatalogSearchItem(searchText, order, selection)),
          )
          // Blank search shows everything; otherwise match the name, ignoring case. At most 30 results.
          val matches = (catalog.value ?: emptyList()).filter { item ->
            searchText.value.isBlank() || item.name.contains(searchText.value.trim(), ignoreCase = true)
          }.take(30)
          // With search text " rice ", the trimmed "rice" matches "Basmati Rice", and a null
          // catalog yields no results. Each result row also receives the order lines.
          scope.items(
            matches.size,
            ListItemKey(1, KeySelector(8), matches),
            ListItemType(matches, 1),
            composableLambdaInstance(802480018, true, ListItemContent(matches, lines, 1)),
          )
        }
      }
      1 -> {
        val model = this.primary as OrdersViewModel
        val dialogVisible = this.visible as MutableState<Boolean>
        val chat = this.session as ChatState
        val orderId = this.query as String
        val appContext = this.context as Context
        val paymentFailed = this.text as MutableState<Any?>
        val method = p1 as String
        // The dialog closes before the action is submitted.
        dialogVisible.value = false
        // The callback passed is the kind-0 OrderActions. For method "upi", it opens the cached
        // link for orderId and sets paymentFailed if there is no link or it fails to open.
        model.runAction(
          "accept",
          OrderActions(method, chat, orderId, appContext, paymentFailed),
          OrderCall(2, null, orderId, method),
        )
      }
      2 -> {
        // Places each child of a box at its alignment.
        val placeables = this.primary as Array<Placeable?>
        val measurables = this.visible as List<Measurable>
        val measureScope = this.text as MeasureScope
        val boxWidth = this.session as Ref.IntRef
        val boxHeight = this.query as Ref.IntRef
        val policy = this.context as BoxMeasurePolicy
        val placementScope = p1 as Placeable.PlacementScope
        // Placeables and measurables are paired by index, so both must follow the same child
        // order. Every slot must already hold a measured child, because the non-null cast fails on
        // an empty one. Width and height are read from the refs at this point, so the values set
        // during measurement are used.
        placeables.forEachIndexed { index, placeable ->
          placementScope.placeInBox(
            placeable as Placeable,
            measurables[index],
            measureScope.layoutDirection,
            boxWidth.element,
            boxHeight.element,
            policy.alignment,
          )
        }
      }
      else -> {
        val model = this.primary as ChatViewModel
        val order = this.context as OrderDto
        val pendingChoice = this.visible as MutableState<Any?>
        val chat = this.session as ChatState
        val appContext = this.query as Context
        val paymentFailed = this.text as MutableState<Any?>
        val method = p1 as String
        // The pending choice is cleared before the action runs.
        pendingChoice.value = null
        // The label includes the order id, so order "A17" gives "accept-A17". The kind-3
        // OrderActions starts a UPI payment only for method "upi".
        model.actions.run(
          "accept-" + order.id,
          OrderActions(method, order, chat, appContext, paymentFailed),
          ChatOrderCall(1, order, null, method),
        )
      }
    }
    return Unit
  }
}

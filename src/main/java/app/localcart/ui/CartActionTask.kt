/*
 * Runs one of several cart, navigation and connection actions as a no-argument function. The
 * action is chosen by kind and applied to an owner and an argument whose types depend on that
 * kind. Kinds 0 to 4 edit draft rows, open an order, drop a draft item, select a catalog item or
 * add one to the catalog. Kind 5 drives a read loop, and any other kind opens a shop. A mismatched
 * owner or argument fails with ClassCastException, and each branch that does not throw returns
 * Unit.
 */
package app.localcart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.chat.roundQuantity
import app.chat.unitFactor
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderSummaryDto
import app.localcart.data.api.ShopDto
import app.localcart.model.UnitCode
import app.localcart.ui2.CartDraftViewModel
import app.localcart.ui2.CatalogViewModel
import app.localcart.ui2.DraftItem
import app.localcart.ui5.NavRouter
import app.localcart.ui5.ShopRoute
import app.state.navigateTo
import kotlinx.coroutines.launch
import java.io.IOException

class CartActionTask(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any
) : () -> Any {

    // Same task with owner and argument given in reverse order.
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, argument: Any, owner: Any, reversed: Boolean) : this(kind, owner, argument)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val rows = owner as SnapshotStateList<DraftRow>
                val addedItem = argument as CatalogItemDto
                // Matches by catalog id, so adding an item already in the draft bumps that row
                // instead of creating a second one; only the first match is updated.
                val existingIndex = rows.indexOfFirst { it.catalogItemId == addedItem.id }
                if (existingIndex >= 0) {
                    val row = rows[existingIndex]
                    // Adds one unit step, unitFactor of the row's unit, to the current quantity
                    // and rounds it for that unit; the row is replaced by index with a copy rather
                    // than mutated in place.
                    rows[existingIndex] = row.withQuantity(roundQuantity(unitFactor(row.unit) + row.quantity, row.unit))
                } else {
                    // New rows get a key built from the catalog id, so id 42 gives new-42, and the
                    // last DraftRow field starts as null.
                    val draftKey = "new-${addedItem.id}"
                    val ordinal = UnitCode.parse(addedItem.unit).ordinal
                    // Weighed units start at 250, everything else at 1.
                    val quantity = if (ordinal != 1 && ordinal != 3) 1.0 else 250.0
                    rows.add(
                        DraftRow(
                            draftKey,
                            addedItem.id,
                            addedItem.name,
                            addedItem.unit,
                            quantity,
                            addedItem.pricePaise,
                            null
                        )
                    )
                }
                return Unit
            }

            1 -> {
                owner as NavRouter
                owner.navigateToOrder((argument as OrderSummaryDto).id)
                return Unit
            }

            2 -> {
                owner as CartDraftViewModel
                val id = (argument as DraftItem).id
                // Rebuilds the list without every row whose id equals the removed draft item's id
                // and hands it to saveRows; if no row matches, the same rows are saved again.
                owner.saveRows(owner.rowsState.value.rows.filterNot { it.id == id })
                return Unit
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                owner as MutableState<String?>
                // Stores the catalog item's id in the shared state, replacing any previous
                // selection.
                owner.value = (argument as CatalogItemDto).id
                return Unit
            }

            4 -> {
                owner as CatalogViewModel
                val item = argument as CatalogItemDto
                // addItem runs inside viewModelScope, so this returns before the item is added and
                // the work is cancelled together with the view model.
                owner.viewModelScope.launch { owner.addItem(item) }
                return Unit
            }

            5 -> {
                val connection = argument as v8.n_2
                val reader = owner as v8.r_2
                try {
                    // The first call, made with true, must succeed or nothing further is read;
                    // after that, calls with false repeat until one returns false.
                    if (!reader.b(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.b(false, this)) {
                    }
                } catch (exception: IOException) {
                    // An IOException ends the loop without propagating: the connection receives
                    // the exception, the reader is passed to p8.b_2.d and Unit is returned.
                    connection.b(2, 2, exception)
                    p8.b_2.d(reader)
                    return Unit
                } catch (throwable: Throwable) {
                    // Any other throwable is reported without an exception object, the reader is
                    // still passed to p8.b_2.d, and the throwable then propagates to the caller.
                    connection.b(3, 3, null)
                    p8.b_2.d(reader)
                    throw throwable
                }
                // Normal end of the loop; p8.b_2.d(reader) runs once on each of the three exits.
                connection.b(1, 9, null)
                p8.b_2.d(reader)
                return Unit
            }

            else -> {
                // Every kind outside 0 to 5 lands here and needs a NavRouter owner and a ShopDto
                // argument.
                owner as NavRouter
                val id = (argument as ShopDto).id
                navigateTo(owner.controller, ShopRoute(id))
                return Unit
            }
        }
    }
}

/*
 * Turns a typed string into a copy of baseState with its name (fieldIndex 0) or its price (any
 * other index) replaced, and passes that copy to update.
 */
package app.localcart.ui2

class CartItemFieldUpdater(
    @JvmField val update: (Any?) -> Any?,
    @JvmField val baseState: CartItemState,
    @JvmField val fieldIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val value = arg as String
        when (fieldIndex) {
            0 -> {
                val updated = baseState.copy(name = value)
                update.invoke(updated)
            }
            else -> {
                val updated = baseState.copy(price = value)
                update.invoke(updated)
            }
        }
        return Unit
    }
}

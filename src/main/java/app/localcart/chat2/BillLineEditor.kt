package app.localcart.chat2

/** Applies an edit of one bill line: its availability, quantity or price. */
class BillLineEditor(
    private val viewModel: BillViewModel,
    private val line: BillLine,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * kind 0 expects a Boolean, 1 a quantity String, any other kind a price String; any other
     * value type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.updateLine(line.copy(available = value as Boolean))
            1 -> viewModel.updateLine(line.copy(quantity = value as String))
            else -> viewModel.updateLine(line.copy(price = value as String))
        }
    }
}

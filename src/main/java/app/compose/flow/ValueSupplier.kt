package app.compose.flow

import app.state.BackStackEntry
import app.ui.dispatch.ComposeState
import animation.FloatPair
import geometry.PackedVector

/**
 * No-argument lambdas selected by [kind] that read and derive values from [state].
 *
 * @param state the state read by each branch.
 */
class ValueSupplier(
    val state: ComposeState,
    val kind: Int,
) : () -> Any? {
    /**
     * Every call reads state.value afresh and casts it, so a value of an unexpected type throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        val floatValue: Float
        when (kind) {
            0 -> {
                val packed = (state.value as PackedVector).packed
                return PackedVector(packed)
            }
            1 -> {
                val unspecified: FloatPair = VectorDefaults.unspecified
                val packed = (state.value as PackedVector).packed
                return PackedVector(packed)
            }
            2 -> {
                val entries = state.value as List<*>
                val list = ArrayList<Any?>()
                for (entry in entries) {
                    // Keep only entries whose destination is handled by the composable navigator.
                    if ((entry as BackStackEntry).destination.navigatorName == "composable") {
                        list.add(entry)
                    }
                }
                return list
            }
            // Any Number is converted to Float, so large Long or Double values lose precision.
            3 -> floatValue = (state.value as Number).toFloat()
            4 -> floatValue = (state.value as Number).toFloat()
            // This is true only for values strictly above zero. Zero, negatives and NaN give
            // false.
            5 -> return (state.value as Number).toFloat() > 0.0f
            else -> return (state.value as Number).toFloat() > 0.0f
        }
        return floatValue
    }
}

/*
 * Maps one argument to one result, with the branch fixed by kind at construction, so each instance
 * acts as one fixed conversion. Most branches convert between Long-packed values and FloatPair:
 * the high 32 bits hold the first component and the low 32 bits the second, either as raw float
 * bits or as signed ints. The branches come in pairs that undo each other; for example, kind 25
 * unpacks a PackedVector and kind 26 packs it again. Other branches build list keys, step up
 * Context and navigation parents, set a navigation option, or resync an animation's duration. An
 * argument of the wrong type makes its cast throw ClassCastException.
 */
package app.compose.flow

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.imlib.model.MessageBox
import ai.drasafen.imlib.model.PushTokenInfo
import android.content.Context
import android.content.ContextWrapper
import animation.AnimationHolder
import animation.AnimationState
import animation.FloatPair
import animation.FloatValue
import animation.ScaleBox
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderSummaryDto
import app.localcart.ui.EditLine
import app.state.NavEntry
import app.state.NavEntryWithHandle
import app.state.NavOptionsScope
import app.state.NavViewModelStub
import geometry.PackedOffset
import geometry.PackedVector
import snapshot.StateHolder
import text.Strings
import units.DimensionFloat
import units.PackedDimensionPair
import units.PackedIntPair
import units.PackedSize
import viewmodel.InitializerScope
import kotlin.math.roundToLong

/**
 * Single-argument lambdas selected by [kind]: vector converters between packed
 * values and float pairs, list item keys, context unwrapping and navigation helpers.
 */
class ValueMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val vector = value as PackedVector
                val packed = vector.packed
                // Unspecified values map to the shared placeholder pair.
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L)
                    FloatPair(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((vector.packed and 0xffffffffL).toInt())
                    )
                else VectorDefaults.unspecified
            }
            1 -> {
                val pair = value as FloatPair
                val first = pair.first
                val second = pair.second
                // The second half has to be masked because toLong sign-extends a negative Int. For
                // example, -1.0f has raw bits 0xBF800000, which widens to 0xFFFFFFFFBF800000, and
                // without the mask its upper ones would overwrite the first component.
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return PackedVector(packed)
            }
            2 -> {
                val context = value as Context
                // Only one wrapper layer is removed, and a Context that is not a ContextWrapper
                // gives null.
                return if (context is ContextWrapper) context.baseContext else null
            }
            3 -> {
                val context = value as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            4 -> {
                // The scope is only cast and never read, and every call returns a new stub.
                value as InitializerScope
                return NavViewModelStub()
            }
            5 -> {
                val entry = value as NavEntry
                return entry.parent
            }
            6 -> {
                val entry = value as NavEntry
                val start: NavEntry?
                if (entry is NavEntryWithHandle) {
                    val nodes = entry.nodes
                    // Only entries with a handle have nodes to search. The start node is looked up
                    // by the recorded start id, and any other entry gives null.
                    start = nodes.findNode(nodes.startId)
                } else {
                    start = null
                }
                return start
            }
            7 -> {
                val options = value as NavOptionsScope
                // The passed scope is changed in place and Unit is returned, so this works as a
                // builder block.
                options.singleTop = true
                return Unit
            }
            8 -> {
                val dto = value as CatalogItemDto
                return Strings.concat("add-", dto.id)
            }
            9 -> {
                val line = value as EditLine
                return line.key
            }
            10 -> {
                val dto = value as OrderSummaryDto
                return dto.id
            }
            11 -> return NCEngine.d(value as PushTokenInfo)
            12 -> return ChannelAdapter.G1(value as MessageBox)
            13 -> {
                value as ScaleBox
                return Unit
            }
            14 -> {
                val state = value as AnimationState
                // The duration is captured before observe runs durationReader, so the comparison
                // below can detect a total that changed during that read.
                val previousDuration = state.totalDuration
                (AnimationHolder.observer.value as StateHolder).observe(state, AnimationHolder.onChanged, state.durationReader)
                val duration = state.totalDuration
                if (previousDuration != duration) {
                    val task = state.currentTask
                    if (task != null) {
                        // A task that has already run past the new total cannot fit, so all
                        // animations end; otherwise the task takes the new total. For example,
                        // progress 800 with a new total of 500 ends them, while progress 300 keeps
                        // the task and sets its duration to 500.
                        if (task.progress > duration) {
                            state.endAnimations()
                        } else {
                            task.duration = duration
                            if (task.spec == null) {
                                // With no spec, the length is the remaining fraction of the total.
                                // For example, start.get(0) of 0.25 and a total of 400 give (1 -
                                // 0.25) * 400 = 300, rounded to the nearest Long.
                                task.specDuration = ((1.0 - task.start.get(0)) * state.totalDuration).roundToLong()
                            }
                        }
                    } else if (duration != 0L) {
                        // Only a changed, non-zero duration with no current task starts an
                        // animation, so a duration of 0 starts nothing.
                        state.startAnimation()
                    }
                }
                return Unit
            }
            15 -> {
                (value as Function0<*>).invoke()
                return Unit
            }
            16 -> {
                val floatValue = value as Float
                return FloatValue(floatValue)
            }
            17 -> {
                val intValue = value as Int
                // Ints above 2^24 lose precision as Float; for example, 16777217 becomes
                // 16777216.0.
                return FloatValue(intValue.toFloat())
            }
            // toInt truncates toward zero: 2.9f gives 2, -2.9f gives -2, and NaN gives 0.
            18 -> return (value as FloatValue).value.toInt()
            19 -> {
                val dimension = value as DimensionFloat
                return FloatValue(dimension.value)
            }
            20 -> {
                val floatValue = (value as FloatValue).value
                return DimensionFloat(floatValue)
            }
            21 -> {
                val pair = value as PackedDimensionPair
                return FloatPair(
                    Float.fromBits((pair.packed shr 32).toInt()),
                    Float.fromBits((pair.packed and 0xffffffffL).toInt())
                )
            }
            22 -> {
                val pair = value as FloatPair
                val first = pair.first
                val second = pair.second
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return PackedDimensionPair(packed)
            }
            23 -> {
                val offset = value as PackedOffset
                return FloatPair(
                    Float.fromBits((offset.packed shr 32).toInt()),
                    Float.fromBits((offset.packed and 0xffffffffL).toInt())
                )
            }
            24 -> {
                val pair = value as FloatPair
                val first = pair.first
                val second = pair.second
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return PackedOffset(packed)
            }
            25 -> {
                val vector = value as PackedVector
                return FloatPair(
                    Float.fromBits((vector.packed shr 32).toInt()),
                    Float.fromBits((vector.packed and 0xffffffffL).toInt())
                )
            }
            26 -> {
                val pair = value as FloatPair
                val first = pair.first
                val second = pair.second
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return PackedVector(packed)
            }
            27 -> {
                val intPair = value as PackedIntPair
                val packed = intPair.packed
                // These halves hold signed ints, not float bits. For example, packed
                // 0x00000003FFFFFFFE gives FloatPair(3f, -2f), because toInt on the masked low
                // half restores the sign.
                return FloatPair((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            28 -> {
                val pair = value as FloatPair
                // Math.round on a Float rounds half up to an Int, so 2.5f gives 3 and -2.5f gives
                // -2. The low half is masked so that a negative second value cannot overwrite the
                // first.
                val packed = (Math.round(pair.first).toLong() shl 32) or (Math.round(pair.second).toLong() and 0xffffffffL)
                return PackedIntPair(packed)
            }
            else -> {
                // This branch handles every kind not matched above, including negative values and
                // values above 28.
                val size = value as PackedSize
                val packed = size.packed
                return FloatPair((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
        }
    }
}

/*
 * Applies one animated value, read from progress.value, to a drawing or graphics-layer receiver,
 * and kind chooses which calls are made. Kind 0 and the fallback cast the receiver to c2.k0_2 and
 * pass the value to g and i; kind 0 also passes 1.6 minus the value to a. Kinds 2 to 4 pass the
 * value only to a. Kind 1 reads a c2.t_2 color and skips drawing when it equals c2.t_2.g. Kind 5
 * draws a three-stop gradient band across the content.
 */
package app.localcart.ui

import app.ui.dispatch.s2_2

class GraphicsBlockAction(
    val progress: s2_2<*>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(drawScope: Any?): Any? {
        when (kind) {
            0 -> {
                val layer = drawScope as c2.k0_2
                layer.g((progress.value as Number).toFloat())
                layer.i((progress.value as Number).toFloat())
                // For example, a progress of 0.6 passes 1.0 here, and a progress of 0 passes 1.6.
                layer.a(1.6f - (progress.value as Number).toFloat())
            }
            1 -> {
                val scope = drawScope as e2.d_2
                val color = (progress.value as c2.t_2).a
                if (!c2.t_2.c(color, c2.t_2.g)) {
                    e2.d_2.O(scope, color, 0L, 0f, 126)
                }
            }
            2, 3, 4 -> (drawScope as c2.k0_2).a((progress.value as Number).toFloat())
            5 -> {
                val content = drawScope as u2.i0_2
                content.a()
                val canvas = content.d
                // The size from canvas.c() packs the width into the high 32 bits and the height
                // into the low 32 bits. Each half is turned back into a Float from its raw bits.
                val width = Float.fromBits((canvas.c() shr 32).toInt())
                val transparent = c2.t_2.f
                val colors = listOf(
                    c2.t_2(transparent),
                    c2.t_2(c2.t_2.b(0.55f, c2.t_2.c_2)),
                    c2.t_2(transparent),
                )
                // Offsets are packed as two floats in one long: x in the high bits, y in the low bits.
                val start = (((progress.value as Number).toFloat() * width - width / 2).toRawBits().toLong() shl 32) or
                    (0f.toRawBits().toLong() and 0xffffffffL)
                // The band starts at progress times width minus half the width and ends at
                // progress times width. With width 200 and progress 0.5, the gradient runs from x
                // 0 at y 0 to x 100 at the full height.
                val endX = (progress.value as Number).toFloat() * width
                val height = Float.fromBits((canvas.c() and 0xffffffffL).toInt())
                val end = (endX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                e2.d_2.h(content, c2.c0_2(colors, start, end), 0L, 0L, 0f, null, 126)
            }
            else -> {
                val layer = drawScope as c2.k0_2
                layer.g((progress.value as Number).toFloat())
                layer.i((progress.value as Number).toFloat())
            }
        }
        return Unit
    }
}

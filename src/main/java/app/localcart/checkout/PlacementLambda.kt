package app.localcart.checkout

import s2.a1_2
import s2.z0_2

// Places the placeable at the origin; [kind] selects the placement call.
class PlacementLambda(
    val placeable: a1_2,
    val kind: Int,
) : (z0_2) -> Unit {
    override fun invoke(p1: z0_2) {
        when (kind) {
            // Every kind places the placeable at offset (0, 0). Kinds above 4 use m.
            0, 1, 2, 4 -> z0_2.j(p1, placeable, 0, 0)
            3 -> z0_2.n(p1, placeable, 0, 0)
            else -> z0_2.m(p1, placeable, 0, 0)
        }
    }
}

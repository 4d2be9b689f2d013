/*
 * Writes the received argument into the holder target, and kind decides the expected type. Kind 8
 * casts to Boolean; kinds 16, 18, 19 and 25 cast to a nullable s2.y_2; kind 28 and any unlisted
 * kind cast to OrderDto. The remaining kinds cast to String, with kinds 15 and 17 as exceptions.
 * An argument of another type makes the cast throw ClassCastException before anything is stored.
 */
package app.localcart.ui

import app.localcart.data.api.OrderDto

class StateSetterAction(
    val target: j1.a1_2<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> target.value = p1 as String
            1 -> target.value = p1 as String
            2 -> target.value = p1 as String
            3 -> target.value = p1 as String
            4 -> target.value = p1 as String
            5 -> target.value = p1 as String
            6 -> target.value = p1 as String
            7 -> target.value = p1 as String
            8 -> target.value = p1 as Boolean
            9 -> target.value = p1 as String
            10 -> target.value = p1 as String
            11 -> target.value = p1 as String
            // Kind 12 trims surrounding whitespace before storing, so "  ab " is stored as "ab".
            12 -> target.value = (p1 as String).trim()
            13 -> target.value = p1 as String
            14 -> target.value = p1 as String
            // Kinds 15 and 17 leave target unchanged and call the function it holds instead. Only
            // kind 15 returns that function's result, converted to Float; every other kind returns
            // Unit.
            15 -> return ((target.value as (Float) -> Any?)(p1 as Float) as Number).toFloat()
            16 -> target.value = p1 as s2.y_2?
            17 -> (target.value as (b2.b_2?) -> Any?)(p1 as b2.b_2?)
            18 -> target.value = p1 as s2.y_2?
            19 -> target.value = p1 as s2.y_2?
            20 -> target.value = p1 as String
            21 -> target.value = p1 as String
            22 -> target.value = p1 as String
            23 -> target.value = p1 as String
            24 -> target.value = p1 as String
            25 -> target.value = p1 as s2.y_2?
            26 -> target.value = p1 as String
            27 -> target.value = p1 as String
            28 -> target.value = p1 as OrderDto
            else -> target.value = p1 as OrderDto
        }
        return Unit
    }
}

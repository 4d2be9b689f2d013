/*
 * Maps one input to one output according to kind, and the companion holds one shared instance for
 * each kind from 0 to 11. Some kinds unpack or repack between a packed value and a vector. Some
 * only cast the input, and several check the input's type and then return a fixed result.
 */
package app.localcart.checkout

import app.localcart.checkout.v0_2
import kotlin.jvm.internal.Lambda

// Single-argument conversions between packed values and animation vectors, selected by [kind].
class ValueConverterLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1
        1 -> p1 as Boolean
        2 -> p1 as Boolean
        3 -> p1 as Boolean
        4 -> {
            // The four channels are read as h, g, e, d but passed as d, h, g, e.
            val converted = c2.t_2.a((p1 as c2.t_2).a, d2.d_2.x)
            val v2 = c2.t_2.h(converted)
            val v3 = c2.t_2.g(converted)
            val v4 = c2.t_2.e(converted)
            val v1 = c2.t_2.d(converted)
            b0.o_2(v1, v2, v3, v4)
        }
        6 -> {
            val packed = (p1 as c2.q0_2).a
            b0.m_2(c2.q0_2.b(packed), c2.q0_2.c(packed))
        }
        5 -> p1
        7 -> {
            val vector = p1 as b0.m_2
            // Reverse of kind 6: the vector's a and b are packed back into a c2.q0_2.
            c2.q0_2(c2.j0_2.h(vector.a, vector.b))
        }
        8 -> {
            p1 as b0.q1_2
            b0.d_2.n(0.0f, 0.0f, null, 7)
        }
        9 -> {
            p1 as r3.l_2
            val zero = 0L
            // Both halves are zero, so this is r3.l_2(0).
            r3.l_2(zero and 0xffffffffL or (zero shl 32))
        }
        10 -> {
            (p1 as Number).toInt()
            // The input is converted to Int, which throws if it is not a Number, and the result is
            // then discarded.
            0
        }
        11 -> {
            p1 as b0.q1_2
            v0_2.c
        }
        else -> {
            // Keeps the upper 32 bits and clears the lower ones.
            r3.l_2(((p1 as r3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
        }
    }

    /**
     * Kinds outside 0 to 11 reach the else branch, which has no shared instance here.
     */
    companion object {
        @JvmField
        val IDENTITY = ValueConverterLambda(1, 0)

        @JvmField
        val BOOLEAN_IDENTITY = ValueConverterLambda(1, 1)

        @JvmField
        val BOOLEAN_PASS_THROUGH = ValueConverterLambda(1, 2)

        @JvmField
        val BOOLEAN_UNCHANGED = ValueConverterLambda(1, 3)

        @JvmField
        val CHANNELS_TO_VECTOR = ValueConverterLambda(1, 4)

        @JvmField
        val PASS_THROUGH = ValueConverterLambda(1, 5)

        @JvmField
        val PACKED_TO_VECTOR = ValueConverterLambda(1, 6)

        @JvmField
        val VECTOR_TO_PACKED = ValueConverterLambda(1, 7)

        @JvmField
        val DEFAULT_SPEC = ValueConverterLambda(1, 8)

        @JvmField
        val ZERO_PACKED = ValueConverterLambda(1, 9)

        @JvmField
        val ZERO_INT = ValueConverterLambda(1, 10)

        @JvmField
        val FIXED_SPEC = ValueConverterLambda(1, 11)
    }
}

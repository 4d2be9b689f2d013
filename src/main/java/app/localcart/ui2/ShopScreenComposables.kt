/*
 * Maps an integer id to a default value, building that value again on each call. Ids 0 to 28 each
 * have their own branch, and any other id falls through to the else branch. Branches that create
 * state holders, style sets or UUIDs give a new object every time.
 */
package app.localcart.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.localcart.ui.theme.AppFontFamily
import app.localcart.ui.theme.AppTextStyles
import app.localcart.ui.theme.BaseTextStyle
import java.util.UUID

class DefaultsProvider(val i: Int) : () -> Any? {
    // Each id selects one default value factory.
    override fun invoke(): Any? {
        // The result is typed Any?, so the caller must cast it to the type its id produces. A
        // wrong id returns some other object instead of failing.
        return when (i) {
            // Ids 0, 1, 3 and 4 each give a new state holder that starts at null, and id 2 gives
            // one that starts at false. Separate calls never share a holder.
            0 -> mutableStateOf(null)
            1 -> mutableStateOf(null)
            2 -> mutableStateOf(false)
            3 -> mutableStateOf(null)
            4 -> mutableStateOf(null)
            // Builds three styles from the shared base style: 28 sp at weight 700 with 32 sp line
            // height, 17 sp at weight 600 with 22 sp, and 14.5 sp at weight 500 with 20 sp. Only
            // the first two set AppFontFamily; the third keeps the base style's family.
            5 -> AppTextStyles(
                BaseTextStyle.copy(
                    fontSize = 28.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFontFamily,
                    lineHeight = 32.sp,
                ),
                BaseTextStyle.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = AppFontFamily,
                    lineHeight = 22.sp,
                ),
                BaseTextStyle.copy(
                    fontSize = 14.5.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 20.sp,
                ),
            )
            6 -> d0.w_2.a
            7 -> d0.w0_2()
            8 -> d0.j1_2(0)
            9 -> androidx.lifecycle.l0_2()
            10 -> {
                val builder = n6.o_2(1)
                builder.a(d5.b_2::class, b0.e2_2(20))
                builder.b()
            }
            11 -> e6.b_2.a
            12 -> e6.l_2.a_3
            13 -> Unit
            14 -> true
            15 -> f1.c1.a
            16 -> f1.h1_2.a
            17 -> f1.i1_2.a
            18 -> f1.s0_2.e(
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                -1, 65535
            )
            19 -> true
            20 -> 1.0f
            21 -> true
            22 -> r3.f_2(48)
            23 -> false
            24 -> f1.b3_2.a
            // Gives a fresh random UUID on every call, so repeated calls return different values.
            25 -> UUID.randomUUID()
            26 -> f1.d1.a
            27 -> f1.f4_2()
            28 -> f1.t4_2(
                f1.s4_2.a,
                f1.s4_2.b,
                f1.s4_2.c,
                f1.s4_2.d,
                f1.s4_2.f
            )
            else -> r3.f_2(0)
        }
    }
}

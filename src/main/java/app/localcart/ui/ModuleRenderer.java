/*
 * Holds the arguments for one of three drawing calls in shared fields whose types depend on kind,
 * then replays them when invoked. Kind 0 passes two strings, both flags and a callback to
 * OrderScreens.showStatusCard; kind 1 passes flags, a callback, a modifier and shapes to e4_2.a;
 * kind 2 passes flags, a one-argument callback, a modifier and colors to
 * androidx.compose.material3.a_2.a. Each constructor sets kind itself, so the fields always match
 * the casts in invoke.
 */
package app.localcart.ui;

import app.localcart.ui3.b6_2;
import app.localcart.ui3.d4_2;
import app.localcart.ui3.e4_2;

public final class ModuleRenderer implements m7.e_2 {
    public final int kind;
    /**
     * first, second and third are typed Object because what they hold changes with kind; see the
     * constructors for each layout.
     */
    public final Object first;
    public final Object second;
    public final boolean flagA;
    public final boolean flagB;
    public final Object third;
    public final int code;

    /**
     * Kind 0 layout: first and second are the two strings, third the callback.
     */
    public ModuleRenderer(String str, String str2, boolean z, boolean z2, m7.a_2 function0, int i) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.flagA = z;
        this.flagB = z2;
        this.third = function0;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                m7.a_2 function0 = (m7.a_2) this.third;
                j1.s composer = (j1.s) obj;
                ((Integer) obj2).getClass();
                // OR-ing in the low bit turns a code of 6 into 7; odd codes are unchanged.
                int changedBits = j1.b_2.y(this.code | 1);
                OrderScreens.showStatusCard(str, str2, this.flagA, this.flagB, function0, composer, changedBits);
                break;
            case 1:
                m7.a_2 function02 = (m7.a_2) this.third;
                v1.r_2 modifier = (v1.r_2) this.first;
                d4_2 shapes = (d4_2) this.second;
                j1.s composer2 = (j1.s) obj;
                ((Integer) obj2).getClass();
                int changedBits2 = j1.b_2.y(this.code | 1);
                e4_2.a(this.flagA, function02, modifier, this.flagB, shapes, composer2, changedBits2);
                break;
            default:
                m7.c function1 = (m7.c) this.first;
                v1.r_2 modifier2 = (v1.r_2) this.second;
                b6_2 colors = (b6_2) this.third;
                j1.s composer3 = (j1.s) obj;
                ((Integer) obj2).getClass();
                // Kind 2 passes a fixed 1 to j1.b_2.y and hands code through unchanged as the
                // final argument.
                int changedBits3 = j1.b_2.y(1);
                androidx.compose.material3.a_2.a(this.flagA, function1, modifier2, this.flagB, colors, composer3, changedBits3, this.code);
                break;
        }
        return x6.z_2.a;
    }

    /**
     * Kind 1 layout: first is the modifier, second the shapes, third the callback.
     */
    public ModuleRenderer(boolean z, m7.a_2 function0, v1.r_2 modifier, boolean z2, d4_2 shapes, int i) {
        this.kind = 1;
        this.flagA = z;
        this.third = function0;
        this.first = modifier;
        this.flagB = z2;
        this.second = shapes;
        this.code = i;
    }

    /**
     * Kind 2 layout: first is the callback, second the modifier, third the colors; code comes from
     * the last argument.
     */
    public ModuleRenderer(boolean z, m7.c function1, v1.r_2 modifier, boolean z2, b6_2 colors, int i, int i2) {
        this.kind = 2;
        this.flagA = z;
        this.first = function1;
        this.second = modifier;
        this.flagB = z2;
        this.third = colors;
        this.code = i2;
    }
}

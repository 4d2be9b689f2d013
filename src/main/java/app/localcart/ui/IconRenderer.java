/*
 * Draws one icon for an EditLine, picked by kind: 0 a path-built vector labelled "Less " plus the
 * line's name, 1 the vector from o7.a_2.W() labelled "More ", and any other kind the vector from
 * a.a_2.s() labelled "Remove ". Every branch first asks composer.R whether to draw and calls
 * composer.U instead when it returns false.
 */
package app.localcart.ui;

import app.localcart.checkout.TransitionUtils;

import java.util.ArrayList;

public final class IconRenderer implements m7.e_2 {
    public final int kind;
    public final EditLine owner;

    public IconRenderer(EditLine editLine, int i) {
        this.kind = i;
        this.owner = editLine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i2.f_2 build;
        int i = this.kind;
        x6.z_2 unit = x6.z_2.a;
        EditLine editLine = this.owner;
        boolean z = false;
        switch (i) {
            case 0:
                j1.s composer = (j1.s) obj;
                int intValue = ((Number) obj2).intValue();
                // Both arguments come from the second parameter's bits: 3 gives R(1, true), 2
                // gives R(0, false), and 6 also gives R(0, false) because 6 & 3 is 2.
                if (composer.R(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // w8.l_2.g_2 is static and shared by all instances; once it is non-null, the
                    // path below is skipped.
                    i2.f_2 imageVector = w8.l_2.g_2;
                    if (imageVector != null) {
                        build = imageVector;
                    } else {
                        // builds the "remove" icon once and caches it
                        i2.e_2 imageVectorBuilder = new i2.e_2("Outlined.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultTint = i2.i0_2.a;
                        c2.p0_2 solidColor = new c2.p0_2(c2.t_2.b);
                        // The steps are read in list order and ended by i2.k_2.c, so reordering
                        // them changes the drawn shape.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new i2.o_2(19.0f, 13.0f));
                        arrayList.add(new i2.m_2(5.0f));
                        arrayList.add(new i2.a0_2(-2.0f));
                        arrayList.add(new i2.u_2(14.0f));
                        arrayList.add(new i2.a0_2(2.0f));
                        arrayList.add(i2.k_2.c);
                        i2.e_2.a(imageVectorBuilder, arrayList, solidColor);
                        build = imageVectorBuilder.b();
                        w8.l_2.g_2 = build;
                    }
                    f1.r1_2.b(build, TransitionUtils.concatTwoStrings("Less ", editLine.name), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                j1.s composer2 = (j1.s) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    f1.r1_2.b(o7.a_2.W(), TransitionUtils.concatTwoStrings("More ", editLine.name), null, 0L, composer2, 0, 12);
                } else {
                    composer2.U();
                }
                return unit;
            default:
                j1.s composer3 = (j1.s) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.R(intValue3 & 1, (intValue3 & 3) != 2 ? true : z)) {
                    // Only this branch passes a non-zero fourth argument, c6.b_2.d, together with
                    // 3072 and 4 in place of the 0 and 12 used above.
                    f1.r1_2.b(a.a_2.s(), TransitionUtils.concatTwoStrings("Remove ", editLine.name), null, c6.b_2.d, composer3, 3072, 4);
                } else {
                    composer3.U();
                }
                return unit;
        }
    }
}

/*
 * Draws a single text through i6_2.b, with the string chosen by kind: 0 prefixes "Rate " to text,
 * 1 maps text to a fixed heading, 2 draws text with c6.b_2.h as the third argument, and 3, 4 and
 * any higher kind draw text unchanged. Each branch first checks composer.R with bits from the
 * second argument and calls composer.U instead of drawing when it returns false.
 */
package app.localcart.ui;

import app.localcart.checkout.TransitionUtils;
import app.localcart.ui3.i6_2;

public final class LabelRenderer implements m7.e_2 {
    public final int kind;
    public final String text;

    public LabelRenderer(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                j1.s composer = (j1.s) obj;
                int intValue = ((Integer) obj2).intValue();
                // For a second argument of 3 this is R(1, true); for 2 it is R(0, false).
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    i6_2.b(TransitionUtils.concatTwoStrings("Rate ", this.text), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return x6.z_2.a;
            case 1:
                j1.s composer2 = (j1.s) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Only the exact string "open" gives "Opens at"; "close", an empty string and
                    // any other value give "Closes at", and a null text throws
                    // NullPointerException.
                    i6_2.b(this.text.equals("open") ? "Opens at" : "Closes at", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.U();
                }
                return x6.z_2.a;
            case 2:
                j1.s composer3 = (j1.s) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.R(intValue3 & 1, (intValue3 & 3) != 2)) {
                    long j = c6.b_2.h;
                    // This branch alone passes a non-zero third argument, together with 384 and
                    // 262138 in place of the 0 and 262142 used elsewhere.
                    i6_2.b(this.text, null, j, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 384, 0, 262138);
                } else {
                    composer3.U();
                }
                return x6.z_2.a;
            case 3:
                j1.s composer4 = (j1.s) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.R(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Kinds 3, 4 and the default make the same call, so they differ only in the
                    // kind value that selects them.
                    i6_2.b(this.text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.U();
                }
                return x6.z_2.a;
            case 4:
                j1.s composer5 = (j1.s) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.R(intValue5 & 1, (intValue5 & 3) != 2)) {
                    i6_2.b(this.text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.U();
                }
                return x6.z_2.a;
            default:
                j1.s composer6 = (j1.s) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.R(intValue6 & 1, (intValue6 & 3) != 2)) {
                    i6_2.b(this.text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.U();
                }
                return x6.z_2.a;
        }
    }
}

/*
 * Draws either one star of a rating row or the UPI payment instructions, depending on mode. For a
 * nonzero mode, label is a state whose h() value is compared with the star's position to pick a
 * filled or outlined icon and its colour. For mode 0, label is the UPI id and count the amount.
 * Both branches draw only when the composer's R check passes, and call U otherwise.
 */
package app.localcart.ui;

import app.chat.AmountFormat;
import app.localcart.theme.Palette;
import app.localcart.ui3.i6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingStarsFunction implements Function2 {
    public final int mode;
    public final int count;
    public final Object label;

    /**
     * Argument order differs from field order: the third value is the mode, and the first is the
     * count.
     */
    public RatingStarsFunction(int i, Object obj, int i2) {
        this.mode = i2;
        this.count = i;
        this.label = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.mode != 0) {
            j1.f1_2 rating = (j1.f1_2) this.label;
            int starIndex = this.count;
            j1.s composer = (j1.s) obj;
            int intValue = (Integer) obj2;
            if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                i2.f_2 icon;
                // A star is filled when its index is at most h(): with h() at 3, stars 1 to 3 are
                // filled and star 4 onward is outlined.
                if (starIndex <= rating.h()) {
                    icon = w8.d_2.W();
                } else {
                    // Outlined star icon, built once and cached.
                    icon = a.a_2.g;
                    // Later calls reuse the icon stored in a.a_2.g below. The outline is built
                    // from two closed subpaths, each ended by e().
                    if (icon == null) {
                        i2.e_2 builder = new i2.e_2("Outlined.StarOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int fillType = i2.i0_2.a;
                        c2.p0_2 fill = new c2.p0_2(c2.t_2.b);
                        i2.g path = new i2.g(0);
                        path.l(22.0F, 9.24F);
                        path.k(-7.19F, -0.62F);
                        path.j(12.0F, 2.0F);
                        path.j(9.19F, 8.63F);
                        path.j(2.0F, 9.24F);
                        path.k(5.46F, 4.73F);
                        path.j(5.82F, 21.0F);
                        path.j(12.0F, 17.27F);
                        path.j(18.18F, 21.0F);
                        path.k(-1.63F, -7.03F);
                        path.j(22.0F, 9.24F);
                        path.e();
                        path.l(12.0F, 15.4F);
                        path.k(-3.76F, 2.27F);
                        path.k(1.0F, -4.28F);
                        path.k(-3.32F, -2.88F);
                        path.k(4.38F, -0.38F);
                        path.j(12.0F, 6.1F);
                        path.k(1.71F, 4.04F);
                        path.k(4.38F, 0.38F);
                        path.k(-3.32F, 2.88F);
                        path.k(1.0F, 4.28F);
                        path.j(12.0F, 15.4F);
                        path.e();
                        // The path is added with a fill built from c2.t_2.b, and the builder then
                        // produces the icon that gets cached.
                        i2.e_2.a(builder, path.a, fill);
                        icon = builder.b();
                        a.a_2.g = icon;
                    }
                }
                // The description adds s only above one: index 1 gives "1 star" and index 4 gives
                // "4 stars". h() is read again here to choose the accent or muted colour, which
                // keeps the colour in step with the icon choice.
                f1.r1_2.b(icon, starIndex + " star" + (starIndex > 1 ? "s" : ""), null,
                        starIndex <= rating.h() ? Palette.accent : Palette.muted, composer, 0, 4);
            } else {
                composer.U();
            }
        } else {
            String upiId = (String) this.label;
            int amount = this.count;
            j1.s composer2 = (j1.s) obj;
            int intValue = (Integer) obj2;
            if (composer2.R(intValue & 1, (intValue & 3) != 2)) {
                // The amount goes through AmountFormat before being placed between the fixed
                // phrases, and the UPI id is inserted as given.
                String str = "Pay " + AmountFormat.format(amount) + " to " + upiId + " from any UPI app, then tap \"I've paid\" on the order card.";
                i6_2.b(str, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
            } else {
                composer2.U();
            }
        }
        return Unit.INSTANCE;
    }
}

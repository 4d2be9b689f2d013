/*
 * Draws a play or pause icon with a stored tint. When playing is true it uses the pause icon and
 * the description "Pause"; otherwise it uses the play arrow and "Play". Each icon is built on
 * first use and kept in a static field, so later calls reuse it. When composer.R returns false,
 * nothing is drawn and composer.U is called instead.
 */
package app.localcart.chat2;

import app.ui.dispatch.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayPauseIconCallback implements Function2 {

    public final boolean playing;
    public final long tint;

    public PlayPauseIconCallback(long tint, boolean playing) {
        this.playing = playing;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s composer = (s) composerArg;
        int changed = (Integer) changedArg;
        // Example: changed 2 gives the arguments 0 and false, and changed 3 gives 1 and true.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            boolean z = this.playing;
            i2.f_2 imageVector;
            if (z) {
                // Built once, then cached.
                imageVector = w8.d_2.h;
                // Null only before the first pause icon is built; after that, w8.d_2.h holds it.
                if (imageVector == null) {
                    i2.e_2 builder = new i2.e_2("Outlined.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = i2.i0_2.a;
                    c2.p0_2 fill = new c2.p0_2(c2.t_2.b);
                    i2.g path = new i2.g(0);
                    path.l(6.0F, 19.0F);
                    path.i(4.0F);
                    path.j(10.0F, 5.0F);
                    path.j(6.0F, 5.0F);
                    path.r(14.0F);
                    path.e();
                    path.l(14.0F, 5.0F);
                    path.r(14.0F);
                    path.i(4.0F);
                    path.j(18.0F, 5.0F);
                    path.i(-4.0F);
                    path.e();
                    i2.e_2.a(builder, path.a, fill);
                    imageVector = builder.b();
                    w8.d_2.h = imageVector;
                }
            } else {
                imageVector = o7.a_2.g;
                // The play arrow follows the same pattern and is stored in o7.a_2.g by the chained
                // assignment below.
                if (imageVector == null) {
                    i2.e_2 builder = new i2.e_2("Outlined.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = i2.i0_2.a;
                    c2.p0_2 fill = new c2.p0_2(c2.t_2.b);
                    i2.g path = new i2.g(0);
                    path.l(10.0F, 8.64F);
                    path.j(15.27F, 12.0F);
                    path.j(10.0F, 15.36F);
                    path.q(8.64F);
                    path.l(8.0F, 5.0F);
                    path.r(14.0F);
                    path.k(11.0F, -7.0F);
                    path.j(8.0F, 5.0F);
                    path.e();
                    i2.e_2.a(builder, path.a, fill);
                    imageVector = o7.a_2.g = builder.b();
                }
            }
            // Both branches end here with the chosen vector, its matching description and the
            // stored tint.
            f1.r1_2.b(imageVector, z ? "Pause" : "Play", null, this.tint, composer, 0, 4);
            return Unit.INSTANCE;
        }
        composer.U();
        return Unit.INSTANCE;
    }
}

/*
 * Supplies two kinds of drawing lambdas selected by kind. Kind 0 draws a visibility icon whose
 * vector and label follow passwordHidden; any other kind draws placeholder text whose wording
 * follows the same flag. Both branches read a composer and a changed-bits integer, call R to
 * decide whether to draw, call U instead when it declines, and return the unit value z_2.a. Each
 * icon vector is built on first use and kept in a static field, so later calls on any instance
 * reuse it.
 */
package app.auth;

import app.localcart.theme.ColorPalette;

import c2.p0_2;
import c2.t_2;

import app.localcart.ui3.i6_2;
import app.localcart.ui3.r1_2;

import i2.i0_2;

import app.ui.dispatch.s;

import x6.z_2;

public final class FieldContent implements m7.e_2 {
    public final int kind;
    /**
     * In kind 0 this picks the VisibilityOff vector over Visibility; in other kinds it picks the
     * longer placeholder wording.
     */
    public final boolean passwordHidden;

    public FieldContent(int i, boolean hidden) {
        this.kind = i;
        this.passwordHidden = hidden;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        i2.f_2 build;
        int kind = this.kind;
        z_2 unit = z_2.a;
        boolean hidden = this.passwordHidden;
        boolean defaultFlag = false;
        switch (kind) {
            case 0:
                s composer = (s) composerObj;
                int changed = (Integer) changedObj;
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives R(0, false), while changed = 3 gives R(1, true).
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    if (hidden) {
                        // Lazy cache: while w8.d_2.k is null the vector is built once and stored,
                        // and every later hidden call skips the path commands entirely.
                        build = w8.d_2.k;
                        if (build == null) {
                            i2.e_2 imageVectorBuilder = new i2.e_2("Outlined.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = i0_2.a;
                            p0_2 solidBrush = new p0_2(t_2.b);
                            i2.g pathBuilder = new i2.g(0);
                            // The path is a run of subpaths, each opened by l and closed by e.
                            // This outline has five, and the call order inside each must be kept.
                            pathBuilder.l(12.0f, 6.0f);
                            pathBuilder.g(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
                            pathBuilder.g(-0.59f, 1.22f, -1.42f, 2.27f, -2.41f, 3.12f);
                            pathBuilder.k(1.41f, 1.41f);
                            pathBuilder.g(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f);
                            pathBuilder.f(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                            pathBuilder.g(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f);
                            pathBuilder.k(1.65f, 1.65f);
                            pathBuilder.f(10.66f, 6.09f, 11.32f, 6.0f, 12.0f, 6.0f);
                            pathBuilder.e();
                            pathBuilder.l(10.93f, 7.14f);
                            pathBuilder.j(13.0f, 9.21f);
                            pathBuilder.g(0.57f, 0.25f, 1.03f, 0.71f, 1.28f, 1.28f);
                            pathBuilder.k(2.07f, 2.07f);
                            pathBuilder.g(0.08f, -0.34f, 0.14f, -0.7f, 0.14f, -1.07f);
                            pathBuilder.f(16.5f, 9.01f, 14.48f, 7.0f, 12.0f, 7.0f);
                            pathBuilder.g(-0.37f, 0.0f, -0.72f, 0.05f, -1.07f, 0.14f);
                            pathBuilder.e();
                            pathBuilder.l(2.01f, 3.87f);
                            pathBuilder.k(2.68f, 2.68f);
                            pathBuilder.f(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f);
                            pathBuilder.f(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                            pathBuilder.g(1.52f, 0.0f, 2.98f, -0.29f, 4.32f, -0.82f);
                            pathBuilder.k(3.42f, 3.42f);
                            pathBuilder.k(1.41f, -1.41f);
                            pathBuilder.j(3.42f, 2.45f);
                            pathBuilder.j(2.01f, 3.87f);
                            pathBuilder.e();
                            pathBuilder.l(9.51f, 11.37f);
                            pathBuilder.k(2.61f, 2.61f);
                            pathBuilder.g(-0.04f, 0.01f, -0.08f, 0.02f, -0.12f, 0.02f);
                            pathBuilder.g(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
                            pathBuilder.g(0.0f, -0.05f, 0.01f, -0.08f, 0.01f, -0.13f);
                            pathBuilder.e();
                            pathBuilder.l(6.11f, 7.97f);
                            pathBuilder.k(1.75f, 1.75f);
                            pathBuilder.g(-0.23f, 0.55f, -0.36f, 1.15f, -0.36f, 1.78f);
                            pathBuilder.g(0.0f, 2.48f, 2.02f, 4.5f, 4.5f, 4.5f);
                            pathBuilder.g(0.63f, 0.0f, 1.23f, -0.13f, 1.77f, -0.36f);
                            pathBuilder.k(0.98f, 0.98f);
                            pathBuilder.g(-0.88f, 0.24f, -1.8f, 0.38f, -2.75f, 0.38f);
                            pathBuilder.g(-3.79f, 0.0f, -7.17f, -2.13f, -8.82f, -5.5f);
                            pathBuilder.g(0.7f, -1.43f, 1.72f, -2.61f, 2.93f, -3.53f);
                            pathBuilder.e();
                            // The path must be attached with solidBrush before b() is called, or
                            // the built vector would not contain it.
                            i2.e_2.a(imageVectorBuilder, pathBuilder.a, solidBrush);
                            build = imageVectorBuilder.b();
                            w8.d_2.k = build;
                        }
                    } else {
                        // This branch uses the same lazy cache for the Visibility vector, held in
                        // o7.a_2.i, and its path has two subpaths.
                        build = o7.a_2.i;
                        if (build == null) {
                            i2.e_2 imageVectorBuilder = new i2.e_2("Outlined.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = i0_2.a;
                            p0_2 solidBrush = new p0_2(t_2.b);
                            i2.g pathBuilder = new i2.g(0);
                            pathBuilder.l(12.0f, 6.0f);
                            pathBuilder.g(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
                            pathBuilder.f(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f);
                            pathBuilder.o(-7.17f, -2.13f, -8.82f, -5.5f);
                            pathBuilder.f(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f);
                            pathBuilder.m(0.0f, -2.0f);
                            pathBuilder.f(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f);
                            pathBuilder.f(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                            pathBuilder.o(9.27f, -3.11f, 11.0f, -7.5f);
                            pathBuilder.f(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                            pathBuilder.e();
                            pathBuilder.l(12.0f, 9.0f);
                            pathBuilder.g(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
                            pathBuilder.n(13.38f, 14.0f, 12.0f, 14.0f);
                            pathBuilder.o(-2.5f, -1.12f, -2.5f, -2.5f);
                            pathBuilder.n(10.62f, 9.0f, 12.0f, 9.0f);
                            pathBuilder.m(0.0f, -2.0f);
                            pathBuilder.g(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f);
                            pathBuilder.n(9.52f, 16.0f, 12.0f, 16.0f);
                            pathBuilder.o(4.5f, -2.02f, 4.5f, -4.5f);
                            pathBuilder.n(14.48f, 7.0f, 12.0f, 7.0f);
                            pathBuilder.e();
                            i2.e_2.a(imageVectorBuilder, pathBuilder.a, solidBrush);
                            // The chained assignment fills the static cache and build in one step,
                            // so the shared r1_2.b call below sees the vector.
                            build = o7.a_2.i = imageVectorBuilder.b();
                        }
                    }
                    // When hidden is true, the VisibilityOff vector is labelled "Hide password";
                    // when false, Visibility is labelled "Show password". The remaining arguments
                    // are passed through unchanged.
                    r1_2.b(build, hidden ? "Hide password" : "Show password", null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            default:
                s composer2 = (s) composerObj;
                int changed2 = (Integer) changedObj;
                // defaultFlag is always false, so this condition is identical to the one in kind
                // 0.
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2 ? true : defaultFlag)) {
                    // Here the flag picks wording only: true gives "Type your list or a message",
                    // false gives "Message". The text is drawn in ColorPalette.placeholder.
                    i6_2.b(hidden ? "Type your list or a message" : "Message", null, ColorPalette.placeholder, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                } else {
                    composer2.U();
                }
                return unit;
        }
    }
}

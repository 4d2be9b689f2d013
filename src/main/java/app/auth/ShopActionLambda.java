/*
 * Runs one of several bodies chosen by the id fixed at construction. Most bodies treat the first
 * argument as an s and the second as an Integer flag word. Each of those makes one text or icon
 * call through i6_2.b or r1_2.b when R returns true, and calls U otherwise. Ids 6, 13 and 26 build
 * a vector icon the first time and keep it in a static field of n6.g for later calls. Ids 20 to 22
 * return a value computed from their arguments instead of Unit, and any id outside 0 to 28 goes to
 * the shop screen.
 */
package app.auth;

import c2.p0_2;
import c2.t_2;

import app.localcart.ui4.ComponentsKt;

import app.discover.ShopScreensKt;

import app.localcart.ui3.i6_2;
import app.localcart.ui3.r1_2;
import app.localcart.ui3.v7_2;
import app.localcart.ui3.w7_2;

import f3.m0_2;

import i2.a0_2;
import i2.b0_2;
import i2.i0_2;
import i2.k_2;
import i2.l_2;
import i2.o_2;
import i2.q_2;

import app.ui.dispatch.s;

import java.util.ArrayList;

import m7.Function2;

import theme.Palette;

import x6.Unit;

/**
 * Composable bodies picked by {@link #id}: texts, icons and restart calls used by the cart and shop screens.
 * Icons built here are cached in static fields so they are only assembled once.
 */
public final class ShopActionLambda implements Function2 {
    /**
     * Set once per instance and read on every invoke to pick the branch. Values below 0 or above
     * 28 reach the default branch, so an unlisted id still draws the shop screen rather than
     * failing.
     */
    public final int id;

    /**
     * Stores the id as given, without range checks; validity is only felt later in invoke's
     * switch.
     */
    public ShopActionLambda(int id) {
        this.id = id;
    }

    /**
     * Returns Unit.a for every id except 20, 21 and 22. The casts below are unchecked, so a wrong
     * argument type throws ClassCastException, and a null second argument in a drawing case throws
     * NullPointerException when it is unboxed to int.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.a;
        switch (this.id) {
            case 0: {
                s composer = (s) first;
                int changed = (Integer) second;
                // R receives the low bit of changed and whether its two low bits differ from 2.
                // For example, changed = 2 gives R(0, false), changed = 3 gives R(1, true), and
                // changed = 0 gives R(0, true). The content call runs only when R returns true;
                // otherwise U is called instead.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The style is looked up through j on each call rather than cached, so it
                    // follows whatever value j returns for w7_2.a at that moment.
                    m0_2 style = ((v7_2) composer.j(w7_2.a)).j;
                    // The colour is t_2.b applied to 0.78 and Palette.ink, and the style from
                    // above is passed near the end. The trailing 390, 0 and 131066 differ from the
                    // plain text cases, and they must stay in step with which arguments are
                    // supplied.
                    i6_2.b("Type or say your list the way you'd text the shop. LocalCart makes the cart, the shop sends the bill, and you track it to your door.", null, t_2.b(0.78F, Palette.ink), 0L, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 390, 0, 131066);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Icon cases that pass 0L as the colour all use the flags 48 and 12; here no
                    // description string is given.
                    r1_2.b(m2.d_2.w(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Plain text cases with every other argument left at its default pass 6, 0 and
                    // 262142, the same as ids 4 and 14.
                    i6_2.b("Take a photo", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 3: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    r1_2.b(m2.d_2.t(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 4: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    i6_2.b("Share my location", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 5: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Same icon call shape as ids 1 and 3, with the icon taken from n6.g.v().
                    r1_2.b(n6.g.v(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 6: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The icon is reused from n6.g.i. Only when that field is null is it built
                    // below and stored, so the path data is assembled once while the field stays
                    // set.
                    i2.f_2 icon = n6.g.i;
                    if (icon == null) {
                        i2.e_2 builder = new i2.e_2("Outlined.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i0_2.a;
                        long black;
                        // The colour value is kept in black so the second fill below uses exactly
                        // the same value.
                        p0_2 fill = new p0_2(black = t_2.b);
                        // Capacity 32 is only an initial size; eight nodes are added.
                        ArrayList pathNodes = new ArrayList<>(32);
                        pathNodes.add(new o_2(12.0F, 14.0F));
                        pathNodes.add(new i2.t_2(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F));
                        pathNodes.add(new b0_2(5.0F));
                        pathNodes.add(new i2.t_2(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F));
                        pathNodes.add(new q_2(9.0F, 3.34F, 9.0F, 5.0F));
                        pathNodes.add(new a0_2(6.0F));
                        pathNodes.add(new l_2(9.0F, 12.66F, 10.34F, 14.0F, 12.0F, 14.0F));
                        pathNodes.add(k_2.c);
                        // The first piece comes from the node list; the second piece, built
                        // through i2.g below, is added with its own fill object.
                        i2.e_2.a(builder, pathNodes, fill);
                        p0_2 secondFill = new p0_2(black);
                        i2.g path = new i2.g(0);
                        path.l(17.0F, 11.0F);
                        path.g(0.0F, 2.76F, -2.24F, 5.0F, -5.0F, 5.0F);
                        path.o(-5.0F, -2.24F, -5.0F, -5.0F);
                        path.h(5.0F);
                        path.g(0.0F, 3.53F, 2.61F, 6.43F, 6.0F, 6.92F);
                        path.q(21.0F);
                        path.i(2.0F);
                        path.r(-3.08F);
                        path.g(3.39F, -0.49F, 6.0F, -3.39F, 6.0F, -6.92F);
                        path.h(17.0F);
                        path.e();
                        i2.e_2.a(builder, path.a, secondFill);
                        // The built result is stored in the static field before being passed to
                        // r1_2.b, so the next call takes the cached path.
                        icon = builder.b();
                        n6.g.i = icon;
                    }
                    r1_2.b(icon, "Record voice note", null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 7: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Icons given an explicit Palette colour use the flags 3120 and 4 instead of
                    // 48 and 12. Changing the colour argument without changing these flags would
                    // break that pairing.
                    r1_2.b(w8.l_2.v(), "Send and make cart", null, Palette.brand, composer, 3120, 4);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 8: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Same icon as id 12, with a different description string.
                    r1_2.b(w8.l_2.u(), "Send", null, Palette.brand, composer, 3120, 4);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 9: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Identical to ids 18 and 27.
                    r1_2.b(n6.g.m(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 10: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    r1_2.b(m2.d_2.x(), "Shop page", null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 11: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Uses the same icon source a.a_2.s() as id 24, but with Palette.danger and
                    // the explicit-colour flags.
                    r1_2.b(a.a_2.s(), "Discard voice note", null, Palette.danger, composer, 3120, 4);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 12: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    r1_2.b(w8.l_2.u(), "Send voice note", null, Palette.brand, composer, 3120, 4);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 13: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Cached in n6.g.e using the same null-check-then-store scheme as id 6.
                    i2.f_2 icon = n6.g.e;
                    if (icon == null) {
                        i2.e_2 builder = new i2.e_2("Outlined.AddCircleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i0_2.a;
                        p0_2 fill = new p0_2(t_2.b);
                        i2.g path = new i2.g(0);
                        path.l(13.0F, 7.0F);
                        path.i(-2.0F);
                        path.r(4.0F);
                        path.j(7.0F, 11.0F);
                        path.r(2.0F);
                        path.i(4.0F);
                        path.r(4.0F);
                        path.i(2.0F);
                        path.r(-4.0F);
                        path.i(4.0F);
                        path.r(-2.0F);
                        path.i(-4.0F);
                        path.j(13.0F, 7.0F);
                        path.e();
                        // The path is made of three subpaths, each begun with l and ended with e,
                        // and all three are added with the single fill.
                        path.l(12.0F, 2.0F);
                        path.f(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.o(4.48F, 10.0F, 10.0F, 10.0F);
                        path.o(10.0F, -4.48F, 10.0F, -10.0F);
                        path.n(17.52F, 2.0F, 12.0F, 2.0F);
                        path.e();
                        path.l(12.0F, 20.0F);
                        path.g(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.o(3.59F, -8.0F, 8.0F, -8.0F);
                        path.o(8.0F, 3.59F, 8.0F, 8.0F);
                        path.o(-3.59F, 8.0F, -8.0F, 8.0F);
                        path.e();
                        i2.e_2.a(builder, path.a, fill);
                        icon = builder.b();
                        n6.g.e = icon;
                    }
                    // Stored icon in hand, the call matches the other default-colour icon cases.
                    r1_2.b(icon, "Attach", null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 14: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    i6_2.b("Photo from gallery", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 15:
                // No R check here: first goes straight to showLoadingIndicator together with
                // j1.b_2.y(1), and second is never read.
                ComponentsKt.showLoadingIndicator(j1.b_2.y(1), (s) first);
                return unit;
            case 16:
            case 17:
            case 19:
            // These ids emit no content; the only effect is calling U when R returns false.
            case 23: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                }
                return unit;
            }
            // Shares its body with id 9, so all three ids render the same Back icon.
            case 18:
            case 27: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    r1_2.b(n6.g.m(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 20:
            case 21:
                // The only branch that forwards a computed value. first must be a b7.h and second
                // a b7.f_2, and whatever q returns is handed back unchanged.
                return ((b7.h) first).q((b7.f_2) second);
            case 22:
                // The element is ignored; the accumulated flag is passed on unchanged.
                return (Boolean) first;
            case 24: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    r1_2.b(a.a_2.s(), "Clear search", null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 25: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Unlike the other text cases, this one passes Palette.hint plus the extra
                    // integers 2 and 1. Its flags 390, 24960 and 241658 differ accordingly, so
                    // changing those arguments means the flags must change with them.
                    i6_2.b("Search shops or items, like atta or Amul milk", null, Palette.hint, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 390, 24960, 241658);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 26: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Cached in n6.g.k; the same first-call build applies as for ids 6 and 13.
                    i2.f_2 icon = n6.g.k;
                    if (icon == null) {
                        i2.e_2 builder = new i2.e_2("Outlined.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i0_2.a;
                        p0_2 fill = new p0_2(t_2.b);
                        i2.g path = new i2.g(0);
                        path.l(15.5F, 14.0F);
                        path.i(-0.79F);
                        path.k(-0.28F, -0.27F);
                        path.f(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.f(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        path.n(3.0F, 5.91F, 3.0F, 9.5F);
                        path.n(5.91F, 16.0F, 9.5F, 16.0F);
                        path.g(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.k(0.27F, 0.28F);
                        path.r(0.79F);
                        path.k(5.0F, 4.99F);
                        path.j(20.49F, 19.0F);
                        path.k(-4.99F, -5.0F);
                        path.e();
                        path.l(9.5F, 14.0F);
                        path.f(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.n(7.01F, 5.0F, 9.5F, 5.0F);
                        path.n(14.0F, 7.01F, 14.0F, 9.5F);
                        path.n(11.99F, 14.0F, 9.5F, 14.0F);
                        path.e();
                        i2.e_2.a(builder, path.a, fill);
                        icon = builder.b();
                        n6.g.k = icon;
                    }
                    // The description string is null here, unlike every other icon case in this
                    // class.
                    r1_2.b(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 28: {
                s composer = (s) first;
                int changed = (Integer) second;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Uses a.a_2.r(), the sibling of the a.a_2.s() source used by ids 11 and 24.
                    r1_2.b(a.a_2.r(), "Call shop", null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            default:
                // Reached by every id not listed above. It passes j1.b_2.y(1) and first to
                // shopScreen, and second is ignored.
                ShopScreensKt.shopScreen(j1.b_2.y(1), (s) first);
                return unit;
        }
    }

    /**
     * The first parameter is discarded, so this constructor leaves the same state as the
     * one-argument form with the same id.
     */
    public ShopActionLambda(int unused, int id) {
        this.id = id;
    }
}

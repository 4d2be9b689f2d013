/*
 * Draws one of two entry points to shop settings, picked by which. Case 0 is a tag button labelled
 * "Edit shop" with an edit icon. Any other value is a row titled "Shop settings" listing what the
 * screen covers. Both pass a NavReference bound to NavRouter's shopSettings method as the action
 * argument, keep it through O and j0, and rebuild it only when h on the router returns true or O
 * returns j1.n_2.a.
 */
package app.localcart.ui2;

import u5.AccountScreenKt;
import app.localcart.ui4.ComponentsKt;
import app.localcart.ui5.NavRouter;
import composables.ShopComposables;
import refs.NavReference;

public final class ShopSettingsButtons implements m7.e_2 {
    public final int which;
    public final NavRouter navRouter;

    public ShopSettingsButtons(NavRouter navRouter, int i) {
        this.which = i;
        this.navRouter = navRouter;
    }

    @Override
    public final Object invoke(Object composer, Object changedInstanceg) {
        switch (this.which) {
            case 0: {
                j1.s m2 = (j1.s) composer;
                int intValue = (Integer) changedInstanceg;
                // With the low two bits of intValue equal to 2 the check passed to R is false, and
                // U is called instead of drawing.
                if (m2.R(intValue & 1, (intValue & 3) != 2)) {
                    NavRouter settings = this.navRouter;
                    boolean h = m2.h(settings);
                    Object O = m2.O();
                    if (h || O == j1.n_2.a) {
                        // The last NavReference argument is 11 here and 20 in the other case; both
                        // refer to the same shopSettings method.
                        NavReference shopSettings = new NavReference(0, settings, NavRouter.class, "shopSettings", "shopSettings()V", 0, 11);
                        m2.j0(shopSettings);
                        O = shopSettings;
                    }
                    ComponentsKt.showTagButton("Edit shop", (m7.a_2) O, null, ShopComposables.editIcon, false, m2, 3078, 20);
                } else {
                    m2.U();
                }

                return x6.z_2.a;
            }
            default: {
                j1.s m = (j1.s) composer;
                int intValue = (Integer) changedInstanceg;
                if (!m.R(intValue & 1, (intValue & 3) != 2)) {
                    m.U();
                } else {
                    i2.f_2 t = m2.d_2.x();
                    NavRouter settings = this.navRouter;
                    boolean h = m.h(settings);
                    Object O = m.O();
                    if (h || O == j1.n_2.a) {
                        NavReference shopSettings = new NavReference(0, settings, NavRouter.class, "shopSettings", "shopSettings()V", 0, 20);
                        m.j0(shopSettings);
                        O = shopSettings;
                    }
                    AccountScreenKt.SettingRow(t, "Shop settings", "Name, photo, hours, delivery radius, UPI ID", (m7.a_2) O, false, m, 432, 16);
                }
                return x6.z_2.a;
            }
        }
    }
}

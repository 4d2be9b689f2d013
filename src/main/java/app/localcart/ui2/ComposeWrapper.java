/*
 * Stores the arguments for one of four row composables and calls it later with a composer: which 0
 * is ShopActionRow, 1 SettingRow, 2 showListRow and 3 showSelectableChip. Each constructor sets
 * which and stores its arguments into the shared untyped fields extra, text, detail and payload,
 * whose types differ by case. invoke casts them back in the order its case expects. changed goes
 * to j1.b_2.y with bit 1 set, while defaults is passed on unchanged.
 */
package app.localcart.ui2;

import u5.AccountScreenKt;
import app.localcart.ui4.ComponentsKt;

public final class ComposeWrapper implements m7.e_2 {
    public final int which;
    /**
     * Typed per case: f_2 in cases 1 and 3, String in case 0, a_2 in case 2.
     */
    public final Object extra;
    public final String text;
    public final Object detail;
    public final Object payload;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Case 1: extra is SettingRow's leading argument and payload its a_2 argument.
     */
    public ComposeWrapper(i2.f_2 extra, String text, String detail, m7.a_2 payload, boolean flag, int changed, int defaults) {
        this.which = 1;
        this.extra = extra;
        this.text = text;
        this.detail = detail;
        this.payload = payload;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 0: detail and extra become ShopActionRow's second and third strings.
     */
    public ComposeWrapper(String text, String detail, String extra, v1.r_2 payload, boolean flag, int changed, int defaults) {
        this.which = 0;
        this.text = text;
        this.detail = detail;
        this.extra = extra;
        this.payload = payload;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 2: detail is a String and extra the a_2 argument passed last before the composer.
     */
    public ComposeWrapper(String text, v1.r_2 payload, boolean flag, String detail, m7.a_2 extra, int changed, int defaults) {
        this.which = 2;
        this.text = text;
        this.payload = payload;
        this.flag = flag;
        this.detail = detail;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 3: detail holds the a_2 value, and it is passed before payload and extra.
     */
    public ComposeWrapper(String text, boolean flag, m7.a_2 detail, v1.r_2 payload, i2.f_2 extra, int changed, int defaults) {
        this.which = 3;
        this.text = text;
        this.flag = flag;
        this.detail = detail;
        this.payload = payload;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        j1.s m;
        switch (this.which) {
            case 0:
                Object obj = this.detail;
                Object obj2 = this.extra;
                m = (j1.s) composer;
                // OR with 1 sets the lowest bit, so a changed of 6 hands 7 to y, and 7 stays 7.
                int i = j1.b_2.y(this.changed | 1);
                ShopScreens.ShopActionRow(this.text, (String) obj, (String) obj2, (v1.r_2) this.payload, this.flag, m, i, this.defaults);
                break;
            case 1:
                m = (j1.s) composer;
                int y = j1.b_2.y(this.changed | 1);
                AccountScreenKt.SettingRow((i2.f_2) this.extra, this.text, (String) this.detail, (m7.a_2) this.payload, this.flag, m, y, this.defaults);
                break;
            case 2:
                j1.s m2 = (j1.s) composer;
                int i2 = j1.b_2.y(this.changed | 1);
                ComponentsKt.showListRow(this.text, (v1.r_2) this.payload, this.flag, (String) this.detail, (m7.a_2) this.extra, m2, i2, this.defaults);
                break;
            default:
                m7.a_2 function0 = (m7.a_2) this.detail;
                m = (j1.s) composer;
                int i3 = j1.b_2.y(this.changed | 1);
                ComponentsKt.showSelectableChip(this.text, this.flag, function0, (v1.r_2) this.payload, (i2.f_2) this.extra, m, i3, this.defaults);
        }
        return x6.z_2.a;
    }
}

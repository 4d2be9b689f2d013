/*
 * Stores arguments for one of two composables and calls it on invoke. which 0 calls
 * ShopSettingsScreen with a ChatState, a flag and two a_2 callbacks. which 1 calls InfoLine with
 * two strings, a v1.r_2 value and a flag.
 */
package app.localcart.ui2;

import app.discover.ShopScreensKt;
import repository.ChatState;

public final class ShopScreenWrapper implements m7.e_2 {
    public final int which;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int bits;

    public ShopScreenWrapper(ChatState first, boolean flag, m7.a_2 second, m7.a_2 third, int bits) {
        this.which = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.bits = bits;
    }

    /**
     * The int i1 is not stored; bits is kept and passed as InfoLine's last argument.
     */
    public ShopScreenWrapper(String first, String second, v1.r_2 third, boolean flag, int i1, int bits) {
        this.which = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changedInstanceg) {
        switch (this.which) {
            case 0:
                j1.s m = (j1.s) composer;
                // bits goes to y with bit 1 set, so 4 becomes 5.
                ShopScreens.ShopSettingsScreen((ChatState) this.first, this.flag, (m7.a_2) this.second, (m7.a_2) this.third, m, j1.b_2.y(this.bits | 1));
                break;
            default:
                j1.s m2 = (j1.s) composer;
                // Case 1 always passes y(7), whatever the caller's bits.
                int withChanges = j1.b_2.y(7);
                ShopScreensKt.InfoLine((String) this.first, (String) this.second, (v1.r_2) this.third, this.flag, m2, withChanges, this.bits);
                break;
        }
        return x6.z_2.a;
    }
}

/*
 * On invoke, calls PipelineBadge with the stored value and enabled flag, ignoring the
 * constructor's second int and invoke's second argument.
 */
package app.localcart.ui2;

public final class ShopScreenContent implements m7.e_2 {
    public final int value;
    public final boolean enabled;

    public ShopScreenContent(int value, int i, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        j1.s m = (j1.s) composer;
        // y is given the fixed 1 here rather than a stored bit set.
        int y = j1.b_2.y(1);
        ShopScreens.PipelineBadge(this.value, y, m, this.enabled);
        return x6.z_2.a;
    }
}

/*
 * Callback bound to a CheckoutViewModel: kind 0 sets its scope to "active", 1 sets it to "past",
 * and any other kind calls CheckoutViewModel.reload$default with 3. Each path returns x6.z_2.a.
 */
package app.localcart.ui;

public final class TabSelector implements m7.a_2 {
    public final int kind;
    public final CheckoutViewModel tabs;

    public TabSelector(CheckoutViewModel checkoutViewModel, int i) {
        this.kind = i;
        this.tabs = checkoutViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.tabs.setScope("active");
                return x6.z_2.a;
            case 1:
                this.tabs.setScope("past");
                return x6.z_2.a;
            default:
                CheckoutViewModel.reload$default(this.tabs, 3);
                return x6.z_2.a;
        }
    }
}

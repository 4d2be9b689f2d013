/*
 * Captures an order summary, two flags, two callbacks and a modifier, and on each invoke passes
 * them with the composer to OrderScreens2.renderOrderCard. The second argument is only checked to
 * be a non-null Integer, and j1.b_2.y always receives 1.
 */
package app.localcart.ui;

import app.localcart.data.api.OrderSummaryDto;

public final class SummaryRenderer implements m7.e_2 {
    public final OrderSummaryDto summary;
    public final boolean expanded;
    public final m7.a_2 onToggle;
    public final boolean showDivider;
    public final m7.a_2 onClick;
    public final v1.r_2 screen;

    public SummaryRenderer(OrderSummaryDto orderSummaryDto, boolean z, m7.a_2 function0, boolean z2, m7.a_2 function02, v1.r_2 modifier, int i) {
        this.summary = orderSummaryDto;
        this.expanded = z;
        this.onToggle = function0;
        this.showDivider = z2;
        this.onClick = function02;
        this.screen = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s composer = (j1.s) obj;
        ((Integer) obj2).getClass();
        int changedBits = j1.b_2.y(1);
        OrderScreens2.renderOrderCard(this.summary, this.expanded, this.onToggle, this.showDivider, this.onClick, this.screen, composer, changedBits);
        return x6.z_2.a;
    }
}

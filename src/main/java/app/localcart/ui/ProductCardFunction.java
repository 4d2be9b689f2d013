/*
 * Holds the arguments of one OrderScreens.showAmountRow call and replays them whenever it is
 * invoked with a composer.
 */
package app.localcart.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardFunction implements Function2 {
    public final String name;
    public final int count;
    public final v1.r_2 item;
    public final boolean selected;
    public final int flags;
    public final int extra;

    public ProductCardFunction(String str, int i, v1.r_2 item, boolean z, int i2, int i3) {
        this.name = str;
        this.count = i;
        this.item = item;
        this.selected = z;
        this.flags = i2;
        this.extra = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s composer = (j1.s) obj;
        ((Integer) obj2).intValue();
        // The mask comes from flags with its low bit set, not from the incoming int, and extra is
        // passed as the final value.
        int y = j1.b_2.y(flags | 1);
        OrderScreens.showAmountRow(name, count, item, selected, composer, y, extra);
        return Unit.INSTANCE;
    }
}

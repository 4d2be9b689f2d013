/*
 * Draws content for a catalog item. The one-argument constructor sets which 0 and draws the title
 * "Remove <name>?". The two-argument one sets which 1, ignores its int and draws CatalogItemRow
 * for the item.
 */
package app.localcart.ui2;

import app.localcart.data.api.CatalogItemDto;
import app.localcart.checkout.TransitionUtils;
import app.discover.ShopScreensKt;

public final class RemoveItemDialog implements m7.e_2 {
    public final int which;
    public final CatalogItemDto item;

    public RemoveItemDialog(CatalogItemDto catalogItemDto) {
        this.which = 0;
        this.item = catalogItemDto;
    }

    public RemoveItemDialog(CatalogItemDto catalogItemDto, int i) {
        this.which = 1;
        this.item = catalogItemDto;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        switch (this.which) {
            case 0:
                j1.s composer3 = (j1.s) composer;
                int intValue = (Integer) composer2;
                // The condition passed to R is false when the low two bits of intValue equal 2, as
                // with 2 or 6; the title is then skipped and U is called.
                if (composer3.R(intValue & 1, (intValue & 3) != 2)) {
                    // item must be non-null here, since getName is called on it directly.
                    f1.i6_2.b(TransitionUtils.concatThreeStrings("Remove ", this.item.getName(), "?"), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.U();
                }
                return x6.z_2.a;
            default:
                j1.s composer4 = (j1.s) composer;
                // Case 1 passes y(1) rather than a value taken from the caller.
                ShopScreensKt.CatalogItemRow(this.item, composer4, j1.b_2.y(1));
                return x6.z_2.a;
        }
    }
}

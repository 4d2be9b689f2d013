/*
 * Builds the first state holder for one field of a catalog item form, picked by which: 0 name, 1
 * in-stock flag, 2 photo URL, 3 unit, any other value the price text. Each value comes from item
 * when it is non-null, otherwise from a default, and is wrapped by mutableStateOf with structural
 * equality.
 */
package app.localcart.ui2;

import androidx.compose.runtime.SnapshotStateKt;
import app.localcart.data.api.CatalogItemDto;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public final class CatalogItemFieldGetter implements Function0<Object> {
    public final int which;
    public final CatalogItemDto item;

    public CatalogItemFieldGetter(CatalogItemDto item, int which) {
        this.which = which;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                String name = this.item != null ? this.item.getName() : null;
                return SnapshotStateKt.mutableStateOf(name == null ? "" : name, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // A null item starts as in stock.
                return SnapshotStateKt.mutableStateOf(this.item != null ? this.item.getInStock() : true, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(this.item != null ? this.item.getPhotoUrl() : null, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                String unit = this.item != null ? this.item.getUnit() : null;
                // A missing unit falls back to "kg", as a missing name falls back to the empty
                // string.
                return SnapshotStateKt.mutableStateOf(unit == null ? "kg" : unit, SnapshotStateKt.structuralEqualityPolicy());
            default:
                String priceText;
                if (this.item != null) {
                    int pricePaise = this.item.getPricePaise();
                    // Multiples of 100 drop the decimals: 25000 gives "250", while 25050 gives
                    // "250.50" through the two-place format, which follows the default locale's
                    // decimal separator.
                    if (pricePaise % 100 == 0) {
                        priceText = String.valueOf(pricePaise / 100);
                    } else {
                        priceText = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(pricePaise / 100.0d)}, 1));
                    }
                } else {
                    priceText = null;
                }
                // Without an item the price text starts empty.
                if (priceText == null) {
                    priceText = "";
                }
                return SnapshotStateKt.mutableStateOf(priceText, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

package app.localcart.ui2;

import androidx.compose.runtime.SnapshotStateKt;
import app.localcart.data.api.CatalogItemDto;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;

/**
 * Initial values for an item form, picked by which. A null item gives: empty name, in stock, no
 * photo, unit "kg", empty price.
 */
public final class CatalogItemFieldGetter implements Function0<Object> {
    public final int which;
    public final CatalogItemDto item;

    public CatalogItemFieldGetter(CatalogItemDto catalogItemDto, int i) {
        this.which = i;
        this.item = catalogItemDto;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                CatalogItemDto catalogItemDto = this.item;
                String name = catalogItemDto != null ? catalogItemDto.getName() : null;
                return SnapshotStateKt.mutableStateOf(name == null ? "" : name, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                CatalogItemDto catalogItemDto2 = this.item;
                return SnapshotStateKt.mutableStateOf(catalogItemDto2 != null ? catalogItemDto2.getInStock() : true, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                CatalogItemDto catalogItemDto3 = this.item;
                return SnapshotStateKt.mutableStateOf(catalogItemDto3 != null ? catalogItemDto3.getPhotoUrl() : null, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                CatalogItemDto catalogItemDto4 = this.item;
                String unit = catalogItemDto4 != null ? catalogItemDto4.getUnit() : null;
                return SnapshotStateKt.mutableStateOf(unit == null ? "kg" : unit, SnapshotStateKt.structuralEqualityPolicy());
            default:
                CatalogItemDto catalogItemDto5 = this.item;
                String str;
                if (catalogItemDto5 != null) {
                    int pricePaise = catalogItemDto5.getPricePaise();
                    // Whole amounts print without decimals: 1500 gives "15" and 1550 gives
                    // "15.50". %.2f follows the default locale.
                    if (pricePaise % 100 == 0) {
                        str = String.valueOf(pricePaise / 100);
                    } else {
                        str = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(pricePaise / 100.0d)}, 1));
                    }
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                return SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

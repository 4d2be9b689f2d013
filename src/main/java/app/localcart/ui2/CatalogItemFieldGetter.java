package app.localcart.ui2;

import app.localcart.data.api.CatalogItemDto;

import java.util.Arrays;

/**
 * Initial values for an item form, picked by which. A null item gives: empty name, in stock, no
 * photo, unit "kg", empty price.
 */
public final class CatalogItemFieldGetter implements m7.a_2 {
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
                return j1.b_2.r(name == null ? "" : name);
            case 1:
                CatalogItemDto catalogItemDto2 = this.item;
                return j1.b_2.r(catalogItemDto2 != null ? catalogItemDto2.getInStock() : true);
            case 2:
                CatalogItemDto catalogItemDto3 = this.item;
                return j1.b_2.r(catalogItemDto3 != null ? catalogItemDto3.getPhotoUrl() : null);
            case 3:
                CatalogItemDto catalogItemDto4 = this.item;
                String unit = catalogItemDto4 != null ? catalogItemDto4.getUnit() : null;
                return j1.b_2.r(unit == null ? "kg" : unit);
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
                return j1.b_2.r(str);
        }
    }
}

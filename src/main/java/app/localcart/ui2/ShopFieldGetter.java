package app.localcart.ui2;

import app.localcart.data.api.ShopDto;
import app.ui.dispatch.e1_2;

/**
 * Initial values for shop form fields, picked by which. Each field falls back to a default when
 * the shop or that field is null.
 */
public final class ShopFieldGetter implements m7.a_2 {
    public final int which;
    public final ShopDto shop;

    public ShopFieldGetter(ShopDto shopDto, int i) {
        this.which = i;
        this.shop = shopDto;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                ShopDto shopDto = this.shop;
                String name = shopDto != null ? shopDto.getName() : null;
                return j1.b_2.r(name == null ? "" : name);
            case 1:
                ShopDto shopDto2 = this.shop;
                String upiId = shopDto2 != null ? shopDto2.getUpiId() : null;
                return j1.b_2.r(upiId == null ? "" : upiId);
            case 2:
                ShopDto shopDto3 = this.shop;
                String category = shopDto3 != null ? shopDto3.getCategory() : null;
                // Defaults: category "kirana", hours "08:00" to "21:00", radius 3 km; text fields
                // become empty, while photo and coordinates stay null.
                return j1.b_2.r(category == null ? "kirana" : category);
            case 3:
                ShopDto shopDto4 = this.shop;
                return j1.b_2.r(shopDto4 != null ? shopDto4.getPhotoUrl() : null);
            case 4:
                ShopDto shopDto5 = this.shop;
                String addressText = shopDto5 != null ? shopDto5.getAddressText() : null;
                return j1.b_2.r(addressText == null ? "" : addressText);
            case 5:
                ShopDto shopDto6 = this.shop;
                return j1.b_2.r(shopDto6 != null ? Double.valueOf(shopDto6.getLat()) : null);
            case 6:
                ShopDto shopDto7 = this.shop;
                return j1.b_2.r(shopDto7 != null ? Double.valueOf(shopDto7.getLng()) : null);
            case 7:
                ShopDto shopDto8 = this.shop;
                // Radius is narrowed from double to float and wrapped in e1_2, unlike the other
                // fields, which go through j1.b_2.r.
                return new e1_2(shopDto8 != null ? (float) shopDto8.getDeliveryRadiusKm() : 3.0f);
            case 8:
                ShopDto shopDto9 = this.shop;
                String opensAt = shopDto9 != null ? shopDto9.getOpensAt() : null;
                return j1.b_2.r(opensAt == null ? "08:00" : opensAt);
            default:
                ShopDto shopDto10 = this.shop;
                String closesAt = shopDto10 != null ? shopDto10.getClosesAt() : null;
                return j1.b_2.r(closesAt == null ? "21:00" : closesAt);
        }
    }
}

package app.localcart.ui2;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.localcart.data.api.ShopDto;
import kotlin.jvm.functions.Function0;

/**
 * Initial values for shop form fields, picked by which. Each field falls back to a default when
 * the shop or that field is null.
 */
public final class ShopFieldGetter implements Function0<Object> {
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
                return SnapshotStateKt.mutableStateOf(name == null ? "" : name, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                ShopDto shopDto2 = this.shop;
                String upiId = shopDto2 != null ? shopDto2.getUpiId() : null;
                return SnapshotStateKt.mutableStateOf(upiId == null ? "" : upiId, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                ShopDto shopDto3 = this.shop;
                String category = shopDto3 != null ? shopDto3.getCategory() : null;
                // Defaults: category "kirana", hours "08:00" to "21:00", radius 3 km; text fields
                // become empty, while photo and coordinates stay null.
                return SnapshotStateKt.mutableStateOf(category == null ? "kirana" : category, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                ShopDto shopDto4 = this.shop;
                return SnapshotStateKt.mutableStateOf(shopDto4 != null ? shopDto4.getPhotoUrl() : null, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                ShopDto shopDto5 = this.shop;
                String addressText = shopDto5 != null ? shopDto5.getAddressText() : null;
                return SnapshotStateKt.mutableStateOf(addressText == null ? "" : addressText, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                ShopDto shopDto6 = this.shop;
                return SnapshotStateKt.mutableStateOf(shopDto6 != null ? Double.valueOf(shopDto6.getLat()) : null, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                ShopDto shopDto7 = this.shop;
                return SnapshotStateKt.mutableStateOf(shopDto7 != null ? Double.valueOf(shopDto7.getLng()) : null, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                ShopDto shopDto8 = this.shop;
                // Radius is narrowed from double to float and held in a float state, unlike the
                // other fields, which are plain mutable states.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(shopDto8 != null ? (float) shopDto8.getDeliveryRadiusKm() : 3.0f);
            case 8:
                ShopDto shopDto9 = this.shop;
                String opensAt = shopDto9 != null ? shopDto9.getOpensAt() : null;
                return SnapshotStateKt.mutableStateOf(opensAt == null ? "08:00" : opensAt, SnapshotStateKt.structuralEqualityPolicy());
            default:
                ShopDto shopDto10 = this.shop;
                String closesAt = shopDto10 != null ? shopDto10.getClosesAt() : null;
                return SnapshotStateKt.mutableStateOf(closesAt == null ? "21:00" : closesAt, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

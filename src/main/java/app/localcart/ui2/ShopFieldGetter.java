/*
 * Builds the first state holder for one field of a shop form, picked by which: 0 name, 1 UPI ID, 2
 * category, 3 photo URL, 4 address, 5 latitude, 6 longitude, 7 delivery radius, 8 opening time,
 * and any higher value the closing time. Each value comes from shop when it is non-null, otherwise
 * from a default, and all but the radius are wrapped by mutableStateOf with structural equality.
 */
package app.localcart.ui2;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.localcart.data.api.ShopDto;
import kotlin.jvm.functions.Function0;

public final class ShopFieldGetter implements Function0<Object> {
    public final int which;
    public final ShopDto shop;

    public ShopFieldGetter(ShopDto shop, int which) {
        this.which = which;
        this.shop = shop;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                String name = this.shop != null ? this.shop.getName() : null;
                // Name, UPI ID and address start empty when the shop or the field is null.
                return SnapshotStateKt.mutableStateOf(name == null ? "" : name, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                String upiId = this.shop != null ? this.shop.getUpiId() : null;
                return SnapshotStateKt.mutableStateOf(upiId == null ? "" : upiId, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                String category = this.shop != null ? this.shop.getCategory() : null;
                // A missing category starts as "kirana".
                return SnapshotStateKt.mutableStateOf(category == null ? "kirana" : category, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                // The photo URL, latitude and longitude have no default and stay null without a
                // shop.
                return SnapshotStateKt.mutableStateOf(this.shop != null ? this.shop.getPhotoUrl() : null, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                String addressText = this.shop != null ? this.shop.getAddressText() : null;
                return SnapshotStateKt.mutableStateOf(addressText == null ? "" : addressText, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                // The latitude is boxed as a Double so the same state can also hold null.
                return SnapshotStateKt.mutableStateOf(this.shop != null ? Double.valueOf(this.shop.getLat()) : null, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return SnapshotStateKt.mutableStateOf(this.shop != null ? Double.valueOf(this.shop.getLng()) : null, SnapshotStateKt.structuralEqualityPolicy());
            // A radius of 2.5 stays 2.5f, and without a shop the radius starts at 3.0.
            case 7:
                // Radius is narrowed from double to float and held in a float state, unlike the
                // other fields, which are plain mutable states.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(this.shop != null ? (float) this.shop.getDeliveryRadiusKm() : 3.0f);
            // Opening and closing times fall back to "08:00" and "21:00" when the shop or its
            // value is missing.
            case 8:
                String opensAt = this.shop != null ? this.shop.getOpensAt() : null;
                return SnapshotStateKt.mutableStateOf(opensAt == null ? "08:00" : opensAt, SnapshotStateKt.structuralEqualityPolicy());
            default:
                String closesAt = this.shop != null ? this.shop.getClosesAt() : null;
                return SnapshotStateKt.mutableStateOf(closesAt == null ? "21:00" : closesAt, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

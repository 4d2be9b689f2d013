/*
 * Supplies a value on demand: kind 0 passes "upi" to j1.b_2.r when value is non-null and "cod"
 * when it is null; any other kind wraps value, null included, in a new Selection.
 */
package app.localcart.ui;

import app.state.Selection;

public final class PaymentMethodSupplier implements m7.a_2 {
    public final int kind;
    public final String value;

    public PaymentMethodSupplier(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return j1.b_2.r(this.value != null ? "upi" : "cod");
            default:
                return new Selection(this.value);
        }
    }
}

/*
 * Callback that writes its stored string, null included, into a j1.a1_2 holder and returns
 * x6.z_2.a. Every kind takes the same path, so kind does not change the effect.
 */
package app.localcart.ui;

public final class StringStateSetter implements m7.a_2 {
    public final int kind;
    public final String value;
    public final j1.a1_2 holder;

    public StringStateSetter(String str, j1.a1_2 mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.holder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.value;
                this.holder.setValue(str);
                return x6.z_2.a;
            default:
                String str2 = this.value;
                this.holder.setValue(str2);
                return x6.z_2.a;
        }
    }
}

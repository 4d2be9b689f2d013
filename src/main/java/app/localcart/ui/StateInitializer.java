/*
 * Acts as a no-argument callback on one j1.a1_2 holder, with kind choosing the action: kinds 0 to
 * 25 write a fixed value (TRUE, FALSE, "upi", "cod", "new", "open", "close" or null) and return
 * x6.z_2.a, while 26 and up read the holder instead. Kinds 26 to 28 cast or transform the held
 * value and return it; any higher kind returns it as a Boolean.
 */
package app.localcart.ui;

public final class StateInitializer implements m7.a_2 {
    public final int kind;
    public final j1.a1_2 state;

    public StateInitializer(j1.a1_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kinds that write TRUE: 0, 1, 7 to 10, 12, 15 and 17. FALSE: 2 to 6, 11, 16, 18 and 21.
        // null: 20, 24 and 25.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 13:
                // Kinds 13 and 14 write the same two strings that PaymentMethodSupplier kind 0
                // chooses between.
                this.state.setValue("upi");
                return x6.z_2.a;
            case 14:
                this.state.setValue("cod");
                return x6.z_2.a;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return x6.z_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 19:
                this.state.setValue("new");
                return x6.z_2.a;
            case 20:
                this.state.setValue(null);
                return x6.z_2.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return x6.z_2.a;
            case 22:
                // Kinds 22 and 23 write "open" and "close"; LabelRenderer kind 1 shows "Opens at"
                // only for the exact string "open".
                this.state.setValue("open");
                return x6.z_2.a;
            case 23:
                this.state.setValue("close");
                return x6.z_2.a;
            case 24:
                this.state.setValue(null);
                return x6.z_2.a;
            case 25:
                this.state.setValue(null);
                return x6.z_2.a;
            case 26:
                // Throws ClassCastException if the held value is not an s2.y_2; a null value is
                // returned as null.
                return (s2.y_2) this.state.getValue();
            case 27:
                // The held value must be an m7.c; it is wrapped in a new k0.h, not invoked.
                return new k0.h((m7.c) this.state.getValue());
            case 28:
                // The held value is invoked as a no-argument callback and its result cast to k0.j;
                // a null holder value throws NullPointerException.
                return (k0.j) ((m7.a_2) this.state.getValue()).invoke();
            default:
                // The cast fails on a non-Boolean value, and booleanValue() throws
                // NullPointerException on null.
                Boolean bool = (Boolean) this.state.getValue();
                bool.booleanValue();
                return bool;
        }
    }
}

/*
 * Performs one of twenty fixed actions on a single a1_2 state, chosen by stateClickedDay. Kinds 0,
 * 1 and 11 read the state as an s2.y_2 and return it, failing through h0.b_2.d and a3.e_2 when it
 * is null. Every other kind writes a constant, toggles a Boolean or clears the state to null, and
 * returns Unit.
 */
package app.ui.compose;

import app.ui.dispatch.a1_2;

import m7.Function0;

import s2.y_2;

import x6.Unit;

public final class StateValueAction implements Function0 {
    public final int stateClickedDay;
    public final a1_2 state;

    public StateValueAction(a1_2 mutableState, int i) {
        this.stateClickedDay = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.stateClickedDay) {
            case 0: {
                // A null value calls h0.b_2.d with the message and then throws a3.e_2, so these
                // kinds never return null.
                y_2 value = (y_2) this.state.getValue();
                if (value == null) {
                    h0.b_2.d("Required value was null.");
                    throw new a3.e_2();
                }
                return value;
            }
            case 1: {
                y_2 value = (y_2) this.state.getValue();
                if (value == null) {
                    h0.b_2.d("Required value was null.");
                    throw new a3.e_2();
                }
                return value;
            }
            case 2:
                // Kinds 2, 3, 6 and 16 store FALSE, and kinds 4, 5 and 15 store TRUE.
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                a1_2 mutableState = this.state;
                // Kinds 7 and 10 flip the stored Boolean; a state holding null or a non-Boolean
                // fails here on the cast or the unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 8:
                // Kinds 8 and 9 store the fixed strings customer and shopkeeper.
                this.state.setValue("customer");
                break;
            case 9:
                this.state.setValue("shopkeeper");
                break;
            case 10:
                a1_2 mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                break;
            case 11: {
                // Does the same read-and-require as kinds 0 and 1.
                y_2 value = (y_2) this.state.getValue();
                if (value == null) {
                    h0.b_2.d("Required value was null.");
                    throw new a3.e_2();
                }
                return value;
            }
            case 12:
                // Kinds 12 to 14, 17, 18 and any other value clear the state to null.
                this.state.setValue(null);
                break;
            case 13:
                this.state.setValue(null);
                break;
            case 14:
                this.state.setValue(null);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                this.state.setValue(null);
                break;
            case 18:
                this.state.setValue(null);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}

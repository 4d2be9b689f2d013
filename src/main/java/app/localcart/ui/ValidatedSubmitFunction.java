/*
 * Draws a submit button over a text input held in a state, whose click hands the input to onSelect
 * through a StateValueCallback stored in the composer. Mode 0 uses the callback's mode 1 and
 * enables the button only when the q0 result has at least two characters. Any other mode uses the
 * callback's mode 0 and a content lambda built from MessageMapper.
 */
package app.localcart.ui;

import app.localcart.ui3.g4_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValidatedSubmitFunction implements Function2 {
    public final int mode;
    public final Function1 onSelect;
    public final j1.a1_2 input;

    public ValidatedSubmitFunction(Function1 function1, j1.a1_2 mutableState, int i) {
        this.mode = i;
        this.onSelect = function1;
        this.input = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                j1.s composer = (j1.s) obj;
                int intValue = (Integer) obj2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    Function1 function1 = onSelect;
                    // The non-short-circuit | makes both f calls run on every pass. A new callback
                    // is created only when one of them reports true or O returns j1.n_2.a, and j0
                    // stores it for later passes.
                    boolean changed = composer.f(function1) | composer.f(input);
                    Object value = composer.O();
                    if (changed || value == j1.n_2.a) {
                        // The callback's mode 1 passes the q0 result, the same value whose length
                        // gates the button below: a q0 result of "a" leaves it disabled, while
                        // "ab" enables it.
                        value = new StateValueCallback(function1, input, 1);
                        composer.j0(value);
                    }
                    // Submitting is enabled once the trimmed input has at least two characters.
                    g4_2.g((Function0) value, null, u7.k_2.q0((String) this.input.getValue()).toString().length() >= 2, null, null, null, OrderScreens.costLabelLambda, composer, 805306368, 506);
                    break;
                } else {
                    composer.U();
                    break;
                }
            default:
                j1.s composer2 = (j1.s) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Function1 function12 = onSelect;
                    boolean changed2 = composer2.f(function12) | composer2.f(input);
                    Object remembered = composer2.O();
                    if (changed2 || remembered == j1.n_2.a) {
                        // This branch passes the raw value; the button is drawn with enabled set
                        // to false, and its content comes from r1.h.d over a MessageMapper for the
                        // same input.
                        remembered = new StateValueCallback(function12, input, 0);
                        composer2.j0(remembered);
                    }
                    g4_2.g((Function0) remembered, null, false, null, null, null, r1.h.d(1656368303, new MessageMapper(input, 0), composer2), composer2, 805306368, 510);
                    break;
                } else {
                    composer2.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

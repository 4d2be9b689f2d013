/*
 * Reads the current string from a state holder and hands it to a consumer when invoked. Mode 0
 * passes it as it is, and mode 1 passes the q0 result of it as a String. Any other mode passes it
 * only when it is not null.
 */
package app.localcart.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueCallback implements Function0 {
    public final int mode;
    public final Function1 consumer;
    public final j1.a1_2 source;

    public StateValueCallback(Function1 function1, j1.a1_2 mutableState, int i) {
        this.mode = i;
        this.consumer = function1;
        this.source = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // A null value reaches the consumer unchanged in this mode.
                this.consumer.invoke((String) this.source.getValue());
                break;
            case 1:
                this.consumer.invoke(u7.k_2.q0((String) this.source.getValue()).toString());
                break;
            default:
                // The value is read once, so the null check and the call see the same string.
                String editing = (String) this.source.getValue();
                if (editing != null) {
                    this.consumer.invoke(editing);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

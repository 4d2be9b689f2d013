/*
 * Draws the connection banner for a stored ConnectionState and action: invoke calls
 * ChatScreenKt.ConnectionBanner with those two values, the composer it receives and j1.b_2.y(1).
 * The constructor keeps position but drops its changed argument.
 */
package app.localcart.chat2;

import app.chat.ConnectionState;

import app.ui.dispatch.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardFormCallback implements Function2 {

    public final int position;
    public final ConnectionState cardState;
    public final Function0 onAction;

    public CardFormCallback(ConnectionState connectionState, Function0 onAction, int changed, int position) {
        this.position = position;
        this.cardState = connectionState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int position = this.position;
        s composer = (s) composerArg;
        ((Integer) changedArg).intValue();
        // Position 0 and any other position run the same call, so position 0 and position 5, for
        // example, draw the same banner.
        switch (position) {
            case 0:
                int secondVisible = j1.b_2.y(1);
                ChatScreenKt.ConnectionBanner(this.cardState, this.onAction, composer, secondVisible);
                return Unit.INSTANCE;
            default:
                int secondVisible2 = j1.b_2.y(1);
                ChatScreenKt.ConnectionBanner(this.cardState, this.onAction, composer, secondVisible2);
                return Unit.INSTANCE;
        }
    }
}

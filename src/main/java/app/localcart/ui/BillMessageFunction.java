/*
 * Renders a bill amount in one of two ways. Mode 0 shows an accept-bill line of text through
 * i6_2.b, and mode 1 shows the amount as a count badge through ComponentsKt.showCountBadge.
 */
package app.localcart.ui;

import app.chat.AmountFormat;
import app.localcart.checkout.TransitionUtils;
import app.localcart.ui4.ComponentsKt;
import app.localcart.ui3.i6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillMessageFunction implements Function2 {
    public final int mode;
    public final int billAmount;

    /**
     * The one-argument constructor gives mode 0 and the two-argument one gives mode 1, so these
     * are the only modes the switch can meet.
     */
    public BillMessageFunction(int i) {
        this.mode = 0;
        this.billAmount = i;
    }

    public BillMessageFunction(int i, int i2) {
        this.mode = 1;
        this.billAmount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                j1.s composer = (j1.s) obj;
                int intValue = (Integer) obj2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // The label is the fixed prefix joined to the AmountFormat result for
                    // billAmount; the call is made only when R passes, and U is called otherwise.
                    i6_2.b(TransitionUtils.concatTwoStrings("Accept bill of ", AmountFormat.format(billAmount)), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            // Unlike mode 0, this path has no R check and always draws, passing y(1) rather than a
            // value taken from the incoming int.
            case 1:
                j1.s composer2 = (j1.s) obj;
                ((Integer) obj2).intValue();
                int y = j1.b_2.y(1);
                ComponentsKt.showCountBadge(billAmount, y, composer2, v1.o_2.b);
                break;
        }
        return Unit.INSTANCE;
    }
}

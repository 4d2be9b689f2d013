/*
 * Binds one order to one BillActions handler, chosen by actionId, and invoke runs that handler.
 * The prepareBill, confirmPayment, markPaid and confirm handlers receive only the order id, while
 * the others receive the whole OrderDto.
 */
package app.localcart.chat2;

import app.localcart.data.api.OrderDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderActionCallback implements Function0<Unit> {

    public final int actionId;
    public final BillActions actions;
    /**
     * getId is read on each invoke, not when the callback is built.
     */
    public final OrderDto order;

    public OrderActionCallback(BillActions billActions, OrderDto orderDto, int actionId) {
        this.actionId = actionId;
        this.actions = billActions;
        this.order = orderDto;
    }

    @Override
    public final Unit invoke() {
        // Ids map as follows: 0 prepareBill, 1 accept, 2 decline, 3 confirmPayment, 4 and 6
        // cancel, 5 rate, 7 payUpi, 8 markPaid, 9 confirm, 10 edit, 11 discard.
        switch (this.actionId) {
            case 0:
                this.actions.prepareBill.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 1:
                this.actions.accept.invoke(this.order);
                return Unit.INSTANCE;
            case 2:
                this.actions.decline.invoke(this.order);
                return Unit.INSTANCE;
            case 3:
                this.actions.confirmPayment.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 4:
                this.actions.cancel.invoke(this.order);
                return Unit.INSTANCE;
            case 5:
                this.actions.rate.invoke(this.order);
                return Unit.INSTANCE;
            case 6:
                this.actions.cancel.invoke(this.order);
                return Unit.INSTANCE;
            case 7:
                this.actions.payUpi.invoke(this.order);
                return Unit.INSTANCE;
            case 8:
                this.actions.markPaid.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 9:
                this.actions.confirm.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 10:
                this.actions.edit.invoke(this.order);
                return Unit.INSTANCE;
            case 11:
                this.actions.discard.invoke(this.order);
                return Unit.INSTANCE;
            // Any id outside 0 to 11, such as 12 or -1, edits the order, as id 10 does.
            default:
                this.actions.edit.invoke(this.order);
                return Unit.INSTANCE;
        }
    }
}

package app.localcart.chat2;

import app.localcart.data.api.OrderDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderActionCallback implements Function0<Unit> {

    public final int actionId;
    public final BillActions actions;
    public final OrderDto order;

    public OrderActionCallback(BillActions billActions, OrderDto orderDto, int actionId) {
        this.actionId = actionId;
        this.actions = billActions;
        this.order = orderDto;
    }

    @Override
    public final Unit invoke() {
        // Each actionId maps to one BillActions handler. Ids 0, 3, 8 and 9 pass only the order id;
        // the others pass the whole order. Ids 4 and 6 both cancel. Id 10 and every unknown id
        // both edit.
        switch (this.actionId) {
            case 0:
                this.actions.prepareBill.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 1:
                OrderDto dto = this.order;
                this.actions.accept.invoke(dto);
                return Unit.INSTANCE;
            case 2:
                OrderDto dto2 = this.order;
                this.actions.decline.invoke(dto2);
                return Unit.INSTANCE;
            case 3:
                this.actions.confirmPayment.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 4:
                OrderDto dto3 = this.order;
                this.actions.cancel.invoke(dto3);
                return Unit.INSTANCE;
            case 5:
                OrderDto dto4 = this.order;
                this.actions.rate.invoke(dto4);
                return Unit.INSTANCE;
            case 6:
                OrderDto dto5 = this.order;
                this.actions.cancel.invoke(dto5);
                return Unit.INSTANCE;
            case 7:
                OrderDto dto6 = this.order;
                this.actions.payUpi.invoke(dto6);
                return Unit.INSTANCE;
            case 8:
                this.actions.markPaid.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 9:
                this.actions.confirm.invoke(this.order.getId());
                return Unit.INSTANCE;
            case 10:
                OrderDto dto7 = this.order;
                this.actions.edit.invoke(dto7);
                return Unit.INSTANCE;
            case 11:
                OrderDto dto8 = this.order;
                this.actions.discard.invoke(dto8);
                return Unit.INSTANCE;
            default:
                OrderDto dto9 = this.order;
                this.actions.edit.invoke(dto9);
                return Unit.INSTANCE;
        }
    }
}

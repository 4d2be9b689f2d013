/*
 * Opens a peer chat through NavRouter for one side of an order. Kind 0 picks the shop's drasafen
 * id when order.isCustomerView() is true and the customer's otherwise; any other kind always uses
 * the shop's id.
 */
package app.localcart.ui;

import app.localcart.data.api.OrderDto;
import app.localcart.ui5.NavRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrasafenIdCallback implements Function0<Unit> {
    public final int kind;
    public final NavRouter sink;
    public final OrderDto order;

    public DrasafenIdCallback(NavRouter navRouter, OrderDto orderDto, int kind) {
        this.kind = kind;
        this.sink = navRouter;
        this.order = orderDto;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                OrderDto orderDto = this.order;
                // For example, with isCustomerView() false the chat opens with the customer's id,
                // not the shop's.
                String drasafenId = orderDto.isCustomerView() ? orderDto.getShop().getDrasafenId() : orderDto.getCustomer().getDrasafenId();
                this.sink.openPeerChat(drasafenId);
                return Unit.INSTANCE;
            default:
                this.sink.openPeerChat(this.order.getShop().getDrasafenId());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Starts one order-status step on the handler when invoked. The mode picks both the step label and
 * the kind number given to OrderStatusUpdateCoroutine for the stored reference. Mode 0 pairs
 * payment with 1, mode 1 pairs confirm with 0, and any other mode pairs paid with 2.
 */
package app.localcart.ui;

import app.auth.NavRouteProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentEventAction implements Function0 {
    public final int mode;
    public final OrdersViewModel handler;
    public final String reference;

    public PaymentEventAction(OrdersViewModel ordersViewModel, String str, int i) {
        this.mode = i;
        this.handler = ordersViewModel;
        this.reference = str;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Each invoke builds a new coroutine object and a new NavRouteProvider(18), so
                // nothing is reused between calls.
                OrderStatusUpdateCoroutine updateCoroutine = new OrderStatusUpdateCoroutine(reference, null, 1);
                NavRouteProvider routeProvider = new NavRouteProvider(18);
                handler.startReorder("payment", routeProvider, updateCoroutine);
                break;
            case 1:
                OrderStatusUpdateCoroutine updateCoroutine2 = new OrderStatusUpdateCoroutine(reference, null, 0);
                NavRouteProvider routeProvider2 = new NavRouteProvider(18);
                handler.startReorder("confirm", routeProvider2, updateCoroutine2);
                break;
            default:
                OrderStatusUpdateCoroutine updateCoroutine3 = new OrderStatusUpdateCoroutine(reference, null, 2);
                NavRouteProvider routeProvider3 = new NavRouteProvider(18);
                handler.startReorder("paid", routeProvider3, updateCoroutine3);
                break;
        }
        return Unit.INSTANCE;
    }
}

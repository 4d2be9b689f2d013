package app.localcart.ui;

import app.compose.flow.RefreshBody;
import app.compose.flow.SuspendBody;
import app.localcart.repository2.LocalCartRepository;

public final class CheckoutViewModel extends androidx.lifecycle.n0_2 {
    public final androidx.lifecycle.f0_2 savedState;
    public final OrdersViewModel handler;
    public final a8.k0_2 state;
    public final a8.t_2 stateFlow;
    public final app.di.AppContainer repository;

    /**
     * state must be assigned before stateFlow and before reload, which reads it.
     */
    public CheckoutViewModel(app.di.AppContainer container, androidx.lifecycle.f0_2 savedStateHandle) {
        this.repository = container;
        this.savedState = savedStateHandle;
        // A missing "scope" entry falls back to "active".
        String scope = (String) savedStateHandle.a("scope");
        this.state = a8.z_2.b(new OrdersState(true, false, null, scope == null ? "active" : scope, y6.s.d));
        this.stateFlow = new a8.t_2(this.state);
        this.handler = new OrdersViewModel(androidx.lifecycle.i0_2.g(this), (LocalCartRepository) container.g);
        reload(this, 3);
        x7.u_2.s(androidx.lifecycle.i0_2.g(this), null, new SuspendBody(this, null, 1), 3);
    }

    /**
     * Mask 3, used here and in setScope, gives silent false and refreshing false. Mask 1 gives
     * refreshing true. Masks 0 and 2 skip the state update.
     */
    public static void reload(CheckoutViewModel checkoutViewModel, int i) {
        // A set bit in the mask leaves its flag false; a clear bit sets it.
        boolean silent;
        if ((i & 1) != 0) {
            silent = false;
        } else {
            silent = true;
        }
        boolean refreshing = (i & 2) == 0;
        if (!silent) {
            a8.k0_2 flow = checkoutViewModel.state;
            // Retries until i accepts the copy, rebuilding it from the latest value each time.
            while (true) {
                Object value = flow.getValue();
                OrdersState ordersState = (OrdersState) value;
                if (flow.i(value, OrdersState.copy$default(ordersState, ordersState.orders.isEmpty(), refreshing, null, null, null, 24))) {
                    break;
                }
            }
        } else {
            checkoutViewModel.getClass();
        }
        x7.u_2.s(androidx.lifecycle.i0_2.g(checkoutViewModel), null, new RefreshBody(checkoutViewModel, silent, null, 1), 3);
    }

    public final void setScope(String str) {
        // Written once, before the retry loop, so a retry does not write it again.
        this.savedState.b("scope", str);
        while (true) {
            a8.k0_2 flow = this.state;
            Object value = flow.getValue();
            OrdersState ordersState = (OrdersState) value;
            if (flow.i(value, OrdersState.copy$default(ordersState, false, false, null, str, y6.s.d, 7))) {
                reload(this, 3);
                return;
            }
        }
    }
}

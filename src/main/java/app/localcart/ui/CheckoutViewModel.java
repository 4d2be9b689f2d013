package app.localcart.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.compose.flow.RefreshBody;
import app.localcart.data.api.OrderSummaryDto;
import app.localcart.ui5.NavRouter;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CheckoutViewModel extends ViewModel {
    public final SavedStateHandle savedState;
    public final OrdersViewModel handler;
    public final MutableStateFlow<OrdersState> state;
    public final StateFlow<OrdersState> stateFlow;
    public final app.di.AppContainer repository;

    /**
     * state must be assigned before stateFlow and before reload, which reads it.
     */
    public CheckoutViewModel(app.di.AppContainer container, SavedStateHandle savedStateHandle) {
        this.repository = container;
        this.savedState = savedStateHandle;
        // A missing "scope" entry falls back to "active".
        String scope = (String) savedStateHandle.get("scope");
        this.state = StateFlowKt.MutableStateFlow(new OrdersState(true, false, null, scope == null ? "active" : scope, Collections.emptyList()));
        this.stateFlow = FlowKt.asStateFlow(this.state);
        this.handler = new OrdersViewModel(ViewModelKt.getViewModelScope(this), container.getOrders());
        reload(this, 3);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrdersEventsTask(this));
    }

    /**
     * Mask 3, used here and in setScope, gives silent false and refreshing false. Mask 1 gives
     * refreshing true. Masks 0 and 2 skip the state update.
     */
    public static void reload(CheckoutViewModel checkoutViewModel, int mask) {
        // A set bit in the mask leaves its flag false; a clear bit sets it.
        boolean silent;
        if ((mask & 1) != 0) {
            silent = false;
        } else {
            silent = true;
        }
        boolean refreshing = (mask & 2) == 0;
        if (!silent) {
            MutableStateFlow<OrdersState> flow = checkoutViewModel.state;
            // Retries until compareAndSet accepts the copy, rebuilding it from the latest value each time.
            while (true) {
                OrdersState ordersState = flow.getValue();
                if (flow.compareAndSet(ordersState, new OrdersState(ordersState.getOrders().isEmpty(), refreshing, null, ordersState.getScope(), ordersState.getOrders()))) {
                    break;
                }
            }
        } else {
            checkoutViewModel.getClass();
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(checkoutViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshBody(checkoutViewModel, silent, null, 1));
    }

    public final void setScope(String scope) {
        // Written once, before the retry loop, so a retry does not write it again.
        this.savedState.set("scope", scope);
        while (true) {
            MutableStateFlow<OrdersState> flow = this.state;
            OrdersState ordersState = flow.getValue();
            if (flow.compareAndSet(ordersState, new OrdersState(ordersState.getLoading(), ordersState.getRefreshing(), ordersState.getError(), scope, Collections.emptyList()))) {
                reload(this, 3);
                return;
            }
        }
    }

    /** Pull to refresh (and the tab shown again): a reload that shows the refresh indicator. */
    public final void refresh() {
        reload(this, 1);
    }

    /** A reload with [mask] (see the static reload): 2 is a quiet one, after a chat event. */
    public final void reload(int mask) {
        reload(this, mask);
    }

    /** A new cart of a finished order's lines (see ReorderAction), in the chat with its shop. */
    public final void reorder(OrderSummaryDto order, NavRouter navigator) {
        new ReorderAction(this, order, navigator).invoke();
    }
}

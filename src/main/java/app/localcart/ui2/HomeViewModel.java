/*
 * Holds home screen state seeded from HomeInitialState and reloads it when built. refresh passes
 * HomeInitialState to state's k and then starts a CheckoutCoroutine with this view model through
 * x7.u_2.s.
 */
package app.localcart.ui2;

import app.localcart.checkout.CheckoutCoroutine;
import repository.ChatState;

public final class HomeViewModel extends androidx.lifecycle.n0_2 {
    public final ChatState repository;
    public final a8.t_2 stateFlow;
    public final a8.k0_2 state = a8.z_2.b(HomeInitialState.INSTANCE);

    public HomeViewModel(ChatState repository) {
        this.repository = repository;
        this.stateFlow = new a8.t_2(state);
        // stateFlow is set first, so the load started by refresh runs with both fields ready.
        refresh();
    }

    public final void refresh() {
        a8.k0_2 bannerStateFlow = this.state;

        bannerStateFlow.k(null, HomeInitialState.INSTANCE);
        x7.u_2.s(androidx.lifecycle.i0_2.g(this), null, new CheckoutCoroutine(this, null, 9), 3);

    }
}

package app.localcart.chat2;

import androidx.lifecycle.ViewModel;

import app.di.AppContainer;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CheckoutViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    public final a8.t_2 uiStateFlow;
    public final AppContainer repository;

    public CheckoutViewModel(AppContainer repository) {
        this.repository = repository;
        // The initial state exists before the first refresh, so uiStateFlow always has a value.
        uiState = a8.z_2.b(new ChatListState(true, false, y6.s.d));
        this.uiStateFlow = new a8.t_2(uiState);
        refresh();
        // The two collection jobs differ only by id, 0 and 1, and both start after the first
        // refresh is launched.
        x7.u_2.s(androidx.lifecycle.i0_2.g(this), null, new EventCollectionJob(this, null, 0), 3);
        x7.u_2.s(androidx.lifecycle.i0_2.g(this), null, new EventCollectionJob(this, null, 1), 3);
    }

    public final void refresh() {
        x7.u_2.s(androidx.lifecycle.i0_2.g(this), null, new RefreshJob(this, null), 3);
    }
}

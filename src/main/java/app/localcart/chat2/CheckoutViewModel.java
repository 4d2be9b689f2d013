/*
 * Keeps a screen's chat list state in a MutableStateFlow and exposes it read-only as uiStateFlow.
 * The constructor seeds the state with ChatListState(true, false, emptyList). It then starts one
 * RefreshJob and two EventCollectionJobs, with ids 0 and 1, in viewModelScope, so all three are
 * cancelled when the ViewModel is cleared.
 */
package app.localcart.chat2;

import androidx.lifecycle.ViewModel;

import app.di.AppContainer;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CheckoutViewModel extends ViewModel {
    public final MutableStateFlow<ChatListState> uiState;
    public final StateFlow<ChatListState> uiStateFlow;
    public final AppContainer repository;

    public CheckoutViewModel(AppContainer repository) {
        this.repository = repository;
        uiState = StateFlowKt.MutableStateFlow(new ChatListState(true, false, CollectionsKt.emptyList()));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        // Comes after uiState is assigned, because the launched job is handed this view model.
        refresh();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventCollectionJob(this, 0));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventCollectionJob(this, 1));
    }

    /** The app container, under the name the refresh jobs use. */
    public final AppContainer getContainer() {
        return repository;
    }

    /**
     * Each call launches a new RefreshJob without cancelling earlier ones, so several can run at
     * once.
     */
    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(this));
    }
}

/*
 * Holds the discover screen's filter and shop-list state for one category and search text, and
 * restores both from the SavedStateHandle on creation. Each filter change writes to the saved
 * handle, swaps the state through a compareAndSet loop, then calls loadNearby. loadNearby launches
 * a FetchShopsCoroutine in the view-model scope and cancels the one launched before it. Nothing is
 * fetched while the session's user, or its latitude or longitude, is null, and the state is then
 * left as it was.
 */
package app.discover;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.localcart.data.api.UserDto;

import app.localcart.data.api.ShopDto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.di.AppContainer;

import app.localcart.repository2.AuthSession;

public final class CategoryViewModel extends ViewModel {
    public final AppContainer userHolder;
    /**
     * The fetch launched last. loadNearby cancels it before starting a new one, and it stays null
     * until the first launch.
     */
    public Job locationJob;

    /**
     * Writable state, updated only inside this class. Outside readers get the read-only state view
     * of the same flow.
     */
    public final MutableStateFlow<DiscoverState> filterState;
    public final StateFlow<DiscoverState> state;

    public final SavedStateHandle savedState;

    public CategoryViewModel(AppContainer userHolder, SavedStateHandle savedStateHandle) {
        this.userHolder = userHolder;
        this.savedState = savedStateHandle;

        String category = (String) savedStateHandle.get("category");
        String query = (String) savedStateHandle.get("query");
        String newQuery = query == null ? "" : query;

        List<ShopDto> noShops = CollectionsKt.emptyList();

        // Starts loading, with no shops and no error. The query falls back to an empty string when
        // none was saved, while a missing category stays null.
        DiscoverState newState = new DiscoverState(true, false, null, noShops, category, newQuery);

        MutableStateFlow<DiscoverState> flow = StateFlowKt.MutableStateFlow(newState);
        this.filterState = flow;
        state = FlowKt.asStateFlow(flow);

        // Mask 3 turns both flags off, so the first fetch runs with showProgress and isInitialLoad
        // both false.
        loadNearby(this, 3);
    }

    public final void setCategory(String newCategory) {
        SavedStateHandle savedState = this.savedState;
        // The constructor reads this same key back, so the choice is restored when the view model
        // is created again.
        savedState.set("category", newCategory);

        // Retries until compareAndSet wins, so an update made between the read and the write is
        // not lost. Only the category field changes.
        while (true) {
            MutableStateFlow<DiscoverState> flow = filterState;
            DiscoverState state = flow.getValue();
            DiscoverState newState = state.copy(state.getLoading(), state.getRefreshing(), state.getError(), state.getShops(), newCategory, state.getQuery());
            boolean changed = flow.compareAndSet(state, newState);
            if (changed) {
                break;
            }
        }

        loadNearby(this, 3);
    }

    public final void selectCategory(String category) {
        setCategory(category);
    }

    /** Pull to refresh: reloads at once with the refreshing flag on. */
    public final void refresh() {
        loadNearby(this, 1);
    }

    /**
     * A new search text is saved and in the state at once; the reload waits a moment, so typing
     * on cancels it and only the last text is fetched.
     */
    public final void setQuery(String query) {
        savedState.set("query", query);
        while (true) {
            DiscoverState state = filterState.getValue();
            if (filterState.compareAndSet(state, state.copy(state.getLoading(), state.getRefreshing(), state.getError(), state.getShops(), state.getCategory(), query))) {
                break;
            }
        }
        // Mask 2 clears isInitialLoad and keeps showProgress on.
        loadNearby(this, 2);
    }

    // A set bit in mask turns the matching flag off: bit 1 for showProgress, bit 2 for isInitialLoad.
    public static void loadNearby(CategoryViewModel categoryViewModel, int mask) {
        // Example: mask 2 gives showProgress true and isInitialLoad false, while mask 0 would
        // leave both true.
        boolean showProgress = (mask & 1) == 0;
        boolean isInitialLoad = (mask & 2) == 0;

        AuthSession sessionStore = categoryViewModel.userHolder.getSource();
        UserDto user = sessionStore.getUser();
        // Without a user, latitude or longitude, the method returns before touching locationJob,
        // so an earlier fetch keeps running.
        if (user == null) {
            return;
        } else {
            Double lat = user.getLat();
            if (lat == null) {
                return;
            } else {
                double latitude = lat.doubleValue();
                Double lng = user.getLng();
                if (lng == null) {
                    return;
                } else {
                    FetchShopsCoroutine fetchShopsCoroutine = new FetchShopsCoroutine(showProgress, categoryViewModel, latitude, lng.doubleValue(), isInitialLoad);

                    // The earlier job is cancelled only after the new coroutine object is built
                    // and just before launch, so each call replaces the previous fetch instead of
                    // running beside it.
                    Job runningJob = categoryViewModel.locationJob;
                    if (runningJob != null) {
                        runningJob.cancel(null);
                    }

                    // viewModelScope is cancelled when the ViewModel is cleared, which also stops
                    // this job.
                    categoryViewModel.locationJob = BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fetchShopsCoroutine);
                }
            }
        }
    }
}

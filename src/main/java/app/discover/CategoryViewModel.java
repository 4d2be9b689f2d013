package app.discover;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.n0_2;

import app.localcart.data.api.UserDto;

import async.CancellableJob;
import async.Coroutines;
import async.LaunchedJob;

import flow.BannerStateFlow;
import flow.FlowFactory;
import flow.ReadOnlyStateFlow;

import app.di.AppContainer;

import lists.EmptyLists;

import app.localcart.repository2.AuthSession;

public final class CategoryViewModel extends n0_2 {
    public final AppContainer userHolder;
    public LaunchedJob locationJob;

    public final BannerStateFlow filterState;
    public final ReadOnlyStateFlow itemsFlow;

    public final f0_2 savedState;

    public CategoryViewModel(AppContainer userHolder, f0_2 savedStateHandle) {
        this.userHolder = userHolder;
        this.savedState = savedStateHandle;

        // A missing query is stored as an empty string, while a missing category stays null.
        String category = (String) savedStateHandle.a("category");
        String query = (String) savedStateHandle.a("query");
        String newQuery = query == null ? "" : query;

        EmptyLists noVideos = EmptyLists.INSTANCE;

        DiscoverState newState = new DiscoverState(true, false, null, noVideos, category, newQuery);

        BannerStateFlow flow = FlowFactory.create(newState);
        this.filterState = flow;
        ReadOnlyStateFlow locks = new ReadOnlyStateFlow(flow);
        itemsFlow = locks;

        // Loads once at construction with both the progress and initial-load flags off.
        loadNearby(this, 3);
    }

    public final void setCategory(String newCategory) {
        f0_2 savedState = this.savedState;
        savedState.b("category", newCategory);

        // Retries until compareAndSet succeeds, so an update made by another thread between the
        // read and the write is not lost.
        while (true) {
            BannerStateFlow flow = filterState;
            Object current = flow.getValue();
            Object currentObj = current;

            DiscoverState state = (DiscoverState) currentObj;
            Object newState = DiscoverState.copy(state, false, false, null, null, newCategory, null, 47);
            boolean changed = flow.compareAndSet(currentObj, newState);
            if (changed) {
                break;
            }
        }

        // Reloads only after the new category is both saved and in the state, so the fetch sees
        // it.
        loadNearby(this, 3);
    }

    // A set bit in i turns the matching flag off: bit 1 for showProgress, bit 2 for isInitialLoad.
    public static void loadNearby(CategoryViewModel categoryViewModel, int i) {
        boolean showProgress = (i & 1) == 0;
        boolean isInitialLoad = (i & 2) == 0;

        CategoryViewModel me = categoryViewModel;
        AuthSession sessionStore = (AuthSession) me.userHolder.source;
        UserDto user = sessionStore.getUser();
        // Without a user or both coordinates nothing is fetched, and any running job is left
        // untouched.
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
                    FetchShopsCoroutine fetchShopsCoroutine = new FetchShopsCoroutine(showProgress, me, latitude, lng.doubleValue(), isInitialLoad, null);

                    // The previous fetch is cancelled before the new one launches, so an older
                    // request does not run alongside the newest.
                    CancellableJob runningJob = me.locationJob;
                    if (runningJob != null) {
                        runningJob.cancel(null);
                    }

                    n0_2 vm = me;
                    me.locationJob = Coroutines.launch(i0_2.g(vm), null, fetchShopsCoroutine, 3);
                }
            }
        }
    }
}

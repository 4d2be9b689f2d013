package app.localcart.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.di.AppContainer;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ShopSettingsViewModel extends ViewModel {
    public final AppContainer repository;
    public final StateFlow<DashboardState> stateFlow;
    public final MutableStateFlow<DashboardState> state = StateFlowKt.MutableStateFlow(new DashboardState(true, false, null, null, Collections.emptyList(), false, null));

    public ShopSettingsViewModel(AppContainer repository) {
        this.repository = repository;
        this.stateFlow = FlowKt.asStateFlow(state);
        // Mask 3 sets both bits. Both flags become false, so state is updated (first field true
        // only while dashboard is null) before DashboardJob starts.
        reload$default(this, 3);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardEventsTask(this));
    }

    /**
     * Bit 1 set makes silent false; bit 2 set makes refreshing false. State is swapped only when silent is false;
     * DashboardJob is launched either way.
     */
    public static void reload$default(ShopSettingsViewModel shopSettingsViewModel, int mask) {
        boolean silent;
        if ((mask & 1) != 0) {
            silent = false;
        } else {
            silent = true;
        }
        boolean refreshing = (mask & 2) == 0;
        if (!silent) {
            MutableStateFlow<DashboardState> stateFlow = shopSettingsViewModel.state;
            DashboardState value;
            DashboardState dashboardState;
            // Retries until stateFlow accepts the swap from the value just read, so an update landing in
            // between is not lost.
            do {
                value = stateFlow.getValue();
                dashboardState = value;
            } while (!stateFlow.compareAndSet(value, new DashboardState(dashboardState.getDashboard() == null, refreshing, null, dashboardState.getDashboard(), dashboardState.getEntries(), dashboardState.getSwitching(), dashboardState.getSwitchError())));
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(shopSettingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardJob(shopSettingsViewModel, silent, null));
    }

    /**
     * The same reload under the form its callers use: mask 1 is a pull to refresh, 2 a quiet
     * reload (after a chat event), 3 the first load.
     */
    public final void reload(int mask) {
        reload$default(this, mask);
    }
}

package app.localcart.ui2;

import app.compose.flow.SuspendBody;
import app.di.AppContainer;

public final class ShopSettingsViewModel extends androidx.lifecycle.n0_2 {
    public final AppContainer repository;
    public final a8.t_2 stateFlow;
    public final a8.k0_2 state = a8.z_2.b(new DashboardState(true, false, null, null, y6.s.d, false, null));

    public ShopSettingsViewModel(AppContainer repository) {
        this.repository = repository;
        this.stateFlow = new a8.t_2(state);
        // Mask 3 sets both bits. Both flags become false, so state is updated (first field true
        // only while dashboard is null) before DashboardJob starts.
        reload$default(this, 3);
        x7.u_2.s(androidx.lifecycle.i0_2.g(this), null, new SuspendBody(this, null, 4), 3);
    }

    /**
     * Bit 1 set makes z false; bit 2 set makes z2 false. State is swapped only when z is false;
     * DashboardJob is launched either way.
     */
    public static void reload$default(ShopSettingsViewModel shopSettingsViewModel, int i9) {
        boolean z;
        if ((i9 & 1) != 0) {
            z = false;
        } else {
            z = true;
        }
        boolean z2 = (i9 & 2) == 0;
        if (!z) {
            a8.k0_2 bannerStateFlow = shopSettingsViewModel.state;
            Object value;
            DashboardState dashboardState;
            // Retries until i accepts the swap from the value just read, so an update landing in
            // between is not lost.
            do {
                value = bannerStateFlow.getValue();
                dashboardState = (DashboardState) value;
            } while (!bannerStateFlow.i(value, DashboardState.copy(dashboardState, dashboardState.dashboard == null, z2, null, null, null, false, null, 120)));
        }

        x7.u_2.s(androidx.lifecycle.i0_2.g(shopSettingsViewModel), null, new DashboardJob(shopSettingsViewModel, z, null), 3);
    }
}

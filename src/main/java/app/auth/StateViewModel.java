package app.auth;

import a8.k0_2;
import a8.t_2;
import a8.z_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

import app.localcart.chat.ChatState;
import app.localcart.tasks.AppTaskLambda;

import x7.u_2;

public final class StateViewModel extends ViewModel {
    public final ChatState chatState;
    public final k0_2 mutableState;
    public final t_2 uiState;

    public StateViewModel(ChatState chatState) {
        this.chatState = chatState;
        this.mutableState = z_2.b(new AuthUiState(null, 3));
        this.uiState = new t_2(this.mutableState);
    }

    /**
     * Calls made while loading is true are dropped, so no second action starts during a load.
     */
    public final void launchAction(m7.c action) {
        k0_2 state = this.mutableState;
        if (((AuthUiState) state.getValue()).loading) {
            return;
        }
        AuthUiState loadingState = new AuthUiState(null, 2);
        // The loading state is set before the task is launched, so a call arriving meanwhile sees
        // it and returns.
        state.k(null, loadingState);
        u_2.s(i0_2.g(this), null, new AppTaskLambda(action, this, null), 3);
    }
}

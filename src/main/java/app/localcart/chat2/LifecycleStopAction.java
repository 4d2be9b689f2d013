package app.localcart.chat2;

import androidx.lifecycle.w_2;

import app.observers.Observer;
import app.di.AppContainer;
import app.state.StateStore;

import app.ui.dispatch.h0_2;

public final class LifecycleStopAction implements h0_2 {

    public final w_2 owner;
    public final Observer observer;
    public final ChatViewModel viewModel;
    public final AppContainer sheetState;

    public LifecycleStopAction(w_2 owner, Observer observer, ChatViewModel chatViewModel, AppContainer chatState) {
        this.owner = owner;
        this.observer = observer;
        this.viewModel = chatViewModel;
        this.sheetState = chatState;
    }

    @Override
    public final void a() {
        this.owner.f(this.observer);
        this.viewModel.setActiveChat(false);
        StateStore scrollState = (StateStore) this.sheetState.store;
        scrollState.reset();
    }
}

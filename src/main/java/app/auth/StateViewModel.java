/*
 * Guards auth actions with one loading flag. launchAction marks the state as loading and starts
 * the given suspend action in viewModelScope through AuthTask, while uiState exposes the state as
 * a read-only StateFlow.
 */
package app.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.di.AppContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {
    public final AppContainer container;
    public final MutableStateFlow<AuthUiState> mutableState;
    public final StateFlow<AuthUiState> uiState;

    public StateViewModel(AppContainer container) {
        this.container = container;
        this.mutableState = StateFlowKt.MutableStateFlow(new AuthUiState(false, null));
        this.uiState = FlowKt.asStateFlow(this.mutableState);
    }

    public final void launchAction(Function1<? super Continuation<? super Unit>, ?> action) {
        MutableStateFlow<AuthUiState> state = this.mutableState;
        // A call made while loading is true returns without launching anything. The new state's
        // null second field replaces whatever the previous state held.
        if (state.getValue().loading) {
            return;
        }
        AuthUiState loadingState = new AuthUiState(true, null);
        state.setValue(loadingState);
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthTask(action, this));
    }
}

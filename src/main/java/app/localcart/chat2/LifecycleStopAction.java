/*
 * Undoes a chat screen's setup when its effect is disposed. dispose detaches the stored observer
 * from the lifecycle, marks the chat inactive on the ChatViewModel and resets the container's
 * voice recorder, in that order. Each step runs once per dispose.
 */
package app.localcart.chat2;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleEventObserver;
import app.di.AppContainer;
import app.state.VoiceRecorder;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleStopAction implements DisposableEffectResult {

    public final Lifecycle owner;
    public final LifecycleEventObserver observer;
    public final ChatViewModel viewModel;
    public final AppContainer container;

    public LifecycleStopAction(Lifecycle owner, LifecycleEventObserver observer, ChatViewModel chatViewModel, AppContainer container) {
        this.owner = owner;
        this.observer = observer;
        this.viewModel = chatViewModel;
        this.container = container;
    }

    @Override
    public final void dispose() {
        this.owner.removeObserver(this.observer);
        this.viewModel.setActiveChat(false);
        VoiceRecorder recorder = this.container.getRecorder();
        recorder.reset();
    }
}

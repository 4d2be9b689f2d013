/*
 * Maps a fixed switchId to one ChatViewModel action, which runs on each invoke. Ids 0 and 1 call
 * sendDraft with true and with false, ids 2 and 3 call finishVoiceRecording with false and with
 * true, and id 4 calls showError(null, true).
 */
package app.localcart.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutActionCallback implements Function0 {

    public final int switchId;
    public final ChatViewModel viewModel;

    public CheckoutActionCallback(ChatViewModel chatViewModel, int switchId) {
        this.switchId = switchId;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                this.viewModel.sendDraft(true);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.sendDraft(false);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.finishVoiceRecording(false);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.finishVoiceRecording(true);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.showError(null, true);
                return Unit.INSTANCE;
            // Any id above 4, or a negative id, lands here: after showError it also sets
            // messageSender.status to null, which case 4 does not do.
            default:
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.showError(null, true);
                chatViewModel.messageSender.status.setValue(null);
                return Unit.INSTANCE;
        }
    }
}

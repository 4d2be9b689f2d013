package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

/**
 * This one callback type is shared across adapters by kind. Kinds 0 to 4 go to MessageAdapter, 5
 * to 7 to NotificationAdapter, 8 to 11 to TagAdapter, 12 to 16 to TranslateAdapter, and 17 to 22
 * plus the default to UserAdapter. Renumbering a case reroutes results for every caller that
 * passes that number.
 */
public final class ErrorCodeDispatcher implements RSIMEngine.CodeCallback {
    // Selects which adapter callback receives the result.
    public final int kind;
    public final ErrorHandler handler;

    public ErrorCodeDispatcher(ErrorHandler errorHandler, int i) {
        this.kind = i;
        this.handler = errorHandler;
    }

    @Override
    public final void onResult(RSIMError rSIMError) {
        // Only the target method changes with kind. Every branch receives the same handler and
        // error unchanged.
        switch (this.kind) {
            case 0:
                MessageAdapter.handleResult(this.handler, rSIMError);
                return;
            case 1:
                MessageAdapter.handleCompletion(this.handler, rSIMError);
                return;
            case 2:
                MessageAdapter.handleResponse(this.handler, rSIMError);
                return;
            case 3:
                MessageAdapter.handleOutcome(this.handler, rSIMError);
                return;
            case 4:
                MessageAdapter.handleCallback(this.handler, rSIMError);
                return;
            case 5:
                NotificationAdapter.handleResult(this.handler, rSIMError);
                return;
            case 6:
                NotificationAdapter.handleCompletion(this.handler, rSIMError);
                return;
            case 7:
                NotificationAdapter.handleResponse(this.handler, rSIMError);
                return;
            case 8:
                TagAdapter.handleResult(this.handler, rSIMError);
                return;
            case 9:
                TagAdapter.handleCompletion(this.handler, rSIMError);
                return;
            case 10:
                TagAdapter.handleResponse(this.handler, rSIMError);
                return;
            case 11:
                TagAdapter.handleOutcome(this.handler, rSIMError);
                return;
            case 12:
                TranslateAdapter.handleResult(this.handler, rSIMError);
                return;
            case 13:
                TranslateAdapter.handleCompletion(this.handler, rSIMError);
                return;
            case 14:
                TranslateAdapter.handleResponse(this.handler, rSIMError);
                return;
            case 15:
                TranslateAdapter.handleOutcome(this.handler, rSIMError);
                return;
            case 16:
                TranslateAdapter.handleCallback(this.handler, rSIMError);
                return;
            case 17:
                UserAdapter.handleResult(this.handler, rSIMError);
                return;
            case 18:
                UserAdapter.handleCompletion(this.handler, rSIMError);
                return;
            case 19:
                UserAdapter.handleResponse(this.handler, rSIMError);
                return;
            case 20:
                UserAdapter.handleOutcome(this.handler, rSIMError);
                return;
            case 21:
                UserAdapter.handleCallback(this.handler, rSIMError);
                return;
            case 22:
                UserAdapter.handleReply(this.handler, rSIMError);
                return;
            // The default catches 23 and every out-of-range value, including negatives, so a new
            // kind must be added as an explicit case.
            default:
                UserAdapter.handleAnswer(this.handler, rSIMError);
                return;
        }
    }
}

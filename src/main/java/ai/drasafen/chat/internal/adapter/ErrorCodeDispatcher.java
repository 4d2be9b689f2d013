/*
 * Adapts an ErrorHandler to RSIMEngine's code-only callback, so an operation that reports only an
 * RSIMError finishes through the right adapter. The handler and kind are fixed at construction,
 * and onResult is the only entry point. kind selects one static adapter method, and the handler
 * and error are passed to it unchanged.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

public final class ErrorCodeDispatcher implements RSIMEngine.CodeCallback {
    // Selects which adapter callback receives the result.
    public final int kind;
    public final ErrorHandler handler;

    public ErrorCodeDispatcher(ErrorHandler errorHandler, int kind) {
        this.kind = kind;
        this.handler = errorHandler;
    }

    @Override
    public final void onResult(RSIMError error) {
        switch (this.kind) {
            // Kinds 0 to 4 all reach MessageAdapter.forwardError, so the outcome is the same
            // whichever of them was chosen.
            case 0:
                MessageAdapter.forwardError(this.handler, error);
                return;
            case 1:
                MessageAdapter.forwardError(this.handler, error);
                return;
            case 2:
                MessageAdapter.forwardError(this.handler, error);
                return;
            case 3:
                MessageAdapter.forwardError(this.handler, error);
                return;
            case 4:
                MessageAdapter.forwardError(this.handler, error);
                return;
            // Kinds 5 to 7 each have their own NotificationAdapter callback: push content
            // visibility, removing the no-disturb time, and setting it.
            case 5:
                NotificationAdapter.setPushContentShowStatusErrorCallback(this.handler, error);
                return;
            case 6:
                NotificationAdapter.removeNoDisturbTimeCallback(this.handler, error);
                return;
            case 7:
                NotificationAdapter.setNoDisturbTimeCallback(this.handler, error);
                return;
            // Kinds 8 to 11 map one-to-one to TagAdapter callbacks for removing a tag, adding
            // conversations to a tag, updating a tag and removing conversations from a tag.
            case 8:
                TagAdapter.removeTagCallback(this.handler, error);
                return;
            case 9:
                TagAdapter.addConversationsToTagCallback(this.handler, error);
                return;
            case 10:
                TagAdapter.updateTagCallback(this.handler, error);
                return;
            case 11:
                TagAdapter.removeConversationsFromTagCallback(this.handler, error);
                return;
            // Kinds 12 to 16 all reach TranslateAdapter.forwardError.
            case 12:
                TranslateAdapter.forwardError(this.handler, error);
                return;
            case 13:
                TranslateAdapter.forwardError(this.handler, error);
                return;
            case 14:
                TranslateAdapter.forwardError(this.handler, error);
                return;
            case 15:
                TranslateAdapter.forwardError(this.handler, error);
                return;
            case 16:
                TranslateAdapter.forwardError(this.handler, error);
                return;
            // Kinds 17 to 22 reach UserAdapter.forwardError, and so does the default branch.
            case 17:
                UserAdapter.forwardError(this.handler, error);
                return;
            case 18:
                UserAdapter.forwardError(this.handler, error);
                return;
            case 19:
                UserAdapter.forwardError(this.handler, error);
                return;
            case 20:
                UserAdapter.forwardError(this.handler, error);
                return;
            case 21:
                UserAdapter.forwardError(this.handler, error);
                return;
            case 22:
                UserAdapter.forwardError(this.handler, error);
                return;
            // The default catches 23 and above and every negative kind; for example, kind 40 or -1
            // ends in UserAdapter.forwardError, just as kind 17 does.
            default:
                UserAdapter.forwardError(this.handler, error);
                return;
        }
    }
}

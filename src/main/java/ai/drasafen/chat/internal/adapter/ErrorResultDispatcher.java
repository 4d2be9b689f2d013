/*
 * Wraps one ErrorHandler in an object that acts as an engine completion callback, an engine value
 * callback and an OperationHandler, each with its own switch on the type code. Completion results
 * go to ChannelAdapter.forwardError or GroupAdapter.forwardError depending on the code. Value
 * results go to forwardChatroomJoinedInfo or GroupAdapter.forwardInviteResult, and
 * OperationHandler results go to ChannelAdapter. The three switches are independent, so a code has
 * a defined meaning only for the interface the caller registers the object as.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.error.NCError;
import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;

public final class ErrorResultDispatcher<T> implements RSIMEngine.CodeCallback, OperationHandler<T>, RSIMEngine.ValueCallback<T> {
    // Selects the adapter method that receives the result.
    public final int type;
    public final ErrorHandler handler;

    /**
     * The handler is the only state besides the code. No check limits the code, so any int is
     * accepted and unlisted codes fall to each switch's default.
     */
    public ErrorResultDispatcher(ErrorHandler errorHandler, int type) {
        this.type = type;
        this.handler = errorHandler;
    }

    @Override // RSIMEngine.CodeCallback
    public void onResult(RSIMError error) {
        // Codes 0 to 5, 7 and 10 to 17 go to ChannelAdapter.forwardError, and codes 18 to 20, 22,
        // 24 to 26 and 28 go to GroupAdapter.forwardError. Within each range every label makes the
        // same call, so only the adapter class changes with the code.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 1:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 2:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 3:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 4:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 5:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 7:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 10:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 11:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 12:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 13:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 14:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 15:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 16:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 17:
                ChannelAdapter.forwardError(this.handler, error);
                return;
            case 18:
                GroupAdapter.forwardError(this.handler, error);
                return;
            case 19:
                GroupAdapter.forwardError(this.handler, error);
                return;
            case 20:
                GroupAdapter.forwardError(this.handler, error);
                return;
            case 22:
                GroupAdapter.forwardError(this.handler, error);
                return;
            case 24:
                GroupAdapter.forwardError(this.handler, error);
                return;
            case 25:
                GroupAdapter.forwardError(this.handler, error);
                return;
            case 26:
                GroupAdapter.forwardError(this.handler, error);
                return;
            case 28:
                GroupAdapter.forwardError(this.handler, error);
                return;
            // Reached by 6, 8, 9, 21, 23, 27, any code above 28 and negatives. For example, code 9
            // used as a completion callback ends in handleSetGroupRemarkResult rather than
            // forwardError.
            default:
                GroupAdapter.handleSetGroupRemarkResult(this.handler, error);
                return;
        }
    }

    @Override // RSIMEngine.ValueCallback
    public void onResult(T result, RSIMError error) {
        // Code 9 casts result to ChatroomJoinedInfo and the group branches cast it to Integer.
        // Every code but 9 ends in forwardInviteResult.
        switch (this.type) {
            case 9:
                ChannelAdapter.forwardChatroomJoinedInfo(this.handler, (ChatroomJoinedInfo) result, error);
                return;
            case 21:
                GroupAdapter.forwardInviteResult(this.handler, (Integer) result, error);
                return;
            case 23:
                GroupAdapter.forwardInviteResult(this.handler, (Integer) result, error);
                return;
            // Any code besides 9, 21 and 23, including completion codes such as 0, lands here, so
            // a result that is neither an Integer nor null throws ClassCastException.
            default:
                GroupAdapter.forwardInviteResult(this.handler, (Integer) result, error);
                return;
        }
    }

    @Override // ai.drasafen.chat.handler.OperationHandler
    public void onResult(T result, NCError error) {
        // Every code reaches forwardBooleanResult, which hands on the error alone; result must be
        // a Boolean or null.
        switch (this.type) {
            // Code 6 has its own label but makes the same call as the default, so the code does
            // not change what this method does.
            case 6:
                ChannelAdapter.forwardBooleanResult(this.handler, (Boolean) result, error);
                return;
            default:
                ChannelAdapter.forwardBooleanResult(this.handler, (Boolean) result, error);
                return;
        }
    }
}

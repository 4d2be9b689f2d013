package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.ErrorHandler;

/**
 * Kinds 0 and 1 go to ChannelAdapter, and 2 and 3 to MessageAdapter. Kind 4 and every other value,
 * including negatives, call TranslateAdapter.notifySuccess.
 */
public final class ErrorHandlerSupplier implements m7.a_2 {
    // Selects which adapter callback is invoked.
    public final int kind;
    public final ErrorHandler handler;

    public ErrorHandlerSupplier(ErrorHandler errorHandler, int i) {
        this.kind = i;
        this.handler = errorHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChannelAdapter.notifySuccess(this.handler);
            case 1:
                return ChannelAdapter.notifyCompleted(this.handler);
            case 2:
                return MessageAdapter.notifySuccess(this.handler);
            case 3:
                return MessageAdapter.notifyCompleted(this.handler);
            default:
                return TranslateAdapter.notifySuccess(this.handler);
        }
    }
}

package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.ErrorHandler;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 go to ChannelAdapter, and 2 and 3 to MessageAdapter. Kind 4 and every other value,
 * including negatives, call TranslateAdapter.rejectEmptyLanguage.
 */
public final class ErrorHandlerSupplier implements Function0 {
    // Selects which adapter callback is invoked.
    public final int kind;
    public final ErrorHandler handler;

    public ErrorHandlerSupplier(ErrorHandler errorHandler, int kind) {
        this.kind = kind;
        this.handler = errorHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChannelAdapter.notifySuccess(this.handler);
            case 1:
                return ChannelAdapter.notifySuccess(this.handler);
            case 2:
                return MessageAdapter.pauseDownloadWithoutClientId(this.handler);
            case 3:
                return MessageAdapter.cancelDownloadWithoutClientId(this.handler);
            default:
                return TranslateAdapter.rejectEmptyLanguage(this.handler);
        }
    }
}

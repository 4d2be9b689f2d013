/*
 * Defers one of four Message error-handler builders until invoke is called. Tag 0 handles setting
 * metadata, 1 deleting metadata, 2 speech-to-text requests, and any other tag stream message
 * requests; each builder receives the stored handler.
 */
package ai.drasafen.chat.message;

import ai.drasafen.chat.handler.ErrorHandler;
import kotlin.jvm.functions.Function0;

// Runs the error handling path selected by type.
public final class MessageSupplier implements Function0 {
    public final int type;
    public final ErrorHandler handler;

    public MessageSupplier(ErrorHandler errorHandler, int type) {
        this.type = type;
        this.handler = errorHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Message.setMetadataErrorHandler(this.handler);
            case 1:
                return Message.deleteMetadataErrorHandler(this.handler);
            case 2:
                return Message.requestSpeechToTextErrorHandler(this.handler);
            default:
                return Message.requestStreamMessageErrorHandler(this.handler);
        }
    }
}

/*
 * Defers a call to ChannelAdapter.reportUnsupportedContent with the stored handler, and returns
 * that call's result from invoke(). The type code decides how the handler is typed for the call.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.SendMediaMessageHandler;
import ai.drasafen.chat.handler.SendMessageHandler;
import kotlin.jvm.functions.Function0;

public final class SendMessageSupplier implements Function0 {
    // Selects the adapter method that is run.
    public final int type;
    public final SendMessageHandler handler;

    public SendMessageSupplier(SendMessageHandler sendMessageHandler, int type) {
        this.type = type;
        this.handler = sendMessageHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ChannelAdapter.reportUnsupportedContent(this.handler);
            // Any code but 0 casts the handler to SendMediaMessageHandler before the call, which
            // throws ClassCastException if the stored handler is not one.
            default:
                return ChannelAdapter.reportUnsupportedContent((SendMediaMessageHandler) this.handler);
        }
    }
}

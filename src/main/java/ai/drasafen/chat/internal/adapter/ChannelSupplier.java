/*
 * Defers one of two ChannelAdapter operations on a stored message until invoke is called. Tag 0
 * picks the first-unread community message lookup, and any other tag builds a message operation;
 * the result comes back as Object.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.chat.message.Message;
import kotlin.jvm.functions.Function0;

// Runs the channel operation selected by type for the given message.
public final class ChannelSupplier implements Function0 {
    public final int type;
    public final OperationHandler handler;
    public final Message message;

    /**
     * The tag is the last argument here, although it is the first field.
     */
    public ChannelSupplier(OperationHandler operationHandler, Message message, int i) {
        this.type = i;
        this.handler = operationHandler;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ChannelAdapter.getFirstUnreadCommunityMessageFromLocalHistory2(this.handler, this.message);
            default:
                return ChannelAdapter.createMessageOperation(this.handler, this.message);
        }
    }
}

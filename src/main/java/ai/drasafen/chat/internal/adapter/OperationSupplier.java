/*
 * Defers a ChannelAdapter call that takes only the handler. invoke() picks one of fourteen methods
 * by the type code and returns whatever that method returns.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;

public final class OperationSupplier implements m7.a_2 {
    // Selects the adapter method that is run.
    public final int type;
    public final OperationHandler handler;

    /**
     * The code is not range-checked, and each value from 0 to 12 has its own branch.
     */
    public OperationSupplier(int type, OperationHandler operationHandler) {
        this.type = type;
        this.handler = operationHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ChannelAdapter.runHandlerCallback(this.handler);
            case 1:
                return ChannelAdapter.runHandlerNotification(this.handler);
            case 2:
                return ChannelAdapter.runHandlerCompletion(this.handler);
            case 3:
                return ChannelAdapter.handleCommunityUnreadMentionedMessagesError2(this.handler);
            case 4:
                return ChannelAdapter.runHandlerResponse(this.handler);
            case 5:
                return ChannelAdapter.deleteLocalMessagesByIds2(this.handler);
            case 6:
                return ChannelAdapter.runHandlerReply(this.handler);
            case 7:
                return ChannelAdapter.runHandlerUpdate(this.handler);
            case 8:
                return ChannelAdapter.runHandlerReport(this.handler);
            case 9:
                return ChannelAdapter.getChannelsUnreadCount2(this.handler);
            case 10:
                return ChannelAdapter.runHandlerDelivery(this.handler);
            case 11:
                return ChannelAdapter.forwardFirstUnreadCommunityMessage(this.handler);
            case 12:
                return ChannelAdapter.runHandlerResult(this.handler);
            // Code 13, any larger code and negatives all run insertAt, so an out-of-range code
            // takes this branch rather than failing.
            default:
                return ChannelAdapter.insertAt(this.handler);
        }
    }
}

/*
 * Receives an asynchronous RSIMEngine value result and forwards it, with the context captured at
 * construction, to one of two ChannelAdapter handlers. Each constructor fixes kind: the channel
 * form sets 0 and routes to onChannelMessagesResult, and the list form sets 1 and routes to
 * onConversationResult. What target and option hold depends on kind, so onResult casts them back
 * to the types that constructor stored.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.Order;

import java.util.List;

public final class ChannelConversationCallback implements RSIMEngine.ValueCallback {
    // 0: channel message list result, 1: conversation result.
    public final int kind;
    public final int count;
    public final Object target;
    public final Object option;
    public final OperationHandler handler;

    /**
     * Kind 0: target holds the channel, option holds the Order, and count is passed through
     * unchanged.
     */
    public ChannelConversationCallback(BaseChannel baseChannel, int i, Order order, OperationHandler operationHandler) {
        this.kind = 0;
        this.target = baseChannel;
        this.count = i;
        this.option = order;
        this.handler = operationHandler;
    }

    @Override
    public final void onResult(Object obj, RSIMError rSIMError) {
        switch (this.kind) {
            case 0:
                ChannelAdapter.onChannelMessagesResult((BaseChannel) this.target, this.count, (Order) this.option, this.handler, (List) obj, rSIMError);
                return;
            default:
                // Kind 1 stored the first list in target and the second in option. Both are
                // unpacked in the order onConversationResult expects, and the engine value is cast
                // to Conversation.
                List list = (List) this.target;
                ChannelAdapter.onConversationResult(this.handler, list, this.count, (List) this.option, (Conversation) obj, rSIMError);
                return;
        }
    }

    public ChannelConversationCallback(List list, OperationHandler operationHandler, List list2, int i) {
        this.kind = 1;
        this.handler = operationHandler;
        this.target = list;
        this.count = i;
        this.option = list2;
    }
}

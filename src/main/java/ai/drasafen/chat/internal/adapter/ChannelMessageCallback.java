/*
 * Captures the conversation type, channel, target id, handler, list and type code of a channel
 * message request. When the engine delivers a value, it passes all of them, with the result cast
 * to MessageBox and the error, to ChannelAdapter.forwardChannelMessageList.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;

import java.util.List;

public final class ChannelMessageCallback implements RSIMEngine.ValueCallback {
    /**
     * No switch reads this code here; it goes to forwardChannelMessageList as that method's first
     * argument.
     */
    public final int type;
    public final ConversationType conversationType;
    public final BaseChannel channel;
    public final String targetId;
    public final OperationHandler handler;
    public final List list;

    public ChannelMessageCallback(List list, ConversationType conversationType, BaseChannel baseChannel, String targetId, OperationHandler operationHandler, int type) {
        this.type = type;
        this.conversationType = conversationType;
        this.channel = baseChannel;
        this.targetId = targetId;
        this.handler = operationHandler;
        this.list = list;
    }

    @Override // RSIMEngine.ValueCallback
    public final void onResult(Object result, RSIMError error) {
        // A null result passes the MessageBox cast unchanged, while any other type throws
        // ClassCastException before the adapter is reached.
        ChannelAdapter.forwardChannelMessageList(this.type, this.conversationType, this.channel, this.targetId, this.handler, this.list, (MessageBox) result, error);
    }
}

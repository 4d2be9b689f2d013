/*
 * Captures the context of a text message request: conversation type, channel, target id, error
 * handler, list, text and a type code. On the engine's value callback it forwards all of it, with
 * the result cast to MessageBox and the error, to ChannelAdapter.forwardTextMessageResult.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;

import java.util.List;

public final class MessageSendCallback implements RSIMEngine.ValueCallback {
    /**
     * No switch reads this code here; it travels to forwardTextMessageResult as that method's
     * first argument.
     */
    public final int type;
    public final ConversationType conversationType;
    public final BaseChannel channel;
    public final String targetId;
    public final ErrorHandler handler;
    public final List list;
    public final String text;

    public MessageSendCallback(List list, ConversationType conversationType, BaseChannel baseChannel, String targetId, ErrorHandler errorHandler, String text, int type) {
        this.type = type;
        this.conversationType = conversationType;
        this.channel = baseChannel;
        this.targetId = targetId;
        this.handler = errorHandler;
        this.list = list;
        this.text = text;
    }

    @Override // RSIMEngine.ValueCallback
    public final void onResult(Object result, RSIMError error) {
        // A null result passes the MessageBox cast, while any other type throws ClassCastException
        // before the adapter is called.
        ChannelAdapter.forwardTextMessageResult(this.type, this.conversationType, this.channel, this.targetId, this.handler, this.list, this.text, (MessageBox) result, error);
    }
}

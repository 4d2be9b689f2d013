/*
 * Turns an engine completion callback into a call on one of four ChannelAdapter methods, and each
 * of them gets the same handler, channel, conversation type, key and error. The five-argument
 * constructor takes the type code explicitly. The four-argument constructor takes its parameters
 * in a different order and fixes the code at 3.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConversationType;

public final class ChannelOperationCallback implements RSIMEngine.CodeCallback {
    // Selects the adapter method that receives the result.
    public final int type;
    public final OperationHandler handler;
    public final BaseChannel channel;
    public final ConversationType conversationType;
    /**
     * Passed through unchanged as the last argument before the error to whichever adapter method
     * runs.
     */
    public final String key;

    public ChannelOperationCallback(OperationHandler operationHandler, BaseChannel baseChannel, ConversationType conversationType, String key, int type) {
        this.type = type;
        this.handler = operationHandler;
        this.channel = baseChannel;
        this.conversationType = conversationType;
        this.key = key;
    }

    @Override // RSIMEngine.CodeCallback
    public final void onResult(RSIMError error) {
        // Codes 0, 1 and 2 each select their own method; 3 and every other value, negatives
        // included, go to notifyChannelOperation.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardChannelOperation(this.handler, this.channel, this.conversationType, this.key, error);
                return;
            case 1:
                ChannelAdapter.relayChannelOperation(this.handler, this.channel, this.conversationType, this.key, error);
                return;
            case 2:
                ChannelAdapter.reportChannelOperation(this.handler, this.channel, this.conversationType, this.key, error);
                return;
            default:
                ChannelAdapter.notifyChannelOperation(this.handler, this.channel, this.conversationType, this.key, error);
                return;
        }
    }

    /**
     * Conversation type and channel come in swapped order compared with the other constructor.
     * Because the code is fixed at 3, onResult always calls notifyChannelOperation for objects
     * built here.
     */
    public ChannelOperationCallback(OperationHandler operationHandler, ConversationType conversationType, BaseChannel baseChannel, String key) {
        this.type = 3;
        this.handler = operationHandler;
        this.conversationType = conversationType;
        this.channel = baseChannel;
        this.key = key;
    }
}

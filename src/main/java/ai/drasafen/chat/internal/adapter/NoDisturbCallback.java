/*
 * Binds a channel, a no-disturb level and an error handler to an engine completion callback. When
 * the callback fires, it passes all three, along with the error, to one of three ChannelAdapter
 * methods picked by the type code.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.channel.model.ChannelNoDisturbLevel;
import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

public final class NoDisturbCallback implements RSIMEngine.CodeCallback {
    // Selects the adapter method that receives the result.
    public final int type;
    public final BaseChannel channel;
    public final ChannelNoDisturbLevel level;
    public final ErrorHandler handler;

    public NoDisturbCallback(BaseChannel baseChannel, ChannelNoDisturbLevel channelNoDisturbLevel, ErrorHandler errorHandler, int type) {
        this.type = type;
        this.channel = baseChannel;
        this.level = channelNoDisturbLevel;
        this.handler = errorHandler;
    }

    @Override // RSIMEngine.CodeCallback
    public final void onResult(RSIMError error) {
        // Codes 0 and 1 each have their own method; 2 and any other value, negatives included, go
        // to reportNoDisturbLevel. The same three fields reach every branch, so only the adapter
        // method differs between codes.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardNoDisturbLevel(this.channel, this.level, this.handler, error);
                return;
            case 1:
                ChannelAdapter.relayNoDisturbLevel(this.channel, this.level, this.handler, error);
                return;
            default:
                ChannelAdapter.reportNoDisturbLevel(this.channel, this.level, this.handler, error);
                return;
        }
    }
}

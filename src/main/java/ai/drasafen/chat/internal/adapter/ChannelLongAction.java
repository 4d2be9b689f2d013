/*
 * Carries a channel, an id and a handler into an m7.c callback that later receives a Long time
 * value. invoke unboxes it and calls ChannelAdapter.onChannelTimeSet for kind 0, or
 * onChannelTimeUpdated for any other kind.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.handler.OperationHandler;

public final class ChannelLongAction implements m7.c {
    // Selects which ChannelAdapter callback receives the value.
    public final int kind;
    public final BaseChannel channel;
    public final String id;
    public final OperationHandler handler;

    public ChannelLongAction(BaseChannel channel, String id, OperationHandler handler, int kind) {
        this.kind = kind;
        this.channel = channel;
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing needs a non-null Long argument: null throws NullPointerException and
                // any other type throws ClassCastException.
                return ChannelAdapter.onChannelTimeSet(this.channel, this.id, ((Long) obj).longValue(), this.handler);
            default:
                return ChannelAdapter.onChannelTimeUpdated(this.channel, this.id, ((Long) obj).longValue(), this.handler);
        }
    }
}

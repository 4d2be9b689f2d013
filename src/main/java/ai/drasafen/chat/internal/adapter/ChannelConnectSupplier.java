package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.handler.ConnectHandler;
import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.imlib.RSIMError;

public final class ChannelConnectSupplier implements m7.a_2 {
    // Selects the adapter method that is run.
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChannelConnectSupplier(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Code 0 reads first, third and second as ErrorHandler, BaseChannel and RSIMError, in that
        // order. Any other code reads first and second as strings and third as a ConnectHandler.
        switch (this.type) {
            case 0:
                return ChannelAdapter.onRemoveChannelError((ErrorHandler) this.first, (BaseChannel) this.third, (RSIMError) this.second);
            default:
                return ConnectionAdapter.onConnectedAfterPrefetch((String) this.first, (String) this.second, (ConnectHandler) this.third);
        }
    }
}

package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.ConnectHandler;
import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.imlib.RSIMError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelConnectSupplier implements Function0 {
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
        // Code 0 reads first and second as ErrorHandler and RSIMError (third, the channel, is not
        // used). Any other code reads first and second as strings and third as a ConnectHandler.
        switch (this.type) {
            case 0:
                return ChannelAdapter.forwardError((ErrorHandler) this.first, (RSIMError) this.second);
            default:
                ConnectionAdapter.onConnectedAfterPrefetch((String) this.first, (String) this.second, (ConnectHandler) this.third);
                return Unit.INSTANCE;
        }
    }
}

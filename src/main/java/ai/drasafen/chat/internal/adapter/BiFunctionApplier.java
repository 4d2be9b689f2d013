/*
 * Turns a stored m7.e_2 function into a java.util.function.BiFunction; apply sends both arguments
 * to ChannelAdapter's compute helper when kind is 0 and to its merge helper otherwise.
 */
package ai.drasafen.chat.internal.adapter;

import java.util.function.BiFunction;

public final class BiFunctionApplier implements BiFunction {
    // 0: compute, otherwise merge.
    public final int kind;
    public final m7.e_2 function;

    public BiFunctionApplier(int i, m7.e_2 function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast means function must be a ChannelNotificationFunction; any other m7.e_2
                // throws ClassCastException here.
                return ChannelAdapter.computeNotification((ChannelNotificationFunction) this.function, obj, obj2);
            default:
                return ChannelAdapter.mergeNotification((ChannelNotificationFunction) this.function, obj, obj2);
        }
    }
}

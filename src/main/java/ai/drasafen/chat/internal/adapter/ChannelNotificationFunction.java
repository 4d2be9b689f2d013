/*
 * Binds one captured value into an m7.e_2 two-argument function, which BiFunctionApplier hands to
 * ChannelAdapter's compute and merge helpers. With kind 0 the value is a Message combined with the
 * existing Message for a ChannelNotificationKey. Otherwise it is a String id combined with a Set
 * of ids.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.message.Message;

import java.util.Set;

public final class ChannelNotificationFunction implements m7.e_2 {
    // 0: captured value is a Message, otherwise a String.
    public final int kind;
    public final Object value;

    public ChannelNotificationFunction(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ChannelAdapter.mergeNotificationMessage((Message) this.value, (ChannelAdapter.ChannelNotificationKey) obj, (Message) obj2);
            default:
                return ChannelAdapter.mergeNotificationIds((String) this.value, (ChannelAdapter.ChannelNotificationKey) obj, (Set) obj2);
        }
    }
}

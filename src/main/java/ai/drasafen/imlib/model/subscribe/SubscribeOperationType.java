/*
 * Distinguishes subscribing, code 0, from unsubscribing, code 1, and converts codes back to
 * constants.
 */
package ai.drasafen.imlib.model.subscribe;

public enum SubscribeOperationType {

    /**
     * 订阅操作
     */
    Subscribe(0),
    /**
     * 取消订阅的操作
     */
    UnSubscribe(1);

    private final int value;

    SubscribeOperationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0 or 1, for example 2, falls back to Subscribe.
     */
    public static SubscribeOperationType fromValue(int value) {
        for (SubscribeOperationType item : SubscribeOperationType.values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return SubscribeOperationType.Subscribe;
    }
}

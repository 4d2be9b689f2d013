/*
 * Pairs the two sort directions with 0 and 1; fromValue returns Descending for any other code, so
 * fromValue(2) gives Descending.
 */
package ai.drasafen.imlib.model;

public enum Order {
    Descending(0),
    Ascending(1);

    private final int value;

    Order(int value) {
        this.value = value;
    }

    public static Order fromValue(int value) {
        for (Order order : Order.values()) {
            if (value == order.getValue()) return order;
        }
        return Descending;
    }

    public int getValue() {
        return value;
    }
}

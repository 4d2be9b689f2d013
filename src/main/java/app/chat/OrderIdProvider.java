package app.chat;

public interface OrderIdProvider {
    /**
     * Single-method interface; implementations supply the order id string on demand.
     */
    String getOrderId();
}

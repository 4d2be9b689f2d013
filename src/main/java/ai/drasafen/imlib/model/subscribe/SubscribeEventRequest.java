/*
 * Gathers the input for a subscription: the event type, the user ids, and when the subscription
 * expires. All three fields keep the Java defaults of 0 and null until their setters run.
 */
package ai.drasafen.imlib.model.subscribe;

import ai.drasafen.imlib.model.SubscribeType;

public class SubscribeEventRequest {
    /**
     * 此订阅的过期时间
     */
    private long expiry;
    /**
     * 订阅的事件类型
     */
    private SubscribeType subscribeType;

    /**
     * 需要订阅的用户 id
     */

    private String[] userIdVec;

    public long getExpiry() {
        return expiry;
    }

    public SubscribeType getSubscribeType() {
        return subscribeType;
    }

    public String[] getUserIdVec() {
        return userIdVec;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setSubscribeType(SubscribeType subscribeType) {
        this.subscribeType = subscribeType;
    }

    /**
     * The array reference is kept as passed, so later changes the caller makes to its entries are
     * seen here.
     */
    public void setUserIdVec(String[] userIdVec) {
        this.userIdVec = userIdVec;
    }
}

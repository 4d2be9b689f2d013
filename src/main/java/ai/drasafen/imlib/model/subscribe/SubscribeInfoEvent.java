/*
 * Describes one subscription as seen from the subscribed user: the user id and profile, the event
 * type, the operation type, when it was made and when it expires. It also holds an array of
 * per-platform event details. It is a plain mutable bean, and every field has one getter and one
 * setter with no validation. Callers must therefore expect null for the object fields and 0 for
 * the times until they are set.
 */
package ai.drasafen.imlib.model.subscribe;

import ai.drasafen.imlib.model.SubscribeType;
import ai.drasafen.imlib.model.userprofile.UserProfile;

public class SubscribeInfoEvent {

    /**
     * Each entry is a SubscribeEventDetail that names its platform, event value and change time.
     * The array is held as the same reference that was set.
     */
    private SubscribeEventDetail[] detailVec;

    private long expiry;

    private SubscribeOperationType operationType;

    private long subscribeTime;

    private SubscribeType subscribeType;

    private String userId;

    private UserProfile userProfile;

    public SubscribeEventDetail[] getDetailVec() {
        return detailVec;
    }

    public long getExpiry() {
        return expiry;
    }

    public SubscribeOperationType getOperationType() {
        return operationType;
    }

    public long getSubscribeTime() {
        return subscribeTime;
    }

    public SubscribeType getSubscribeType() {
        return subscribeType;
    }

    public String getUserId() {
        return userId;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setDetailVec(SubscribeEventDetail[] detailVec) {
        this.detailVec = detailVec;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setOperationType(SubscribeOperationType operationType) {
        this.operationType = operationType;
    }

    public void setSubscribeTime(long subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public void setSubscribeType(SubscribeType subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}

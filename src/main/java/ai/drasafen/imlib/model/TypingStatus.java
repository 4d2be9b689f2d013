/*
 * Holds a user id, an object name and a sent time as a mutable bean whose fields stay null or 0
 * until set.
 */
package ai.drasafen.imlib.model;

public class TypingStatus {

    private String objectName;

    private long sentTime;

    private String userId;

    public String getObjectName() {
        return this.objectName;
    }

    public long getSentTime() {
        return this.sentTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.message.MessageContent;

/**
 * The type Combined msg info.
 */
public class CombinedMsgInfo {
    /**
     * The fields are independent. Nothing keeps objectName in step with the type of content.
     * Object fields start null, timestamp starts at 0, and hasChanged starts false.
     */
    private String objectName;
    private MessageContent content;
    private String fromUserId;
    private String targetId;
    private long timestamp;
    /**
     * This flag is exposed through isHasChanged and setHasChanged, so bean-style tools see a
     * property named hasChanged, not changed.
     */
    private boolean hasChanged;

    /**
     * Gets content.
     *
     * @return the content
     */
    public MessageContent getContent() {
        return content;
    }

    /**
     * Gets from user id.
     *
     * @return the from user id
     */
    public String getFromUserId() {
        return fromUserId;
    }

    /**
     * Gets object name.
     *
     * @return the object name
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Gets target id.
     *
     * @return the target id
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Is has changed boolean.
     *
     * @return the boolean
     */
    public boolean isHasChanged() {
        return hasChanged;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(MessageContent content) {
        this.content = content;
    }

    /**
     * Sets from user id.
     *
     * @param fromUserId the from user id
     */
    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    /**
     * Sets has changed.
     *
     * @param hasChanged the has changed
     */
    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    /**
     * Sets object name.
     *
     * @param objectName the object name
     */
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Sets target id.
     *
     * @param targetId the target id
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

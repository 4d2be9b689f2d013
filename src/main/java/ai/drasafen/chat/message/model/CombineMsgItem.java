package ai.drasafen.chat.message.model;

import ai.drasafen.chat.message.MessageContent;

/**
 * 合并消息子消息体。
 */
public final class CombineMsgItem {
    /**
     * 消息内容。
     */
    private MessageContent content;

    /**
     * 消息发送用户ID。
     */
    private String fromUserId;
    /**
     * 消息发送时间。
     */
    private long timestamp;
    /**
     * Every field starts unset (null, false, or 0 for timestamp) until a setter runs, and nothing
     * here checks that any was filled in.
     */
    private String targetId;


    public final String getTargetId() {
        return targetId;
    }


    /**
     * Set the timestamp.
     *
     * @param value the message timestamp.
     */
    public final void setTimestamp(long value) {
        timestamp = value;
    }

    /**
     * 消息类型名称。
     */
    private String objectName;
    /**
     * 消息是否有修改。
     */
    private boolean hasChanged;
    /**
     * Get the object name.
     * @return the object name.
     */
    public final String getObjectName() {
        return objectName;
    }

    /**
     * Set the object name.
     *
     * @param value the object name.
     */
    public final void setObjectName(String value) {
        objectName = value;
    }

    /**
     * This boolean getter uses the get prefix rather than is, so the property reads as hasChanged.
     */
    public final boolean getHasChanged() {
        return hasChanged;
    }

    /**
     * Set the hasChanged.
     *
     * @param value whether the message has changed.
     */
    public final void setHasChanged(boolean value) {
        hasChanged = value;
    }
    /**
     * Get the fromUserId.
     * @return the fromUserId
     */
    public final String getFromUserId() {
        return fromUserId;
    }


    /**
     * Set the fromUserId.
     *
     * @param value the fromUserId
     */
    public final void setFromUserId(String value) {
        fromUserId = value;
    }

    public final void setTargetId(String value) {
        targetId = value;
    }

    /**
     * Get the message content.
     * @return the message content.
     */
    public final MessageContent getContent() {
        return content;
    }

    /**
     * Set the message content.
     *
     * @param value the message content.
     */
    public final void setContent(MessageContent value) {
        content = value;
    }

    /**
     * 获取消息发送时间。
     * @return 返回消息发送时间。
     */
    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * CombineMsgItem的toString方法。
     * @return 返回CombineMsgItem。
     */
    @Override
    public String toString() {
        return "CombineMsgItem(fromUserId=" + this.fromUserId + ", targetId=" + this.targetId + ", timestamp=" + this.timestamp + ", objectName=" + this.objectName + ", hasChanged=" + this.hasChanged + ')';
    }
}

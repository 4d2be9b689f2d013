/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist. Its enum fields use the engine binding's own enums.
 */
package io.rong.imlib.model;

import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageDirection;
import ai.drasafen.imlib.model.SentStatus;

public class Message {
    private String objectName;
    private MessageContent content;
    private String targetId;
    private ConversationType conversationType;
    private String senderUserId;
    private String uId;
    private long receivedTime;
    private long sentTime;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private boolean offline;
    private int messageId;

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getTargetId() {
        return targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getUId() {
        return uId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public boolean isOffline() {
        return offline;
    }

    public int getMessageId() {
        return messageId;
    }
}

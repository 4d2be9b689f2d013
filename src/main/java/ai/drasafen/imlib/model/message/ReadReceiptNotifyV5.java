package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ReadReceiptUserInfo;

/**
 * The type Read receipt notify v 5.
 */
public class ReadReceiptNotifyV5 {
    /**
     * This class carries the same conversation, uid, time and count fields as ReadReceiptInfoV5,
     * plus the responding users. The two share no type, so a field change in one is not reflected
     * in the other.
     */
    private ConversationIdentifier conversation;
    private String messageUid;
    private long messageTime;
    /**
     * The three counts are independent setters and are not checked against each other. A notify
     * with 2 read and 5 unread may still carry any totalCount.
     */
    private int readCount;
    private int unreadCount;
    private int totalCount;
    /**
     * The array is kept by reference and starts null. Its length is not checked against readCount,
     * so callers should not assume the two match.
     */
    private ReadReceiptUserInfo[] respondUserVec;

    /**
     * Gets conversation.
     *
     * @return the conversation
     */
    public ConversationIdentifier getConversation() {
        return conversation;
    }

    /**
     * Gets message time.
     *
     * @return the message time
     */
    public long getMessageTime() {
        return messageTime;
    }

    /**
     * Gets message uid.
     *
     * @return the message uid
     */
    public String getMessageUid() {
        return messageUid;
    }

    /**
     * Gets read count.
     *
     * @return the read count
     */
    public int getReadCount() {
        return readCount;
    }

    /**
     * Gets respond user vec.
     *
     * @return the respond user vec
     */
    public ReadReceiptUserInfo[] getRespondUserVec() {
        return respondUserVec;
    }

    /**
     * Gets total count.
     *
     * @return the total count
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Gets unread count.
     *
     * @return the unread count
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Sets conversation.
     *
     * @param conversation the conversation
     */
    public void setConversation(ConversationIdentifier conversation) {
        this.conversation = conversation;
    }

    /**
     * Sets message time.
     *
     * @param messageTime the message time
     */
    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    /**
     * Sets message uid.
     *
     * @param messageUid the message uid
     */
    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    /**
     * Sets read count.
     *
     * @param readCount the read count
     */
    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * Sets respond user vec.
     *
     * @param respondUserVec the respond user vec
     */
    public void setRespondUserVec(ReadReceiptUserInfo[] respondUserVec) {
        this.respondUserVec = respondUserVec;
    }

    /**
     * Sets total count.
     *
     * @param totalCount the total count
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Sets unread count.
     *
     * @param unreadCount the unread count
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}

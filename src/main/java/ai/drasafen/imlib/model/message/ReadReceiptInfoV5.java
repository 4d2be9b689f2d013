package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.ConversationIdentifier;

/**
 * The type Read receipt info v 5.
 */
public class ReadReceiptInfoV5 {
    /**
     * A plain holder whose object fields start null and whose numeric fields start at 0.
     */
    private ConversationIdentifier conversation;
    private String messageUid;
    /**
     * readCount, unreadCount and totalCount are stored separately and never cross-checked. For
     * example, 3 read and 4 unread can sit beside a totalCount of 10.
     */
    private int readCount;
    private int unreadCount;
    private int totalCount;
    /**
     * messageTime is stored as given, with no unit conversion. An unset instance reports 0.
     */
    private long messageTime;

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

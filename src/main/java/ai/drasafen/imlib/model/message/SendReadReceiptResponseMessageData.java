package ai.drasafen.imlib.model.message;

/**
 * The type Send read receipt response message data.
 */
public class SendReadReceiptResponseMessageData {
    /**
     * Both ids start null and are stored as given. Nothing here checks that senderId relates to
     * messageUid.
     */
    private String messageUid;
    private String senderId;

    /**
     * Gets message uid.
     *
     * @return the message uid
     */
    public String getMessageUid() {
        return messageUid;
    }

    /**
     * Gets sender id.
     *
     * @return the sender id
     */
    public String getSenderId() {
        return senderId;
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
     * Sets sender id.
     *
     * @param senderId the sender id
     */
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}

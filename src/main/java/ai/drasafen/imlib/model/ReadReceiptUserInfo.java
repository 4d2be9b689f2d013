package ai.drasafen.imlib.model;

/**
 * A user who answered a read receipt, when, and whether the message mentioned them.
 */
public class ReadReceiptUserInfo {
    private String senderId;
    private long timestamp;
    private boolean mentioned;

    public String getSenderId() {
        return senderId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isMentioned() {
        return mentioned;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMentioned(boolean mentioned) {
        this.mentioned = mentioned;
    }
}

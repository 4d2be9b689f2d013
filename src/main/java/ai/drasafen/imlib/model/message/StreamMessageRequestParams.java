package ai.drasafen.imlib.model.message;

/**
 * Request to pull the content of a stream message by its uid.
 */
public class StreamMessageRequestParams {
    private String messageUid;

    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }
}

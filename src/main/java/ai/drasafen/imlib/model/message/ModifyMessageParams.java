package ai.drasafen.imlib.model.message;

/**
 * The type Modify message params.
 */
public class ModifyMessageParams {
    /**
     * content and searchContent are set separately. Nothing here derives one from the other, so
     * changing content leaves searchContent as it was.
     */
    private String messageUid;
    private String content;
    private String searchContent;

    /**
     * Gets content.
     *
     * @return the content
     */
    public String getContent() {
        return content;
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
     * Gets search content.
     *
     * @return the search content
     */
    public String getSearchContent() {
        return searchContent;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(String content) {
        this.content = content;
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
     * Sets search content.
     *
     * @param searchContent the search content
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}

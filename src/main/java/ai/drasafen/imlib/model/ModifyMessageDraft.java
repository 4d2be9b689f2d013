/*
 * Pairs a message uid with draft text for an edit; both start null and change only through the
 * setters.
 */
package ai.drasafen.imlib.model;

/**
 * 修改消息草稿实体类
 */
public class ModifyMessageDraft {
    private String content;
    private String messageUid;

    public String getContent() {
        return content;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }
}

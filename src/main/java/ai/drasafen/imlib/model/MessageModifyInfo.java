/*
 * Holds the edited text, edit status and timestamp of a changed message as a mutable bean.
 */
package ai.drasafen.imlib.model;

public class MessageModifyInfo {
    private String editContent;

    /**
     * A new instance reports Success until setStatus is called, even before any edit content is
     * set.
     */
    private MessageModifyStatus status = MessageModifyStatus.Success;

    private long timestamp;

    public String getEditContent() {
        return editContent;
    }

    public MessageModifyStatus getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public void setStatus(MessageModifyStatus status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Describes a kind of message by its object name, its MessageFlag and whether it carries media, as
 * a mutable bean.
 */
package ai.drasafen.imlib.model;

public class MessageType {

    /**
     * Starts null, not MessageFlag.None, so readers must handle an unset flag.
     */
    private MessageFlag flag;

    private boolean isMediaMessage;

    private String objectName;

    public MessageFlag getFlag() {
        return flag;
    }

    public String getObjectName() {
        return objectName;
    }

    public boolean isMediaMessage() {
        return this.isMediaMessage;
    }

    public void setFlag(MessageFlag flag) {
        this.flag = flag;
    }

    public void setMediaMessage(boolean isMediaMessage) {
        this.isMediaMessage = isMediaMessage;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}

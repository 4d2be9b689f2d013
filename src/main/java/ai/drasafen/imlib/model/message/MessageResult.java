package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.MessageBox;

/**
 * The type Message result.
 */
public class MessageResult {
    /**
     * code defaults to 0, and messageUid and msgBox default to null. This class sets no link
     * between code and whether the other two are filled.
     */
    private int code;
    private String messageUid;
    private MessageBox msgBox;

    /**
     * Gets code.
     *
     * @return the code
     */
    public int getCode() {
        return code;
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
     * Gets msg box.
     *
     * @return the msg box
     */
    public MessageBox getMsgBox() {
        return msgBox;
    }

    /**
     * Sets code.
     *
     * @param code the code
     */
    public void setCode(int code) {
        this.code = code;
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
     * Sets msg box.
     *
     * @param msgBox the msg box
     */
    public void setMsgBox(MessageBox msgBox) {
        this.msgBox = msgBox;
    }
}

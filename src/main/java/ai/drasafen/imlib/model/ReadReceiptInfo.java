/*
 * Holds the read-receipt state of a message: whether it is a receipt message, whether a response
 * exists, and the users who responded.
 */
package ai.drasafen.imlib.model;

public class ReadReceiptInfo {

    private boolean hasRespond;

    private boolean isReadReceiptMessage;

    /**
     * The array is stored by reference, and respondUserVecLen is a separate field that no setter
     * derives from it, so callers must keep the two in step; a 3-element array with a length of 0
     * stays that way.
     */
    private ReadReceiptUserInfo[] respondUserVec;

    private long respondUserVecLen;

    public boolean getHasRespond() {
        return this.hasRespond;
    }

    public ReadReceiptUserInfo[] getRespondUserVec() {
        return this.respondUserVec;
    }

    public long getRespondUserVecLen() {
        return this.respondUserVecLen;
    }

    public boolean isReadReceiptMessage() {
        return this.isReadReceiptMessage;
    }

    public void setHasRespond(boolean hasRespond) {
        this.hasRespond = hasRespond;
    }

    public void setReadReceiptMessage(boolean isReadReceiptMessage) {
        this.isReadReceiptMessage = isReadReceiptMessage;
    }

    public void setRespondUserVec(ReadReceiptUserInfo[] respondUserVec) {
        this.respondUserVec = respondUserVec;
    }

    public void setRespondUserVecLen(long respondUserVecLen) {
        this.respondUserVecLen = respondUserVecLen;
    }
}

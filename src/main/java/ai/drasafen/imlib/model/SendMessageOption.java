/*
 * Holds send options: an encryption flag, a VoIP push flag and a list of user ids with a
 * separately stored length.
 */
package ai.drasafen.imlib.model;

public class SendMessageOption {
    private boolean encrypted;
    private boolean isVoipPush;
    private String[] userIds;
    /**
     * Not derived from userIds, so setting a 2-element array leaves this at 0 until
     * setUserIdsLen(2) is called.
     */
    private long userIdsLen;

    public String[] getUserIds() {
        return userIds;
    }

    public long getUserIdsLen() {
        return userIdsLen;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isVoipPush() {
        return isVoipPush;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }

    public void setUserIdsLen(long userIdsLen) {
        this.userIdsLen = userIdsLen;
    }

    public void setVoipPush(boolean voipPush) {
        isVoipPush = voipPush;
    }
}

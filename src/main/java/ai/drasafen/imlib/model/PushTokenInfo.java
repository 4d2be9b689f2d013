/*
 * Pairs a push token with its push type as two strings, both null until set; the setters store
 * values without checks.
 */
package ai.drasafen.imlib.model;

public class PushTokenInfo {
    private String pushToken;
    private String pushType;

    public String getPushToken() {
        return pushToken;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}

/*
 * Combines a user id, an overall online flag and per-platform online entries for that user.
 */
package ai.drasafen.imlib.model.subscribe;

public class SubscribeUserOnlineStatus {

    private PlatformOnlineStatus[] detailVec;

    /**
     * Set independently of detailVec. Nothing here derives it from the per-platform flags, so the
     * two can disagree.
     */
    private boolean isOnline;

    private String userId;

    public PlatformOnlineStatus[] getDetailVec() {
        return detailVec;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setDetailVec(PlatformOnlineStatus[] detailVec) {
        this.detailVec = detailVec;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

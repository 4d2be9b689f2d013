package ai.drasafen.imlib.model.group;

/**
 * A favourite group member and the time it was marked.
 */
public class GroupFavoriteMemberInfo {
    private String userId;
    private long time;

    public String getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

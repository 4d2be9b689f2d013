/*
 * Records, for a single platform, whether a user is online and when that status was last updated,
 * as a mutable bean.
 */
package ai.drasafen.imlib.model.subscribe;

import ai.drasafen.imlib.model.Platform;

public class PlatformOnlineStatus {

    private boolean isOnline;

    private Platform platform;

    /**
     * Defaults to 0 until set, and the class does not fix its time unit.
     */
    private long updateTime;

    public Platform getPlatform() {
        return platform;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * Carries one subscribed event entry: the platform it came from, a custom status code and the time
 * it was synchronised, each with a plain getter and setter.
 */
package ai.drasafen.imlib.model.subscribe;

import ai.drasafen.imlib.model.Platform;

public class SubscribeEventDetail {
    /**
     * 同步时间
     */
    private long changeTime;
    /**
     * 自定义状态码
     */
    private int eventValue;
    /**
     * 平台
     */
    private Platform platform;

    public long getChangeTime() {
        return changeTime;
    }

    public int getEventValue() {
        return eventValue;
    }

    public Platform getPlatform() {
        return platform;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * Stored as given, with no range check here.
     */
    public void setEventValue(int eventValue) {
        this.eventValue = eventValue;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }
}

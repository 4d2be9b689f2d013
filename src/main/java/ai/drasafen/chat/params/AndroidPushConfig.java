package ai.drasafen.chat.params;

import ai.drasafen.imlib.model.AndroidConfig;

/**
 * 不同 Android 厂商推送配置信息。
 */
public final class AndroidPushConfig {
    /**
     * 通知消息 ID。
     */
    private String notificationId;

    /**
     * 华为消息分类投递渠道 ID。
     */
    private String channelIdHW;

    /**
     * 华为消息通道的重要性。
     */

    private String importanceHW;

    /**
     * 华为消息图片 URL。
     */

    private String hwImageUrl;

    /**
     * 华为消息的分类。
     */
    private String categoryHW;

    /**
     * FCM 消息渠道 ID。
     */
    private String fcmChannelId;

    /**
     * FCM 消息折叠 key。
     */
    private String fcmCollapseKey;

    /**
     * FCM 消息图片。
     */
    private String fcmImageUrl;

    /**
     * 获取通知消息 ID。
     *
     * @return 返回通知消息 ID。
     */
    public final String getNotificationId() {
        return notificationId;
    }

    /**
     * 设置通知消息 ID。
     *
     * @param notificationId 通知消息 ID。
     */
    public final void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * 获取华为消息分类投递渠道 ID。
     *
     * @return 返回华为消息分类投递渠道 ID。
     */
    public final String getChannelIdHW() {
        return channelIdHW;
    }

    /**
     * 设置华为消息分类投递渠道 ID。
     *
     * @param channelIdHW 华为消息分类投递渠道 ID。
     */
    public final void setChannelIdHW(String channelIdHW) {
        this.channelIdHW = channelIdHW;
    }

    /**
     * 获取华为消息通道的重要性。
     *
     * @return 返回华为消息通道的重要性。
     */
    public final String getImportanceHW() {
        return importanceHW;
    }

    /**
     * 设置华为消息通道的重要性。
     *
     * @param importanceHW 华为消息通道的重要性。
     */
    public final void setImportanceHW(String importanceHW) {
        this.importanceHW = importanceHW;
    }

    /**
     * 获取华为消息图片 URL。
     *
     * @return 返回华为消息图片 URL。
     */
    public final String getHwImageUrl() {
        return hwImageUrl;
    }

    /**
     * 设置华为消息图片 URL。
     *
     * @param hwImageUrl 华为消息图片 URL。
     */
    public final void setHwImageUrl(String hwImageUrl) {
        this.hwImageUrl = hwImageUrl;
    }

    /**
     * 获取华为消息的分类。
     *
     * @return 返回华为消息的分类。
     */
    public final String getCategoryHW() {
        return categoryHW;
    }

    /**
     * 设置华为消息的分类。
     *
     * @param categoryHW 华为消息的分类。
     */
    public final void setCategoryHW(String categoryHW) {
        this.categoryHW = categoryHW;
    }

    /**
     * 获取 FCM 消息渠道 ID。
     *
     * @return 返回 FCM 消息渠道 ID。
     */
    public final String getFcmChannelId() {
        return fcmChannelId;
    }

    /**
     * 设置 FCM 消息渠道 ID。
     *
     * @param fcmChannelId FCM 消息渠道 ID。
     */
    public final void setFcmChannelId(String fcmChannelId) {
        this.fcmChannelId = fcmChannelId;
    }

    /**
     * 设置 FCM 消息折叠 key。
     *
     * @param fcmCollapseKey FCM 消息折叠 key。
     */
    public final void setFcmCollapseKey(String fcmCollapseKey) {
        this.fcmCollapseKey = fcmCollapseKey;
    }

    /**
     * 设置 FCM 消息图片。
     *
     * @param fcmImageUrl FCM 消息图片。
     */
    public final void setFcmImageUrl(String fcmImageUrl) {
        this.fcmImageUrl = fcmImageUrl;
    }

    /**
     * 获取 FCM 消息图片。
     *
     * @return 返回 FCM 消息图片。
     */
    public final String getFcmImageUrl() {
        return fcmImageUrl;
    }

    /**
     * 获取 FCM 消息折叠 key。
     *
     * @return 返回 FCM 消息折叠 key。
     */
    public final String getFcmCollapseKey() {
        return fcmCollapseKey;
    }

    /**
     * 内部方法，将对象转换为 AndroidConfig 对象，用于推送配置。
     *
     * @return 返回转换后的 AndroidConfig 对象。
     */
    public final AndroidConfig toRSIM() {
        // Each call builds a new AndroidConfig and copies all eight fields as they stand. A field
        // that was never set arrives as null. A new field needs a line here and one in toString,
        // or it is silently dropped.
        AndroidConfig androidConfig = new AndroidConfig();
        androidConfig.setNotificationId(notificationId);
        // The names turn around here: channelIdHW goes to setHwChannelId, importanceHW to
        // setHwImportance and categoryHW to setHwCategory. A swapped pair still compiles, because
        // every argument is a String.
        androidConfig.setHwChannelId(channelIdHW);
        androidConfig.setHwImportance(importanceHW);
        androidConfig.setHwImageUrl(hwImageUrl);
        androidConfig.setHwCategory(categoryHW);
        androidConfig.setFcmChannelId(fcmChannelId);
        androidConfig.setFcmCollapseKey(fcmCollapseKey);
        androidConfig.setFcmImageUrl(fcmImageUrl);
        return androidConfig;
    }

    /**
     * 返回对象的字符串表示。
     *
     * @return 对象的字符串表示。
     */
    @Override
    public String toString() {
        // All eight fields are printed, unset ones as "null".
        return "AndroidPushConfig(notificationId=" + this.notificationId + ", channelIdHW=" + this.channelIdHW + ", importanceHW=" + this.importanceHW + ", hwImageUrl=" + this.hwImageUrl + ", categoryHW=" + this.categoryHW + ", fcmChannelId=" + this.fcmChannelId + ", fcmCollapseKey=" + this.fcmCollapseKey + ", fcmImageUrl=" + this.fcmImageUrl + ')';
    }
}

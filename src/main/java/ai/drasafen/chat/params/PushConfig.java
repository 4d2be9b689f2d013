package ai.drasafen.chat.params;

/**
 * 推送通知配置信息。
 */
public final class PushConfig {
    /**
     * 推送标题。
     */
    private String pushTitle;

    /**
     * 推送通知的详细内容。
     */
    private String pushContent;

    /**
     * 推送内附加信息。
     */
    private String pushData;

    /**
     * 是否不在通知栏显示标题。
     */
    private boolean disablePushTitle;

    /**
     * 推送通知是否总是显示详细内容。
     */
    private boolean forceShowDetailContent;

    /**
     * 推送模板 ID。
     */
    private String templateId;

    /**
     * iOS 推送配置信息。
     */
    private IOSPushConfig iOSConfig;

    /**
     * 厂商推送配置信息。
     */
    private AndroidPushConfig androidConfig;

    /**
     * 获取推送标题。
     *
     * @return 返回推送标题。
     */
    public final String getPushTitle() {
        return pushTitle;
    }

    /**
     * 设置推送标题。
     *
     * @param pushTitle 推送消息标题。
     */
    public final void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    /**
     * 获取推送通知的详细内容。
     *
     * @return 返回推送通知的详细内容。
     */
    public final String getPushContent() {
        return pushContent;
    }

    /**
     * 设置推送通知的详细内容。
     *
     * @param pushContent 推送通知的详细内容。
     */
    public final void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    /**
     * 获取推送内附加信息。
     *
     * @return 返回推送内附加信息。
     */
    public final String getPushData() {
        return pushData;
    }

    /**
     * 设置推送内附加信息。
     *
     * @param pushData 推送内附加信息。
     */
    public final void setPushData(String pushData) {
        this.pushData = pushData;
    }

    /**
     * 获取是否不在通知栏显示标题。
     *
     * @return 返回是否不在通知栏显示标题。
     */
    public final boolean getDisablePushTitle() {
        // When never set this is false, so the title is shown.
        return disablePushTitle;
    }

    /**
     * 设置是否不在通知栏显示标题。
     *
     * @param disablePushTitle 不在通知栏显示标题。
     */
    public final void setDisablePushTitle(boolean disablePushTitle) {
        this.disablePushTitle = disablePushTitle;
    }

    /**
     * 获取推送通知是否总是显示详细内容。
     *
     * @return 返回是否总是显示详细内容。
     */
    public final boolean getForceShowDetailContent() {
        return forceShowDetailContent;
    }

    /**
     * 设置推送通知是否总是显示详细内容。
     *
     * @param forceShowDetailContent 是否总是显示详细内容。
     */
    public final void setForceShowDetailContent(boolean forceShowDetailContent) {
        this.forceShowDetailContent = forceShowDetailContent;
    }

    /**
     * 获取推送模板 ID。
     *
     * @return 返回推送模板 ID。
     */
    public final String getTemplateId() {
        return templateId;
    }

    /**
     * 设置推送模板 ID。
     *
     * @param templateId 推送模板 ID。
     */
    public final void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * 获取 iOS 推送配置信息。
     *
     * @return 返回 iOS 推送配置信息。
     */

    public final IOSPushConfig getIOSConfig() {
        return iOSConfig;
    }

    /**
     * 设置 iOS 推送配置信息。
     *
     * @param iOSConfig  iOS 推送配置信息。
     */
    public final void setIOSConfig(IOSPushConfig iOSConfig) {
        this.iOSConfig = iOSConfig;
    }

    /**
     * 获取不同 Android 厂商推送配置信息。
     *
     * @return 返回不同 Android 厂商推送配置信息。
     */
    public final AndroidPushConfig getAndroidConfig() {
        return androidConfig;
    }

    /**
     * 设置不同 Android 厂商推送配置信息。
     *
     * @param androidConfig  Android 推送配置信息。
     */
    public final void setAndroidConfig(AndroidPushConfig androidConfig) {
        this.androidConfig = androidConfig;
    }

    /**
     * 内部方法，转换成对应的RSIM对象。
     * @return 返回PushConfig
     */
    public final ai.drasafen.imlib.model.PushConfig toRSIM() {
        // Each call returns a new object. The six scalar fields are copied as they stand, and the
        // two booleans default to false when never set.
        ai.drasafen.imlib.model.PushConfig rsimConfig = new ai.drasafen.imlib.model.PushConfig();
        rsimConfig.setDisablePushTitle(disablePushTitle);
        rsimConfig.setPushTitle(pushTitle);
        rsimConfig.setPushContent(pushContent);
        rsimConfig.setPushData(pushData);
        rsimConfig.setForceShowDetailContent(forceShowDetailContent);
        rsimConfig.setTemplateId(templateId);
        // The field is read once into a local, so the null check and the conversion use the same
        // reference. An unset iOS config goes through as null, not as an empty IosConfig.
        IOSPushConfig iOSConfig = this.iOSConfig;
        rsimConfig.setIosConfig(iOSConfig != null ? iOSConfig.toRSIM() : null);
        // In the same way, an unset Android config goes through as null. When set, it is converted
        // by its own toRSIM, which builds a new AndroidConfig.
        AndroidPushConfig androidConfig = this.androidConfig;
        rsimConfig.setAndroidConfig(androidConfig != null ? androidConfig.toRSIM() : null);
        return rsimConfig;
    }

    /**
     * toString方法。
     * @return String
     */
    @Override
    public String toString() {
        // The nested configs print through their own toString, or as "null" when unset. A change
        // to their toString changes this output too.
        return "PushConfig(pushTitle=" + this.pushTitle + ", pushContent=" + this.pushContent + ", pushData=" + this.pushData + ", disablePushTitle=" + this.disablePushTitle + ", forceShowDetailContent=" + this.forceShowDetailContent + ", templateId=" + this.templateId + ", iOSConfig=" + this.iOSConfig + ", androidConfig=" + this.androidConfig + ")";
    }
}

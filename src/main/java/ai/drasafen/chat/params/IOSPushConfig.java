package ai.drasafen.chat.params;

import ai.drasafen.imlib.model.IosConfig;

/**
 * iOS推送配置信息。
 */
public final class IOSPushConfig {
    /**
     * 线程 ID。
     */
    private String threadId;

    /**
     * 消息分类。
     */
    private String category;

    /**
     * APNs 通道折叠 ID。
     */
    private String apnsCollapseId;

    /**
     * 消息富媒体。
     */
    private String richMediaUri;

    /**
     * 推送通知的分级属性。
     */
    private String interruptionLevel;

    /**
     * 获取线程 ID。
     *
     * @return 返回线程 ID。
     */
    public final String getThreadId() {
        return threadId;
    }

    /**
     * 设置线程 ID。
     *
     * @param threadId 线程 ID。
     */
    public final void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    /**
     * 获取消息分类。
     *
     * @return 返回消息分类
     */
    public final String getCategory() {
        return category;
    }

    /**
     * 设置消息分类。
     *
     * @param category 消息分类。
     */
    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * 获取 APNs 通道折叠 ID。
     *
     * @return 返回 APNs 通道折叠 ID。
     */
    public final String getApnsCollapseId() {
        return apnsCollapseId;
    }

    /**
     * 设置 APNs 通道折叠 ID。
     *
     * @param apnsCollapseId APNs 通道折叠 ID。
     */
    public final void setApnsCollapseId(String apnsCollapseId) {
        this.apnsCollapseId = apnsCollapseId;
    }

    /**
     * 获取富媒体 URI
     *
     * @return 返回富媒体 URI
     */
    public final String getRichMediaUri() {
        return richMediaUri;
    }

    /**
     * 设置富媒体 URI
     *
     * @param richMediaUri 富媒体 URI。
     */
    public final void setRichMediaUri(String richMediaUri) {
        // The URI is stored as given. Nothing here parses or validates it.
        this.richMediaUri = richMediaUri;
    }

    /**
     * 获得 iOS 分级推送
     *
     * @return 返回 iOS 分级推送
     */
    public final String getInterruptionLevel() {
        return interruptionLevel;
    }

    /**
     * 设置iOS分级推送。
     *
     * @param interruptionLevel iOS 分级推送
     */
    public final void setInterruptionLevel(String interruptionLevel) {
        // interruptionLevel is a free-form string. Nothing here checks it against any set of
        // allowed levels.
        this.interruptionLevel = interruptionLevel;
    }

    /**
     * 将转换为 RSIM 配置内容
     *
     * @return 返回 RSIM 配置内容
     */
    public final IosConfig toRSIM() {
        // Each call builds a new IosConfig and copies the five fields as they stand, nulls
        // included. A new field needs a line here, or it never reaches the lower-level config.
        IosConfig config = new IosConfig();
        config.setThreadId(threadId);
        config.setCategory(category);
        config.setApnsCollapseId(apnsCollapseId);
        config.setRichMediaUri(richMediaUri);
        config.setInterruptionLevel(interruptionLevel);
        return config;
    }

    /**
     * toString方法。
     * @return String
     */
    @Override
    public String toString() {
        return "IOSPushConfig(threadId=" + this.threadId + ", category=" + this.category + ", apnsCollapseId=" + this.apnsCollapseId + ", interruptionLevel=" + this.interruptionLevel + ')';
    }
}

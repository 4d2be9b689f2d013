package ai.drasafen.imlib.model;

/** @brief iOS 设备配置（APNs、富媒体、线程 ID 等差异化配置）。 */
public class IosConfig {

    /**
     * All fields are strings that start null. Setters store any value, null included, without
     * validation.
     */
    private String apnsCollapseId;
    private String category;
    /**
     * interruptionLevel is kept as free text. No check against a fixed set of levels happens in
     * this class.
     */
    private String interruptionLevel;
    /**
     * richMediaUri is stored as an unparsed string, so a malformed URI is accepted here.
     */
    private String richMediaUri;
    private String threadId;

    /**
     * @brief 获取 APNs 的 Collapse ID。
     * @return APNs Collapse ID。
     */
    public String getApnsCollapseId() {
        return apnsCollapseId;
    }

    /**
     * @brief 获取 iOS 通知分类。
     * @return iOS 通知分类。
     */
    public String getCategory() {
        return category;
    }

    /**
     * @brief 获取 iOS 通知中断级别。
     * @return iOS 通知中断级别。
     */
    public String getInterruptionLevel() {
        return interruptionLevel;
    }

    /**
     * @brief 获取富媒体资源 URI。
     * @return 富媒体资源 URI。
     */
    public String getRichMediaUri() {
        return richMediaUri;
    }

    /**
     * @brief 获取 iOS 线程 ID。
     * @return iOS 线程 ID。
     */
    public String getThreadId() {
        return threadId;
    }

    /**
     * @brief 设置 APNs Collapse ID。
     * @param apnsCollapseId APNs Collapse ID。
     */
    public void setApnsCollapseId(String apnsCollapseId) {
        this.apnsCollapseId = apnsCollapseId;
    }

    /**
     * @brief 设置 iOS 通知分类。
     * @param category iOS 通知分类。
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @brief 设置 iOS 通知中断级别。
     * @param interruptionLevel iOS 通知中断级别。
     */
    public void setInterruptionLevel(String interruptionLevel) {
        this.interruptionLevel = interruptionLevel;
    }

    /**
     * @brief 设置富媒体资源 URI。
     * @param richMediaUri 富媒体资源 URI。
     */
    public void setRichMediaUri(String richMediaUri) {
        this.richMediaUri = richMediaUri;
    }

    /**
     * @brief 设置 iOS 线程 ID。
     * @param threadId iOS 线程 ID。
     */
    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}

package ai.drasafen.imlib.model;

/** @brief Android 设备配置（不同厂商推送等差异化配置）。 */
public class AndroidConfig {

    /**
     * Every field starts null, and no setter checks, trims or rejects its value. Null is stored as
     * given, so each getter may return null.
     */
    private String fcmChannelId;
    private String fcmCollapseKey;
    private String fcmImageUrl;

    private String honorImageUrl;
    /**
     * Importance levels are free strings rather than an enum, so no range is enforced here. Any
     * value passes through unchanged.
     */
    private String honorImportance;

    private String hwCategory;
    private String hwChannelId;
    private String hwImageUrl;
    private String hwImportance;

    private String miChannelId;
    /**
     * This is the only field without a vendor prefix. Keep it apart from the per-vendor groups
     * when mapping fields by prefix.
     */
    private String notificationId;
    private String oppoChannelId;

    private String vivoCategory;
    /**
     * Both vivo fields are plain strings with no allowed set checked in this class.
     */
    private String vivoType;

    /**
     * @brief 获取 FCM 渠道 ID。
     * @return FCM 渠道 ID。
     */
    public String getFcmChannelId() {
        return fcmChannelId;
    }

    /**
     * @brief 获取 FCM 的 Collapse Key。
     * @return Collapse Key。
     */
    public String getFcmCollapseKey() {
        return fcmCollapseKey;
    }

    /**
     * @brief 获取 FCM 图片 URL。
     * @return FCM 图片 URL。
     */
    public String getFcmImageUrl() {
        return fcmImageUrl;
    }

    /**
     * @brief 获取荣耀图片 URL。
     * @return 荣耀图片 URL。
     */
    public String getHonorImageUrl() {
        return honorImageUrl;
    }

    /**
     * @brief 获取荣耀消息重要性等级。
     * @return 荣耀消息重要性等级。
     */
    public String getHonorImportance() {
        return honorImportance;
    }

    /**
     * @brief 获取华为消息分类。
     * @return 华为消息分类。
     */
    public String getHwCategory() {
        return hwCategory;
    }

    /**
     * @brief 获取华为渠道 ID。
     * @return 华为渠道 ID。
     */
    public String getHwChannelId() {
        return hwChannelId;
    }

    /**
     * @brief 获取华为图片 URL。
     * @return 华为图片 URL。
     */
    public String getHwImageUrl() {
        return hwImageUrl;
    }

    /**
     * @brief 获取华为消息重要性等级。
     * @return 华为消息重要性等级。
     */
    public String getHwImportance() {
        return hwImportance;
    }

    /**
     * @brief 获取小米渠道 ID。
     * @return 小米渠道 ID。
     */
    public String getMiChannelId() {
        return miChannelId;
    }

    /**
     * @brief 获取通用通知 ID。
     * @return 通用通知 ID。
     */
    public String getNotificationId() {
        return notificationId;
    }

    /**
     * @brief 获取 OPPO 渠道 ID。
     * @return OPPO 渠道 ID。
     */
    public String getOppoChannelId() {
        return oppoChannelId;
    }

    /**
     * @brief 获取 VIVO 消息分类。
     * @return VIVO 消息分类。
     */
    public String getVivoCategory() {
        return vivoCategory;
    }

    /**
     * @brief 获取 VIVO 消息类型。
     * @return VIVO 消息类型。
     */
    public String getVivoType() {
        return vivoType;
    }

    /**
     * @brief 设置 FCM 渠道 ID。
     * @param fcmChannelId FCM 渠道 ID。
     */
    public void setFcmChannelId(String fcmChannelId) {
        // All setters in this class only assign. A null argument clears a previously set value.
        this.fcmChannelId = fcmChannelId;
    }

    /**
     * @brief 设置 FCM 的 Collapse Key。
     * @param fcmCollapseKey Collapse Key。
     */
    public void setFcmCollapseKey(String fcmCollapseKey) {
        this.fcmCollapseKey = fcmCollapseKey;
    }

    /**
     * @brief 设置 FCM 图片 URL。
     * @param fcmImageUrl FCM 图片 URL。
     */
    public void setFcmImageUrl(String fcmImageUrl) {
        this.fcmImageUrl = fcmImageUrl;
    }

    /**
     * @brief 设置荣耀图片 URL。
     * @param honorImageUrl 荣耀图片 URL。
     */
    public void setHonorImageUrl(String honorImageUrl) {
        this.honorImageUrl = honorImageUrl;
    }

    /**
     * @brief 设置荣耀消息重要性等级。
     * @param honorImportance 荣耀消息重要性等级。
     */
    public void setHonorImportance(String honorImportance) {
        this.honorImportance = honorImportance;
    }

    /**
     * @brief 设置华为消息分类。
     * @param hwCategory 华为消息分类。
     */
    public void setHwCategory(String hwCategory) {
        this.hwCategory = hwCategory;
    }

    /**
     * @brief 设置华为渠道 ID。
     * @param hwChannelId 华为渠道 ID。
     */
    public void setHwChannelId(String hwChannelId) {
        this.hwChannelId = hwChannelId;
    }

    /**
     * @brief 设置华为图片 URL。
     * @param hwImageUrl 华为图片 URL。
     */
    public void setHwImageUrl(String hwImageUrl) {
        this.hwImageUrl = hwImageUrl;
    }

    /**
     * @brief 设置华为消息重要性等级。
     * @param hwImportance 华为消息重要性等级。
     */
    public void setHwImportance(String hwImportance) {
        this.hwImportance = hwImportance;
    }

    /**
     * @brief 设置小米渠道 ID。
     * @param miChannelId 小米渠道 ID。
     */
    public void setMiChannelId(String miChannelId) {
        this.miChannelId = miChannelId;
    }

    /**
     * @brief 设置通用通知 ID。
     * @param notificationId 通用通知 ID。
     */
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * @brief 设置 OPPO 渠道 ID。
     * @param oppoChannelId OPPO 渠道 ID。
     */
    public void setOppoChannelId(String oppoChannelId) {
        this.oppoChannelId = oppoChannelId;
    }

    /**
     * @brief 设置 VIVO 消息分类。
     * @param vivoCategory VIVO 消息分类。
     */
    public void setVivoCategory(String vivoCategory) {
        this.vivoCategory = vivoCategory;
    }

    /**
     * @brief 设置 VIVO 消息类型。
     * @param vivoType VIVO 消息类型。
     */
    public void setVivoType(String vivoType) {
        this.vivoType = vivoType;
    }
}

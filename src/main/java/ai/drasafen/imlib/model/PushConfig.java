/*
 * Gathers the options for a message's push notification: title, content, extra data, template id,
 * two display flags and one config object for each of three platforms. It is a mutable bean in
 * which every field starts null or false, and each setter stores its argument as given, with the
 * nested configs kept by reference.
 */
package ai.drasafen.imlib.model;

public class PushConfig {

    /**
     * The three per-platform configs are independent; setting one leaves the others null.
     */
    private AndroidConfig androidConfig;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean disablePushTitle;
    private boolean forceShowDetailContent;
    private HarmonyConfig harmonyConfig;
    private IosConfig iosConfig;
    /**
     * The string fields start null, and no setter turns null into an empty string, unlike the id
     * and name setters in UserInfo.
     */
    private String pushContent;
    private String pushData;
    private String pushTitle;
    private String templateId;

    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }

    public HarmonyConfig getHarmonyConfig() {
        return harmonyConfig;
    }

    public IosConfig getIosConfig() {
        return iosConfig;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isDisablePushTitle() {
        return disablePushTitle;
    }

    public boolean isForceShowDetailContent() {
        return forceShowDetailContent;
    }

    public void setAndroidConfig(AndroidConfig androidConfig) {
        this.androidConfig = androidConfig;
    }

    public void setDisablePushTitle(boolean disablePushTitle) {
        this.disablePushTitle = disablePushTitle;
    }

    public void setForceShowDetailContent(boolean forceShowDetailContent) {
        this.forceShowDetailContent = forceShowDetailContent;
    }

    public void setHarmonyConfig(HarmonyConfig harmonyConfig) {
        this.harmonyConfig = harmonyConfig;
    }

    public void setIosConfig(IosConfig iosConfig) {
        this.iosConfig = iosConfig;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

}

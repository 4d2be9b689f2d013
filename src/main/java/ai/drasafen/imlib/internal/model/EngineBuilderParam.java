/*
 * Plain mutable holder with no logic. Each setter stores its argument as given and the matching
 * getter returns it, so any field left unset reads back as null. The caller fills the fields in
 * before handing the object on. Nothing here orders those calls, checks for null or validates the
 * values.
 */
package ai.drasafen.imlib.internal.model;

import ai.drasafen.imlib.model.Platform;

/**
 * What the engine builder is created from: the app key and the identity of the app, device and SDK.
 */
public class EngineBuilderParam {
    private String appKey;
    /**
     * Null until setPlatform is called, because no default platform is chosen here.
     */
    private Platform platform;
    private String deviceId;
    private String packageName;
    private String imlibVersion;
    private String deviceModel;
    private String deviceManufacturer;
    private String osVersion;
    /**
     * Kept by reference. The setter stores the caller's array without copying it and the getter
     * hands that same array back, so changing its elements after setting also changes what this
     * object reports.
     */
    private SDKVersion[] sdkVersionVec;
    private String appVersion;

    public String getAppKey() {
        return appKey;
    }

    public Platform getPlatform() {
        return platform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImlibVersion() {
        return imlibVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public SDKVersion[] getSdkVersionVec() {
        return sdkVersionVec;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setImlibVersion(String imlibVersion) {
        this.imlibVersion = imlibVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * A null or empty array is stored as given; nothing here tells the two apart.
     */
    public void setSdkVersionVec(SDKVersion[] sdkVersionVec) {
        this.sdkVersionVec = sdkVersionVec;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

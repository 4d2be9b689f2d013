/*
 * Holds a device record: an id string, a Platform, a deviceInfo string, a DeviceOnlineStatus, a
 * last-connect timestamp, and flags for being the current device and being removed.
 */
package ai.drasafen.imlib.model.device;

import ai.drasafen.imlib.model.Platform;

public class DeviceInfo {
    private String deviceId;

    private Platform platform;

    /**
     * Shares its name with the class; getDeviceInfo returns this string, not a DeviceInfo object.
     */
    private String deviceInfo;

    /**
     * Null until set. The Offline default applies only through DeviceOnlineStatus.fromValue, not
     * here.
     */
    private DeviceOnlineStatus status;

    private long lastConnectTimestamp;

    /**
     * Both flags read false until set and are independent, so a record can be marked current and
     * removed at once.
     */
    private boolean isCurrentDevice;

    private boolean isRemoved;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public long getLastConnectTimestamp() {
        return lastConnectTimestamp;
    }

    public Platform getPlatform() {
        return platform;
    }

    public DeviceOnlineStatus getStatus() {
        return status;
    }

    public boolean isCurrentDevice() {
        return isCurrentDevice;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setCurrentDevice(boolean currentDevice) {
        isCurrentDevice = currentDevice;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLastConnectTimestamp(long lastConnectTimestamp) {
        this.lastConnectTimestamp = lastConnectTimestamp;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setRemoved(boolean removed) {
        this.isRemoved = removed;
    }

    public void setStatus(DeviceOnlineStatus status) {
        this.status = status;
    }
}

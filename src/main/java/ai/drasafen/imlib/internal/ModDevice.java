/*
 * Device queries and device removal, forwarded to NativeBridge with the engine handle.
 * getDevicesInfo wraps its callback in IndexedValueCallbackAdapter and receives its list through
 * dispatchDevicesInfo. removeDevices reports only an error code through wrapCode.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.Platform;
import ai.drasafen.imlib.model.device.DeviceInfo;
import ai.drasafen.imlib.model.device.DeviceOnlineStatus;
import ai.drasafen.imlib.model.device.RemoveDeviceType;

import java.util.List;

public final class ModDevice {
    private ModDevice() {
    }

    public static void dispatchDevicesInfo(RSIMEngine.ValueCallback callback, int errorValue, Object dataValue) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    /**
     * deviceIds, userId and index reach native unchanged. The callback goes into the indexed
     * adapter variant rather than ValueCallbackAdapter.
     */
    public static void getDevicesInfo(
            long handle,
            DeviceOnlineStatus[] deviceIds,
            long userId,
            int index,
            RSIMEngine.ValueCallback<List<DeviceInfo>> callback
    ) {
        NativeBridge.engineGetDevicesInfo(handle, deviceIds, userId, index, new IndexedValueCallbackAdapter(callback, 2));
    }

    public static void removeDevices(
            long handle,
            RemoveDeviceType removeType,
            Platform[] deviceIds,
            String[] conversationTypes,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineRemoveDevices(handle, removeType, deviceIds, conversationTypes, CallbackAdapter.wrapCode(callback));
    }

}

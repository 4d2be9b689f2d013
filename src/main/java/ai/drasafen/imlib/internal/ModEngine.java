/*
 * Engine-wide settings and information. Synchronous getters unwrap a native Result and, when it
 * failed, log and return null. Setters return native's RSIMError and log it when it is
 * unsuccessful. Asynchronous calls such as push token, VoIP token and log insertion report through
 * wrapCode. Listener setters forward null unchanged, or wrap the Java listener in an object that
 * forwards each event to it.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.chat.ListenerDispatcher;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.model.Result;
import ai.drasafen.imlib.model.CloudType;
import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.DatabaseStatus;
import ai.drasafen.imlib.model.InsertLogInfo;
import ai.drasafen.imlib.model.LogInfo;
import ai.drasafen.imlib.model.LogLevel;
import ai.drasafen.imlib.model.PushTokenInfo;

import android.util.Log;

import java.util.List;

public final class ModEngine {
    private static final String TAG = "ModEngine";

    private ModEngine() {
    }

    /**
     * listener must be non-null; the status integer is mapped with DatabaseStatus.fromValue before
     * delivery.
     */
    public static void onDatabaseStatusChanged(
            RSIMEngine.DatabaseStatusListener listener,
            int statusValue
    ) {
        listener.onChanged(DatabaseStatus.fromValue(statusValue));
    }

    public static void dispatchNaviDataValues(RSIMEngine.ValueCallback callback, int errorValue, Object dataValue) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    /**
     * null means the native call failed. The cast to CloudType relies on result.value holding that
     * type.
     */
    public static CloudType getCloudType(long handle) {
        Result result = NativeBridge.engineGetCloudType(handle);
        if (!result.isSuccess()) {
            Log.e(TAG, "engineGetCloudType failed: " + result.error.getMessage());
            return null;
        }
        return (CloudType) result.value;
    }

    /**
     * The boxed Long return lets a failure come back as null. Unboxing it into a long at the call
     * site would throw NullPointerException.
     */
    public static Long getDeltaTime(long handle) {
        Result result = NativeBridge.engineGetDeltaTime(handle);
        if (!result.isSuccess()) {
            Log.e(TAG, "engineGetDeltaTime failed: " + result.error.getMessage());
            return null;
        }
        return (Long) result.value;
    }

    public static void getNaviDataValues(
            long handle,
            String[] keys,
            RSIMEngine.ValueCallback<List<CommonKvInfo>> callback
    ) {
        // Like getDevicesInfo, this uses IndexedValueCallbackAdapter, here with the integer 3, and
        // results arrive through dispatchNaviDataValues.
        NativeBridge.engineGetNaviDataValues(handle, keys, new IndexedValueCallbackAdapter(callback, 3));
    }

    /**
     * getSdkBuildInfo and getSdkVersion follow the same pattern: log and return null on failure,
     * otherwise cast result.value to String.
     */
    public static String getSdkBuildInfo(long handle) {
        Result result = NativeBridge.engineGetSdkBuildInfo(handle);
        if (!result.isSuccess()) {
            Log.e(TAG, "engineGetSdkBuildInfo failed: " + result.error.getMessage());
            return null;
        }
        return (String) result.value;
    }

    public static String getSdkVersion(long handle) {
        Result result = NativeBridge.engineGetSdkVersion(handle);
        if (!result.isSuccess()) {
            Log.e(TAG, "engineGetSdkVersion failed: " + result.error.getMessage());
            return null;
        }
        return (String) result.value;
    }

    public static void insertLog(
            long handle,
            InsertLogInfo info,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineInsertLog(handle, info, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Neither branch logs; native's RSIMError is returned as it is.
     */
    public static RSIMError setDatabaseStatusListener(
            long handle,
            RSIMEngine.DatabaseStatusListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetDatabaseStatusListener(handle, null);
        return NativeBridge.engineSetDatabaseStatusListener(handle, new ListenerDispatcher(16, listener));
    }

    /**
     * The RSIMError is returned whether or not it succeeded, so the log line does not replace
     * checking the result at the call site.
     */
    public static RSIMError setDeviceId(long handle, String deviceId) {
        RSIMError error = NativeBridge.engineSetDeviceId(handle, deviceId);
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetDeviceId failed: " + error.getMessage());
        }
        return error;
    }

    public static RSIMError setLogFilter(long handle, LogLevel level) {
        RSIMError error = NativeBridge.engineSetLogFilter(handle, level);
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetLogFilter failed: " + error.getMessage());
        }
        return error;
    }

    /**
     * A non-null listener is wrapped in an anonymous NativeLogListener that passes each LogInfo on
     * unchanged. Only this branch logs a failed registration; the null branch returns native's
     * result directly.
     */
    public static RSIMError setLogListener(long handle, RSIMEngine.LogListener listener) {
        if (listener == null) return NativeBridge.engineSetLogListener(handle, null);
        RSIMError error = NativeBridge.engineSetLogListener(handle, new NativeBridge.NativeLogListener() {
            @Override
            public void onLog(LogInfo logMessage) {
                listener.onLog(logMessage);
            }
        });
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetLogListener failed: " + error.getMessage());
        }
        return error;
    }

    public static RSIMError setNaviDataLoadSuccessListener(
            long handle,
            RSIMEngine.NaviDataLoadSuccessListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetNaviDataLoadSuccessListener(handle, null);
        // Same wrapping as setLogListener: the native no-argument onChanged maps straight to the
        // Java listener's onChanged.
        RSIMError error = NativeBridge.engineSetNaviDataLoadSuccessListener(handle, new NativeBridge.NativeNaviDataLoadSuccessListener() {
            @Override
            public void onChanged() {
                listener.onChanged();
            }
        });
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetNaviDataLoadSuccessListener failed: " + error.getMessage());
        }
        return error;
    }

    /**
     * The token array goes to native as given, and the single error code comes back through
     * wrapCode.
     */
    public static void setPushToken(
            long handle,
            PushTokenInfo[] tokens,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineSetPushToken(handle, tokens, CallbackAdapter.wrapCode(callback));
    }

    /**
     * enabled is forwarded as it is; a failure is logged and also returned.
     */
    public static RSIMError setReconnectKickPolicy(long handle, boolean enabled) {
        RSIMError error = NativeBridge.engineSetReconnectKickPolicy(handle, enabled);
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetReconnectKickPolicy failed: " + error.getMessage());
        }
        return error;
    }

    /**
     * Same flow as setPushToken, but with a single VoIP token string.
     */
    public static void setVoipToken(
            long handle,
            String token,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineSetVoipToken(handle, token, CallbackAdapter.wrapCode(callback));
    }

}

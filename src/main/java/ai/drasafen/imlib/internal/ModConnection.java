/*
 * Connection lifecycle for the engine handle. Connect and disconnect send the handle to
 * NativeBridge with callback adapters. Synchronous getters read a native Result and fall back when
 * it failed. The dispatch and on* methods turn native integers back into RSIMError and
 * ConnectionStatus for callers. Failed getters and failed disconnects are logged under TAG.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.chat.ListenerDispatcher;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.model.Result;
import ai.drasafen.imlib.model.ConnectionStatus;
import ai.drasafen.imlib.model.DisconnectMode;
import ai.drasafen.imlib.model.connection.AppSettings;

import android.util.Log;

public final class ModConnection {
    private static final String TAG = "ModConnection";

    private ModConnection() {
    }

    public static void dispatchAppSettings(RSIMEngine.ValueCallback callback, int errorValue, Object dataValue) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    public static void engineConnect(
            long handle,
            String token,
            int timeoutSeconds,
            RSIMEngine.ValueCallback<String> callback
    ) {
        NativeBridge.engineConnect(handle, token, timeoutSeconds, new ValueCallbackAdapter(callback, 7));
    }

    /**
     * A failed result is logged even when no callback was given, so a failed disconnect always
     * leaves a log line. The callback, if present, still receives the same RSIMError.
     */
    public static void onDisconnectResult(RSIMEngine.CodeCallback callback, int errorValue) {
        RSIMError error = RSIMError.fromValue(errorValue);
        if (!error.isSuccess()) {
            Log.e(TAG, "engineDisconnect failed: " + error.getMessage());
        }
        if (callback != null) {
            callback.onResult(error);
        }
    }

    public static void engineDisconnect(
            long handle,
            DisconnectMode disconnectMode,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineDisconnect(handle, disconnectMode, new CodeCallbackAdapter(callback, 1));
    }

    /**
     * On failure the callback receives an empty string as its value, not null, which differs from
     * CallbackAdapter.dispatchValue. On success dataValue is passed through.
     */
    public static void dispatchConnectResult(RSIMEngine.ValueCallback callback, int errorValue, String dataValue) {
        if (callback != null) {
            if (errorValue == 0) {
                callback.onResult(dataValue, null);
            } else {
                callback.onResult("", RSIMError.fromValue(errorValue));
            }
        }
    }

    public static void getAppSettings(long handle, RSIMEngine.ValueCallback<AppSettings> callback) {
        NativeBridge.engineGetAppSettings(handle, new ValueCallbackAdapter(callback, 8));
    }

    /**
     * A failed native read yields ConnectionStatus.Unknown rather than null. On success
     * result.value is cast to Integer, so a value of any other type would throw
     * ClassCastException.
     */
    public static ConnectionStatus getConnectionStatus(long handle) {
        Result result = NativeBridge.engineGetConnectionStatus(handle);
        if (!result.isSuccess()) {
            Log.e(TAG, "engineGetConnectionStatus failed: " + result.error.getMessage());
            return ConnectionStatus.Unknown;
        }
        return ConnectionStatus.fromValue((Integer) result.value);
    }

    public static void onConnectionStatusChanged(
            RSIMEngine.ConnectionStatusListener listener,
            int statusValue
    ) {
        listener.onChanged(ConnectionStatus.fromValue(statusValue));
    }

    /**
     * Returns null when native reports failure, so callers must check the user id for null.
     */
    public static String getCurrentUserId(long handle) {
        Result result = NativeBridge.engineGetUserId(handle);
        if (!result.isSuccess()) {
            Log.e(TAG, "engineGetUserId failed: " + result.error.getMessage());
            return null;
        }
        return (String) result.value;
    }

    /**
     * Null is forwarded to native as null; otherwise the listener is wrapped in a
     * ListenerDispatcher with the integer 9.
     */
    public static RSIMError setConnectionStatusListener(
            long handle,
            RSIMEngine.ConnectionStatusListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetConnectionStatusListener(handle, null);
        return NativeBridge.engineSetConnectionStatusListener(handle, new ListenerDispatcher(9, listener));
    }

}

/*
 * Forwards reads and writes of the user's push settings for an engine handle to NativeBridge, and
 * carries the native results back to the caller's callbacks. Writes wrap their CodeCallback
 * through CallbackAdapter.wrapCode. Reads pass a UserSettingCallbackAdapter tagged with a kind
 * number from 1 to 4 that names which setting is being read. The dispatch methods further down are
 * the return path: they build the typed value, such as a NoDisturbTimeInfo from raw fields, and
 * hand it to CallbackAdapter.dispatchValue.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.NoDisturbTimeInfo;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;

/**
 * Static forwarders for the user's push settings: the no-disturb window, whether push content is
 * shown, whether pushes are received, the push language, and the sync of these settings.
 */
public final class ModUserSetting {

    private ModUserSetting() {
    }

    /**
     * level goes to the native side as the enum object. The start time, duration in minutes and
     * time zone go through unchanged, with no range or format check here.
     */
    public static void setNoDisturbing(long handle, String startTime, int durationMinutes, PushNotificationMuteLevel level, String timeZone, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetNoDisturbing(handle, startTime, durationMinutes, level, timeZone, CallbackAdapter.wrapCode(callback));
    }

    public static void getNoDisturbing(long handle, RSIMEngine.ValueCallback<NoDisturbTimeInfo> callback) {
        // Kind 1 tells the adapter this read is the no-disturb window. The getters below use 2, 3
        // and 4 for content display, receive status and language.
        NativeBridge.engineGetNoDisturbing(handle, new UserSettingCallbackAdapter(callback, 1));
    }

    public static void unsetNoDisturbing(long handle, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineUnsetNoDisturbing(handle, CallbackAdapter.wrapCode(callback));
    }

    public static RSIMError setUserSettingSyncListener(long handle, RSIMEngine.UserSettingSyncListener listener) {
        // A null listener is forwarded as null instead of being wrapped, because the wrapping
        // lambda would call onChanged on a null listener when a sync arrives.
        if (listener == null) return NativeBridge.engineSetUserSettingSyncListener(handle, null);
        return NativeBridge.engineSetUserSettingSyncListener(handle, code -> notifySettingChanged(listener, code));
    }

    public static void setPushContentShowStatus(long handle, boolean show, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetPushContentShowStatus(handle, show, CallbackAdapter.wrapCode(callback));
    }

    public static void getPushContentShowStatus(long handle, RSIMEngine.ValueCallback<Boolean> callback) {
        NativeBridge.engineGetPushContentShowStatus(handle, new UserSettingCallbackAdapter(callback, 2));
    }

    public static void setPushReceiveStatus(long handle, boolean receive, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetPushReceiveStatus(handle, receive, CallbackAdapter.wrapCode(callback));
    }

    public static void getPushReceiveStatus(long handle, RSIMEngine.ValueCallback<Boolean> callback) {
        NativeBridge.engineGetPushReceiveStatus(handle, new UserSettingCallbackAdapter(callback, 3));
    }

    public static void setPushLanguageCode(long handle, String languageCode, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetPushLanguageCode(handle, languageCode, CallbackAdapter.wrapCode(callback));
    }

    public static void getPushLanguageCode(long handle, RSIMEngine.ValueCallback<String> callback) {
        NativeBridge.engineGetPushLanguageCode(handle, new UserSettingCallbackAdapter(callback, 4));
    }

    // The following methods are called from the native callback adapters.
    public static void dispatchUserSettingString(RSIMEngine.ValueCallback callback, int errorCode, String value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    /**
     * The native side sends the no-disturb window as separate primitives. muteLevel is a raw int
     * turned back into the enum by fromValue, and the other fields are copied into the
     * NoDisturbTimeInfo as given.
     */
    public static void dispatchUserSettingStringWithInts(RSIMEngine.ValueCallback callback, int errorCode, String startTime, int durationMinutes, int muteLevel, String timeZone) {
        CallbackAdapter.dispatchValue(callback, errorCode,
                new NoDisturbTimeInfo(startTime, durationMinutes, PushNotificationMuteLevel.fromValue(muteLevel), timeZone));
    }

    /**
     * This method and the next do the same thing: the boolean is boxed and passed to
     * dispatchValue.
     */
    public static void dispatchUserSettingBooleanType(RSIMEngine.ValueCallback callback, int errorCode, boolean value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchUserSettingBoolean(RSIMEngine.ValueCallback callback, int errorCode, boolean value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void notifySettingChanged(RSIMEngine.UserSettingSyncListener listener, int errorCode) {
        // The raw code is mapped to an RSIMError, and success reaches the listener as null, so
        // onChanged receives an error object only when the sync failed.
        RSIMError error = RSIMError.fromValue(errorCode);
        listener.onChanged(error.isSuccess() ? null : error);
    }
}

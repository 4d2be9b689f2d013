/*
 * Adapts a RSIMEngine.ValueCallback to four native result interfaces used for user settings. Each
 * native signature maps to a ModUserSetting or ModUserProfile dispatch helper. Kind matters only
 * for boolean results, where it picks between two helpers.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

public final class UserSettingCallbackAdapter implements NativeBridge.NativeCodeObjectCallback, NativeBridge.NativeNoDisturbTimeCallback, NativeBridge.NativeStringCallback, NativeBridge.NativeBoolCallback {
    public final int kind;
    public final RSIMEngine.ValueCallback callback;
    public UserSettingCallbackAdapter(RSIMEngine.ValueCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    /**
     * Object results always go to the user-profile unique-id search helper, whatever the kind.
     */
    @Override
    public void onResult(int code, Object value) {
        ModUserProfile.dispatchSearchUserProfileByUniqueId(callback, code, value);
    }
    /**
     * Strings and the longer paged-string form both reach ModUserSetting, and this form keeps the
     * offset, limit and item name in native order.
     */
    @Override
    public void onResult(int code, String value) {
        ModUserSetting.dispatchUserSettingString(callback, code, value);
    }
    @Override
    public void onResult(int status, String value, int offset, int limit, String itemName) {
              ModUserSetting.dispatchUserSettingStringWithInts(callback, status, value, offset, limit, itemName);
    }
    @Override
    public void onResult(int code, boolean value) {
        // Kind 3 uses the typed boolean dispatcher; any other kind uses the plain boolean one.
        switch (kind) {
            case 3:
                ModUserSetting.dispatchUserSettingBooleanType(callback, code, value);
                break;
            default:
                ModUserSetting.dispatchUserSettingBoolean(callback, code, value);
                break;
        }
    }
}

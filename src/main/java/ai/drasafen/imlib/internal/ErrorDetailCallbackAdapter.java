/*
 * Carries native results made of a code plus an error-detail object back to a public
 * ErrorDetailCallback. An instance is built from the callback and a kind number and handed to a
 * NativeBridge call. When the native side calls onResult, the kind picks the helper that turns the
 * raw object into the callback's arguments.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

/**
 * Routes a result that carries error details to a ModFriend, ModGroup, ModSubscribe or
 * ModUserProfile helper chosen by kind.
 */
public final class ErrorDetailCallbackAdapter implements NativeBridge.NativeCodeObjectCallback {
    /**
     * Set once at construction: 0 to 4 each pick one group, friend or subscribe helper, and any
     * other value goes to the user profile update.
     */
    public final int kind;
    public final RSIMEngine.ErrorDetailCallback callback;

    public ErrorDetailCallbackAdapter(RSIMEngine.ErrorDetailCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Object value) {
        switch (kind) {
            case 0:
                ModFriend.onSetFriendInfoResult(callback, code, value);
                break;
            case 1:
                ModGroup.onUpdateGroupInfoResult(callback, code, value);
                break;
            case 2:
                ModGroup.onUpdateGroupMemberInfoResult(callback, code, value);
                break;
            case 3:
                ModSubscribe.dispatchSubscribeEventDetailResult(callback, code, value);
                break;
            case 4:
                ModSubscribe.dispatchUnsubscribeEventDetailResult(callback, code, value);
                break;
            // Any kind outside 0 to 4, negative values included, lands here.
            default:
                ModUserProfile.dispatchUpdateMyUserProfile(callback, code, value);
                break;
        }
    }
}

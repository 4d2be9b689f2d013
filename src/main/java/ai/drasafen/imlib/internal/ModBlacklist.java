/*
 * Blacklist operations for the engine handle. Each request method passes the handle and user id to
 * NativeBridge along with an adapter around the caller's callback. The dispatch methods forward
 * native results to CallbackAdapter.dispatchValue, which treats error 0 as success. Add and remove
 * report only an error code through wrapCode, while the list query and the per-user status query
 * deliver a value.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.blacklist.BlacklistStatus;

import java.util.List;

public final class ModBlacklist {
    private ModBlacklist() {
    }

    public static void dispatchBlackListStatus(
            RSIMEngine.ValueCallback callback,
            int errorValue,
            Object dataValue
    ) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    public static void addToBlackList(
            long handle,
            String userId,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineAddToBlackList(handle, userId, CallbackAdapter.wrapCode(callback));
    }

    public static void dispatchBlackList(
            RSIMEngine.ValueCallback callback,
            int errorValue,
            Object dataValue
    ) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    public static void getBlackList(
            long handle,
            RSIMEngine.ValueCallback<List<String>> callback
    ) {
        // The two value queries give ValueCallbackAdapter different integers with their callbacks:
        // 0 here and 1 for the status query.
        NativeBridge.engineGetBlackList(handle, new ValueCallbackAdapter(callback, 0));
    }

    public static void getBlackListStatus(
            long handle,
            String userId,
            RSIMEngine.ValueCallback<BlacklistStatus> callback
    ) {
        NativeBridge.engineGetBlackListStatus(handle, userId, new ValueCallbackAdapter(callback, 1));
    }

    public static void removeFromBlackList(
            long handle,
            String userId,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineRemoveFromBlackList(handle, userId, CallbackAdapter.wrapCode(callback));
    }

}

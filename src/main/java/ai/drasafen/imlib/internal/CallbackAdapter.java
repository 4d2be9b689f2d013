/*
 * Turns integer error codes from the native layer into RSIMError values and delivers them, with
 * any result object, to the caller's callback. The Mod* classes send their dispatch methods
 * through here and build native callbacks with wrapCode. Every dispatch method returns without
 * doing anything when the callback is null.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;

/**
 * 回调适配器：负责将 native 层回调分发到 Java 层的各 SAM 回调接口。
 */
public final class CallbackAdapter {

    private CallbackAdapter() {
    }

    // wrapCode 生成的 native 回调在此将错误码转换为 RSIMError 后回调
    public static void onCodeResult(RSIMEngine.CodeCallback callback, int errorValue) {
        if (callback != null) {
            callback.onResult(RSIMError.fromValue(errorValue));
        }
    }

    public static void dispatchCode(RSIMEngine.CodeCallback callback, int errorValue) {
        if (callback != null) {
            callback.onResult(RSIMError.fromValue(errorValue));
        }
    }

    public static <T> void dispatchErrorDetail(RSIMEngine.ErrorDetailCallback<T> callback, int errorValue, Object value) {
        if (callback == null) return;
        if (errorValue == 0) {
            callback.onResult(null, null);
        } else {
            callback.onResult((T) value, RSIMError.fromValue(errorValue));
        }
    }

    /**
     * Error value 0 means success: the data object goes out with a null error, and any other value
     * sends null data plus the converted error. The cast to T is unchecked, so a wrong data type
     * only fails where the caller uses the value.
     */
    public static <T> void dispatchValue(RSIMEngine.ValueCallback<T> callback, int errorValue, Object dataObject) {
        if (callback == null) return;
        if (errorValue == 0) {
            callback.onResult((T) dataObject, null);
        }else {
            callback.onResult(null, RSIMError.fromValue(errorValue));
        }
    }

    public static NativeBridge.NativeErrorCallback wrapCode(RSIMEngine.CodeCallback callback) {
        return new CodeCallbackAdapter(callback, 0);
    }
}

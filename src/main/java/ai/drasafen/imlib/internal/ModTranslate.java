/*
 * Connects translation features to the native engine at enginePtr: text and message translation,
 * turning automatic translation on or off, the target language and a per-conversation strategy.
 * Its three listener setters differ from the other modules in one way. When registering a non-null
 * dispatcher fails, the error message is written to the Android log before the RSIMError is
 * returned. Requests are asynchronous and report through CallbackAdapter.wrapCode or
 * ValueCallbackAdapter2, with the dispatch methods at the end finishing the boolean and string
 * results.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.TranslateStrategy;
import ai.drasafen.imlib.model.translate.TranslateMessageParams;
import ai.drasafen.imlib.model.translate.TranslateTextParams;

import android.util.Log;

public final class ModTranslate {

    /**
     * Log tag for the registration failures below.
     */
    private static final String TAG = "ModTranslate";

    private ModTranslate() {
    }

    public static RSIMError setTranslateResultListener(long enginePtr, RSIMEngine.TranslateResultListener listener) {
        if (listener == null) {
            // Clearing with null returns the native result without logging, even on failure.
            return NativeBridge.engineSetTranslateResultListener(enginePtr, null);
        }
        RSIMError error = NativeBridge.engineSetTranslateResultListener(enginePtr,
                new NativeListenerDispatcher(22, listener));
        // Logging does not change the outcome; the same RSIMError is returned either way.
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetTranslateResultListener failed: " + error.getMessage());
        }
        return error;
    }

    public static void translateText(long enginePtr, TranslateTextParams params, RSIMEngine.CodeCallback callback) {
        // Text and message translation report only a code through this callback.
        NativeBridge.engineTranslateText(enginePtr, params, CallbackAdapter.wrapCode(callback));
    }

    public static void translateMessage(long enginePtr, TranslateMessageParams params, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineTranslateMessage(enginePtr, params, CallbackAdapter.wrapCode(callback));
    }

    public static RSIMError setTranslateAutomaticEnableChangedListener(long enginePtr, RSIMEngine.TranslateAutomaticEnableChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetTranslateAutomaticEnableChangedListener(enginePtr, null);
        }
        // Wrapped with 20; language changes use 21 and translate results 22.
        RSIMError error = NativeBridge.engineSetTranslateAutomaticEnableChangedListener(enginePtr,
                new NativeListenerDispatcher(20, listener));
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetTranslateAutomaticEnableChangedListener failed: " + error.getMessage());
        }
        return error;
    }

    public static void setTranslateAutomaticEnable(long enginePtr, boolean automatic, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetTranslateAutomaticEnable(enginePtr, automatic, CallbackAdapter.wrapCode(callback));
    }

    public static void getTranslateAutomaticEnable(long enginePtr, RSIMEngine.ValueCallback<Boolean> callback) {
        // The Boolean comes back through ValueCallbackAdapter2 with 9, and the language string
        // with 8.
        NativeBridge.engineGetTranslateAutomaticEnable(enginePtr,
                new ValueCallbackAdapter2(callback, 9));
    }

    public static RSIMError setTranslateLanguageChangedListener(long enginePtr, RSIMEngine.TranslateLanguageChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetTranslateLanguageChangedListener(enginePtr, null);
        }
        RSIMError error = NativeBridge.engineSetTranslateLanguageChangedListener(enginePtr,
                new NativeListenerDispatcher(21, listener));
        if (!error.isSuccess()) {
            Log.e(TAG, "engineSetTranslateLanguageChangedListener failed: " + error.getMessage());
        }
        return error;
    }

    public static void setTranslateLanguage(long enginePtr, String languageCode, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetTranslateLanguage(enginePtr, languageCode, CallbackAdapter.wrapCode(callback));
    }

    public static void getTranslateLanguage(long enginePtr, RSIMEngine.ValueCallback<String> callback) {
        NativeBridge.engineGetTranslateLanguage(enginePtr,
                new ValueCallbackAdapter2(callback, 8));
    }

    public static void setConversationTranslateStrategy(long enginePtr, ConversationIdentifier[] conversations,
                                                 TranslateStrategy strategy, RSIMEngine.CodeCallback callback) {
        // A single strategy is sent along with the whole conversations array, which is passed
        // unchanged.
        NativeBridge.engineSetConversationTranslateStrategy(enginePtr, conversations, strategy,
                CallbackAdapter.wrapCode(callback));
    }

    // The following methods are called from the native callback adapters.
    public static void dispatchGetTranslateAutomaticEnableResult(RSIMEngine.ValueCallback callback, int errorCode, boolean value) {
        // Receives the flag as a primitive boolean, matching the Boolean callback of
        // getTranslateAutomaticEnable.
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchGetTranslateLanguageResult(RSIMEngine.ValueCallback callback, int errorCode, String value) {
        // The language string is passed on unchanged.
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

}

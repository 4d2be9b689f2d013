package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

/**
 * Routes a code-only result to CallbackAdapter, ModConnection or ModTag chosen by kind. The tag
 * clear calls report through a boolean callback whose value is not passed on.
 */
public final class CodeCallbackAdapter implements NativeBridge.NativeErrorCallback, NativeBridge.NativeBoolCallback {
    public final int kind;
    public final RSIMEngine.CodeCallback callback;

    public CodeCallbackAdapter(RSIMEngine.CodeCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(int code) {
        switch (kind) {
            case 1:
                ModConnection.onDisconnectResult(callback, code);
                break;
            default:
                CallbackAdapter.onCodeResult(callback, code);
                break;
        }
    }

    @Override
    public void onResult(int code, boolean value) {
        switch (kind) {
            case 2:
                ModTag.dispatchClearConversationsByTagResult(callback, code, value);
                break;
            default:
                ModTag.dispatchClearMessagesUnreadStatusByTagResult(callback, code, value);
                break;
        }
    }
}

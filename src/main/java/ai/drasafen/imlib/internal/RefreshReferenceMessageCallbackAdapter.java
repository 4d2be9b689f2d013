/*
 * Adapts a RSIMEngine.RefreshReferenceMessageCallback to the native status and status-with-value
 * interfaces. A bare status is reported as an error, while a status with a value is reported as a
 * local or remote reference-message result, depending on the kind fixed at construction.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

public final class RefreshReferenceMessageCallbackAdapter implements NativeBridge.NativeCodeObjectCallback, NativeBridge.NativeErrorCallback {
    public final int kind;
    public final RSIMEngine.RefreshReferenceMessageCallback callback;
    public RefreshReferenceMessageCallbackAdapter(RSIMEngine.RefreshReferenceMessageCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    /**
     * This overload gets no payload, so the status is reported through the error path.
     */
    @Override
    public void onResult(int status) {
        ModMessage.notifyReferenceMessageError(callback, status);
    }
    @Override
    public void onResult(int status, Object value) {
        // Kind 0 means local reference messages; any other value, such as 1, is handled as remote.
        switch (kind) {
            case 0:
                ModMessage.notifyLocalReferenceMessages(callback, status, value);
                break;
            default:
                ModMessage.notifyRemoteReferenceMessages(callback, status, value);
                break;
        }
    }
}

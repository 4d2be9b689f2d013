/*
 * Holds two untyped values that serve one of two roles. As a NativeCall it creates a native engine
 * builder, and as an error callback it delivers a message box result.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.model.EngineBuilderParam;
import ai.drasafen.imlib.model.MessageBox;

public final class EngineCallAdapter implements NativeBridge.NativeCall, NativeBridge.NativeErrorCallback {
    public final Object param;
    public final Object data;

    public EngineCallAdapter(Object param, Object data) {
        this.param = param;
        this.data = data;
    }

    /**
     * call needs param to be an EngineBuilderParam and data a long array, while onResult needs a
     * callback and a MessageBox. An instance built for one role throws ClassCastException if it is
     * used in the other.
     */
    @Override
    public int call() {
        return NativeBridge.CreateEngineBuilderNative((EngineBuilderParam) param, (long[]) data);
    }

    @Override
    public void onResult(int code) {
        NativeBridge.deliverMessageBoxResult((NativeBridge.NativeCodeObjectCallback) param, (MessageBox) data, code);
    }
}

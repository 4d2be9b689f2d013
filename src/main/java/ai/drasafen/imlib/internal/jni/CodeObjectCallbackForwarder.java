/*
 * Adapts a boolean callback to the native code-and-object result interface. When native code
 * reports a result, onResult hands the code, the raw data object and the stored boolean callback
 * to one NativeBridge helper. The kind chosen at construction picks that helper, so one class
 * serves eight result types.
 */
package ai.drasafen.imlib.internal.jni;

public final class CodeObjectCallbackForwarder implements NativeBridge.NativeCodeObjectCallback {
    public final int kind;
    public final NativeBridge.NativeBoolCallback callback;

    public CodeObjectCallbackForwarder(NativeBridge.NativeBoolCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult(final int code, final Object data) {
        // The data object is passed on uncast, and the chosen helper interprets it. Kinds 0 to 6
        // select named helpers, and any other value goes to deliverBoolCallbackResult.
        switch (kind) {
            case 0:
                NativeBridge.dispatchPushReceiveStatus(this.callback, code, data);
                break;
            case 1:
                NativeBridge.forwardBoolCallbackResult(this.callback, code, data);
                break;
            case 2:
                NativeBridge.clearMessagesUnreadStatusByTag(this.callback, code, data);
                break;
            case 3:
                NativeBridge.notifyPushContentShowStatus(this.callback, code, data);
                break;
            case 4:
                NativeBridge.dispatchDeleteUltraGroupMessagesForAllChannel(this.callback, code, data);
                break;
            case 5:
                NativeBridge.notifyClearLocalMessageByTimestamp(this.callback, code, data);
                break;
            case 6:
                NativeBridge.notifyTranslateAutomaticEnable(this.callback, code, data);
                break;
            default:
                NativeBridge.deliverBoolCallbackResult(this.callback, code, data);
                break;
        }
    }
}

/*
 * Defers an event subscription request against a native handle. run passes the request object and
 * a code-and-object callback to the query, subscribe or unsubscribe call that kind selects.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.subscribe.SubscribeEventRequest;

public final class SubscribeEventRunnable implements Runnable {
    public final int kind;
    public final long handle;
    public final SubscribeEventRequest request;
    public final NativeBridge.NativeCodeObjectCallback callback;

    public SubscribeEventRunnable(long handle, SubscribeEventRequest request, NativeBridge.NativeCodeObjectCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 queries and kind 1 subscribes; every other value unsubscribes, so an unexpected
        // kind such as 7 becomes an unsubscribe with no error.
        switch (kind) {
            case 0:
                NativeBridge.querySubscribeEvent(this.handle, this.request, this.callback);
                break;
            case 1:
                NativeBridge.subscribeEvent(this.handle, this.request, this.callback);
                break;
            default:
                NativeBridge.unsubscribeEvent(this.handle, this.request, this.callback);
                break;
        }
    }
}

/*
 * Defers a paged text or chatroom query: run passes the handle, a string key, a count and one more
 * argument to NativeBridge with a code and object callback. Kind 0 queries a page by text and kind
 * 1 searches a page by text, and both need a String in arg; any other kind reads chatroom info and
 * needs an Order there.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.Order;

public final class NativeStringCodeTask implements Runnable {
    public final int kind;
    public final long handle;
    public final String key;
    public final int count;
    public final Object arg;
    public final NativeBridge.NativeCodeObjectCallback callback;

    public NativeStringCodeTask(long handle, String key, int count, Object arg, NativeBridge.NativeCodeObjectCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.key = key;
        this.count = count;
        this.arg = arg;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.queryPageByText(this.handle, this.key, this.count, (String)this.arg, this.callback);
                break;
            case 1:
                NativeBridge.searchPageByText(this.handle, this.key, this.count, (String)this.arg, this.callback);
                break;
            default:
                NativeBridge.getChatroomInfo(this.handle, this.key, this.count, (Order)this.arg, this.callback);
        }

    }
}

/*
 * Defers a tag write: run passes the handle, the tag info and the error callback to NativeBridge,
 * adding the tag when kind is 0 and updating it for any other kind.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.tag.TagInfo;

public final class NativeTagTask implements Runnable {
    public final int kind;
    public final long handle;
    public final TagInfo info;
    public final NativeBridge.NativeErrorCallback callback;

    public NativeTagTask(long handle, TagInfo info, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.addTag(this.handle, this.info, this.callback);
                break;
            // Update is the fallback for every kind but 0.
            default:
                NativeBridge.updateTag(this.handle, this.info, this.callback);
        }

    }
}

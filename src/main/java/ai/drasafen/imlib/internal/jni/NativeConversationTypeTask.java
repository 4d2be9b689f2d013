/*
 * Defers a NativeBridge call that takes a handle, a conversation type, two strings and a
 * timestamp, chosen by kind. Kind 0 sends a read receipt message, 1 clears local messages by
 * timestamp, and any other kind updates the conversation by timestamp.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.ConversationType;

public final class NativeConversationTypeTask implements Runnable {
    public final int kind;
    public final long handle;
    public final ConversationType type;
    public final String firstText;
    public final String secondText;
    public final long timestamp;
    /**
     * Held as Object because each kind needs a different callback type: a
     * NativeRawCodeMessageCallback for 0, a NativeBoolCallback for 1 and a NativeErrorCallback
     * otherwise; run casts it and throws ClassCastException on a mismatch.
     */
    public final Object callback;

    public NativeConversationTypeTask(long handle, ConversationType type, String firstText, String secondText, long timestamp, Object callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.type = type;
        this.firstText = firstText;
        this.secondText = secondText;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.sendReadReceiptMessage(this.handle, this.type, this.firstText, this.secondText, this.timestamp, (NativeBridge.NativeRawCodeMessageCallback)this.callback);
                break;
            case 1:
                NativeBridge.clearLocalMessageByTimestamp(this.handle, this.type, this.firstText, this.secondText, this.timestamp, (NativeBridge.NativeBoolCallback)this.callback);
                break;
            default:
                NativeBridge.updateConversationByTimestamp(this.handle, this.type, this.firstText, this.secondText, this.timestamp, (NativeBridge.NativeErrorCallback)this.callback);
        }

    }
}

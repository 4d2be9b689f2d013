/*
 * Defers a conversation lookup: the constructor captures a handle, a conversation type, three
 * strings and a callback, and run() forwards them in a fixed order to one of two NativeBridge
 * methods.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.ConversationType;

public final class ConversationCallTask implements Runnable {
    // Selects which NativeBridge call run() makes.
    public final int mode;
    public final long handle;
    public final String first;
    public final String third;
    public final NativeBridge.NativeCodeObjectCallback callback;
    public final String second;
    public final ConversationType type;

    /**
     * The three strings go into first, second and third in parameter order, and run() passes them
     * on in that order, so swapping arguments here swaps them at the native call.
     */
    public ConversationCallTask(long handle, ConversationType type, String channelId, String containPrivateServiceChat, String serviceId, NativeBridge.NativeCodeObjectCallback callback, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.type = type;
        this.first = channelId;
        this.second = containPrivateServiceChat;
        this.third = serviceId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.getConversationDetails(this.handle, this.type, this.first, this.second, this.third, this.callback);
                break;
            // Mode 0 asks for details; every other value, not only 1, asks for records.
            default:
                NativeBridge.getConversationRecords(this.handle, this.type, this.first, this.second, this.third, this.callback);
        }

    }
}

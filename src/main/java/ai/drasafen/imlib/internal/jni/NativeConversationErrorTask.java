/*
 * Defers a tag membership change for a batch of conversations. run passes the handle, the tag key,
 * the identifier array and the error callback to NativeBridge, adding the conversations to the tag
 * when kind is 0 and removing them from it for any other kind.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.ConversationIdentifier;

public final class NativeConversationErrorTask implements Runnable {
    public final int kind;
    public final long handle;
    public final String key;
    public final ConversationIdentifier[] identifiers;
    public final NativeBridge.NativeErrorCallback callback;

    public NativeConversationErrorTask(long handle, String key, ConversationIdentifier[] identifiers, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.key = key;
        this.identifiers = identifiers;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.addConversationsToTag(this.handle, this.key, this.identifiers, this.callback);
                break;
            // Removal is the fallback, so every kind but 0 removes.
            default:
                NativeBridge.removeConversationsFromTag(this.handle, this.key, this.identifiers, this.callback);
        }

    }
}

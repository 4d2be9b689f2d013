/*
 * Packages a conversation lookup as a Runnable so it can be queued and run later. run passes the
 * stored handle, conversation identifier and result callback to the NativeBridge request that kind
 * selects.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.ConversationIdentifier;

public final class ConversationIdentifierRunnable implements Runnable {
    public final int kind;
    public final long handle;
    public final ConversationIdentifier identifier;
    public final NativeBridge.NativeCodeObjectCallback callback;

    public ConversationIdentifierRunnable(long handle, ConversationIdentifier identifier, NativeBridge.NativeCodeObjectCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.identifier = identifier;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only kind 0 fetches conversation data; every other kind, such as 1, fetches the edited
        // message draft.
        switch (kind) {
            case 0:
                NativeBridge.getConversationData(this.handle, this.identifier, this.callback);
                break;
            default:
                NativeBridge.getEditedMessageDraft(this.handle, this.identifier, this.callback);
                break;
        }
    }
}

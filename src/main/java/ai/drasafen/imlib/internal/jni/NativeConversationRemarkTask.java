/*
 * Carries one of two deferred actions, chosen by which constructor built it. Kind 0 pins or unpins
 * a conversation within a tag through NativeBridge, and kind 1 delivers a group remark change to a
 * listener through RSIMCallbackWrappers. The fields are shared by both: arg holds the identifier
 * or the listener, and callback holds the error callback or the remark string.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.thread.RSIMCallbackWrappers;
import ai.drasafen.imlib.model.ConversationIdentifier;

public final class NativeConversationRemarkTask implements Runnable {
    public final int kind;
    public final long handle;
    public final String key;
    public final Object arg;
    public final boolean flag;
    public final Object callback;

    /**
     * Sets kind 1 and stores the remark String in callback; run casts it back to String.
     */
    public NativeConversationRemarkTask(RSIMEngine.OnGroupRemarkChangedListener arg, String key, long handle, boolean flag, String remark) {
        this.kind = 1;
        this.arg = arg;
        this.key = key;
        this.handle = handle;
        this.flag = flag;
        this.callback = remark;
    }

    public NativeConversationRemarkTask(long handle, String key, ConversationIdentifier identifier, boolean topping, NativeBridge.NativeErrorCallback callback) {
        this.kind = 0;
        this.handle = handle;
        this.key = key;
        this.arg = identifier;
        this.flag = topping;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.setConversationToTopInTag(this.handle, this.key, (ConversationIdentifier)this.arg, this.flag, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            default:
                RSIMCallbackWrappers.notifyGroupRemarkChanged((RSIMEngine.OnGroupRemarkChangedListener)this.arg, this.key, this.handle, this.flag, (String)this.callback);
        }

    }
}

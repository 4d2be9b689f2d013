/*
 * Defers one of five NativeBridge calls that take a handle, two strings and two further arguments
 * whose types vary by call. Three constructors fill the same fields in different layouts, and run
 * casts the fields back according to kind. Each constructor therefore works only with the kinds
 * that read its layout; a mismatch throws ClassCastException.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.ConversationType;

import java.io.Serializable;

public final class NativeConversationStringTask implements Runnable {
    public final int kind;
    public final long handle;
    public final String firstText;
    public final String secondText;
    public final Object thirdArg;
    /**
     * Typed Serializable so it can hold a String, a String array or a ConversationType.
     */
    public final Serializable fourthArg;
    public final Object callback;

    /**
     * Layout for kinds 0 and 2: both extra arguments are strings, and callback must be a
     * NativeCodeObjectCallback for 0 or a NativeErrorCallback for 2.
     */
    public NativeConversationStringTask(long handle, String firstText, String secondText, String thirdArg, String fourthArg, Object callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.callback = callback;
    }

    /**
     * Layout for kinds 1 and 3: the conversation type goes in thirdArg and the string array in
     * fourthArg.
     */
    public NativeConversationStringTask(long handle, ConversationType type, String firstText, String secondText, String[] fourthArg, Object callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.thirdArg = type;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fourthArg = fourthArg;
        this.callback = callback;
    }

    /**
     * Layout fixed to kind 4, which reaches the default branch: here the conversation type sits in
     * fourthArg and the sender id in thirdArg, the reverse of the other constructor.
     */
    public NativeConversationStringTask(long handle, ConversationType conversationType, String firstArg, String secondArg, String senderUserId, NativeBridge.NativeErrorCallback callback) {
        this.kind = 4;
        this.handle = handle;
        this.fourthArg = conversationType;
        this.firstText = firstArg;
        this.secondText = secondArg;
        this.thirdArg = senderUserId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.groupUpdateMemberInfo(this.handle, this.firstText, this.secondText, (String)this.thirdArg, (String)this.fourthArg, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 1:
                NativeBridge.queryByConversationType(this.handle, (ConversationType)this.thirdArg, this.firstText, this.secondText, (String[])this.fourthArg, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 2:
                NativeBridge.modifyUltraGroupMessage(this.handle, this.firstText, this.secondText, (String)this.thirdArg, (String)this.fourthArg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            case 3:
                NativeBridge.sendReadReceiptResponseV5(this.handle, (ConversationType)this.thirdArg, this.firstText, this.secondText, (String[])this.fourthArg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            default:
                NativeBridge.sendTypingStatus(this.handle, (ConversationType)this.fourthArg, this.firstText, this.secondText, (String)this.thirdArg, (NativeBridge.NativeErrorCallback)this.callback);
        }

    }
}

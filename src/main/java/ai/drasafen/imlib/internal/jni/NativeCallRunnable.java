/*
 * Packs one asynchronous native request into a Runnable: a handle, a single argument and a
 * callback, both held as Object, plus a kind that picks which NativeBridge method run calls. run
 * casts the argument and callback to the types that method expects, so the objects given at
 * construction must match the kind or run throws ClassCastException. Each run makes exactly one
 * call and returns nothing; results reach the caller only through the callback.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.InsertLogInfo;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.conversation.GetLocalUnreadMentionMeConversationListParams;
import ai.drasafen.imlib.model.friend.FriendAddPermission;
import ai.drasafen.imlib.model.message.MessageIdentifier;
import ai.drasafen.imlib.model.message.ModifyMessageParams;
import ai.drasafen.imlib.model.message.StreamMessageRequestParams;
import ai.drasafen.imlib.model.translate.TranslateMessageParams;
import ai.drasafen.imlib.model.translate.TranslateTextParams;
import ai.drasafen.imlib.model.userprofile.UserProfile;
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility;

public final class NativeCallRunnable implements Runnable {
    /**
     * Selects the NativeBridge call in run: 0 to 14 name specific calls, and any other value falls
     * through to translateText.
     */
    public final int kind;
    public final long handle;
    /**
     * Held untyped so one class can carry every request shape; its runtime type is fixed by kind,
     * for example a String for kinds 3 and 7 and a long array for 14.
     */
    public final Object arg;
    /**
     * Also untyped; kinds 2, 6, 8, 10, 11, 13, 14 and the default need a NativeErrorCallback,
     * while kinds 4, 5, 9 and 12 need a NativeCodeObjectCallback.
     */
    public final Object callback;

    /**
     * Typed shortcut for the batch ultra group request: it fixes kind to 1, so the array and
     * callback already match the casts in case 1.
     */
    public NativeCallRunnable(MessageBox[] arg, long handle, NativeBridge.NativeBatchRemoteUltraGroupMessagesCallback callback) {
        this.kind = 1;
        this.arg = arg;
        this.handle = handle;
        this.callback = callback;
    }

    /**
     * General form: the caller must pair kind with an argument and callback of exactly the types
     * run casts to for that kind.
     */
    public NativeCallRunnable(long handle, Object arg, Object callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.arg = arg;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeBridge.modifyMessage(this.handle, (ModifyMessageParams)this.arg, (NativeBridge.NativeRawCodeMessageCallback)this.callback);
                break;
            // Argument order differs here, with the array passed before the handle.
            case 1:
                NativeBridge.getBatchRemoteUltraGroupMessages((MessageBox[])this.arg, this.handle, (NativeBridge.NativeBatchRemoteUltraGroupMessagesCallback)this.callback);
                break;
            case 2:
                NativeBridge.setFriendAddPermission(this.handle, (FriendAddPermission)this.arg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            case 3:
                NativeBridge.groupJoin(this.handle, (String)this.arg, (NativeBridge.NativeCodeIntCallback)this.callback);
                break;
            case 4:
                NativeBridge.updateMyUserProfile(this.handle, (UserProfile)this.arg, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 5:
                NativeBridge.getConversationTypeMuteLevel(this.handle, (ConversationType)this.arg, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 6:
                NativeBridge.insertLog(this.handle, (InsertLogInfo)this.arg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            case 7:
                NativeBridge.clearMessagesUnreadStatusByTag(this.handle, (String)this.arg, (NativeBridge.NativeBoolCallback)this.callback);
                break;
            case 8:
                NativeBridge.runConversationTask(this.handle, (ConversationIdentifier)this.arg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            case 9:
                NativeBridge.getMessageReadReceiptInfoByIdentifiersV5(this.handle, (MessageIdentifier[])this.arg, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 10:
                NativeBridge.translateMessage(this.handle, (TranslateMessageParams)this.arg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            case 11:
                NativeBridge.updateMyUserProfileVisibility(this.handle, (UserProfileVisibility)this.arg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            case 12:
                NativeBridge.getLocalUnreadMentionMeConversationList(this.handle, (GetLocalUnreadMentionMeConversationListParams)this.arg, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 13:
                NativeBridge.requestStreamMessage(this.handle, (StreamMessageRequestParams)this.arg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            case 14:
                NativeBridge.cancelRtcSignaling(this.handle, (long[])this.arg, (NativeBridge.NativeErrorCallback)this.callback);
                break;
            // Any value outside 0 to 14 reaches this branch, which needs a TranslateTextParams
            // argument and a NativeErrorCallback.
            default:
                NativeBridge.translateText(this.handle, (TranslateTextParams)this.arg, (NativeBridge.NativeErrorCallback)this.callback);
        }

    }
}

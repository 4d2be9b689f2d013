/*
 * Packs a native operation code, a native handle and up to three untyped arguments into a
 * Runnable, so the call can run later on whatever thread executes the task. run switches on the
 * opcode, casts the three argument slots to the types that operation expects, and then calls
 * NativeBridge, delivers a search result through RSIMEngine, or notifies a friend-delete listener.
 * Two constructors fix the opcode (0 and 12) and put the arguments in the slots run reads. With
 * the general constructor the caller must match slot order and types to the opcode, or the casts
 * in run throw ClassCastException. All fields are final.
 */
package ai.drasafen.imlib;

import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.thread.RSIMCallbackWrappers;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ModifyMessageDraft;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.TranslateStrategy;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupQuitConfig;

import java.util.List;

public final class NativeCallTask implements Runnable {

    /**
     * Selects the branch in run: 0 and 12 are set by the dedicated constructors, 1 to 11 only
     * through the general constructor, and any other value takes the friend-deleted branch.
     */
    public final int opcode;
    /**
     * Passed as the first argument to every NativeBridge call and as the last argument to the two
     * delivery methods.
     */
    public final long nativeHandle;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Stores the arguments unchanged; for opcodes 1 to 11, run reads thirdArg as the native
     * callback, and the callback's type differs by opcode.
     */
    public NativeCallTask(int opcode, long nativeHandle, Object firstArg, Object secondArg, Object thirdArg) {
        this.opcode = opcode;
        this.nativeHandle = nativeHandle;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;

    }

    /**
     * Opcode 0: the callback goes in firstArg, the result list in secondArg and the error in
     * thirdArg, which matches the order that case 0 passes to deliverSearchResult.
     */
    public NativeCallTask(RSIMEngine.SearchMessagesCallback callback, List result, long nativeHandle, RSIMError errorResult) {
        this.opcode = 0;
        this.firstArg = callback;
        this.secondArg = result;
        this.nativeHandle = nativeHandle;
        this.thirdArg = errorResult;
    }

    /**
     * Opcode 12: unlike opcode 11, the listener goes in firstArg and the direction in thirdArg,
     * because notifyFriendDeleted takes the listener first.
     */
    public NativeCallTask(
            RSIMEngine.FriendDeleteListener listener,
            String[] uids,
            DirectionType direction,
            long nativeHandle
    ) {
        this.opcode = 12;
        this.firstArg = listener;
        this.secondArg = uids;
        this.thirdArg = direction;
        this.nativeHandle = nativeHandle;
    }

    @Override
    public final void run() {
        // For example, new NativeCallTask(1, h, uids, dir, cb) reaches case 1 and runs
        // NativeBridge.checkFriends(h, uids, dir, cb).
        switch (opcode) {
            case 0:
                RSIMEngine.deliverSearchResult(
                        (RSIMEngine.SearchMessagesCallback) firstArg,
                        (List) secondArg,
                        nativeHandle,
                        (RSIMError) thirdArg
                );
                break;
            case 1:
                NativeBridge.checkFriends(
                        nativeHandle,
                        (String[]) firstArg,
                        (DirectionType) secondArg,
                        (NativeBridge.NativeCodeObjectCallback) thirdArg
                );
                break;
            case 2:
                NativeBridge.removeTagsFromConversation(
                        nativeHandle,
                        (ConversationIdentifier) firstArg,
                        (String[]) secondArg,
                        (NativeBridge.NativeErrorCallback) thirdArg
                );
                break;
            case 3:
                NativeBridge.groupUpdateInfo(
                        nativeHandle,
                        (String) firstArg,
                        (GroupOperationInfo) secondArg,
                        (NativeBridge.NativeCodeObjectCallback) thirdArg
                );
                break;
            case 4:
                NativeBridge.getUltraGroupConversationChannelDefaultNotificationLevel(
                        nativeHandle,
                        (String) firstArg,
                        (String) secondArg,
                        (NativeBridge.NativeCodeObjectCallback) thirdArg
                );
                break;
            case 5:
                NativeBridge.setPushNotificationMuteLevel(
                        nativeHandle,
                        (String) firstArg,
                        (PushNotificationMuteLevel) secondArg,
                        (NativeBridge.NativeErrorCallback) thirdArg
                );
                break;
            case 6:
                // This case expects an int-result callback in thirdArg, not an error callback.
                NativeBridge.getCountForIds(
                        nativeHandle,
                        (String) firstArg,
                        (String[]) secondArg,
                        (NativeBridge.NativeCodeIntCallback) thirdArg
                );
                break;
            case 7:
                NativeBridge.setConversationTranslateStrategy(
                        nativeHandle,
                        (ConversationIdentifier[]) firstArg,
                        (TranslateStrategy) secondArg,
                        (NativeBridge.NativeErrorCallback) thirdArg
                );
                break;
            case 8:
                NativeBridge.groupQuit(
                        nativeHandle,
                        (String) firstArg,
                        (GroupQuitConfig) secondArg,
                        (NativeBridge.NativeErrorCallback) thirdArg
                );
                break;
            case 9:
                // This case expects a boolean callback in thirdArg.
                NativeBridge.getConversationTopStatusInTag(
                        nativeHandle,
                        (ConversationIdentifier) firstArg,
                        (String) secondArg,
                        (NativeBridge.NativeBoolCallback) thirdArg
                );
                break;
            case 10:
                NativeBridge.saveEditedMessageDraft(
                        nativeHandle,
                        (ModifyMessageDraft) firstArg,
                        (ConversationIdentifier) secondArg,
                        (NativeBridge.NativeErrorCallback) thirdArg
                );
                break;
            case 11:
                NativeBridge.deleteFriends(
                        nativeHandle,
                        (String[]) firstArg,
                        (DirectionType) secondArg,
                        (NativeBridge.NativeErrorCallback) thirdArg
                );
                break;
            case 12:
            // Opcode 12 shares the default branch, so an out-of-range opcode such as 13 is also
            // handled as a friend-deleted notification, with the same casts.
            default:
                RSIMCallbackWrappers.notifyFriendDeleted(
                        (RSIMEngine.FriendDeleteListener) firstArg,
                        (String[]) secondArg,
                        (DirectionType) thirdArg,
                        nativeHandle
                );
                break;
        }
    }
}

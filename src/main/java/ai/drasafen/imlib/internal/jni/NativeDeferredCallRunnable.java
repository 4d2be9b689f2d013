/*
 * Captures a handle, three loosely typed arguments and a callback so that one of nine NativeBridge
 * operations can run later through run(). The two typed constructors fix kind to 2 or 5 and place
 * each argument in the slot that run() reads for that kind. The general constructor relies on the
 * caller to match slot types to kind: run() casts without checking, so a mismatch throws
 * ClassCastException when the task executes, not when it is built.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.Platform;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.device.RemoveDeviceType;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupQuitConfig;
import ai.drasafen.imlib.model.ultragroup.UltraGroupTypingStatus;

public final class NativeDeferredCallRunnable implements Runnable {
    /**
     * Zero through 7 have cases; any other value runs groupCreate, which casts callback to
     * NativeGroupCreateCallback.
     */
    public final int kind;
    public final long handle;
    // Argument slots; run() decides per kind how they are cast and in which order they are passed.
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object callback;

    /**
     * Builds a kind 2 task; the conversation type goes into thirdArg because run() passes thirdArg
     * first for that kind, ahead of the two strings.
     */
    public NativeDeferredCallRunnable(long handle, ConversationType conversationType, String first, String second, NativeBridge.NativeCodeObjectCallback callback) {
        this.kind = 2;
        this.handle = handle;
        this.thirdArg = conversationType;
        this.firstArg = first;
        this.secondArg = second;
        this.callback = callback;
    }

    public NativeDeferredCallRunnable(long handle, Object first, Object second, Object third, Object callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.callback = callback;
    }

    /**
     * Builds a kind 5 task; the direction is stored in thirdArg, and run() passes it between the
     * first and second strings to match the addFriend argument order.
     */
    public NativeDeferredCallRunnable(long handle, String first, DirectionType direction, String second, NativeBridge.NativeCodeIntCallback callback) {
        this.kind = 5;
        this.handle = handle;
        this.firstArg = first;
        this.thirdArg = direction;
        this.secondArg = second;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                NativeBridge.rtcSetKvSignaling(handle, (String)firstArg, (String)secondArg, (String)thirdArg, (NativeBridge.NativeRtcKvCallback)callback);
                break;
            case 1:
                NativeBridge.sendUltraGroupTypingStatus(handle, (String)firstArg, (String)secondArg, (UltraGroupTypingStatus)thirdArg, (NativeBridge.NativeErrorCallback)callback);
                break;
            case 2:
                NativeBridge.getLocalConversationMuteLevel(handle, (ConversationType)thirdArg, (String)firstArg, (String)secondArg, (NativeBridge.NativeCodeObjectCallback)callback);
                break;
            case 3:
                NativeBridge.setUltraGroupConversationChannelDefaultNotificationLevel(handle, (String)firstArg, (String)secondArg, (PushNotificationMuteLevel)thirdArg, (NativeBridge.NativeErrorCallback)callback);
                break;
            case 4:
                NativeBridge.setCommonKvInfos(handle, (String)firstArg, (String)secondArg, (CommonKvInfo[])thirdArg, (NativeBridge.NativeCodeObjectCallback)callback);
                break;
            case 5:
                NativeBridge.addFriend(handle, (String)firstArg, (DirectionType)thirdArg, (String)secondArg, (NativeBridge.NativeCodeIntCallback)callback);
                break;
            case 6:
                // For kind 6 the first slot holds a RemoveDeviceType rather than a String, and the
                // second and third hold arrays, so callers of the general constructor must fill
                // the slots with those types.
                NativeBridge.removeDevices(handle, (RemoveDeviceType)firstArg, (Platform[])secondArg, (String[])thirdArg, (NativeBridge.NativeErrorCallback)callback);
                break;
            case 7:
                NativeBridge.groupKickMembers(handle, (String)firstArg, (String[])secondArg, (GroupQuitConfig)thirdArg, (NativeBridge.NativeErrorCallback)callback);
                break;
            default:
                NativeBridge.groupCreate(handle, (String)firstArg, (GroupOperationInfo)secondArg, (String[])thirdArg, (NativeBridge.NativeGroupCreateCallback)callback);
                break;
        }
    }
}

/*
 * Wraps a single target and handle in an object with four roles. As a NativeCall it applies a
 * configuration value or registers a listener with the native side, picked by kind; as a recall,
 * progress or conversation callback it forwards the native result to the matching NativeBridge
 * dispatcher. The callback methods ignore kind and cast target to the type they need, so an
 * instance works only through the role whose type its target has, and any other use throws
 * ClassCastException.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeConversation;
import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.model.AreaCode;
import ai.drasafen.imlib.model.CloudType;
import ai.drasafen.imlib.model.LogLevel;

public final class NativeMultiCallbackForwarder implements NativeBridge.NativeRawRecallMessageCallback, NativeBridge.NativeRawMessageProgressCallback, NativeBridge.NativeCall, NativeBridge.NativeRawConversationCallback {
    /**
     * Read only by call(); none of the three onResult overloads consults it.
     */
    public final int kind;
    /**
     * Either a setting value (LogLevel, AreaCode or CloudType) or a listener or callback,
     * depending on kind and on which interface method is invoked.
     */
    public final Object target;
    public final long handle;

    public NativeMultiCallbackForwarder(long handle, Object target, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.target = target;
    }

    /**
     * Same effect as the other constructor; only the order of the first two parameters differs.
     */
    public NativeMultiCallbackForwarder(Object target, long handle, int kind) {
        this.kind = kind;
        this.target = target;
        this.handle = handle;
    }

    @Override
    public int call() {
        // Cases run from 2 to 27 with 4 absent, so kinds 0, 1 and 4 and every value outside 2 to
        // 27 reach the default, which registers a translate-result listener.
        switch (kind) {
            case 2:
                // Kinds 2, 11 and 24 pass a plain enum value rather than a listener, so for them
                // target need not be a callback.
                return NativeBridge.setLogFilter(handle, (LogLevel)target);
            case 3:
                return NativeBridge.setFriendRequestStatusChangedListener(handle, (NativeBridge.NativeFriendRequestStatusChangedListener)target);
            case 5:
                return NativeBridge.setLogListener(handle, (NativeBridge.NativeLogListener)target);
            case 6:
                return NativeBridge.setFriendClearListener(handle, (NativeBridge.NativeFriendClearListener)target);
            case 7:
                return NativeBridge.setConversationStatusSyncListener(handle, (NativeBridge.NativeConversationStatusSyncListener)target);
            case 8:
                return NativeBridge.setTypingStatusListener(handle, (NativeBridge.NativeTypingStatusListener)target);
            case 9:
                return NativeBridge.setSubscribeSyncCompletedListener(handle, (NativeBridge.NativeSubscribeSyncCompletedListener)target);
            case 10:
                return NativeBridge.setFriendInfoChangedListener(handle, (NativeBridge.NativeFriendInfoChangedListener)target);
            case 11:
                return NativeBridge.builderSetAreaCode(handle, (AreaCode)target);
            case 12:
                return NativeBridge.setFriendDeleteListener(handle, (NativeBridge.NativeFriendDeleteListener)target);
            case 13:
                return NativeBridge.setOnGroupMuteWhitelistChangedListener(handle, (NativeBridge.NativeGroupMuteWhitelistChangedListener)target);
            case 14:
                return NativeBridge.setRtcKvSignalingListener(handle, (NativeBridge.NativeRtcKvSignalingListener)target);
            case 15:
                return NativeBridge.setRtcRoomEventListener(handle, (NativeBridge.NativeRtcRoomEventListener)target);
            case 16:
                return NativeBridge.setUltraGroupChannelDidDisbandedListener(handle, (NativeBridge.NativeUltraGroupChannelDidDisbandedListener)target);
            case 17:
                return NativeBridge.setSyncConversationReadStatusListener(handle, (NativeBridge.NativeSyncConversationReadStatusListener)target);
            case 18:
                return NativeBridge.setRobotSyncListener(handle, (NativeBridge.NativeRobotSyncListener)target);
            case 19:
                return NativeBridge.setUltraGroupChannelTypeDidChangedListener(handle, (NativeBridge.NativeUltraGroupChannelTypeDidChangedListener)target);
            case 20:
                return NativeBridge.setTranslateAutomaticEnableChangedListener(handle, (NativeBridge.NativeTranslateAutomaticEnableChangedListener)target);
            case 21:
                return NativeBridge.setGroupRequestChangedListener(handle, (NativeBridge.NativeGroupRequestChangedListener)target);
            case 22:
                return NativeBridge.setReadReceiptV5Listener(handle, (NativeBridge.NativeReadReceiptV5Listener)target);
            case 23:
                return NativeBridge.setConnectionStatusListener(handle, (NativeBridge.NativeConnectionStatusListener)target);
            case 24:
                return NativeBridge.builderSetCloudType(handle, (CloudType)target);
            case 25:
                return NativeBridge.setSubscribeEventChangeListener(handle, (NativeBridge.NativeSubscribeEventChangeListener)target);
            case 26:
                return NativeBridge.setGroupMemberInfoChangedListener(handle, (NativeBridge.NativeGroupMemberInfoChangedListener)target);
            case 27:
                return NativeBridge.setOnGroupInfoChangedListener(handle, (NativeBridge.NativeGroupInfoChangedListener)target);
            default:
                return NativeBridge.setTranslateResultListener(handle, (NativeBridge.NativeTranslateResultListener)target);
        }
    }

    @Override
    public void onResult(int code, NativeMessageBox messageBox) {
        // Casts target to NativeRecallMessageCallback whatever kind holds, then passes the code
        // and message box on with the stored handle.
        NativeBridge.dispatchRecallMessage((NativeBridge.NativeRecallMessageCallback)this.target, this.handle, code, messageBox);
    }

    @Override
    public void onResult(NativeMessageBox messageBox, int status) {
        // Progress updates take the message box first and the status second, the reverse of the
        // recall overload, which is what lets onResult(int, NativeMessageBox) and
        // onResult(NativeMessageBox, int) exist side by side.
        NativeBridge.dispatchMessageProgress((NativeBridge.NativeMessageProgressCallback)this.target, this.handle, messageBox, status);
    }

    @Override
    public void onResult(int code, NativeConversation conversation) {
        // Conversation result, cast to NativeConversationCallback in the same way without checking
        // kind.
        NativeBridge.notifyLocalConversation((NativeBridge.NativeConversationCallback)this.target, this.handle, code, conversation);
    }
}

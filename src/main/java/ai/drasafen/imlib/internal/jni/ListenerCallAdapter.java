/*
 * Serves two roles through one stored Object. As a NativeCall, call() registers target on the
 * engine handle, as a listener or, for mode 7, as a MessageType array, and returns the bridge's
 * int result. As a raw get-messages or search-messages callback, it relays each native result
 * together with the stored handle to a NativeBridge dispatch method, casting target to the
 * matching typed callback. The cast in each path decides which target types are valid for a given
 * mode or role.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.model.MessageType;

public final class ListenerCallAdapter implements NativeBridge.NativeCall, NativeBridge.NativeRawGetMessagesCallback, NativeBridge.NativeRawSearchMessagesCallback {
    // Selects which listener registration call() makes.
    public final int mode;
    /**
     * Typed as Object because its real type depends on mode or on which onResult overload is
     * invoked; a target of the wrong type throws ClassCastException at the cast, not at
     * construction.
     */
    public final Object target;
    public final long handle;

    /**
     * Both constructors store the same three values and differ only in parameter order; neither
     * checks that target suits mode.
     */
    public ListenerCallAdapter(Object target, long handle, int mode) {
        this.mode = mode;
        this.target = target;
        this.handle = handle;
    }

    public ListenerCallAdapter(long handle, Object target, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.target = target;
    }

    @Override
    public int call() {
        // Each case casts target to the type its bridge method takes, so mode and target type must
        // be chosen together; a mismatch throws ClassCastException when call() runs.
        switch(this.mode) {
            case 0:
                return NativeBridge.setOnGroupRemarkChangedListener(this.handle, (NativeBridge.NativeGroupRemarkChangedListener)this.target);
            case 1:
                return NativeBridge.setChatroomStatusListener(this.handle, (NativeBridge.NativeChatroomStatusListener)this.target);
            case 2:
                return NativeBridge.setChatroomMemberBannedListener(this.handle, (NativeBridge.NativeChatroomMemberBannedListener)this.target);
            case 3:
                return NativeBridge.setUltraGroupConversationListener(this.handle, (NativeBridge.NativeUltraGroupConversationListener)this.target);
            case 4:
                return NativeBridge.setRtcHeartbeatSendResultListener(this.handle, (NativeBridge.NativeRtcHeartbeatSendResultListener)this.target);
            case 5:
                return NativeBridge.setChatroomMemberChangedListener(this.handle, (NativeBridge.NativeChatroomMemberChangedListener)this.target);
            case 6:
                return NativeBridge.setMessageModifiedSyncListener(this.handle, (NativeBridge.NativeMessageModifiedSyncListener)this.target);
            case 7:
                // Mode 7 is the one branch whose target is an array of MessageType rather than a
                // listener, so the caller passes that array as target.
                return NativeBridge.registerMessageTypes(this.handle, (MessageType[])this.target);
            case 8:
                return NativeBridge.setMessageBlockedListener(this.handle, (NativeBridge.NativeMessageBlockedListener)this.target);
            case 10:
                return NativeBridge.setConversationTagListener(this.handle, (NativeBridge.NativeConversationTagChangeListener)this.target);
            case 11:
                return NativeBridge.setOnGroupOperationChangedListener(this.handle, (NativeBridge.NativeGroupOperationChangedListener)this.target);
            case 12:
                return NativeBridge.setFriendAddListener(this.handle, (NativeBridge.NativeFriendAddListener)this.target);
            case 13:
                return NativeBridge.setChatroomMultiClientSyncListener(this.handle, (NativeBridge.NativeChatroomMultiClientSyncListener)this.target);
            case 14:
                return NativeBridge.setTranslateLanguageChangedListener(this.handle, (NativeBridge.NativeTranslateLanguageChangedListener)this.target);
            case 15:
                return NativeBridge.setNaviDataLoadSuccessListener(this.handle, (NativeBridge.NativeNaviDataLoadSuccessListener)this.target);
            case 16:
                return NativeBridge.setDatabaseStatusListener(this.handle, (NativeBridge.NativeDatabaseStatusListener)this.target);
            case 17:
                return NativeBridge.setChatroomKvSyncListener(this.handle, (NativeBridge.NativeChatroomKvSyncListener)this.target);
            case 18:
                return NativeBridge.setUltraGroupChannelUserDidKickedListener(this.handle, (NativeBridge.NativeUltraGroupChannelUserDidKickedListener)this.target);
            case 19:
                return NativeBridge.setTagListener(this.handle, (NativeBridge.NativeTagChangeListener)this.target);
            case 20:
                return NativeBridge.setSubscribeChangedOnOtherDevicesListener(this.handle, (NativeBridge.NativeSubscribeChangedOnOtherDevicesListener)this.target);
            case 21:
                return NativeBridge.setChatroomMemberBlockedListener(this.handle, (NativeBridge.NativeChatroomMemberBlockedListener)this.target);
            case 22:
                return NativeBridge.setConversationSyncListener(this.handle, (NativeBridge.NativeConversationSyncListener)this.target);
            case 23:
                return NativeBridge.setConversationStatusListener(this.handle, (NativeBridge.NativeConversationStatusListener)this.target);
            case 25:
                return NativeBridge.setRtcHeartbeatSendListener(this.handle, (NativeBridge.NativeRtcHeartbeatSendListener)this.target);
            case 26:
                return NativeBridge.setOnGroupFavoriteMemberChangedListener(this.handle, (NativeBridge.NativeGroupFavoriteMemberChangedListener)this.target);
            case 27:
                return NativeBridge.setUserSettingSyncListener(this.handle, (NativeBridge.NativeUserSettingSyncListener)this.target);
            case 28:
                return NativeBridge.setChatroomKvChangedListener(this.handle, (NativeBridge.NativeChatroomKvChangedListener)this.target);
            // Reached by every unlisted mode: 9 and 24 have no case of their own, so mode 9, mode
            // 24, mode 29 and negative values all register an offline message sync completed
            // listener.
            default:
                return NativeBridge.setOfflineMessageSyncCompletedListener(this.handle, (NativeBridge.NativeOfflineMessageSyncCompletedListener)this.target);
        }
    }

    @Override
    public void onResult(int errorCode, NativeMessageBox[] boxes, long nextPageToken, boolean hasMore, boolean firstPage) {
        NativeBridge.dispatchGetMessages((NativeBridge.NativeGetMessagesCallback)this.target, this.handle, errorCode, boxes, nextPageToken, hasMore, firstPage);
    }

    @Override
    public void onResult(int errorCode, NativeMessageBox[] boxes, long nextPageToken) {
        NativeBridge.notifySearchLocalMessagesWithParams((NativeBridge.NativeSearchMessagesCallback)this.target, this.handle, errorCode, boxes, nextPageToken);
    }
}

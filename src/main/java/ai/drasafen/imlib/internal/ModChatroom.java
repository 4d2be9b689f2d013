/*
 * Chatroom join, quit, info and key-value requests, plus registration of chatroom event listeners,
 * all forwarded to NativeBridge with the engine handle. Requests that return data wrap the
 * caller's callback in ValueCallbackAdapter, and those that only report an outcome use
 * CallbackAdapter.wrapCode. Results come back through the dispatch methods here, each of which
 * delegates to CallbackAdapter.dispatchValue. Listener setters pass null straight to native, or
 * else a ListenerDispatcher built around the listener, and return native's RSIMError
 * synchronously.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.chat.ListenerDispatcher;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.chatroom.ChatroomInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomKvInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomStatus;

import java.util.List;

public final class ModChatroom {
    private ModChatroom() {
    }

    /**
     * Like the other dispatch methods here, this takes a raw ValueCallback, so the data object
     * reaches the caller unchecked. Error 0 delivers the data; any other value delivers null data
     * and the converted error.
     */
    public static void dispatchChatroomAllKvs(
            RSIMEngine.ValueCallback callback,
            int errorValue,
            Object dataValue
    ) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    /**
     * Unlike the dispatch methods, this does not check for null, so listener must be non-null. The
     * error and status integers both go through their fromValue mappings before the call, and
     * joinedInfo is passed on as received.
     */
    public static void onChatroomStatusChanged(
            RSIMEngine.ChatroomStatusListener listener,
            String chatroomId,
            int errorValue,
            int statusValue,
            ChatroomJoinedInfo joinedInfo
    ) {
        listener.onChanged(
                chatroomId,
                RSIMError.fromValue(errorValue),
                ChatroomStatus.fromValue(statusValue),
                joinedInfo
        );
    }

    public static void dispatchChatroomInfo(RSIMEngine.ValueCallback callback, int errorValue, Object dataValue) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    public static void dispatchJoinExistingChatroom(RSIMEngine.ValueCallback callback, int errorValue, Object dataValue) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    /**
     * The keys, force, encryptionFlag and extra arguments are only forwarded here. The outcome
     * arrives on the callback as a single RSIMError through wrapCode, with no value.
     */
    public static void deleteChatroomKvs(
            long handle,
            String chatroomId,
            String[] keys,
            boolean force,
            boolean encryptionFlag,
            String extra,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineDeleteChatroomKvs(
                handle,
                chatroomId,
                keys,
                force,
                encryptionFlag,
                extra,
                CallbackAdapter.wrapCode(callback)
        );
    }

    public static void dispatchJoinChatroom(RSIMEngine.ValueCallback callback, int errorValue, Object dataValue) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    public static void dispatchLocalChatroomKvByKeys(RSIMEngine.ValueCallback callback, int errorValue, Object dataValue) {
        CallbackAdapter.dispatchValue(callback, errorValue, dataValue);
    }

    public static void getChatroomAllKvs(
            long handle,
            String chatroomId,
            RSIMEngine.ValueCallback<List<ChatroomKvInfo>> callback
    ) {
        // Each value request hands ValueCallbackAdapter its own integer with the callback: 5 here,
        // 6 for info, 4 for local keys, 2 for join and 3 for join-existing.
        NativeBridge.engineGetChatroomAllKvs(handle, chatroomId, new ValueCallbackAdapter(callback, 5));
    }

    /**
     * ignore and memberOrder reach native unchanged; this method neither checks nor interprets
     * them.
     */
    public static void getChatroomInfo(
            long handle,
            String chatroomId,
            int ignore,
            Order memberOrder,
            RSIMEngine.ValueCallback<ChatroomInfo> callback
    ) {
        NativeBridge.engineGetChatroomInfo(handle, chatroomId, ignore, memberOrder, new ValueCallbackAdapter(callback, 6));
    }

    /**
     * The keys go to native as given, and the matching ChatroomKvInfo list returns through the
     * value adapter.
     */
    public static void getLocalChatroomKvByKeys(
            long handle,
            String chatroomId,
            String[] keys,
            RSIMEngine.ValueCallback<List<ChatroomKvInfo>> callback
    ) {
        NativeBridge.engineGetLocalChatroomKvByKeys(handle, chatroomId, keys, new ValueCallbackAdapter(callback, 4));
    }

    /**
     * joinChatroom and joinExistingChatroom take the same arguments and result type. They differ
     * only in the native entry point and in the integer given to ValueCallbackAdapter.
     */
    public static void joinChatroom(
            long handle,
            String chatroomId,
            int messageCount,
            String extra,
            RSIMEngine.ValueCallback<ChatroomJoinedInfo> callback
    ) {
        NativeBridge.engineJoinChatroom(handle, chatroomId, messageCount, extra, new ValueCallbackAdapter(callback, 2));
    }

    public static void joinExistingChatroom(
            long handle,
            String chatroomId,
            int messageCount,
            String extra,
            RSIMEngine.ValueCallback<ChatroomJoinedInfo> callback
    ) {
        NativeBridge.engineJoinExistingChatroom(handle, chatroomId, messageCount, extra, new ValueCallbackAdapter(callback, 3));
    }

    /**
     * Quitting reports only an error code, so the callback is wrapped with wrapCode instead of a
     * value adapter.
     */
    public static void quitChatroom(
            long handle,
            String chatroomId,
            String extra,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineQuitChatroom(handle, chatroomId, extra, CallbackAdapter.wrapCode(callback));
    }

    /**
     * A null listener is forwarded to native as null instead of being wrapped. The RSIMError is
     * native's synchronous answer and is not logged here.
     */
    public static RSIMError setChatroomKvChangedListener(
            long handle,
            RSIMEngine.ChatroomKvChangedListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomKvChangedListener(handle, null);
        // Each listener setter in this file gives ListenerDispatcher a different integer with its
        // listener: 5, 4, 7, 8, 2, 6, 1 and 3.
        return NativeBridge.engineSetChatroomKvChangedListener(handle, new ListenerDispatcher(5, listener));
    }

    public static RSIMError setChatroomKvDeleteListener(
            long handle,
            RSIMEngine.ChatroomKvDeleteListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomKvDeleteListener(handle, null);
        return NativeBridge.engineSetChatroomKvDeleteListener(handle, new ListenerDispatcher(4, listener));
    }

    public static RSIMError setChatroomKvSyncListener(
            long handle,
            RSIMEngine.ChatroomKvSyncListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomKvSyncListener(handle, null);
        return NativeBridge.engineSetChatroomKvSyncListener(handle, new ListenerDispatcher(7, listener));
    }

    /**
     * The records array, the three flags and extra go to native without validation here, and the
     * single error code comes back through wrapCode.
     */
    public static void setChatroomKvs(
            long handle,
            String chatroomId,
            ChatroomKvInfo[] records,
            boolean overwrite,
            boolean storeLocal,
            boolean skipNotify,
            String extra,
            RSIMEngine.CodeCallback callback
    ) {
        NativeBridge.engineSetChatroomKvs(
                handle,
                chatroomId,
                records,
                overwrite,
                storeLocal,
                skipNotify,
                extra,
                CallbackAdapter.wrapCode(callback)
        );
    }

    public static RSIMError setChatroomMemberBannedListener(
            long handle,
            RSIMEngine.ChatroomMemberBannedListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomMemberBannedListener(handle, null);
        return NativeBridge.engineSetChatroomMemberBannedListener(handle, new ListenerDispatcher(8, listener));
    }

    public static RSIMError setChatroomMemberBlockedListener(
            long handle,
            RSIMEngine.ChatroomMemberBlockedListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomMemberBlockedListener(handle, null);
        return NativeBridge.engineSetChatroomMemberBlockedListener(handle, new ListenerDispatcher(2, listener));
    }

    public static RSIMError setChatroomMemberChangedListener(
            long handle,
            RSIMEngine.ChatroomMemberChangedListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomMemberChangedListener(handle, null);
        return NativeBridge.engineSetChatroomMemberChangedListener(handle, new ListenerDispatcher(6, listener));
    }

    public static RSIMError setChatroomMultiClientSyncListener(
            long handle,
            RSIMEngine.ChatroomMultiClientSyncListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomMultiClientSyncListener(handle, null);
        return NativeBridge.engineSetChatroomMultiClientSyncListener(handle, new ListenerDispatcher(1, listener));
    }

    public static RSIMError setChatroomStatusListener(
            long handle,
            RSIMEngine.ChatroomStatusListener listener
    ) {
        if (listener == null) return NativeBridge.engineSetChatroomStatusListener(handle, null);
        return NativeBridge.engineSetChatroomStatusListener(handle, new ListenerDispatcher(3, listener));
    }

}

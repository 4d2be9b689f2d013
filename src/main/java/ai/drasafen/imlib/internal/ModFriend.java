/*
 * Forwards friend operations to NativeBridge and routes their results and change events back to
 * the caller's callbacks and listeners. Each request method passes the engine handle and its
 * arguments straight through. The callback is first wrapped in one of three ways:
 * IndexedValueCallbackAdapter with a fixed integer, CallbackAdapter.wrapCode, or
 * ErrorDetailCallbackAdapter. Results return through the on* methods and events through the
 * notify* methods, and each hands off to a private dispatch* helper. The helpers turn int codes
 * into enum values and build maps where the listener needs them. The class is static only and
 * keeps no state, so calls need no set order beyond having a valid handle.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.chat.ListenerDispatcher;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendAddPermission;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.friend.FriendInfo;
import ai.drasafen.imlib.model.friend.FriendRelationInfo;
import ai.drasafen.imlib.model.friend.FriendRequestListResult;
import ai.drasafen.imlib.model.friend.PagingQueryOption;
import ai.drasafen.imlib.model.friend.QueryFriendsDirectionType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModFriend {

    /**
     * Private so the class is never instantiated; all members are static.
     */
    private ModFriend() {
    }

    /**
     * Shares the native path with refuseFriendApplication; the only difference is accept=true
     * passed to handleFriendRequest.
     */
    public static void acceptFriendApplication(long handle, String targetUserId, RSIMEngine.CodeCallback callback) {
        ModFriend.handleFriendRequest(handle, true, targetUserId, callback);
    }

    /**
     * On success the callback receives an Integer request id; see dispatchAddFriend for how the
     * result is split between value and error.
     */
    public static void addFriend(long handle, String targetUserId, DirectionType directionType, String extra,
            RSIMEngine.ValueCallback<Integer> callback) {
        // Every value-returning request wraps its callback with its own integer. This one uses 12,
        // and no two requests in this class share a number except the paired request-list methods.
        NativeBridge.engineAddFriend(handle, targetUserId, directionType, extra,
                new IndexedValueCallbackAdapter(callback, 12));
    }

    public static void checkFriends(long handle, String[] userIds, DirectionType directionType,
            RSIMEngine.ValueCallback<List<FriendRelationInfo>> callback) {
        NativeBridge.engineCheckFriends(handle, userIds, directionType,
                new IndexedValueCallbackAdapter(callback, 8));
    }

    public static void deleteFriends(long handle, String[] userIds, DirectionType directionType,
            RSIMEngine.CodeCallback callback) {
        // Only a result code comes back, so the callback is wrapped with wrapCode rather than an
        // indexed value adapter.
        NativeBridge.engineDeleteFriends(handle, userIds, directionType,
                CallbackAdapter.wrapCode(callback));
    }

    public static void getFriendAddPermission(long handle, RSIMEngine.ValueCallback<FriendAddPermission> callback) {
        NativeBridge.engineGetFriendAddPermission(handle, new IndexedValueCallbackAdapter(callback, 4));
    }

    /**
     * An alias for getFriendRequestList with identical arguments, so both reach the same native
     * call and the same adapter integer, 11.
     */
    public static void getFriendApplications(long handle, PagingQueryOption option, FriendApplicationType[] types,
            FriendApplicationStatus[] statuses, RSIMEngine.ValueCallback<FriendRequestListResult> callback) {
        getFriendRequestList(handle, option, types, statuses, callback);
    }

    public static void getFriendRequestList(long handle, PagingQueryOption option, FriendApplicationType[] types,
            FriendApplicationStatus[] statuses, RSIMEngine.ValueCallback<FriendRequestListResult> callback) {
        NativeBridge.engineGetFriendRequestList(handle, option, types, statuses,
                new IndexedValueCallbackAdapter(callback, 11));
    }

    public static void getFriends(long handle, QueryFriendsDirectionType directionType, Order order,
            RSIMEngine.ValueCallback<List<FriendInfo>> callback) {
        NativeBridge.engineGetFriends(handle, directionType, order,
                new IndexedValueCallbackAdapter(callback, 5));
    }

    public static void getFriendsInfo(long handle, String[] userIds,
            RSIMEngine.ValueCallback<List<FriendInfo>> callback) {
        NativeBridge.engineGetFriendsInfo(handle, userIds, new IndexedValueCallbackAdapter(callback, 9));
    }

    /**
     * Matches getFriendRequestList in parameters but calls a separate native entry
     * (engineGetLocalFriendRequestList) and uses adapter integer 6 instead of 11.
     */
    public static void getLocalFriendRequestList(long handle, PagingQueryOption option, FriendApplicationType[] types,
            FriendApplicationStatus[] statuses, RSIMEngine.ValueCallback<FriendRequestListResult> callback) {
        NativeBridge.engineGetLocalFriendRequestList(handle, option, types, statuses,
                new IndexedValueCallbackAdapter(callback, 6));
    }

    /**
     * The local counterpart of getFriends, with the same parameters but a separate native call and
     * adapter integer 7 instead of 5.
     */
    public static void getLocalFriends(long handle, QueryFriendsDirectionType directionType, Order order,
            RSIMEngine.ValueCallback<List<FriendInfo>> callback) {
        NativeBridge.engineGetLocalFriends(handle, directionType, order,
                new IndexedValueCallbackAdapter(callback, 7));
    }

    /**
     * Common target of acceptFriendApplication (accept=true) and refuseFriendApplication
     * (accept=false); it can also be called directly with either flag.
     */
    public static void handleFriendRequest(long handle, boolean accept, String targetUserId,
            RSIMEngine.CodeCallback callback) {
        NativeBridge.engineHandleFriendRequest(handle, accept, targetUserId, CallbackAdapter.wrapCode(callback));
    }

    public static void refuseFriendApplication(long handle, String targetUserId, RSIMEngine.CodeCallback callback) {
        handleFriendRequest(handle, false, targetUserId, callback);
    }

    public static void searchFriendsInfo(long handle, String searchContent,
            RSIMEngine.ValueCallback<List<FriendInfo>> callback) {
        NativeBridge.engineSearchFriendsInfo(handle, searchContent, new IndexedValueCallbackAdapter(callback, 10));
    }

    public static void setFriendAddPermission(long handle, FriendAddPermission permission,
            RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetFriendAddPermission(handle, permission, CallbackAdapter.wrapCode(callback));
    }

    /**
     * The only request here using ErrorDetailCallbackAdapter, so its callback receives a
     * List<String> detail alongside the error rather than a plain value.
     */
    public static void setFriendInfo(long handle, String targetUserId, String remark,
            CommonKvInfo[] extraProfile, RSIMEngine.ErrorDetailCallback<List<String>> callback) {
        NativeBridge.engineSetFriendInfo(handle, targetUserId, remark, extraProfile,
                new ErrorDetailCallbackAdapter(callback, 0));
    }

    /**
     * A non-null listener is wrapped in a ListenerDispatcher with a per-type integer (17 here);
     * null is passed through unwrapped. The native call's RSIMError is returned synchronously.
     */
    public static RSIMError setFriendAddListener(long handle, RSIMEngine.FriendAddListener listener) {
        return NativeBridge.engineSetFriendAddListener(handle,
                listener != null ? new ListenerDispatcher(17, listener) : null);
    }

    /**
     * Same pattern as setFriendAddListener. The five listener setters use five different
     * dispatcher integers: 17, 18, 19, 20, 21.
     */
    public static RSIMError setFriendClearListener(long handle, RSIMEngine.FriendClearListener listener) {
        return NativeBridge.engineSetFriendClearListener(handle,
                listener != null ? new ListenerDispatcher(21, listener) : null);
    }

    public static RSIMError setFriendDeleteListener(long handle, RSIMEngine.FriendDeleteListener listener) {
        return NativeBridge.engineSetFriendDeleteListener(handle,
                listener != null ? new ListenerDispatcher(20, listener) : null);
    }

    public static RSIMError setFriendInfoChangedListener(long handle, RSIMEngine.FriendInfoChangedListener listener) {
        return NativeBridge.engineSetFriendInfoChangedListener(handle,
                listener != null ? new ListenerDispatcher(18, listener) : null);
    }

    public static RSIMError setFriendRequestStatusChangedListener(long handle,
            RSIMEngine.FriendRequestStatusChangedListener listener) {
        return NativeBridge.engineSetFriendRequestStatusChangedListener(handle,
                listener != null ? new ListenerDispatcher(19, listener) : null);
    }

    /**
     * Result entry points take the raw ValueCallback type and an untyped payload, so no generic
     * check is made against the type the request declared.
     */
    public static void onAddFriendResult(RSIMEngine.ValueCallback callback, int errorCode, int requestId) {
        dispatchAddFriend(callback, errorCode, requestId);
    }

    public static void onCheckFriendsResult(RSIMEngine.ValueCallback callback, int errorCode,
            Object relations) {
        dispatchCheckFriends(callback, errorCode, relations);
    }

    public static void onFriendAddPermissionResult(RSIMEngine.ValueCallback callback, int errorCode,
            Object permission) {
        dispatchFriendAddPermission(callback, errorCode, permission);
    }

    public static void onFriendRequestListResult(RSIMEngine.ValueCallback callback, int errorCode,
            Object result) {
        dispatchFriendRequestList(callback, errorCode, result);
    }

    public static void onFriendsResult(RSIMEngine.ValueCallback callback, int errorCode, Object friends) {
        dispatchFriends(callback, errorCode, friends);
    }

    public static void onFriendsInfoResult(RSIMEngine.ValueCallback callback, int errorCode, Object friends) {
        dispatchFriendsInfo(callback, errorCode, friends);
    }

    public static void onLocalFriendRequestListResult(RSIMEngine.ValueCallback callback, int errorCode,
            Object result) {
        dispatchLocalFriendRequestList(callback, errorCode, result);
    }

    public static void onLocalFriendsResult(RSIMEngine.ValueCallback callback, int errorCode,
            Object friends) {
        dispatchLocalFriends(callback, errorCode, friends);
    }

    public static void onSearchFriendsInfoResult(RSIMEngine.ValueCallback callback, int errorCode,
            Object friends) {
        dispatchSearchFriendsInfo(callback, errorCode, friends);
    }

    public static void onSetFriendInfoResult(RSIMEngine.ErrorDetailCallback callback, int errorCode,
            Object detail) {
        dispatchSetFriendInfo(callback, errorCode, detail);
    }

    /**
     * Event entry points receive direction, type and status as plain ints, and the matching
     * dispatch* helper converts them to enums.
     */
    public static void notifyFriendAdded(RSIMEngine.FriendAddListener listener, String friendUserId,
            String relationDesc, String sourceDesc, int directionType, long timestamp) {
        dispatchFriendAdded(listener, friendUserId, relationDesc, sourceDesc, directionType, timestamp);
    }

    public static void notifyFriendDeleted(RSIMEngine.FriendDeleteListener listener, String[] userIds,
            int directionType, long timestamp) {
        dispatchFriendDeleted(listener, userIds, directionType, timestamp);
    }

    public static void notifyFriendInfoChanged(RSIMEngine.FriendInfoChangedListener listener,
            String friendUserId, String remark, CommonKvInfo[] extraProfile, long timestamp) {
        dispatchFriendInfoChanged(listener, friendUserId, remark, extraProfile, timestamp);
    }

    public static void notifyFriendRequestStatusChanged(RSIMEngine.FriendRequestStatusChangedListener listener,
            String userId, int requestType, int requestStatus, int directionType, long requestId,
            String payload) {
        dispatchFriendRequestStatusChanged(listener, userId, requestType, requestStatus, directionType,
                requestId, payload);
    }

    /**
     * Handles the null case itself instead of delegating to CallbackAdapter: a null callback is
     * dropped silently.
     */
    private static void dispatchAddFriend(RSIMEngine.ValueCallback callback, int errorCode, int requestId) {
        if (callback == null) {
            return;
        }

        // Exactly one argument is non-null. For example, errorCode 0 with requestId 42 gives
        // onResult(42, null), while any non-zero code gives onResult(null,
        // RSIMError.fromValue(code)) and the requestId is discarded.
        if (errorCode == 0) {
            callback.onResult(Integer.valueOf(requestId), null);
        } else {
            callback.onResult(null, RSIMError.fromValue(errorCode));
        }
    }

    /**
     * The untyped payload goes unchanged to CallbackAdapter.dispatchValue, which decides how
     * errorCode selects between value and error. The other value dispatchers below follow the same
     * pattern.
     */
    @SuppressWarnings("unchecked")
    private static void dispatchCheckFriends(RSIMEngine.ValueCallback callback, int errorCode, Object relations) {
        CallbackAdapter.dispatchValue(callback, errorCode, relations);
    }

    private static void dispatchFriendAddPermission(RSIMEngine.ValueCallback callback, int errorCode, Object permission) {
        CallbackAdapter.dispatchValue(callback, errorCode, permission);
    }

    @SuppressWarnings("unchecked")
    private static void dispatchFriendRequestList(RSIMEngine.ValueCallback callback, int errorCode, Object result) {
        CallbackAdapter.dispatchValue(callback, errorCode, result);
    }

    @SuppressWarnings("unchecked")
    private static void dispatchFriends(RSIMEngine.ValueCallback callback, int errorCode, Object friends) {
        CallbackAdapter.dispatchValue(callback, errorCode, friends);
    }

    @SuppressWarnings("unchecked")
    private static void dispatchFriendsInfo(RSIMEngine.ValueCallback callback, int errorCode, Object friends) {
        CallbackAdapter.dispatchValue(callback, errorCode, friends);
    }

    @SuppressWarnings("unchecked")
    private static void dispatchLocalFriendRequestList(RSIMEngine.ValueCallback callback, int errorCode,
            Object result) {
        CallbackAdapter.dispatchValue(callback, errorCode, result);
    }

    @SuppressWarnings("unchecked")
    private static void dispatchLocalFriends(RSIMEngine.ValueCallback callback, int errorCode, Object friends) {
        CallbackAdapter.dispatchValue(callback, errorCode, friends);
    }

    @SuppressWarnings("unchecked")
    private static void dispatchSearchFriendsInfo(RSIMEngine.ValueCallback callback, int errorCode, Object friends) {
        CallbackAdapter.dispatchValue(callback, errorCode, friends);
    }

    /**
     * Requires a non-null listener because it calls the listener directly with no check. The int
     * direction becomes DirectionType through fromValue.
     */
    private static void dispatchFriendAdded(RSIMEngine.FriendAddListener listener, String friendUserId,
            String relationDesc, String sourceDesc, int directionType, long timestamp) {
        listener.onChanged(friendUserId, relationDesc, sourceDesc, DirectionType.fromValue(directionType), timestamp);
    }

    /**
     * The userIds array is handed to the listener as received, and only the direction is
     * converted.
     */
    private static void dispatchFriendDeleted(RSIMEngine.FriendDeleteListener listener, String[] userIds,
            int directionType, long timestamp) {
        listener.onChanged(userIds, DirectionType.fromValue(directionType), timestamp);
    }

    /**
     * Delegates to CallbackAdapter.dispatchErrorDetail, the error-detail counterpart used by
     * setFriendInfo results.
     */
    private static void dispatchSetFriendInfo(RSIMEngine.ErrorDetailCallback callback, int errorCode,
            Object detail) {
        CallbackAdapter.dispatchErrorDetail(callback, errorCode, detail);
    }

    /**
     * Unlike the other events, the extra profile array is converted to a Map before the listener
     * sees it.
     */
    private static void dispatchFriendInfoChanged(RSIMEngine.FriendInfoChangedListener listener,
            String friendUserId, String remark, CommonKvInfo[] extraProfile, long timestamp) {
        listener.onChanged(friendUserId, remark, toExtraProfileMap(extraProfile), timestamp);
    }

    /**
     * Converts three ints to enums: requestType to FriendApplicationType, requestStatus to
     * FriendApplicationStatus and directionType to DirectionType. requestId and payload pass
     * through unchanged.
     */
    private static void dispatchFriendRequestStatusChanged(RSIMEngine.FriendRequestStatusChangedListener listener,
            String userId, int requestType, int requestStatus, int directionType, long requestId,
            String payload) {
        listener.onChanged(
                userId,
                FriendApplicationType.fromValue(requestType),
                FriendApplicationStatus.fromValue(requestStatus),
                DirectionType.fromValue(directionType),
                requestId,
                payload);
    }

    /**
     * Flattens key/value pairs into a map, never returning null.
     */
    private static Map<String, String> toExtraProfileMap(CommonKvInfo[] extraProfile) {
        // LinkedHashMap keeps the array order for the listener.
        Map<String, String> result = new LinkedHashMap<String, String>();
        // A null array yields an empty map rather than null.
        if (extraProfile == null) {
            return result;
        }

        // Null entries are skipped. With a duplicate key the later value wins but keeps the first
        // key's position: [{a,1}, null, {b,2}, {a,3}] gives {a=3, b=2}.
        for (CommonKvInfo item : extraProfile) {
            if (item != null) {
                result.put(item.getKey(), item.getValue());
            }
        }
        return result;
    }
}

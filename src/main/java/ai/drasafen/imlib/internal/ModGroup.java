/*
 * Connects group features to the native engine through static methods only and keeps no state.
 * Each request method passes its engine handle and arguments unchanged to a NativeBridge call,
 * together with the caller's callback inside an adapter. The on* handlers turn a numeric code and
 * a value into a call on that callback; where the code is checked here, 0 means success. The
 * notify* methods convert integer operation types to enums before calling a listener, and
 * setOn*Listener installs or clears engine listeners. Overloads without an Order use
 * Order.Descending.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.chat.ListenerDispatcher;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.FilterRobotType;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.group.GroupFavoriteMemberInfo;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupInfoListResult;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfoListResult;
import ai.drasafen.imlib.model.group.GroupMemberMuteType;
import ai.drasafen.imlib.model.group.GroupMemberRole;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupOperationType;
import ai.drasafen.imlib.model.group.GroupQuitConfig;
import ai.drasafen.imlib.model.group.GroupRequestDirection;
import ai.drasafen.imlib.model.group.GroupRequestListResult;
import ai.drasafen.imlib.model.group.GroupRequestStatus;
import ai.drasafen.imlib.model.group.UserOperationType;

import java.util.List;

/**
 * 群组相关能力：成员与角色查询、邀请与踢人、禁言白名单等。
 */
public final class ModGroup {

    /**
     * The private constructor blocks instances, so callers use only the static methods.
     */
    private ModGroup() {}

    /**
     * Result handler for an Object value: CallbackAdapter.dispatchValue decides how the code and
     * value reach the callback, and the other Object-valued on* handlers follow the same path.
     */
    public static void onGroupMuteMembers(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    public static void onGroupMembersByIds(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    /**
     * Handles an int result directly instead of through CallbackAdapter. For example, code 0 and
     * value 3 give onResult(3, null), while code 5 and value 3 give onResult(null,
     * RSIMError.fromValue(5)), and the 3 is discarded.
     */
    public static void onJoinGroup(RSIMEngine.ValueCallback callback, int code, int value) {
        // A null callback means the caller asked for no result, so the value is dropped silently.
        if (callback == null) return;
        if (code == 0) callback.onResult(value, null);
        else callback.onResult(null, RSIMError.fromValue(code));
    }
    /**
     * The user ids go to the engine as one array. The result comes back through an
     * IndexedValueCallbackAdapter that holds the callback together with the fixed number 23.
     */
    public static void checkUserIdInGroup(long handle, String groupId, String[] userIds, RSIMEngine.ValueCallback<List<String>> callback) {
        NativeBridge.engineCheckUserIdInGroup(handle, groupId, userIds, new IndexedValueCallbackAdapter(callback, 23));
    }

    /**
     * Unlike the value queries, this wraps the callback in a ListenerDispatcher.
     * onCreateGroupResult shows the three-argument shape that a CreateGroupCallback receives.
     */
    public static void createGroup(
            long handle,
            String groupId,
            GroupOperationInfo operationInfo,
            String[] userIds,
            RSIMEngine.CreateGroupCallback callback) {
        NativeBridge.engineGroupCreate(handle, groupId, operationInfo, userIds, new ListenerDispatcher(24, callback));
    }

    public static void onGroupRequestList(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    /**
     * Operations that return no value pass the callback through CallbackAdapter.wrapCode, so the
     * caller learns only the outcome code.
     */
    public static void disbandGroup(long handle, String groupId, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupDisband(handle, groupId, CallbackAdapter.wrapCode(callback));
    }

    public static void onJoinedGroupInfoByIds(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    public static void onJoinedGroupInfoByName(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    /**
     * opType is converted with GroupOperationType.fromValue before the call. The listener is used
     * directly, so it must not be null. newMembers is a raw List and is passed on as received.
     */
    public static void notifyGroupOperationChanged(RSIMEngine.OnGroupOperationChangedListener listener, GroupMemberInfo operator, int opType, long timestamp, GroupInfo groupInfo, List newMembers) {
        listener.onChanged(operator, GroupOperationType.fromValue(opType), timestamp, groupInfo, newMembers);
    }
    /**
     * The result list is delivered through an IndexedValueCallbackAdapter created with 15.
     */
    public static void getGroupFavoriteMembers(long handle, String groupId, RSIMEngine.ValueCallback<List<GroupFavoriteMemberInfo>> callback) {
        NativeBridge.engineGetGroupFavoriteMembers(handle, groupId, new IndexedValueCallbackAdapter(callback, 15));
    }

    /**
     * The requested ids are forwarded as given. The member list comes back through an adapter
     * created with 13.
     */
    public static void getGroupMembersByIds(long handle, String groupId, String[] userIds, RSIMEngine.ValueCallback<List<GroupMemberInfo>> callback) {
        NativeBridge.engineGetGroupMembersByIds(handle, groupId, userIds, new IndexedValueCallbackAdapter(callback, 13));
    }

    /**
     * Overload without an Order: it delegates to the full getGroupMembersByRole with
     * Order.Descending, and keeps the caller's robot filter.
     */
    public static void getGroupMembersByRole(long handle, String groupId, GroupMemberRole[] roles, String startId, int count, FilterRobotType filterRobotType, RSIMEngine.ValueCallback<GroupMemberInfoListResult> callback) {
        getGroupMembersByRole(handle, groupId, roles, startId, count, Order.Descending, filterRobotType, callback);
    }
    /**
     * Uses Order.Descending by default and forwards to the overload that takes an explicit order.
     */
    public static void getGroupMuteMembers(long handle, String groupId, String startId, int count, RSIMEngine.ValueCallback<List<GroupMemberInfo>> callback) {
        getGroupMuteMembers(handle, groupId, startId, count, Order.Descending, callback);
    }

    /**
     * The whitelist comes back as a list of member infos through an adapter created with 20.
     */
    public static void getGroupMuteWhitelist(long handle, String groupId, RSIMEngine.ValueCallback<List<GroupMemberInfo>> callback) {
        NativeBridge.engineGetGroupMuteWhitelist(handle, groupId, new IndexedValueCallbackAdapter(callback, 20));
    }

    /**
     * The direction and status arrays pass through unchanged; only the order gets a default,
     * Order.Descending.
     */
    public static void getGroupRequestList(
            long handle,
            GroupRequestDirection[] directions,
            GroupRequestStatus[] status,
            String startId,
            int count,
            RSIMEngine.ValueCallback<GroupRequestListResult> callback) {
        getGroupRequestList(handle, directions, status, startId, count, Order.Descending, callback);
    }

    /**
     * Both the ids and the result go through this call unchanged; the adapter is created with 24.
     */
    public static void getGroupsInfoByIds(long handle, String[] groupIds, RSIMEngine.ValueCallback<List<GroupInfo>> callback) {
        NativeBridge.engineGetGroupsInfoByIds(handle, groupIds, new IndexedValueCallbackAdapter(callback, 24));
    }
    /**
     * An alias that forwards to getJoinedGroupInfoByIds, so both names share one native call and
     * one adapter.
     */
    public static void getJoinedGroupByIds(long handle, String[] groupIds, RSIMEngine.ValueCallback<List<GroupInfo>> callback) {
        getJoinedGroupInfoByIds(handle, groupIds, callback);
    }

    /**
     * An alias that keeps the caller's order, unlike the five-argument getJoinedGroupInfoByName,
     * which uses Order.Descending.
     */
    public static void getJoinedGroupByName(long handle, String name, String startId, int count, Order order, RSIMEngine.ValueCallback<GroupInfoListResult> callback) {
        getJoinedGroupInfoByName(handle, name, startId, count, order, callback);
    }

    /**
     * An alias that passes the caller's order through to getJoinedGroupInfoByRoles unchanged.
     */
    public static void getJoinedGroupByRoles(long handle, GroupMemberRole[] roles, String startId, int count, Order order, RSIMEngine.ValueCallback<GroupInfoListResult> callback) {
        getJoinedGroupInfoByRoles(handle, roles, startId, count, order, callback);
    }
    /**
     * The native call behind both joined-by-ids entry points; its adapter is created with 16.
     */
    public static void getJoinedGroupInfoByIds(long handle, String[] groupIds, RSIMEngine.ValueCallback<List<GroupInfo>> callback) {
        NativeBridge.engineGetJoinedGroupInfoByIds(handle, groupIds, new IndexedValueCallbackAdapter(callback, 16));
    }

    /**
     * Uses Order.Descending by default and forwards to the overload that takes an order.
     */
    public static void getJoinedGroupInfoByName(long handle, String name, String startId, int count, RSIMEngine.ValueCallback<GroupInfoListResult> callback) {
        getJoinedGroupInfoByName(handle, name, startId, count, Order.Descending, callback);
    }

    /**
     * Uses Order.Descending by default and forwards to the role overload that takes an order.
     */
    public static void getJoinedGroupInfoByRoles(long handle, GroupMemberRole[] roles, String startId, int count, RSIMEngine.ValueCallback<GroupInfoListResult> callback) {
        getJoinedGroupInfoByRoles(handle, roles, startId, count, Order.Descending, callback);
    }

    public static void onGroupFavoriteMembers(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }
    /**
     * The accept and isBatch flags and the extra text are forwarded untouched. The Integer result
     * comes back through an adapter created with 19.
     */
    public static void handleGroupInvite(
            long handle,
            String groupId,
            String operatorId,
            String userId,
            String extra,
            boolean accept,
            boolean isBatch,
            RSIMEngine.ValueCallback<Integer> callback) {
        NativeBridge.engineGroupHandleInvite(handle, groupId, operatorId, userId, extra, accept, isBatch, new IndexedValueCallbackAdapter(callback, 19));
    }
    /**
     * Error-detail results go through CallbackAdapter.dispatchErrorDetail rather than
     * dispatchValue. This matches the ErrorDetailCallbackAdapter used by updateGroupInfo.
     */
    public static void onUpdateGroupInfoResult(RSIMEngine.ErrorDetailCallback callback, int code, Object value) {
        CallbackAdapter.dispatchErrorDetail(callback, code, value);
    }

    /**
     * The whole userIds array is sent in one call, and the Integer result comes back through an
     * adapter created with 26.
     */
    public static void inviteUsersToGroup(long handle, String groupId, String[] userIds, RSIMEngine.ValueCallback<Integer> callback) {
        NativeBridge.engineGroupInviteUsers(handle, groupId, userIds, new IndexedValueCallbackAdapter(callback, 26));
    }

    /**
     * operationType is converted with UserOperationType.fromValue, and userIds is passed on as the
     * same array. The listener must not be null.
     */
    public static void notifyGroupMuteWhitelistChanged(RSIMEngine.OnGroupMuteWhitelistChangedListener listener, String groupId, int operationType, String[] userIds) {
        listener.onChanged(groupId, UserOperationType.fromValue(operationType), userIds);
    }
    /**
     * The Integer result of joining comes back through an adapter created with 25.
     */
    public static void joinGroup(long handle, String groupId, RSIMEngine.ValueCallback<Integer> callback) {
        NativeBridge.engineGroupJoin(handle, groupId, new IndexedValueCallbackAdapter(callback, 25));
    }

    public static void onGroupMembersByRole(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    /**
     * The GroupQuitConfig is forwarded with the ids to remove. The caller gets only an outcome
     * code.
     */
    public static void kickGroupMembers(
            long handle,
            String groupId,
            String[] userIds,
            GroupQuitConfig config,
            RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupKickMembers(handle, groupId, userIds, config, CallbackAdapter.wrapCode(callback));
    }

    public static void onCheckUserIdInGroup(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    public static void onGroupMuteWhitelist(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    /**
     * A null callback drops the result. On code 0 only the value is delivered and list is ignored.
     * On any other code the value slot is null and list comes with the error; for example, code 7
     * gives onResult(null, list, RSIMError.fromValue(7)).
     */
    public static void onCreateGroupResult(RSIMEngine.CreateGroupCallback callback, int code, int value, List list) {
        if (callback == null) return;
        if (code == 0) callback.onResult(value, null, null);
        else callback.onResult(null, list, RSIMError.fromValue(code));
    }

    /**
     * Same split as onJoinGroup: a boxed value on code 0, and otherwise a null value with
     * RSIMError.fromValue(code).
     */
    public static void onInviteUsersResult(RSIMEngine.ValueCallback callback, int code, int value) {
        if (callback == null) return;
        if (code == 0) callback.onResult(value, null);
        else callback.onResult(null, RSIMError.fromValue(code));
    }

    public static void onGroupsInfoByIds(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    public static void onUpdateGroupMemberInfoResult(RSIMEngine.ErrorDetailCallback callback, int code, Object value) {
        CallbackAdapter.dispatchErrorDetail(callback, code, value);
    }
    /**
     * The quit config is forwarded as given, and the result is reduced to a code by
     * CallbackAdapter.wrapCode.
     */
    public static void quitGroup(long handle, String groupId, GroupQuitConfig config, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupQuit(handle, groupId, config, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Same split as onJoinGroup; any value that comes with a nonzero code is discarded.
     */
    public static void onHandleGroupInviteResult(RSIMEngine.ValueCallback callback, int code, int value) {
        if (callback == null) return;
        if (code == 0) callback.onResult(value, null);
        else callback.onResult(null, RSIMError.fromValue(code));
    }

    /**
     * timestamp is forwarded unchanged and only operationType is converted to an enum. The
     * listener must not be null.
     */
    public static void notifyGroupFavoriteMemberChanged(RSIMEngine.OnGroupFavoriteMemberChangedListener listener, String groupId, long timestamp, int operationType, String[] userIds) {
        listener.onChanged(groupId, timestamp, UserOperationType.fromValue(operationType), userIds);
    }
    /**
     * Uses Order.Descending by default and forwards to the search overload that takes an order.
     */
    public static void searchGroupMembers(long handle, String groupId, String keyword, String startId, int count, RSIMEngine.ValueCallback<GroupMemberInfoListResult> callback) {
        searchGroupMembers(handle, groupId, keyword, startId, count, Order.Descending, callback);
    }

    /**
     * Passing null gives null to the engine, which clears this listener. A non-null listener is
     * wrapped in a ListenerDispatcher. Each of the seven setters uses a different number (22 to
     * 29, without 24). The RSIMError from the bridge is returned to the caller.
     */
    public static RSIMError setOnGroupFavoriteMemberChangedListener(long handle, RSIMEngine.OnGroupFavoriteMemberChangedListener listener) {
        // Null is passed through rather than wrapped, so the engine receives no dispatcher.
        if (listener == null) {
            return NativeBridge.engineSetOnGroupFavoriteMemberChangedListener(handle, null);
        }
        return NativeBridge.engineSetOnGroupFavoriteMemberChangedListener(handle, new ListenerDispatcher(27, listener));
    }

    /**
     * Same install-or-clear pattern, with a dispatcher created with 26.
     */
    public static RSIMError setOnGroupInfoChangedListener(long handle, RSIMEngine.OnGroupInfoChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetOnGroupInfoChangedListener(handle, null);
        }
        return NativeBridge.engineSetOnGroupInfoChangedListener(handle, new ListenerDispatcher(26, listener));
    }

    /**
     * Same pattern, with a dispatcher created with 29.
     */
    public static RSIMError setOnGroupMemberInfoChangedListener(long handle, RSIMEngine.OnGroupMemberInfoChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetOnGroupMemberInfoChangedListener(handle, null);
        }
        return NativeBridge.engineSetOnGroupMemberInfoChangedListener(handle, new ListenerDispatcher(29, listener));
    }

    /**
     * Same pattern, with a dispatcher created with 28.
     */
    public static RSIMError setOnGroupMuteWhitelistChangedListener(long handle, RSIMEngine.OnGroupMuteWhitelistChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetOnGroupMuteWhitelistChangedListener(handle, null);
        }
        return NativeBridge.engineSetOnGroupMuteWhitelistChangedListener(handle, new ListenerDispatcher(28, listener));
    }

    /**
     * Same pattern, with a dispatcher created with 25; notifyGroupOperationChanged is where that
     * listener type gets called.
     */
    public static RSIMError setOnGroupOperationChangedListener(long handle, RSIMEngine.OnGroupOperationChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetOnGroupOperationChangedListener(handle, null);
        }
        return NativeBridge.engineSetOnGroupOperationChangedListener(handle, new ListenerDispatcher(25, listener));
    }

    /**
     * Same pattern, with a dispatcher created with 22.
     */
    public static RSIMError setOnGroupRemarkChangedListener(long handle, RSIMEngine.OnGroupRemarkChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetOnGroupRemarkChangedListener(handle, null);
        }
        return NativeBridge.engineSetOnGroupRemarkChangedListener(handle, new ListenerDispatcher(22, listener));
    }

    /**
     * Same pattern, with a dispatcher created with 23.
     */
    public static RSIMError setOnGroupRequestChangedListener(long handle, RSIMEngine.OnGroupRequestChangedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetOnGroupRequestChangedListener(handle, null);
        }
        return NativeBridge.engineSetOnGroupRequestChangedListener(handle, new ListenerDispatcher(23, listener));
    }

    public static void onSearchGroupMembers(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    /**
     * The new owner id, the isDismiss flag and the quit config go to the engine in one call, and
     * only a code comes back.
     */
    public static void transferGroup(
            long handle,
            String groupId,
            String newOwnerId,
            boolean isDismiss,
            GroupQuitConfig config,
            RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupTransfer(
                handle, groupId, newOwnerId, isDismiss, config, CallbackAdapter.wrapCode(callback));
    }

    public static void onJoinedGroupInfoByRoles(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    /**
     * The operation type is passed as the enum itself, while the notify side receives it as an int
     * and converts it.
     */
    public static void updateGroupFavoriteMembers(long handle, String groupId, String[] userIds, UserOperationType operationType, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupUpdateFavoriteMembers(handle, groupId, userIds, operationType, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Wrapped in an ErrorDetailCallbackAdapter created with 1, for a callback typed to a
     * List<String> detail. updateGroupMemberInfo uses the same adapter created with 2.
     */
    public static void updateGroupInfo(long handle, String groupId, GroupOperationInfo operationInfo, RSIMEngine.ErrorDetailCallback<List<String>> callback) {
        NativeBridge.engineGroupUpdateInfo(handle, groupId, operationInfo, new ErrorDetailCallbackAdapter(callback, 1));
    }

    public static void updateGroupManager(long handle, String groupId, String[] userIds, UserOperationType operationType, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupUpdateManager(handle, groupId, userIds, operationType, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Nickname and extra are forwarded together to the engine. The error detail returns through
     * the adapter created with 2.
     */
    public static void updateGroupMemberInfo(
            long handle,
            String groupId,
            String userId,
            String nickName,
            String extra,
            RSIMEngine.ErrorDetailCallback<List<String>> callback) {
        NativeBridge.engineGroupUpdateMemberInfo(
                handle, groupId, userId, nickName, extra, new ErrorDetailCallbackAdapter(callback, 2));
    }

    /**
     * hours is forwarded as given, with no range check in this method.
     */
    public static void updateGroupMuteMembers(long handle, String groupId, GroupMemberMuteType type, int hours, String[] userIds, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupUpdateMuteMembers(handle, groupId, type, hours, userIds, CallbackAdapter.wrapCode(callback));
    }

    public static void updateGroupMuteWhitelist(long handle, String groupId, String[] userIds, UserOperationType operationType, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupUpdateMuteWhitelist(handle, groupId, userIds, operationType, CallbackAdapter.wrapCode(callback));
    }

    public static void updateGroupRemark(long handle, String groupId, String remark, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineGroupUpdateRemark(handle, groupId, remark, CallbackAdapter.wrapCode(callback));
    }

    /**
     * The full form that the default overload calls; order and filterRobotType are both forwarded,
     * and its adapter is created with 27.
     */
    public static void getGroupMembersByRole(
            long handle,
            String groupId,
            GroupMemberRole[] roles,
            String startId,
            int count,
            Order order,
            FilterRobotType filterRobotType,
            RSIMEngine.ValueCallback<GroupMemberInfoListResult> callback) {
        NativeBridge.engineGetGroupMembersByRole(
                handle,
                groupId,
                roles,
                startId,
                count,
                order,
                filterRobotType,
                new IndexedValueCallbackAdapter(callback, 27));
    }

    /**
     * The full form behind the default overload; its adapter is created with 17.
     */
    public static void getGroupMuteMembers(long handle, String groupId, String startId, int count, Order order, RSIMEngine.ValueCallback<List<GroupMemberInfo>> callback) {
        NativeBridge.engineGetGroupMuteMembers(handle, groupId, startId, count, order, new IndexedValueCallbackAdapter(callback, 17));
    }

    /**
     * The full form; it forwards the direction and status arrays and the order, with an adapter
     * created with 18.
     */
    public static void getGroupRequestList(
            long handle,
            GroupRequestDirection[] directions,
            GroupRequestStatus[] status,
            String startId,
            int count,
            Order order,
            RSIMEngine.ValueCallback<GroupRequestListResult> callback) {
        NativeBridge.engineGetGroupRequestList(
                handle, directions, status, startId, count, order, new IndexedValueCallbackAdapter(callback, 18));
    }

    /**
     * Reached from both the alias and the default overload; its adapter is created with 21.
     */
    public static void getJoinedGroupInfoByName(long handle, String name, String startId, int count, Order order, RSIMEngine.ValueCallback<GroupInfoListResult> callback) {
        NativeBridge.engineGetJoinedGroupInfoByName(handle, name, startId, count, order, new IndexedValueCallbackAdapter(callback, 21));
    }

    /**
     * Reached from both the alias and the default overload; its adapter is created with 14.
     */
    public static void getJoinedGroupInfoByRoles(long handle, GroupMemberRole[] roles, String startId, int count, Order order, RSIMEngine.ValueCallback<GroupInfoListResult> callback) {
        NativeBridge.engineGetJoinedGroupInfoByRoles(handle, roles, startId, count, order, new IndexedValueCallbackAdapter(callback, 14));
    }

    /**
     * The full search form; the keyword is passed unchanged, with an adapter created with 22.
     */
    public static void searchGroupMembers(long handle, String groupId, String keyword, String startId, int count, Order order, RSIMEngine.ValueCallback<GroupMemberInfoListResult> callback) {
        NativeBridge.engineSearchGroupMembers(handle, groupId, keyword, startId, count, order, new IndexedValueCallbackAdapter(callback, 22));
    }

}

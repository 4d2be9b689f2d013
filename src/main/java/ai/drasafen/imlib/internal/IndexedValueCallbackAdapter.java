/*
 * Lets one public ValueCallback stand in for four native callback shapes, so the same object can
 * go to any NativeBridge call that reports a count, a conversation list, a code with an object, or
 * a code with an int. The native side picks the overload by the shape of its result. Only the
 * object and int overloads look at kind. The count and list overloads always go to one fixed
 * ModConversation helper. The caller must pair kind with the native call whose result it expects,
 * because nothing here checks that the two match.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

import java.util.List;

/**
 * Routes a native result to a ModConversation, ModDevice, ModEngine, ModFriend, ModGroup or
 * ModMessage helper, chosen by which callback fires and by kind.
 */
public final class IndexedValueCallbackAdapter implements
        NativeBridge.NativeCountCallback,
        NativeBridge.NativeConversationListCallback,
        NativeBridge.NativeCodeObjectCallback,
        NativeBridge.NativeCodeIntCallback {
    /**
     * The object overload has cases for 2 to 11, 13 to 18, 20 to 24, 27 and 28, and the int
     * overload has cases for 12, 19 and 25. The same number means different things in each
     * overload; for example kind 12 reaches onAddFriendResult only when the result comes as an
     * int.
     */
    public final int kind;
    public final RSIMEngine.ValueCallback callback;

    public IndexedValueCallbackAdapter(RSIMEngine.ValueCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, long count) {
        // kind is not read here: every count result is treated as the total unread count.
        ModConversation.dispatchTotalUnreadCount(callback, code, count);
    }

    @Override
    public void onResult(int code, List conversations) {
        // kind is not read here either: every list result is treated as the local unread
        // conversations.
        ModConversation.dispatchLocalUnreadConversation(callback, code, conversations);
    }

    @Override
    public void onResult(int code, Object value) {
        switch (kind) {
            case 2:
                ModDevice.dispatchDevicesInfo(callback, code, value);
                break;
            case 3:
                ModEngine.dispatchNaviDataValues(callback, code, value);
                break;
            case 4:
                ModFriend.onFriendAddPermissionResult(callback, code, value);
                break;
            case 5:
                ModFriend.onFriendsResult(callback, code, value);
                break;
            case 6:
                ModFriend.onLocalFriendRequestListResult(callback, code, value);
                break;
            case 7:
                ModFriend.onLocalFriendsResult(callback, code, value);
                break;
            case 8:
                ModFriend.onCheckFriendsResult(callback, code, value);
                break;
            case 9:
                ModFriend.onFriendsInfoResult(callback, code, value);
                break;
            case 10:
                ModFriend.onSearchFriendsInfoResult(callback, code, value);
                break;
            case 11:
                ModFriend.onFriendRequestListResult(callback, code, value);
                break;
            case 13:
                ModGroup.onGroupMembersByIds(callback, code, value);
                break;
            case 14:
                ModGroup.onJoinedGroupInfoByRoles(callback, code, value);
                break;
            case 15:
                ModGroup.onGroupFavoriteMembers(callback, code, value);
                break;
            case 16:
                ModGroup.onJoinedGroupInfoByIds(callback, code, value);
                break;
            case 17:
                ModGroup.onGroupMuteMembers(callback, code, value);
                break;
            case 18:
                ModGroup.onGroupRequestList(callback, code, value);
                break;
            case 20:
                ModGroup.onGroupMuteWhitelist(callback, code, value);
                break;
            case 21:
                ModGroup.onJoinedGroupInfoByName(callback, code, value);
                break;
            case 22:
                ModGroup.onSearchGroupMembers(callback, code, value);
                break;
            case 23:
                ModGroup.onCheckUserIdInGroup(callback, code, value);
                break;
            case 24:
                ModGroup.onGroupsInfoByIds(callback, code, value);
                break;
            case 27:
                ModGroup.onGroupMembersByRole(callback, code, value);
                break;
            case 28:
                ModMessage.notifyEditedMessageDraft(callback, code, value);
                break;
            // Catches every kind without a case above, including 12, 19, 25 and any value above
            // 28.
            default:
                ModMessage.notifyReadReceiptV2Readers(callback, code, value);
                break;
        }
    }

    @Override
    public void onResult(int code, int value) {
        switch (kind) {
            case 12:
                ModFriend.onAddFriendResult(callback, code, value);
                break;
            case 19:
                ModGroup.onHandleGroupInviteResult(callback, code, value);
                break;
            case 25:
                ModGroup.onJoinGroup(callback, code, value);
                break;
            // Every kind other than 12, 19 and 25 ends up as the invite-users result.
            default:
                ModGroup.onInviteUsersResult(callback, code, value);
                break;
        }
    }
}

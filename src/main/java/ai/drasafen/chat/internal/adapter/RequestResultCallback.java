/*
 * Routes engine results for tag, translation and user calls to static adapter methods chosen by an
 * integer tag fixed at construction. The error-only onResult ignores the tag and always calls the
 * clear-conversations-by-tag callback. The value onResult casts the data to the type the chosen
 * adapter method takes and passes the handler through. The tag must match the engine call the
 * instance was registered for, because a mismatch can fail a cast.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.blacklist.BlacklistStatus;
import ai.drasafen.imlib.model.friend.FriendAddPermission;
import ai.drasafen.imlib.model.friend.FriendRequestListResult;
import ai.drasafen.imlib.model.userprofile.UserProfile;
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility;

import java.util.List;

// Forwards engine results to the adapter callback selected by type.
public final class RequestResultCallback<T> implements RSIMEngine.ValueCallback<T>, RSIMEngine.CodeCallback {
    public final int type;
    public final OperationHandler handler;

    public RequestResultCallback(int type, OperationHandler operationHandler) {
        this.type = type;
        this.handler = operationHandler;
    }

    @Override // ai.drasafen.imlib.RSIMEngine.CodeCallback
    public final void onResult(RSIMError error) {
        // Runs for every tag, so any instance handed to the engine as a CodeCallback reports here,
        // whatever tag it was built with.
        TagAdapter.clearConversationsByTagCallback(this.handler, error);
    }

    @Override // ai.drasafen.imlib.RSIMEngine.ValueCallback
    public final void onResult(T data, RSIMError error) {
        // Tags 0 and 2 go to TagAdapter, tags 3 and 4 go to TranslateAdapter, and the rest go to
        // UserAdapter. Tag 1 and any tag outside 0 to 18 reach the blocklist callback.
        switch (this.type) {
            case 0:
                TagAdapter.getTagsCallback(this.handler, (List) data, error);
                return;
            case 1:
            default:
                // Shared with the default branch, so an unknown tag casts the data to List and
                // treats it as a blocklist result.
                UserAdapter.getBlocklistCallback(this.handler, (List) data, error);
                return;
            case 2:
                TagAdapter.getConversationsFromTagByPageCallback(this.handler, (List) data, error);
                return;
            case 3:
                TranslateAdapter.onTranslateStatusResult(this.handler, (Boolean) data, error);
                return;
            case 4:
                // The only String cast in the switch; the translated text is forwarded as
                // received.
                TranslateAdapter.onTranslateTextResult(this.handler, (String) data, error);
                return;
            case 5:
                UserAdapter.checkFriendsCallback(this.handler, (List) data, error);
                return;
            case 6:
                UserAdapter.getFriendAddPermissionCallback(this.handler, (FriendAddPermission) data, error);
                return;
            case 7:
                UserAdapter.getFriendApplicationsCallback(this.handler, (FriendRequestListResult) data, error);
                return;
            case 8:
                UserAdapter.getSubscribeEventCallback(this.handler, (List) data, error);
                return;
            case 9:
                UserAdapter.getMyUserProfileCallback(this.handler, (UserProfile) data, error);
                return;
            case 10:
                // The only Integer cast in the switch; the other user callbacks take lists or
                // model objects.
                UserAdapter.addFriendCallback(this.handler, (Integer) data, error);
                return;
            case 11:
                UserAdapter.querySubscribeEventByPageCallback(this.handler, (List) data, error);
                return;
            case 12:
                UserAdapter.checkBlockedCallback(this.handler, (BlacklistStatus) data, error);
                return;
            case 13:
                UserAdapter.searchFriendsInfoCallback(this.handler, (List) data, error);
                return;
            case 14:
                UserAdapter.getUserProfilesCallback(this.handler, (List) data, error);
                return;
            case 15:
                UserAdapter.getSubscribeUsersOnlineStatusCallback(this.handler, (List) data, error);
                return;
            case 16:
                UserAdapter.getMyUserProfileVisibilityCallback(this.handler, (UserProfileVisibility) data, error);
                return;
            case 17:
                UserAdapter.getFriendsCallback(this.handler, (List) data, error);
                return;
            case 18:
                UserAdapter.getFriendsInfoCallback(this.handler, (List) data, error);
                return;
        }
    }
}

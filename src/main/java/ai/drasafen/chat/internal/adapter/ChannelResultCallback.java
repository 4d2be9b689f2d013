/*
 * Routes each asynchronous engine result to a static adapter method chosen by an integer tag fixed
 * at construction, so one class can stand in for many engine callback types. The engine calls one
 * of two onResult overloads: the one-argument form for calls that report only an error, and the
 * two-argument form for calls that return a value. Each branch casts the untyped data to the type
 * its adapter method takes and passes the handler along unchanged. The tag given to the
 * constructor must match the engine call the instance is registered with, because a mismatched tag
 * can throw ClassCastException at a cast.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.NoDisturbTimeInfo;
import ai.drasafen.imlib.model.group.GroupInfoListResult;
import ai.drasafen.imlib.model.group.GroupMemberInfoListResult;
import ai.drasafen.imlib.model.group.GroupRequestListResult;

import java.util.List;

// Forwards engine results to the adapter callback selected by type.
public final class ChannelResultCallback<T> implements RSIMEngine.ValueCallback<T>, RSIMEngine.CodeCallback {
    /**
     * Selects the branch in both onResult methods and, being final, cannot change after
     * construction.
     */
    public final int type;
    /**
     * Passed unchanged to whichever adapter method the tag picks; this class never calls it
     * directly.
     */
    public final OperationHandler handler;

    public ChannelResultCallback(int type, OperationHandler operationHandler) {
        this.type = type;
        this.handler = operationHandler;
    }

    @Override // ai.drasafen.imlib.RSIMEngine.CodeCallback
    public final void onResult(RSIMError error) {
        // Only tag 25 goes to the message received status callback. Every other tag falls to the
        // clear-unread-by-tag callback, including tags that the value overload maps to other
        // calls.
        switch (this.type) {
            case 25:
                MessageAdapter.setMessageReceivedStatusCallback(this.handler, error);
                return;
            default:
                TagAdapter.clearMessagesUnreadStatusByTagCallback(this.handler, error);
                return;
        }
    }

    @Override // ai.drasafen.imlib.RSIMEngine.ValueCallback
    public final void onResult(T data, RSIMError error) {
        // Tags 0 to 12 go to ChannelAdapter, 13 to 24 go to GroupAdapter, and 26 and 27 go to
        // NotificationAdapter. Tag 25 and any tag outside 0 to 27 reach the unread count by tag
        // callback.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardMessage(this.handler, (MessageBox) data, error);
                return;
            case 1:
                // Tags 1, 4, 7 and 12 all end in forwardMessages with the same raw List cast, so
                // they differ only in which engine call registered them, and the element type is
                // never checked here.
                ChannelAdapter.forwardMessages(this.handler, (List) data, error);
                return;
            case 2:
                // Tag 2 casts to Boolean while tags 3 and 6 cast to Long, so the cast type decides
                // at compile time which forwardValue overload runs.
                ChannelAdapter.forwardValue(this.handler, (Boolean) data, error);
                return;
            case 3:
                ChannelAdapter.forwardValue(this.handler, (Long) data, error);
                return;
            case 4:
                ChannelAdapter.forwardMessages(this.handler, (List) data, error);
                return;
            case 5:
                ChannelAdapter.forwardChannel(this.handler, (Conversation) data, error);
                return;
            case 6:
                ChannelAdapter.forwardValue(this.handler, (Long) data, error);
                return;
            case 7:
                ChannelAdapter.forwardMessages(this.handler, (List) data, error);
                return;
            case 8:
                ChannelAdapter.forwardChannels(this.handler, (List) data, error);
                return;
            case 9:
                // Tags 9 and 10 share forwardCount and differ only in the engine call they came
                // from.
                ChannelAdapter.forwardCount(this.handler, (Long) data, error);
                return;
            case 10:
                ChannelAdapter.forwardCount(this.handler, (Long) data, error);
                return;
            case 11:
                ChannelAdapter.forwardChannels(this.handler, (List) data, error);
                return;
            case 12:
                ChannelAdapter.forwardMessages(this.handler, (List) data, error);
                return;
            case 13:
                GroupAdapter.handleGroupMembersResult(this.handler, (List) data, error);
                return;
            case 14:
                GroupAdapter.handleGroupMembersByRoleResult(this.handler, (GroupMemberInfoListResult) data, error);
                return;
            case 15:
                GroupAdapter.handleJoinedGroupsByRoleResult(this.handler, (GroupInfoListResult) data, error);
                return;
            case 16:
                GroupAdapter.handleSearchGroupMembersResult(this.handler, (GroupMemberInfoListResult) data, error);
                return;
            case 17:
                // Tags 17, 19 and 22 carry an Integer result rather than a list or model object.
                GroupAdapter.handleJoinGroupResult(this.handler, (Integer) data, error);
                return;
            case 18:
                GroupAdapter.handleGroupsInfoResult(this.handler, (List) data, error);
                return;
            case 19:
                GroupAdapter.handleAcceptGroupApplicationResult(this.handler, (Integer) data, error);
                return;
            case 20:
                GroupAdapter.handleJoinedGroupsResult(this.handler, (List) data, error);
                return;
            case 21:
                GroupAdapter.handleSearchJoinedGroupsResult(this.handler, (GroupInfoListResult) data, error);
                return;
            case 22:
                GroupAdapter.handleInviteUsersToGroupResult(this.handler, (Integer) data, error);
                return;
            case 23:
                GroupAdapter.handleFavoritesResult(this.handler, (List) data, error);
                return;
            case 24:
                GroupAdapter.handleGroupApplicationsResult(this.handler, (GroupRequestListResult) data, error);
                return;
            // Tag 25 shares the default branch here, but in the error-only overload it selects the
            // message received status callback, so the same tag leads to different calls in the
            // two overloads.
            case 25:
            default:
                TagAdapter.getUnreadCountByTagCallback(this.handler, (Long) data, error);
                return;
            case 26:
                NotificationAdapter.getPushContentShowStatusCallback(this.handler, (Boolean) data, error);
                return;
            case 27:
                NotificationAdapter.getNoDisturbTimeCallback(this.handler, (NoDisturbTimeInfo) data, error);
                return;
        }
    }
}

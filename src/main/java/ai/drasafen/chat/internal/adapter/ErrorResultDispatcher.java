package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.error.NCError;
import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;

/**
 * Implements three callback shapes keyed by one type code. The code-only, value and
 * OperationHandler switches each read their own codes, so a code only works on the path it was
 * chosen for.
 */
public final class ErrorResultDispatcher implements RSIMEngine.CodeCallback, OperationHandler, RSIMEngine.ValueCallback {
    // Selects the adapter method that receives the result.
    public final int type;
    public final ErrorHandler handler;

    public ErrorResultDispatcher(ErrorHandler errorHandler, int type) {
        this.type = type;
        this.handler = errorHandler;
    }

    @Override // RSIMEngine.CodeCallback
    public void onResult(RSIMError error) {
        // Codes 6, 8, 9, 21, 23 and 27 have no case here. They, and any value outside 0 to 28, end
        // in handleSetGroupRemarkResult.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardRemoveConversationAttributes(this.handler, error);
                return;
            case 1:
                ChannelAdapter.onDeleteRemoteMessages(this.handler, error);
                return;
            case 2:
                ChannelAdapter.onSetConversationAttributesError(this.handler, error);
                return;
            case 3:
                ChannelAdapter.relayErrorResult(this.handler, error);
                return;
            case 4:
                ChannelAdapter.forwardErrorResult(this.handler, error);
                return;
            case 5:
                ChannelAdapter.notifyErrorResult(this.handler, error);
                return;
            case 7:
                ChannelAdapter.reportErrorResult(this.handler, error);
                return;
            case 10:
                ChannelAdapter.onSyncConversationReadStatus(this.handler, error);
                return;
            case 11:
                ChannelAdapter.deliverErrorResult(this.handler, error);
                return;
            case 12:
                ChannelAdapter.dispatchErrorResult(this.handler, error);
                return;
            case 13:
                ChannelAdapter.passErrorResult(this.handler, error);
                return;
            case 14:
                ChannelAdapter.forwardSyncRemoteChannels(this.handler, error);
                return;
            case 15:
                ChannelAdapter.forwardDeleteOpenChannelMetadata(this.handler, error);
                return;
            case 16:
                ChannelAdapter.handleErrorResult(this.handler, error);
                return;
            case 17:
                ChannelAdapter.completeErrorResult(this.handler, error);
                return;
            case 18:
                GroupAdapter.handleAddFavoritesResult(this.handler, error);
                return;
            case 19:
                GroupAdapter.handleRemoveFavoritesResult(this.handler, error);
                return;
            case 20:
                GroupAdapter.handleRemoveGroupManagersResult(this.handler, error);
                return;
            case 22:
                GroupAdapter.handleAddGroupManagersResult(this.handler, error);
                return;
            case 24:
                GroupAdapter.handleDismissGroupResult(this.handler, error);
                return;
            case 25:
                GroupAdapter.handleTransferGroupOwnerResult(this.handler, error);
                return;
            case 26:
                GroupAdapter.handleLeaveGroupResult(this.handler, error);
                return;
            case 28:
                GroupAdapter.handleKickGroupMembersResult(this.handler, error);
                return;
            default:
                GroupAdapter.handleSetGroupRemarkResult(this.handler, error);
                return;
        }
    }

    @Override // RSIMEngine.ValueCallback
    public void onResult(Object result, RSIMError error) {
        // Code 9 casts result to ChatroomJoinedInfo and the group branches cast it to Integer.
        // Every code except 9, 21 and 23 ends in handleAcceptGroupInviteResult.
        switch (this.type) {
            case 9:
                ChannelAdapter.forwardChatroomJoinedInfo(this.handler, (ChatroomJoinedInfo) result, error);
                return;
            case 21:
                GroupAdapter.handleRefuseGroupInviteResult(this.handler, (Integer) result, error);
                return;
            case 23:
                GroupAdapter.handleRefuseGroupApplicationResult(this.handler, (Integer) result, error);
                return;
            default:
                GroupAdapter.handleAcceptGroupInviteResult(this.handler, (Integer) result, error);
                return;
        }
    }

    @Override // ai.drasafen.chat.handler.OperationHandler
    public void onResult(Object result, NCError error) {
        // Only code 6 reaches forwardBooleanResult; every other code is treated as a local message
        // delete. In both cases result must be a Boolean or null.
        switch (this.type) {
            case 6:
                ChannelAdapter.forwardBooleanResult(this.handler, (Boolean) result, error);
                return;
            default:
                ChannelAdapter.onDeleteLocalMessages(this.handler, (Boolean) result, error);
                return;
        }
    }
}

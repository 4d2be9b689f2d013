/*
 * Pairs a handler with a channel id and serves two callback shapes. As an engine value callback it
 * casts the result according to the type code and hands handler, channel id and result to a
 * ChannelAdapter method. As an OperationHandler it ignores the code and passes the result, cast to
 * List, to Tag.Companion.onTagsResult.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.error.NCError;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.chat.tag.Tag;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.chatroom.ChatroomInfo;

import java.util.List;

public final class OperationResultDispatcher implements RSIMEngine.ValueCallback, OperationHandler {
    // Selects the adapter method that receives the result.
    public final int type;
    public final OperationHandler handler;
    public final String channelId;

    public OperationResultDispatcher(OperationHandler operationHandler, String channelId, int type) {
        this.type = type;
        this.handler = operationHandler;
        this.channelId = channelId;
    }

    @Override // ai.drasafen.chat.handler.OperationHandler
    public void onResult(Object result, NCError error) {
        // The type code plays no part on this path; the result must be a List or null, or the cast
        // throws.
        Tag.Companion companion = Tag.Companion;
        String channelId = this.channelId;
        companion.onTagsResult(this.handler, channelId, (List) result, error);
    }

    @Override // RSIMEngine.ValueCallback
    public void onResult(Object result, RSIMError error) {
        // Codes 0 and 4 carry a List, code 2 a ChatroomInfo, and codes 1, 3 and the default a
        // Conversation. The default covers 5, larger codes and negatives.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardChannelListResult(this.handler, this.channelId, (List) result, error);
                return;
            case 1:
                ChannelAdapter.getSystemChannel2(this.handler, this.channelId, (Conversation) result, error);
                return;
            case 2:
                ChannelAdapter.forwardChatroomInfo(this.handler, this.channelId, (ChatroomInfo) result, error);
                return;
            case 3:
                ChannelAdapter.getCommunityChannel2(this.handler, this.channelId, (Conversation) result, error);
                return;
            case 4:
                ChannelAdapter.forwardChannelList(this.handler, this.channelId, (List) result, error);
                return;
            default:
                ChannelAdapter.getDirectChannel2(this.handler, this.channelId, (Conversation) result, error);
                return;
        }
    }
}

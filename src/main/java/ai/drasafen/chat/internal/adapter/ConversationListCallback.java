/*
 * Holds the arguments of a local conversation fetch: conversation types, a flag, a timestamp, a
 * list and the handler. When the engine delivers a value, it forwards them, with the result cast
 * to List and the error, to ChannelAdapter.fetchAllLocalConversations2.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConversationType;

import java.util.List;

public final class ConversationListCallback implements RSIMEngine.ValueCallback {
    public final OperationHandler handler;
    public final List list;
    public final long timestamp;
    public final ConversationType[] types;
    public final boolean flag;

    public ConversationListCallback(ConversationType[] conversationTypes, boolean flag, long timestamp, List list, OperationHandler operationHandler) {
        this.handler = operationHandler;
        this.list = list;
        this.timestamp = timestamp;
        this.types = conversationTypes;
        this.flag = flag;
    }

    @Override // RSIMEngine.ValueCallback
    public final void onResult(Object result, RSIMError error) {
        // There is no type code, so each result takes the same path; a result that is neither a
        // List nor null throws ClassCastException.
        ChannelAdapter.fetchAllLocalConversations2(this.handler, this.list, this.timestamp, this.types, this.flag, (List) result, error);
    }
}

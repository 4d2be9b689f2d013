/*
 * Carries an operation handler and two string ids into an RSIMEngine value callback for message
 * queries, and forwards the engine result to ChannelAdapter. The constructor used fixes kind and
 * how extra is read. The Order form routes a message list to onRemoteMessagesResult, and the List
 * form routes a batch ultra group result to onBatchUltraGroupMessagesResult.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.message.BatchRemoteUltraGroupMessagesResult;

import java.util.List;

public final class MessagesResultCallback implements RSIMEngine.ValueCallback {
    // 0: batch ultra group result, 1: ordered message list result.
    public final int kind;
    public final OperationHandler handler;
    public final String primaryId;
    public final String secondaryId;
    public final Object extra;

    /**
     * Kind 1: extra holds the query Order, and the engine value is later cast to a List of
     * messages.
     */
    public MessagesResultCallback(OperationHandler operationHandler, String str, String str2, Order order) {
        this.kind = 1;
        this.handler = operationHandler;
        this.primaryId = str;
        this.secondaryId = str2;
        this.extra = order;
    }

    @Override
    public final void onResult(Object obj, RSIMError rSIMError) {
        switch (this.kind) {
            case 0:
                BatchRemoteUltraGroupMessagesResult batchRemoteUltraGroupMessagesResult = (BatchRemoteUltraGroupMessagesResult) obj;
                // On this path the list captured at construction comes before the two ids, while
                // the Order path passes the ids first.
                ChannelAdapter.onBatchUltraGroupMessagesResult(this.handler, (List) this.extra, this.primaryId, this.secondaryId, batchRemoteUltraGroupMessagesResult, rSIMError);
                return;
            default:
                Order order = (Order) this.extra;
                ChannelAdapter.onRemoteMessagesResult(this.handler, this.primaryId, this.secondaryId, order, (List) obj, rSIMError);
                return;
        }
    }

    /**
     * Kind 0: extra holds a caller-supplied list, and the engine value must be a
     * BatchRemoteUltraGroupMessagesResult.
     */
    public MessagesResultCallback(OperationHandler operationHandler, List list, String str, String str2) {
        this.kind = 0;
        this.handler = operationHandler;
        this.extra = list;
        this.primaryId = str;
        this.secondaryId = str2;
    }
}

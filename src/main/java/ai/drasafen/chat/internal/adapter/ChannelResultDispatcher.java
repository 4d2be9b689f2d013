/*
 * One object serves three engine callback shapes: a completion with only an error, a value with an
 * error, and a search result with a list, a count and an error. Inside the first two, the type
 * code given at construction picks which ChannelAdapter method receives the result; the search
 * callback ignores the code. Each code has its own branch in at most one of the two switches. The
 * caller must therefore register the dispatcher with an engine call of the matching shape: for
 * example, code 2 used as a value callback would fall to the value default and cast its result to
 * List.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.DownloadInfo;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.message.BatchRemoteUltraGroupMessagesResult;
import ai.drasafen.imlib.model.message.ReadReceiptUsersResultV5;

import java.util.List;

public final class ChannelResultDispatcher implements RSIMEngine.SearchMessagesCallback, RSIMEngine.ValueCallback, RSIMEngine.CodeCallback {
    // Selects the adapter method that receives the result.
    public final int type;
    public final OperationHandler handler;

    /**
     * The constructor does not tie the code to a callback shape. The engine method the dispatcher
     * is handed to decides which onResult runs.
     */
    public ChannelResultDispatcher(int type, OperationHandler operationHandler) {
        this.type = type;
        this.handler = operationHandler;
    }

    @Override // RSIMEngine.CodeCallback
    public void onResult(RSIMError error) {
        // Only 2, 6, 14 and 15 have their own branch here; any other code, such as 18 or a value
        // code like 1, lands on forwardBatchInsertMessage.
        switch (this.type) {
            case 2:
                ChannelAdapter.relayOperationResult(this.handler, error);
                return;
            case 6:
                ChannelAdapter.relayOperationCompletion(this.handler, error);
                return;
            case 14:
                ChannelAdapter.forwardOperationResult(this.handler, error);
                return;
            case 15:
                ChannelAdapter.forwardOperationCompletion(this.handler, error);
                return;
            default:
                ChannelAdapter.forwardBatchInsertMessage(this.handler, error);
                return;
        }
    }

    @Override // RSIMEngine.ValueCallback
    public void onResult(Object result, RSIMError error) {
        // Each branch casts the result to what its adapter expects: Long for codes 1, 4, 8, 11 and
        // 28, a single model type for 20, 21, 22, 24 and 26, and List for the rest. A null result
        // passes every cast, while a mismatched type throws ClassCastException before the adapter
        // is called.
        switch (this.type) {
            case 1:
                ChannelAdapter.forwardLongResult(this.handler, (Long) result, error);
                return;
            case 3:
                ChannelAdapter.forwardListResult(this.handler, (List) result, error);
                return;
            case 4:
                ChannelAdapter.relayLongResult(this.handler, (Long) result, error);
                return;
            case 5:
                ChannelAdapter.relayListResult(this.handler, (List) result, error);
                return;
            case 7:
                ChannelAdapter.searchMessagesInSubChannelByTimeRange2(this.handler, (List) result, error);
                return;
            case 8:
                ChannelAdapter.deliverLongResult(this.handler, (Long) result, error);
                return;
            case 9:
                ChannelAdapter.getHistoryMessages2(this.handler, (List) result, error);
                return;
            case 10:
                ChannelAdapter.getMessageReadReceiptInfoV5ByIdentifiers2(this.handler, (List) result, error);
                return;
            case 11:
                ChannelAdapter.forwardUnreadCount(this.handler, (Long) result, error);
                return;
            case 12:
                ChannelAdapter.deliverListResult(this.handler, (List) result, error);
                return;
            case 13:
                ChannelAdapter.forwardSearchMessagesByUserForChannels(this.handler, (List) result, error);
                return;
            case 16:
                ChannelAdapter.notifyListResult(this.handler, (List) result, error);
                return;
            case 17:
                ChannelAdapter.forwardStringResult(this.handler, (String) result, error);
                return;
            case 19:
                ChannelAdapter.reportListResult(this.handler, (List) result, error);
                return;
            case 20:
                ChannelAdapter.forwardDownloadInfo(this.handler, (DownloadInfo) result, error);
                return;
            case 21:
                ChannelAdapter.forwardGetMessage(this.handler, (MessageBox) result, error);
                return;
            case 22:
                ChannelAdapter.forwardMuteLevel(this.handler, (PushNotificationMuteLevel) result, error);
                return;
            case 23:
                ChannelAdapter.forwardGetHistoryMessages(this.handler, (List) result, error);
                return;
            case 24:
                ChannelAdapter.getBatchRemoteUltraGroupMessages2(this.handler, (BatchRemoteUltraGroupMessagesResult) result, error);
                return;
            case 25:
                ChannelAdapter.forwardSearchMessagesByTimeRange(this.handler, (List) result, error);
                return;
            case 26:
                ChannelAdapter.forwardReadReceiptUsers(this.handler, (ReadReceiptUsersResultV5) result, error);
                return;
            case 27:
                ChannelAdapter.dispatchListResult(this.handler, (List) result, error);
                return;
            case 28:
                ChannelAdapter.notifyLongResult(this.handler, (Long) result, error);
                return;
            // Reached by 18, by codes above 28, by negatives and by the completion-only codes 2,
            // 6, 14 and 15, all of which treat the result as a List here.
            default:
                ChannelAdapter.onRemoteHistoryMessages(this.handler, (List) result, error);
                return;
        }
    }

    /**
     * Every code takes this path alike, so list and count reach forwardSearchMessagesWithParams
     * without any cast.
     */
    @Override // RSIMEngine.SearchMessagesCallback
    public void onResult(List list, long count, RSIMError error) {
        ChannelAdapter.forwardSearchMessagesWithParams(this.handler, list, count, error);
    }
}

/*
 * Contract for queries that load results one page at a time into a handler.
 */
package ai.drasafen.chat.internal.query;

import ai.drasafen.chat.handler.OperationHandler;

public interface PageableQuery<R> {
    boolean isLoading();

    void loadNextPage(OperationHandler<R> operationHandler);
}

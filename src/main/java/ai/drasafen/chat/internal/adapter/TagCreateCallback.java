/*
 * Serves as both the code-only and the value callback of RSIMEngine for tag creation, keeping the
 * CreateTagParams and handler so either result path can report them to TagAdapter. A bare error
 * goes to createTagCallback, and a value result is cast to List and goes to createTagListCallback.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.chat.params.CreateTagParams;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

import java.util.List;

public final class TagCreateCallback<T> implements RSIMEngine.CodeCallback, RSIMEngine.ValueCallback<T> {
    public final OperationHandler handler;
    public final CreateTagParams params;

    public TagCreateCallback(CreateTagParams params, OperationHandler handler) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void onResult(RSIMError error) {
        TagAdapter.createTagCallback(this.handler, this.params, error);
    }

    @Override
    public void onResult(T data, RSIMError error) {
        TagAdapter.createTagListCallback(this.handler, this.params, (List) data, error);
    }
}

package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.ErrorDetailHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

import java.util.List;

/**
 * Kinds 0 and 1 go to GroupAdapter, and 2 to 4 go to UserAdapter. Any other value, including
 * negatives, is treated like 5 (the profile update) and reaches UserAdapter too.
 */
public final class ErrorDetailDispatcher<T> implements RSIMEngine.ErrorDetailCallback<T> {
    // Selects which adapter callback receives the result.
    public final int kind;
    public final ErrorDetailHandler handler;

    public ErrorDetailDispatcher(ErrorDetailHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onResult(T data, RSIMError error) {
        switch (this.kind) {
            case 0:
                // Every branch casts the value to List. A null value passes the cast and is
                // forwarded as null.
                GroupAdapter.forwardErrorDetail(this.handler, (List) data, error);
                return;
            case 1:
                GroupAdapter.forwardErrorDetail(this.handler, (List) data, error);
                return;
            case 2:
                UserAdapter.forwardErrorDetail(this.handler, (List) data, error);
                return;
            case 3:
                UserAdapter.forwardErrorDetail(this.handler, (List) data, error);
                return;
            case 4:
                UserAdapter.forwardErrorDetail(this.handler, (List) data, error);
                return;
            default:
                UserAdapter.forwardErrorDetail(this.handler, (List) data, error);
                return;
        }
    }
}

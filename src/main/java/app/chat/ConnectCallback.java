/*
 * Applies connection outcomes to a shared ChatManager. A successful connect resets its retry
 * count, sets the state to Connected and refreshes; an error either schedules a retry, is ignored,
 * or clears the connecting flag and reports Failed. The same object also serves as an operation
 * handler, where resultType, fixed at construction, picks how a generic result is applied.
 */
package app.chat;

import ai.drasafen.chat.error.NCError;
import ai.drasafen.chat.handler.ConnectHandler;
import ai.drasafen.chat.handler.OperationHandler;

import android.util.Log;

public final class ConnectCallback implements ConnectHandler, OperationHandler {
    public final int resultType;
    public final ChatManager chatManager;

    @Override
    public void onDatabaseOpened(boolean success, NCError error) {
        // Refreshes only when opening the database reported no error; the success flag itself is
        // not read.
        if (error == null) {
            this.chatManager.refresh();
        }
    }

    @Override
    public void onResult(String result, NCError error) {
        if (error == null) {
            this.chatManager.retryCount = 0;
            this.chatManager.connectionState.setValue(ConnectionState.Connected);
            this.chatManager.refresh();
            return;
        }
        Log.w("DrasafenChat", "connect failed " + error.getCode() + " " + error.getMessage());
        int code = error.getCode();
        // 31004 and 31020 schedule a retry; 34001 leaves the state unchanged
        if (code != 31004 && code != 31020) {
            if (code != 34001) {
                // Only codes outside the retry and ignore sets reach here, so after 34001 the
                // connecting flag stays set.
                this.chatManager.connecting = false;
                this.chatManager.connectionState.setValue(ConnectionState.Failed);
                return;
            }
            return;
        }
        this.chatManager.scheduleRetry();
    }

    public ConnectCallback(ChatManager chatManager, int resultType) {
        this.resultType = resultType;
        this.chatManager = chatManager;
    }

    @Override
    public void onResult(Object result, NCError error) {
        // Type 1 discards the Boolean and refreshes; any other type reads an Integer unread count
        // and skips null.
        switch (this.resultType) {
            case 1:
                Boolean bool = (Boolean) result;
                this.chatManager.refresh();
                break;
            default:
                Integer unread = (Integer) result;
                if (unread != null) {
                    this.chatManager.unreadCount.setValue(unread);
                }
                break;
        }
    }
}

package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.DownloadMediaMessageHandler;
import ai.drasafen.chat.message.Message;

/**
 * Kind 0 calls MessageAdapter. Kind 1 and every other value call helpers on
 * MessageAdapter$downloadMediaMessage$2, and any kind above 1 is treated as the finished
 * notification.
 */
public final class DownloadMediaAction implements m7.a_2 {
    // Selects which download callback is invoked.
    public final int kind;
    public final DownloadMediaMessageHandler handler;
    public final Message message;

    public DownloadMediaAction(DownloadMediaMessageHandler downloadMediaMessageHandler, Message message, int i) {
        this.kind = i;
        this.handler = downloadMediaMessageHandler;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MessageAdapter.onDownloadMediaMessage(this.handler, this.message);
            case 1:
                return MessageAdapter$downloadMediaMessage$2.notifyDownloaded(this.handler, this.message);
            default:
                return MessageAdapter$downloadMediaMessage$2.notifyDownloadFinished(this.handler, this.message);
        }
    }
}

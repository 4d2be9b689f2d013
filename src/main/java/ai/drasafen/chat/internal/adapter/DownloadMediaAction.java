package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.DownloadMediaMessageHandler;
import ai.drasafen.chat.message.Message;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reports a missing clientId. Kind 1 reports the downloaded message, and any kind above 1
 * is treated as the canceled notification.
 */
public final class DownloadMediaAction implements Function0 {
    // Selects which download callback is invoked.
    public final int kind;
    public final DownloadMediaMessageHandler handler;
    public final Message message;

    public DownloadMediaAction(DownloadMediaMessageHandler downloadMediaMessageHandler, Message message, int kind) {
        this.kind = kind;
        this.handler = downloadMediaMessageHandler;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MessageAdapter.downloadWithoutClientId(this.handler, this.message);
            case 1:
                return MessageAdapter.notifyDownloaded(this.handler, this.message);
            default:
                return MessageAdapter.notifyDownloadCanceled(this.handler, this.message);
        }
    }
}

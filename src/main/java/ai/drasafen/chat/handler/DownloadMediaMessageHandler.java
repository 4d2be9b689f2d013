/*
 * Media download callbacks, each given the message: int progress updates, success, error with an
 * NCError, and cancellation.
 */
package ai.drasafen.chat.handler;

public interface DownloadMediaMessageHandler {
   void onSuccess(ai.drasafen.chat.message.Message message);

   void onProgress(ai.drasafen.chat.message.Message message, int progress);

   void onError(ai.drasafen.chat.message.Message message, ai.drasafen.chat.error.NCError error);

   void onCanceled(ai.drasafen.chat.message.Message message);
}

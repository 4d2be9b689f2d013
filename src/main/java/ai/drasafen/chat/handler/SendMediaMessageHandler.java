/*
 * Send handler extended with progress and cancel callbacks for media messages.
 */
package ai.drasafen.chat.handler;

public interface SendMediaMessageHandler extends SendMessageHandler {
   void onProgress(ai.drasafen.chat.message.Message message, int progress);

   void onCanceled(ai.drasafen.chat.message.Message message);
}

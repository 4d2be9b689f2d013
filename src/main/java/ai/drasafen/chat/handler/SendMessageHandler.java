/*
 * Message send callbacks: onAttached gets the message; onResult adds an NCError.
 */
package ai.drasafen.chat.handler;

public interface SendMessageHandler {
   void onAttached(ai.drasafen.chat.message.Message message);

   void onResult(ai.drasafen.chat.message.Message message, ai.drasafen.chat.error.NCError error);
}

/*
 * Single-method callback receiving only an NCError.
 */
package ai.drasafen.chat.handler;

public interface ErrorHandler {
   void onError(ai.drasafen.chat.error.NCError error);
}

/*
 * Generic callback receiving a typed result together with an NCError.
 */
package ai.drasafen.chat.handler;

public interface OperationHandler<T> {
   void onResult(T result, ai.drasafen.chat.error.NCError error);
}

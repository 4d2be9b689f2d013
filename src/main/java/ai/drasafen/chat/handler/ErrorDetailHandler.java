/*
 * Error callback pairing a typed detail value with an NCError.
 */
package ai.drasafen.chat.handler;

public interface ErrorDetailHandler<T> {
   void onError(T detail, ai.drasafen.chat.error.NCError error);
}

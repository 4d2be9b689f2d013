/*
 * Connect result callback; onDatabaseOpened has an empty default, so implementers may skip it.
 */
package ai.drasafen.chat.handler;

public interface ConnectHandler {
   void onResult(String connectedUserId, ai.drasafen.chat.error.NCError error);

   default void onDatabaseOpened(boolean opened, ai.drasafen.chat.error.NCError error) {
   }
}

/*
 * Single-method handler receiving a connection status change event.
 */
package ai.drasafen.chat.handler;

public interface ConnectionStatusHandler {
   void onConnectionStatusChanged(ai.drasafen.chat.model.ConnectionStatusChangedEvent event);
}

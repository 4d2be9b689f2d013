/*
 * Delivers each room event as a raw byte array.
 */
package ai.drasafen.chat.bridge;

public interface RTCRoomEventListener {
    void onEventReceived(byte[] event);
}

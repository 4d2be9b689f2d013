/*
 * RTC payload base: an object name plus byte encode and decode.
 */
package ai.drasafen.chat.bridge;

public abstract class RTCMessageContent {
    public abstract String getObjectName();
    public abstract byte[] encode();
    public abstract void decode(byte[] data);
}

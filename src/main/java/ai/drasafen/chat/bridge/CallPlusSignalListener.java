/*
 * Receives an incoming call signal as a map of string fields.
 */
package ai.drasafen.chat.bridge;

public interface CallPlusSignalListener {
    void onCallSignalReceived(java.util.Map<String, String> fields);
}

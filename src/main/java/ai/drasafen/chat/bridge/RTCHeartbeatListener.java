/*
 * Three heartbeat events: typed receipt, send with length, receipt with sequence id and timestamp.
 */
package ai.drasafen.chat.bridge;

public interface RTCHeartbeatListener {
    void onRTCHeartbeat(int type, String message);
    void onRTCHeartbeatSend(String message, int length);
    void onRTCHeartbeatWithSeqId(int type, String message, int sequenceId, long timestamp);
}

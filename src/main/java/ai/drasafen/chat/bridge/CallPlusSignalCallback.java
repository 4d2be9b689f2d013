/*
 * Two-outcome callback: error code and message, or call and invitee ids.
 */
package ai.drasafen.chat.bridge;

public interface CallPlusSignalCallback {
    void onError(int code, String message);
    void onSuccess(String callId, String inviteeUserId);
}

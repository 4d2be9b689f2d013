/*
 * Contract for an RTC module. It has lifecycle hooks for creation, service connection, login,
 * logout, disconnect and status change. It also returns two lists of message content classes and
 * has a boolean-returning receive hook. It extends Serializable.
 */
package ai.drasafen.chat.bridge;

import java.util.List;

public interface RTCExtensionModule extends java.io.Serializable {
    void onCreate(android.content.Context context, String appKey);
    void onServiceConnected(android.content.Context context);
    boolean onRequestHardwareResource(int what);
    void onLogin(String appKey, String userId);
    void onLogout();
    void onDisconnect();
    void onConnectStatusChanged(int status);
    List<Class<? extends RTCMessageContent>> getMessageContentList();
    List<Class<? extends RTCMessageContent>> getCmdMessageContentList();
    boolean onReceiveMessage(RTCMessage message, int left, boolean offline, int receiveTime);
}

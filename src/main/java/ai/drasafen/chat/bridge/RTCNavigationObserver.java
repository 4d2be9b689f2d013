package ai.drasafen.chat.bridge;

/**
 * Navigation (server address lookup) events passed on to an RTC library; null strings arrive as "".
 */
public interface RTCNavigationObserver {
    void onUpdate(String statusJson);
    void onSuccess(String domain);
    void onSuccess(String domain, String statusJson);
    void onError(String domain, int errorCode);
}

/*
 * Generic result callback: typed value on success, int error code otherwise.
 */
package ai.drasafen.chat.bridge;

public interface RTCCallback<T> {
    void onSuccess(T value);
    void onFailed(int errorCode);
}

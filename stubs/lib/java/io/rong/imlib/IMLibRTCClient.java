/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist. There is no RTC server behind it: signalling, host lookup and navigation requests answer OPERATION_NOT_SUPPORT, and there are no navigation values.
 */
package io.rong.imlib;

import io.rong.imlib.navigation.NavigationObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMLibRTCClient {
    private static final IMLibRTCClient INSTANCE = new IMLibRTCClient();

    private final List<NavigationObserver> navigationObservers = new CopyOnWriteArrayList<>();
    private volatile Object heartbeatListener;
    private volatile IRTCRoomEventListener roomEventListener;

    private IMLibRTCClient() {
    }

    public static IMLibRTCClient getInstance() {
        return INSTANCE;
    }

    public void addNavigationObserver(NavigationObserver observer) {
        if (observer != null) navigationObservers.add(observer);
    }

    /** No navigation data is held here, so every key is absent. */
    public String getNavPreferenceValue(String key) {
        return null;
    }

    public String getVoIPInfo() {
        return null;
    }

    public void requestNav(String appKey, String token, boolean reserved, String reason) {
        for (NavigationObserver observer : navigationObservers) {
            observer.onError(null, IRongCoreEnum.CoreErrorCode.OPERATION_NOT_SUPPORT.getValue());
        }
    }

    public void RTCSignaling(String roomId, String method, boolean returnData, byte[] buffer, int timeout,
                             IRongCoreCallback.ResultCallback<byte[]> callback) {
        if (callback != null) callback.onFail(IRongCoreEnum.CoreErrorCode.OPERATION_NOT_SUPPORT);
    }

    public void CancelRTCSignaling() {
    }

    public void SendRTCHeartbeat(String[] roomIds, int interval) {
    }

    public void SetRTCHeartbeatListenerEx(Object listener) {
        heartbeatListener = listener;
    }

    public void SetRTCRoomEventListener(IRTCRoomEventListener listener) {
        roomEventListener = listener;
    }

    public void solveServerHosts(String host, IRongCoreCallback.ResultCallback<List<String>> callback) {
        if (callback != null) callback.onFail(IRongCoreEnum.CoreErrorCode.OPERATION_NOT_SUPPORT);
    }
}

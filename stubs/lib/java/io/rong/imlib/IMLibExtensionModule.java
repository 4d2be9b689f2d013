/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IMLibExtensionModule {
    List<Class<? extends MessageContent>> getMessageContentList();

    List<Class<? extends MessageContent>> getCmdMessageContentList();

    void onCreate(Context context, String appKey);

    void onDestroy();

    void onServiceConnected(Context context, IHandler handler, IRongCoreListener.OnReceiveMessageListener listener);

    void onDisconnect();

    void onLogin(String userId, String token);

    void onLogout();

    void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status);

    boolean onReceiveMessage(Message message, int left, boolean hasPackage, int offline);

    boolean onRequestHardwareResource(HardwareResource.ResourceType type);
}

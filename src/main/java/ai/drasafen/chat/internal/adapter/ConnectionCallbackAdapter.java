package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.bridge.CallPlusSignalCallback;
import ai.drasafen.chat.bridge.CallPlusSignalListener;
import ai.drasafen.chat.bridge.RTCCallback;
import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.error.NCError;
import ai.drasafen.chat.handler.ConnectHandler;
import ai.drasafen.chat.handler.CreateGroupHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.DatabaseStatus;
import ai.drasafen.imlib.model.connection.AppSettings;
import ai.drasafen.imlib.model.rtc.RtcKvInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The type of target depends on which role this instance is registered for. Each method casts
 * target to the type its role needs, so a wrong pairing throws ClassCastException. Only the value
 * callback reads kind.
 */
public final class ConnectionCallbackAdapter<T> implements NativeBridge.NativeGetMessagesCallback, RSIMEngine.ValueCallback<T>, RSIMEngine.DatabaseStatusListener, RSIMEngine.CreateGroupCallback, ConnectHandler, RSIMEngine.RtcKvSignalingListener {
    // Selects which adapter callback receives a value result.
    public final int kind;
    public final Object target;

    public ConnectionCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onChanged(DatabaseStatus databaseStatus) {
        ((ConnectionAdapter) this.target).handleDatabaseStatus(databaseStatus);
    }

    @Override
    public void onResult(int i, List list, long j, boolean z, boolean z9) {
        ChannelAdapter.onNativeMessagesResult((Function4) this.target, i, list, j, z, z9);
    }

    @Override
    public void onChanged(List list) {
        RTCAdapter.onSignalsChanged((CallPlusSignalListener) this.target, list);
    }

    @Override
    public void onResult(Integer num, List list, RSIMError rSIMError) {
        GroupAdapter.onCreateGroupResult((CreateGroupHandler) this.target, num, list, rSIMError);
    }

    @Override
    public void onResult(T obj, RSIMError rSIMError) {
        // Kind 1 gives a channel conversation, 2 a list and 4 app settings. Any other value,
        // including 0 and 3, is treated as an RTC signal result and casts target to
        // CallPlusSignalCallback.
        switch (this.kind) {
            case 1:
                ChannelAdapter.onChannelConversationResult((BaseChannel) this.target, (Conversation) obj, rSIMError);
                return;
            case 2:
                ChannelAdapter.onListResult((Function3) this.target, (List) obj, rSIMError);
                return;
            case 4:
                ConnectionAdapter.onAppSettingsResult((Function0) this.target, (AppSettings) obj, rSIMError);
                return;
            default:
                RTCAdapter.onSignalResult((CallPlusSignalCallback) this.target, (RtcKvInfo) obj, rSIMError);
                return;
        }
    }

    /**
     * This is the ConnectHandler role; target must be an RTCCallback.
     */
    @Override
    public void onResult(String str, NCError nCError) {
        RTCAdapter.onConnectResult((RTCCallback) this.target, str, nCError);
    }
}

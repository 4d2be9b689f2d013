/*
 * Implements six callback and listener interfaces in one class, so a single object holding one
 * loosely typed target can be registered with RSIMEngine, NativeBridge or the chat handlers. Each
 * interface method casts target to the type its adapter expects and forwards the arguments, to a
 * static adapter method or, for database status, to a ConnectionAdapter instance. Only the generic
 * value callback reads kind. Every other method assumes the constructor received a target of the
 * matching type; a mismatched target throws ClassCastException.
 */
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

public final class ConnectionCallbackAdapter<T> implements NativeBridge.NativeGetMessagesCallback, RSIMEngine.ValueCallback<T>, RSIMEngine.DatabaseStatusListener, RSIMEngine.CreateGroupCallback, ConnectHandler, RSIMEngine.RtcKvSignalingListener {
    // Selects which adapter callback receives a value result.
    public final int kind;
    /**
     * Its type depends on how the object is used: a ConnectionAdapter, Function4,
     * CallPlusSignalListener, CreateGroupHandler, BaseChannel, Function3, Function0,
     * CallPlusSignalCallback or RTCCallback.
     */
    public final Object target;

    public ConnectionCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Database status changes go to an instance method on the ConnectionAdapter held in target,
     * not to a static helper.
     */
    @Override
    public void onChanged(DatabaseStatus databaseStatus) {
        ((ConnectionAdapter) this.target).handleDatabaseStatus(databaseStatus);
    }

    @Override
    public void onResult(int code, List messages, long timestamp, boolean hasMore, boolean fromRemote) {
        ChannelAdapter.onNativeMessagesResult((Function4) this.target, code, messages, timestamp, hasMore, fromRemote);
    }

    /**
     * The signaling list goes to RTCAdapter with target read as a CallPlusSignalListener, whatever
     * kind holds.
     */
    @Override
    public void onChanged(List list) {
        RTCAdapter.onSignalsChanged((CallPlusSignalListener) this.target, list);
    }

    @Override
    public void onResult(Integer errorCode, List keys, RSIMError error) {
        GroupAdapter.onCreateGroupResult((CreateGroupHandler) this.target, errorCode, keys, error);
    }

    @Override
    public void onResult(T data, RSIMError error) {
        // Kinds 1, 2 and 4 are matched explicitly. Kinds 0 and 3 and every other value fall to the
        // RTC signal branch, which casts data to RtcKvInfo and target to CallPlusSignalCallback.
        switch (this.kind) {
            case 1:
                ChannelAdapter.onChannelConversationResult((BaseChannel) this.target, (Conversation) data, error);
                return;
            case 2:
                ChannelAdapter.onListResult((Function3) this.target, (List) data, error);
                return;
            case 4:
                ConnectionAdapter.onAppSettingsResult((Function0) this.target, (AppSettings) data, error);
                return;
            default:
                RTCAdapter.onSignalResult((CallPlusSignalCallback) this.target, (RtcKvInfo) data, error);
                return;
        }
    }

    /**
     * This overload takes an NCError rather than an RSIMError, which keeps it distinct from the
     * generic value callback above.
     */
    @Override
    public void onResult(String value, NCError error) {
        RTCAdapter.onConnectResult((RTCCallback) this.target, value, error);
    }
}

/*
 * Forwards RTC room calls from Java to the native engine at enginePtr and routes their results
 * back. Listener setters wrap a non-null listener in a NativeListenerDispatcher with its own
 * integer and return the native registration result straight away. Request methods return nothing;
 * their outcome arrives later through a wrapped callback, either CallbackAdapter.wrapCode for
 * code-only results or a ValueResultForwarder for typed values. The dispatch methods at the end
 * finish such results by handing a code and value to CallbackAdapter.dispatchValue.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.rtc.RtcKvInfo;

/**
 * Holds only static methods; the private constructor keeps it from being instantiated.
 */
public final class ModRtc {

    private ModRtc() {
    }

    public static RSIMError setRtcRoomEventListener(long enginePtr, RSIMEngine.RtcRoomEventListener listener) {
        // A null listener reaches the native side as null rather than as a dispatcher around null;
        // every setter in this class follows the same pattern.
        if (listener == null) {
            return NativeBridge.engineSetRtcRoomEventListener(enginePtr, null);
        }
        // Wraps the listener together with the integer 11; each listener setter in these files
        // passes a different integer.
        return NativeBridge.engineSetRtcRoomEventListener(enginePtr, new NativeListenerDispatcher(11, listener));
    }

    public static RSIMError setRtcHeartbeatSendResultListener(long enginePtr, RSIMEngine.RtcHeartbeatSendResultListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetRtcHeartbeatSendResultListener(enginePtr, null);
        }
        return NativeBridge.engineSetRtcHeartbeatSendResultListener(enginePtr, new NativeListenerDispatcher(12, listener));
    }

    public static RSIMError setRtcHeartbeatSendListener(long enginePtr, RSIMEngine.RtcHeartbeatSendListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetRtcHeartbeatSendListener(enginePtr, null);
        }
        return NativeBridge.engineSetRtcHeartbeatSendListener(enginePtr, new NativeListenerDispatcher(13, listener));
    }

    public static RSIMError setRtcKvSignalingListener(long enginePtr, RSIMEngine.RtcKvSignalingListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetRtcKvSignalingListener(enginePtr, null);
        }
        return NativeBridge.engineSetRtcKvSignalingListener(enginePtr, new NativeListenerDispatcher(14, listener));
    }

    /**
     * Two callbacks go to native: messageCallback is passed through as is, while the final
     * byte-array result arrives through a ValueResultForwarder built with 28.
     */
    public static void sendRtcSignaling(long enginePtr, String targetId, String roomId, boolean broadcast, byte[] content,
                                 int method, NativeBridge.NativeLongCallback messageCallback, RSIMEngine.ValueCallback<byte[]> callback) {
        NativeBridge.engineSendRtcSignaling(enginePtr, targetId, roomId, broadcast, content, method, messageCallback,
                new ValueResultForwarder(callback, 28));
    }

    public static void sendRtcHeartbeat(long enginePtr, String[] roomIdList, int version, RSIMEngine.CodeCallback callback) {
        // wrapCode adapts a code-only callback, so the heartbeat result carries no value.
        NativeBridge.engineSendRtcHeartbeat(enginePtr, roomIdList, version, CallbackAdapter.wrapCode(callback));
    }

    public static void rtcSetKvSignaling(long enginePtr, String roomId, String key, String value, RSIMEngine.ValueCallback<RtcKvInfo> callback) {
        // The forwarder gets 27, not the 28 used by sendRtcSignaling; the callback expects an
        // RtcKvInfo, which dispatchRtcKvSignalingResult builds from a key and a value.
        NativeBridge.engineRtcSetKvSignaling(enginePtr, roomId, key, value,
                new ValueResultForwarder(callback, 27));
    }

    public static void cancelRtcSignaling(long enginePtr, long[] messageUIDs, RSIMEngine.CodeCallback callback) {
        // messageUIDs are passed unchanged, and only a result code comes back.
        NativeBridge.engineCancelRtcSignaling(enginePtr, messageUIDs, CallbackAdapter.wrapCode(callback));
    }

    // Called from the native result forwarder once sendRtcSignaling completes.
    public static void dispatchRtcSignalingResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    // Builds the key/value pair only on success; failures deliver a null value.
    public static void dispatchRtcKvSignalingResult(RSIMEngine.ValueCallback callback, int errorCode, String key, String value) {
        Object typedValue = null;
        // For example, errorCode 0 with key "k" and value "v" yields an RtcKvInfo holding both,
        // while any non-zero code gives null even when key and value are set.
        if (errorCode == 0) {
            RtcKvInfo kvInfo = new RtcKvInfo();
            kvInfo.setKey(key);
            kvInfo.setValue(value);
            typedValue = kvInfo;
        }
        CallbackAdapter.dispatchValue(callback, errorCode, typedValue);
    }

}

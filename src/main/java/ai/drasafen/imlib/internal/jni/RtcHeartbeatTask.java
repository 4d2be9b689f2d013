/*
 * Runs one of two NativeBridge requests or delivers a heartbeat send result to a listener,
 * depending on mode. The first constructor takes mode from its caller and stores a
 * NativeCodeObjectCallback, the type modes 0 and 1 cast to; the second sets mode 2 and stores a
 * result listener, which run() hands to RSIMCallbackWrappers with the stored count, payload,
 * handle and extra.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.thread.RSIMCallbackWrappers;
import ai.drasafen.imlib.model.device.DeviceOnlineStatus;

import java.io.Serializable;

public final class RtcHeartbeatTask implements Runnable {
    /**
     * Holds a String for modes 0 and 2 or a DeviceOnlineStatus array for mode 1; run() casts it
     * according to mode.
     */
    public final Serializable payload;
    public final long handle;
    public final int count;
    public final long extra;
    // Selects which call run() makes; 2 notifies a heartbeat send result listener.
    public final int mode;
    public final Object callback;

    public RtcHeartbeatTask(long handle, Serializable payload, long extra, int count, NativeBridge.NativeCodeObjectCallback callback, int mode) {
        this.mode = mode;
        this.handle = handle;
        this.payload = payload;
        this.extra = extra;
        this.count = count;
        this.callback = callback;
    }

    /**
     * The listener is kept in callback, and the parameter order here differs from the notify call
     * in run(), which passes count, payload, handle, extra.
     */
    public RtcHeartbeatTask(RSIMEngine.RtcHeartbeatSendResultListener listener, int count, String payload, long handle, long extra) {
        this.mode = 2;
        this.callback = listener;
        this.count = count;
        this.payload = payload;
        this.handle = handle;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeBridge.requestWithTimestamp(this.handle, (String)this.payload, this.extra, this.count, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            case 1:
                NativeBridge.handleDeviceOnlineStatus(this.handle, (DeviceOnlineStatus[])this.payload, this.extra, this.count, (NativeBridge.NativeCodeObjectCallback)this.callback);
                break;
            default:
                RSIMCallbackWrappers.notifyRtcHeartbeatSendResult((RSIMEngine.RtcHeartbeatSendResultListener)this.callback, this.count, (String)this.payload, this.handle, this.extra);
        }

    }
}

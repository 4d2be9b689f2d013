/*
 * Bridges event-subscription calls between Java and the native engine at enginePtr. Listener
 * setters register a NativeListenerDispatcher, or null, and return the native RSIMError at once.
 * Query, subscribe and unsubscribe requests are asynchronous: each hands the caller's callback to
 * native inside an adapter object built with an integer. The public static methods at the end pass
 * a finished code and value or detail on to CallbackAdapter, or turn an integer sync status into a
 * SubscribeType for the listener.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.SubscribeType;
import ai.drasafen.imlib.model.subscribe.SubscribeEventRequest;
import ai.drasafen.imlib.model.subscribe.SubscribeInfoEvent;
import ai.drasafen.imlib.model.subscribe.SubscribeUserOnlineStatus;

import java.util.List;

/**
 * Holds only static methods; the private constructor blocks instances.
 */
public final class ModSubscribe {

    private ModSubscribe() {
    }

    public static RSIMError setSubscribeEventChangeListener(long enginePtr, RSIMEngine.SubscribeEventChangeListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetSubscribeEventChangeListener(enginePtr, null);
        }
        // Each listener kind gets its own integer: 15 here, 17 for changes on other devices and 16
        // for sync completion.
        return NativeBridge.engineSetSubscribeEventChangeListener(enginePtr, new NativeListenerDispatcher(15, listener));
    }

    public static RSIMError setSubscribeChangedOnOtherDevicesListener(long enginePtr, RSIMEngine.SubscribeChangedOnOtherDevicesListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetSubscribeChangedOnOtherDevicesListener(enginePtr, null);
        }
        return NativeBridge.engineSetSubscribeChangedOnOtherDevicesListener(enginePtr, new NativeListenerDispatcher(17, listener));
    }

    public static RSIMError setSubscribeSyncCompletedListener(long enginePtr, RSIMEngine.SubscribeSyncCompletedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetSubscribeSyncCompletedListener(enginePtr, null);
        }
        return NativeBridge.engineSetSubscribeSyncCompletedListener(enginePtr, new NativeListenerDispatcher(16, listener));
    }

    public static void getSubscribeUsersOnlineStatus(long enginePtr, String[] userIds, RSIMEngine.ValueCallback<List<SubscribeUserOnlineStatus>> callback) {
        // Results come through ValueCallbackAdapter2 with 0; querySubscribeEvent uses the same
        // adapter class with 1.
        NativeBridge.engineGetSubscribeUsersOnlineStatus(enginePtr, userIds,
                new ValueCallbackAdapter2(callback, 0));
    }

    public static void subscribeEvent(long enginePtr, SubscribeEventRequest request, RSIMEngine.ErrorDetailCallback<List<String>> callback) {
        // Subscribe and unsubscribe report a code plus a detail list of strings through
        // ErrorDetailCallbackAdapter, with 3 and 4 respectively, instead of a plain value.
        NativeBridge.engineSubscribeEvent(enginePtr, request,
                new ErrorDetailCallbackAdapter(callback, 3));
    }

    public static void unsubscribeEvent(long enginePtr, SubscribeEventRequest request, RSIMEngine.ErrorDetailCallback<List<String>> callback) {
        NativeBridge.engineUnsubscribeEvent(enginePtr, request,
                new ErrorDetailCallbackAdapter(callback, 4));
    }

    public static void querySubscribeEvent(long enginePtr, SubscribeEventRequest request, RSIMEngine.ValueCallback<List<SubscribeInfoEvent>> callback) {
        NativeBridge.engineQuerySubscribeEvent(enginePtr, request,
                new ValueCallbackAdapter2(callback, 1));
    }

    public static void querySubscribeEventByPageSize(long enginePtr, SubscribeEventRequest request, int count, int pageSize,
                                              RSIMEngine.ValueCallback<List<SubscribeInfoEvent>> callback) {
        // Unlike querySubscribeEvent, the paged form goes through ValueResultForwarder with 29,
        // the same class the RTC calls use; count and pageSize are passed unchanged.
        NativeBridge.engineQuerySubscribeEventByPageSize(enginePtr, request, count, pageSize,
                new ValueResultForwarder(callback, 29));
    }

    // The following methods are called from the native callback adapters.
    public static void dispatchSubscribeUsersOnlineStatusResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        // This and the next two value dispatchers all defer to CallbackAdapter.dispatchValue with
        // the value untouched, so its type must already match what the caller's callback expects.
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchQuerySubscribeEventResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchQuerySubscribeEventByPageSizeResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchSubscribeEventDetailResult(RSIMEngine.ErrorDetailCallback callback, int errorCode, Object detail) {
        // Passes the detail object through as is; the unsubscribe dispatcher below does the same.
        CallbackAdapter.dispatchErrorDetail(callback, errorCode, detail);
    }

    public static void dispatchUnsubscribeEventDetailResult(RSIMEngine.ErrorDetailCallback callback, int errorCode, Object detail) {
        CallbackAdapter.dispatchErrorDetail(callback, errorCode, detail);
    }

    public static void notifySubscribeSyncCompleted(RSIMEngine.SubscribeSyncCompletedListener listener, int status) {
        // Turns the raw integer status into a SubscribeType before calling onChanged; listener
        // must be non-null, since it is called without a check.
        listener.onChanged(SubscribeType.fromValue(status));
    }

}

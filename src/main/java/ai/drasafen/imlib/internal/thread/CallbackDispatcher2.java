/*
 * Holds one pending callback call: a callback object, two untyped values (arg and extra) and an
 * integer selector, all final and set once by a constructor. When run is called, the selector
 * decides which static wrapper method receives them and what each Object is cast to. Selectors 0
 * to 3 go to the send and download result wrappers, 4 to 10 go to listener notifications in
 * RSIMCallbackWrappers, and any other value goes to the error-detail notifier.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.ReceivedInfo;

import java.util.List;

public final class CallbackDispatcher2 implements Runnable {

    /**
     * Chooses the branch in run; 0 through 10 each have their own cast pattern, and every other
     * value, negative ones included, falls to the error-detail branch.
     */
    public final int selector;
    public final Object callback;
    /**
     * Only the selector decides what arg and extra are cast to, so a value of the wrong type shows
     * up only as a ClassCastException when run executes.
     */
    public final Object arg;
    public final Object extra;

    public CallbackDispatcher2(final Object callback, final Object arg, final Object extra, final int selector) {
        this.selector = selector;
        this.callback = callback;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Each case returns right after its single call, so exactly one wrapper method runs per
        // invocation.
        switch (this.selector) {
            case 0:
                SendMessageCallbackWrapper.dispatchResult(
                        (RSIMEngine.SendMessageCallback) this.callback,
                        (MessageBox) this.arg,
                        (RSIMError) this.extra);
                return;
            case 1:
                SendMediaMessageCallbackWrapper.dispatchResult((RSIMEngine.SendMediaMessageCallback) this.callback, (MessageBox) this.arg,
                        (RSIMError) this.extra);
                return;
            case 2:
                DownloadMediaMessageCallbackWrapper.dispatchResult(
                        (RSIMEngine.DownloadMediaMessageCallback) this.callback,
                        (String) this.arg,
                        (RSIMError) this.extra);
                return;
            case 3:
                DownloadFileCallbackWrapper.dispatchResult(
                        (RSIMEngine.DownloadFileCallback) this.callback,
                        (String) this.arg,
                        (RSIMError) this.extra);
                return;
            case 4:
                RSIMCallbackWrappers.notifyChatroomKvChanged(
                        (RSIMEngine.ChatroomKvChangedListener) this.callback,
                        (String) this.arg,
                        (List) this.extra);
                return;
            case 5:
                // Here the error travels in extra and the list in arg, the reverse of selectors 4
                // and 6, where arg is a String and extra is the List.
                RSIMCallbackWrappers.notifyRobotSync(
                        (RSIMEngine.RobotSyncListener) this.callback,
                        (RSIMError) this.extra,
                        (List) this.arg);
                return;
            case 6:
                RSIMCallbackWrappers.notifyChatroomKvDelete(
                        (RSIMEngine.ChatroomKvDeleteListener) this.callback,
                        (String) this.arg,
                        (List) this.extra);
                return;
            case 7:
                // arg is passed on uncast, so any value type fits this branch.
                RSIMCallbackWrappers.notifyValueResult(
                        (RSIMEngine.ValueCallback) this.callback,
                        this.arg,
                        (RSIMError) this.extra);
                return;
            case 8:
                RSIMCallbackWrappers.notifyMessageReceived(
                        (RSIMEngine.MessageReceivedListener) this.callback,
                        (MessageBox) this.arg,
                        (ReceivedInfo) this.extra);
                return;
            case 9:
                // For selectors 9 and 10, extra carries the array and arg the MessageBox, and the
                // wrapper takes them in that order.
                RSIMCallbackWrappers.notifyMessageExpansionUpdated(
                        (RSIMEngine.MessageExpansionUpdateListener) this.callback,
                        (MessageExpansionKvInfo[]) this.extra,
                        (MessageBox) this.arg);
                return;
            case 10:
                RSIMCallbackWrappers.notifyMessageExpansionRemoved(
                        (RSIMEngine.MessageExpansionRemoveListener) this.callback,
                        (String[]) this.extra,
                        (MessageBox) this.arg);
                return;
            default:
                // Reached for any selector outside 0 to 10; arg is again passed as a plain Object.
                RSIMCallbackWrappers.notifyErrorDetail(
                        (RSIMEngine.ErrorDetailCallback) this.callback,
                        this.arg,
                        (RSIMError) this.extra);
        }
    }

    // Same as the other constructor, but takes the extra value before the argument.
    public CallbackDispatcher2(final Object callback, final Object extra, final Object arg, final int selector,
            final boolean swapped) {
        // Fields are assigned by name, so the result equals the four-argument constructor given
        // the same arg and extra; the trailing boolean keeps the two signatures apart, since both
        // would otherwise be (Object, Object, Object, int).
        this.selector = selector;
        this.callback = callback;
        this.extra = extra;
        this.arg = arg;
    }
}

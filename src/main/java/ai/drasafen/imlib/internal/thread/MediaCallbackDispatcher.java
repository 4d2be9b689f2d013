/*
 * Holds a progress update to deliver later: run passes the int code and the payload to one of two
 * progress dispatchers chosen by selector. Selector 0 treats the callback as a send-media-message
 * callback and the payload as a MessageBox; every other value treats them as a download-file
 * callback and a String. The constructor takes the code first even though it is stored last.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.model.MessageBox;

public final class MediaCallbackDispatcher implements Runnable {

    public final int selector;
    public final Object callback;
    public final Object payload;
    public final int code;

    public MediaCallbackDispatcher(final int code, final int selector, final Object callback, final Object payload) {
        this.selector = selector;
        this.callback = callback;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        // Only 0 is tested, so any other selector, negatives included, takes the download branch;
        // a payload of the wrong type fails with ClassCastException here.
        switch (this.selector) {
            case 0:
                SendMediaMessageCallbackWrapper.dispatchProgress(
                        (RSIMEngine.SendMediaMessageCallback) this.callback,
                        this.code,
                        (MessageBox) this.payload);
                return;
            default:
                DownloadFileCallbackWrapper.dispatchProgress(
                        (RSIMEngine.DownloadFileCallback) this.callback,
                        this.code,
                        (String) this.payload);
        }
    }
}

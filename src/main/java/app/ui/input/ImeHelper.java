/*
 * Pairs a View with either a lazily built input method manager or a content-capture session,
 * depending on which constructor ran. That choice fixes which getter works. getInputMethodManager
 * casts the stored object to LazyValue and getAutofillId casts it to ContentCaptureSession, so
 * calling the other one throws ClassCastException.
 */
package app.ui.input;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import capture.ContentCaptureCompat;

import lang.LazyThreadSafetyMode;
import lang.LazyValue;

import providers.IndexedProvider;

import app.chat.CommonUtilsKt;

public final class ImeHelper {
    // Holds the lazy InputMethodManager, or the ContentCaptureSession when built from one.
    public final Object inputMethodManagerLazy;
    public final View view;

    public ImeHelper(View view) {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        IndexedProvider provider = new IndexedProvider(11, this);
        this.inputMethodManagerLazy = CommonUtilsKt.createLazy(lazyMode, provider);
        this.view = view;
    }

    public InputMethodManager getInputMethodManager() {
        LazyValue lazyValue = (LazyValue) inputMethodManagerLazy;
        return (InputMethodManager) lazyValue.getValue();
    }

    public AutofillId getAutofillId(long j) {
        // Below API 29 null is returned. Otherwise the view's own autofill id is the parent and j
        // is the virtual child id.
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        } else {
            return ContentCaptureCompat.newAutofillId((ContentCaptureSession) inputMethodManagerLazy, view.getAutofillId(), j);
        }
    }

    public ImeHelper(ContentCaptureSession session, View view) {
        this.inputMethodManagerLazy = session;
        this.view = view;
    }
}

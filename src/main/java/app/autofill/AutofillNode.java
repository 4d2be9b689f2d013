/*
 * Wraps one view as an autofill node. The constructor stores the given collaborators, marks the
 * view important for autofill and reads its autofill id. Construction fails with an illegal-state
 * error when that id is null.
 */
package app.autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

import app.callbacks.AutofillCallbacks;
import app.errors.Errors;
import app.events.EventQueue;
import app.fields.FieldHelper;
import app.focus.FocusView;
import app.prefs.PreferenceStore;

public final class AutofillNode extends AutofillBase {

    /**
     * Not set by the constructor, so a new node starts with false.
     */
    public boolean active;
    public final PreferenceStore coroutineContext;
    public final FieldHelper fieldHelper;
    public final FocusView view;
    public final AutofillCallbacks autofillCallbacks;
    public final String autofillLabel;
    public final Rect bounds;
    public final AutofillId autofillId;
    public final EventQueue pendingEvents;

    public AutofillNode(PreferenceStore coroutineContext, FieldHelper fieldHelper, FocusView view,
            AutofillCallbacks autofillCallbacks, String autofillLabel) {
        this.coroutineContext = coroutineContext;
        this.fieldHelper = fieldHelper;
        this.view = view;
        this.autofillCallbacks = autofillCallbacks;
        this.autofillLabel = autofillLabel;
        // Starts as an empty rectangle, and nothing here fills it in.
        bounds = new Rect();
        view.setImportantForAutofill(1);
        AutofillId id = view.getAutofillId();
        if (id == null) {
            throw Errors.illegalState("Required value was null.");
        }
        autofillId = id;
        pendingEvents = new EventQueue();
    }
}

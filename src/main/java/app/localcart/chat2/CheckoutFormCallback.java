/*
 * Redraws one chat message bubble. The constructor stores a UiMessage, its BillActions, the
 * callbacks and two flag values, and invoke forwards the twelve display values to
 * ChatScreenKt.MessageBubble along with the composer. Before the call, flags gets its lowest bit
 * set and both flag values go through j1.b_2.y. The four index branches do the same work, so index
 * does not change what is drawn.
 */
package app.localcart.chat2;

import java.util.Map;

import app.ui.dispatch.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutFormCallback implements Function2 {

    /**
     * Set by the caller; 0, 1, 2 and every other value each take their own branch, and all
     * branches run the same steps.
     */
    public final int index;
    public final boolean editable;
    public final boolean enabled;
    public final Map extras;
    public final m7.c onChange;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final m7.c onValidate;
    public final boolean primary;
    public final boolean required;
    public final boolean visible;
    public final BillActions actions;
    public final UiMessage message;
    /**
     * Whatever the caller passes, the value used has bit 0 set before it goes through j1.b_2.y.
     */
    public final int flags;
    /**
     * Goes through j1.b_2.y without change to its bits and becomes the last argument to
     * MessageBubble.
     */
    public final int extraFlags;

    /**
     * Argument order differs from field order: message comes first and index last, so check
     * positions when adding a parameter.
     */
    public CheckoutFormCallback(UiMessage uiMessage, boolean enabled, Map extras, boolean visible, BillActions billActions, boolean editable, m7.c onChange, boolean required, boolean primary, Function0 onSubmit, Function0 onCancel, m7.c onValidate, int flags, int extraFlags, int index) {
        this.index = index;
        this.message = uiMessage;
        this.enabled = enabled;
        this.extras = extras;
        this.visible = visible;
        this.actions = billActions;
        this.editable = editable;
        this.onChange = onChange;
        this.required = required;
        this.primary = primary;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onValidate = onValidate;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        s composer = (s) composerArg;
        switch (index) {
            case 0:
                ((Integer) changedArg).intValue();
                // Setting bit 0 turns flags 6 into 7, while 7 stays 7; the result then goes
                // through j1.b_2.y.
                int required = this.flags | 1;
                int y = j1.b_2.y(required);
                int primary = j1.b_2.y(this.extraFlags);
                // The other arguments come from the fields in constructor order, leaving out
                // flags, extraFlags and index, and the two j1.b_2.y results come last.
                ChatScreenKt.MessageBubble(this.message, this.enabled, this.extras, this.visible, this.actions, this.editable, this.onChange, this.required, this.primary, this.onSubmit, this.onCancel, this.onValidate, composer, y, primary);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                int size2 = this.flags | 1;
                int absorbed = j1.b_2.y(size2);
                int align = j1.b_2.y(this.extraFlags);
                ChatScreenKt.MessageBubble(this.message, this.enabled, this.extras, this.visible, this.actions, this.editable, this.onChange, this.required, this.primary, this.onSubmit, this.onCancel, this.onValidate, composer, absorbed, align);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                int top = this.flags | 1;
                int space = j1.b_2.y(top);
                int version = j1.b_2.y(this.extraFlags);
                ChatScreenKt.MessageBubble(this.message, this.enabled, this.extras, this.visible, this.actions, this.editable, this.onChange, this.required, this.primary, this.onSubmit, this.onCancel, this.onValidate, composer, space, version);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                int center = this.flags | 1;
                int unit = j1.b_2.y(center);
                int min = j1.b_2.y(this.extraFlags);
                ChatScreenKt.MessageBubble(this.message, this.enabled, this.extras, this.visible, this.actions, this.editable, this.onChange, this.required, this.primary, this.onSubmit, this.onCancel, this.onValidate, composer, unit, min);
                return Unit.INSTANCE;
        }
    }
}

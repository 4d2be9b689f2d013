/*
 * Draws the chat input bar: invoke passes the stored view model, label, enabled, flags, visible
 * and editable values to ChatScreenKt.InputBar, followed by the composer and j1.b_2.y(1).
 */
package app.localcart.chat2;

import app.ui.dispatch.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentFormCallback implements Function2 {

    public final boolean editable;
    public final boolean enabled;
    public final int flags;
    public final String label;
    public final boolean visible;
    public final ChatViewModel viewModel;

    public PaymentFormCallback(ChatViewModel chatViewModel, String label, boolean enabled, int flags, boolean visible, boolean editable, int changed) {
        this.viewModel = chatViewModel;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
        this.visible = visible;
        this.editable = editable;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s composer = (s) composerArg;
        ((Integer) changedArg).intValue();
        // This local shadows the field: the flags field goes to InputBar as a plain argument, and
        // this value goes last. The constructor's changed argument is not kept.
        int flags = j1.b_2.y(1);
        ChatScreenKt.InputBar(this.viewModel, this.label, this.enabled, this.flags, this.visible, this.editable, composer, flags);
        return Unit.INSTANCE;
    }
}

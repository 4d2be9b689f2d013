/*
 * Closes a cart dialog: invoke sets the showDialog state to false and then calls dismiss on the
 * dialog controller. Every switchId, 0 or any other, runs these same two steps in this order.
 */
package app.localcart.chat2;

import app.localcart.ui4.CartDialogController;

import app.ui.dispatch.a1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final int switchId;
    public final CartDialogController dialogState;
    public final a1_2 showDialog;

    public DismissAction(CartDialogController cartDialogController, a1_2 showDialog, int switchId) {
        this.switchId = switchId;
        this.dialogState = cartDialogController;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                // The flag is cleared before dismiss, so the state already reads false when
                // dismiss runs.
                this.showDialog.setValue(Boolean.FALSE);
                this.dialogState.dismiss();
                return Unit.INSTANCE;
            default:
                this.showDialog.setValue(Boolean.FALSE);
                this.dialogState.dismiss();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Serves as a one-argument callback whose behaviour is chosen by mode, each mode acting on the
 * shared FloatingToolbarController. Mode 0 runs a Function0 at once when the caller is on the view
 * handler's looper and otherwise posts it through that handler. Modes 1 and 2 invalidate the
 * current ActionMode, or only its content rect, when one exists. Any other mode calls d on the
 * controller's layoutState and returns a new a3_2 wrapping the controller.
 */
package app.ui.compose;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import e.a_2;

import app.localcart.ui3.a3_2;

import m7.Function0;
import m7.Function1;

import x6.Unit;

public final class FloatingToolbarCallback implements Function1 {
    public final int mode;
    public final FloatingToolbarController host;

    public FloatingToolbarCallback(FloatingToolbarController floatingToolbarController, int i) {
        this.mode = i;
        this.host = floatingToolbarController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Runs the change directly on the view's looper thread, otherwise posts it there.
                Function0 function0 = (Function0) obj;
                FloatingToolbarController floatingToolbarController = this.host;
                View view = floatingToolbarController.view;
                Handler handler = view.getHandler();
                // A view without a handler gives a null looper, so the change runs at once on a
                // thread that has no looper; on a looper thread it reaches the else branch and is
                // dropped, because there is no handler to post to.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new a_2(function0, 1));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActionMode actionMode = this.host.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                ActionMode actionMode2 = this.host.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            default:
                FloatingToolbarController floatingToolbarController2 = this.host;
                floatingToolbarController2.layoutState.d();
                return new a3_2(8, floatingToolbarController2);
        }
    }
}

/*
 * Action callback for RequestBuilderNode whose kind picks one edit or focus operation on the
 * owning node. Kinds 0 and 4 invalidate the node and return Unit. Every other kind returns Boolean
 * true once it has run, whatever the outcome.
 */
package app.ui.input;

import focus.FocusTarget;

import functions.Function0;

import keyboard.KeyboardController;
import keyboard.PlatformKeyboard;

import lang.Unit;

import node.NodeUpdates;

import selection.SelectionController;

import textfield.TextFieldState;
import textfield.ValueCallback;

public final class StateAction implements Function0 {
    public final int kind;
    public final RequestBuilderNode owner;

    public StateAction(RequestBuilderNode me, int action) {
        this.kind = action;
        this.owner = me;
    }

    @Override
    public final Object invoke() {
        boolean handled = true;
        switch (this.kind) {
            case 0: {
                NodeUpdates.invalidate(this.owner);
                return Unit.INSTANCE;
            }
            // Kinds 1, 2, 3 and 5 go to the node's cursor controller: enter selection mode, copy,
            // cut and paste.
            case 1: {
                SelectionController selection = this.owner.cursor;
                selection.enterSelectionMode(true);
                return Boolean.valueOf(handled);
            }
            case 2: {
                SelectionController selection2 = this.owner.cursor;
                selection2.copy(true);
                return Boolean.valueOf(handled);
            }
            case 3: {
                SelectionController selection3 = this.owner.cursor;
                selection3.cut();
                return Boolean.valueOf(handled);
            }
            case 4: {
                NodeUpdates.invalidate(this.owner);
                return Unit.INSTANCE;
            }
            case 5: {
                SelectionController selection4 = this.owner.cursor;
                selection4.paste();
                return Boolean.valueOf(handled);
            }
            // Runs the ime action stored in layoutState through the session's ime handler. The
            // action is read at call time, not when the semantics were built.
            case 6: {
                RequestBuilderNode me = this.owner;
                ValueCallback imeCallback = me.textInputSession.imeHandler;
                int imeAction = me.layoutState.imeAction;
                imeCallback.state.actionRunner.runAction(imeAction);
                return Boolean.valueOf(handled);
            }
            // Kind 7 and any unlisted kind: with focus, shows the keyboard if a controller exists;
            // without focus, requests it. A controller that is not a PlatformKeyboard throws
            // ClassCastException.
            default: {
                RequestBuilderNode me = this.owner;
                TextFieldState session = me.textInputSession;
                FocusTarget focusManager = me.focusManager;
                boolean hasFocus = session.hasFocus();
                if (hasFocus) {
                    KeyboardController keyboardController = session.keyboardController;
                    if (keyboardController != null) {
                        ((PlatformKeyboard) keyboardController).show();
                    }
                } else {
                    FocusTarget.requestFocus(focusManager);
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}

/*
 * Implements a zero-argument action on an EditorState, chosen by kind. Kind 0 reports whether the
 * state is editable. Kind 1 builds a value spanning the whole text and pushes it through
 * onValueChange. Every other kind runs the optional callback.
 */
package app.compose.flow;

import k3.w_2;
import f3.d0_2;
import f3.l0_2;
import m7.a_2;
import x6.z_2;

public final class EditorAction implements a_2 {
    public final int switchingField;
    public final EditorState state;

    public EditorAction(EditorState owner, int kind) {
        this.switchingField = kind;
        this.state = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                // The boolean is boxed on return: true when readOnly is false.
                return !this.state.readOnly;
            case 1:
                EditorState owner = this.state;
                // The range runs from 0 to the text length, so the text "abc" gives 0 and 3.
                w_2 newValue = EditorState.createValue(owner.currentValue().a, d0_2.b(0, owner.currentValue().a.e.length()));
                // The listener is notified first; selectionRange and lastValue are updated
                // afterwards from the same newValue.b, and refresh(true) runs last.
                owner.onValueChange.invoke(newValue);
                long selection = newValue.b;
                owner.selectionRange = new l0_2(selection);
                owner.lastValue = w_2.a(owner.lastValue, null, selection, 5);
                owner.refresh(true);
                return z_2.a;
            default:
                a_2 block = this.state.callback;
                // When callback is null, nothing runs and z_2.a is still returned.
                if (block != null) {
                    block.invoke();
                    return z_2.a;
                }
                return z_2.a;
        }
    }
}

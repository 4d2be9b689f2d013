/*
 * Modifier node that registers itself in a shared InputModifierSlot while attached and records the
 * latest layout in a mutable state. onAttach claims the slot and onDetach hands the node to the
 * slot's release. onLayoutChanged writes each new layout result into valueState, which holds null
 * until the first layout.
 */
package app.ui.input;

import checks.Errors;

import modifier.ModifierNode;

import node.CompositionAwareNode;
import node.FocusAwareNode;
import node.LayoutInfo;
import node.PositionAwareNode;

import runtime.MutableValue;
import runtime.States;

import selection.SelectionController;

import textfield.TextFieldState;

public final class TextInputModifier extends ModifierNode implements CompositionAwareNode, FocusAwareNode, PositionAwareNode {
    public InputModifierSlot modifierNode;
    public final MutableValue valueState;
    public SelectionController focusState;
    public TextFieldState session;

    public TextInputModifier(InputModifierSlot slot, TextFieldState session, SelectionController selection) {
        super();
        this.modifierNode = slot;
        this.session = session;
        this.focusState = selection;
        Object obj = null;
        this.valueState = States.mutableStateOf(obj);
    }

    @Override
    public final void onAttach() {
        TextInputModifier me = this;
        Object newValue = me;
        InputModifierSlot slot = me.modifierNode;
        Object existingValue = slot.node;
        // Only one node may hold the slot, and finding another already there is reported as an
        // illegal state.
        if (existingValue != null) {
            Errors.illegalState("Expected textInputModifierNode to be null");
        }

        slot.node = (TextInputModifier) newValue;
    }

    @Override
    public final void onDetach() {
        TextInputModifier me = this;
        me.modifierNode.release(me);
    }

    @Override
    public final void onLayoutChanged(LayoutInfo result) {
        TextInputModifier me = this;
        LayoutInfo layoutResult = result;
        me.valueState.setValue(layoutResult);
    }
}

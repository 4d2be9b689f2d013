/*
 * Text-field node that publishes its text, selection and editing actions to a semantics receiver,
 * and offers a static helper to replace the field's text. applySemantics reads the current field
 * value, display text and options each time it runs. It wires actions to FieldSemanticsAction,
 * IndexedAction and StateAction objects that call back into this node. sendInput edits either
 * through the active input session or by building a new value directly.
 */
package app.ui.input;

import app.autofill.AutofillDefaults;

import util.coroutines.ResultFactory;

import editing.ClearCommand;
import editing.CommitCommand;
import editing.DisplayText;
import editing.EditCommand;
import editing.FieldValue;
import editing.ImeActionValue;
import editing.InputOptions;
import editing.KeyboardConfig;
import editing.MessageResultCallback;

import focus.FocusTarget;

import java.util.List;

import lambdas.IndexedAction;

import lang.Unit;

import node.CompositeNode;
import node.SemanticsProvider;

import reflect.PropertyRef;

import selection.SelectionController;

import semantics.LabeledAction;
import semantics.SemanticActions;
import semantics.SemanticKey;
import semantics.SemanticKeys;
import semantics.SemanticsReceiver;
import semantics.SemanticsSetters;

import text.StyledText;
import text.TextRanges;
import text.TextSpan;

import textfield.TextFieldState;
import textfield.ValueCallback;

public final class RequestBuilderNode extends CompositeNode implements SemanticsProvider {
    public TextFieldState textInputSession;
    public FieldValue textFieldValue;
    public DisplayText contentState;
    public KeyboardConfig keyboard;
    public boolean singleLine;
    public boolean readOnly;
    public InputOptions layoutState;
    /**
     * Shared with StateAction, which routes long click, copy, cut and paste to it.
     */
    public SelectionController cursor;
    public FocusTarget focusManager;

    // Replaces the field's text with message, through the input session when one is active.
    public static void sendInput(TextFieldState session, String message, boolean shouldSend) {
        // With shouldSend false nothing changes and no callback fires.
        if (!shouldSend) {
            return;
        }
        MessageResultCallback messageResultCallback = session.inputSession;
        ValueCallback onValueChange = session.onValueChange;
        if (messageResultCallback != null) {
            // Clear is listed before commit, so the commit lands in an emptied field rather than
            // adding to the existing text.
            EditCommand[] steps = new EditCommand[]{new ClearCommand(), new CommitCommand(message, 1)};
            List stepList = ResultFactory.listOf(steps);
            FieldValue updated = session.processor.apply(stepList);
            // The session callback receives the new value before onValueChange does.
            messageResultCallback.onResult(null, updated);
            onValueChange.invoke(updated);
            return;
        }
        int length = message.length();
        // Without a session the cursor is collapsed at the end: for "hello" the range is (5, 5).
        FieldValue value = new FieldValue(4, TextRanges.of(length, length), message);
        onValueChange.invoke(value);
    }

    @Override
    public final boolean isPassThrough() {
        return true;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        boolean isReadOnly = this.readOnly;
        SemanticKey inputTextKey = SemanticKeys.inputText;
        PropertyRef[] properties = SemanticsSetters.properties;
        StyledText selectedText = this.textFieldValue.text;
        PropertyRef textKey = properties[17];
        inputTextKey.setValue(receiver, selectedText);
        SemanticKey editableTextKey = SemanticKeys.editableText;
        StyledText fullText = this.contentState.text;
        PropertyRef contentKey = properties[18];
        editableTextKey.setValue(receiver, fullText);
        SemanticKey selectionRangeKey = SemanticKeys.textSelectionRange;
        long selection = this.textFieldValue.selection;
        PropertyRef selectionKey = properties[19];
        selectionRangeKey.setValue(receiver, new TextSpan(selection));
        SemanticKey dataTypeKey = SemanticKeys.contentDataType;
        PropertyRef defaultsKey = properties[9];
        dataTypeKey.setValue(receiver, AutofillDefaults.defaultInstance);
        // Each action object keeps this node and a kind number, so it reads the node's fields when
        // invoked, not when semantics were built.
        FieldSemanticsAction setSelection = new FieldSemanticsAction(this, 0);
        LabeledAction selectionAction = new LabeledAction(null, setSelection);
        receiver.set(SemanticActions.onAutofillText, selectionAction);
        // Markers keyed on flags: disabled is set when singleLine is false, and password when
        // readOnly is true.
        if (!this.singleLine) {
            receiver.set(SemanticKeys.disabled, Unit.INSTANCE);
        }
        if (isReadOnly) {
            receiver.set(SemanticKeys.password, Unit.INSTANCE);
        }
        boolean isSingleLine = this.singleLine;
        SemanticKey singleLineKey = SemanticKeys.isEditable;
        PropertyRef editableKey = properties[25];
        singleLineKey.setValue(receiver, isSingleLine);
        FieldSemanticsAction setGestureAction = new FieldSemanticsAction(this, 1);
        SemanticsSetters.getTextLayoutResult(receiver, setGestureAction);
        // setText and insertTextAtCursor are offered only when singleLine is true. The insert
        // action is built with the receiver rather than a kind.
        if (isSingleLine) {
            FieldSemanticsAction cutAction = new FieldSemanticsAction(this, 2);
            LabeledAction cutCopyAction = new LabeledAction(null, cutAction);
            receiver.set(SemanticActions.setText, cutCopyAction);
            FieldSemanticsAction pasteAction = new FieldSemanticsAction(this, receiver);
            LabeledAction pasteAction2 = new LabeledAction(null, pasteAction);
            receiver.set(SemanticActions.insertTextAtCursor, pasteAction2);
        }
        IndexedAction selectionChange = new IndexedAction(9, this);
        LabeledAction imeActionAction = new LabeledAction(null, selectionChange);
        receiver.set(SemanticActions.setSelection, imeActionAction);
        StateAction smudgeAction = new StateAction(this, 6);
        // The ime action value is taken from layoutState now, while StateAction kind 6 reads
        // layoutState again when performImeAction fires.
        ImeActionValue caretPosition = new ImeActionValue(this.layoutState.imeAction);
        receiver.set(SemanticKeys.imeAction, caretPosition);
        LabeledAction clearTextAction = new LabeledAction(null, smudgeAction);
        receiver.set(SemanticActions.performImeAction, clearTextAction);
        // Kind 7 reaches StateAction's default branch: it focuses the field, or shows the keyboard
        // when the field already has focus.
        StateAction sequenceOfActions = new StateAction(this, 7);
        LabeledAction requestFocusAction = new LabeledAction(null, sequenceOfActions);
        receiver.set(SemanticActions.onClick, requestFocusAction);
        // A long click enters selection mode through the cursor controller.
        StateAction runnable = new StateAction(this, 1);
        LabeledAction clearFocusAction = new LabeledAction(null, runnable);
        receiver.set(SemanticActions.onLongClick, clearFocusAction);
        // Copy needs a non-collapsed selection in a field that is not read-only, and cut also
        // needs singleLine. Example: selection 3..3 is collapsed, so neither is offered.
        if (!TextSpan.isCollapsed(this.textFieldValue.selection) && !isReadOnly) {
            StateAction upcalls = new StateAction(this, 2);
            LabeledAction moveCursorAction = new LabeledAction(null, upcalls);
            receiver.set(SemanticActions.copyText, moveCursorAction);
            if (this.singleLine) {
                StateAction enumsAction = new StateAction(this, 3);
                LabeledAction selectCharactersAction = new LabeledAction(null, enumsAction);
                receiver.set(SemanticActions.cutText, selectCharactersAction);
            }
        }
        // Paste depends only on singleLine, not on the selection or readOnly.
        if (this.singleLine) {
            StateAction session = new StateAction(this, 5);
            LabeledAction submitAction = new LabeledAction(null, session);
            receiver.set(SemanticActions.pasteText, submitAction);
        }
    }
}

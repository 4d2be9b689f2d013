/*
 * Bundles several edit commands into one. Each is applied to the same buffer in array order, so
 * later steps see the edits of earlier ones, and an empty array leaves the buffer unchanged.
 */
package app.ui.input;

import editing.EditBuffer;
import editing.EditCommand;

public final class CompositeStep implements EditCommand {
    public final EditCommand[] steps;

    public CompositeStep(EditCommand[] commands) {
        this.steps = commands;
    }

    @Override
    public final void applyTo(EditBuffer richAction) {
        EditCommand[] richActions = this.steps;
        int length = richActions.length;

        for (int i = 0; i < length; i++) {
            EditCommand action = richActions[i];
            action.applyTo(richAction);
        }
    }
}

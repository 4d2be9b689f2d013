/*
 * Packs an int and a target into a Runnable so the call can be handed to anything that runs
 * Runnables. The kind, passed last to the constructor, must match the target's type, or run throws
 * ClassCastException.
 */
package app.ui.input;

import dispatch.IntTarget;

import java.util.function.IntConsumer;

public final class IntDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public IntDispatchTask(Object obj, int value, int dispatchId) {
        this.kind = dispatchId;
        this.target = obj;
        this.value = value;
    }

    // Kind 0 hands the value to an IntConsumer, any other kind to an IntTarget.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                IntConsumer intConsumer = (IntConsumer) this.target;
                intConsumer.accept(this.value);
                return;
            }
            default: {
                IntTarget intTarget = (IntTarget) this.target;
                intTarget.handle(this.value);
                return;
            }
        }
    }
}

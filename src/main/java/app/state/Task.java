/*
 * Runs one of two targets when b() is called: built from an Action, it passes false to l.s and
 * executes the action; built from a TaskBody, it passes true and invokes the body with itself.
 * Each constructor sets kind to match its target, so the cast in b() always matches.
 */
package app.state;

import app.localcart.tasks.TaskBody;

public final class Task extends l.s {
    public final int kind;
    public final Object target;

    public Task(Action action) {
        super(false);
        this.kind = 0;
        this.target = action;
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0:
                ((Action) this.target).execute();
                return;
            default:
                ((TaskBody) this.target).invoke(this);
                return;
        }
    }

    public Task(TaskBody taskBody) {
        super(true);
        this.kind = 1;
        this.target = taskBody;
    }
}

/*
 * A no-argument callback that calls launch on the held PermissionLauncher and returns Unit.
 */
package app.localcart.ui2;

import app.localcart.ui4.PermissionLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAction implements Function0<Object> {
    public final int which;
    public final PermissionLauncher launcher;

    /**
     * which is not checked against a range; any value outside 0 to 3 reaches the default.
     */
    public ReleaseAction(PermissionLauncher launcher, int which) {
        this.which = which;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Each case, 0 to 3 and the default, makes the same launch call, so which never changes
        // the outcome.
        switch (this.which) {
            case 0:
                this.launcher.launch();
                return Unit.INSTANCE;
            case 1:
                this.launcher.launch();
                return Unit.INSTANCE;
            case 2:
                this.launcher.launch();
                return Unit.INSTANCE;
            case 3:
                this.launcher.launch();
                return Unit.INSTANCE;
            default:
                this.launcher.launch();
                return Unit.INSTANCE;
        }
    }
}

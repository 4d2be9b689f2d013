package app.localcart.ui2;

import m.e_2;

public final class ClearSelectionAction implements m7.a_2 {
    public final int which;
    public final e_2 launcher;

    public ClearSelectionAction(e_2 launcher, int i) {
        this.which = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Both branches pass o7.a_2.G() to L, so which has no effect.
        switch (this.which) {
            case 0:
                this.launcher.L(o7.a_2.G());
                return x6.z_2.a;
            default:
                this.launcher.L(o7.a_2.G());
                return x6.z_2.a;
        }
    }
}

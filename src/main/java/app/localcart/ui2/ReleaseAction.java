package app.localcart.ui2;

import app.localcart.ui4.Launcher;

public final class ReleaseAction implements m7.a_2 {
    public final int which;
    public final Launcher launcher;

    public ReleaseAction(Launcher launcher, int i) {
        this.which = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Every which value, including unknown ones, calls launcher.launch(), so the index never
        // changes behaviour.
        switch (this.which) {
            case 0:
                this.launcher.launch();
                return x6.z_2.a;
            case 1:
                this.launcher.launch();
                return x6.z_2.a;
            case 2:
                this.launcher.launch();
                return x6.z_2.a;
            case 3:
                this.launcher.launch();
                return x6.z_2.a;
            default:
                this.launcher.launch();
                return x6.z_2.a;
        }
    }
}

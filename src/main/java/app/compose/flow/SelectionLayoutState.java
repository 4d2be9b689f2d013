/*
 * One class covers three roles, chosen by constructor and recorded in kind; crossed, handle and
 * state mean different things in each role. Kind 0 holds a flag, an e0_2 and a b0_2, which
 * getCrossed and toString read. Kind 1 wraps an s1_2 manager for updateHandle and updateSelection.
 * Kind 2 builds handle and state from the scope, source and onBack, and cancel tears both down.
 */
package app.compose.flow;

import app.compose.flow.b0_2;
import app.compose.flow.e0_2;
import app.compose.flow.m_2;
import app.compose.flow.s1_2;
import app.compose.flow.u_2;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;

public final class SelectionLayoutState {
    public final int kind;
    public boolean crossed;
    public Object handle;
    public final Object state;

    public SelectionLayoutState(x7.s scope, boolean crossed, Function2 onBack, m.f_2 source) {
        this.kind = 2;
        this.crossed = crossed;
        this.handle = z7.j.a(-2, 4, z7.a_2.SUSPEND);
        this.state = x7.u_2.s(scope, null, new u_2(source, onBack, this, null, 10), 3);
    }

    /**
     * Closes handle with a CancellationException first, then calls d(null) on state; this relies
     * on the kind 2 field types.
     */
    public void cancel() {
        ((z7.c) this.handle).j(new CancellationException("onBack cancelled"), true);
        ((x7.x_2) this.state).d(null);
    }

    /**
     * Compares start b with end c_2: 3 and 8 gives NOT_CROSSED, 8 and 3 gives CROSSED, and 5 and 5
     * gives COLLAPSED.
     */
    public final m_2 getCrossed() {
        b0_2 info = (b0_2) this.state;
        int start = info.b;
        int end = info.c_2;
        return start < end ? m_2.NOT_CROSSED : start > end ? m_2.CROSSED : m_2.COLLAPSED;
    }

    /**
     * Acts only while crossed is true. Kind 1 starts with it true, and updateSelection sets it
     * false once a result differs from handle, after which these calls do nothing.
     */
    public final void updateHandle() {
        if (this.crossed) {
            s1_2.a((s1_2) this.state, (f3.l0_2) this.handle);
        }
    }

    public final long updateSelection(k3.w_2 input, long position, boolean isStartHandle, ChatEventListener adjustment) {
        s1_2 manager = (s1_2) this.state;
        long selection = s1_2.c(manager, input, position, isStartHandle, false, adjustment, false);
        // crossed is cleared when the new selection differs from the stored handle. The mode then
        // becomes Cursor when f3.l0_2.c holds for the result, and Selection otherwise.
        if (!f3.l0_2.a(selection, (f3.l0_2) this.handle)) {
            this.crossed = false;
        }
        manager.p(f3.l0_2.c(selection) ? p0.z_2.Cursor : p0.z_2.Selection);
        return selection;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "SingleSelectionLayout(isStartHandle=" + this.crossed + ", crossed=" + this.getCrossed() + ", info=\n\t" + ((b0_2) this.state) + ')';
            default:
                return super.toString();
        }
    }

    public SelectionLayoutState(boolean crossed, e0_2 handle, b0_2 state) {
        this.kind = 0;
        this.crossed = crossed;
        this.handle = handle;
        this.state = state;
    }

    public SelectionLayoutState(s1_2 state) {
        this.kind = 1;
        this.state = state;
        this.crossed = true;
    }
}

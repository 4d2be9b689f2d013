/*
 * Reports a close by passing Unit to h on the events object made by z7.j.a.
 */
package app.ui.compose;

import x6.Unit;

public final class ChannelCloseable implements s0.g {
    public final z7.c events = z7.j.a(0, 7, null);

    @Override
    public final void close() {
        this.events.h(Unit.INSTANCE);
    }
}

/*
 * Tied to one PlaybackSource; each close call passes Unit to closeSignal.h, and source stays
 * readable afterwards.
 */
package app.playback;

import app.session.Closer;

import kotlin.Unit;

public final class SessionCloser implements Closer {

    public final z7.c closeSignal = z7.j.a(0, 7, null);
    public final PlaybackSource source;

    public SessionCloser(PlaybackSource source) {
        this.source = source;
    }

    @Override
    public final void close() {
        closeSignal.h(Unit.INSTANCE);
    }
}

/*
 * Tracks progress with done, pending and error flags, a token and a count that starts at -1. Its
 * constructor creates a State whose index, start and end begin at -1 rather than 0 before storing
 * it.
 */
package app.state;

import app.localcart.ui5.WelcomeRouteSerializer;

public final class Tracker {
    public boolean done;
    public boolean pending;
    public final State state;
    public WelcomeRouteSerializer token;
    public boolean hasError = false;
    public int count = -1;

    public Tracker() {
        State state = new State();
        state.index = -1;
        state.start = -1;
        state.end = -1;
        this.state = state;
    }
}

/*
 * Immutable event that carries whether auto-translate is now on or off, read through isEnabled().
 */
package ai.drasafen.chat.translate.model;

/**
 * Auto-translate state change event.
 */
public final class AutoTranslateStateChangedEvent {

    private final boolean isEnabled;

    public AutoTranslateStateChangedEvent(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }
}

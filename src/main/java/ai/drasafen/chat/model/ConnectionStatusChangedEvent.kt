/*
 * Immutable event that always carries a non-null connection status.
 */
package ai.drasafen.chat.model

public class ConnectionStatusChangedEvent(
    public val status: ConnectionStatus,
)

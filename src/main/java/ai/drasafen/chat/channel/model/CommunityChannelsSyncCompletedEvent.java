/*
 * Event with no fields or behavior; only its type carries meaning.
 */
package ai.drasafen.chat.channel.model;

public final class CommunityChannelsSyncCompletedEvent {
    public CommunityChannelsSyncCompletedEvent() {
    }
}

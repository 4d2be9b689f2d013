/*
 * Groups the three values that identify a conversation (type, target ID and channel ID) in a
 * mutable holder whose fields all read null until they are set.
 */
package ai.drasafen.imlib.model;

public class ConversationIdentifier {

    private ConversationType convType;
    private String targetId;
    private String channelId;

    public ConversationType getConvType() {
        return convType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}

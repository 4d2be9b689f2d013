/*
 * Groups a conversation type, a target id and a channel id into one mutable holder; nothing is
 * validated, and unset fields stay null.
 */
package ai.drasafen.imlib.model.conversation;

import ai.drasafen.imlib.model.ConversationType;

public class ConversationIdentifierFilterParameter {
    private ConversationType convType;

    private String targetId;

    /**
     * Kept separate from targetId, and the pair is never checked against convType.
     */
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public ConversationType getConvType() {
        return convType;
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

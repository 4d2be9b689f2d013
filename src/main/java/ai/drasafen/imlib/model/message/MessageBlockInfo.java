package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.ConversationType;

/**
 * The type Message block info.
 */
public class MessageBlockInfo {
    /**
     * A flat holder with no checks between fields. blockType and sourceType are set separately. No
     * combination requires sourceContent or extra to be present.
     */
    private ConversationType convType;
    /**
     * channelId and targetId, like every object field here, start null and are stored exactly as
     * given.
     */
    private String channelId;
    private String uid;
    private MessageBlockType blockType;
    private String targetId;
    private String sourceContent;
    private MessageBlockSourceType sourceType;
    /**
     * extra is an opaque string here. This class parses and checks no format.
     */
    private String extra;

    /**
     * Gets block type.
     *
     * @return the block type
     */
    public MessageBlockType getBlockType() {
        return blockType;
    }

    /**
     * Gets conv type.
     *
     * @return the conv type
     */
    public ConversationType getConvType() {
        return convType;
    }

    /**
     * Gets channel id.
     *
     * @return the channel id
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * Gets extra.
     *
     * @return the extra
     */
    public String getExtra() {
        return extra;
    }

    /**
     * Gets source content.
     *
     * @return the source content
     */
    public String getSourceContent() {
        return sourceContent;
    }

    /**
     * Gets source type.
     *
     * @return the source type
     */
    public MessageBlockSourceType getSourceType() {
        return sourceType;
    }

    /**
     * Gets target id.
     *
     * @return the target id
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * Gets uid.
     *
     * @return the uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * Sets block type.
     *
     * @param blockType the block type
     */
    public void setBlockType(MessageBlockType blockType) {
        this.blockType = blockType;
    }

    /**
     * Sets channel id.
     *
     * @param channelId the channel id
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Sets conv type.
     *
     * @param convType the conv type
     */
    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    /**
     * Sets extra.
     *
     * @param extra the extra
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Sets source content.
     *
     * @param sourceContent the source content
     */
    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    /**
     * Sets source type.
     *
     * @param sourceType the source type
     */
    public void setSourceType(MessageBlockSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Sets target id.
     *
     * @param targetId the target id
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Sets uid.
     *
     * @param uid the uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}

package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.ConversationType;

/**
 * The type Refresh reference message params.
 */
public class RefreshReferenceMessageParams {
    /**
     * convType, channelId and targetId all start null, and none is validated here.
     */
    private ConversationType convType;
    private String channelId;
    private String targetId;
    /**
     * The uid array is kept by reference and starts null. It is not copied, and it is not checked
     * for duplicates or emptiness.
     */
    private String[] referenceMessageUidVec;

    /**
     * Gets channel id.
     *
     * @return the channel id
     */
    public String getChannelId() {
        return channelId;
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
     * Gets reference message uid vec.
     *
     * @return the reference message uid vec
     */
    public String[] getReferenceMessageUidVec() {
        return referenceMessageUidVec;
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
     * Sets reference message uid vec.
     *
     * @param referenceMessageUidVec the reference message uid vec
     */
    public void setReferenceMessageUidVec(String[] referenceMessageUidVec) {
        this.referenceMessageUidVec = referenceMessageUidVec;
    }

    /**
     * Sets target id.
     *
     * @param targetId the target id
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}

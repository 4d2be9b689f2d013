/*
 * Bundles a conversation filter array, a count, a BoolFilter on hiddenness, a send time and a
 * top-priority switch into one mutable object with no validation.
 */
package ai.drasafen.imlib.model.conversation;

import ai.drasafen.imlib.model.BoolFilter;

public class GetConversationListOption {
    /**
     * Each element is a ConversationIdentifierFilterParameter carrying a type, a target id and a
     * channel id. The caller's array is stored by reference, not copied.
     */
    private ConversationIdentifierFilterParameter[] convTypeVec;

    /**
     * Until set, count reads 0, sendTime reads 0, topPriority reads false and hiddenFilter reads
     * null; no setter rejects any value.
     */
    private int count;

    private BoolFilter hiddenFilter;

    private long sendTime;

    private boolean topPriority;

    public ConversationIdentifierFilterParameter[] getConvTypeVec() {
        return convTypeVec;
    }

    public int getCount() {
        return count;
    }

    public BoolFilter getHiddenFilter() {
        return hiddenFilter;
    }

    public long getSendTime() {
        return sendTime;
    }

    public boolean isTopPriority() {
        return topPriority;
    }

    public void setConvTypeVec(ConversationIdentifierFilterParameter[] convTypeVec) {
        this.convTypeVec = convTypeVec;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHiddenFilter(BoolFilter hiddenFilter) {
        this.hiddenFilter = hiddenFilter;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTopPriority(boolean topPriority) {
        this.topPriority = topPriority;
    }
}

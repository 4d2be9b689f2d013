/*
 * Bundles an array of conversation types, a count, a timestamp and a top-priority switch into one
 * mutable holder with no checks.
 */
package ai.drasafen.imlib.model.conversation;

import ai.drasafen.imlib.model.ConversationType;

public class GetLocalUnreadMentionMeConversationListParams {
    /**
     * Unlike GetConversationListOption, this array holds bare ConversationType values with no
     * target or channel id. It is stored by reference, not copied.
     */
    private ConversationType[] convTypeVec;

    private int count;

    private long timestamp;

    private boolean topPriority;

    public ConversationType[] getConvTypeVec() {
        return convTypeVec;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isTopPriority() {
        return topPriority;
    }

    public void setConvTypeVec(ConversationType[] convTypeVec) {
        this.convTypeVec = convTypeVec;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTopPriority(boolean topPriority) {
        this.topPriority = topPriority;
    }
}

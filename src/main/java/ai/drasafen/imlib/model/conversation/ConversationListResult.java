/*
 * Pairs an array of Conversation objects with a total count.
 */
package ai.drasafen.imlib.model.conversation;

import ai.drasafen.imlib.model.Conversation;

public class ConversationListResult {
    private Conversation[] conversationVec;
    /**
     * Set separately and never derived from the array, so it can differ from
     * conversationVec.length; for example, an array of 20 can sit beside a total of 150.
     */
    private int totalCount;

    public Conversation[] getConversationVec() {
        return conversationVec;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setConversationVec(Conversation[] conversationVec) {
        this.conversationVec = conversationVec;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

/*
 * Pairs one conversation identifier with the array of tag entries attached to it. Each entry is a
 * tag plus its top flag.
 */
package ai.drasafen.imlib.model.tag;

import ai.drasafen.imlib.model.ConversationIdentifier;

public class ConversationTagChangeItem {
    private ConversationIdentifier conversation;
    /**
     * The array reference is stored and returned as is, and it is null until set.
     */
    private ConversationTagInfo[] tagInfoList;

    public ConversationIdentifier getConversation() {
        return conversation;
    }

    public ConversationTagInfo[] getTagInfoList() {
        return tagInfoList;
    }

    public void setConversation(ConversationIdentifier conversation) {
        this.conversation = conversation;
    }

    public void setTagInfoList(ConversationTagInfo[] tagInfoList) {
        this.tagInfoList = tagInfoList;
    }
}

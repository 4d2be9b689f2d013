package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.ConversationIdentifier;

/**
 * The type Message identifier.
 */
public class MessageIdentifier {
    /**
     * Both fields start null. The conversation object is kept by reference, so changing it after
     * setConversation also changes this identifier.
     */
    private ConversationIdentifier conversation;
    private String messageUid;

    /**
     * Gets conversation.
     *
     * @return the conversation
     */
    public ConversationIdentifier getConversation() {
        return conversation;
    }

    /**
     * Gets message uid.
     *
     * @return the message uid
     */
    public String getMessageUid() {
        return messageUid;
    }

    /**
     * Sets conversation.
     *
     * @param conversation the conversation
     */
    public void setConversation(ConversationIdentifier conversation) {
        this.conversation = conversation;
    }

    /**
     * Sets message uid.
     *
     * @param messageUid the message uid
     */
    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }
}

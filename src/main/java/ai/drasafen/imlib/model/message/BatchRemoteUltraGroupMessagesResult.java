package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.MessageBox;

import java.util.List;

/**
 * The type Batch remote ultra group messages result.
 */
public class BatchRemoteUltraGroupMessagesResult {
    /**
     * Both lists are stored as passed in, without copying, and stay null until set. Callers should
     * handle null as well as empty lists.
     */
    private List<MessageBox> matchedMessages; // 匹配上的消息
    private List<MessageBox> notMatchedMessages; // 未匹配上的消息

    /**
     * Gets matched messages.
     *
     * @return the matched messages
     */
    public List<MessageBox> getMatchedMessages() {
        return matchedMessages;
    }

    /**
     * Gets not matched messages.
     *
     * @return the not matched messages
     */
    public List<MessageBox> getNotMatchedMessages() {
        return notMatchedMessages;
    }

    /**
     * Sets matched messages.
     *
     * @param matchedMessages the matched messages
     */
    public void setMatchedMessages(List<MessageBox> matchedMessages) {
        this.matchedMessages = matchedMessages;
    }

    /**
     * Sets not matched messages.
     *
     * @param notMatchedMessages the not matched messages
     */
    public void setNotMatchedMessages(List<MessageBox> notMatchedMessages) {
        this.notMatchedMessages = notMatchedMessages;
    }
}

/*
 * Continuation state for ChatManager.loadConversations; on resume it saves the result, sets the
 * label's sign bit and calls loadConversations again with itself.
 */
package app.chat;

public final class LoadContinuation extends d7.c {
    public final ChatManager this$0;
    public int label;
    public Object result;

    public LoadContinuation(ChatManager chatManager, d7.c continuation) {
        super(continuation);
        this.this$0 = chatManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConversations(this);
    }
}

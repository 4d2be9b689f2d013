/*
 * Continuation state for ChatManager.fetchChatToken; on resume it records the result, sets the
 * label's sign bit and re-enters fetchChatToken with false and itself.
 */
package app.chat;

public final class LoginContinuation extends d7.c {
    public final ChatManager this$0;
    public int label;
    public Object result;

    public LoginContinuation(ChatManager chatManager, d7.c continuation) {
        super(continuation);
        this.this$0 = chatManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatManager.fetchChatToken(this.this$0, false, this);
    }
}

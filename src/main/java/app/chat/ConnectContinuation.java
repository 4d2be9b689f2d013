/*
 * Continuation state for ChatManager.fetchAppKey; on resume it keeps the result and re-enters
 * fetchAppKey with itself.
 */
package app.chat;

public final class ConnectContinuation extends d7.c {
    public final ChatManager this$0;
    public String L$0;
    public int label;
    public Object result;

    public ConnectContinuation(ChatManager chatManager, d7.c continuation) {
        super(continuation);
        this.this$0 = chatManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks fetchAppKey as being resumed, not freshly called.
        this.label |= Integer.MIN_VALUE;
        return ChatManager.fetchAppKey(this.this$0, this);
    }
}

/*
 * A no-argument callback that opens the chat with the conversation's peer through the router's
 * openPeerChat and returns x6.z_2.a.
 */
package app.localcart.ui2;

import app.chat.Conversation2;
import app.localcart.ui5.NavRouter;

public final class StringCallbackAction implements m7.a_2 {
    public final int which;
    public final NavRouter navRouter;
    public final Conversation2 conversation;

    public StringCallbackAction(NavRouter navRouter, Conversation2 conversation, int which) {
        this.which = which;
        this.navRouter = navRouter;
        this.conversation = conversation;
    }

    @Override
    public final Object invoke() {
        // Both cases make the same call with conversation.peerId, so which has no effect;
        // conversation must be non-null.
        switch (this.which) {
            case 0:
                this.navRouter.openPeerChat(this.conversation.peerId);
                return x6.z_2.a;
            default:
                this.navRouter.openPeerChat(this.conversation.peerId);
                return x6.z_2.a;
        }
    }
}

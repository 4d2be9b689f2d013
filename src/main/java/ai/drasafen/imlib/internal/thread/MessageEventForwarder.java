/*
 * Forwards five engine listener interfaces through one object that holds an executor and a
 * listener, with no kind field. Each onChanged overload takes a different parameter type, so the
 * overload alone picks the interface. Every method casts the listener to that interface and hands
 * it, the executor and the argument to a post helper in RSIMCallbackWrappers.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;

import java.util.List;
import java.util.concurrent.Executor;

public final class MessageEventForwarder implements RSIMEngine.SubscribeEventChangeListener, RSIMEngine.UltraGroupMessageRecalledListener, RSIMEngine.ChatroomMemberBlockedListener, RSIMEngine.ConversationStatusListener, RSIMEngine.MessageRecalledListener {
	public final Executor executor;
	public final Object listener;

	public MessageEventForwarder(Executor executor, Object listener) {
		this.executor = executor;
		this.listener = listener;
	}

	/**
	 * A single MessageBox means a recalled message; the MessageBox[] overload below is the ultra
	 * group recall path.
	 */
	@Override
	public void onChanged(MessageBox message) {
		RSIMEngine.MessageRecalledListener target = (RSIMEngine.MessageRecalledListener) this.listener;
		RSIMCallbackWrappers.postMessageRecalled(this.executor, target, message);
	}

	@Override
	public void onChanged(ChatroomMemberBlockedInfo info) {
		RSIMEngine.ChatroomMemberBlockedListener target = (RSIMEngine.ChatroomMemberBlockedListener) this.listener;
		RSIMCallbackWrappers.postChatroomMemberBlocked(this.executor, target, info);
	}

	/**
	 * Subscription events arrive as a raw List and are forwarded with no element checks.
	 */
	@Override
	public void onChanged(List events) {
		RSIMEngine.SubscribeEventChangeListener target = (RSIMEngine.SubscribeEventChangeListener) this.listener;
		RSIMCallbackWrappers.postSubscribeEventChange(this.executor, target, events);
	}

	@Override
	public void onChanged(MessageBox[] messages) {
		RSIMEngine.UltraGroupMessageRecalledListener target = (RSIMEngine.UltraGroupMessageRecalledListener) this.listener;
		RSIMCallbackWrappers.postUltraGroupMessageRecalled(this.executor, target, messages);
	}

	@Override
	public void onChanged(ConversationStatusChangeItem[] items) {
		RSIMEngine.ConversationStatusListener target = (RSIMEngine.ConversationStatusListener) this.listener;
		RSIMCallbackWrappers.postConversationStatus(this.executor, target, items);
	}

}

/*
 * Packages one listener and one payload into a Runnable so a notification can be queued on an
 * executor and delivered later. run() switches on the integer kind, casts target and payload to
 * the types that the chosen RSIMCallbackWrappers notify helper takes, and calls that helper once.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo;

import java.util.List;

public final class CallbackRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object payload;

	public CallbackRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				RSIMCallbackWrappers.notifyRtcRoomEvent((RSIMEngine.RtcRoomEventListener) this.target, (byte[]) this.payload);
				break;
			case 1:
				RSIMCallbackWrappers.notifyTranslateResult((RSIMEngine.TranslateResultListener) this.target, (List) this.payload);
				break;
			case 2:
				RSIMCallbackWrappers.notifyUltraGroupUserKicked((RSIMEngine.UltraGroupChannelUserDidKickedListener) this.target, (UltraGroupChannelUserKickedInfo[]) this.payload);
				break;
			case 3:
				RSIMCallbackWrappers.notifyUltraGroupChannelDisbanded((RSIMEngine.UltraGroupChannelDidDisbandedListener) this.target, (UltraGroupChannelDisbandedInfo[]) this.payload);
				break;
			// Kinds 0 to 3 are matched explicitly; every other value, negatives included, lands
			// here, so any kind outside that range must come with a chatroom member listener and a
			// ChatroomMemberChangeInfo payload.
			default:
				RSIMCallbackWrappers.notifyChatroomMemberChanged((RSIMEngine.ChatroomMemberChangedListener) this.target, (ChatroomMemberChangeInfo) this.payload);
				break;
		}
	}
}

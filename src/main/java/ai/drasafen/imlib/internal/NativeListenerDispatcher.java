/*
 * Lets one class stand in for many native listener interfaces, casting target to the matching
 * engine listener on each event. Most interfaces have a distinct method signature, so Java
 * overload resolution alone picks the route and kind is ignored. Where several native interfaces
 * share a signature, such as a no-argument onChanged, a List, or a MessageBox array, a switch on
 * kind chooses the cast. Some events go through ModMessage or ModSubscribe helpers rather than
 * calling the listener directly.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.ReceivedInfo;
import ai.drasafen.imlib.model.message.MessageBlockInfo;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo;

import java.util.List;

/**
 * Forwards native listener events to the engine listener stored in {@code target};
 * {@code kind} selects the listener type where several share one native signature.
 */
public final class NativeListenerDispatcher implements
        NativeBridge.NativeSearchMessagesCallback,
        NativeBridge.NativeMessageExpansionRemoveListener,
        NativeBridge.NativeOfflineMessageSyncCompletedListener,
        NativeBridge.NativeMessageReceivedListener,
        NativeBridge.NativeMessageBlockedListener,
        NativeBridge.NativeMessageRecalledListener,
        NativeBridge.NativeMessageExpansionUpdateListener,
        NativeBridge.NativeReadReceiptV5Listener,
        NativeBridge.NativeSpeechToTextListener,
        NativeBridge.NativeStreamMessageRequestEventListener,
        NativeBridge.NativeMessageVecListener,
        NativeBridge.NativeRtcRoomEventListener,
        NativeBridge.NativeRtcHeartbeatSendResultListener,
        NativeBridge.NativeRtcHeartbeatSendListener,
        NativeBridge.NativeRtcKvSignalingListener,
        NativeBridge.NativeSubscribeEventChangeListener,
        NativeBridge.NativeSubscribeSyncCompletedListener,
        NativeBridge.NativeSubscribeChangedOnOtherDevicesListener,
        NativeBridge.NativeTagChangeListener,
        NativeBridge.NativeConversationTagChangeListener,
        NativeBridge.NativeTranslateAutomaticEnableChangedListener,
        NativeBridge.NativeTranslateLanguageChangedListener,
        NativeBridge.NativeTranslateResultListener,
        NativeBridge.NativeUltraGroupChannelTypeDidChangedListener,
        NativeBridge.NativeUltraGroupMessageVecListener,
        NativeBridge.NativeUltraGroupChannelUserDidKickedListener,
        NativeBridge.NativeUltraGroupChannelDidDisbandedListener,
        NativeBridge.NativeUltraGroupConversationListener {
    // Read only by the three overloads whose signatures several listener types share; every other
    // overload ignores it.
    public final int kind;
    public final Object target;
    // Nothing checks that kind matches the runtime type of target, so a mismatch shows up only
    // when an event arrives, as a ClassCastException from the cast.
    public NativeListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    // Shared by the offline-sync-completed, tag and ultra-group conversation listeners.
    @Override
    public void onChanged() {
        // Kind 2 goes to OfflineMessageSyncCompletedListener and kind 18 to TagListener; any other
        // value, say 7, falls to the default and is cast to UltraGroupConversationListener.
        switch (kind) {
            case 2:
                ((RSIMEngine.OfflineMessageSyncCompletedListener) target).onChanged();
                break;
            case 18:
                ((RSIMEngine.TagListener) target).onChanged();
                break;
            default:
                ((RSIMEngine.UltraGroupConversationListener) target).onChanged();
                break;
        }
    }
    @Override
    public void onReceived(MessageBox messageBox, ReceivedInfo receivedInfo) {
        ((RSIMEngine.MessageReceivedListener) target).onReceived(messageBox, receivedInfo);
    }
    // Search results, the list and timestamp included, go through the ModMessage helper instead of
    // a direct call.
    @Override
    public void onResult(int code, List messages, long timestamp) {
        ModMessage.notifySearchMessagesWithParams((RSIMEngine.SearchMessagesCallback) target, code, messages, timestamp);
    }
    // A single int marks the end of a subscribe sync, and ModSubscribe handles the notification.
    @Override
    public void onChanged(int code) {
        ModSubscribe.notifySubscribeSyncCompleted((RSIMEngine.SubscribeSyncCompletedListener) target, code);
    }
    // The stream-message request event is passed on whole, its trailing int included, through the
    // ModMessage helper.
    @Override
    public void onChanged(int code, MessageBox messageBox, StreamMessageChunkInfo streamMessageChunkInfo, int extra) {
        ModMessage.notifyStreamMessageRequestEvent((RSIMEngine.StreamMessageRequestEventListener) target, code, messageBox, streamMessageChunkInfo, extra);
    }
    // Used by the RTC heartbeat send-result listener; the long carries the heartbeat content
    // value.
    @Override
    public void onChanged(int code, String fromId, long content, long timestamp) {
        ((RSIMEngine.RtcHeartbeatSendResultListener) target).onChanged(code, fromId, content, timestamp);
    }
    @Override
    public void onChanged(MessageBox messageBox) {
        ((RSIMEngine.MessageRecalledListener) target).onChanged(messageBox);
    }
    @Override
    public void onChanged(MessageBlockInfo messageBlockInfo) {
        ((RSIMEngine.MessageBlockedListener) target).onChanged(messageBlockInfo);
    }
    @Override
    public void onChanged(String extraContent) {
        ((RSIMEngine.TranslateLanguageChangedListener) target).onChanged(extraContent);
    }
    // Same shape as the heartbeat result, minus the code and timestamp; this goes to the send
    // listener.
    @Override
    public void onChanged(String fromId, long content) {
        ((RSIMEngine.RtcHeartbeatSendListener) target).onChanged(fromId, content);
    }
    // The speech-to-text result code comes last here and keeps that position in the ModMessage
    // helper.
    @Override
    public void onChanged(String tid, SpeechToTextInfo speechToTextInfo, int resultCode) {
        ModMessage.notifySpeechToTextChanged((RSIMEngine.SpeechToTextListener) target, tid, speechToTextInfo, resultCode);
    }
    // Four listener types share this raw List signature, so kind picks the target type.
    @Override
    public void onChanged(List items) {
        // Kind 14 is RTC KV signaling, 15 subscribe-event change and 17 subscribe change on other
        // devices; any other kind is treated as a TranslateResultListener.
        switch (kind) {
            case 14:
                ((RSIMEngine.RtcKvSignalingListener) target).onChanged(items);
                break;
            case 15:
                ((RSIMEngine.SubscribeEventChangeListener) target).onChanged(items);
                break;
            case 17:
                ((RSIMEngine.SubscribeChangedOnOtherDevicesListener) target).onChanged(items);
                break;
            default:
                ((RSIMEngine.TranslateResultListener) target).onChanged(items);
                break;
        }
    }
    @Override
    public void onChanged(boolean enabled) {
        ((RSIMEngine.TranslateAutomaticEnableChangedListener) target).onChanged(enabled);
    }
    @Override
    public void onChanged(byte[] data) {
        ((RSIMEngine.RtcRoomEventListener) target).onChanged(data);
    }
    // Also matches the native message-array listener, so four engine listener types arrive here.
    @Override
    public void onChanged(MessageBox[] messageBoxes) {
        // Kind 10 is expired-message deletion, 24 ultra-group expansion update and 25 ultra-group
        // recall; every other kind, for example 26, goes to UltraGroupMessageModifiedListener.
        switch (kind) {
            case 10:
                ((RSIMEngine.ExpireMessageDeletedListener) target).onChanged(messageBoxes);
                break;
            case 24:
                ((RSIMEngine.UltraGroupMessageExpansionUpdatedListener) target).onChanged(messageBoxes);
                break;
            case 25:
                ((RSIMEngine.UltraGroupMessageRecalledListener) target).onChanged(messageBoxes);
                break;
            default:
                ((RSIMEngine.UltraGroupMessageModifiedListener) target).onChanged(messageBoxes);
                break;
        }
    }
    // The array holds the expansion entries that remain after the update, alongside the affected
    // message.
    @Override
    public void onChanged(MessageExpansionKvInfo[] remainingKvs, MessageBox messageBox) {
        ((RSIMEngine.MessageExpansionUpdateListener) target).onChanged(remainingKvs, messageBox);
    }
    @Override
    public void onChanged(ReadReceiptNotifyV5[] readReceiptNotifyV5s) {
        ((RSIMEngine.ReadReceiptV5Listener) target).onChanged(readReceiptNotifyV5s);
    }
    @Override
    public void onChanged(ConversationTagChangeItem[] changeItems) {
        ((RSIMEngine.ConversationTagListener) target).onChanged(changeItems);
    }
    @Override
    public void onChanged(UltraGroupChannelChangeTypeInfo[] changeItems) {
        ((RSIMEngine.UltraGroupChannelTypeDidChangedListener) target).onChanged(changeItems);
    }
    @Override
    public void onChanged(UltraGroupChannelDisbandedInfo[] channelInfos) {
        ((RSIMEngine.UltraGroupChannelDidDisbandedListener) target).onChanged(channelInfos);
    }
    @Override
    public void onChanged(UltraGroupChannelUserKickedInfo[] kickedUserInfos) {
        ((RSIMEngine.UltraGroupChannelUserDidKickedListener) target).onChanged(kickedUserInfos);
    }
    // Removal passes the removed keys as the tids array together with the message they belonged
    // to.
    @Override
    public void onChanged(String[] tids, MessageBox messageBox) {
        ((RSIMEngine.MessageExpansionRemoveListener) target).onChanged(tids, messageBox);
    }
}

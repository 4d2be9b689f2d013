/*
 * Bridges raw native listener and callback interfaces to their typed counterparts by holding one
 * delegate and casting it in each method. Three methods pass the delegate and event data through
 * NativeBridge helpers, and the other three call the delegate directly. An instance only works for
 * the interface its delegate implements; calling a method whose cast does not fit throws
 * ClassCastException.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeDownloadInfo;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;
import ai.drasafen.imlib.model.conversation.RobotInfo;

import java.util.List;

public final class NativeListenerForwarder implements
        NativeBridge.NativeRawBatchRemoteUltraGroupMessagesCallback,
        NativeBridge.NativeRawRobotSyncListener,
        NativeBridge.NativeRawConversationStatusListener,
        NativeBridge.NativeRawDownloadInfoCallback,
        NativeBridge.NativeOfflineMessageSyncCompletedListener,
        NativeBridge.NativeMessageModifiedSyncListener {

    /**
     * Typed as Object so the same class can wrap any of the six target interfaces.
     */
    public final Object delegate;

    public NativeListenerForwarder(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(int code, List messages, List deleted) {
        // The message lists are raw Lists and are passed on without any check of their element
        // type.
        NativeBridge.getBatchRemoteUltraGroupMessages((NativeBridge.NativeBatchRemoteUltraGroupMessagesCallback) delegate, code, messages, deleted);
    }

    @Override
    public void onChanged(int code, RobotInfo[] robots) {
        NativeBridge.dispatchRobotSync((NativeBridge.NativeRobotSyncListener) delegate, code, robots);
    }

    @Override
    public void onChanged(ConversationStatusChangeItem[] updates) {
        ((NativeBridge.NativeConversationStatusListener) delegate).onChanged(updates);
    }

    @Override
    public void onResult(int code, NativeDownloadInfo info) {
        NativeBridge.dispatchDownloadInfo((NativeBridge.NativeDownloadInfoCallback) delegate, code, info);
    }

    @Override
    public void onChanged() {
        ((NativeBridge.NativeOfflineMessageSyncCompletedListener) delegate).onChanged();
    }

    @Override
    public void onSyncCompleted() {
        ((NativeBridge.NativeMessageModifiedSyncListener) delegate).onSyncCompleted();
    }
}

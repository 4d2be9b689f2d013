/*
 * Implements many RSIMEngine listener interfaces and three NativeBridge callback interfaces, so
 * each registration can use an instance and have engine events forwarded to static dispatch
 * methods on ConnectionAdapter or NativeBridge. Most interface methods have a unique parameter
 * list and forward unconditionally, ignoring kind. Where interfaces share a signature, such as
 * onChanged(String, List) or onChanged(MessageBox[]), one Java method serves all of them, and
 * kind, fixed at construction, decides which dispatch method runs. The class holds no state
 * besides kind.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomStatus;
import ai.drasafen.imlib.model.conversation.ConversationStatusChangeItem;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupRequestInfo;
import ai.drasafen.imlib.model.group.UserOperationType;
import ai.drasafen.imlib.model.message.MessageBlockInfo;
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.message.StreamMessageRequestEvent;

import java.util.List;

public final class ConnectionListenerBridge
    implements RSIMEngine.OfflineMessageSyncCompletedListener,
        RSIMEngine.OnGroupRequestChangedListener,
        RSIMEngine.OnGroupMemberInfoChangedListener,
        RSIMEngine.OnGroupFavoriteMemberChangedListener,
        RSIMEngine.ChatroomStatusListener,
        RSIMEngine.ChatroomKvChangedListener,
        RSIMEngine.UltraGroupMessageExpansionUpdatedListener,
        RSIMEngine.ChatroomKvDeleteListener,
        RSIMEngine.ChatroomKvSyncListener,
        RSIMEngine.ChatroomMemberBannedListener,
        RSIMEngine.ChatroomMemberBlockedListener,
        RSIMEngine.ChatroomMemberChangedListener,
        RSIMEngine.MessageBlockedListener,
        RSIMEngine.ChatroomMultiClientSyncListener,
        RSIMEngine.MessageRecalledListener,
        RSIMEngine.ExpireMessageDeletedListener,
        RSIMEngine.MessageExpansionUpdateListener,
        RSIMEngine.UltraGroupMessageModifiedListener,
        RSIMEngine.MessageExpansionRemoveListener,
        RSIMEngine.ReadReceiptV5Listener,
        RSIMEngine.SpeechToTextListener,
        RSIMEngine.StreamMessageRequestEventListener,
        RSIMEngine.ConversationStatusListener,
        RSIMEngine.ConversationStatusSyncListener,
        RSIMEngine.ConversationSyncListener,
        NativeBridge.NativeCodeMessageCallback,
        NativeBridge.NativeMessageCallback,
        NativeBridge.NativeMessageProgressCallback {
  // Selects the target callback for the shared method signatures.
  public final int kind;

  /**
   * Kind matters only for the shared signatures. 25 and 26 pick the handle methods for native
   * results, 23 picks remote-channel sync, 5 picks chatroom KV changes, and 6 or 15 pick the
   * MessageBox[] targets. Any other value takes each switch's default branch.
   */
  public ConnectionListenerBridge(int kind) {
    this.kind = kind;
  }

  @Override
  public void onChanged() {
    // The completion arrives with no arguments, so the offline sync event is dispatched with
    // nothing attached.
    ConnectionAdapter.dispatchOfflineMessageSyncCompleted();
  }

  @Override
  public void onResult(int code, MessageBox messageBox) {
    // Only 25 is matched here; for example, an instance built with kind 26 sends the code and
    // message to dispatchCodeMessage.
    switch (this.kind) {
      case 25:
        NativeBridge.handleCodeMessage(code, messageBox);
        return;
      default:
        NativeBridge.dispatchCodeMessage(code, messageBox);
        return;
    }
  }

  @Override
  public void onChanged(RSIMError error) {
    // Only kind 23 goes to dispatchRemoteChannelsSyncCompleted. Every other value goes to
    // dispatchChannelStatusSyncCompleted.
    switch (this.kind) {
      case 23:
        ConnectionAdapter.dispatchRemoteChannelsSyncCompleted(error);
        return;
      default:
        ConnectionAdapter.dispatchChannelStatusSyncCompleted(error);
        return;
    }
  }

  @Override
  public void onResult(MessageBox messageBox) {
    // Kind 26 alone reaches handleMessage. An instance built with 25 falls to dispatchMessage
    // here, so the two native handle paths need different kinds.
    switch (this.kind) {
      case 26:
        NativeBridge.handleMessage(messageBox);
        return;
      default:
        NativeBridge.dispatchMessage(messageBox);
        return;
    }
  }

  /**
   * There is no kind switch, so every interface sharing the single-MessageBox signature is
   * dispatched as a recalled message.
   */
  @Override
  public void onChanged(MessageBox messageBox) {
    ConnectionAdapter.dispatchMessageRecalled(messageBox);
  }

  @Override
  public void onResult(MessageBox messageBox, int progress) {
    // The callback delivers progress second, but dispatchMessageProgress takes it first, so the
    // arguments are swapped.
    NativeBridge.dispatchMessageProgress(progress, messageBox);
  }

  @Override
  public void onChanged(ChatroomMemberBannedInfo chatroomMemberBannedInfo) {
    // The engine's banned info maps to the chat layer's muted event.
    ConnectionAdapter.dispatchParticipantMuted(chatroomMemberBannedInfo);
  }

  @Override
  public void onChanged(ChatroomMemberBlockedInfo chatroomMemberBlockedInfo) {
    // The engine's blocked info maps to the chat layer's banned event, not to a block event.
    ConnectionAdapter.dispatchParticipantBanned(chatroomMemberBlockedInfo);
  }

  @Override
  public void onChanged(ChatroomMemberChangeInfo chatroomMemberChangeInfo) {
    ConnectionAdapter.dispatchParticipantChanged(chatroomMemberChangeInfo);
  }

  @Override
  public void onChanged(ChatroomMultiClientSyncInfo chatroomMultiClientSyncInfo) {
    ConnectionAdapter.dispatchMultiClientSync(chatroomMultiClientSyncInfo);
  }

  @Override
  public void onChanged(GroupRequestInfo groupRequestInfo) {
    ConnectionAdapter.dispatchGroupApplication(groupRequestInfo);
  }

  @Override
  public void onChanged(MessageBlockInfo messageBlockInfo) {
    ConnectionAdapter.dispatchMessageBlocked(messageBlockInfo);
  }

  @Override
  public void onChanged(StreamMessageRequestEvent streamMessageRequestEvent, MessageBox messageBox, StreamMessageChunkInfo streamMessageChunkInfo, RSIMError error) {
    // All four values pass straight through; no event is filtered here.
    ConnectionAdapter.dispatchStreamMessageRequest(streamMessageRequestEvent, messageBox, streamMessageChunkInfo, error);
  }

  @Override
  public void onChanged(String chatroomId) {
    // There is no kind switch, so any interface with a single-String signature lands in
    // open-channel metadata sync.
    ConnectionAdapter.dispatchOpenChannelMetadataSynced(chatroomId);
  }

  @Override
  public void onChanged(String str, long timestamp, UserOperationType userOperationType, String[] strArr) {
    // The group id, timestamp, operation type and member ids are forwarded in the order received.
    ConnectionAdapter.dispatchGroupFavoritesChanged(str, timestamp, userOperationType, strArr);
  }

  @Override
  public void onChanged(String chatroomId, RSIMError error, ChatroomStatus chatroomStatus, ChatroomJoinedInfo chatroomJoinedInfo) {
    // Chatroom status, including its error and joined info, is reported as an open-channel status
    // event.
    ConnectionAdapter.dispatchOpenChannelStatus(chatroomId, error, chatroomStatus, chatroomJoinedInfo);
  }

  @Override
  public void onChanged(String groupId, GroupMemberInfo groupMemberInfo, long timestamp, GroupMemberInfo groupMemberInfo2) {
    ConnectionAdapter.dispatchGroupMemberInfoChanged(groupId, groupMemberInfo, timestamp, groupMemberInfo2);
  }

  @Override
  public void onChanged(String messageUid, SpeechToTextInfo speechToTextInfo, RSIMError error) {
    ConnectionAdapter.dispatchSpeechToTextCompleted(messageUid, speechToTextInfo, error);
  }

  @Override
  public void onChanged(String chatroomId, List list) {
    // Only kind 5 goes to the chatroom KV handler. Any other interface sharing the (String, List)
    // signature reaches dispatchChatroomMetadataRemoved.
    switch (this.kind) {
      case 5:
        ConnectionAdapter.dispatchOpenChannelMetadataChanged(chatroomId, list);
        return;
      default:
        ConnectionAdapter.dispatchChatroomMetadataRemoved(chatroomId, list);
        return;
    }
  }

  @Override
  public void onChanged(MessageBox[] messageBoxArr) {
    // Kind 6 gives community message metadata changes and 15 gives batch message updates. Anything
    // else, for example 0, is handled as expired-message deletion.
    switch (this.kind) {
      case 6:
        ConnectionAdapter.dispatchCommunityMessageMetadataChanged(messageBoxArr);
        return;
      case 15:
        ConnectionAdapter.dispatchMessagesUpdatedBatch(messageBoxArr);
        return;
      default:
        ConnectionAdapter.dispatchExpireMessageDeleted(messageBoxArr);
        return;
    }
  }

  @Override
  public void onChanged(MessageExpansionKvInfo[] messageExpansionKvInfoArr, MessageBox messageBox) {
    // Expansion key-value pairs and their message are dispatched together as a metadata update.
    ConnectionAdapter.dispatchMessageMetadataUpdated(messageExpansionKvInfoArr, messageBox);
  }

  @Override
  public void onChanged(ConversationStatusChangeItem[] conversationStatusChangeItemArr) {
    ConnectionAdapter.dispatchConversationStatusChanged(conversationStatusChangeItemArr);
  }

  @Override
  public void onChanged(ReadReceiptNotifyV5[] readReceiptNotifyV5Arr) {
    // V5 read receipt notifications are dispatched as read receipt responses.
    ConnectionAdapter.dispatchReadReceiptResponse(readReceiptNotifyV5Arr);
  }

  @Override
  public void onChanged(String[] keys, MessageBox messageBox) {
    // Removed expansion keys are dispatched as a metadata deletion for the given message.
    ConnectionAdapter.dispatchMessageMetadataDeleted(keys, messageBox);
  }
}

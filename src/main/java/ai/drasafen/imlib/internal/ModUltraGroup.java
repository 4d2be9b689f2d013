/*
 * Exposes ultra group operations as static calls that take a native engine handle and pass every
 * argument unchanged to NativeBridge, adding a callback wrapper. Requests that return a value wrap
 * the caller's typed ValueCallback in a ValueCallbackAdapter2 with an integer tag, and requests
 * that return only a status use CallbackAdapter.wrapCode. The dispatch methods take a status code
 * and a result and hand both to CallbackAdapter.dispatchValue, and each has a request method whose
 * callback declares a matching result type. Listener setters wrap a listener in a
 * NativeListenerDispatcher with its own tag and return the RSIMError that the bridge produces.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.UltraGroupChannelType;
import ai.drasafen.imlib.model.message.BatchRemoteUltraGroupMessagesResult;
import ai.drasafen.imlib.model.ultragroup.ConversationUnreadInfo;
import ai.drasafen.imlib.model.ultragroup.MessageDigestInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupTypingStatus;

import java.util.List;

/**
 * Holds no state and does no argument checking of its own, apart from the null test in listener
 * setters, so null handles, ids or arrays reach NativeBridge exactly as given.
 */
public final class ModUltraGroup {

  private ModUltraGroup() {}

  /**
   * Because the callback parameter is a raw ValueCallback, the compiler does not check the long
   * result against the callback's type argument; this pairs with
   * getUltraGroupAllUnreadMentionedCount, whose callback is ValueCallback<Long>.
   */
  public static void dispatchUltraGroupAllUnreadMentionedCount(
      RSIMEngine.ValueCallback callback, int code, long result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  /**
   * The raw List matches getUltraGroupChannelList, which declares
   * ValueCallback<List<Conversation>>, but nothing here checks that the elements are Conversation
   * objects.
   */
  public static void dispatchUltraGroupChannelList(
      RSIMEngine.ValueCallback callback, int code, List result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  /**
   * The result arrives as Object and is not cast here, although the paired
   * getUltraGroupConversationDefaultNotificationLevel declares a PushNotificationMuteLevel
   * callback.
   */
  public static void dispatchUltraGroupConversationDefaultNotificationLevel(
      RSIMEngine.ValueCallback callback, int code, Object result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  /**
   * Scoped by conversation type, target and channel, unlike deleteUltraGroupMessagesForAllChannel,
   * which takes only a target; the Boolean callback type matches the boolean result in
   * dispatchClearLocalMessageByTimestamp.
   */
  public static void clearLocalMessageByTimestamp(
      long engineHandle,
      ConversationType conversationType,
      String targetId,
      String channelId,
      long timestamp,
      RSIMEngine.ValueCallback<Boolean> callback) {
    // The timestamp is passed through with no range check, so zero or negative values reach the
    // native call.
    NativeBridge.engineClearLocalMessageByTimestamp(
        engineHandle,
        conversationType,
        targetId,
        channelId,
        timestamp,
        new ValueCallbackAdapter2(callback, 22));
  }

  public static void dispatchUltraGroupUnreadMentionedCount(
      RSIMEngine.ValueCallback callback, int code, long result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  /**
   * Only a target id and a timestamp are taken here, with no channel id, which is the difference
   * from the per-channel clearLocalMessageByTimestamp.
   */
  public static void deleteUltraGroupMessagesForAllChannel(
      long engineHandle,
      String targetId,
      long timestamp,
      RSIMEngine.ValueCallback<Boolean> callback) {
    NativeBridge.engineDeleteUltraGroupMessagesForAllChannel(
        engineHandle, targetId, timestamp, new ValueCallbackAdapter2(callback, 19));
  }

  public static void dispatchUltraGroupUnreadMentionedCountByMuteLevel(
      RSIMEngine.ValueCallback callback, int code, long result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchRecalledUltraGroupMessage(
      RSIMEngine.ValueCallback callback, int code, Object result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchClearLocalMessageByTimestamp(
      RSIMEngine.ValueCallback callback, int code, boolean result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  /**
   * The MessageBox array reference goes straight to the bridge and is not copied in this method,
   * so later changes the caller makes to the array are not isolated from the call.
   */
  public static void getBatchRemoteUltraGroupMessages(
      long engineHandle,
      MessageBox[] messages,
      RSIMEngine.ValueCallback<BatchRemoteUltraGroupMessagesResult> callback) {
    NativeBridge.engineGetBatchRemoteUltraGroupMessages(
        engineHandle, messages, new ValueCallbackAdapter2(callback, 18));
  }

  public static void getConversationListForAllChannel(
      long engineHandle,
      ConversationType conversationType,
      String targetId,
      RSIMEngine.ValueCallback<List<Conversation>> callback) {
    NativeBridge.engineGetConversationListForAllChannel(
        engineHandle, conversationType, targetId, new ValueCallbackAdapter2(callback, 16));
  }

  /**
   * Takes only the engine handle, with no target id, whereas getUltraGroupUnreadCount narrows the
   * count to one target.
   */
  public static void getUltraGroupAllUnreadCount(
      long engineHandle, RSIMEngine.ValueCallback<Long> callback) {
    NativeBridge.engineGetUltraGroupAllUnreadCount(
        engineHandle, new ValueCallbackAdapter2(callback, 17));
  }

  public static void getUltraGroupAllUnreadMentionedCount(
      long engineHandle, RSIMEngine.ValueCallback<Long> callback) {
    NativeBridge.engineGetUltraGroupAllUnreadMentionedCount(
        engineHandle, new ValueCallbackAdapter2(callback, 24));
  }

  /**
   * channelType is passed as the enum value without conversion; the result list is typed as
   * Conversation, which is the same element type that getConversationListForAllChannel uses.
   */
  public static void getUltraGroupChannelList(
      long engineHandle,
      String targetId,
      UltraGroupChannelType channelType,
      RSIMEngine.ValueCallback<List<Conversation>> callback) {
    NativeBridge.engineGetUltraGroupChannelList(
        engineHandle, targetId, channelType, new ValueCallbackAdapter2(callback, 26));
  }

  /**
   * Narrows the lookup to one channel of a target; the target-wide variant below drops channelId
   * and uses a different tag.
   */
  public static void getUltraGroupConversationChannelDefaultNotificationLevel(
      long engineHandle,
      String targetId,
      String channelId,
      RSIMEngine.ValueCallback<PushNotificationMuteLevel> callback) {
    NativeBridge.engineGetUltraGroupConversationChannelDefaultNotificationLevel(
        engineHandle, targetId, channelId, new ValueCallbackAdapter2(callback, 25));
  }

  public static void getUltraGroupConversationDefaultNotificationLevel(
      long engineHandle,
      String targetId,
      RSIMEngine.ValueCallback<PushNotificationMuteLevel> callback) {
    NativeBridge.engineGetUltraGroupConversationDefaultNotificationLevel(
        engineHandle, targetId, new ValueCallbackAdapter2(callback, 23));
  }

  /**
   * The whole targetIds array goes to the native side in a single call, and the result list type
   * is ConversationUnreadInfo, not Conversation.
   */
  public static void getUltraGroupConversationUnreadInfoList(
      long engineHandle,
      String[] targetIds,
      RSIMEngine.ValueCallback<List<ConversationUnreadInfo>> callback) {
    NativeBridge.engineGetUltraGroupConversationUnreadInfoList(
        engineHandle, targetIds, new ValueCallbackAdapter2(callback, 10));
  }

  /**
   * startTime and endTime are passed without checking that start comes before end, and channelIds
   * may be any array, including an empty one.
   */
  public static void getUltraGroupMessageCountByTimeRange(
      long engineHandle,
      String targetId,
      String[] channelIds,
      long startTime,
      long endTime,
      RSIMEngine.ValueCallback<Long> callback) {
    NativeBridge.engineGetUltraGroupMessageCountByTimeRange(
        engineHandle,
        targetId,
        channelIds,
        startTime,
        endTime,
        new ValueCallbackAdapter2(callback, 13));
  }

  public static void getUltraGroupUnreadCount(
      long engineHandle, String targetId, RSIMEngine.ValueCallback<Long> callback) {
    NativeBridge.engineGetUltraGroupUnreadCount(
        engineHandle, targetId, new ValueCallbackAdapter2(callback, 15));
  }

  /**
   * The levels array is passed as given, so an empty or null array is not rejected here; the
   * mentioned-count variant below has the same shape but a different tag.
   */
  public static void getUltraGroupUnreadCountByMuteLevel(
      long engineHandle,
      String targetId,
      PushNotificationMuteLevel[] levels,
      RSIMEngine.ValueCallback<Long> callback) {
    NativeBridge.engineGetUltraGroupUnreadCountByMuteLevel(
        engineHandle, targetId, levels, new ValueCallbackAdapter2(callback, 21));
  }

  public static void getUltraGroupUnreadMentionedCount(
      long engineHandle, String targetId, RSIMEngine.ValueCallback<Long> callback) {
    NativeBridge.engineGetUltraGroupUnreadMentionedCount(
        engineHandle, targetId, new ValueCallbackAdapter2(callback, 20));
  }

  public static void getUltraGroupUnreadMentionedCountByMuteLevel(
      long engineHandle,
      String targetId,
      PushNotificationMuteLevel[] levels,
      RSIMEngine.ValueCallback<Long> callback) {
    NativeBridge.engineGetUltraGroupUnreadMentionedCountByMuteLevel(
        engineHandle, targetId, levels, new ValueCallbackAdapter2(callback, 12));
  }

  /**
   * beforeSequence and limit go straight through, so a zero or negative limit is not rejected on
   * the Java side; results come back as MessageDigestInfo items, and the matching dispatch method
   * takes them as Object.
   */
  public static void getUltraGroupUnreadMentionedDigests(
      long engineHandle,
      String targetId,
      String channelId,
      long beforeSequence,
      int limit,
      RSIMEngine.ValueCallback<List<MessageDigestInfo>> callback) {
    NativeBridge.engineGetUltraGroupUnreadMentionedDigests(
        engineHandle, targetId, channelId, beforeSequence, limit, new ValueCallbackAdapter2(callback, 11));
  }

  public static void dispatchUltraGroupUnreadMentionedDigests(
      RSIMEngine.ValueCallback callback, int code, Object result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchConversationListForAllChannel(
      RSIMEngine.ValueCallback callback, int code, List result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchUltraGroupConversationUnreadInfoList(
      RSIMEngine.ValueCallback callback, int code, Object result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchUltraGroupAllUnreadCount(
      RSIMEngine.ValueCallback callback, int code, long result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchBatchRemoteUltraGroupMessages(
      RSIMEngine.ValueCallback callback, int code, BatchRemoteUltraGroupMessagesResult result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchUltraGroupUnreadCountByMuteLevel(
      RSIMEngine.ValueCallback callback, int code, long result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  /**
   * Requests that report only a status take a CodeCallback wrapped by wrapCode rather than a
   * tagged ValueCallbackAdapter2, and none of them has a dispatch method in this class.
   */
  public static void modifyUltraGroupMessage(
      long engineHandle,
      String targetId,
      String channelId,
      String messageId,
      String objectName,
      RSIMEngine.CodeCallback callback) {
    NativeBridge.engineModifyUltraGroupMessage(
        engineHandle, targetId, channelId, messageId, objectName, CallbackAdapter.wrapCode(callback));
  }

  public static void dispatchUltraGroupUnreadCount(
      RSIMEngine.ValueCallback callback, int code, long result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchUltraGroupMessageCountByTimeRange(
      RSIMEngine.ValueCallback callback, int code, long result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchDeleteUltraGroupMessagesForAllChannel(
      RSIMEngine.ValueCallback callback, int code, boolean result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  public static void dispatchUltraGroupConversationChannelDefaultNotificationLevel(
      RSIMEngine.ValueCallback callback, int code, Object result) {
    CallbackAdapter.dispatchValue(callback, code, result);
  }

  /**
   * clearLocal is passed as given; the MessageBox result matches
   * dispatchRecalledUltraGroupMessage, which receives it as Object.
   */
  public static void recallUltraGroupMessage(
      long engineHandle,
      MessageBox message,
      boolean clearLocal,
      RSIMEngine.ValueCallback<MessageBox> callback) {
    NativeBridge.engineRecallUltraGroupMessage(
        engineHandle, message, clearLocal, new ValueCallbackAdapter2(callback, 14));
  }

  /**
   * Removal takes plain String keys, while updateUltraGroupMessageExpansion takes
   * MessageExpansionKvInfo entries.
   */
  public static void removeUltraGroupMessageExpansion(
      long engineHandle,
      String messageUId,
      String[] keys,
      RSIMEngine.CodeCallback callback) {
    NativeBridge.engineRemoveUltraGroupMessageExpansion(
        engineHandle, messageUId, keys, CallbackAdapter.wrapCode(callback));
  }

  /**
   * The typing status enum goes through unchanged, and only a status code comes back through the
   * wrapped CodeCallback.
   */
  public static void sendUltraGroupTypingStatus(
      long engineHandle,
      String targetId,
      String channelId,
      UltraGroupTypingStatus status,
      RSIMEngine.CodeCallback callback) {
    NativeBridge.engineSendUltraGroupTypingStatus(
        engineHandle, targetId, channelId, status, CallbackAdapter.wrapCode(callback));
  }

  /**
   * The RSIMError from the bridge is returned unchanged, both when the listener is set and when it
   * is null.
   */
  public static RSIMError setUltraGroupChannelDidDisbandedListener(
      long engineHandle, RSIMEngine.UltraGroupChannelDidDisbandedListener listener) {
    // A null listener is passed to the bridge as null rather than wrapped, so the native side
    // never receives a dispatcher that holds a null listener.
    if (listener == null) {
      return NativeBridge.engineSetUltraGroupChannelDidDisbandedListener(engineHandle, null);
    }
    return NativeBridge.engineSetUltraGroupChannelDidDisbandedListener(engineHandle, new NativeListenerDispatcher(28, listener));
  }

  public static RSIMError setUltraGroupChannelTypeDidChangedListener(
      long engineHandle, RSIMEngine.UltraGroupChannelTypeDidChangedListener listener) {
    if (listener == null) {
      return NativeBridge.engineSetUltraGroupChannelTypeDidChangedListener(engineHandle, null);
    }
    // NativeListenerDispatcher tags are separate from ValueCallbackAdapter2 tags: 23 appears here
    // and also in getUltraGroupConversationDefaultNotificationLevel, but each listener setter in
    // this class uses a different dispatcher tag.
    return NativeBridge.engineSetUltraGroupChannelTypeDidChangedListener(engineHandle, new NativeListenerDispatcher(23, listener));
  }

  public static RSIMError setUltraGroupChannelUserDidKickedListener(
      long engineHandle, RSIMEngine.UltraGroupChannelUserDidKickedListener listener) {
    if (listener == null) {
      return NativeBridge.engineSetUltraGroupChannelUserDidKickedListener(engineHandle, null);
    }
    return NativeBridge.engineSetUltraGroupChannelUserDidKickedListener(engineHandle, new NativeListenerDispatcher(26, listener));
  }

  /**
   * Sets the per-channel level for a target; unlike the matching getter, this reports only a
   * status through wrapCode, with no value.
   */
  public static void setUltraGroupConversationChannelDefaultNotificationLevel(
      long engineHandle,
      String targetId,
      String channelId,
      PushNotificationMuteLevel level,
      RSIMEngine.CodeCallback callback) {
    NativeBridge.engineSetUltraGroupConversationChannelDefaultNotificationLevel(
        engineHandle, targetId, channelId, level, CallbackAdapter.wrapCode(callback));
  }

  public static void setUltraGroupConversationDefaultNotificationLevel(
      long engineHandle,
      String targetId,
      PushNotificationMuteLevel level,
      RSIMEngine.CodeCallback callback) {
    NativeBridge.engineSetUltraGroupConversationDefaultNotificationLevel(
        engineHandle, targetId, level, CallbackAdapter.wrapCode(callback));
  }

  /**
   * Follows the same null-or-wrap pattern as the other listener setters, with its own dispatcher
   * tag.
   */
  public static RSIMError setUltraGroupConversationListener(
      long engineHandle, RSIMEngine.UltraGroupConversationListener listener) {
    if (listener == null) {
      return NativeBridge.engineSetUltraGroupConversationListener(engineHandle, null);
    }
    return NativeBridge.engineSetUltraGroupConversationListener(engineHandle, new NativeListenerDispatcher(29, listener));
  }

  public static RSIMError setUltraGroupMessageExpansionUpdatedListener(
      long engineHandle, RSIMEngine.UltraGroupMessageExpansionUpdatedListener listener) {
    if (listener == null) {
      return NativeBridge.engineSetUltraGroupMessageExpansionUpdatedListener(engineHandle, null);
    }
    return NativeBridge.engineSetUltraGroupMessageExpansionUpdatedListener(engineHandle, new NativeListenerDispatcher(24, listener));
  }

  public static RSIMError setUltraGroupMessageModifiedListener(
      long engineHandle, RSIMEngine.UltraGroupMessageModifiedListener listener) {
    if (listener == null) {
      return NativeBridge.engineSetUltraGroupMessageModifiedListener(engineHandle, null);
    }
    return NativeBridge.engineSetUltraGroupMessageModifiedListener(engineHandle, new NativeListenerDispatcher(27, listener));
  }

  public static RSIMError setUltraGroupMessageRecalledListener(
      long engineHandle, RSIMEngine.UltraGroupMessageRecalledListener listener) {
    if (listener == null) {
      return NativeBridge.engineSetUltraGroupMessageRecalledListener(engineHandle, null);
    }
    return NativeBridge.engineSetUltraGroupMessageRecalledListener(engineHandle, new NativeListenerDispatcher(25, listener));
  }

  /**
   * Expansion entries are passed as a MessageExpansionKvInfo array without copying, and an empty
   * array is not rejected here.
   */
  public static void updateUltraGroupMessageExpansion(
      long engineHandle,
      String messageUId,
      MessageExpansionKvInfo[] expansion,
      RSIMEngine.CodeCallback callback) {
    NativeBridge.engineUpdateUltraGroupMessageExpansion(
        engineHandle, messageUId, expansion, CallbackAdapter.wrapCode(callback));
  }
}

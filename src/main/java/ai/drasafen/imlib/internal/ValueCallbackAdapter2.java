/*
 * Adapts a RSIMEngine.ValueCallback to six native result interfaces used by the subscribe, tag,
 * translate, ultra-group and user-profile calls. The native side picks the method by result type
 * (object, boolean, string, long count, list or batch result). Inside the object, boolean, count
 * and list overloads, a switch on kind chooses the ModX helper that unpacks the result, so one
 * kind number only makes sense together with the overload it arrives on. Each switch ends in a
 * default, so every unmatched kind is still handled.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.message.BatchRemoteUltraGroupMessagesResult;

import java.util.List;

public final class ValueCallbackAdapter2 implements
    NativeBridge.NativeCodeObjectCallback,
    NativeBridge.NativeCountCallback,
    NativeBridge.NativeBoolCallback,
    NativeBridge.NativeStringCallback,
    NativeBridge.NativeConversationListCallback,
    NativeBridge.NativeBatchRemoteUltraGroupMessagesCallback {
  public final RSIMEngine.ValueCallback callback;
  /**
   * The same number is read separately by each switching overload: kind 5 means conversation top
   * status for a boolean result, but an object result with kind 5 falls to that switch's default.
   */
  public final int kind;

  public ValueCallbackAdapter2(RSIMEngine.ValueCallback callback, int kind) {
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void onResult(int status, Object value) {
    // Unmatched kinds, for example 29, go to the default, which dispatches my-user-profile
    // visibility.
    switch (this.kind) {
      case 0:
        ModSubscribe.dispatchSubscribeUsersOnlineStatusResult(callback, status, value);
        break;
      case 1:
        ModSubscribe.dispatchQuerySubscribeEventResult(callback, status, value);
        break;
      case 2:
        ModTag.dispatchGetConversationsFromTagByPageResult(callback, status, value);
        break;
      case 4:
        ModTag.dispatchGetTagsResult(callback, status, value);
        break;
      case 6:
        ModTag.dispatchGetUntaggedConversationListByPageResult(callback, status, value);
        break;
      case 7:
        ModTag.dispatchGetTagsFromConversationResult(callback, status, value);
        break;
      case 14:
        ModUltraGroup.dispatchRecalledUltraGroupMessage(callback, status, value);
        break;
      case 10:
        ModUltraGroup.dispatchUltraGroupConversationUnreadInfoList(callback, status, value);
        break;
      case 11:
        ModUltraGroup.dispatchUltraGroupUnreadMentionedDigests(callback, status, value);
        break;
      case 23:
        ModUltraGroup.dispatchUltraGroupConversationDefaultNotificationLevel(callback, status, value);
        break;
      case 25:
        ModUltraGroup.dispatchUltraGroupConversationChannelDefaultNotificationLevel(callback, status, value);
        break;
      case 27:
        ModUserProfile.dispatchUserProfiles(callback, status, value);
        break;
      case 28:
        ModUserProfile.dispatchMyUserProfile(callback, status, value);
        break;
      default:
        ModUserProfile.dispatchMyUserProfileVisibility(callback, status, value);
        break;
    }
  }

  @Override
  public void onResult(int status, boolean ignore) {
    // Kind 5 is tag top status, 9 translate auto-enable and 19 delete-for-all-channels; any other
    // kind is treated as clearing local messages by timestamp.
    switch (this.kind) {
      case 5:
        ModTag.dispatchGetConversationTopStatusInTagResult(callback, status, ignore);
        break;
      case 9:
        ModTranslate.dispatchGetTranslateAutomaticEnableResult(callback, status, ignore);
        break;
      case 19:
        ModUltraGroup.dispatchDeleteUltraGroupMessagesForAllChannel(callback, status, ignore);
        break;
      default:
        ModUltraGroup.dispatchClearLocalMessageByTimestamp(callback, status, ignore);
        break;
    }
  }

  /**
   * Only the translate-language query yields a string here, so kind is not consulted.
   */
  @Override
  public void onResult(int status, String value) {
    ModTranslate.dispatchGetTranslateLanguageResult(callback, status, value);
  }

  @Override
  public void onResult(int status, long ignore) {
    // Any kind not listed, such as 22, is taken as the all-unread-mentioned count.
    switch (this.kind) {
      case 15:
        ModUltraGroup.dispatchUltraGroupUnreadCount(callback, status, ignore);
        break;
      case 13:
        ModUltraGroup.dispatchUltraGroupMessageCountByTimeRange(callback, status, ignore);
        break;
      case 3:
        ModTag.dispatchGetUnreadCountByTagResult(callback, status, ignore);
        break;
      case 17:
        ModUltraGroup.dispatchUltraGroupAllUnreadCount(callback, status, ignore);
        break;
      case 20:
        ModUltraGroup.dispatchUltraGroupUnreadMentionedCount(callback, status, ignore);
        break;
      case 21:
        ModUltraGroup.dispatchUltraGroupUnreadCountByMuteLevel(callback, status, ignore);
        break;
      case 12:
        ModUltraGroup.dispatchUltraGroupUnreadMentionedCountByMuteLevel(callback, status, ignore);
        break;
      default:
        ModUltraGroup.dispatchUltraGroupAllUnreadMentionedCount(callback, status, ignore);
        break;
    }
  }

  /**
   * The batch remote ultra-group result has its own native signature, so no kind switch is needed.
   */
  @Override
  public void onResult(int status, BatchRemoteUltraGroupMessagesResult value) {
    ModUltraGroup.dispatchBatchRemoteUltraGroupMessages(callback, status, value);
  }

  @Override
  public void onResult(int status, List value) {
    // Kind 16 is the all-channel conversation list; every other kind is read as an ultra-group
    // channel list.
    switch (this.kind) {
      case 16:
        ModUltraGroup.dispatchConversationListForAllChannel(callback, status, value);
        break;
      default:
        ModUltraGroup.dispatchUltraGroupChannelList(callback, status, value);
        break;
    }
  }
}

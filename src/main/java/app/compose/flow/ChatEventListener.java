/*
 * Bridges the messaging engine's many listener interfaces to static dispatch calls. Each callback
 * forwards its arguments unchanged to one ConnectionAdapter method, or to NCEngine for the result
 * callback. Java lets one method body implement every interface that declares the same signature,
 * so each distinct parameter list maps to one handler here. kind is set at construction and only
 * matters for onChanged(List) and onChanged(); every other method ignores it. No state is kept
 * besides kind, so one instance can be registered on several interfaces.
 */
package app.compose.flow;

import ai.drasafen.chat.NCEngine;
import ai.drasafen.chat.internal.adapter.ConnectionAdapter;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConnectionStatus;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.ReceivedInfo;
import ai.drasafen.imlib.model.SubscribeType;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;
import ai.drasafen.imlib.model.group.GroupInfo;
import ai.drasafen.imlib.model.group.GroupMemberInfo;
import ai.drasafen.imlib.model.group.GroupOperationInfo;
import ai.drasafen.imlib.model.group.GroupOperationType;
import ai.drasafen.imlib.model.tag.ConversationTagChangeItem;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo;
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo;

import java.util.List;
import java.util.Map;

public final class ChatEventListener implements RSIMEngine.CodeCallback, RSIMEngine.SyncConversationReadStatusListener,
        RSIMEngine.TypingStatusListener, RSIMEngine.UltraGroupChannelTypeDidChangedListener,
        RSIMEngine.UltraGroupChannelDidDisbandedListener, RSIMEngine.UltraGroupChannelUserDidKickedListener,
        RSIMEngine.UltraGroupConversationListener, RSIMEngine.TranslateResultListener,
        RSIMEngine.TranslateLanguageChangedListener, RSIMEngine.TranslateAutomaticEnableChangedListener,
        RSIMEngine.ConnectionStatusListener, RSIMEngine.TagListener, RSIMEngine.ConversationTagListener,
        RSIMEngine.UserSettingSyncListener, RSIMEngine.MessageReceivedListener,
        RSIMEngine.SubscribeChangedOnOtherDevicesListener, RSIMEngine.SubscribeEventChangeListener,
        RSIMEngine.SubscribeSyncCompletedListener, RSIMEngine.FriendAddListener, RSIMEngine.FriendDeleteListener,
        RSIMEngine.FriendRequestStatusChangedListener, RSIMEngine.UltraGroupMessageRecalledListener,
        RSIMEngine.FriendClearListener, RSIMEngine.FriendInfoChangedListener,
        RSIMEngine.OnGroupOperationChangedListener, RSIMEngine.OnGroupInfoChangedListener {

    /**
     * Fixed for the instance's lifetime. Values 10, 11 and 19 pick special routes; any other
     * value, such as 0 to 3 used by SelectionOffsetMapper's shared instances, takes the default
     * routes.
     */
    public final int kind;

    public ChatEventListener(int i) {
        this.kind = i;
    }

    /**
     * Each incoming message box and its receive info go straight to message-received dispatch,
     * with no filtering on this side.
     */
    @Override
    public void onReceived(MessageBox messageBox, ReceivedInfo receivedInfo) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchMessageReceived(messageBox, receivedInfo);
                return;
        }
    }

    /**
     * The one CodeCallback method. Its error result goes to NCEngine rather than
     * ConnectionAdapter, and kind is not consulted.
     */
    @Override
    public final void onResult(RSIMError error) {
        switch (this.kind) {
            default:
                NCEngine.reportPushTokenResult(error);
                return;
        }
    }

    /**
     * The overload taking only a long forwards that time to friend-clear dispatch.
     */
    @Override
    public final void onChanged(long time) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchFriendCleared(time);
                return;
        }
    }

    /**
     * An error-only onChanged marks user-settings sync completion; the error object is forwarded
     * as received.
     */
    @Override
    public final void onChanged(RSIMError error) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchUserSettingsSyncCompleted(error);
                return;
        }
    }

    /**
     * Each connection status change is forwarded synchronously on the engine's calling thread.
     */
    @Override
    public final void onChanged(ConnectionStatus connectionStatus) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchConnectionStatus(connectionStatus);
                return;
        }
    }

    /**
     * Type, target, channel and time identify which conversation's read state changed; all four go
     * on in the same order.
     */
    @Override
    public final void onChanged(ConversationType conversationType, String targetId, String channelId, long time) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchChannelUnreadStatus(conversationType, targetId, channelId, time);
                return;
        }
    }

    /**
     * Typing statuses arrive as one array per conversation and channel and are forwarded whole.
     */
    @Override
    public final void onChanged(ConversationType conversationType, String targetId, String channelId, TypingStatus[] typingStatuses) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchTypingStatus(conversationType, targetId, channelId, typingStatuses);
                return;
        }
    }

    /**
     * Receives the subscribe type whose sync finished.
     */
    @Override
    public final void onChanged(SubscribeType subscribeType) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchSubscriptionSyncCompleted(subscribeType);
                return;
        }
    }

    /**
     * The four-argument group overload, told apart from the five-argument operation overload below
     * only by its parameter list.
     */
    @Override
    public final void onChanged(GroupMemberInfo operator, long operationTime, GroupInfo groupInfo, GroupOperationInfo operationInfo) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchGroupInfoChanged(operator, operationTime, groupInfo, operationInfo);
                return;
        }
    }

    /**
     * Operation callbacks carry the operation type and the affected member list; the raw List is
     * passed on without inspection.
     */
    @Override
    public final void onChanged(GroupMemberInfo operator, GroupOperationType operationType, long operationTime, GroupInfo groupInfo, List members) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchGroupOperation(operator, operationType, operationTime, groupInfo, members);
                return;
        }
    }

    /**
     * The only single-String overload, so every language change lands here.
     */
    @Override
    public final void onChanged(String language) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchTranslationLanguageChanged(language);
                return;
        }
    }

    /**
     * Friend application updates keep all six arguments, including the extra string, in their
     * original order.
     */
    @Override
    public final void onChanged(String userId, FriendApplicationType applicationType, FriendApplicationStatus applicationStatus, DirectionType direction, long time, String extra) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchFriendApplicationStatus(userId, applicationType, applicationStatus, direction, time, extra);
                return;
        }
    }

    /**
     * A friend being added uses the five-argument String overload, distinct from the friend-info
     * overload by its DirectionType parameter.
     */
    @Override
    public final void onChanged(String userId, String name, String portraitUri, DirectionType direction, long time) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchFriendAdd(userId, name, portraitUri, direction, time);
                return;
        }
    }

    /**
     * Friend info changes pass the raw extProfile map through untouched.
     */
    @Override
    public final void onChanged(String userId, String remark, Map extProfile, long time) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchFriendInfoChanged(userId, remark, extProfile, time);
                return;
        }
    }

    /**
     * One body serves every listener whose callback is onChanged(List), so kind decides which
     * dispatch receives the list.
     */
    @Override
    public final void onChanged(List list) {
        switch (this.kind) {
            // Kind 11 routes the list to community conversations.
            case 11:
                ConnectionAdapter.dispatchCommunityConversationsChanged(list);
                return;
            // Kind 19 routes the list to subscriptions changed on other devices.
            case 19:
                ConnectionAdapter.dispatchOtherDeviceSubscriptionChanged(list);
                return;
            // Every other kind ends here, for example 0 from
            // SelectionOffsetMapper.kindZeroListener.
            default:
                ConnectionAdapter.dispatchSubscriptionChanged(list);
                return;
        }
    }

    /**
     * The boolean overload carries the new auto-translate enabled state.
     */
    @Override
    public final void onChanged(boolean enabled) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchAutoTranslateStateChanged(enabled);
                return;
        }
    }

    /**
     * Recalled community messages arrive as an array and are forwarded as one batch.
     */
    @Override
    public final void onChanged(MessageBox[] messageBoxes) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchCommunityMessagesRecalled(messageBoxes);
                return;
        }
    }

    /**
     * Conversation tag change items are forwarded as one array.
     */
    @Override
    public final void onChanged(ConversationTagChangeItem[] tagChangeItems) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchChannelTagChanged(tagChangeItems);
                return;
        }
    }

    /**
     * Each ultra-group array type selects its own overload, so type changes, deletions and kicks
     * never collide.
     */
    @Override
    public final void onChanged(UltraGroupChannelChangeTypeInfo[] changeTypeInfos) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchCommunitySubChannelTypeChanged(changeTypeInfos);
                return;
        }
    }

    /**
     * Deleted sub-channels are forwarded as one array.
     */
    @Override
    public final void onChanged(UltraGroupChannelDisbandedInfo[] disbandedInfos) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchCommunitySubChannelDeleted(disbandedInfos);
                return;
        }
    }

    /**
     * Kicked-user records are forwarded as one array.
     */
    @Override
    public final void onChanged(UltraGroupChannelUserKickedInfo[] userKickedInfos) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchCommunitySubChannelUserKicked(userKickedInfos);
                return;
        }
    }

    /**
     * Removal takes an array of user ids, so one callback can remove several friends at once.
     */
    @Override
    public final void onChanged(String[] userIds, DirectionType direction, long time) {
        switch (this.kind) {
            default:
                ConnectionAdapter.dispatchFriendRemove(userIds, direction, time);
                return;
        }
    }

    /**
     * Shared no-argument callback. Kind 10 reports that community channel sync finished; every
     * other kind, for example 0, reports a tag change.
     */
    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 10:
                ConnectionAdapter.dispatchCommunityChannelsSyncCompleted();
                return;
            default:
                ConnectionAdapter.dispatchTagChanged();
                return;
        }
    }
}

/*
 * Lets one ValueCallback be handed to NativeBridge calls with nine different result shapes. The
 * native side picks the overload by the shape of its result. The String, Object, long and List
 * overloads then switch on kind, and the boolean, Conversation and MessageBox overloads ignore it.
 * One kind number means different things in different overloads; for example 7 is the connect
 * result only when the value arrives as a String. The chosen ModBlacklist, ModChatroom,
 * ModConnection or ModConversation helper converts the raw value and passes it to the callback.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.MessageBox;

import java.util.List;

/**
 * Routes a native result to a ModBlacklist, ModChatroom, ModConnection or ModConversation helper,
 * chosen by which callback fires and by kind. Each overload reads kind on its own.
 */
public final class ValueCallbackAdapter implements
        NativeBridge.NativeConnectCallback,
        NativeBridge.NativeDraftCallback,
        NativeBridge.NativeCodeObjectCallback,
        NativeBridge.NativeCountCallback,
        NativeBridge.NativeBoolCallback,
        NativeBridge.NativeConversationCallback,
        NativeBridge.NativeConversationListCallback,
        NativeBridge.NativeMessageListCallback,
        NativeBridge.NativeCodeMessageCallback {
    /**
     * Set once at construction. A value matches a case only in the overload whose result shape the
     * native call uses; in every other overload it falls to that switch's default.
     */
    public final int kind;
    public final RSIMEngine.ValueCallback callback;

    public ValueCallbackAdapter(RSIMEngine.ValueCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kind 7 is the connect result; every other kind is a text draft.
     */
    @Override
    public void onResult(int code, String value) {
        switch (kind) {
            case 7:
                ModConnection.dispatchConnectResult(callback, code, value);
                break;
            // Any kind but 7, whatever call it came from, is treated as a text draft here.
            default:
                ModConversation.dispatchTextMessageDraft(callback, code, value);
                break;
        }
    }

    @Override
    public void onResult(int code, Object value) {
        switch (kind) {
            case 0:
                ModBlacklist.dispatchBlackList(callback, code, value);
                break;
            case 1:
                ModBlacklist.dispatchBlackListStatus(callback, code, value);
                break;
            case 2:
                ModChatroom.dispatchJoinChatroom(callback, code, value);
                break;
            case 3:
                ModChatroom.dispatchJoinExistingChatroom(callback, code, value);
                break;
            case 4:
                ModChatroom.dispatchLocalChatroomKvByKeys(callback, code, value);
                break;
            case 5:
                ModChatroom.dispatchChatroomAllKvs(callback, code, value);
                break;
            case 6:
                ModChatroom.dispatchChatroomInfo(callback, code, value);
                break;
            case 8:
                ModConnection.dispatchAppSettings(callback, code, value);
                break;
            case 11:
                ModConversation.dispatchConversationTypeMuteLevel(callback, code, value);
                break;
            case 18:
                ModConversation.dispatchRobotById(callback, code, value);
                break;
            case 22:
                ModConversation.dispatchLocalConversationMuteLevel(callback, code, value);
                break;
            case 24:
                ModConversation.dispatchLocalUnreadMentionMeConversationList(callback, code, value);
                break;
            // Catches every kind not listed above, such as 7, 9 or any unused number, and delivers
            // it as the list of all robots.
            default:
                ModConversation.dispatchAllRobots(callback, code, value);
                break;
        }
    }

    @Override
    public void onResult(int code, long count) {
        switch (kind) {
            case 9:
                ModConversation.dispatchUnreadCount(callback, code, count);
                break;
            case 17:
                ModConversation.dispatchUnreadCountByConversations(callback, code, count);
                break;
            case 26:
                ModConversation.dispatchUnreadCountByLevels(callback, code, count);
                break;
            // Any kind other than 9, 17 and 26 is treated as the unread count by conversation
            // types.
            default:
                ModConversation.dispatchUnreadCountByConversationTypes(callback, code, count);
                break;
        }
    }

    @Override
    public void onResult(int code, boolean value) {
        // kind is not read: every boolean result is treated as a local conversation's pin status.
        ModConversation.dispatchLocalConversationPinStatus(callback, code, value);
    }

    @Override
    public void onResult(int code, Conversation conversation) {
        // kind is not read: a single Conversation result always means a local conversation lookup.
        ModConversation.dispatchLocalConversation(callback, code, conversation);
    }

    /**
     * Conversation lists and the unread mentioned messages share this shape.
     */
    @Override
    public void onResult(int code, List values) {
        switch (kind) {
            case 10:
                ModConversation.dispatchLocalConversationList(callback, code, values);
                break;
            case 12:
                ModConversation.dispatchLocalMutedConversationsByPage(callback, code, values);
                break;
            case 13:
                ModConversation.dispatchLocalConversationListWithOption(callback, code, values);
                break;
            case 14:
                ModConversation.dispatchLocalConversationListByPage(callback, code, values);
                break;
            case 15:
                ModConversation.dispatchUnreadMentionedMessages(callback, code, values);
                break;
            case 21:
                ModConversation.dispatchLocalPinConversationsByPage(callback, code, values);
                break;
            case 23:
                ModConversation.dispatchConversationsIncludingRobots(callback, code, values);
                break;
            // Any list kind without its own case, such as 16, 19 or 20, is delivered as local
            // conversation search results.
            default:
                ModConversation.dispatchSearchLocalConversations(callback, code, values);
                break;
        }
    }

    @Override
    public void onResult(int code, MessageBox messageBox) {
        // The first unread message arrives wrapped in a MessageBox and is passed on without
        // reading kind.
        ModConversation.dispatchFirstUnreadMessage(callback, code, messageBox);
    }
}

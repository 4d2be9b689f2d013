/*
 * Translates conversation operations on an engine handle into NativeBridge calls and routes native
 * results back to application callbacks and listeners. Each request method takes the handle first
 * and passes its arguments through, turning a List or Map into an array where the bridge needs
 * one. A status-only operation wraps its callback with CallbackAdapter.wrapCode. A value-returning
 * one wraps it in a ValueCallbackAdapter or IndexedValueCallbackAdapter with an integer tag.
 * Listener setters wrap a non-null listener in a tagged ListenerDispatcher, or pass null through,
 * and return the bridge's RSIMError at once. The public dispatch and notify methods each forward
 * to one private deliver method, which either calls CallbackAdapter.dispatchValue or converts raw
 * ints with RSIMError.fromValue or ConversationType.fromValue before calling a listener's
 * onChanged.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.chat.ListenerDispatcher;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.conversation.ConversationIdentifierFilterParameter;
import ai.drasafen.imlib.model.conversation.ConversationListResult;
import ai.drasafen.imlib.model.conversation.ConversationMarkType;
import ai.drasafen.imlib.model.conversation.GetConversationListOption;
import ai.drasafen.imlib.model.conversation.GetLocalUnreadMentionMeConversationListParams;
import ai.drasafen.imlib.model.conversation.RobotInfo;

import java.util.List;
import java.util.Map;

/**
 * Static-only helper with no fields, so nothing is cached between calls and each method's effect
 * depends on its arguments and on what NativeBridge does with them.
 */
public final class ModConversation {

    /**
     * Private so the class cannot be instantiated; every entry point is a static method.
     */
    private ModConversation() {
    }

    /**
     * Neither the handle nor the types array is checked here, so a null or empty array reaches
     * NativeBridge unchanged, and the outcome comes back only as a code through the wrapped
     * callback.
     */
    public static void clearLocalConversations(long handle, ConversationType[] types,
                                               RSIMEngine.CodeCallback callback) {
        NativeBridge.engineClearLocalConversations(handle, types, CallbackAdapter.wrapCode(callback));
    }

    /**
     * One conversation is named by the type, channelId and targetId triple, which recurs across
     * this class; none of the three values is validated before the bridge call.
     */
    public static void clearMessagesUnreadStatus(long handle, ConversationType type, String channelId,
                                                 String targetId, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineClearMessagesUnreadStatus(handle, type, channelId, targetId,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * Takes the same triple as clearMessagesUnreadStatus plus sendTime, a long passed on without a
     * range check, so zero or negative values reach the bridge as given.
     */
    public static void clearMessagesUnreadStatusBySendTime(long handle, ConversationType type, String channelId,
                                                           String targetId, long sendTime,
                                                           RSIMEngine.CodeCallback callback) {
        NativeBridge.engineClearMessagesUnreadStatusBySendTime(handle, type, channelId, targetId,
                sendTime, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Takes whole ConversationIdentifier objects instead of the separate type, channel and target
     * values, and forwards the array as received.
     */
    public static void createLocalConversation(long handle, ConversationIdentifier[] identifiers,
                                               RSIMEngine.CodeCallback callback) {
        NativeBridge.engineCreateLocalConversation(handle, identifiers, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Value-returning methods differ from code-only ones in their wrapper: the caller's
     * ValueCallback goes into a ValueCallbackAdapter together with an integer tag, here 23. Across
     * this class the ValueCallbackAdapter tags run from 9 to 29, and each value is used by exactly
     * one method. Check those values before giving a new method a tag. count is an int and
     * isForward a flag, and both are forwarded without checks.
     */
    public static void getConversationsIncludingRobots(long handle, ConversationType[] types,
                                                       long timestamp, int count, boolean isForward,
                                                       RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineGetConversationsIncludingRobots(handle, types, timestamp, count, isForward,
                new ValueCallbackAdapter(callback, 23));
    }

    /**
     * keyword, channelIds and modifiedAfter are forwarded unchanged. modifiedAfter is a String
     * here, not a long timestamp as in the paging methods, so no numeric conversion happens in
     * this class.
     */
    public static void searchLocalConversations(long handle, ConversationType[] types, String keyword,
                                                String[] channelIds, String modifiedAfter,
                                                RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineSearchLocalConversations(handle, types, keyword, channelIds, modifiedAfter,
                new ValueCallbackAdapter(callback, 25));
    }

    /**
     * Needs only the handle. Results travel back through raw ValueCallback parameters in the
     * dispatch methods below, so nothing in this class checks that the delivered list really holds
     * RobotInfo elements.
     */
    public static void getAllRobots(long handle, RSIMEngine.ValueCallback<List<RobotInfo>> callback) {
        NativeBridge.engineGetAllRobots(handle,
                new ValueCallbackAdapter(callback, 27));
    }

    /**
     * The result type is PushNotificationMuteLevel. The number 11 also appears as a
     * ListenerDispatcher tag further down, but there it is handed to a different class.
     */
    public static void getConversationTypeMuteLevel(long handle, ConversationType type,
                                                    RSIMEngine.ValueCallback<PushNotificationMuteLevel> callback) {
        NativeBridge.engineGetConversationTypeMuteLevel(handle, type,
                new ValueCallbackAdapter(callback, 11));
    }

    /**
     * Yields a single Conversation rather than a list. The triple is forwarded without null
     * checks, so how an unknown conversation is reported is left to the bridge and the adapter.
     */
    public static void getLocalConversation(long handle, ConversationType type, String channelId,
                                            String targetId, RSIMEngine.ValueCallback<Conversation> callback) {
        NativeBridge.engineGetLocalConversation(handle, type, channelId, targetId,
                new ValueCallbackAdapter(callback, 20));
    }

    /**
     * The result is a MessageBox, the same wrapper type that getUnreadMentionedMessages returns in
     * a list.
     */
    public static void getFirstUnreadMessage(long handle, ConversationType type, String channelId,
                                             String targetId, RSIMEngine.ValueCallback<MessageBox> callback) {
        NativeBridge.engineGetFirstUnreadMessage(handle, type, channelId, targetId,
                new ValueCallbackAdapter(callback, 19));
    }

    /**
     * timestamp, count and isForward are the paging inputs. They cross to the bridge as
     * primitives, so a count of zero or below is not rejected here.
     */
    public static void getLocalConversationList(long handle, ConversationType[] types, long timestamp,
                                                int count, boolean isForward,
                                                RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineGetLocalConversationList(handle, types, timestamp, count, isForward,
                new ValueCallbackAdapter(callback, 10));
    }

    /**
     * Unlike getLocalConversationList it takes no isForward flag, so the caller cannot choose a
     * direction through this method.
     */
    public static void getLocalConversationListByPage(long handle, ConversationType[] types, long timestamp,
                                                      int count,
                                                      RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineGetLocalConversationListByPage(handle, types, timestamp, count,
                new ValueCallbackAdapter(callback, 14));
    }

    /**
     * All query inputs travel inside the GetConversationListOption object; a null option is
     * forwarded as null.
     */
    public static void getLocalConversationListWithOption(long handle, GetConversationListOption option,
                                                          RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineGetLocalConversationListWithOption(handle, option,
                new ValueCallbackAdapter(callback, 13));
    }

    /**
     * Per-conversation counterpart of getConversationTypeMuteLevel: it adds channelId and targetId
     * to the type and uses its own tag.
     */
    public static void getLocalConversationMuteLevel(long handle, ConversationType type, String channelId,
                                                     String targetId,
                                                     RSIMEngine.ValueCallback<PushNotificationMuteLevel> callback) {
        NativeBridge.engineGetLocalConversationMuteLevel(handle, type, channelId, targetId,
                new ValueCallbackAdapter(callback, 22));
    }

    /**
     * The callback expects a Boolean; the triple is forwarded without any null or empty check.
     */
    public static void getLocalConversationPinStatus(long handle, ConversationType type, String channelId,
                                                     String targetId,
                                                     RSIMEngine.ValueCallback<Boolean> callback) {
        NativeBridge.engineGetLocalConversationPinStatus(handle, type, channelId, targetId,
                new ValueCallbackAdapter(callback, 16));
    }

    /**
     * muteLevels is a second array filter alongside types; either may be null or empty and is
     * passed through as is. The bridge call takes the arguments in the same order as this method,
     * so adding a parameter means changing both in step.
     */
    public static void getLocalMutedConversationsByPage(long handle, ConversationType[] types, long timestamp,
                                                        int count, PushNotificationMuteLevel[] muteLevels,
                                                        boolean isForward,
                                                        RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineGetLocalMutedConversationsByPage(handle, types, timestamp, count, muteLevels,
                isForward,
                new ValueCallbackAdapter(callback, 12));
    }

    /**
     * Same paging shape as getLocalConversationList, with the same primitives forwarded unchanged,
     * but a different bridge entry and tag.
     */
    public static void getLocalPinConversationsByPage(long handle, ConversationType[] types, long timestamp,
                                                      int count, boolean isForward,
                                                      RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineGetLocalPinConversationsByPage(handle, types, timestamp, count, isForward,
                new ValueCallbackAdapter(callback, 21));
    }

    /**
     * One of only two request methods that use IndexedValueCallbackAdapter instead of
     * ValueCallbackAdapter; its index belongs to that adapter class, not to the
     * ValueCallbackAdapter tag range. containsTypes is forwarded as a plain flag.
     */
    public static void getLocalUnreadConversation(long handle, ConversationType[] types, boolean containsTypes,
                                                  RSIMEngine.ValueCallback<List<Conversation>> callback) {
        NativeBridge.engineGetLocalUnreadConversation(handle, types, containsTypes,
                new IndexedValueCallbackAdapter(callback, 1));
    }

    /**
     * The result is a ConversationListResult rather than a plain list, and the params object is
     * forwarded whole without checks.
     */
    public static void getLocalUnreadMentionMeConversationList(long handle,
                                                               GetLocalUnreadMentionMeConversationListParams params,
                                                               RSIMEngine.ValueCallback<ConversationListResult> callback) {
        NativeBridge.engineGetLocalUnreadMentionMeConversationList(handle, params,
                new ValueCallbackAdapter(callback, 24));
    }

    /**
     * robotId is forwarded without a null or empty check.
     */
    public static void getRobotById(long handle, String robotId,
                                    RSIMEngine.ValueCallback<RobotInfo> callback) {
        NativeBridge.engineGetRobotById(handle, robotId,
                new ValueCallbackAdapter(callback, 18));
    }

    /**
     * The draft comes back as a String; saveTextMessageDraft below writes one with only a
     * code-style callback.
     */
    public static void getTextMessageDraft(long handle, ConversationType type, String channelId, String targetId,
                                           RSIMEngine.ValueCallback<String> callback) {
        NativeBridge.engineGetTextMessageDraft(handle, type, channelId, targetId,
                new ValueCallbackAdapter(callback, 29));
    }

    /**
     * The other IndexedValueCallbackAdapter user, with index 0. It needs only the handle and
     * yields a Long, like the four other unread-count methods, each of which has its own tag.
     */
    public static void getTotalUnreadCount(long handle, RSIMEngine.ValueCallback<Long> callback) {
        NativeBridge.engineGetTotalUnreadCount(handle,
                new IndexedValueCallbackAdapter(callback, 0));
    }

    public static void getUnreadCount(long handle, ConversationType type, String channelId, String targetId,
                                      RSIMEngine.ValueCallback<Long> callback) {
        NativeBridge.engineGetUnreadCount(handle, type, channelId, targetId,
                new ValueCallbackAdapter(callback, 9));
    }

    /**
     * includeMuted is forwarded as a plain flag, and no counts are combined or adjusted in this
     * class.
     */
    public static void getUnreadCountByConversationTypes(long handle, ConversationType[] types,
                                                         boolean includeMuted,
                                                         RSIMEngine.ValueCallback<Long> callback) {
        NativeBridge.engineGetUnreadCountByConversationTypes(handle, types, includeMuted,
                new ValueCallbackAdapter(callback, 28));
    }

    public static void getUnreadCountByConversations(long handle, ConversationIdentifier[] identifiers,
                                                     RSIMEngine.ValueCallback<Long> callback) {
        NativeBridge.engineGetUnreadCountByConversations(handle, identifiers,
                new ValueCallbackAdapter(callback, 17));
    }

    /**
     * filters and levels are two separate arrays forwarded side by side; nothing here pairs them
     * element by element or checks that their lengths match.
     */
    public static void getUnreadCountByLevels(long handle, ConversationIdentifierFilterParameter[] filters,
                                              PushNotificationMuteLevel[] levels,
                                              RSIMEngine.ValueCallback<Long> callback) {
        NativeBridge.engineGetUnreadCountByLevels(handle, filters, levels,
                new ValueCallbackAdapter(callback, 26));
    }

    /**
     * unreadCount and order are forwarded unchanged; unreadCount is an int with no bounds check
     * here.
     */
    public static void getUnreadMentionedMessages(long handle, ConversationType type, String channelId,
                                                  String targetId, int unreadCount, Order order,
                                                  RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        NativeBridge.engineGetUnreadMentionedMessages(handle, type, channelId, targetId, unreadCount, order,
                new ValueCallbackAdapter(callback, 15));
    }

    /**
     * markType and markValue, plus the autoRollback and checkContentControl flags, are forwarded
     * in declaration order; only a status code comes back.
     */
    public static void markConversations(long handle, ConversationIdentifier[] identifiers,
                                         ConversationMarkType markType, boolean markValue, boolean autoRollback,
                                         boolean checkContentControl, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineMarkConversations(handle, identifiers, markType, markValue, autoRollback,
                checkContentControl, CallbackAdapter.wrapCode(callback));
    }

    public static void muteConversations(long handle, ConversationIdentifier[] identifiers,
                                         PushNotificationMuteLevel muteLevel,
                                         RSIMEngine.CodeCallback callback) {
        NativeBridge.engineMuteConversations(handle, identifiers, muteLevel, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Same flag layout as markConversations but without a mark type; isPin is the boolean that
     * gets forwarded in its place.
     */
    public static void pinConversations(long handle, ConversationIdentifier[] identifiers, boolean isPin,
                                        boolean autoRollback, boolean checkContentControl,
                                        RSIMEngine.CodeCallback callback) {
        NativeBridge.enginePinConversations(handle, identifiers, isPin, autoRollback, checkContentControl,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * keys is the only List parameter among the request methods, and it is turned into an array
     * before it crosses to the bridge.
     */
    public static void removeConversationAttributes(long handle, ConversationType type, String channelId,
                                                    String targetId, List<String> keys,
                                                    RSIMEngine.CodeCallback callback) {
        // A null list becomes a null array rather than an empty one. toArray with a zero-length
        // array returns a new String[] sized to the list, so an empty list gives a zero-length
        // array, and ["a", "b"] gives a String[2] in list order.
        NativeBridge.engineRemoveConversationAttributes(handle, type, channelId, targetId,
                keys == null ? null : keys.toArray(new String[0]), CallbackAdapter.wrapCode(callback));
    }

    /**
     * removeConversations, removeLocalConversations and removeRemoteConversations share one shape,
     * an identifier array plus a code callback; they differ only in the NativeBridge entry they
     * call.
     */
    public static void removeConversations(long handle, ConversationIdentifier[] identifiers,
                                           RSIMEngine.CodeCallback callback) {
        NativeBridge.engineRemoveConversations(handle, identifiers, CallbackAdapter.wrapCode(callback));
    }

    public static void removeLocalConversations(long handle, ConversationIdentifier[] identifiers,
                                                RSIMEngine.CodeCallback callback) {
        NativeBridge.engineRemoveLocalConversations(handle, identifiers, CallbackAdapter.wrapCode(callback));
    }

    public static void removeRemoteConversations(long handle, ConversationIdentifier[] identifiers,
                                                 RSIMEngine.CodeCallback callback) {
        NativeBridge.engineRemoveRemoteConversations(handle, identifiers, CallbackAdapter.wrapCode(callback));
    }

    /**
     * draft is forwarded as given, so null and the empty string are not told apart in this class.
     */
    public static void saveTextMessageDraft(long handle, ConversationType type, String channelId,
                                            String targetId, String draft, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSaveTextMessageDraft(handle, type, channelId, targetId, draft,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * typingType is a free String, not an enum, so no value is checked before the bridge call.
     */
    public static void sendTypingStatus(long handle, ConversationType type, String channelId, String targetId,
                                        String typingType, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSendTypingStatus(handle, type, channelId, targetId, typingType,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * The bridge takes an array of CommonKvInfo rather than a Map, so each entry is copied into
     * its own CommonKvInfo first.
     */
    public static void setConversationAttributes(long handle, ConversationType type, String channelId,
                                                  String targetId, Map<String, String> attributes,
                                                  RSIMEngine.CodeCallback callback) {
        // Stays null when attributes is null, so a null map reaches the bridge as a null array; an
        // empty map yields a zero-length array instead.
        CommonKvInfo[] nativeAttributes = null;
        if (attributes != null) {
            // Sized from the map up front; the loop fills exactly size() slots as long as the map
            // is not changed while it is iterated.
            nativeAttributes = new CommonKvInfo[attributes.size()];
            int index = 0;
            // Array order follows entrySet iteration: insertion order for a LinkedHashMap, key
            // order for a TreeMap, and no set order for a HashMap. For example, a LinkedHashMap
            // {k1=v1, k2=v2} gives index 0 holding k1/v1 and index 1 holding k2/v2. Null keys or
            // values are copied as they are.
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                CommonKvInfo item = new CommonKvInfo();
                item.setKey(entry.getKey());
                item.setValue(entry.getValue());
                nativeAttributes[index++] = item;
            }
        }
        NativeBridge.engineSetConversationAttributes(handle, type, channelId, targetId, nativeAttributes,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * Listener setters return the bridge's RSIMError directly instead of taking a callback, so the
     * caller learns the registration result when the call returns.
     */
    public static RSIMError setConversationStatusListener(long handle,
                                                           RSIMEngine.ConversationStatusListener listener) {
        // A null listener is passed through as null rather than wrapped, so the bridge gets no
        // dispatcher at all for this slot.
        if (listener == null) {
            return NativeBridge.engineSetConversationStatusListener(handle, null);
        }
        // Each registration builds a fresh ListenerDispatcher. The six setters in this class use
        // the tags 10 to 15, one tag each, and this one uses 11.
        return NativeBridge.engineSetConversationStatusListener(handle, new ListenerDispatcher(11, listener));
    }

    public static RSIMError setConversationStatusSyncListener(long handle,
                                                               RSIMEngine.ConversationStatusSyncListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetConversationStatusSyncListener(handle, null);
        }
        return NativeBridge.engineSetConversationStatusSyncListener(handle, new ListenerDispatcher(12, listener));
    }

    public static RSIMError setConversationSyncListener(long handle,
                                                         RSIMEngine.ConversationSyncListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetConversationSyncListener(handle, null);
        }
        return NativeBridge.engineSetConversationSyncListener(handle, new ListenerDispatcher(14, listener));
    }

    /**
     * Type-wide counterpart of getConversationTypeMuteLevel: it sends a level for a whole
     * ConversationType and gets back only a code.
     */
    public static void setConversationTypeMuteLevel(long handle, ConversationType type,
                                                    PushNotificationMuteLevel muteLevel,
                                                    RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetConversationTypeMuteLevel(handle, type, muteLevel,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * timestamp is forwarded as a long with no range check, so zero or negative values pass
     * through.
     */
    public static void setReadTimestamp(long handle, ConversationType type, String channelId, String targetId,
                                        long timestamp, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetReadTimestamp(handle, type, channelId, targetId, timestamp,
                CallbackAdapter.wrapCode(callback));
    }

    public static RSIMError setRobotSyncListener(long handle,
                                                  RSIMEngine.RobotSyncListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetRobotSyncListener(handle, null);
        }
        return NativeBridge.engineSetRobotSyncListener(handle, new ListenerDispatcher(13, listener));
    }

    public static RSIMError setSyncConversationReadStatusListener(long handle,
                                                                   RSIMEngine.SyncConversationReadStatusListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetSyncConversationReadStatusListener(handle, null);
        }
        return NativeBridge.engineSetSyncConversationReadStatusListener(handle,
                new ListenerDispatcher(15, listener));
    }

    /**
     * intervalSeconds is an int passed on unchanged; zero or negative values are not rejected
     * here.
     */
    public static void setTypingStatusInterval(long handle, int intervalSeconds,
                                               RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetTypingStatusInterval(handle, intervalSeconds,
                CallbackAdapter.wrapCode(callback));
    }

    public static RSIMError setTypingStatusListener(long handle,
                                                     RSIMEngine.TypingStatusListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetTypingStatusListener(handle, null);
        }
        return NativeBridge.engineSetTypingStatusListener(handle, new ListenerDispatcher(10, listener));
    }

    /**
     * Takes the same triple and timestamp as setReadTimestamp but calls a different bridge entry.
     */
    public static void syncConversationReadStatus(long handle, ConversationType type, String channelId,
                                                  String targetId, long timestamp,
                                                  RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSyncConversationReadStatus(handle, type, channelId, targetId, timestamp,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * Needs nothing but the handle, and reports only a status code.
     */
    public static void syncRemoteConversations(long handle, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSyncRemoteConversations(handle, CallbackAdapter.wrapCode(callback));
    }

    /**
     * The triple and timestamp pass through unchanged, as in syncConversationReadStatus.
     */
    public static void updateConversationOperateTime(long handle, ConversationType type, String channelId,
                                                     String targetId, long timestamp,
                                                     RSIMEngine.CodeCallback callback) {
        NativeBridge.engineUpdateConversationOperateTime(handle, type, channelId, targetId, timestamp,
                CallbackAdapter.wrapCode(callback));
    }

    /**
     * The dispatch and notify methods form the return path. Each is public and static, takes a
     * callback or listener plus an int error code and a value, and only calls one private deliver
     * method. The callback is a raw ValueCallback, so the compiler does not check that the value
     * fits the callback's type argument.
     */
    public static void dispatchLocalConversationListByPage(RSIMEngine.ValueCallback callback, int errorCode,
                                                           List value) {
        deliverLocalConversationListByPage(callback, errorCode, value);
    }

    public static void dispatchUnreadMentionedMessages(RSIMEngine.ValueCallback callback, int errorCode,
                                                       List value) {
        deliverUnreadMentionedMessages(callback, errorCode, value);
    }

    public static void dispatchFirstUnreadMessage(RSIMEngine.ValueCallback callback, int errorCode,
                                                  MessageBox value) {
        deliverFirstUnreadMessage(callback, errorCode, value);
    }

    public static void dispatchSearchLocalConversations(RSIMEngine.ValueCallback callback, int errorCode,
                                                        List value) {
        deliverSearchLocalConversations(callback, errorCode, value);
    }

    public static void dispatchAllRobots(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        deliverAllRobots(callback, errorCode, value);
    }

    public static void dispatchConversationTypeMuteLevel(RSIMEngine.ValueCallback callback, int errorCode,
                                                         Object value) {
        deliverConversationTypeMuteLevel(callback, errorCode, value);
    }

    /**
     * Notify methods take a listener instead of a ValueCallback. No null check is made on the way
     * to the deliver step, so a null listener throws NullPointerException there.
     */
    public static void notifyConversationStatusSync(RSIMEngine.ConversationStatusSyncListener listener,
                                                    int errorCode) {
        deliverConversationStatusSync(listener, errorCode);
    }

    public static void dispatchLocalConversationListWithOption(RSIMEngine.ValueCallback callback, int errorCode,
                                                               List value) {
        deliverLocalConversationListWithOption(callback, errorCode, value);
    }

    public static void dispatchLocalConversationMuteLevel(RSIMEngine.ValueCallback callback, int errorCode,
                                                          Object value) {
        deliverLocalConversationMuteLevel(callback, errorCode, value);
    }

    /**
     * The count arrives as a primitive long, so the value itself has no null case.
     */
    public static void dispatchUnreadCount(RSIMEngine.ValueCallback callback, int errorCode, long value) {
        deliverUnreadCount(callback, errorCode, value);
    }

    /**
     * The value is a primitive boolean, so it cannot be null when it is passed on.
     */
    public static void dispatchLocalConversationPinStatus(RSIMEngine.ValueCallback callback, int errorCode,
                                                          boolean value) {
        deliverLocalConversationPinStatus(callback, errorCode, value);
    }

    public static void dispatchRobotById(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        deliverRobotById(callback, errorCode, value);
    }

    public static void dispatchUnreadCountByConversations(RSIMEngine.ValueCallback callback, int errorCode,
                                                          long value) {
        deliverUnreadCountByConversations(callback, errorCode, value);
    }

    public static void dispatchTextMessageDraft(RSIMEngine.ValueCallback callback, int errorCode, String value) {
        deliverTextMessageDraft(callback, errorCode, value);
    }

    public static void dispatchUnreadCountByLevels(RSIMEngine.ValueCallback callback, int errorCode, long value) {
        deliverUnreadCountByLevels(callback, errorCode, value);
    }

    public static void dispatchUnreadCountByConversationTypes(RSIMEngine.ValueCallback callback, int errorCode,
                                                              long value) {
        deliverUnreadCountByConversationTypes(callback, errorCode, value);
    }

    public static void notifyConversationSync(RSIMEngine.ConversationSyncListener listener, int errorCode) {
        deliverConversationSync(listener, errorCode);
    }

    /**
     * Carries both an error code and a raw list, and the list goes to the listener unchanged.
     */
    public static void notifyRobotSync(RSIMEngine.RobotSyncListener listener, int errorCode, List value) {
        deliverRobotSync(listener, errorCode, value);
    }

    public static void dispatchLocalMutedConversationsByPage(RSIMEngine.ValueCallback callback, int errorCode,
                                                             List value) {
        deliverLocalMutedConversationsByPage(callback, errorCode, value);
    }

    public static void dispatchConversationsIncludingRobots(RSIMEngine.ValueCallback callback, int errorCode,
                                                            List value) {
        deliverConversationsIncludingRobots(callback, errorCode, value);
    }

    public static void dispatchLocalConversation(RSIMEngine.ValueCallback callback, int errorCode,
                                                 Conversation value) {
        deliverLocalConversation(callback, errorCode, value);
    }

    public static void dispatchLocalPinConversationsByPage(RSIMEngine.ValueCallback callback, int errorCode,
                                                           List value) {
        deliverLocalPinConversationsByPage(callback, errorCode, value);
    }

    public static void dispatchLocalUnreadMentionMeConversationList(RSIMEngine.ValueCallback callback,
                                                                    int errorCode, Object value) {
        deliverLocalUnreadMentionMeConversationList(callback, errorCode, value);
    }

    public static void dispatchLocalConversationList(RSIMEngine.ValueCallback callback, int errorCode,
                                                     List value) {
        deliverLocalConversationList(callback, errorCode, value);
    }

    public static void dispatchLocalUnreadConversation(RSIMEngine.ValueCallback callback, int errorCode,
                                                       List value) {
        deliverLocalUnreadConversation(callback, errorCode, value);
    }

    public static void dispatchTotalUnreadCount(RSIMEngine.ValueCallback callback, int errorCode, long value) {
        deliverTotalUnreadCount(callback, errorCode, value);
    }

    /**
     * Parameters come in the order conversationType, targetId, channelId, the reverse of channel
     * and target in notifySyncConversationReadStatus; each method keeps the order it receives when
     * calling its listener.
     */
    public static void notifyTypingStatus(RSIMEngine.TypingStatusListener listener, int conversationType,
                                          String targetId, String channelId, TypingStatus[] events) {
        deliverTypingStatus(listener, conversationType, targetId, channelId, events);
    }

    public static void notifySyncConversationReadStatus(RSIMEngine.SyncConversationReadStatusListener listener,
                                                        int conversationType, String channelId, String targetId,
                                                        long timestamp) {
        deliverSyncConversationReadStatus(listener, conversationType, channelId, targetId, timestamp);
    }

    /**
     * Every callback deliver method reduces to CallbackAdapter.dispatchValue with the error code
     * and value as received; this class does no error mapping of its own for callbacks.
     */
    private static void deliverLocalMutedConversationsByPage(RSIMEngine.ValueCallback callback, int errorCode,
                                                             List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverLocalConversationList(RSIMEngine.ValueCallback callback, int errorCode,
                                                     List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverTextMessageDraft(RSIMEngine.ValueCallback callback, int errorCode, String value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverLocalPinConversationsByPage(RSIMEngine.ValueCallback callback, int errorCode,
                                                           List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverLocalConversation(RSIMEngine.ValueCallback callback, int errorCode,
                                                 Conversation conversation) {
        CallbackAdapter.dispatchValue(callback, errorCode, conversation);
    }

    private static void deliverConversationsIncludingRobots(RSIMEngine.ValueCallback callback, int errorCode,
                                                            List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverSearchLocalConversations(RSIMEngine.ValueCallback callback, int errorCode,
                                                        List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    /**
     * Listener deliveries build the error here with RSIMError.fromValue instead of going through
     * CallbackAdapter.
     */
    private static void deliverRobotSync(RSIMEngine.RobotSyncListener listener, int errorCode,
                                         List robotInfos) {
        // listener must be non-null, or this call throws NullPointerException; robotInfos may be
        // null and is passed on as is.
        listener.onChanged(RSIMError.fromValue(errorCode), robotInfos);
    }

    private static void deliverUnreadCountByConversationTypes(RSIMEngine.ValueCallback callback, int errorCode,
                                                              long value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverAllRobots(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverConversationTypeMuteLevel(RSIMEngine.ValueCallback callback, int errorCode,
                                                         Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverFirstUnreadMessage(RSIMEngine.ValueCallback callback, int errorCode,
                                                  MessageBox messageBox) {
        CallbackAdapter.dispatchValue(callback, errorCode, messageBox);
    }

    private static void deliverRobotById(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverUnreadMentionedMessages(RSIMEngine.ValueCallback callback, int errorCode,
                                                       List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverUnreadCount(RSIMEngine.ValueCallback callback, int errorCode, long value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverUnreadCountByConversations(RSIMEngine.ValueCallback callback, int errorCode,
                                                          long value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverUnreadCountByLevels(RSIMEngine.ValueCallback callback, int errorCode,
                                                   long value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverLocalUnreadConversation(RSIMEngine.ValueCallback callback, int errorCode,
                                                       List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverTotalUnreadCount(RSIMEngine.ValueCallback callback, int errorCode, long value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    /**
     * conversationValue is the int form of a type and is converted with ConversationType.fromValue
     * before it reaches the listener; the events array is passed as given, null included.
     */
    private static void deliverTypingStatus(RSIMEngine.TypingStatusListener listener, int conversationValue,
                                            String targetId, String channelId, TypingStatus[] events) {
        listener.onChanged(ConversationType.fromValue(conversationValue), targetId, channelId, events);
    }

    private static void deliverSyncConversationReadStatus(
            RSIMEngine.SyncConversationReadStatusListener listener, int conversationValue, String channelId,
            String targetId, long timestamp) {
        // Same conversion as deliverTypingStatus, but channelId is passed before targetId, in the
        // order notifySyncConversationReadStatus received them.
        listener.onChanged(ConversationType.fromValue(conversationValue), channelId, targetId, timestamp);
    }

    private static void deliverLocalUnreadMentionMeConversationList(RSIMEngine.ValueCallback callback,
                                                                    int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    /**
     * ConversationSyncListener and ConversationStatusSyncListener both receive only an RSIMError
     * built from the code, with no payload.
     */
    private static void deliverConversationSync(RSIMEngine.ConversationSyncListener listener, int errorCode) {
        listener.onChanged(RSIMError.fromValue(errorCode));
    }

    private static void deliverLocalConversationListByPage(RSIMEngine.ValueCallback callback, int errorCode,
                                                           List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverLocalConversationListWithOption(RSIMEngine.ValueCallback callback, int errorCode,
                                                               List list) {
        CallbackAdapter.dispatchValue(callback, errorCode, list);
    }

    private static void deliverLocalConversationMuteLevel(RSIMEngine.ValueCallback callback, int errorCode,
                                                          Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    /**
     * The boolean is handed to dispatchValue without conversion; the error code is passed
     * alongside it unchanged.
     */
    private static void deliverLocalConversationPinStatus(RSIMEngine.ValueCallback callback, int errorCode,
                                                          boolean value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    private static void deliverConversationStatusSync(RSIMEngine.ConversationStatusSyncListener listener,
                                                      int errorCode) {
        listener.onChanged(RSIMError.fromValue(errorCode));
    }
}

/*
 * Routes message operations between the engine's public API and the native layer, and keeps no
 * state of its own. Each outward method takes an engine handle and its arguments, wraps the
 * caller's callback or listener in an adapter or dispatcher object, and hands everything to the
 * matching NativeBridge call. A handful of methods instead return an RSIMError at once. Results
 * travel back through the public notify methods, each of which forwards to one private dispatch
 * method that calls the caller's callback. Where a native integer status is given, it is converted
 * either directly with RSIMError.fromValue or through CallbackAdapter.dispatchValue. The engine
 * handle is passed through untouched on every call.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.DownloadInfo;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;
import ai.drasafen.imlib.model.MessageType;
import ai.drasafen.imlib.model.ModifyMessageDraft;
import ai.drasafen.imlib.model.Order;
import ai.drasafen.imlib.model.RecallMessageOption;
import ai.drasafen.imlib.model.ReceivedStatus;
import ai.drasafen.imlib.model.SendMessageOption;
import ai.drasafen.imlib.model.SentStatus;
import ai.drasafen.imlib.model.message.FilterReadStatus;
import ai.drasafen.imlib.model.message.MessageIdentifier;
import ai.drasafen.imlib.model.message.ModifyMessageParams;
import ai.drasafen.imlib.model.message.ReadReceiptInfoV5;
import ai.drasafen.imlib.model.message.ReadReceiptUsersResultV5;
import ai.drasafen.imlib.model.message.ReadReceiptV2ReadersResult;
import ai.drasafen.imlib.model.message.RefreshReferenceMessageParams;
import ai.drasafen.imlib.model.message.SendReadReceiptResponseMessageData;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.message.StreamMessageRequestEvent;
import ai.drasafen.imlib.model.message.StreamMessageRequestParams;

import java.util.Collections;
import java.util.List;

/**
 * No fields are declared, so every call depends only on its arguments and on the native engine
 * behind the handle, and the final modifier blocks subclasses.
 */
public final class ModMessage {

    /**
     * Private and empty so the class cannot be instantiated; all access goes through the static
     * methods.
     */
    private ModMessage() {
    }

    // region Public async API

    public static void getLocalMessageById(long engineHandle, long messageId, RSIMEngine.ValueCallback<MessageBox> callback) {
        // The typed callback is wrapped in a ValueResultForwarder carrying the integer 7. Across
        // this class the integers given to ValueResultForwarder run from 0 to 24 with none used
        // twice, one per public method that builds such a forwarder.
        NativeBridge.engineGetLocalMessageById(engineHandle, messageId, new ValueResultForwarder(callback, 7));
    }

    /**
     * Unlike its neighbours, this method takes a NativeBridge.NativeGetMessagesCallback and passes
     * it on as is, with no adapter in between, so the caller implements the native callback shape
     * itself. The timestamp, count and order arguments reach the bridge unchecked.
     */
    public static void getMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, int count, Order order, NativeBridge.NativeGetMessagesCallback nativeCallback) {
        NativeBridge.engineGetMessages(engineHandle, conversationType, targetId, channelId, timestamp, count, order, nativeCallback);
    }

    public static void engineSendMessage(long engineHandle, MessageBox message, SendMessageOption options, RSIMEngine.SendMessageCallback callback) {
        // Two separate SendMessageCallbackAdapter objects are built around the same callback and
        // handed to the bridge as distinct parameters. The bridge also returns an RSIMError
        // immediately, and isSuccess is called on it directly, so this relies on that value being
        // non-null.
        RSIMError error = NativeBridge.engineSendMessage(engineHandle, message, options, new SendMessageCallbackAdapter(callback), new SendMessageCallbackAdapter(callback));
        // An immediate failure is reported here as onResult(null, error), because no message
        // object is available at this point. With a null callback the failure is dropped silently.
        // On success this method reports nothing, and later events are left to the two adapters.
        if (!error.isSuccess() && callback != null) {
            callback.onResult(null, error);
        }
    }

    public static void engineSendMediaMessage(long engineHandle, MessageBox message, SendMessageOption options, RSIMEngine.SendMediaMessageCallback callback) {
        // Same scheme as the plain send, but with three SendMediaMessageCallbackAdapter objects,
        // one per bridge parameter; the notify methods for a media send cover saved, progress and
        // result events.
        RSIMError error = NativeBridge.engineSendMediaMessage(engineHandle, message, options, new SendMediaMessageCallbackAdapter(callback), new SendMediaMessageCallbackAdapter(callback), new SendMediaMessageCallbackAdapter(callback));
        // An immediate failure reaches the callback as onResult(null, error), matching the plain
        // send; with a null callback the error goes unseen.
        if (!error.isSuccess() && callback != null) {
            callback.onResult(null, error);
        }
    }

    public static void insertLocalMessage(long engineHandle, MessageBox message, RSIMEngine.ValueCallback<MessageBox> callback) {
        // The ValueCallback is typed on MessageBox, and its forwarder carries 14.
        NativeBridge.engineInsertLocalMessage(engineHandle, message, new ValueResultForwarder(callback, 14));
    }

    public static void insertLocalMessages(long engineHandle, MessageBox[] messages, RSIMEngine.CodeCallback callback) {
        // Every method in this class that takes a CodeCallback converts it with
        // CallbackAdapter.wrapCode rather than building its own adapter object, so handling of
        // plain status codes stays in one place. The array is passed through as given, with no
        // null or empty check here.
        NativeBridge.engineInsertLocalMessages(engineHandle, messages, CallbackAdapter.wrapCode(callback));
    }

    public static void deleteLocalMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, RSIMEngine.CodeCallback callback) {
        // Deletes by conversation, identified by type, target and channel, rather than by message;
        // deleteLocalMessagesByIds below takes ids instead.
        NativeBridge.engineDeleteLocalMessages(engineHandle, conversationType, targetId, channelId, CallbackAdapter.wrapCode(callback));
    }

    public static void deleteLocalMessagesByIds(long engineHandle, long[] messageIds, RSIMEngine.CodeCallback callback) {
        // Ids are sent as a primitive long array with no de-duplication or length check in this
        // method.
        NativeBridge.engineDeleteLocalMessagesByIds(engineHandle, messageIds, CallbackAdapter.wrapCode(callback));
    }

    public static void deleteRemoteMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, MessageBox[] messages, boolean clearRemote, RSIMEngine.CodeCallback callback) {
        // The messages to delete and the clearRemote flag go to the bridge unchanged; this class
        // does not interpret the flag.
        NativeBridge.engineDeleteRemoteMessages(engineHandle, conversationType, targetId, channelId, messages, clearRemote, CallbackAdapter.wrapCode(callback));
    }

    public static void cleanLocalHistoryMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long recordTime, RSIMEngine.CodeCallback callback) {
        // The cutoff is passed as recordTime with no unit conversion. The remote variant below
        // names its cutoff recordTimeMillis, but neither method alters the value.
        NativeBridge.engineCleanLocalHistoryMessages(engineHandle, conversationType, targetId, channelId, recordTime, CallbackAdapter.wrapCode(callback));
    }

    public static void cleanRemoteHistoryMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long recordTimeMillis, RSIMEngine.CodeCallback callback) {
        // Remote counterpart of the local clean; the same conversation triple of type, target and
        // channel selects the history.
        NativeBridge.engineCleanRemoteHistoryMessages(engineHandle, conversationType, targetId, channelId, recordTimeMillis, CallbackAdapter.wrapCode(callback));
    }

    public static void setMessageSentStatus(long engineHandle, long messageId, SentStatus status, RSIMEngine.CodeCallback callback) {
        // Status values are handed on as SentStatus enum objects; no mapping to numbers is done
        // here.
        NativeBridge.engineSetMessageSentStatus(engineHandle, messageId, status, CallbackAdapter.wrapCode(callback));
    }

    public static void setMessageReceivedStatus(long engineHandle, long messageId, ReceivedStatus status, RSIMEngine.CodeCallback callback) {
        // Mirrors setMessageSentStatus for the received side, taking a ReceivedStatus.
        NativeBridge.engineSetMessageReceivedStatus(engineHandle, messageId, status, CallbackAdapter.wrapCode(callback));
    }

    public static void setMessageContent(long engineHandle, long messageId, String content, String searchKey, String pushContent, RSIMEngine.CodeCallback callback) {
        // Updates three strings in one call: content, searchKey and pushContent go to the bridge
        // in that order.
        NativeBridge.engineSetMessageContent(engineHandle, messageId, content, searchKey, pushContent, CallbackAdapter.wrapCode(callback));
    }

    public static void setMessageExtra(long engineHandle, long messageId, String extra, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetMessageExtra(engineHandle, messageId, extra, CallbackAdapter.wrapCode(callback));
    }

    public static void searchLocalMessagesWithParams(
            long engineHandle,
            ConversationType[] conversationTypes,
            String[] targetIds,
            String[] channelIds,
            String[] objectNames,
            String[] senderUserIds,
            String keyword,
            long startTime,
            long endTime,
            long offset,
            int count,
            Order order,
            boolean contain,
            RSIMEngine.SearchMessagesCallback callback
    ) {
        // The filters arrive as separate arrays plus a keyword, a time window, an offset, a count,
        // an order and a contain flag, and all are forwarded unchanged. The SearchMessagesCallback
        // is wrapped in a NativeListenerDispatcher tagged 0, the same dispatcher type used by the
        // listener setters below; the integers given to it across the class run from 0 to 10 with
        // none repeated.
        NativeBridge.engineSearchLocalMessagesWithParams(engineHandle, conversationTypes, targetIds, channelIds, objectNames, senderUserIds, keyword, startTime, endTime, offset, count, order, contain, new NativeListenerDispatcher(0, callback));
    }

    public static void searchLocalMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, String searchKey, int count, long timestamp, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Keyword search within one conversation; the forwarder tag is 20 and the result type is a
        // list of MessageBox.
        NativeBridge.engineSearchLocalMessages(engineHandle, conversationType, targetId, channelId, searchKey, count, timestamp, new ValueResultForwarder(callback, 20));
    }

    public static void searchLocalMessagesByTime(long engineHandle, ConversationType conversationType, String targetId, String channelId, String searchKey, int count, long offsetTime, long startTime, long endTime, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Adds startTime and endTime bounds to the keyword search, with offsetTime passed
        // separately; all three long values reach the bridge unchanged. Tag 23.
        NativeBridge.engineSearchLocalMessagesByTime(engineHandle, conversationType, targetId, channelId, searchKey, count, offsetTime, startTime, endTime, new ValueResultForwarder(callback, 23));
    }

    public static void searchLocalMessagesByUserIdForChannels(long engineHandle, ConversationType conversationType, String targetId, String[] channelIds, String senderUserId, int count, long startTime, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Searches one target across several channels for a single sender; channelIds is the only
        // array here. Tag 6.
        NativeBridge.engineSearchLocalMessagesByUserIdForChannels(engineHandle, conversationType, targetId, channelIds, senderUserId, count, startTime, new ValueResultForwarder(callback, 6));
    }

    public static void searchLocalMessagesByObjectName(long engineHandle, ConversationType conversationType, String targetId, String channelId, String searchKey, String[] objectNames, int count, long timestamp, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Combines a keyword with a list of object names; tag 22.
        NativeBridge.engineSearchLocalMessagesByObjectName(engineHandle, conversationType, targetId, channelId, searchKey, objectNames, count, timestamp, new ValueResultForwarder(callback, 22));
    }

    public static void searchLocalMessagesByMultipleConversations(long engineHandle, ConversationType[] conversationTypes, String[] targetIds, String[] channelIds, String[] objectNames, String senderUserId, int count, long startTime, Order order, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Takes arrays of conversation types, target ids and channel ids together with object
        // names, one sender and an Order; tag 0.
        NativeBridge.engineSearchLocalMessagesByMultipleConversations(engineHandle, conversationTypes, targetIds, channelIds, objectNames, senderUserId, count, startTime, order, new ValueResultForwarder(callback, 0));
    }

    public static void getLocalMessagesByObjectName(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, int count, long timestamp, Order order, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Fetch without a keyword, filtered by object names and ordered by an Order enum; tag 4.
        NativeBridge.engineGetLocalMessagesByObjectName(engineHandle, conversationType, targetId, channelId, objectNames, count, timestamp, order, new ValueResultForwarder(callback, 4));
    }

    public static void getLocalHistoryMessagesByTime(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, long timestamp, int count, int order, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Here order is a plain int rather than the Order enum used elsewhere, and it is passed on
        // as that int without conversion; tag 17.
        NativeBridge.engineGetLocalHistoryMessagesByTime(engineHandle, conversationType, targetId, channelId, objectNames, timestamp, count, order, new ValueResultForwarder(callback, 17));
    }

    public static void getLocalHistoryMessagesById(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, long messageId, int count, int order, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Anchored on a local message id instead of a timestamp; order is again a raw int. Tag 19.
        NativeBridge.engineGetLocalHistoryMessagesById(engineHandle, conversationType, targetId, channelId, objectNames, messageId, count, order, new ValueResultForwarder(callback, 19));
    }

    public static void getLocalHistoryMessagesBySenders(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] objectNames, String[] senderIds, int count, long timestamp, Order order, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Filters by sender ids as well as object names and takes an Order enum; tag 1.
        NativeBridge.engineGetLocalHistoryMessagesBySenders(engineHandle, conversationType, targetId, channelId, objectNames, senderIds, count, timestamp, order, new ValueResultForwarder(callback, 1));
    }

    public static void getRemoteHistoryMessages(long engineHandle, ConversationType conversationType, String targetId, String channelId, long startTime, int count, Order order, boolean isRelatively, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Remote fetch; isRelatively is forwarded as given and the forwarder tag is 18.
        NativeBridge.engineGetRemoteHistoryMessages(engineHandle, conversationType, targetId, channelId, startTime, count, order, isRelatively, new ValueResultForwarder(callback, 18));
    }

    public static void getLocalMessageByUid(long engineHandle, String messageUid, RSIMEngine.ValueCallback<MessageBox> callback) {
        // Looks up by the string uid instead of the numeric local id used by getLocalMessageById;
        // tag 21.
        NativeBridge.engineGetLocalMessageByUid(engineHandle, messageUid, new ValueResultForwarder(callback, 21));
    }

    // endregion

    // region Public async API part 2

    public static void downloadFileWithUniqueId(long engineHandle, String fileUrl, String objectName, String fileUniqueId, RSIMEngine.DownloadFileCallback callback) {
        // Builds two separate DownloadFileCallbackAdapter objects around one callback, one for
        // each bridge parameter. Nothing is returned and no immediate error is checked, unlike the
        // send methods, so this method itself never calls the callback.
        NativeBridge.engineDownloadFileWithUniqueId(engineHandle, fileUrl, objectName, fileUniqueId, new DownloadFileCallbackAdapter(callback), new DownloadFileCallbackAdapter(callback));
    }

    public static void cancelDownloadFile(long engineHandle, String fileUrl, RSIMEngine.CodeCallback callback) {
        // Cancel and pause address a download by its file URL alone, passed unchanged, and report
        // only a status code.
        NativeBridge.engineCancelDownloadFile(engineHandle, fileUrl, CallbackAdapter.wrapCode(callback));
    }

    public static void pauseDownloadFile(long engineHandle, String fileUrl, RSIMEngine.CodeCallback callback) {
        NativeBridge.enginePauseDownloadFile(engineHandle, fileUrl, CallbackAdapter.wrapCode(callback));
    }

    public static void getDownloadInfo(long engineHandle, String fileUrl, RSIMEngine.ValueCallback<DownloadInfo> callback) {
        // Returns the state of a download keyed by URL; the DownloadInfo comes back through a
        // forwarder tagged 8.
        NativeBridge.engineGetDownloadInfo(engineHandle, fileUrl, new ValueResultForwarder(callback, 8));
    }

    public static void downloadMediaMessage(long engineHandle, long messageId, RSIMEngine.DownloadMediaMessageCallback callback) {
        // Two DownloadMediaCallbackAdapter objects wrap the same callback, as with file downloads;
        // here the local message id, not a URL, identifies what to fetch.
        NativeBridge.engineDownloadMediaMessage(engineHandle, messageId, new DownloadMediaCallbackAdapter(callback), new DownloadMediaCallbackAdapter(callback));
    }

    public static void cancelDownloadMediaMessage(long engineHandle, long messageId, RSIMEngine.CodeCallback callback) {
        // Cancel download, cancel send and pause for media all key on the local message id and
        // report only a status code.
        NativeBridge.engineCancelDownloadMediaMessage(engineHandle, messageId, CallbackAdapter.wrapCode(callback));
    }

    public static void cancelSendMediaMessage(long engineHandle, long messageId, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineCancelSendMediaMessage(engineHandle, messageId, CallbackAdapter.wrapCode(callback));
    }

    public static void pauseDownloadMediaMessage(long engineHandle, long messageId, RSIMEngine.CodeCallback callback) {
        NativeBridge.enginePauseDownloadMediaMessage(engineHandle, messageId, CallbackAdapter.wrapCode(callback));
    }

    public static void updateMessageExpansion(long engineHandle, String uid, MessageExpansionKvInfo[] expansionInfoList, RSIMEngine.CodeCallback callback) {
        // Expansion entries are keyed by message uid; the array of key-value infos is forwarded
        // unchanged.
        NativeBridge.engineUpdateMessageExpansion(engineHandle, uid, expansionInfoList, CallbackAdapter.wrapCode(callback));
    }

    public static void removeMessageExpansion(long engineHandle, String messageUid, String[] keys, RSIMEngine.CodeCallback callback) {
        // Removes expansion keys by name for the given message uid; an empty keys array is still
        // forwarded.
        NativeBridge.engineRemoveMessageExpansion(engineHandle, messageUid, keys, CallbackAdapter.wrapCode(callback));
    }

    // endregion

    // region Public API part 3

    public static void sendReadReceiptResponse(long engineHandle, ConversationType conversationType, String targetId, String channelId, SendReadReceiptResponseMessageData[] messageData, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // Sends responses for the listed message data and receives a list of MessageBox back; tag
        // 13.
        NativeBridge.engineSendReadReceiptResponse(engineHandle, conversationType, targetId, channelId, messageData, new ValueResultForwarder(callback, 13));
    }

    public static void getMessageReadReceiptUsersV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String atMessageUid, RSIMEngine.ValueCallback<ReadReceiptUsersResultV5> callback) {
        // Reader lookup for one message uid; the result type is ReadReceiptUsersResultV5, tag 16.
        NativeBridge.engineGetMessageReadReceiptUsersV5(engineHandle, conversationType, targetId, channelId, atMessageUid, new ValueResultForwarder(callback, 16));
    }

    public static void getMessageReadReceiptUsersByPageV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String messageUid, String startUserId, int count, FilterReadStatus filterReadStatus, Order order, RSIMEngine.ValueCallback<ReadReceiptUsersResultV5> callback) {
        // Adds startUserId, count, filterReadStatus and order to the lookup; the same result type
        // comes back through tag 9.
        NativeBridge.engineGetMessageReadReceiptUsersByPageV5(engineHandle, conversationType, targetId, channelId, messageUid, startUserId, count, filterReadStatus, order, new ValueResultForwarder(callback, 9));
    }

    public static void getMessageReadReceiptUsersByUsersV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String messageUid, String[] userIds, RSIMEngine.ValueCallback<ReadReceiptUsersResultV5> callback) {
        // Restricts the lookup to the given user ids; tag 5.
        NativeBridge.engineGetMessageReadReceiptUsersByUsersV5(engineHandle, conversationType, targetId, channelId, messageUid, userIds, new ValueResultForwarder(callback, 5));
    }

    public static void getMessageReadReceiptInfoV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] messageUids, RSIMEngine.ValueCallback<List<ReadReceiptInfoV5>> callback) {
        // Batch form for several message uids in one conversation, returning a list of
        // ReadReceiptInfoV5; tag 2.
        NativeBridge.engineGetMessageReadReceiptInfoV5(engineHandle, conversationType, targetId, channelId, messageUids, new ValueResultForwarder(callback, 2));
    }

    public static void sendReadReceiptRequest(long engineHandle, String uid, RSIMEngine.CodeCallback callback) {
        // Only the uid identifies the message; no conversation arguments are passed.
        NativeBridge.engineSendReadReceiptRequest(engineHandle, uid, CallbackAdapter.wrapCode(callback));
    }

    /**
     * Synchronous: there is no callback, and the bridge's RSIMError is returned straight to the
     * caller.
     */
    public static RSIMError registerMessageTypeWithSearchableKey(long engineHandle, MessageType messageType, String[] searchableKeys) {
        return NativeBridge.engineRegisterMessageTypeWithSearchableKey(engineHandle, messageType, searchableKeys);
    }

    public static RSIMError setMessageExpansionUpdateListener(long engineHandle, RSIMEngine.MessageExpansionUpdateListener listener) {
        // A null listener is passed to the bridge as null rather than wrapped, so the bridge
        // receives no dispatcher. Any other listener gets a fresh NativeListenerDispatcher on
        // every call, so two calls with the same listener hand over two different objects. Every
        // listener setter that follows uses the same pattern.
        if (listener == null) {
            return NativeBridge.engineSetMessageExpansionUpdateListener(engineHandle, null);
        }
        return NativeBridge.engineSetMessageExpansionUpdateListener(engineHandle, new NativeListenerDispatcher(6, listener));
    }

    public static RSIMError setMessageExpansionRemoveListener(long engineHandle, RSIMEngine.MessageExpansionRemoveListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetMessageExpansionRemoveListener(engineHandle, null);
        }
        return NativeBridge.engineSetMessageExpansionRemoveListener(engineHandle, new NativeListenerDispatcher(1, listener));
    }

    public static RSIMError setMessageModifiedListener(long engineHandle, RSIMEngine.MessageModifiedListener listener) {
        if (listener == null) {
            // The modified listener takes two bridge parameters, so the null case passes null for
            // both.
            return NativeBridge.engineSetMessageModifiedListener(engineHandle, null, null);
        }
        // Two separate MessageModifiedListenerAdapter objects wrap the same listener; this is the
        // only setter here that uses a dedicated adapter class instead of
        // NativeListenerDispatcher.
        return NativeBridge.engineSetMessageModifiedListener(engineHandle, new MessageModifiedListenerAdapter(listener), new MessageModifiedListenerAdapter(listener));
    }

    public static RSIMError setMessageRecalledListener(long engineHandle, RSIMEngine.MessageRecalledListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetMessageRecalledListener(engineHandle, null);
        }
        return NativeBridge.engineSetMessageRecalledListener(engineHandle, new NativeListenerDispatcher(5, listener));
    }

    public static RSIMError setMessageBlockedListener(long engineHandle, RSIMEngine.MessageBlockedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetMessageBlockedListener(engineHandle, null);
        }
        return NativeBridge.engineSetMessageBlockedListener(engineHandle, new NativeListenerDispatcher(4, listener));
    }

    public static RSIMError setSpeechToTextListener(long engineHandle, RSIMEngine.SpeechToTextListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetSpeechToTextListener(engineHandle, null);
        }
        return NativeBridge.engineSetSpeechToTextListener(engineHandle, new NativeListenerDispatcher(8, listener));
    }

    public static RSIMError setMessageReceivedListener(long engineHandle, RSIMEngine.MessageReceivedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetMessageReceivedListener(engineHandle, null);
        }
        return NativeBridge.engineSetMessageReceivedListener(engineHandle, new NativeListenerDispatcher(3, listener));
    }

    public static RSIMError setReadReceiptV5Listener(long engineHandle, RSIMEngine.ReadReceiptV5Listener listener) {
        if (listener == null) {
            return NativeBridge.engineSetReadReceiptV5Listener(engineHandle, null);
        }
        return NativeBridge.engineSetReadReceiptV5Listener(engineHandle, new NativeListenerDispatcher(7, listener));
    }

    public static RSIMError setStreamMessageRequestEventListener(long engineHandle, RSIMEngine.StreamMessageRequestEventListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetStreamMessageRequestEventListener(engineHandle, null);
        }
        return NativeBridge.engineSetStreamMessageRequestEventListener(engineHandle, new NativeListenerDispatcher(9, listener));
    }

    public static RSIMError setExpireMessageDeletedListener(long engineHandle, RSIMEngine.ExpireMessageDeletedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetExpireMessageDeletedListener(engineHandle, null);
        }
        return NativeBridge.engineSetExpireMessageDeletedListener(engineHandle, new NativeListenerDispatcher(10, listener));
    }

    public static RSIMError setOfflineMessageSyncCompletedListener(long engineHandle, RSIMEngine.OfflineMessageSyncCompletedListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetOfflineMessageSyncCompletedListener(engineHandle, null);
        }
        // The dispatcher tags used by the listener setters are 6, 1, 5, 4, 8, 3, 7, 9, 10 and 2 in
        // file order, with 0 taken by the search callback above.
        return NativeBridge.engineSetOfflineMessageSyncCompletedListener(engineHandle, new NativeListenerDispatcher(2, listener));
    }

    public static void refreshReferenceMessage(long engineHandle, RefreshReferenceMessageParams params, RSIMEngine.RefreshReferenceMessageCallback callback) {
        // Three RefreshReferenceMessageCallbackAdapter objects wrap one callback and are told
        // apart by the integers 0, 1 and 2. The dispatch code below offers three entry points for
        // this callback type: onLocalMessages, onRemoteMessages and onError.
        NativeBridge.engineRefreshReferenceMessage(engineHandle, params, new RefreshReferenceMessageCallbackAdapter(callback, 0), new RefreshReferenceMessageCallbackAdapter(callback, 1), new RefreshReferenceMessageCallbackAdapter(callback, 2));
    }

    public static void getEditedMessageDraft(long engineHandle, ConversationIdentifier conversationIdentifier, RSIMEngine.ValueCallback<ModifyMessageDraft> callback) {
        // Uses IndexedValueCallbackAdapter with 28 instead of a ValueResultForwarder; the only
        // other use of that adapter is getReadReceiptV2Readers with 29.
        NativeBridge.engineGetEditedMessageDraft(engineHandle, conversationIdentifier, new IndexedValueCallbackAdapter(callback, 28));
    }

    public static void saveEditedMessageDraft(long engineHandle, ModifyMessageDraft draft, ConversationIdentifier conversationIdentifier, RSIMEngine.CodeCallback callback) {
        // Draft storage is keyed by conversation identifier. Save takes the draft as well, while
        // clear takes only the identifier.
        NativeBridge.engineSaveEditedMessageDraft(engineHandle, draft, conversationIdentifier, CallbackAdapter.wrapCode(callback));
    }

    public static void clearEditedMessageDraft(long engineHandle, ConversationIdentifier conversationIdentifier, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineClearEditedMessageDraft(engineHandle, conversationIdentifier, CallbackAdapter.wrapCode(callback));
    }

    public static void getMessageReadReceiptInfoByIdentifiersV5(long engineHandle, MessageIdentifier[] messageIdentifiers, RSIMEngine.ValueCallback<List<ReadReceiptInfoV5>> callback) {
        // Batch read-receipt lookup by MessageIdentifier, which may span conversations; tag 12.
        NativeBridge.engineGetMessageReadReceiptInfoByIdentifiersV5(engineHandle, messageIdentifiers, new ValueResultForwarder(callback, 12));
    }

    public static void getMessageReadReceiptInfoByIdentifierV5(long engineHandle, MessageIdentifier[] messageIdentifiers, RSIMEngine.ValueCallback<List<ReadReceiptInfoV5>> callback) {
        // Singular-named alias: it calls the plural method with identical arguments, so both share
        // forwarder tag 12 and behave the same.
        getMessageReadReceiptInfoByIdentifiersV5(engineHandle, messageIdentifiers, callback);
    }

    public static void sendReadReceiptResponseV2(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] messageUids, RSIMEngine.ValueCallback<List<MessageBox>> callback) {
        // The V2 response returns the affected messages as a list through tag 15, while the V5
        // response below reports only a status code.
        NativeBridge.engineSendReadReceiptResponseV2(engineHandle, conversationType, targetId, channelId, messageUids, new ValueResultForwarder(callback, 15));
    }

    public static void sendReadReceiptResponseV5(long engineHandle, ConversationType conversationType, String targetId, String channelId, String[] messageUids, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSendReadReceiptResponseV5(engineHandle, conversationType, targetId, channelId, messageUids, CallbackAdapter.wrapCode(callback));
    }

    public static void updateMessageReceiptStatus(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, RSIMEngine.CodeCallback callback) {
        // Passes the conversation triple and a timestamp unchecked; only a status code comes back.
        NativeBridge.engineUpdateMessageReceiptStatus(engineHandle, conversationType, targetId, channelId, timestamp, CallbackAdapter.wrapCode(callback));
    }

    public static void getReadReceiptV2Readers(long engineHandle, ConversationType conversationType, String targetId, String channelId, String messageUid, RSIMEngine.ValueCallback<ReadReceiptV2ReadersResult> callback) {
        // Reader list for one message uid, routed through IndexedValueCallbackAdapter with 29.
        NativeBridge.engineGetReadReceiptV2Readers(engineHandle, conversationType, targetId, channelId, messageUid, new IndexedValueCallbackAdapter(callback, 29));
    }

    public static void sendReadReceiptMessage(long engineHandle, ConversationType conversationType, String targetId, String channelId, long timestamp, RSIMEngine.ValueCallback<MessageBox> callback) {
        // Sends a receipt for a conversation at a timestamp and returns the resulting MessageBox
        // through tag 10.
        NativeBridge.engineSendReadReceiptMessage(engineHandle, conversationType, targetId, channelId, timestamp, new ValueResultForwarder(callback, 10));
    }

    public static void setSpeechToTextVisibleById(long engineHandle, long messageId, boolean visible, RSIMEngine.CodeCallback callback) {
        // Visibility is set by local id, while the request below is keyed by uid; both report only
        // a status code.
        NativeBridge.engineSetSpeechToTextVisibleById(engineHandle, messageId, visible, CallbackAdapter.wrapCode(callback));
    }

    public static void requestSpeechToTextByUid(long engineHandle, String messageUid, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineRequestSpeechToTextByUid(engineHandle, messageUid, CallbackAdapter.wrapCode(callback));
    }

    public static void requestStreamMessage(long engineHandle, StreamMessageRequestParams request, RSIMEngine.CodeCallback callback) {
        // Stream requests take a single params object and report only a status code.
        NativeBridge.engineRequestStreamMessage(engineHandle, request, CallbackAdapter.wrapCode(callback));
    }

    public static RSIMError setDefaultSightCompressCallbackListener(long engineHandle) {
        // Takes only the handle and returns the bridge's RSIMError synchronously; no listener
        // object is built on the Java side.
        return NativeBridge.engineSetDefaultSightCompressCallbackListener(engineHandle);
    }

    public static void modifyMessage(long engineHandle, ModifyMessageParams params, RSIMEngine.ValueCallback<MessageBox> callback) {
        // Edits a message described by ModifyMessageParams; the updated MessageBox arrives through
        // tag 11.
        NativeBridge.engineModifyMessage(engineHandle, params, new ValueResultForwarder(callback, 11));
    }

    public static void recallMessage(long engineHandle, MessageBox message, RecallMessageOption options, RSIMEngine.ValueCallback<MessageBox> callback) {
        // Recall takes the whole MessageBox plus options, and the returned MessageBox comes
        // through tag 3.
        NativeBridge.engineRecallMessage(engineHandle, message, options, new ValueResultForwarder(callback, 3));
    }

    public static void requestSpeechToTextByUrl(long engineHandle, String url, int objectName, int duration, String format, RSIMEngine.ValueCallback<String> callback) {
        // objectName is an int here, unlike the String object names used by the search methods,
        // and the String result comes through tag 24.
        NativeBridge.engineRequestSpeechToTextByUrl(engineHandle, url, objectName, duration, format, new ValueResultForwarder(callback, 24));
    }

    public static void beginDestructMessage(long engineHandle, MessageBox message, RSIMEngine.CodeCallback callback) {
        // Begin and stop both take the full MessageBox rather than an id, and report only a status
        // code.
        NativeBridge.engineBeginDestructMessage(engineHandle, message, CallbackAdapter.wrapCode(callback));
    }

    public static void stopDestructMessage(long engineHandle, MessageBox message, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineStopDestructMessage(engineHandle, message, CallbackAdapter.wrapCode(callback));
    }

    public static RSIMError registerMessageTypes(long engineHandle, MessageType[] messageTypes) {
        // Registers several types in one synchronous call; the RSIMError goes straight back to the
        // caller.
        return NativeBridge.engineRegisterMessageTypes(engineHandle, messageTypes);
    }

    // endregion

    // region Dispatch helpers

    public static void notifyLocalMessageById(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        // Each public notify method below only calls one private dispatch method, which gives
        // outside code a stable entry point while the dispatch logic stays private. The
        // ValueCallback parameters are raw types, so the compiler does not check that the result
        // object matches the callback's declared type, and whoever passes the value must make them
        // match.
        dispatchLocalMessageById(callback, status, result);
    }

    public static void notifyLocalHistoryMessagesByTime(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchLocalHistoryMessagesByTime(callback, status, result);
    }

    public static void notifyLocalHistoryMessagesById(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchLocalHistoryMessagesById(callback, status, result);
    }

    public static void notifyLocalHistoryMessagesBySenders(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchLocalHistoryMessagesBySenders(callback, status, result);
    }

    public static void notifyLocalMessagesByObjectName(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchLocalMessagesByObjectName(callback, status, result);
    }

    public static void notifyRemoteHistoryMessages(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchRemoteHistoryMessages(callback, status, result);
    }

    public static void notifySearchLocalMessages(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchSearchLocalMessages(callback, status, result);
    }

    public static void notifySearchLocalMessagesByTime(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchSearchLocalMessagesByTime(callback, status, result);
    }

    public static void notifySearchLocalMessagesByObjectName(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchSearchLocalMessagesByObjectName(callback, status, result);
    }

    public static void notifySearchLocalMessagesByMultipleConversations(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchSearchLocalMessagesByMultipleConversations(callback, status, result);
    }

    public static void notifySearchLocalMessagesByUserIdForChannels(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchSearchLocalMessagesByUserIdForChannels(callback, status, result);
    }

    public static void notifyLocalMessageByUid(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        dispatchLocalMessageByUid(callback, status, result);
    }

    public static void notifySentReadReceiptMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        // The names on the two sides do not always match one to one: the next method,
        // notifyReadReceiptResponse, maps to dispatchSentReadReceiptResponse.
        dispatchSentReadReceiptMessage(callback, status, result);
    }

    public static void notifyReadReceiptResponse(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchSentReadReceiptResponse(callback, status, result);
    }

    public static void notifyMessageSaved(RSIMEngine.SendMessageCallback callback, MessageBox message) {
        // Saved events for a plain send carry no status; the message goes to onSaved as given.
        dispatchSendMessageSaved(callback, message);
    }

    public static void notifySendMessageResult(RSIMEngine.SendMessageCallback callback, int resultCode, MessageBox result) {
        dispatchSendMessageResult(callback, resultCode, result);
    }

    public static void notifyMediaMessageSaved(RSIMEngine.SendMediaMessageCallback callback, MessageBox message) {
        dispatchSendMediaSaved(callback, message);
    }

    public static void notifyMediaMessageProgress(RSIMEngine.SendMediaMessageCallback callback, int progress, MessageBox message) {
        // The two sides order their parameters differently: notify takes progress before the
        // message and dispatch takes the message first, so this call swaps them. A mix-up would
        // not compile, because int and MessageBox differ.
        dispatchSendMediaProgress(callback, message, progress);
    }

    public static void notifySendMediaMessageResult(RSIMEngine.SendMediaMessageCallback callback, int resultCode, MessageBox result) {
        dispatchSendMediaResult(callback, resultCode, result);
    }

    public static void notifyDownloadFileResult(RSIMEngine.DownloadFileCallback callback, int resultCode, String fileUrl) {
        dispatchDownloadFileResult(callback, resultCode, fileUrl);
    }

    public static void notifyDownloadFileProgress(RSIMEngine.DownloadFileCallback callback, int progress, String fileUrl) {
        // Same swap as media progress: progress comes in before the URL and goes out after it, and
        // the differing types let the compiler catch a mix-up.
        dispatchDownloadFileProgress(callback, fileUrl, progress);
    }

    public static void notifyDownloadInfo(RSIMEngine.ValueCallback callback, int status, DownloadInfo result) {
        dispatchDownloadInfo(callback, status, result);
    }

    public static void notifyDownloadMediaMessageResult(RSIMEngine.DownloadMediaMessageCallback callback, int status, String s) {
        // The string s is handed on unchanged to onResult together with the converted status.
        dispatchDownloadMediaResult(callback, status, s);
    }

    public static void notifyDownloadMediaMessageProgress(RSIMEngine.DownloadMediaMessageCallback callback, long messageId, int progress) {
        // Progress for media downloads is keyed by message id, not by URL.
        dispatchDownloadMediaProgress(callback, messageId, progress);
    }

    public static void notifyReadReceiptUsersByPage(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchReadReceiptUsersByPage(callback, status, result);
    }

    public static void notifyEditedMessageDraft(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchEditedMessageDraft(callback, status, result);
    }

    public static void notifyReadReceiptInfoByIdentifiers(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchReadReceiptInfoByIdentifiers(callback, status, result);
    }

    public static void notifyLocalReferenceMessages(RSIMEngine.RefreshReferenceMessageCallback callback, int status, Object result) {
        dispatchLocalReferenceMessages(callback, status, result);
    }

    public static void notifyRemoteReferenceMessages(RSIMEngine.RefreshReferenceMessageCallback callback, int status, Object result) {
        dispatchRemoteReferenceMessages(callback, status, result);
    }

    public static void notifyReferenceMessageError(RSIMEngine.RefreshReferenceMessageCallback callback, int status) {
        // Error notifications carry only the status, with no result object.
        dispatchReferenceMessageError(callback, status);
    }

    public static void notifyInsertedLocalMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        dispatchInsertedLocalMessage(callback, status, result);
    }

    public static void notifyRecallMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        // Recall and modify results go to dispatchRecalledMessage and dispatchModifiedMessage, and
        // both of those reuse CallbackAdapter.dispatchValue.
        dispatchRecalledMessage(callback, status, result);
    }

    public static void notifyModifyMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        dispatchModifiedMessage(callback, status, result);
    }

    public static void notifyReadReceiptUsersByUsersV5(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchReadReceiptUsersByUsers(callback, status, result);
    }

    public static void notifyReadReceiptUsersV5(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchReadReceiptUsers(callback, status, result);
    }

    public static void notifySearchMessagesWithParams(RSIMEngine.SearchMessagesCallback callback, int status, List result, long remoteCount) {
        // remoteCount travels alongside the list; this is the only notify method with a second
        // count value.
        dispatchSearchMessagesWithParams(callback, status, result, remoteCount);
    }

    public static void notifyReadReceiptV2Readers(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchReadReceiptV2Readers(callback, status, result);
    }

    public static void notifyReadReceiptInfo(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchReadReceiptInfo(callback, status, result);
    }

    public static void notifyReadReceiptResponseV2(RSIMEngine.ValueCallback callback, int status, List result) {
        dispatchReadReceiptResponseV2(callback, status, result);
    }

    public static void notifySpeechToTextChanged(RSIMEngine.SpeechToTextListener listener, String messageUid, SpeechToTextInfo result, int status) {
        // Status comes last here, after the uid and the result, and is converted only in dispatch.
        dispatchSpeechToTextChanged(listener, messageUid, result, status);
    }

    public static void notifySpeechToTextByUrl(RSIMEngine.ValueCallback callback, int status, Object result) {
        dispatchSpeechToTextByUrl(callback, status, result);
    }

    public static void notifyStreamMessageRequestEvent(RSIMEngine.StreamMessageRequestEventListener listener, int eventType, MessageBox message, StreamMessageChunkInfo chunkInfo, int status) {
        // eventType and status are both plain ints at this point; dispatch converts each one
        // before calling the listener.
        dispatchStreamMessageRequestEvent(listener, eventType, message, chunkInfo, status);
    }

    // endregion

    // region Dispatch implementations

    private static void dispatchStreamMessageRequestEvent(RSIMEngine.StreamMessageRequestEventListener listener, int eventType, MessageBox message, StreamMessageChunkInfo chunkInfo, int status) {
        // No null check: a null listener throws NullPointerException here.
        // StreamMessageRequestEvent.fromValue converts eventType, and the status becomes an
        // RSIMError even when it means success, so the listener must test the error itself.
        listener.onChanged(StreamMessageRequestEvent.fromValue(eventType), message, chunkInfo, RSIMError.fromValue(status));
    }

    private static void dispatchSpeechToTextChanged(RSIMEngine.SpeechToTextListener listener, String messageUid, SpeechToTextInfo result, int status) {
        // Also without a null check; the RSIMError is passed for every status, including success.
        listener.onChanged(messageUid, result, RSIMError.fromValue(status));
    }

    private static void dispatchReadReceiptResponseV2(RSIMEngine.ValueCallback callback, int status, List result) {
        // Value results for read receipts, searches, lookups, drafts, recalls and modifications
        // all go through CallbackAdapter.dispatchValue, so null handling and error conversion for
        // these cases are decided there and not in this region.
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSentReadReceiptResponse(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSentReadReceiptMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSearchMessagesWithParams(RSIMEngine.SearchMessagesCallback callback, int status, List result, long remoteCount) {
        // Calls onResult directly with no null check, so the callback must be non-null. Unlike the
        // send dispatches further down, the RSIMError built from status is passed even on success.
        callback.onResult(result, remoteCount, RSIMError.fromValue(status));
    }

    private static void dispatchSearchLocalMessagesByUserIdForChannels(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSearchLocalMessagesByTime(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSearchLocalMessages(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSearchLocalMessagesByMultipleConversations(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchInsertedLocalMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchReadReceiptInfo(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchRecalledMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchReadReceiptInfoByIdentifiers(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSearchLocalMessagesByObjectName(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchEditedMessageDraft(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchReadReceiptV2Readers(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchModifiedMessage(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchLocalHistoryMessagesById(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchReadReceiptUsersByPage(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchLocalMessagesByObjectName(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchReadReceiptUsersByUsers(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchLocalMessageById(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchLocalHistoryMessagesByTime(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchSpeechToTextByUrl(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchRemoteHistoryMessages(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchReadReceiptUsers(RSIMEngine.ValueCallback callback, int status, Object result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchLocalHistoryMessagesBySenders(RSIMEngine.ValueCallback callback, int status, List result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchLocalMessageByUid(RSIMEngine.ValueCallback callback, int status, MessageBox result) {
        CallbackAdapter.dispatchValue(callback, status, result);
    }

    private static void dispatchLocalReferenceMessages(RSIMEngine.RefreshReferenceMessageCallback callback, int status, Object result) {
        if (callback == null) {
            return;
        }
        // Only a status equal to RSIMError.Success.getCode() reaches the callback; any other
        // status returns without invoking anything.
        if (status == RSIMError.Success.getCode()) {
            // A null result becomes Collections.EMPTY_LIST, which is immutable, so in that case
            // the callback cannot add to the list it receives. For example, a success status with
            // a null result calls onLocalMessages with an empty list.
            callback.onLocalMessages(result != null ? (List) result : Collections.EMPTY_LIST);
        }
    }

    private static void dispatchDownloadMediaProgress(RSIMEngine.DownloadMediaMessageCallback callback, long messageId, int progress) {
        if (callback != null) {
            // A null callback skips the update; progress is forwarded unchanged, with no range
            // check.
            callback.onProgress(messageId, progress);
        }
    }

    private static void dispatchDownloadMediaResult(RSIMEngine.DownloadMediaMessageCallback callback, int status, String s) {
        if (callback != null) {
            // The RSIMError is passed even when it means success, so the receiver must test it
            // rather than compare it against null; contrast dispatchDownloadInfo just below.
            callback.onResult(s, RSIMError.fromValue(status));
        }
    }

    private static void dispatchDownloadInfo(RSIMEngine.ValueCallback callback, int status, DownloadInfo result) {
        if (callback != null) {
            RSIMError error = RSIMError.fromValue(status);
            // On success the error argument is null, otherwise it is the converted RSIMError; the
            // result is passed either way, so a failed lookup still delivers whatever object came
            // in, possibly null.
            callback.onResult(result, error.isSuccess() ? null : error);
        }
    }

    private static void dispatchSendMessageSaved(RSIMEngine.SendMessageCallback callback, MessageBox message) {
        if (callback != null) {
            // The message is handed over as given, with no status alongside it.
            callback.onSaved(message);
        }
    }

    private static void dispatchSendMessageResult(RSIMEngine.SendMessageCallback callback, int status, MessageBox result) {
        if (callback == null) {
            return;
        }
        RSIMError error = RSIMError.fromValue(status);
        // Success maps to a null error, so a non-null error means failure. For example, a status
        // whose converted RSIMError reports isSuccess gives onResult(result, null); any other
        // status gives onResult(result, RSIMError.fromValue(status)).
        callback.onResult(result, error.isSuccess() ? null : error);
    }

    private static void dispatchSendMediaSaved(RSIMEngine.SendMediaMessageCallback callback, MessageBox message) {
        if (callback != null) {
            callback.onSaved(message);
        }
    }

    private static void dispatchSendMediaProgress(RSIMEngine.SendMediaMessageCallback callback, MessageBox message, int progress) {
        if (callback != null) {
            // Progress is passed as received; nothing here clamps it to a percentage range.
            callback.onProgress(message, progress);
        }
    }

    private static void dispatchDownloadFileProgress(RSIMEngine.DownloadFileCallback callback, String url, int progress) {
        // File-download progress is keyed by URL, and a null callback skips it.
        if (callback != null) {
            callback.onProgress(url, progress);
        }
    }

    private static void dispatchSendMediaResult(RSIMEngine.SendMediaMessageCallback callback, int status, MessageBox result) {
        if (callback == null) {
            return;
        }
        RSIMError error = RSIMError.fromValue(status);
        // Same mapping as the plain send result: a null error on success and the converted
        // RSIMError otherwise, with the result object passed either way.
        callback.onResult(result, error.isSuccess() ? null : error);
    }

    private static void dispatchDownloadFileResult(RSIMEngine.DownloadFileCallback callback, int status, String url) {
        if (callback != null) {
            // Like the media download result, this passes the RSIMError on every status, including
            // success.
            callback.onResult(url, RSIMError.fromValue(status));
        }
    }

    private static void dispatchRemoteReferenceMessages(RSIMEngine.RefreshReferenceMessageCallback callback, int status, Object result) {
        if (callback == null) {
            return;
        }
        if (status == RSIMError.Success.getCode()) {
            // Mirrors the local case: only a success status calls onRemoteMessages, and a null
            // result becomes the immutable Collections.EMPTY_LIST.
            callback.onRemoteMessages(result != null ? (List) result : Collections.EMPTY_LIST);
        }
    }

    private static void dispatchReferenceMessageError(RSIMEngine.RefreshReferenceMessageCallback callback, int status) {
        if (callback == null) {
            return;
        }
        RSIMError error = RSIMError.fromValue(status);
        // onError is called for every status, with null when the status counts as success and the
        // converted RSIMError otherwise, so the callback can receive onError(null).
        callback.onError(error.isSuccess() ? null : error);
    }

    // endregion
}

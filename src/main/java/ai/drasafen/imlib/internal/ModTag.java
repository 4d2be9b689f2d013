/*
 * Exposes tag management for conversations on top of the native engine at enginePtr: creating,
 * updating and removing tags, attaching conversations to them, pinning within a tag, unread counts
 * and clearing. Two listener setters register NativeListenerDispatcher objects; every other public
 * request starts asynchronous native work and returns at once. Code-only operations use
 * CallbackAdapter.wrapCode or CodeCallbackAdapter, while value queries use ValueCallbackAdapter2
 * with a distinct integer each. The static dispatch methods at the end deliver finished results
 * through CallbackAdapter.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.ConversationIdentifier;
import ai.drasafen.imlib.model.tag.ConversationTagInfo;
import ai.drasafen.imlib.model.tag.TagInfo;

import java.util.List;

/**
 * Holds only static methods; the private constructor blocks instances.
 */
public final class ModTag {

    private ModTag() {
    }

    public static RSIMError setTagListener(long enginePtr, RSIMEngine.TagListener listener) {
        if (listener == null) {
            // Null skips the dispatcher, so the native side receives null; a non-null listener is
            // wrapped with 18, and the conversation-tag listener with 19.
            return NativeBridge.engineSetTagListener(enginePtr, null);
        }
        return NativeBridge.engineSetTagListener(enginePtr, new NativeListenerDispatcher(18, listener));
    }

    public static RSIMError setConversationTagListener(long enginePtr, RSIMEngine.ConversationTagListener listener) {
        if (listener == null) {
            return NativeBridge.engineSetConversationTagListener(enginePtr, null);
        }
        return NativeBridge.engineSetConversationTagListener(enginePtr, new NativeListenerDispatcher(19, listener));
    }

    public static void addTag(long enginePtr, TagInfo tagInfo, RSIMEngine.CodeCallback callback) {
        // addTag, removeTag and updateTag report only a code; tagInfo is handed over without any
        // check here.
        NativeBridge.engineAddTag(enginePtr, tagInfo, CallbackAdapter.wrapCode(callback));
    }

    public static void removeTag(long enginePtr, String tagId, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineRemoveTag(enginePtr, tagId, CallbackAdapter.wrapCode(callback));
    }

    public static void updateTag(long enginePtr, TagInfo tagInfo, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineUpdateTag(enginePtr, tagInfo, CallbackAdapter.wrapCode(callback));
    }

    public static void getTags(long enginePtr, RSIMEngine.ValueCallback<List<TagInfo>> callback) {
        // The tag list comes back through ValueCallbackAdapter2 with 4; each value query in this
        // class gives that adapter a different integer.
        NativeBridge.engineGetTags(enginePtr,
                new ValueCallbackAdapter2(callback, 4));
    }

    public static void addConversationsToTag(long enginePtr, String tagId, ConversationIdentifier[] conversationList, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineAddConversationsToTag(enginePtr, tagId, conversationList, CallbackAdapter.wrapCode(callback));
    }

    public static void removeConversationsFromTag(long enginePtr, String tagId, ConversationIdentifier[] conversationList, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineRemoveConversationsFromTag(enginePtr, tagId, conversationList, CallbackAdapter.wrapCode(callback));
    }

    public static void getConversationsFromTagByPage(long enginePtr, String tagId, long pageIndex, int count, RSIMEngine.ValueCallback<List<Conversation>> callback) {
        // pageIndex and count go to native unchanged and are not range-checked here.
        NativeBridge.engineGetConversationsFromTagByPage(enginePtr, tagId, pageIndex, count,
                new ValueCallbackAdapter2(callback, 2));
    }

    public static void setConversationToTopInTag(long enginePtr, String tagId, ConversationIdentifier conversation, boolean top, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineSetConversationToTopInTag(enginePtr, tagId, conversation, top, CallbackAdapter.wrapCode(callback));
    }

    public static void getConversationTopStatusInTag(long enginePtr, ConversationIdentifier conversation, String tagId, RSIMEngine.ValueCallback<Boolean> callback) {
        // Note the argument order: conversation comes before tagId, the reverse of
        // setConversationToTopInTag; the Boolean result comes back through adapter integer 5.
        NativeBridge.engineGetConversationTopStatusInTag(enginePtr, conversation, tagId,
                new ValueCallbackAdapter2(callback, 5));
    }

    public static void getTagsFromConversation(long enginePtr, ConversationIdentifier conversation, RSIMEngine.ValueCallback<List<ConversationTagInfo>> callback) {
        NativeBridge.engineGetTagsFromConversation(enginePtr, conversation,
                new ValueCallbackAdapter2(callback, 7));
    }

    public static void removeTagsFromConversation(long enginePtr, ConversationIdentifier conversation, String[] tagIds, RSIMEngine.CodeCallback callback) {
        // tagIds may name several tags at once; only a code is returned.
        NativeBridge.engineRemoveTagsFromConversation(enginePtr, conversation, tagIds, CallbackAdapter.wrapCode(callback));
    }

    public static void getUnreadCountByTag(long enginePtr, String tagId, boolean includeTagged, RSIMEngine.ValueCallback<Long> callback) {
        // The unread total is delivered as a Long; includeTagged is forwarded as given, as in
        // getUntaggedConversationListByPage.
        NativeBridge.engineGetUnreadCountByTag(enginePtr, tagId, includeTagged,
                new ValueCallbackAdapter2(callback, 3));
    }

    public static void getUntaggedConversationListByPage(long enginePtr, long startTime, int count, boolean includeTagged, RSIMEngine.ValueCallback<List<Conversation>> callback) {
        // startTime (a long) and count (an int) are passed to native unchanged.
        NativeBridge.engineGetUntaggedConversationListByPage(enginePtr, startTime, count, includeTagged,
                new ValueCallbackAdapter2(callback, 6));
    }

    public static void clearConversationsByTag(long enginePtr, String tagId, boolean clearMessages, RSIMEngine.CodeCallback callback) {
        // These two clearing calls use CodeCallbackAdapter with 2 and 3 instead of wrapCode; their
        // dispatch methods further down take a boolean besides the code.
        NativeBridge.engineClearConversationsByTag(enginePtr, tagId, clearMessages,
                new CodeCallbackAdapter(callback, 2));
    }

    public static void clearMessagesUnreadStatusByTag(long enginePtr, String tagId, RSIMEngine.CodeCallback callback) {
        NativeBridge.engineClearMessagesUnreadStatusByTag(enginePtr, tagId,
                new CodeCallbackAdapter(callback, 3));
    }

    // The following methods are called from the native callback adapters.
    public static void dispatchGetTagsResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        // Object results are passed straight to CallbackAdapter.dispatchValue without conversion,
        // here and in the similar dispatchers below.
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchGetConversationsFromTagByPageResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchGetConversationTopStatusInTagResult(RSIMEngine.ValueCallback callback, int errorCode, boolean top) {
        // Takes the pinned state as a primitive boolean, matching the Boolean callback of
        // getConversationTopStatusInTag.
        CallbackAdapter.dispatchValue(callback, errorCode, top);
    }

    public static void dispatchGetTagsFromConversationResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    public static void dispatchGetUnreadCountByTagResult(RSIMEngine.ValueCallback callback, int errorCode, long count) {
        // The count arrives as a primitive long, matching ValueCallback<Long> in
        // getUnreadCountByTag.
        CallbackAdapter.dispatchValue(callback, errorCode, count);
    }

    public static void dispatchGetUntaggedConversationListByPageResult(RSIMEngine.ValueCallback callback, int errorCode, Object value) {
        CallbackAdapter.dispatchValue(callback, errorCode, value);
    }

    // The boolean result is ignored; only the code is reported.
    public static void dispatchClearConversationsByTagResult(RSIMEngine.CodeCallback callback, int errorCode, boolean value) {
        CallbackAdapter.dispatchCode(callback, errorCode);
    }

    public static void dispatchClearMessagesUnreadStatusByTagResult(RSIMEngine.CodeCallback callback, int errorCode, boolean value) {
        // Like the method above, it drops value and reports errorCode alone.
        CallbackAdapter.dispatchCode(callback, errorCode);
    }

}

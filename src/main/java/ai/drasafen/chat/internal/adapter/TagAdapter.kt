/*
 * Carries tag operations between the public API and the IM engine: creating, updating and removing
 * tags, moving conversations in and out of tags, clearing by tag, unread counts and paging. Each
 * public method converts its arguments with ChannelConverter or TagConverter and calls the engine
 * through the engine property, passing a callback object built from the handler. The static
 * callback methods turn an RSIMError and engine data into a handler call. Creating a tag takes two
 * stages: createTagCallback requests the full tag list, and createTagListCallback picks the new
 * tag from it by id. Untagged conversation paging filters by operation time locally and widens its
 * request window up to MAX_UNTAGGED_WINDOW_COUNT.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.converter.ChannelConverter
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.internal.converter.TagConverter
import ai.drasafen.chat.params.CreateTagParams
import ai.drasafen.chat.tag.Tag
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.Conversation
import ai.drasafen.imlib.model.tag.TagInfo

internal object TagAdapter {
  /**
   * Upper bound on the window size that one untagged-page request may ask the engine for while the
   * window is being widened.
   */
  private const val MAX_UNTAGGED_WINDOW_COUNT = 100

  @JvmStatic fun removeTagCallback(handler: ErrorHandler?, error: RSIMError?) = handler?.onError(error.toPublicError())

  @JvmStatic fun addConversationsToTagCallback(handler: ErrorHandler?, error: RSIMError?) = handler?.onError(error.toPublicError())

  @JvmStatic fun clearMessagesUnreadStatusByTagCallback(handler: OperationHandler<Boolean>?, error: RSIMError?) {
    // toPublicError gives null on success, which takes the elvis branch and reports true. On
    // failure, also returns the non-null error, so the elvis branch is skipped.
    error.toPublicError()?.also { handler?.onResult(null, it) } ?: handler?.onResult(true, null)
  }

  @JvmStatic fun clearConversationsByTagCallback(handler: OperationHandler<Boolean>?, error: RSIMError?) {
    error.toPublicError()?.also { handler?.onResult(null, it) } ?: handler?.onResult(true, null)
  }

  @JvmStatic fun createTagCallback(handler: OperationHandler<Tag>?, params: CreateTagParams, error: RSIMError?) {
    // A failed add is reported at once, and no tag lookup is made.
    if (error != null && !error.isSuccess) {
      handler?.onResult(null, ErrorConverter.from(error))
      return
    }
    // This callback receives no tag data, so the whole tag list is fetched to find the new tag.
    engine.getTags(TagCreateCallback(params, handler))
  }

  @JvmStatic fun createTagListCallback(handler: OperationHandler<Tag>?, params: CreateTagParams, imTags: List<*>?, error: RSIMError?) {
    // Elements are cast to TagInfo lazily until one matches params.tagId. A non-null error, a null
    // list or no match all yield a Tag built from the params' id and name. The handler's error
    // argument is null in every case.
    val tag = if (error != null) Tag(params.tagId, params.tagName) else imTags
      ?.asSequence()
      ?.map { it as TagInfo }
      ?.firstOrNull { it.tagId == params.tagId }
      ?.let(TagConverter::fromRSIMTagInfo)
      ?: Tag(params.tagId, params.tagName)
    handler?.onResult(tag, null)
  }

  @JvmStatic fun updateTagCallback(handler: ErrorHandler?, error: RSIMError?) = handler?.onError(error.toPublicError())

  @JvmStatic fun getConversationsFromTagByPageCallback(
    handler: OperationHandler<List<BaseChannel>>?,
    conversations: List<Conversation>?,
    error: RSIMError?,
  ) {
    // Any non-null error counts as failure here, with no isSuccess check.
    if (error != null) handler?.onResult(null, ErrorConverter.from(error))
    else handler?.onResult(ChannelConverter.fromConversationList(conversations), null)
  }

  /**
   * A getter, so every access reads whatever NCEngine.engine holds at that moment.
   */
  private val engine: RSIMEngine get() = NCEngine.engine

  @JvmStatic fun getTagsCallback(handler: OperationHandler<List<Tag>>?, imTags: List<TagInfo>?, error: RSIMError?) {
    if (error != null) handler?.onResult(null, ErrorConverter.from(error))
    else handler?.onResult(TagConverter.fromRSIMTagInfoList(imTags), null)
  }

  @JvmStatic fun getUnreadCountByTagCallback(handler: OperationHandler<Int>?, count: Long?, error: RSIMError?) {
    // A null count with no error is reported as 0.
    if (error != null) handler?.onResult(null, ErrorConverter.from(error))
    else handler?.onResult(count?.toInt() ?: 0, null)
  }

  /**
   * For example, current 40 and page 20 give 60, while current 90 and page 20 are capped to 100.
   */
  private fun nextUntaggedWindowCount(currentCount: Int, pageCount: Int): Int {
    return (currentCount + pageCount).coerceAtMost(MAX_UNTAGGED_WINDOW_COUNT)
  }

  @JvmStatic fun removeConversationsFromTagCallback(handler: ErrorHandler?, error: RSIMError?) = handler?.onError(error.toPublicError())

  private fun RSIMError?.toPublicError(): NCError? {
    return if (this == null || isSuccess) null else ErrorConverter.from(this)
  }

  fun addConversationsToTag(tagId: String, channels: List<ChannelIdentifier>, handler: ErrorHandler?) {
    // Public channel identifiers are converted to engine conversation identifiers before the call.
    engine.addConversationsToTag(tagId, ChannelConverter.toConversationIdentifiers(channels), ErrorCodeDispatcher(handler, 9))
  }

  fun clearConversationsByTag(tagId: String, markHidden: Boolean, handler: OperationHandler<Boolean>?) {
    engine.clearConversationsByTag(tagId, markHidden, RequestResultCallback<Any>(0, handler))
  }

  fun clearMessagesUnreadStatusByTag(tagId: String, handler: OperationHandler<Boolean>?) {
    engine.clearMessagesUnreadStatusByTag(tagId, ChannelResultCallback<Any>(28, handler))
  }

  fun createTag(params: CreateTagParams, handler: OperationHandler<Tag>?) {
    engine.addTag(TagConverter.toRSIMTagInfo(params), TagCreateCallback<Any>(params, handler))
  }

  fun getConversationsFromTagByPage(tagId: String, startTime: Long, count: Int, handler: OperationHandler<List<BaseChannel>>?) {
    // startTime and count go to the engine unchanged, and no local filtering is done, unlike the
    // untagged paging.
    engine.getConversationsFromTagByPage(tagId, startTime, count, RequestResultCallback(2, handler))
  }

  fun getTags(handler: OperationHandler<List<Tag>>?) {
    engine.getTags(RequestResultCallback(0, handler))
  }

  fun getUnreadCountByTag(tagId: String, getMsg: Boolean, handler: OperationHandler<Int>?) {
    engine.getUnreadCountByTag(tagId, getMsg, ChannelResultCallback(25, handler))
  }

  fun getUntaggedConversationListByPage(startTime: Long, limitCount: Int, isForward: Boolean, handler: OperationHandler<List<BaseChannel>>?) {
    // The first request starts at the caller's startTime with a window of exactly limitCount.
    getUntaggedConversationListByPage(startTime, limitCount, isForward, startTime, limitCount, false, handler)
  }

  private fun getUntaggedConversationListByPage(
    startTime: Long,
    limitCount: Int,
    isForward: Boolean,
    storageStartTime: Long,
    requestCount: Int,
    isContinue: Boolean,
    handler: OperationHandler<List<BaseChannel>>?,
  ) {
    engine.getUntaggedConversationListByPage(storageStartTime, requestCount, isForward) { imConversationList, error ->
      if (error != null) {
        handler?.onResult(null, ErrorConverter.from(error))
        return@getUntaggedConversationListByPage
      }

      val allConversations = ChannelConverter.fromConversationList(imConversationList)
      // A non-positive startTime means no time bound. The first limitCount conversations are
      // returned unfiltered, and the window never widens.
      if (startTime <= 0L) {
        handler?.onResult(allConversations.take(limitCount), null)
        return@getUntaggedConversationListByPage
      }

      // Only strictly older conversations pass, so one whose operationTime equals startTime is
      // left out.
      val filteredConversations = allConversations.filter { it.operationTime < startTime }

      val pagedConversations = filteredConversations.take(limitCount)

      // The window widens only when the page is short and the engine filled the whole window.
      // Later requests start from 0, so the startTime filter alone bounds the results. With
      // limitCount 20 the windows are 20, 40, 60, 80 and 100.
      if (pagedConversations.size < limitCount && allConversations.size >= requestCount) {
        // Too few results after filtering: query again from the start with a wider window.
        val nextRequestCount = nextUntaggedWindowCount(requestCount, limitCount)
        // At the cap, nextUntaggedWindowCount returns the same count again, so this test stops the
        // recursion.
        if (nextRequestCount > requestCount) {
          getUntaggedConversationListByPage(
            startTime,
            limitCount,
            isForward,
            0,
            nextRequestCount,
            true,
            handler,
          )
        } else {
          // The window has reached its cap, so the caller gets the short filtered page as it is.
          handler?.onResult(pagedConversations, null)
        }
      } else {
        // Either the page is full, or the engine returned less than the window, so no wider
        // request is made.
        handler?.onResult(pagedConversations, null)
      }
    }
  }

  fun removeConversationsFromTag(tagId: String, channels: List<ChannelIdentifier>, handler: ErrorHandler?) {
    engine.removeConversationsFromTag(tagId, ChannelConverter.toConversationIdentifiers(channels), ErrorCodeDispatcher(handler, 11))
  }

  fun removeTag(tagId: String, handler: ErrorHandler?) {
    engine.removeTag(tagId, ErrorCodeDispatcher(handler, 8))
  }

  fun updateTag(tagId: String, tagName: String, handler: ErrorHandler?) {
    // The TagInfo sent for the update is built from just the id and the new name.
    engine.updateTag(TagConverter.toRSIMTagInfo(tagId, tagName), ErrorCodeDispatcher(handler, 10))
  }
}

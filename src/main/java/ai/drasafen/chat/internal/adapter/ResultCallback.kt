/*
 * Implements several engine, bridge and handler callback interfaces in one class and routes each
 * result to a static receiver chosen by opcode. Every onResult overload switches on opcode
 * independently, casts owner and payload to that target's types, and passes the delivered value
 * and error along unchanged. The Long and search-result overloads ignore opcode entirely. Each
 * switch ends in an else branch, so an opcode with no branch of its own in the overload being
 * called falls to that else branch and its casts.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.query.ChannelsQuery
import ai.drasafen.chat.channel.query.LocalMessagesByTimeQuery
import ai.drasafen.chat.channel.query.MessagesReadReceiptUsersQuery
import ai.drasafen.chat.channel.query.SearchMessagesByTimeRangeQuery
import ai.drasafen.chat.channel.query.SearchMessagesByUserQuery
import ai.drasafen.chat.channel.query.SearchMessagesQuery
import ai.drasafen.chat.channel.query.UnreadMentionMeChannelsQuery
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ConnectHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.message.model.ReadReceiptUsersResult
import ai.drasafen.chat.model.PageResult
import ai.drasafen.chat.params.ChannelsQueryParams
import ai.drasafen.chat.params.ConnectParams
import ai.drasafen.chat.params.MessagesReadReceiptUsersQueryParams
import ai.drasafen.chat.params.UnreadMentionMeChannelsQueryParams
import ai.drasafen.chat.tag.query.TaggedChannelsQuery
import ai.drasafen.chat.tag.query.UntaggedChannelsQuery
import ai.drasafen.chat.user.query.FriendApplicationsQuery
import ai.drasafen.chat.user.query.SubscribeQuery
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.internal.jni.NativeBridge
import ai.drasafen.imlib.model.connection.AppSettings
import ai.drasafen.imlib.model.conversation.ConversationListResult
import ai.drasafen.imlib.model.message.ReadReceiptUsersResultV5
import io.rong.imlib.IMLibRTCClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback that forwards each result to the target selected by [opcode].
 */
class ResultCallback(
    @JvmField val opcode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : RSIMEngine.ValueCallback,
    RSIMEngine.CodeCallback,
    OperationHandler,
    RSIMEngine.SearchMessagesCallback,
    NativeBridge.NativeLongCallback {

    /**
     * The argument order differs from the primary constructor: payload comes first, the handler
     * becomes owner, and opcode is last.
     */
    constructor(payload: Any?, handler: OperationHandler?, opcode: Int) : this(opcode, handler, payload)

    /**
     * The opcode is not consulted here. owner must be an IMLibRTCClient and payload an
     * AtomicReference, and the long is forwarded with them.
     */
    override fun onResult(value: Long) {
        IMLibRTCClient.b(
            owner as IMLibRTCClient,
            payload as AtomicReference<*>,
            value,
        )
    }

    /**
     * Opcode 2 forwards to an OperationHandler. Any other opcode treats owner as an ErrorHandler,
     * and the channel and handler arguments are given in a different order.
     */
    override fun onResult(error: RSIMError?) {
        when (opcode) {
            OP_REMOVE_CHANNEL -> ChannelAdapter.forwardRemoveChannel(
                payload as BaseChannel,
                owner as OperationHandler,
                error,
            )

            else -> ChannelAdapter.forwardRemoveChannelWithError(
                owner as ErrorHandler,
                payload as BaseChannel,
                error,
            )
        }
    }

    override fun onResult(value: Any?, error: RSIMError?) {
        // In the connect fallback the roles of owner and payload swap: owner must be the
        // ConnectParams and payload the ConnectHandler, unlike the other branches, where owner is
        // the handler.
        when (opcode) {
            OP_FETCH_ALL_MENTIONS -> ChannelAdapter.onUnreadMentionedChannelList(
                owner as OperationHandler,
                payload as UnreadMentionMeChannelsQueryParams,
                value as ConversationListResult?,
                error,
            )

            // owner is a w_2 holder and payload a CountDownLatch; both are handed on with the
            // settings and the error.
            OP_FETCH_APP_SETTINGS -> ConnectionAdapter.onAppSettingsFetched(
                owner as kotlin.jvm.internal.w_2,
                payload as CountDownLatch,
                value as AppSettings?,
                error,
            )

            OP_FETCH_READ_RECEIPT_USERS -> ChannelAdapter.onReadReceiptUsersFetched(
                owner as OperationHandler,
                payload as MessagesReadReceiptUsersQueryParams,
                value as ReadReceiptUsersResultV5?,
                error,
            )

            OP_FETCH_ALL_SUBSCRIBED -> ChannelAdapter.onChannelsFetched(
                owner as OperationHandler,
                payload as ChannelsQueryParams,
                value as List<*>?,
                error,
            )

            else -> ConnectionAdapter.onConnectResult(
                owner as ConnectParams,
                payload as ConnectHandler,
                value as String?,
                error,
            )
        }
    }

    /**
     * Every branch here uses payload as the query or target and owner as the OperationHandler,
     * with an NCError rather than an RSIMError.
     */
    override fun onResult(value: Any?, error: NCError?) {
        when (opcode) {
            OP_QUERY_LOADED_FRIEND_APPLICATIONS -> FriendApplicationsQuery.onPageLoaded(
                payload as FriendApplicationsQuery,
                owner as OperationHandler,
                value as ai.drasafen.chat.internal.PageResult<*>?,
                error,
            )

            OP_QUERY_LOADED_READ_RECEIPT_USERS -> MessagesReadReceiptUsersQuery.onReadReceiptUsersLoaded(
                payload as MessagesReadReceiptUsersQuery,
                owner as OperationHandler,
                value as ReadReceiptUsersResult?,
                error,
            )

            // payload here is an m7.c rather than a query object.
            OP_LIST_LOADED -> ChannelAdapter.onListLoaded(
                owner as OperationHandler,
                payload as m7.c,
                value as List<*>?,
                error,
            )

            OP_QUERY_LOADED_CHANNELS -> ChannelsQuery.handleLoadedChannels(
                payload as ChannelsQuery,
                owner as OperationHandler,
                value as List<*>?,
                error,
            )

            OP_QUERY_LOADED_LOCAL_MESSAGES_BY_TIME -> LocalMessagesByTimeQuery.onMessagesLoaded(
                payload as LocalMessagesByTimeQuery,
                owner as OperationHandler,
                value as List<*>?,
                error,
            )

            OP_QUERY_LOADED_UNREAD_MENTIONED_CHANNELS -> UnreadMentionMeChannelsQuery.onPageLoaded(
                payload as UnreadMentionMeChannelsQuery,
                owner as OperationHandler,
                value as ChannelAdapter.UnreadMentionedChannelPage?,
                error,
            )

            OP_QUERY_LOADED_TAGGED_CHANNELS -> TaggedChannelsQuery.onPageLoaded(
                payload as TaggedChannelsQuery,
                owner as OperationHandler,
                value as List<*>?,
                error,
            )

            OP_QUERY_LOADED_UNTAGGED_CHANNELS -> UntaggedChannelsQuery.onPageLoaded(
                payload as UntaggedChannelsQuery,
                owner as OperationHandler,
                value as List<*>?,
                error,
            )

            OP_QUERY_LOADED_MESSAGES_BY_USER -> SearchMessagesByUserQuery.onPageLoaded(
                payload as SearchMessagesByUserQuery,
                owner as OperationHandler,
                value as List<*>?,
                error,
            )

            OP_QUERY_LOADED_MESSAGES_BY_TIME_RANGE -> SearchMessagesByTimeRangeQuery.onMessagesLoaded(
                payload as SearchMessagesByTimeRangeQuery,
                owner as OperationHandler,
                value as List<*>?,
                error,
            )

            OP_QUERY_LOADED_MESSAGES_BY_KEYWORD -> SearchMessagesQuery.onPageLoaded(
                payload as SearchMessagesQuery,
                owner as OperationHandler,
                value as PageResult<*>?,
                error,
            )

            else -> SubscribeQuery.onPageLoaded(
                payload as SubscribeQuery,
                owner as OperationHandler,
                value as List<*>?,
                error,
            )
        }
    }

    /**
     * The opcode is not consulted. The list, the long value and the error go to
     * RSIMEngine.dispatchSearchResult with owner as the engine and payload as the callback to
     * notify.
     */
    override fun onResult(list: List<*>?, value: Long, error: RSIMError?) {
        RSIMEngine.dispatchSearchResult(
            owner as RSIMEngine,
            payload as RSIMEngine.SearchMessagesCallback,
            list,
            value,
            error,
        )
    }

    /**
     * Codes 4, 7, 8 and 18 have no constant, so they reach the else branch of whichever overload
     * is called. Callers pass the raw numbers, because these constants are private.
     */
    companion object {
        private const val OP_FETCH_ALL_SUBSCRIBED = 0
        private const val OP_FETCH_READ_RECEIPT_USERS = 1
        private const val OP_REMOVE_CHANNEL = 2
        private const val OP_LIST_LOADED = 3
        private const val OP_FETCH_ALL_MENTIONS = 5
        private const val OP_FETCH_APP_SETTINGS = 6
        private const val OP_QUERY_LOADED_CHANNELS = 9
        private const val OP_QUERY_LOADED_LOCAL_MESSAGES_BY_TIME = 10
        private const val OP_QUERY_LOADED_READ_RECEIPT_USERS = 11
        private const val OP_QUERY_LOADED_MESSAGES_BY_TIME_RANGE = 12
        private const val OP_QUERY_LOADED_MESSAGES_BY_USER = 13
        private const val OP_QUERY_LOADED_MESSAGES_BY_KEYWORD = 14
        private const val OP_QUERY_LOADED_UNREAD_MENTIONED_CHANNELS = 15
        private const val OP_QUERY_LOADED_TAGGED_CHANNELS = 16
        private const val OP_QUERY_LOADED_UNTAGGED_CHANNELS = 17
        private const val OP_QUERY_LOADED_FRIEND_APPLICATIONS = 19
    }
}

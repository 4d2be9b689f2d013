/*
 * Runs the app's chat path end to end, with bob on the process-wide NCEngine and alice on an
 * OtherUser, whose SDK classes come from a class loader of its own, both connected through
 * server.relay. Each test signs bob in through signIn, which adds handlers that append connection
 * statuses, messages, receipts and typing events to the four lists. Alice or bob then acts, and
 * waitFor polls until the expected event appears. The result helper turns any OperationHandler
 * call into a returned value and error pair. tearDown disconnects both users after every test, so
 * each test signs in again.
 */
package ai.drasafen.chat

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.DirectChannel
import ai.drasafen.chat.channel.GroupChannel
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.TypingStatusChangedEvent
import ai.drasafen.chat.channel.query.ChannelsQuery
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ChannelHandler
import ai.drasafen.chat.handler.ConnectHandler
import ai.drasafen.chat.handler.MessageHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.handler.SendMediaMessageHandler
import ai.drasafen.chat.handler.SendMessageHandler
import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.TextMessage
import ai.drasafen.chat.message.model.MessageDirection
import ai.drasafen.chat.message.model.MessageReceiptResponseEvent
import ai.drasafen.chat.message.model.ReadReceiptInfo
import ai.drasafen.chat.message.model.MessageReceivedEvent
import ai.drasafen.chat.model.ConnectionStatus
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.ChannelsQueryParams
import ai.drasafen.chat.params.ConnectParams
import ai.drasafen.chat.params.InitParams
import ai.drasafen.chat.params.MessagesQueryParams
import ai.drasafen.chat.params.SendMediaMessageParams
import ai.drasafen.chat.params.SendMessageParams
import app.localcart.data.api.ServerTestBase
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Bob chats through NCEngine as the app uses it; alice is the other user, on her own copy of the SDK. Both reach
 * each other through the engine stand-in and the stub server's chat relay.
 */
class NCEngineChatTest : ServerTestBase() {
    /**
     * Built fresh in setUp before every test but left unconnected; tests that need alice online
     * call aliceSignsIn.
     */
    private lateinit var alice: OtherUser
    /**
     * Thread-safe lists, so handler callbacks can append while the test thread polls them in
     * waitFor and reads them afterwards.
     */
    private val received = CopyOnWriteArrayList<MessageReceivedEvent>()
    private val typing = CopyOnWriteArrayList<TypingStatusChangedEvent>()
    private val statuses = CopyOnWriteArrayList<ConnectionStatus>()
    private val receipts = CopyOnWriteArrayList<MessageReceiptResponseEvent>()

    @Before
    fun setUp() {
        // Each OtherUser loads its own copy of the SDK classes, so alice's engine starts
        // uninitialized in every test.
        alice = OtherUser(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Alice goes first, then bob's engine. Both run even in tests that never connected one
        // side.
        alice.disconnect()
        NCEngine.disconnect(false)
    }

    /**
     * Passes a collecting OperationHandler to call, blocks in waitFor until at least one callback
     * arrives, and returns that first pair. Any later callbacks are ignored. Tests unpack it as
     * (value, error) or read first with !!, which fails when the value is null.
     */
    private fun <T> result(call: (OperationHandler<T>) -> Unit): Pair<T?, NCError?> {
        val results = CopyOnWriteArrayList<Pair<T?, NCError?>>()
        call { value, error -> results += value to error }
        waitFor { results.isNotEmpty() }
        return results[0]
    }

    /** The app's start: initialize, register its cards and handlers, connect. */
    private fun signIn(user: String): Pair<String?, NCError?> {
        // Initialize must come before connect. connectBeforeInitializeReportsNotInitialized shows
        // the error code that connect reports without it.
        NCEngine.initialize(InitParams(RuntimeEnvironment.getApplication(), "localcart-app-key"))
        // Registers CardMessage before any message arrives, so cards sent by alice are decoded
        // into CardMessage rather than some other content class.
        NCEngine.registerCustomMessages(listOf(CardMessage::class.java))
        // All three handlers share the key ID. Alice's copy registers its own message handler
        // under a different key inside OtherUser.
        NCEngine.addConnectionStatusHandler(ID) { statuses += it.status }
        NCEngine.addMessageHandler(ID, object : MessageHandler {
            override fun onMessageReceived(event: MessageReceivedEvent) {
                received += event
            }

            override fun onMessageReceiptResponse(event: MessageReceiptResponseEvent) {
                receipts += event
            }
        })
        NCEngine.addChannelHandler(ID, object : ChannelHandler {
            override fun onTypingStatusChanged(event: TypingStatusChangedEvent) {
                typing += event
            }
        })
        val results = CopyOnWriteArrayList<Pair<String?, NCError?>>()
        // The token comes from the relay for this user id. The connect callback gives the user id
        // on success or an error, collected like result does.
        NCEngine.connect(ConnectParams(server.relay.issueToken(user, false)), ConnectHandler { id, error -> results += id to error })
        waitFor("connect") { results.isNotEmpty() }
        // On success this is (user id, null); connectReportsTheUserAndConnected expects exactly
        // "bob" to null.
        return results[0]
    }

    /**
     * Fails the test unless alice's connect reports no error code. With initialize = true,
     * OtherUser first initializes its engine, registers CardMessage and adds the handler that
     * fills alice.messageEvents.
     */
    private fun aliceSignsIn() =
        assertNull(alice.connect(server.relay.issueToken("alice", false), initialize = true) { waitFor("alice", it) })

    /**
     * Loads only the first page of direct channels. The !! fails the test if the query reports an
     * error instead of a page.
     */
    private fun channels(): List<BaseChannel> =
        result<PageData<BaseChannel>> { ChannelsQuery(ChannelsQueryParams(listOf(ChannelType.DIRECT))).loadNextPage(it) }.first!!.data

    @Test
    fun connectReportsTheUserAndConnected() {
        assertEquals("bob" to null, signIn("bob"))
        // The status handler can fire separately from the connect result, so CONNECTED is polled
        // for rather than read right away.
        waitFor("status") { ConnectionStatus.CONNECTED in statuses }
        assertEquals(ConnectionStatus.CONNECTED, NCEngine.connectionStatus)
        assertEquals("bob", NCEngine.currentUserId)
    }

    @Test
    fun connectWithAnUnknownTokenReportsTokenIncorrect() {
        // Only initialize is called here. No handlers are added, because only the connect result
        // is checked.
        NCEngine.initialize(InitParams(RuntimeEnvironment.getApplication(), "localcart-app-key"))
        val results = CopyOnWriteArrayList<NCError?>()
        NCEngine.connect(ConnectParams("ct-not-issued"), ConnectHandler { _, error -> results += error })
        waitFor("connect") { results.isNotEmpty() }
        // A token the relay never issued must be reported through the connect handler as code
        // 31004.
        assertEquals(31004, results[0]!!.code)
    }

    @Test
    fun connectBeforeInitializeReportsNotInitialized() {
        // A new OtherUser with initialize = false calls connect on an engine copy that was never
        // initialized. It must report code 33001 instead of connecting.
        val fresh = OtherUser(RuntimeEnvironment.getApplication())
        assertEquals(33001, fresh.connect(server.relay.issueToken("carol", false), initialize = false) { waitFor("connect", it) })
    }

    @Test
    fun textAndCardReachTheOtherUserDecodedToTheirClasses() {
        signIn("bob")
        aliceSignsIn()

        alice.sendText("bob", "two kilos of rice")
        alice.sendCard("bob", "order-7", listOf("rice 2 kg", "dal 1 kg"), 31_000)
        // Both messages are awaited before reading. The indexes below then assume they arrive in
        // the order alice sent them.
        waitFor("both messages") { received.size == 2 }

        val text = received[0].message
        assertEquals("two kilos of rice", (text.content as TextMessage).text)
        // On bob's side the direct channel is identified by the peer's id, alice, not by bob's own
        // id.
        assertEquals(ChannelIdentifier(ChannelType.DIRECT, "alice"), text.channelIdentifier)
        assertEquals("alice", text.senderUserId)
        assertEquals(MessageDirection.RECEIVE, text.direction)
        val card = received[1].message.content as CardMessage
        assertEquals("order-7", card.orderId)
        assertEquals(listOf("rice 2 kg", "dal 1 kg"), card.items)
        // totalPaise is a Long, so the expected value is written as 31_000L for assertEquals to
        // compare equal types.
        assertEquals(31_000L, card.totalPaise)
    }

    @Test
    fun sentMessageIsAttachedThenSentWithItsId() {
        signIn("bob")
        aliceSignsIn()
        val attached = CopyOnWriteArrayList<Message>()
        val results = CopyOnWriteArrayList<Pair<Message?, NCError?>>()

        // onAttached reports the message once it is attached locally. onResult then gives the sent
        // message or an error.
        DirectChannel("alice").sendMessage(SendMessageParams(TextMessage("is the shop open?")), object : SendMessageHandler {
            override fun onAttached(message: Message) {
                attached += message
            }

            override fun onResult(message: Message?, error: NCError?) {
                results += message to error
            }
        })
        waitFor("send result") { results.isNotEmpty() }

        // By the time the result arrives, onAttached must have fired exactly once.
        assertEquals(1, attached.size)
        val (sent, error) = results[0]
        assertNull(error)
        // A successful send must leave a non-empty server messageId on the returned message.
        assertFalse(sent!!.messageId.isNullOrEmpty())
        assertEquals(MessageDirection.SEND, sent.direction)
        assertEquals("is the shop open?", (sent.content as TextMessage).text)
    }

    @Test
    fun voiceNoteIsUploadedWithProgressAndReachesTheOtherUser() {
        signIn("bob")
        aliceSignsIn()
        // A 4096-byte file whose bytes cycle through 0..255, written to the app cache so the
        // upload has real content to read.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "note.aac").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val progress = CopyOnWriteArrayList<Int>()
        val results = CopyOnWriteArrayList<Pair<Message?, NCError?>>()
        val voice = HDVoiceMessage().apply {
            localPath = "file://" + file.absolutePath
            duration = 3
        }

        DirectChannel("alice").sendMediaMessage(SendMediaMessageParams(voice), object : SendMediaMessageHandler {
            override fun onAttached(message: Message) = Unit

            override fun onProgress(message: Message, percent: Int) {
                progress += percent
            }

            override fun onCanceled(message: Message) = Unit

            override fun onResult(message: Message?, error: NCError?) {
                results += message to error
            }
        })
        waitFor("upload") { results.isNotEmpty() }
        assertNull(results[0].second)
        // At least one onProgress percentage must have been reported before the result.
        assertTrue(progress.isNotEmpty())
        // After the upload, the sent content carries a remoteUrl, which is what the peer receives.
        assertFalse((results[0].first!!.content as HDVoiceMessage).remoteUrl.isNullOrEmpty())

        waitFor("delivery") { alice.messageEvents.any { it.first == "onMessageReceived" } }
        with(alice) {
            // Alice's classes come from another class loader, so her event can't be cast to bob's
            // types. Getters are reached through OtherUser.call instead.
            val content = messageEvents.first { it.first == "onMessageReceived" }.second!!.call("getMessage")!!.call("getContent")!!
            // The two HDVoiceMessage classes are distinct Class objects across the loaders, so
            // only their names are compared.
            assertEquals(HDVoiceMessage::class.java.name, content.javaClass.name)
            assertEquals(3, content.call("getDuration"))
        }
    }

    @Test
    fun metadataSetOnAMessageReachesTheOtherUser() {
        signIn("bob")
        aliceSignsIn()
        alice.sendText("bob", "bill: 310 rupees")
        waitFor("message") { received.isNotEmpty() }

        val errors = CopyOnWriteArrayList<NCError?>()
        // Bob sets metadata on alice's message. The callback receives only an error, null on
        // success.
        received[0].message.setMetadata(mapOf("paid" to "upi")) { errors += it }
        waitFor("metadata result") { errors.isNotEmpty() }
        assertNull(errors[0])

        waitFor("metadata at alice") { alice.messageEvents.any { it.first == "onMessageMetadataUpdated" } }
        with(alice) {
            val event = messageEvents.first { it.first == "onMessageMetadataUpdated" }.second!!
            // Map is a java.util type shared by both loaders, so alice's metadata map compares
            // directly with a Kotlin map.
            assertEquals(mapOf("paid" to "upi"), event.call("getMetadata"))
        }
    }

    @Test
    fun readReceiptFromTheOtherUserShowsOnTheSentMessage() {
        signIn("bob")
        aliceSignsIn()
        val sent = CopyOnWriteArrayList<Message?>()
        // needReceipt is set before sending, so the message asks its reader for a read receipt.
        DirectChannel("alice").sendMessage(SendMessageParams(TextMessage("bill sent")).apply { needReceipt = true }, object : SendMessageHandler {
            override fun onAttached(message: Message) = Unit

            override fun onResult(message: Message?, error: NCError?) {
                sent += message
            }
        })
        waitFor("send") { sent.isNotEmpty() }
        // The server messageId from the send result is the key that alice's receipt and the later
        // lookup both use.
        val uid = sent[0]!!.messageId!!
        waitFor("delivery") { alice.messageEvents.any { it.first == "onMessageReceived" } }

        alice.sendReadReceiptResponse("bob", listOf(uid))
        waitFor("receipt") { receipts.isNotEmpty() }

        // One reader, alice, gives readCount 1 for the single message id in the receipt event.
        assertEquals(listOf(uid to 1), receipts[0].responses.map { it.messageId to it.readCount })
        // The same count must also be readable afterwards by querying the channel, not only from
        // the pushed event.
        val (infos, error) = result<List<ReadReceiptInfo>> { DirectChannel("alice").getMessageReadReceiptInfo(listOf(uid), it) }
        assertNull(error)
        assertEquals(listOf(uid to 1), infos!!.map { it.messageId to it.readCount })
    }

    @Test
    fun readReceiptSentForAReceivedMessageReachesItsSender() {
        signIn("bob")
        aliceSignsIn()
        alice.sendText("bob", "is my order ready?")
        waitFor("message") { received.isNotEmpty() }
        val uid = received[0].message.messageId!!

        val errors = CopyOnWriteArrayList<NCError?>()
        // Bob answers alice's message with a read receipt. Its callback receives only an error.
        DirectChannel("alice").sendReadReceiptResponse(listOf(uid)) { errors += it }
        waitFor("receipt sent") { errors.isNotEmpty() }
        assertNull(errors[0])

        waitFor("receipt at alice") { alice.messageEvents.any { it.first == "onMessageReceiptResponse" } }
        with(alice) {
            val responses = messageEvents.first { it.first == "onMessageReceiptResponse" }.second!!.call("getResponses") as List<*>
            // The receipt alice hears must name exactly the message id bob acknowledged.
            assertEquals(listOf(uid), responses.map { it!!.call("getMessageId") })
        }
    }

    @Test
    fun messagesQueryPagesHistoryNewestFirst() {
        signIn("bob")
        aliceSignsIn()
        for (text in listOf("one", "two", "three")) {
            alice.sendText("bob", text)
            // A short pause between sends keeps the three messages from sharing a send instant.
            // The order checked below is one, two, three.
            Thread.sleep(5)
        }
        waitFor("three messages") { received.size == 3 }

        // pageSize 2 in descending order over three messages gives ["three", "two"] with hasMore
        // true, then ["one"] with hasMore false.
        val query = BaseChannel.createMessagesQuery(
            MessagesQueryParams(ChannelIdentifier(ChannelType.DIRECT, "alice")).apply {
                pageSize = 2
                isAscending = false
            },
        )
        // Each page's contents are cast to TextMessage, which holds because alice sent only text
        // here.
        val texts = { page: PageData<Message>? -> page!!.data.map { (it.content as TextMessage).text } }
        assertEquals(listOf("three", "two"), texts(result { query.loadNextPage(it) }.first))
        assertTrue(query.hasMore)
        assertEquals(listOf("one"), texts(result { query.loadNextPage(it) }.first))
        assertFalse(query.hasMore)
    }

    @Test
    fun deleteForMeRemovesSentAndFailedMessagesFromHistory() {
        signIn("bob")
        aliceSignsIn()
        alice.sendText("bob", "hello")
        waitFor("message") { received.isNotEmpty() }
        NCEngine.disconnect(false)
        // Bob must be fully signed out before the next send, so that the send fails.
        waitFor("disconnect") { NCEngine.connectionStatus == ConnectionStatus.SIGNED_OUT }
        val failed = CopyOnWriteArrayList<Pair<Message?, NCError?>>()
        DirectChannel("alice").sendMessage(SendMessageParams(TextMessage("sent while offline")), object : SendMessageHandler {
            override fun onAttached(message: Message) = Unit

            override fun onResult(message: Message?, error: NCError?) {
                failed += message to error
            }
        })
        waitFor("failed send") { failed.isNotEmpty() }
        // The offline send reports an error and leaves no server messageId, yet the message stays
        // in local history.
        assertTrue(failed[0].second != null && failed[0].first!!.messageId.isNullOrEmpty())
        // A lambda, so each call runs a fresh query and returns its first page.
        val history = { result<PageData<Message>> { BaseChannel.createMessagesQuery(MessagesQueryParams(ChannelIdentifier(ChannelType.DIRECT, "alice"))).loadNextPage(it) }.first!!.data }
        // Two entries: alice's received "hello" and the failed offline message.
        assertEquals(2, history().size)

        val errors = CopyOnWriteArrayList<NCError?>()
        // Both a received message and a never-sent local one are deleted in one call.
        DirectChannel("alice").deleteMessagesForMe(listOf(received[0].message, failed[0].first!!)) { errors += it }
        waitFor("delete") { errors.isNotEmpty() }

        assertNull(errors[0])
        assertEquals(emptyList<Message>(), history())
    }

    @Test
    fun clearUnreadCountEmptiesTheChannelsUnreadCount() {
        signIn("bob")
        aliceSignsIn()
        alice.sendText("bob", "hello")
        alice.sendText("bob", "are you open?")
        waitFor("two messages") { received.size == 2 }
        // Two unread messages from alice give her direct channel an unreadCount of 2.
        assertEquals(2, channels().single { it.channelId == "alice" }.unreadCount)

        // A successful clear answers true with no error.
        assertEquals(true to null, result<Boolean> { DirectChannel("alice").clearUnreadCount(it) })

        assertEquals(0, channels().single { it.channelId == "alice" }.unreadCount)
    }

    @Test
    fun typingStatusReachesTheOtherUsersChannelHandler() {
        signIn("bob")
        aliceSignsIn()

        alice.sendTypingStatus("bob")
        waitFor("typing") { typing.isNotEmpty() }

        val event = typing[0]
        assertEquals(ChannelIdentifier(ChannelType.DIRECT, "alice"), event.channelIdentifier)
        assertEquals(listOf("alice"), event.userTypingStatus.map { it.userId })
        // The type matches the one OtherUser.sendTypingStatus passes.
        assertEquals("RC:TxtMsg", event.userTypingStatus[0].typingMessageType)
    }

    @Test
    fun groupCallReachesTheEngineAndReportsItsAnswer() {
        signIn("bob")
        // Group calls go through to the engine, which answers with no value and
        // OPERATION_NOT_SUPPORT.
        val (groups, error) = result { GroupChannel.getGroupsInfo(listOf("g1"), it) }
        assertNull(groups)
        assertEquals(OPERATION_NOT_SUPPORT, error!!.code)
    }

    private companion object {
        /**
         * Key under which signIn registers the status, message and channel handlers.
         */
        const val ID = "test"

        /** The engine stand-in's answer to a call it does not support. */
        const val OPERATION_NOT_SUPPORT = 20606
    }
}

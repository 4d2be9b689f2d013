/*
 * Tests RSIMEngine directly, with one engine per simulated user, each connected to server.relay
 * with its own token. engine() builds every engine and records it in engines, so tearDown can
 * disconnect and destroy all of them after each test. The engine's callbacks are turned into
 * values by result, which also fails the test on any non-success error. The connected, send, done,
 * history, conversations and unread helpers are built on top of result. Listeners append to
 * thread-safe lists that waitFor polls until the expected event arrives.
 */
package ai.drasafen.imlib

import ai.drasafen.imlib.message.ImageMessage
import ai.drasafen.imlib.message.TextMessage
import ai.drasafen.imlib.message.UnknowMessage
import ai.drasafen.imlib.model.ConnectionStatus
import ai.drasafen.imlib.model.Conversation
import ai.drasafen.imlib.model.ConversationType
import ai.drasafen.imlib.model.DisconnectMode
import ai.drasafen.imlib.model.MessageBox
import ai.drasafen.imlib.model.MessageDirection
import ai.drasafen.imlib.model.MessageExpansionKvInfo
import ai.drasafen.imlib.model.MessageFlag
import ai.drasafen.imlib.model.MessageType
import ai.drasafen.imlib.model.Order
import ai.drasafen.imlib.model.SendMessageOption
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5
import android.net.Uri
import app.localcart.data.api.ServerTestBase
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Two users chat through RSIMEngine as the chat SDK drives it: the engine stand-in and the stub server's relay. */
class RSIMEngineChatTest : ServerTestBase() {
    /**
     * Every engine built through engine() is added here, including ones that never connected.
     */
    private val engines = mutableListOf<RSIMEngine>()

    @After
    fun tearDown() {
        // Each engine is disconnected with KeepPush, ignoring the callback, and then destroyed.
        engines.forEach { it.disconnect(DisconnectMode.KeepPush) {}; it.destroy() }
    }

    /** Builds an engine the way the SDK does; its callbacks come on the main looper. */
    private fun engine(): RSIMEngine =
        RSIMEngineBuilder(RuntimeEnvironment.getApplication(), "localcart-app-key").build()!!.also { engines += it }

    /**
     * Waits for the first callback and asserts its error is either null or reports isSuccess. The
     * assertion message names the step and the error text. Returns the callback's value, which may
     * be null.
     */
    private fun <T> result(what: String, call: ((T?, RSIMError?) -> Unit) -> Unit): T? {
        val results = CopyOnWriteArrayList<Pair<T?, RSIMError?>>()
        call { value, error -> results += value to error }
        waitFor(what) { results.isNotEmpty() }
        val error = results[0].second
        assertTrue("$what failed: ${error?.message}", error == null || error.isSuccess)
        return results[0].first
    }

    /**
     * Builds an engine, connects it with a relay-issued token and asserts that connect reports
     * this user's id.
     */
    private fun connected(user: String): RSIMEngine = engine().also { engine ->
        val token = server.relay.issueToken(user, false)
        assertEquals(user, result<String>("connect") { cb -> engine.connect(token, 10) { id, e -> cb(id, e) } })
    }

    private fun send(from: RSIMEngine, to: String, text: String): MessageBox = send(from, MessageBox(to, ConversationType.Private, TextMessage(text)))

    /**
     * Sends with default options and requires a non-null message box back.
     */
    private fun send(from: RSIMEngine, box: MessageBox): MessageBox =
        result<MessageBox>("send") { cb -> from.sendMessage(box, SendMessageOption()) { m, e -> cb(m, e) } }!!

    /**
     * Adapts callbacks that carry only an error to result, passing null as the value.
     */
    private fun done(what: String, call: ((RSIMError?) -> Unit) -> Unit) {
        result<Unit>(what) { cb -> call { e -> cb(null, e) } }
    }

    /**
     * Installs a listener on the engine and returns the list it fills. Call it before messages are
     * sent, or earlier arrivals are missed.
     */
    private fun received(engine: RSIMEngine): MutableList<MessageBox> =
        CopyOnWriteArrayList<MessageBox>().also { list -> engine.setMessageReceivedListener { box, _ -> list += box } }

    /**
     * Reads up to 20 private messages with peer, newest first. The returned code is turned into an
     * RSIMError and dropped when it means success, so result's check sees null.
     */
    private fun history(engine: RSIMEngine, peer: String): List<MessageBox> =
        result<List<MessageBox>>("history") { cb ->
            engine.getMessages(ConversationType.Private, peer, "", 0, 20, Order.Descending) { code, list, _, _, _ ->
                @Suppress("UNCHECKED_CAST")
                cb(list as List<MessageBox>, RSIMError.fromValue(code).takeUnless { it.isSuccess })
            }
        }!!

    /**
     * Reads up to 20 local private conversations.
     */
    private fun conversations(engine: RSIMEngine): List<Conversation> =
        result<List<Conversation>>("conversations") { cb ->
            engine.getLocalConversationList(arrayOf(ConversationType.Private), 0, 20, false) { list, e -> cb(list, e) }
        }!!

    private fun unread(engine: RSIMEngine, peer: String): Long =
        result<Long>("unread count") { cb -> engine.getUnreadCount(ConversationType.Private, peer, "") { n, e -> cb(n, e) } }!!

    @Test
    fun connectReportsConnectingThenConnectedAndTheUser() {
        val engine = engine()
        val statuses = CopyOnWriteArrayList<ConnectionStatus>()
        engine.setConnectionStatusListener { statuses += it }
        val token = server.relay.issueToken("alice", false)

        assertEquals("alice", result<String>("connect") { cb -> engine.connect(token, 10) { id, e -> cb(id, e) } })
        // The connect callback can come before the status listener has seen both states, so at
        // least two are awaited and only the first two checked.
        waitFor("status") { statuses.size >= 2 }
        assertEquals(listOf(ConnectionStatus.Connecting, ConnectionStatus.Connected), statuses.take(2))
        assertEquals(ConnectionStatus.Connected, engine.connectionStatus)
        assertEquals("alice", engine.currentUserId)
    }

    @Test
    fun wrongTokenEndsInTokenIncorrect() {
        val engine = engine()
        val errors = CopyOnWriteArrayList<RSIMError?>()
        engine.connect("ct-not-issued", 10) { _, e -> errors += e }
        waitFor("connect result") { errors.isNotEmpty() }
        // An unissued token must fail the connect callback and also leave the engine in
        // DisconnectTokenIncorrect.
        assertEquals(RSIMError.ConnectTokenIncorrect.code, errors[0]!!.code)
        assertEquals(ConnectionStatus.DisconnectTokenIncorrect, engine.connectionStatus)
    }

    @Test
    fun textReachesTheOtherUserAndShowsInHistoryAndConversationsOnBothSides() {
        val alice = connected("alice")
        val bob = connected("bob")
        val received = CopyOnWriteArrayList<MessageBox>()
        bob.setMessageReceivedListener { box, _ -> received += box }

        val sent = send(alice, "bob", "two kilos of rice")
        assertTrue(sent.uid.isNotEmpty())
        waitFor("delivery") { received.isNotEmpty() }

        val got = received[0]
        assertEquals("alice", got.senderId)
        // On the receiver, targetId is the sender's id, because the conversation is keyed by the
        // peer.
        assertEquals("alice", got.targetId)
        assertEquals(MessageDirection.Receive, got.direction)
        assertEquals("two kilos of rice", (got.content as TextMessage).content)
        // Sender and receiver share the same uid, which the history and conversation checks below
        // rely on.
        assertEquals(sent.uid, got.uid)
        // Both sides must hold exactly this one message in history and exactly one conversation,
        // with it as the last message.
        for ((engine, peer) in listOf(alice to "bob", bob to "alice")) {
            assertEquals(listOf(sent.uid), history(engine, peer).map { it.uid })
            val conversation = conversations(engine).single()
            assertEquals(peer, conversation.targetId)
            assertEquals(sent.uid, conversation.lastMessageBox.uid)
        }
    }

    @Test
    fun unreadCountsReceivedMessagesUntilCleared() {
        val alice = connected("alice")
        val bob = connected("bob")
        val received = CopyOnWriteArrayList<MessageBox>()
        bob.setMessageReceivedListener { box, _ -> received += box }
        send(alice, "bob", "hello")
        send(alice, "bob", "are you open?")
        waitFor("delivery") { received.size == 2 }

        assertEquals(2L, unread(bob, "alice"))
        // Alice's own sent messages do not add to her unread count.
        assertEquals(0L, unread(alice, "bob"))
        result<Unit>("clear") { cb -> bob.clearMessagesUnreadStatus(ConversationType.Private, "alice", "") { e -> cb(null, e) } }
        assertEquals(0L, unread(bob, "alice"))
        // After the clear, the total across all conversations is also 0, since bob has no other
        // unread messages.
        assertEquals(0L, result<Long>("total") { cb -> bob.getTotalUnreadCount { n, e -> cb(n, e) } })
    }

    @Test
    fun typingStatusReachesThePeer() {
        val alice = connected("alice")
        val bob = connected("bob")
        val typing = CopyOnWriteArrayList<Pair<String, List<String>>>()
        // Records the conversation targetId and the ids of the users currently typing.
        bob.setTypingStatusListener { _, targetId, _, status -> typing += targetId to status.map { it.userId } }

        result<Unit>("typing") { cb -> alice.sendTypingStatus(ConversationType.Private, "bob", "", "RC:TxtMsg") { e -> cb(null, e) } }
        waitFor("typing status") { typing.isNotEmpty() }
        // At bob, the typing event is filed under alice's conversation and lists alice as the
        // typer.
        assertEquals("alice" to listOf("alice"), typing[0])
    }

    @Test
    fun readReceiptReachesTheSender() {
        val alice = connected("alice")
        val bob = connected("bob")
        val atBob = received(bob)
        val receipts = CopyOnWriteArrayList<ReadReceiptNotifyV5>()
        alice.setReadReceiptV5Listener { receipts += it }
        val sent = send(alice, "bob", "bill ready")
        waitFor("delivery") { atBob.isNotEmpty() }

        done("receipt") { cb -> bob.sendReadReceiptResponseV5(ConversationType.Private, "alice", "", arrayOf(sent.uid)) { cb(it) } }
        waitFor("receipt") { receipts.isNotEmpty() }
        assertEquals(sent.uid, receipts[0].messageUid)
        // The receipt names bob as the single responder.
        assertEquals("bob", receipts[0].respondUserVec.single().senderId)
        val info = result<List<ai.drasafen.imlib.model.message.ReadReceiptInfoV5>>("receipt info") { cb ->
            alice.getMessageReadReceiptInfoV5(ConversationType.Private, "bob", "", arrayOf(sent.uid)) { v, e -> cb(v, e) }
        }!!
        assertEquals(1, info.single().readCount)
    }

    @Test
    fun messageMetadataChangesReachBothUsers() {
        val alice = connected("alice")
        val bob = connected("bob")
        val atBob = received(bob)
        val updates = CopyOnWriteArrayList<Map<String, String>>()
        val removals = CopyOnWriteArrayList<List<String>>()
        // Both engines get the same listeners, so updates and removals collect events from both
        // users.
        for (engine in listOf(alice, bob)) {
            engine.setMessageExpansionUpdateListener { kvs, _ -> updates += kvs.associate { it.key to it.value } }
            engine.setMessageExpansionRemoveListener { keys, _ -> removals += keys.toList() }
        }
        val sent = send(alice, "bob", "cart")
        waitFor("delivery") { atBob.isNotEmpty() }

        val kv = MessageExpansionKvInfo().apply { key = "status"; value = "accepted" }
        done("metadata") { cb -> alice.updateMessageExpansion(sent.uid, arrayOf(kv)) { cb(it) } }
        waitFor("metadata at bob") { updates.isNotEmpty() }
        // single() requires exactly one update so far: alice's change as heard by bob.
        assertEquals(mapOf("status" to "accepted"), updates.single())
        // A change pushed from the server reaches both users, adding one update each: 1 + 2 = 3.
        server.relay.updateExpansion("bob", "alice", sent.uid, mapOf("paid" to "yes"))
        waitFor("server metadata at both") { updates.size == 3 }
        done("removal") { cb -> bob.removeMessageExpansion(sent.uid, arrayOf("status")) { cb(it) } }
        waitFor("removal at alice") { removals.isNotEmpty() }
        // Bob's removal of "status" reaches alice's removal listener as a one-key list.
        assertEquals(listOf("status"), removals.single())
    }

    @Test
    fun customTypeIsSentOnlyOnceRegisteredAndServerCardsReachBothUsers() {
        val alice = connected("alice")
        val bob = connected("bob")
        val atAlice = received(alice)
        val atBob = received(bob)
        val card = MessageBox("bob", ConversationType.Private, UnknowMessage("lcr:cart", "{\"items\":[]}")).apply { objectName = "lcr:cart" }
        val errors = CopyOnWriteArrayList<RSIMError?>()
        alice.sendMessage(card, SendMessageOption()) { _, e -> errors += e }
        waitFor("refusal") { errors.isNotEmpty() }
        // An object name not yet registered with the engine is refused with MessageNotRegistered.
        assertEquals(RSIMError.MessageNotRegistered.code, errors[0]!!.code)

        // After registering the type, the same box is sent again and succeeds.
        val type = MessageType().apply { objectName = "lcr:cart"; flag = MessageFlag.Count }
        assertTrue(alice.registerMessageTypes(arrayOf(type)).isSuccess)
        send(alice, card)
        // The server card from bob to alice is delivered to alice and also shows up at bob, so bob
        // sees two cards and alice one.
        server.relay.sendMessage("bob", "alice", "lcr:bill", "{\"total\":120}")
        waitFor("cards") { atBob.size == 2 && atAlice.size == 1 }
        assertEquals(listOf("lcr:cart", "lcr:bill"), atBob.map { it.objectName })
        // The server-sent card comes to bob in the Send direction, because bob is its sender.
        assertEquals(MessageDirection.Send, atBob[1].direction)
        // Alice's copy keeps the server's JSON payload, which encode() returns unchanged.
        assertEquals("{\"total\":120}", (atAlice[0].content as UnknowMessage).encode())
    }

    @Test
    fun mediaMessageCarriesTheFileToThePeer() {
        val alice = connected("alice")
        val bob = connected("bob")
        val atBob = received(bob)
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)); deleteOnExit() }
        val image = ImageMessage().apply { localPath = Uri.fromFile(photo) }
        val progress = CopyOnWriteArrayList<Int>()
        result<MessageBox>("media send") { cb ->
            alice.sendMediaMessage(MessageBox("bob", ConversationType.Private, image), SendMessageOption(),
                object : RSIMEngine.SendMediaMessageCallback {
                    override fun onProgress(message: MessageBox, p: Int) { progress += p }
                    override fun onResult(message: MessageBox?, error: RSIMError?) = cb(message, error)
                })
        }
        // The last progress report must be 100.
        assertEquals(100, progress.last())
        waitFor("delivery") { atBob.isNotEmpty() }

        // Bob downloads by his local messageId. The returned path must hold the same four bytes
        // alice uploaded.
        val path = result<String>("download") { cb ->
            bob.downloadMediaMessage(atBob[0].messageId, object : RSIMEngine.DownloadMediaMessageCallback {
                override fun onProgress(messageId: Long, progress: Int) {}
                override fun onResult(mediaPath: String?, error: RSIMError?) = cb(mediaPath, error)
            })
        }!!
        assertTrue(byteArrayOf(1, 2, 3, 4).contentEquals(File(path).readBytes()))
    }

    @Test
    fun deleteForMeLeavesThePeersCopy() {
        val alice = connected("alice")
        val bob = connected("bob")
        val atBob = received(bob)
        val sent = send(alice, "bob", "wrong shop")
        waitFor("delivery") { atBob.isNotEmpty() }

        // Deletes by alice's local messageId. Bob's history still holds the message under the same
        // uid.
        done("delete") { cb -> alice.deleteLocalMessagesByIds(longArrayOf(sent.messageId)) { cb(it) } }
        assertTrue(history(alice, "bob").isEmpty())
        assertEquals(listOf(sent.uid), history(bob, "alice").map { it.uid })
    }

    @Test
    fun messagesSentWhileAwayArriveAsOfflineOnConnect() {
        val alice = connected("alice")
        // Alice sends while bob has no engine, so the message waits on the server.
        val sent = send(alice, "bob", "order placed")
        val bob = engine()
        val offline = CopyOnWriteArrayList<Boolean>()
        var synced = false
        // The listener is set before connect, so messages delivered during the initial sync are
        // seen. Only the message sent above is recorded, with its offline flag.
        bob.setMessageReceivedListener { box, info -> if (box.uid == sent.uid) offline += info.isOffline }
        bob.setOfflineMessageSyncCompletedListener { synced = true }

        val token = server.relay.issueToken("bob", false)
        result<String>("connect") { cb -> bob.connect(token, 10) { id, e -> cb(id, e) } }
        waitFor("offline sync") { synced }
        // Exactly one delivery, flagged offline.
        assertEquals(listOf(true), offline)
        // The offline message counts as one unread message at bob.
        assertEquals(1L, unread(bob, "alice"))
    }
}

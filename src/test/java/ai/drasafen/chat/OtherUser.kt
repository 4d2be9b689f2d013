package ai.drasafen.chat

import android.content.Context
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The other user of a chat, on a second copy of the chat SDK. NCEngine is one per process, so this
 * loads the SDK's classes (ai.drasafen.chat, callbacks) once more in a class loader of its own;
 * the engine binding and everything else are shared. It makes, by reflection, the few calls the
 * tests need from the other side, and keeps what its MessageHandler hears.
 */
class OtherUser(private val context: Context) {
    private val loader = object : ClassLoader(OtherUser::class.java.classLoader) {
        override fun loadClass(name: String, resolve: Boolean): Class<*> {
            if (!name.startsWith("ai.drasafen.chat.") && !name.startsWith("callbacks.")) {
                return super.loadClass(name, resolve)
            }
            synchronized(getClassLoadingLock(name)) {
                findLoadedClass(name)?.let { return it }
                val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.use { it.readBytes() }
                return defineClass(name, bytes, 0, bytes.size)
            }
        }
    }

    private val engine = type("NCEngine").getField("INSTANCE").get(null)

    /** The MessageHandler calls, by method name, with their event. */
    val messageEvents = CopyOnWriteArrayList<Pair<String, Any?>>()

    private fun type(name: String): Class<*> = loader.loadClass("ai.drasafen.chat.$name")

    private fun new(name: String, vararg args: Any?): Any =
        type(name).constructors.first { it.parameterCount == args.size }.newInstance(*args)

    fun Any.call(method: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == method && it.parameterCount == args.size }.invoke(this, *args)

    /** An implementation of the SDK interface [name] whose methods report their name and arguments. */
    private fun handler(name: String, onCall: (String, Array<Any?>) -> Unit): Any =
        Proxy.newProxyInstance(loader, arrayOf(type(name))) { self, method, args ->
            when (method.name) {
                "equals" -> self === args?.get(0)
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "OtherUser.$name"
                else -> onCall(method.name, args ?: emptyArray()).let { null }
            }
        }

    /** Calls connect the way the app does and returns the error code it reports (null for success) once [waitFor] sees it. */
    fun connect(token: String, initialize: Boolean, waitFor: (() -> Boolean) -> Unit): Int? {
        if (initialize) {
            engine.call("initialize", new("params.InitParams", context, "localcart-app-key"))
            engine.call("registerCustomMessages", listOf(type("CardMessage")))
            engine.call("addMessageHandler", "other", handler("handler.MessageHandler") { method, args ->
                messageEvents += method to args[0]
            })
        }
        var result: Array<Any?>? = null
        engine.call("connect", new("params.ConnectParams", token), handler("handler.ConnectHandler") { method, args ->
            if (method == "onResult") result = args
        })
        waitFor { result != null }
        return result!![1]?.call("getCode") as Int?
    }

    fun sendText(to: String, text: String) = send(to, new("message.TextMessage", text))

    fun sendCard(to: String, orderId: String, items: List<String>, totalPaise: Long) =
        send(to, new("CardMessage", orderId, items, totalPaise))

    private fun send(to: String, content: Any) {
        new("channel.DirectChannel", to).call("sendMessage", new("params.SendMessageParams", content), null)
    }

    fun sendReadReceiptResponse(to: String, messageIds: List<String>) {
        new("channel.DirectChannel", to).call("sendReadReceiptResponse", messageIds, null)
    }

    fun sendTypingStatus(to: String) {
        new("channel.DirectChannel", to).call("sendTypingStatus", "RC:TxtMsg")
    }

    fun disconnect() {
        engine.call("disconnect", false)
    }
}

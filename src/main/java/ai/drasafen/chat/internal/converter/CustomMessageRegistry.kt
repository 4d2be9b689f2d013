/*
 * Keeps an in-memory registry of custom message classes and rebuilds their instances from raw
 * JSON. register creates a throwaway instance through the no-argument constructor to read
 * messageType and persistentFlag. It stores the result in one map keyed by that name and one keyed
 * by class. decodeContentFromRawJson needs an earlier register call for the name: it parses the
 * JSON into plain maps and lists, creates a fresh instance and lets it fill itself. A failure on
 * either path gives null, not an exception.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.message.CustomMediaMessageContent
import ai.drasafen.chat.message.CustomMessageContent
import ai.drasafen.chat.message.MessageContent

import org.json.JSONArray
import org.json.JSONObject

/**
 * 自定义消息注册表，按 objectName 或消息类查找注册信息。
 */
internal object CustomMessageRegistry {

    data class Registration(
        val objectName: String,
        val persistentFlag: Int,
        val isMedia: Boolean,
        val messageClass: Class<out MessageContent>
    )

    /**
     * A later registration with the same objectName replaces the earlier entry here, while the
     * earlier class keeps its own entry in registrationsByClass.
     */
    private val registrationsByObjectName = mutableMapOf<String, Registration>()
    private val registrationsByClass = mutableMapOf<Class<*>, Registration>()

    fun findByObjectName(objectName: String?): Registration? {
        val name = objectName ?: return null
        return registrationsByObjectName[name]
    }

    fun findByClass(clazz: Class<*>): Registration? = registrationsByClass[clazz]

    fun register(clazz: Class<out MessageContent>): Registration? {
        return try {
            // Needs a no-argument constructor that can be invoked. If it is missing, or the
            // constructor, messageType or persistentFlag throws, control lands in the catch and
            // nothing is stored.
            val instance = clazz.getDeclaredConstructor().newInstance()
            val registration = when (instance) {
                is CustomMessageContent -> Registration(
                    objectName = instance.messageType(),
                    persistentFlag = instance.persistentFlag(),
                    isMedia = false,
                    messageClass = clazz
                )
                is CustomMediaMessageContent -> Registration(
                    objectName = instance.messageType(),
                    persistentFlag = instance.persistentFlag(),
                    isMedia = true,
                    messageClass = clazz
                )
                else -> null
            }
            if (registration != null) {
                registrationsByObjectName[registration.objectName] = registration
                registrationsByClass[clazz] = registration
            }
            registration
        } catch (_: Exception) {
            null
        }
    }

    fun registerAll(classes: List<Class<out MessageContent>>): List<Registration> {
        // Failed classes, and classes that are neither content kind, are dropped. The result can
        // be shorter than the input and holds only what was stored.
        return classes.mapNotNull { register(it) }
    }

    /**
     * 从原始 JSON 字符串解码已注册的自定义消息内容。
     */
    fun decodeContentFromRawJson(objectName: String?, rawJson: String?): MessageContent? {
        if (objectName == null || objectName.isEmpty() || rawJson == null || rawJson.isEmpty()) return null
        val reg = findByObjectName(objectName) ?: return null

        return try {
            // Throws for text that is not a JSON object, including a top-level array; the catch
            // turns that into null.
            val map = jsonToMap(rawJson)
            val instance = reg.messageClass.getDeclaredConstructor().newInstance()
            when (instance) {
                is CustomMessageContent -> {
                    (instance as? CustomMessageContent)?.decodeFields(map)
                    instance
                }
                is CustomMediaMessageContent -> {
                    instance.localPath = map["localPath"] as? String
                    instance.remoteUrl = readRemoteUrl(map)
                    instance.name = map["name"] as? String
                    instance.decodeFields(map)
                    instance
                }
                else -> null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 依次尝试各媒体地址字段，返回第一个字符串值。
     */
    private fun readRemoteUrl(map: Map<String, Any?>): String? {
        // Example: {"remoteUrl": 5, "fileUrl": "a"} skips the non-string remoteUrl and the missing
        // imageUri and returns "a". The result is null if no listed key holds a string.
        return map["remoteUrl"] as? String
            ?: map["imageUri"] as? String
            ?: map["fileUrl"] as? String
            ?: map["sightUrl"] as? String
            ?: map["mediaUrl"] as? String
    }

    /**
     * Recursively turns org.json containers into Kotlin maps and lists and JSONObject.NULL into
     * null, leaving other values as they are. For example {"a":[1,{"b":null}]} becomes "a" mapped
     * to a list of 1 and a map of "b" to null.
     */
    private fun normalizeJsonValue(value: Any?): Any? {
        return when (value) {
            null, JSONObject.NULL -> null
            is JSONObject -> {
                val map = mutableMapOf<String, Any?>()
                val keys = value.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = normalizeJsonValue(value.opt(key))
                }
                map
            }
            is JSONArray -> buildList {
                for (index in 0 until value.length()) {
                    add(normalizeJsonValue(value.opt(index)))
                }
            }
            else -> value
        }
    }

    /**
     * 将 JSON 字符串解析为 map，嵌套对象和数组一并转换。
     */
    private fun jsonToMap(json: String): Map<String, Any?> {
        val obj = JSONObject(json)
        val map = mutableMapOf<String, Any?>()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = normalizeJsonValue(obj.opt(key))
        }
        return map
    }
}

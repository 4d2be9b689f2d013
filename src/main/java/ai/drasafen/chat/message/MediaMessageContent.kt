/*
 * Base for media messages, holding a local file path, a remote URL and a name, and printing them
 * with the runtime subclass's simple name in toString.
 */
package ai.drasafen.chat.message

/** 媒体类消息的基类，携带 localPath/remoteUrl/name 字段。 */
open class MediaMessageContent : MessageContent() {

    var localPath: String? = null

    /**
     * 远端 URL。
     */
    var remoteUrl: String? = null

    /**
     * 名称。
     */
    var name: String? = null

    override fun toString(): String {
        return buildString {
            append(this@MediaMessageContent::class.simpleName)
            append("(localPath=").append(localPath)
            append(", remoteUrl=").append(remoteUrl)
            append(", name=").append(name).append(')')
        }
    }
}

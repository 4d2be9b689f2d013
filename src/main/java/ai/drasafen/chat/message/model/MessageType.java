/*
 * Collects the string identifiers that tag each kind of message content, such as text, image, file
 * or combined messages. All of them are compile-time constants, so callers compare a message's
 * type name against them and never need an instance. UNKNOWN is the only value without a
 * colon-separated prefix.
 */
package ai.drasafen.chat.message.model;

/**
 * 消息类型。
 */
public final class MessageType {
    /**
     * Lone instance; the private constructor below blocks any other.
     */
    public static final MessageType INSTANCE = new MessageType();

    private MessageType() {
    }

    /**
     * 位置消息内容。
     */
    public static final String LOCATION = "RC:LBSMsg";
    /**
     * 文件消息内容。
     */
    public static final String FILE = "RC:FileMsg";
    /**
     *  GIF消息内容。
     */
    public static final String GIF = "RC:GIFMsg";
    /**
     * 图片消息内容。
     */
    public static final String IMAGE = "RC:ImgMsg";
    /**
     * 引用消息内容。
     */
    public static final String REFERENCE = "RC:ReferenceMsg";
    /**
     * 音频消息内容。
     */
    public static final String HD_VOICE = "RC:HQVCMsg";
    /**
     * 未知消息内容。
     */
    public static final String UNKNOWN = "unknown";
    /**
     * 短视频消息内容。
     */
    public static final String SHORT_VIDEO = "RC:SightMsg";
    /**
     * 流消息内容。
     */
    public static final String STREAM = "RC:StreamMsg";
    /**
     * 合并消息内容。
     */
    public static final String COMBINE = "RC:CombineV2Msg";
    /**
     * 文本消息内容。
     */
    public static final String TEXT = "RC:TxtMsg";
}

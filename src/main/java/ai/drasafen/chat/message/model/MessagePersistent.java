/*
 * Integer flags for whether a message is stored. NONE is 0 and PERSIST is 1, while STATUS is 1 <<
 * 4, which is 16, so its bit does not overlap PERSIST.
 */
package ai.drasafen.chat.message.model;

/**
 * 消息是否持久化属性。
 */
public final class MessagePersistent {
    /**
     * 不保存消息。
     */
    public static final int NONE = 0;

    /**
     * 保存消息。
     */
    public static final int PERSIST = 1;

    /**
     * 消息里具有消息状态属性。
     */
    public static final int STATUS = 1 << 4;

    /**
     * 枚举个数。
     */
    public static final int COUNT = 3; // none, persist, persist status

    /**
     * Single shared instance; the private constructor below stops any other from being made.
     */
    public static final MessagePersistent INSTANCE = new MessagePersistent();

    private MessagePersistent() {
    }
}

/*
 * An enum of a user's read-receipt state. Each constant carries a fixed int code that getValue
 * returns: RESPONDED is 0 and UNRESPONDED is 1.
 */
package ai.drasafen.chat.message.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 消息的已读回执状态，用于群聊多端同步。
 */
public enum MessageReadReceiptStatus {
    /**
     * 用户已发送过已读回执
     */
    RESPONDED(0),

    /**
     * 用户未发送已读回执。
     */
    UNRESPONDED(1);

    /**
     * Built once from values() when the class loads, keeps declaration order, and is handed out
     * unchanged by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    /**
     * 获取枚举值。
     * @return 返回枚举值。
     */
    public final int getValue() {
        return value;
    }

    MessageReadReceiptStatus(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}

/*
 * Mutable holder of the settings used when entering a chat room. It holds how many messages to
 * fetch, 20 by default, and a free-form extra string that stays null until set.
 */
package ai.drasafen.chat.params;

/**
 * 进入聊天室的参数。
 */
public final class EnterOpenChannelParams {
    private int messageCount = 20;

    private String extra;

    /**
     * 拉取消息数量。
     *
     * @return 拉取消息数量。
     */
    public final int getMessageCount() {
        return messageCount;
    }

    /**
     * 设置拉取消息数量。
     */
    public final void setMessageCount(int messageCount) {
        // Stored as given with no range check, so a zero or negative count is kept as is.
        this.messageCount = messageCount;
    }

    /**
     * 获取扩展信息。
     * @return 返回扩展信息。
     */
    public final String getExtra() {
        return extra;
    }

    /**
     * 设置扩展信息。
     */
    public final void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * toString方法。
     * @return String
     */
    @Override
    public String toString() {
        return "EnterOpenChannelParams(messageCount=" + this.messageCount + ", extra=" + this.extra + ')';
    }
}

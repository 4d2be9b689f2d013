package ai.drasafen.chat.model;

/**
 * 数据更新过程事件。
 */
public final class DatabaseUpgradingEvent {
    /**
     * 更新的进度。
     */
    private final int progress;

    /**
     * 获取更新进度。
     *
     * @return 返回整型的更新进度。
     */
    public final int getProgress() {
        return progress;
    }

    /**
     * DatabaseUpgradingEvent的constructor
     *
     * @param progress 传入整型的更新进度。
     */
    public DatabaseUpgradingEvent(int progress) {
        // The value is stored as given, with no range check, so any int, including a negative one,
        // passes through.
        this.progress = progress;
    }
}

package ai.drasafen.chat.model;

/**
 * 数据库更新开始事件。
 */
public final class DatabaseUpgradeWillStartEvent {
    /**
     * DatabaseUpgradeWillStartEvent的constructor
     */
    public DatabaseUpgradeWillStartEvent() {
    }
}

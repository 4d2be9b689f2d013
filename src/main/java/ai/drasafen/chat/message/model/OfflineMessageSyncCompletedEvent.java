package ai.drasafen.chat.message.model;

/**
 * 离线消息同步完成事件。
 */
public final class OfflineMessageSyncCompletedEvent {
    /**
     * OfflineMessageSyncCompletedEvent的constructor
     */
    public OfflineMessageSyncCompletedEvent() {
    }
}

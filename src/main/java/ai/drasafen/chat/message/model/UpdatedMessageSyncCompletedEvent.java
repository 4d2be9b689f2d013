package ai.drasafen.chat.message.model;

/**
 * 消息（群聊与单聊）更新同步完成事件。
 */
public final class UpdatedMessageSyncCompletedEvent {
    /**
     * UpdatedMessageSyncCompletedEvent的constructor
     */
    public UpdatedMessageSyncCompletedEvent() {
    }
}

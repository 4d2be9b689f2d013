package ai.drasafen.chat.tag.model;

/**
 * channel 标签变更事件
 */
public final class ChannelTagChangedEvent {
}

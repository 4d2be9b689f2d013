package ai.drasafen.chat.tag.model;

// 标签相关事件
public final class TagChangedEvent {
}

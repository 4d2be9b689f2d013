package ai.drasafen.imlib.model.ultragroup;

import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;

/**
 * 超级群会话未读信息
 *
 */
public class ConversationUnreadInfo {
    /**
     * 会话所属的频道id
     */
    private String channelId;
    /**
     * 会话类型
     */
    private ConversationType convType;
    /**
     * 未读的@所有人的消息数量
     */
    private int mentionedCount;
    /**
     * 未读@自己的消息数量
     */
    private int mentionedMeCount;
    /**
     * Mute level for pushes from this conversation; stays null until setMuteLevel is called.
     */
    private PushNotificationMuteLevel muteLevel;
    /**
     * 会话id
     */
    private String targetId;
    /**
     * 未读消息数量
     */
    private int unreadCount;

    /**
     * channelId and targetId are null until their setters are called.
     */
    public String getChannelId() {
        return channelId;
    }

    public ConversationType getConvType() {
        return convType;
    }

    /**
     * All three counts start at 0, and the setters store any int as given, with no check that the
     * mention counts stay within unreadCount.
     */
    public int getMentionedCount() {
        return mentionedCount;
    }

    public int getMentionedMeCount() {
        return mentionedMeCount;
    }

    public PushNotificationMuteLevel getMuteLevel() {
        return muteLevel;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    public void setMentionedCount(int mentionedCount) {
        this.mentionedCount = mentionedCount;
    }

    public void setMentionedMeCount(int mentionedMeCount) {
        this.mentionedMeCount = mentionedMeCount;
    }

    public void setMuteLevel(PushNotificationMuteLevel muteLevel) {
        this.muteLevel = muteLevel;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}

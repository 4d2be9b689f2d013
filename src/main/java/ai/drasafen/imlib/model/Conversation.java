/*
 * Holds a mutable snapshot of one conversation: its identity (type, target and channel IDs), a
 * last-message summary, unread and mention counts, timestamps, and pin, hide, mute and translation
 * settings. Each field is read and written through a plain getter and setter pair, with no
 * validation or synchronization. convType, translateStrategy, muteLevel and channelType start at
 * fixed constants rather than null. The attributes map is kept non-null by its setter.
 */
package ai.drasafen.imlib.model;

import java.util.Collections;
import java.util.Map;

/**
 * @brief 会话对象，包含会话标识、最后消息摘要、未读统计、置顶/静默/草稿等信息。
 */
public class Conversation {

    private String channelId;
    private String draft;
    /**
     * Starts as an empty map so readers need no null check. Collections.emptyMap() is immutable,
     * so putting into the map returned by the getter throws UnsupportedOperationException until a
     * mutable map is set.
     */
    private Map<String, String> conversationAttributes = Collections.emptyMap();
    private String targetId;
    private String senderUserId;
    /**
     * Both mention counters are independent ints stored exactly as given. Nothing here keeps
     * mentionedMeCount within mentionedCount, or either of them at or above zero.
     */
    private int mentionedCount;
    private int mentionedMeCount;
    /**
     * The three timestamps are raw longs, and this class fixes no unit for them; a timestamp that
     * was never set reads 0.
     */
    private long lastOperateTime;
    private long lastReceivedTime;
    private long lastSentTime;
    private DataManagementInfo dataMgmtInfo;
    private MessageBox lastMessageBox;
    private String lastMessageContent;
    private long lastMessageId;
    private String objectName;
    /**
     * Defaults to NotSupportedYet, the same constant that ConversationType.fromValue returns for
     * unknown codes, so an unset type and an unrecognized one look alike.
     */
    private ConversationType convType = ConversationType.NotSupportedYet;
    /**
     * Like convType, muteLevel and channelType, this starts at a named constant, so a new object
     * returns null here only after a setter is passed null.
     */
    private TranslateStrategy translateStrategy = TranslateStrategy.Default;
    private boolean isPinned;
    private boolean isPinnedForTag;
    private boolean isHidden;
    private long firstUnreadMsgSendTime;
    private boolean includeRobot;
    private int unreadMessageCount;
    /**
     * Stored as a long, unlike the int unreadMessageCount. Both default to 0 and are stored
     * without range checks.
     */
    private long matchCount;
    private PushNotificationMuteLevel muteLevel = PushNotificationMuteLevel.Default;
    private ModifyMessageDraft metadata;
    private UltraGroupChannelType channelType = UltraGroupChannelType.Public;

    /** @brief 获取会话的 ModifyMessageDraft 元数据。 */
    public ModifyMessageDraft getMetadata() {
        return metadata;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public Map<String, String> getConversationAttributes() {
        return conversationAttributes;
    }

    public void setConversationAttributes(Map<String, String> conversationAttributes) {
        // Replaces null with an immutable empty map, so getConversationAttributes never returns
        // null. A non-null map is stored by reference, so later changes the caller makes to it
        // show through this object.
        this.conversationAttributes =
                conversationAttributes != null ? conversationAttributes : Collections.emptyMap();
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public int getMentionedCount() {
        return mentionedCount;
    }

    public void setMentionedCount(int mentionedCount) {
        this.mentionedCount = mentionedCount;
    }

    public int getMentionedMeCount() {
        return mentionedMeCount;
    }

    public void setMentionedMeCount(int mentionedMeCount) {
        this.mentionedMeCount = mentionedMeCount;
    }

    public long getLastOperateTime() {
        return lastOperateTime;
    }

    public void setLastOperateTime(long lastOperateTime) {
        this.lastOperateTime = lastOperateTime;
    }

    public long getLastReceivedTime() {
        return lastReceivedTime;
    }

    public void setLastReceivedTime(long lastReceivedTime) {
        this.lastReceivedTime = lastReceivedTime;
    }

    public long getLastSentTime() {
        return lastSentTime;
    }

    public void setLastSentTime(long lastSentTime) {
        this.lastSentTime = lastSentTime;
    }

    public DataManagementInfo getDataMgmtInfo() {
        return dataMgmtInfo;
    }

    public void setDataMgmtInfo(DataManagementInfo dataMgmtInfo) {
        this.dataMgmtInfo = dataMgmtInfo;
    }

    public MessageBox getLastMessageBox() {
        return lastMessageBox;
    }

    public void setLastMessageBox(MessageBox box) {
        this.lastMessageBox = box;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public long getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public ConversationType getConvType() {
        return convType;
    }

    /**
     * Accepts null, which overwrites the NotSupportedYet default, so getConvType can return null
     * after such a call.
     */
    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    public TranslateStrategy getTranslateStrategy() {
        return translateStrategy;
    }

    public void setTranslateStrategy(TranslateStrategy translateStrategy) {
        this.translateStrategy = translateStrategy;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public boolean isPinnedForTag() {
        return isPinnedForTag;
    }

    public void setPinnedForTag(boolean pinnedForTag) {
        isPinnedForTag = pinnedForTag;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public long getFirstUnreadMsgSendTime() {
        return firstUnreadMsgSendTime;
    }

    public void setFirstUnreadMsgSendTime(long firstUnreadMsgSendTime) {
        this.firstUnreadMsgSendTime = firstUnreadMsgSendTime;
    }

    public boolean isIncludeRobot() {
        return includeRobot;
    }

    public void setIncludeRobot(boolean includeRobot) {
        this.includeRobot = includeRobot;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public long getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(long matchCount) {
        this.matchCount = matchCount;
    }

    public PushNotificationMuteLevel getMuteLevel() {
        return muteLevel;
    }

    public void setMuteLevel(PushNotificationMuteLevel muteLevel) {
        this.muteLevel = muteLevel;
    }

    /**
     * Stores the reference as given, including null. Its getter sits near the top of the class,
     * apart from the other getter and setter pairs.
     */
    public void setMetadata(ModifyMessageDraft metadata) {
        this.metadata = metadata;
    }

    public UltraGroupChannelType getChannelType() {
        return channelType;
    }

    public void setChannelType(UltraGroupChannelType channelType) {
        this.channelType = channelType;
    }
}

/*
 * Carries a conversation's type, target id and channel id together with its mute level, translate
 * strategy, pinned state, pin time and hidden state, each of which has its own has flag. Nothing
 * in the class links a value to its flag: calling setPinned or setPinTime leaves hasIsPinned or
 * hasPinTime untouched, so each pair must be kept in step by hand. updateTime is the only value
 * stored here without such a flag.
 */
package ai.drasafen.imlib.model.conversation;

import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.TranslateStrategy;

public class ConversationStatusChangeItem {
    private ConversationType convType;

    private String targetId;

    private String channelId;

    private PushNotificationMuteLevel muteLevel;

    private TranslateStrategy translateStrategy;

    /**
     * isPinned and isHidden are read through isPinned() and isHidden() but written through
     * setPinned and setHidden. Those setters assign the field without this. because their
     * parameter names differ from the field names.
     */
    private boolean isPinned;

    private boolean isHidden;

    /**
     * A plain long with no unit check. It reads 0 until set, which cannot be told apart from a
     * stored 0 without hasPinTime.
     */
    private long pinTime;

    private long updateTime;

    /**
     * Each has flag stays false until its own setter is called, whether or not the paired value
     * was set.
     */
    private boolean hasMuteLevel;

    private boolean hasIsPinned;

    private boolean hasPinTime;

    private boolean hasIsHidden;

    private boolean hasTranslateStrategy;

    public String getChannelId() {
        return channelId;
    }

    public ConversationType getConvType() {
        return convType;
    }

    /**
     * Returns the flag that marks isHidden as present, not the hidden state itself; isHidden()
     * returns the state.
     */
    public boolean getHasIsHidden() {
        return hasIsHidden;
    }

    public boolean getHasIsPinned() {
        return hasIsPinned;
    }

    public boolean getHasMuteLevel() {
        return hasMuteLevel;
    }

    public boolean getHasPinTime() {
        return hasPinTime;
    }

    public boolean getHasTranslateStrategy() {
        return hasTranslateStrategy;
    }

    public PushNotificationMuteLevel getMuteLevel() {
        return muteLevel;
    }

    public long getPinTime() {
        return pinTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public TranslateStrategy getTranslateStrategy() {
        return translateStrategy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    public void setHasIsHidden(boolean hasIsHidden) {
        this.hasIsHidden = hasIsHidden;
    }

    public void setHasIsPinned(boolean hasIsPinned) {
        this.hasIsPinned = hasIsPinned;
    }

    public void setHasMuteLevel(boolean hasMuteLevel) {
        this.hasMuteLevel = hasMuteLevel;
    }

    public void setHasPinTime(boolean hasPinTime) {
        this.hasPinTime = hasPinTime;
    }

    public void setHasTranslateStrategy(boolean hasTranslateStrategy) {
        this.hasTranslateStrategy = hasTranslateStrategy;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setMuteLevel(PushNotificationMuteLevel muteLevel) {
        this.muteLevel = muteLevel;
    }

    public void setPinTime(long pinTime) {
        this.pinTime = pinTime;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTranslateStrategy(TranslateStrategy translateStrategy) {
        this.translateStrategy = translateStrategy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

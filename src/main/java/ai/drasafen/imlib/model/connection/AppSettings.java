/*
 * Holds a set of app-level settings as plain mutable fields: three integer limits, three on/off
 * switches and a read-receipt version. Each field is read and written through its own getter and
 * setter, with no checks and no derived values.
 */
package ai.drasafen.imlib.model.connection;

import ai.drasafen.imlib.model.message.MessageReadReceiptVersion;

public class AppSettings {
    /**
     * Stored as given, because no setter checks the range, so zero or negative values pass through
     * unchanged; an unset int reads as 0.
     */
    private int gifLimitSize;

    private int maxVideoDurationSeconds;

    private int messageModifiableMinutes;

    /**
     * The three boolean fields keep an is prefix while their setters drop it, so
     * setSpeechToTextEnable writes isSpeechToTextEnable. Until set, each reads false.
     */
    private boolean isSpeechToTextEnable;

    private boolean isOnlineStatusSubscribeEnable;

    private boolean isFriendOnlineStatusSubscribeEnable;

    /**
     * Null until setReadReceiptVersion is called, so callers must handle a null version.
     */
    private MessageReadReceiptVersion readReceiptVersion;

    public int getGifLimitSize() {
        return gifLimitSize;
    }

    public int getMaxVideoDurationSeconds() {
        return maxVideoDurationSeconds;
    }

    public int getMessageModifiableMinutes() {
        return messageModifiableMinutes;
    }

    public MessageReadReceiptVersion getReadReceiptVersion() {
        return readReceiptVersion;
    }

    public boolean isFriendOnlineStatusSubscribeEnable() {
        return isFriendOnlineStatusSubscribeEnable;
    }

    public boolean isOnlineStatusSubscribeEnable() {
        return isOnlineStatusSubscribeEnable;
    }

    public boolean isSpeechToTextEnable() {
        return isSpeechToTextEnable;
    }

    public void setFriendOnlineStatusSubscribeEnable(boolean friendOnlineStatusSubscribeEnable) {
        isFriendOnlineStatusSubscribeEnable = friendOnlineStatusSubscribeEnable;
    }

    public void setGifLimitSize(int gifLimitSize) {
        this.gifLimitSize = gifLimitSize;
    }

    public void setMaxVideoDurationSeconds(int maxVideoDurationSeconds) {
        this.maxVideoDurationSeconds = maxVideoDurationSeconds;
    }

    public void setMessageModifiableMinutes(int messageModifiableMinutes) {
        this.messageModifiableMinutes = messageModifiableMinutes;
    }

    public void setOnlineStatusSubscribeEnable(boolean onlineStatusSubscribeEnable) {
        isOnlineStatusSubscribeEnable = onlineStatusSubscribeEnable;
    }

    public void setReadReceiptVersion(MessageReadReceiptVersion readReceiptVersion) {
        this.readReceiptVersion = readReceiptVersion;
    }

    public void setSpeechToTextEnable(boolean speechToTextEnable) {
        isSpeechToTextEnable = speechToTextEnable;
    }
}

/*
 * Carries one value, the send time of the last message read, to and from JSON under the key
 * "lastMessageSendTime".
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已读同步内容。
 * <p>
 * 仅包含最后一条消息的发送时间。
 */
@MessageTag(flag = 0, objectName = "RC:SRSMsg")
public class SyncReadStatusMessage extends MessageContent {

    private long lastMessageSendTime = 0L;

    /**
     * Null, empty or unparsable input keeps the current value. A parsed object lacking the key
     * sets it to 0.
     */
    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) return;
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            setLastMessageSendTime(json.optLong("lastMessageSendTime", 0L));
        } catch (JSONException ignored) {
        }
    }

    public SyncReadStatusMessage() {
    }

    public SyncReadStatusMessage(long lastMessageSendTime) {
        this.setLastMessageSendTime(lastMessageSendTime);
    }

    /**
     * The time is always written, as 0 when never set, so decoding the output gives back the same
     * number.
     */
    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("lastMessageSendTime", lastMessageSendTime);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    public void setLastMessageSendTime(long lastMessageSendTime) {
        this.lastMessageSendTime = lastMessageSendTime;
    }
}

/*
 * Converts a voice message to and from JSON: base64 audio under "content" and a duration, added
 * after the shared base fields.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音消息内容。
 * <p>
 * 包含音频 Base64 数据和时长。
 */
@MessageTag(flag = 3, objectName = "RC:VcMsg")
public class VoiceMessage extends MessageContent {
    private String base64 = "";
    private int duration = 0;

    /**
     * Null, empty or unparsable input keeps both fields. A parsed object without a key sets empty
     * text or 0 for that field.
     */
    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) return;
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            setBase64(json.optString("content", ""));
            setDuration(json.optInt("duration", 0));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            // Both keys are always written, so decoding the output restores both values.
            json.put("content", base64 != null ? base64 : "");
            json.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64 != null ? base64 : "";
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

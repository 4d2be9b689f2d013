/*
 * Converts a plain text message to and from JSON, keeping its text under "content" on top of the
 * base fields.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息内容。
 * <p>
 * 对应 {@code RC:TxtMsg}，仅负责序列化和反序列化文本内容。
 */
@MessageTag(flag = 3, objectName = "RC:TxtMsg")
public class TextMessage extends MessageContent {
    /**
     * Never null, because the constructor and the setter both turn null into empty text.
     */
    private String content = "";

    /**
     * Null, empty or unparsable input keeps the current text. A parsed object without "content"
     * sets it to empty text.
     */
    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) return;
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            setContent(json.optString("content", ""));
        } catch (JSONException ignored) {
        }
    }

    public TextMessage() {
    }

    public TextMessage(String content) {
        this.content = content != null ? content : "";
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("content", content != null ? content : "");
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content != null ? content : "";
    }
}

/*
 * Converts a typing indicator to and from JSON. It holds the type of content being typed plus an
 * optional data string, and the setters keep both non-null.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正在输入状态内容。
 * <p>
 * 包含输入内容类型和可选扩展数据，用于展示输入中提示。
 */
@MessageTag(flag = 16, objectName = "RC:TypSts")
public class TypingStatusMessage extends MessageContent {
    private String typingContentType = "";
    private String data = "";

    /**
     * Null, empty or unparsable input keeps both fields. Missing keys set empty text.
     */
    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) return;
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            setTypingContentType(json.optString("typingContentType", ""));
            setData(json.optString("data", ""));
        } catch (JSONException ignored) {
        }
    }

    public TypingStatusMessage() {
    }

    public TypingStatusMessage(String typingContentType, String data) {
        this.setTypingContentType(typingContentType);
        this.setData(data);
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("typingContentType", typingContentType != null ? typingContentType : "");
            // Empty data is left out of the JSON. Because decode reads a missing "data" as empty
            // text, a round trip still gives the same value. typingContentType is written even
            // when empty.
            if (data != null && !data.isEmpty()) {
                json.put("data", data);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data != null ? data : "";
    }

    public String getTypingContentType() {
        return typingContentType;
    }

    public void setTypingContentType(String typingContentType) {
        this.typingContentType = typingContentType != null ? typingContentType : "";
    }
}

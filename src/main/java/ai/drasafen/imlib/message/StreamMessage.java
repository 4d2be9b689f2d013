/*
 * Holds one piece of a streamed message: text content, a type, completion and stop state, a synced
 * flag and an optional reference to another message. decode reads the base fields and then each
 * field through lenient readers that accept strings, numbers or booleans, so loosely typed JSON
 * still decodes. A nested ReferenceInfo keeps the referenced message's raw JSON text. When the
 * MessageContentManager for the conversation type can resolve its objectName, it also keeps a
 * decoded MessageContent. encode writes every field back, and writes the reference only when one
 * is set.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 流式消息内容。
 * <p>
 * 可分段承载内容，并携带流式状态以及完成原因和停止原因。
 */
@MessageTag(flag = 3, objectName = "RC:StreamMsg")
public class StreamMessage extends MessageContent {
    private String content = "";
    private String type = "";
    private boolean complete = false;
    private int completeReason = 0;
    private int stopReason = 0;
    private boolean synced = false;
    private ReferenceInfo referMsg;

    /**
     * Reference to another message. senderId and messageUId are never null after their setters,
     * while objectName, content and rawContent may be null.
     */
    public static class ReferenceInfo {
        private String senderId = "";
        private String messageUId = "";
        private String objectName;
        private MessageContent content;
        private String rawContent;

        /**
         * Returns null unless value is a JSON object. A nested "content" object is kept as text.
         * If a manager exists for conversationType and objectName is non-empty, it is also decoded
         * into a MessageContent. A scalar content is kept only as text, and a missing or JSON null
         * content clears both.
         */
        public static ReferenceInfo fromJson(long conversationType, Object value) {
            if (!(value instanceof JSONObject)) return null;
            JSONObject json = (JSONObject) value;
            ReferenceInfo referenceInfo = new ReferenceInfo();
            referenceInfo.setSenderId(readOptionalString(json, "senderId"));
            referenceInfo.setMessageUId(readOptionalString(json, "messageUId"));
            // A present non-null objectName is turned to text, so a numeric 7 becomes "7".
            if (json.has("objectName") && !json.isNull("objectName")) {
                referenceInfo.setObjectName(String.valueOf(json.opt("objectName")));
            } else {
                referenceInfo.setObjectName(null);
            }

            Object rawContentValue = json.opt("content");
            if (rawContentValue instanceof JSONObject) {
                String rawContent = ((JSONObject) rawContentValue).toString();
                referenceInfo.setRawContent(rawContent);
                MessageContentManager manager = MessageContentManager.get(conversationType);
                if (manager != null && referenceInfo.getObjectName() != null && !referenceInfo.getObjectName().isEmpty()) {
                    referenceInfo.setContent(manager.decode(conversationType, referenceInfo.getObjectName(), rawContent));
                } else {
                    referenceInfo.setContent(null);
                }
            } else if (rawContentValue == null || JSONObject.NULL.equals(rawContentValue)) {
                referenceInfo.setRawContent(null);
                referenceInfo.setContent(null);
            } else {
                referenceInfo.setRawContent(String.valueOf(rawContentValue));
                referenceInfo.setContent(null);
            }
            return referenceInfo;
        }

        /**
         * Writes senderId and messageUId every time, as empty text when null, and writes
         * objectName only when it is non-empty. A decoded content takes precedence over
         * rawContent. Its own encode output is parsed back into an object, and a JSONException
         * from that parse propagates to the caller.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("senderId", senderId != null ? senderId : "");
            json.put("messageUId", messageUId != null ? messageUId : "");
            if (content != null) {
                json.put("content", new JSONObject(content.encode()));
            } else if (rawContent != null && !rawContent.isEmpty()) {
                // The raw text is parsed again, so an object stored as text is written back as an
                // object, not a quoted string. Any other text is written back as a string.
                Object parsed;
                try {
                    JSONTokener tokener = new JSONTokener(rawContent);
                    parsed = tokener.nextValue();
                    // Only a single object with nothing after it counts. "{\"a\":1}" is written as
                    // an object, while "[1]" stays a plain string, and so does "{\"a\":1} x",
                    // where nextClean returns 'x' rather than 0.
                    if (!(parsed instanceof JSONObject) || tokener.nextClean() != 0) {
                        parsed = rawContent;
                    }
                } catch (JSONException e) {
                    parsed = rawContent;
                }
                json.put("content", parsed);
            }
            if (objectName != null && !objectName.isEmpty()) {
                json.put("objectName", objectName);
            }
            return json;
        }

        public MessageContent getContent() {
            return content;
        }

        public String getMessageUId() {
            return messageUId;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getRawContent() {
            return rawContent;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setContent(MessageContent content) {
            this.content = content;
        }

        public void setMessageUId(String messageUId) {
            this.messageUId = messageUId != null ? messageUId : "";
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setRawContent(String rawContent) {
            this.rawContent = rawContent;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId != null ? senderId : "";
        }
    }

    @Override
    public void decode(String jsonStr) {
        // Decodes with conversation type 0, which is the value passed to MessageContentManager.get
        // when a referenced message is resolved.
        decode(0L, jsonStr);
    }

    @Override
    public void decode(long conversationType, String jsonStr) {
        // Null or empty input leaves all fields unchanged, and a JSONException after some setters
        // ran keeps the values already set.
        if (jsonStr == null || jsonStr.isEmpty()) return;
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            setContent(readOptionalString(json, "content"));
            setType(readOptionalString(json, "type"));
            setComplete(readBooleanLike(json.opt("complete")));
            setCompleteReason(readIntLike(json.opt("completeReason")));
            setStopReason(readIntLike(json.opt("stopReason")));
            // The wire key is "isSynced", and it is read into synced.
            setSynced(readBooleanLike(json.opt("isSynced")));
            // An absent or JSON null referMsg clears any earlier reference. A non-object value
            // also yields null, because fromJson returns null for it.
            if (json.has("referMsg") && !json.isNull("referMsg")) {
                setReferMsg(ReferenceInfo.fromJson(conversationType, json.opt("referMsg")));
            } else {
                setReferMsg(null);
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("content", content != null ? content : "");
            json.put("type", type != null ? type : "");
            json.put("complete", complete);
            json.put("completeReason", completeReason);
            json.put("stopReason", stopReason);
            json.put("isSynced", synced);
            // The reference is omitted when unset, so decoding the output restores null. A
            // JSONException from toJson is swallowed, and the fields put before it are still
            // returned.
            if (referMsg != null) {
                json.put("referMsg", referMsg.toJson());
            }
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type != null ? type : "";
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getCompleteReason() {
        return completeReason;
    }

    public void setCompleteReason(int completeReason) {
        this.completeReason = completeReason;
    }

    public int getStopReason() {
        return stopReason;
    }

    public void setStopReason(int stopReason) {
        this.stopReason = stopReason;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public ReferenceInfo getReferMsg() {
        return referMsg;
    }

    public void setReferMsg(ReferenceInfo referMsg) {
        this.referMsg = referMsg;
    }

    /**
     * Returns empty text for an absent key or JSON null. Any other value is turned to text, so a
     * number 5 becomes "5" and true becomes "true".
     */
    private static String readOptionalString(JSONObject json, String key) {
        if (!json.has(key) || json.isNull(key)) return "";
        Object value = json.opt(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Numbers are truncated to int before the zero test, so 2 gives true and 0.5 gives false. Text
     * is trimmed and matched without case for true or false. "1" gives true, and any other text,
     * such as "yes", gives false.
     */
    private static boolean readBooleanLike(Object value) {
        if (value == null || JSONObject.NULL.equals(value)) return false;
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        String text = String.valueOf(value).trim();
        if (text.isEmpty() || "null".equalsIgnoreCase(text)) return false;
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) return true;
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) return false;
        return false;
    }

    /**
     * Numbers are truncated, so 3.9 gives 3, and true gives 1. Text is trimmed and parsed as a
     * base-10 int, so " 42 " gives 42. Text such as "4.5" or "abc", or a value past the int range,
     * gives 0.
     */
    private static int readIntLike(Object value) {
        if (value == null || JSONObject.NULL.equals(value)) return 0;
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        String text = String.valueOf(value).trim();
        if (text.isEmpty() || "null".equalsIgnoreCase(text)) return 0;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
}

/*
 * Payload announcing that a message was recalled. It records who recalled it and when, the
 * original message's type and content, and admin and delete flags. decode reads the shared base
 * fields and then its own keys from the same JSON, and encode adds its keys to the base object.
 * Several JSON keys differ from the field names: originalContent is stored as
 * originalMessageContent, actionTime as recallActionTime, isAdmin as admin, and isDeleted as
 * delete.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 1, objectName = "RC:RcNtf")
public class RecallNotificationMessage extends MessageContent {

    /**
     * The string fields start empty, and their setters map null to empty, so their getters never
     * return null.
     */
    private String operatorId = "";
    private long recallTime = 0L;
    private String originalObjectName = "";
    private String recallContent = "";
    private String originalContent = "";
    private long actionTime = 0L;
    private boolean isAdmin = false;
    private boolean isDeleted = false;

    /**
     * null or empty input returns before any field changes, keeping the defaults. A key missing
     * from otherwise valid JSON resets its field to the default rather than keeping the current
     * value. For example, decoding {"recallTime": 5} sets recallTime to 5 and clears operatorId to
     * an empty string.
     */
    public void decode(String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return;
        }
        decodeBaseJson(rawData);
        try {
            JSONObject json = new JSONObject(rawData);
            setOperatorId(json.optString("operatorId", ""));
            setRecallTime(json.optLong("recallTime", 0L));
            setOriginalObjectName(json.optString("originalObjectName", ""));
            setRecallContent(json.optString("recallContent", ""));
            setOriginalContent(json.optString("originalMessageContent", ""));
            setActionTime(json.optLong("recallActionTime", 0L));
            setIsAdmin(json.optBoolean("admin", false));
            setIsDeleted(json.optBoolean("delete", false));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Every key is written on each call, using empty strings, 0 and false for unset values.
     * Decoding this output therefore restores all eight fields along with the base ones.
     */
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("operatorId", operatorId == null ? "" : operatorId);
            json.put("recallTime", recallTime);
            json.put("originalObjectName", originalObjectName == null ? "" : originalObjectName);
            json.put("recallContent", recallContent == null ? "" : recallContent);
            json.put("originalMessageContent", originalContent == null ? "" : originalContent);
            json.put("recallActionTime", actionTime);
            json.put("admin", isAdmin);
            json.put("delete", isDeleted);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public long getActionTime() {
        return actionTime;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    public String getRecallContent() {
        return recallContent;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId == null ? "" : operatorId;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent == null ? "" : originalContent;
    }

    public void setOriginalObjectName(String originalObjectName) {
        this.originalObjectName = originalObjectName == null ? "" : originalObjectName;
    }

    public void setRecallContent(String recallContent) {
        this.recallContent = recallContent == null ? "" : recallContent;
    }

    public void setRecallTime(long recallTime) {
        this.recallTime = recallTime;
    }
}

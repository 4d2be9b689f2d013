/*
 * Holds a conversation type, summary strings, name strings, a message count and a list of
 * CombinedMsgInfo items, each of which can carry its own nested message content. decode reads
 * these from JSON, decoding each nested content through the MessageContentManager for the given
 * engine, and encode writes them back on top of the base fields from encodeBaseJson. Setters
 * replace a null conversation type and a null message list, and turn an empty key into null, so
 * encode can rely on those fields.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageTag;
import ai.drasafen.imlib.model.message.CombinedMsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:CombineV2Msg")
public class CombineV2Message extends MediaMessageContent {

    /**
     * Never null: setConvType replaces null with NotSupportedYet, which encode depends on when it
     * calls getValue.
     */
    private ConversationType convType = ConversationType.NotSupportedYet;
    private List<String> summaryVec = new ArrayList<>();
    private List<String> nameVec = new ArrayList<>();
    /**
     * Stored apart from msgList and written as msgNum as is; nothing here keeps it equal to
     * msgList.size().
     */
    private int msgCount = 0;
    private List<CombinedMsgInfo> msgList = new ArrayList<>();
    /**
     * Either null or non-empty; setJsonMsgKey turns an empty string into null, and encode writes
     * the key only when it is set.
     */
    private String jsonMsgKey;

    @Override
    public void decode(String jsonStr) {
        // Uses engine handle 0; whether nested contents get decoded then depends on what
        // MessageContentManager.get returns for 0.
        decode(0, jsonStr);
    }

    private static List<CombinedMsgInfo> readCombinedMsgList(long iEngine,
            JSONArray array) {
        // Entries that are not JSON objects are dropped, so the result can be shorter than the
        // array; missing keys fall back to empty strings, 0 and false.
        List<CombinedMsgInfo> ret = new ArrayList<>();
        if (array != null) {
            MessageContentManager mcManager = MessageContentManager.get(iEngine);
            for (int i = 0; i < array.length(); i++) {
                JSONObject it = array.optJSONObject(i);
                if (it != null) {
                    CombinedMsgInfo info = new CombinedMsgInfo();
                    info.setFromUserId(it.optString("fromUserId", ""));
                    info.setTargetId(it.optString("targetId", ""));
                    info.setTimestamp(it.optLong("timestamp", 0L));
                    info.setObjectName(it.optString("objectName", ""));
                    info.setHasChanged(it.optBoolean("hasChanged", false));

                    JSONObject contentJson = it.optJSONObject("content");
                    // Nested content is decoded only with a manager, a content object and a
                    // non-empty objectName; an entry with objectName "" and a content object still
                    // yields an item, but with null content.
                    if (mcManager != null && contentJson != null && !info.getObjectName().isEmpty()) {
                        MessageContent content = mcManager.decode(
                                iEngine,
                                info.getObjectName(),
                                contentJson.toString());
                        info.setContent(content);
                    } else {
                        info.setContent(null);
                    }
                    ret.add(info);
                }
            }
        }
        return ret;
    }

    private static List<String> readStringList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Keeps one slot per array entry, with "" as fallback, so indexes line up with the
                // JSON array.
                list.add(array.optString(i, ""));
            }
        }
        return list;
    }

    private static JSONArray writeCombinedMsgList(List<CombinedMsgInfo> msgList, MessageContentManager mcManager) {
        JSONArray array = new JSONArray();
        if (msgList != null && !msgList.isEmpty()) {
            for (CombinedMsgInfo it : msgList) {
                // Null items are skipped, so the written array can be shorter than the list.
                if (it == null) {
                    continue;
                }
                JSONObject json = new JSONObject();
                try {
                    if (it.getFromUserId() != null) {
                        json.put("fromUserId", it.getFromUserId());
                    }
                    if (it.getTargetId() != null) {
                        json.put("targetId", it.getTargetId());
                    }
                    json.put("timestamp", it.getTimestamp());
                    String objectName = it.getObjectName();
                    // When an item has no objectName, one is derived from its content through the
                    // manager; encode passes no manager, so there such an item is written without
                    // the key.
                    if (mcManager != null && (objectName == null || objectName.isEmpty())
                            && it.getContent() != null) {
                        objectName = mcManager.getObjectName(it.getContent());
                    }
                    if (objectName != null) {
                        json.put("objectName", objectName);
                    }
                    json.put("hasChanged", it.isHasChanged());
                    if (it.getContent() != null) {
                        // The content's own encode output is parsed back into an object so it
                        // nests as JSON rather than as an escaped string; a JSONException here
                        // still leaves the item appended below with the keys already put.
                        json.put("content", new JSONObject(it.getContent().encode()));
                    }
                } catch (JSONException e) {
                    // keep partial item
                }
                array.put(json);
            }
        }
        return array;
    }

    @Override
    public void decode(long iEngine, String jsonStr) {
        // Null or empty input changes nothing, not even the base fields.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        // Base fields are read first, so they stay set if the parse below fails; the opt readers
        // do not throw, so when building the JSONObject fails none of this class's fields change.
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing conversationType reads as 0 and goes through fromValue, and setConvType
            // covers a null result.
            this.setConvType(ConversationType.fromValue(json.optInt("conversationType", 0)));
            this.setSummaryVec(readStringList(json.optJSONArray("summaryList")));
            this.setNameVec(readStringList(json.optJSONArray("nameList")));
            this.setMsgCount(json.optInt("msgNum", 0));
            this.setMsgList(readCombinedMsgList(iEngine, json.optJSONArray("msgList")));
            // Both a missing key and an empty value end up as null, the latter through
            // setJsonMsgKey.
            if (json.has("jsonMsgKey")) {
                this.setJsonMsgKey(json.optString("jsonMsgKey", null));
            } else {
                this.setJsonMsgKey(null);
            }
        } catch (JSONException e) {
            // keep parsed base fields
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("conversationType", this.convType.getValue());
            json.put("summaryList", new JSONArray(this.summaryVec));
            json.put("nameList", new JSONArray(this.nameVec));
            json.put("msgNum", this.msgCount);

            // msgList is left out when no item is written, and decode turns the missing key back
            // into an empty list; likewise an unset jsonMsgKey is omitted and decodes to null.
            JSONArray msgListJson = writeCombinedMsgList(this.msgList, null);
            if (msgListJson.length() > 0) {
                json.put("msgList", msgListJson);
            }
            if (this.jsonMsgKey != null && !this.jsonMsgKey.isEmpty()) {
                json.put("jsonMsgKey", this.jsonMsgKey);
            }
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public ConversationType getConvType() {
        return this.convType;
    }

    public String getJsonMsgKey() {
        return this.jsonMsgKey;
    }

    public int getMsgCount() {
        return this.msgCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the next encode.
     */
    public List<CombinedMsgInfo> getMsgList() {
        return this.msgList;
    }

    public List<String> getNameVec() {
        return this.nameVec;
    }

    public List<String> getSummaryVec() {
        return this.summaryVec;
    }

    public void setConvType(ConversationType convType) {
        this.convType = convType == null ? ConversationType.NotSupportedYet : convType;
    }

    public void setJsonMsgKey(String jsonMsgKey) {
        this.jsonMsgKey = (jsonMsgKey != null && !jsonMsgKey.isEmpty()) ? jsonMsgKey : null;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgList(List<CombinedMsgInfo> msgList) {
        // Null becomes a fresh empty list, so encode and getMsgList never see null.
        this.msgList = msgList == null ? new ArrayList<>() : msgList;
    }

    public void setNameVec(List<String> nameVec) {
        this.nameVec = nameVec;
    }

    public void setSummaryVec(List<String> summaryVec) {
        this.summaryVec = summaryVec;
    }
}

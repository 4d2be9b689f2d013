/*
 * Payload quoting an earlier message: the reply text, the quoted sender's id, the quoted message's
 * object name, uid and status, and the quoted message itself as a nested MessageContent. The
 * nested message is decoded through MessageContentManager for the engine index passed to
 * decode(long, String), with objName selecting its type. Encoding nests the quoted message's own
 * encode output as a JSON object under referMsg. The convenience constructor derives objName from
 * the quoted message's class annotation.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;
import ai.drasafen.imlib.model.message.ReferenceMessageStatus;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:ReferenceMsg")
public class ReferenceMessage extends MessageContent {

    private String referMsgUserId = "";
    private String referObjName = "";
    private String content = "";
    private MessageContent referMsg;

    private String referMsgUid = "";
    private ReferenceMessageStatus referMsgStatus = ReferenceMessageStatus.NORMAL;

    /**
     * Passes engine index 0, for which get returns null, so a referMsg present in the JSON decodes
     * to null.
     */
    public void decode(String rawData) {
        decode(0L, rawData);
    }

    public void decode(long nativeIndex, String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return;
        }
        decodeBaseJson(rawData);
        try {
            JSONObject json = new JSONObject(rawData);
            setContent(json.optString("content", ""));
            setReferMsgUserId(json.optString("referMsgUserId", ""));
            setReferObjName(json.optString("objName", ""));

            // The nested message is decoded only when objName is non-empty, because objName
            // selects its type. If the referMsg key is absent, the current referMsg is kept. If
            // the key is present but not an object, or no manager is attached for nativeIndex,
            // referMsg becomes null.
            if (json.has("referMsg") && !getReferObjName().isEmpty()) {
                JSONObject referMsgJson = json.optJSONObject("referMsg");
                MessageContentManager manager = MessageContentManager.get(nativeIndex);
                if (manager != null && referMsgJson != null) {
                    setReferMsg(
                            manager.decode(
                                    nativeIndex,
                                    getReferObjName(),
                                    referMsgJson.toString()));
                } else {
                    setReferMsg(null);
                }
            }

            // A missing referMsgStatus falls back to NORMAL's numeric value before conversion, and
            // the setter maps a null result to NORMAL.
            setReferMsgUid(json.optString("referMsgUid", ""));
            setReferMsgStatus(
                    ReferenceMessageStatus.fromValue(
                            json.optInt("referMsgStatus", ReferenceMessageStatus.NORMAL.getValue())));
        } catch (JSONException ignored) {
        }
    }

    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("content", content == null ? "" : content);
            json.put("referMsgUserId", referMsgUserId == null ? "" : referMsgUserId);
            json.put("objName", referObjName == null ? "" : referObjName);
            json.put("referMsgStatus", referMsgStatus.getValue());
            if (referMsg != null) {
                // The nested encode output is parsed back so that referMsg is stored as an object
                // rather than a string. If that text is not a JSON object, the exception skips the
                // referMsgUid step below.
                json.put("referMsg", new JSONObject(referMsg.encode()));
            }
            if (referMsgUid != null) {
                json.put("referMsgUid", referMsgUid);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public ReferenceMessage() {
    }

    /**
     * objName comes from the quoted class's MessageTag. For an UnknowMessage without one, it comes
     * from the name that message carries. Otherwise objName stays empty, and decode will then not
     * rebuild the nested message.
     */
    public ReferenceMessage(
            String referMsgUserId,
            MessageContent referMsg,
            String referMsgUid) {
        setReferMsgUserId(referMsgUserId);
        setReferMsg(referMsg);
        setReferMsgUid(referMsgUid);

        MessageTag messageTag = referMsg.getClass().getAnnotation(MessageTag.class);
        if (messageTag != null) {
            setReferObjName(messageTag.objectName());
        } else if (referMsg instanceof UnknowMessage) {
            setReferObjName(((UnknowMessage) referMsg).getObjectName());
        }
    }

    public String getContent() {
        return content;
    }

    public MessageContent getReferMsg() {
        return referMsg;
    }

    public ReferenceMessageStatus getReferMsgStatus() {
        return referMsgStatus;
    }

    public String getReferMsgUid() {
        return referMsgUid;
    }

    public String getReferMsgUserId() {
        return referMsgUserId;
    }

    public String getReferObjName() {
        return referObjName;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setReferMsg(MessageContent referMsg) {
        this.referMsg = referMsg;
    }

    /**
     * Maps null to NORMAL, so encode can always call getValue on this field.
     */
    public void setReferMsgStatus(ReferenceMessageStatus referMsgStatus) {
        this.referMsgStatus = referMsgStatus == null
                ? ReferenceMessageStatus.NORMAL
                : referMsgStatus;
    }

    public void setReferMsgUid(String referMsgUid) {
        this.referMsgUid = referMsgUid == null ? "" : referMsgUid;
    }

    public void setReferMsgUserId(String referMsgUserId) {
        this.referMsgUserId = referMsgUserId == null ? "" : referMsgUserId;
    }

    public void setReferObjName(String referObjName) {
        this.referObjName = referObjName == null ? "" : referObjName;
    }
}

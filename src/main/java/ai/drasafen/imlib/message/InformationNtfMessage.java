/*
 * Holds a single message string under the JSON key "message", next to the base fields handled by
 * decodeBaseJson and encodeBaseJson. The setter maps null to "" and decode fills a missing key
 * with "", so the field is never null and encode always writes it.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 1, objectName = "RC:InfoNtf")
public class InformationNtfMessage extends MessageContent {

    private String message = "";

    @Override
    public void decode(String jsonStr) {
        // Null or empty text returns early and keeps the current message.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            this.setMessage(json.optString("message", ""));
        } catch (JSONException e) {
            // keep current values
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("message", this.message == null ? "" : this.message);
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }
}

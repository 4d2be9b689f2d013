/*
 * Carries a name string and a data string, read from and written to JSON keys of the same names on
 * top of the base fields handled by decodeBaseJson and encodeBaseJson. Both fields are kept
 * non-null: the setters map null to "", and decode fills a missing key with "".
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 0, objectName = "RC:CmdMsg")
public class CommandMessage extends MessageContent {

    private String name = "";
    private String data = "";

    @Override
    public void decode(String jsonStr) {
        // Null or empty input leaves every field, base ones included, untouched.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // Keys absent from the JSON reset the field to "", so decoding {"name":"x"} clears any
            // earlier data.
            this.setName(json.optString("name", ""));
            this.setData(json.optString("data", ""));
        } catch (JSONException e) {
            // keep current values
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            // Both keys are always written, as "" when unset, so decoding this output restores the
            // same values.
            json.put("name", this.name == null ? "" : this.name);
            json.put("data", this.data == null ? "" : this.data);
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public String getData() {
        return this.data;
    }

    public String getName() {
        return this.name;
    }

    public void setData(String data) {
        this.data = data == null ? "" : data;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }
}

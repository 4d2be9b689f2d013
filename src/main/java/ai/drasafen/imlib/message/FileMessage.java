/*
 * Adds a file type and a size to the media message base, stored in JSON as "type" and "size", and
 * names "fileUrl" as its remote URL key. decode and encode first run the inherited base-JSON
 * helpers, then handle these two fields.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:FileMsg")
public class FileMessage extends MediaMessageContent {

    private String fileType = "";
    private long size = 0;

    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // The JSON key is "type", not "fileType"; a missing key clears the field to "", and a
            // missing or non-numeric size reads as 0.
            this.setFileType(json.optString("type", ""));
            this.setSize(json.optLong("size", 0));
        } catch (JSONException e) {
            // keep current values
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("type", this.fileType == null ? "" : this.fileType);
            // Both keys are always written, so an empty type appears as "" rather than being left
            // out.
            json.put("size", this.size);
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public String getFileType() {
        return this.fileType;
    }

    @Override
    public String getRemoteUrlJsonKey() {
        // Supplies "fileUrl" to callers of getRemoteUrlJsonKey in place of the inherited key name.
        return "fileUrl";
    }

    public long getSize() {
        return this.size;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType == null ? "" : fileType;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

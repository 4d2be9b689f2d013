/*
 * Adds a base64 string, optional thumbnail width and height, and an original-image flag to the
 * media message base, stored under the JSON keys "content", "thumWidth", "thumHeight" and
 * "isFull", and names "imageUri" as its remote URL key. The thumbnail sizes are nullable Integers:
 * null means unset and is left out of encoded JSON.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:ImgMsg")
public class ImageMessage extends MediaMessageContent {

    private String base64 = "";
    /**
     * Null until set; encode omits the matching key while null.
     */
    private Integer thumbnailWidth = null;
    private Integer thumbnailHeight = null;
    private boolean isOriginal = false;

    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing "content" key clears base64 to "", while the thumbnail keys below are read
            // only when present.
            this.setBase64(json.optString("content", ""));
            // Because of the has check, decoding JSON without thumWidth keeps the previous width:
            // a message holding 120 that decodes {"content":"x"} still holds 120. A present but
            // non-numeric value reads as 0.
            if (json.has("thumWidth")) {
                this.setThumbnailWidth(json.optInt("thumWidth"));
            }
            if (json.has("thumHeight")) {
                this.setThumbnailHeight(json.optInt("thumHeight"));
            }
            // The flag travels as "isFull" and is false when missing.
            this.setIsOriginal(json.optBoolean("isFull", false));
        } catch (JSONException e) {
            // keep current values
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            if (this.base64 != null) {
                json.put("content", this.base64);
            }
            if (this.thumbnailWidth != null) {
                json.put("thumWidth", this.thumbnailWidth);
            }
            if (this.thumbnailHeight != null) {
                json.put("thumHeight", this.thumbnailHeight);
            }
            // isFull is always written, false included.
            json.put("isFull", this.isOriginal);
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public String getBase64() {
        return this.base64;
    }

    public boolean getIsOriginal() {
        return this.isOriginal;
    }

    @Override
    public String getRemoteUrlJsonKey() {
        // Supplies "imageUri" as the remote URL key name in place of the inherited one.
        return "imageUri";
    }

    public Integer getThumbnailHeight() {
        return this.thumbnailHeight;
    }

    public Integer getThumbnailWidth() {
        return this.thumbnailWidth;
    }

    public void setBase64(String base64) {
        this.base64 = base64 == null ? "" : base64;
    }

    public void setIsOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    public void setThumbnailHeight(Integer thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public void setThumbnailWidth(Integer thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }
}

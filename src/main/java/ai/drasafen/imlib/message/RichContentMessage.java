/*
 * Payload for a rich content card with a title, body text, an image link and a target link. decode
 * reads the shared base fields and then its four keys from the same JSON, and encode writes all
 * four into the base object. The image link field is stored under the key imageUri.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:ImgTextMsg")
public class RichContentMessage extends MessageContent {

    /**
     * Each setter maps null to empty, so these fields never hold null.
     */
    private String title = "";
    private String content = "";
    private String imageUrl = "";
    private String url = "";

    /**
     * null or empty input leaves every field untouched. Otherwise, a key missing from the JSON
     * resets its field to an empty string.
     */
    public void decode(String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return;
        }
        decodeBaseJson(rawData);
        try {
            JSONObject json = new JSONObject(rawData);
            setTitle(json.optString("title", ""));
            setContent(json.optString("content", ""));
            setImageUrl(json.optString("imageUri", ""));
            setUrl(json.optString("url", ""));
        } catch (JSONException ignored) {
        }
    }

    /**
     * All four keys are written on each call, so decoding this output restores every field.
     */
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            json.put("title", title == null ? "" : title);
            json.put("content", content == null ? "" : content);
            json.put("imageUri", imageUrl == null ? "" : imageUrl);
            json.put("url", url == null ? "" : url);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }
}

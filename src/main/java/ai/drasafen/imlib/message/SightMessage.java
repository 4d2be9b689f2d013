/*
 * Maps a short-video message to and from its JSON form, holding base64 video data, a size, a
 * duration and an original-quality flag. decode reads the shared base fields first and then these
 * four, and encode adds them to the object that encodeBaseJson returns.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频消息内容。
 * <p>
 * 包含短视频的 Base64 数据、视频大小、时长和是否为原图视频。
 */
@MessageTag(flag = 3, objectName = "RC:SightMsg")
public class SightMessage extends MediaMessageContent {
    private String base64 = "";
    private long size = 0L;
    private int duration = 0;
    private boolean isOriginal = false;

    /**
     * Null or empty input returns early and keeps every current field, and a JSONException after
     * some setters ran leaves those values in place. Missing keys fall back to empty text, zero
     * and false.
     */
    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) return;
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            setBase64(json.optString("content", ""));
            setSize(json.optLong("size", 0L));
            setDuration(json.optInt("duration", 0));
            // The wire key is "isFull", and it is read into isOriginal.
            setIsOriginal(json.optBoolean("isFull", false));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            if (base64 != null) {
                json.put("content", base64);
            }
            json.put("size", size);
            json.put("duration", duration);
            json.put("isFull", isOriginal);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64 != null ? base64 : "";
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    /**
     * Names "sightUrl" as the JSON key for this media type's remote URL.
     */
    @Override
    public String getRemoteUrlJsonKey() {
        return "sightUrl";
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

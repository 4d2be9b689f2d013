/*
 * Adds a width, a height and a size to the media message base, mapping them to the JSON keys
 * "width", "height" and "gifDataSize" after the inherited helpers handle the base fields. All
 * three are plain numbers that default to 0.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:GIFMsg")
public class GifMessage extends MediaMessageContent {

    private int width = 0;
    private int height = 0;
    private long size = 0;

    @Override
    public void decode(String jsonStr) {
        // Null or empty text returns before anything is read.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            this.setWidth(json.optInt("width", 0));
            this.setHeight(json.optInt("height", 0));
            // The size travels under "gifDataSize", so JSON carrying only a plain "size" key
            // leaves it at 0.
            this.setSize(json.optLong("gifDataSize", 0));
        } catch (JSONException e) {
            // keep current values
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            // Every key is written, 0 included, so encoded output always decodes back to the same
            // three numbers.
            json.put("width", this.width);
            json.put("height", this.height);
            json.put("gifDataSize", this.size);
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public int getHeight() {
        return this.height;
    }

    public long getSize() {
        return this.size;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

/*
 * Holds a longitude, a latitude, a poi string, a base64 string and a location type, mapped to the
 * JSON keys "longitude", "latitude", "poi", "content" and "type" after the base fields. The string
 * fields are kept non-null by their setters, and the coordinates default to 0.0.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:LBSMsg")
public class LocationMessage extends MessageContent {

    private double longitude = 0.0;
    private double latitude = 0.0;
    private String poi = "";
    private String base64 = "";
    private String locationType = "";

    @Override
    public void decode(String jsonStr) {
        // Null or empty input returns before any field is touched.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // Missing or non-numeric coordinates read as 0.0, so a stored 0.0 cannot be told apart
            // from an absent value.
            this.setLongitude(json.optDouble("longitude", 0.0));
            this.setLatitude(json.optDouble("latitude", 0.0));
            this.setPoi(json.optString("poi", ""));
            // The base64 text travels under "content" and the location type under "type".
            this.setBase64(json.optString("content", ""));
            this.setLocationType(json.optString("type", ""));
        } catch (JSONException e) {
            // keep current values
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            // org.json refuses NaN and infinite doubles in put with a JSONException; a NaN
            // longitude stops encode at this line, so the output then holds only the base fields.
            json.put("longitude", this.longitude);
            json.put("latitude", this.latitude);
            json.put("poi", this.poi == null ? "" : this.poi);
            json.put("content", this.base64 == null ? "" : this.base64);
            json.put("type", this.locationType == null ? "" : this.locationType);
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public String getBase64() {
        return this.base64;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getLocationType() {
        return this.locationType;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getPoi() {
        return this.poi;
    }

    public void setBase64(String base64) {
        this.base64 = base64 == null ? "" : base64;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType == null ? "" : locationType;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPoi(String poi) {
        this.poi = poi == null ? "" : poi;
    }
}

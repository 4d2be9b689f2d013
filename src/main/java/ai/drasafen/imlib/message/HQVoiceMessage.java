/*
 * Adds a duration, a channel count, a sample rate and an optional format string to the media
 * message base, each under a JSON key of the same name. The numbers default to 0 when absent. The
 * format stays null when absent and is left out of encoded JSON while null, so its absence
 * survives a round trip.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, objectName = "RC:HQVCMsg")
public class HQVoiceMessage extends MediaMessageContent {

    private int duration = 0;
    private int numberOfChannels = 0;
    private int sampleRate = 0;
    /**
     * Unlike the numbers, this may be null; setFormat stores null as is.
     */
    private String format;

    @Override
    public void decode(String jsonStr) {
        // Null or empty input keeps every field, so in that case decode does not reset the format.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        decodeBaseJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            this.setDuration(json.optInt("duration", 0));
            this.setNumberOfChannels(json.optInt("numberOfChannels", 0));
            this.setSampleRate(json.optInt("sampleRate", 0));
            // A missing key yields null rather than "", and that null replaces any format set
            // before.
            this.setFormat(json.optString("format", null));
        } catch (JSONException e) {
            // keep current values
        }
    }

    @Override
    public String encode() {
        JSONObject json = encodeBaseJson();
        try {
            // Numeric keys are written even when 0, so decoded values match whatever was set.
            json.put("duration", this.duration);
            json.put("numberOfChannels", this.numberOfChannels);
            json.put("sampleRate", this.sampleRate);
            if (this.format != null) {
                json.put("format", this.format);
            }
        } catch (JSONException e) {
            // keep partial json
        }
        return json.toString();
    }

    public int getDuration() {
        return this.duration;
    }

    public String getFormat() {
        return this.format;
    }

    public int getNumberOfChannels() {
        return this.numberOfChannels;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setNumberOfChannels(int numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}

/*
 * Adds a local path, a display name and a remote URL to the shared message JSON, on top of the
 * base class's user, mention, extra and burn fields. decodeBaseJson lets the base class parse the
 * text first, then reads its own three keys from the same text. encodeBaseJson takes the base
 * object and adds its keys to it. Both directions get the remote URL key from getRemoteUrlJsonKey,
 * so a subclass that overrides it reads and writes under the same name.
 */
package ai.drasafen.imlib.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {

    private Uri localPath;
    private String name;
    private Uri remoteUrl;

    /**
     * Unlike the base fields, a key that is absent from rawData leaves the current value as it is
     * rather than resetting it to null. Malformed JSON is swallowed here, just as it already was
     * in the base class.
     */
    public void decodeBaseJson(String rawData) {
        super.decodeBaseJson(rawData);
        if (rawData == null || rawData.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(rawData);
            if (json.has("localPath")) {
                setLocalPath(Uri.parse(json.optString("localPath", "")));
            }
            if (json.has("name")) {
                setName(json.optString("name", ""));
            }
            String urlKey = getRemoteUrlJsonKey();
            if (json.has(urlKey)) {
                setRemoteUrl(Uri.parse(json.optString(urlKey, "")));
            }
        } catch (JSONException ignored) {
        }
    }

    public JSONObject encodeBaseJson() {
        JSONObject json = super.encodeBaseJson();
        try {
            if (localPath != null) {
                json.put("localPath", localPath.toString());
            }
            if (name != null) {
                json.put("name", name);
            }
            if (remoteUrl != null) {
                json.put(getRemoteUrlJsonKey(), remoteUrl.toString());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public Uri getRemoteUrl() {
        return remoteUrl;
    }

    /**
     * Overriding this changes the key for both decoding and encoding, so a round trip stays
     * consistent.
     */
    public String getRemoteUrlJsonKey() {
        return "remoteUrl";
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemoteUrl(Uri remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}

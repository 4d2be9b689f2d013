/*
 * Base type for message payloads, holding the fields every kind shares: sender user info, mention
 * info, an extra string and a burn-after-read duration. Subclasses implement decode and encode,
 * and they call decodeBaseJson and encodeBaseJson to parse and emit the shared fields in the same
 * JSON object as their own. The private helpers convert UserInfo and MentionedInfo to and from
 * nested objects under the keys "user" and "mentionedInfo". rawData is held separately and is set
 * only through setRawData, not by decoding.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MentionedInfo;
import ai.drasafen.imlib.model.MentionedType;
import ai.drasafen.imlib.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent {

    private String rawData;

    private UserInfo userInfo;
    private String extra;
    /**
     * Every setter that changes destructTime recomputes this flag, and isDestruct() ignores it
     * entirely, reporting only whether destructTime is positive.
     */
    private boolean isDestruct;
    private long destructTime;
    private MentionedInfo mentionedInfo;

    /**
     * A missing or JSON-null type leaves the type unset. Each userIdList entry goes through
     * String.valueOf, so [7, "a"] adds "7" and "a". mentionedContent defaults to an empty string.
     */
    private MentionedInfo fromMentionedJson(JSONObject json) {
        MentionedInfo info = new MentionedInfo();
        if (json.has("type") && !json.isNull("type")) {
            info.setType(MentionedType.fromValue(json.optInt("type")));
        }
        JSONArray userIds = json.optJSONArray("userIdList");
        if (userIds != null) {
            for (int i = 0; i < userIds.length(); i++) {
                info.getUserIdList().add(String.valueOf(userIds.opt(i)));
            }
        }
        info.setMentionedContent(json.optString("mentionedContent", ""));
        return info;
    }

    /**
     * id and name default to an empty string, and the other string fields default to null. extra,
     * time and userType are set only when present and not JSON null; otherwise they keep whatever
     * a new UserInfo starts with.
     */
    private UserInfo fromUserJson(JSONObject json) {
        UserInfo info = new UserInfo();
        info.setId(stringValue(json, "id", ""));
        info.setName(stringValue(json, "name", ""));
        info.setPortrait(json.optString("portrait", null));
        info.setPortraitUri(json.optString("portraitUri", null));
        info.setIcon(json.optString("icon", null));
        info.setAlias(json.optString("alias", null));
        if (json.has("extra") && !json.isNull("extra")) {
            info.setExtra(String.valueOf(json.opt("extra")));
        }
        if (json.has("time") && !json.isNull("time")) {
            info.setTime(json.optLong("time"));
        }
        if (json.has("userType") && !json.isNull("userType")) {
            info.setUserType(json.optInt("userType"));
        }
        return info;
    }

    /**
     * Returns defaultValue when the key is absent or JSON null. Any other value is stringified, so
     * {"id": 42} gives "42" instead of being rejected as a non-string.
     */
    private String stringValue(JSONObject json, String key, String defaultValue) {
        if (!json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        return String.valueOf(json.opt(key));
    }

    /**
     * userIdList and mentionedContent are always written, with an empty list giving []. type is
     * written as its numeric value only when set, matching what fromMentionedJson reads back.
     */
    private JSONObject toMentionedJson(MentionedInfo info) {
        JSONObject json = new JSONObject();
        try {
            if (info.getType() != null) {
                json.put("type", info.getType().getValue());
            }
            JSONArray userIds = new JSONArray();
            for (String userId : info.getUserIdList()) {
                userIds.put(userId);
            }
            json.put("userIdList", userIds);
            json.put("mentionedContent", info.getMentionedContent());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * id and name are put unconditionally. The optional fields are written only when non-null, so
     * their keys are absent from the output rather than null.
     */
    private JSONObject toUserJson(UserInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", info.getId());
            json.put("name", info.getName());
            if (info.getPortrait() != null) {
                json.put("portrait", info.getPortrait());
            }
            if (info.getPortraitUri() != null) {
                json.put("portraitUri", info.getPortraitUri());
            }
            if (info.getIcon() != null) {
                json.put("icon", info.getIcon());
            }
            if (info.getAlias() != null) {
                json.put("alias", info.getAlias());
            }
            if (info.getExtra() != null) {
                json.put("extra", info.getExtra());
            }
            if (info.getTime() != null) {
                json.put("time", info.getTime());
            }
            if (info.getUserType() != null) {
                json.put("userType", info.getUserType());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public abstract void decode(String rawData);

    /**
     * This default ignores the engine index. A type that decodes nested messages overrides it to
     * look up the manager for that index.
     */
    public void decode(long nativeEngineIndex, String rawData) {
        decode(rawData);
    }

    /**
     * user, mentionedInfo and extra are reset to null when absent, so decoding into a reused
     * object drops their old values. The burn keys are read in order: isBurnAfterRead first, then
     * burnDuration through setDestructTime, which recomputes the flag. As a result, a missing or
     * zero burnDuration ends with destructTime 0 and isDestruct false. Malformed JSON throws
     * before any setter runs, so every field stays unchanged.
     */
    public void decodeBaseJson(String rawData) {
        if (rawData == null || rawData.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(rawData);

            JSONObject user = json.optJSONObject("user");
            if (user != null) {
                setUserInfo(fromUserJson(user));
            } else {
                setUserInfo(null);
            }

            JSONObject mentionedInfo = json.optJSONObject("mentionedInfo");
            if (mentionedInfo != null) {
                setMentionedInfo(fromMentionedJson(mentionedInfo));
            } else {
                setMentionedInfo(null);
            }

            if (json.has("extra") && !json.isNull("extra")) {
                setExtra(String.valueOf(json.opt("extra")));
            } else {
                setExtra(null);
            }

            if (json.has("isBurnAfterRead")) {
                setDestruct(json.optBoolean("isBurnAfterRead"));
            }
            if (json.has("burnDuration") && !json.isNull("burnDuration")) {
                setDestructTime(json.optLong("burnDuration"));
            } else {
                setDestructTime(0L);
            }
        } catch (JSONException ignored) {
        }
    }

    public abstract String encode();

    /**
     * Starts a fresh object that subclasses extend with their own keys. The burn keys are emitted
     * as a pair only when destructTime is positive. After setBurnDuration(30) the output has
     * isBurnAfterRead true and burnDuration 30; with 0, both keys are left out.
     */
    public JSONObject encodeBaseJson() {
        JSONObject json = new JSONObject();
        try {
            if (userInfo != null) {
                json.putOpt("user", toUserJson(userInfo));
            }
            if (mentionedInfo != null) {
                json.putOpt("mentionedInfo", toMentionedJson(mentionedInfo));
            }
            if (extra != null) {
                json.put("extra", extra);
            }
            if (destructTime > 0) {
                json.put("isBurnAfterRead", isDestruct);
                json.put("burnDuration", destructTime);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Returns null instead of 0 when no positive duration is set, mirroring setBurnDuration, which
     * maps null to 0.
     */
    public Integer getBurnDuration() {
        if (destructTime > 0) {
            return (int) destructTime;
        }
        return null;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public String getExtra() {
        return extra;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public final String getRawData() {
        return rawData;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isDestruct() {
        return destructTime > 0;
    }

    /**
     * null becomes 0, and the flag follows the sign of the result. For example, 15 gives
     * destructTime 15 with isDestruct true, while null or 0 gives 0 with isDestruct false.
     */
    public void setBurnDuration(Integer duration) {
        destructTime = duration == null ? 0L : duration.intValue();
        isDestruct = destructTime > 0;
    }

    public void setDestruct(boolean destruct) {
        isDestruct = destruct;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
        isDestruct = destructTime > 0;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public final void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

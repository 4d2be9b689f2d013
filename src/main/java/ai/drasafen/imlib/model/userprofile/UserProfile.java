/*
 * Mutable profile record with no logic. Each setter stores its argument unchecked and each getter
 * returns it. Unset object fields read as null, and role and level read as 0, so a caller cannot
 * tell an unset role or level from one set to 0.
 */
package ai.drasafen.imlib.model.userprofile;

import ai.drasafen.imlib.model.CommonKvInfo;

/**
 * A user profile. role and level are plain ints.
 */
public class UserProfile {
    private String userId;
    private String name;
    private String portraitUri;
    private String uniqueId;
    private String email;
    /**
     * Kept as a String, and no date format is enforced here.
     */
    private String birthday;
    /**
     * Null until set, because no default UserGender is picked.
     */
    private UserGender gender;
    private String location;
    private int role;
    private int level;
    /**
     * The setter keeps the caller's array itself and the getter returns that same array. Element
     * changes made by either side therefore show through this profile.
     */
    private CommonKvInfo[] userExtProfileVec;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public UserGender getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public int getRole() {
        return role;
    }

    public int getLevel() {
        return level;
    }

    public CommonKvInfo[] getUserExtProfileVec() {
        return userExtProfileVec;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(UserGender gender) {
        this.gender = gender;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUserExtProfileVec(CommonKvInfo[] userExtProfileVec) {
        this.userExtProfileVec = userExtProfileVec;
    }
}

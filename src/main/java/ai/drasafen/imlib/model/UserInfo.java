/*
 * Holds a user's profile as a mutable bean: id, name, alias, icon, portrait strings, extra data, a
 * time and a user type.
 */
package ai.drasafen.imlib.model;

public class UserInfo {

    private String alias;

    private String extra;

    private String icon;

    /**
     * id and name start as empty strings and their setters map null to an empty string, so getId
     * and getName never return null.
     */
    private String id = "";

    private String name = "";

    private String portrait;

    private String portraitUri;

    /**
     * time and userType are boxed, so they start null and can be set back to null; unboxing them
     * without a check throws NullPointerException.
     */
    private Long time;

    private Integer userType;

    public String getAlias() {
        return this.alias;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public String getPortraitUri() {
        return this.portraitUri;
    }

    public Long getTime() {
        return this.time;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        // A null argument becomes an empty string, so setId(null) followed by getId() returns an
        // empty string rather than null.
        this.id = id != null ? id : "";
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}

package ai.drasafen.imlib.model.group;

/**
 * One extended group field: a key and its value.
 */
public class GroupExtraInfo {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

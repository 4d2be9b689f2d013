package ai.drasafen.imlib.model;

/**
 * A key and its value, as used for extended profile fields and navi data.
 */
public class CommonKvInfo {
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

package ai.drasafen.imlib.model;

/**
 * One key and value of a message expansion (metadata on a message).
 */
public class MessageExpansionKvInfo {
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

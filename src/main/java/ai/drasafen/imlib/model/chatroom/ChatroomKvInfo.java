package ai.drasafen.imlib.model.chatroom;

/**
 * One chatroom KV entry.
 */
public class ChatroomKvInfo {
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

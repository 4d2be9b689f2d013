/*
 * Pairs a key string with an integer error code, stored as given with no validation; the code
 * stays 0 until set.
 */
package ai.drasafen.imlib.model.chatroom;

public class ChatroomKeyErrorInfo {

    private int error;
    private String key;

    public int getError() {
        return this.error;
    }

    public String getKey() {
        return this.key;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

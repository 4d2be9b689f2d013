package ai.drasafen.imlib.model.message;

/**
 * One chunk of a streamed message.
 */
public class StreamMessageChunkInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package ai.drasafen.imlib.model.message;

/**
 * Speech-to-text state of a voice message: status, text and whether the text is shown.
 */
public class SpeechToTextInfo {
    private SpeechToTextStatus status;
    private String text;
    private boolean visible;

    public SpeechToTextStatus getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setStatus(SpeechToTextStatus status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

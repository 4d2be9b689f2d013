/*
 * Describes one message to translate: the message uid, the source and target language strings, and
 * an identifier. All four are plain strings with getters and setters.
 */
package ai.drasafen.imlib.model.translate;

public class TranslateMessageParam {
    /**
     * None of the four strings is checked for null or format here. Each setter stores its value
     * unchanged and each getter returns it.
     */
    private String identifier;
    private String messageUid;
    private String sourceLanguage;
    private String targetLanguage;

    public String getIdentifier() {
        return identifier;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }
}

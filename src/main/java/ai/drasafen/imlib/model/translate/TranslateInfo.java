/*
 * Mutable holder with no logic. Setters store values as given and getters return them, so an unset
 * field, status included, reads as null.
 */
package ai.drasafen.imlib.model.translate;

/**
 * A translation: its target language, the translated text and its status.
 */
public class TranslateInfo {
    private String targetLanguage;
    private String translatedText;
    /**
     * No default status is set, and nothing here ties status to whether translatedText is set.
     */
    private TranslateStatus status;

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public TranslateStatus getStatus() {
        return status;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public void setStatus(TranslateStatus status) {
        this.status = status;
    }
}

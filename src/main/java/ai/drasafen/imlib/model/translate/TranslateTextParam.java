/*
 * Mutable holder with no logic. Setters store values unchecked and getters return them, with unset
 * fields reading as null.
 */
package ai.drasafen.imlib.model.translate;

/**
 * One text to translate, with the identifier its result comes back under.
 */
public class TranslateTextParam {
    private String text;
    /**
     * Not checked for null or uniqueness here, so two params may carry the same identifier.
     */
    private String identifier;
    /**
     * May be left null, because no source language is filled in or detected here.
     */
    private String sourceLanguage;
    private String targetLanguage;

    public String getText() {
        return text;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }
}

/*
 * Holds a batch of text translation items plus the translation mode, each exposed through a plain
 * getter and setter.
 */
package ai.drasafen.imlib.model.translate;

public class TranslateTextParams {

    private TranslateTextParam[] itemVec;
    private TranslateMode mode;

    public TranslateTextParam[] getItemVec() {
        return itemVec;
    }

    public TranslateMode getMode() {
        return mode;
    }

    public void setItemVec(TranslateTextParam[] itemVec) {
        this.itemVec = itemVec;
    }

    public void setMode(TranslateMode mode) {
        this.mode = mode;
    }
}

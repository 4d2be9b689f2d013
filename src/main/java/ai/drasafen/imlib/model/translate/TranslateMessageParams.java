/*
 * Bundles a batch of message translation requests with a translation mode and a force flag.
 */
package ai.drasafen.imlib.model.translate;

public class TranslateMessageParams {
    /**
     * Starts false, and this class only stores the flag without attaching any behaviour to it.
     */
    private boolean isForce;
    private TranslateMessageParam[] itemVec;
    private TranslateMode mode;

    public TranslateMessageParam[] getItemVec() {
        return itemVec;
    }

    public TranslateMode getMode() {
        return mode;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setItemVec(TranslateMessageParam[] itemVec) {
        this.itemVec = itemVec;
    }

    public void setMode(TranslateMode mode) {
        this.mode = mode;
    }
}

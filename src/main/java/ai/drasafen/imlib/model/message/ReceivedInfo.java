package ai.drasafen.imlib.model.message;

/**
 * The type Received info.
 */
public class ReceivedInfo {
    /**
     * left starts at 0 and is stored with no range check. Negative values pass through unchanged.
     */
    private int left;
    private boolean hasPackage;
    /**
     * The getter is isOffline() and the setter is setOffline(), so the bean property is named
     * offline. hasPackage uses a get prefix instead.
     */
    private boolean isOffline;

    /**
     * Gets has package.
     *
     * @return the has package
     */
    public boolean getHasPackage() {
        return hasPackage;
    }

    /**
     * Gets left.
     *
     * @return the left
     */
    public int getLeft() {
        return left;
    }

    /**
     * Is offline boolean.
     *
     * @return the boolean
     */
    public boolean isOffline() {
        return isOffline;
    }

    /**
     * Sets has package.
     *
     * @param hasPackage the has package
     */
    public void setHasPackage(boolean hasPackage) {
        this.hasPackage = hasPackage;
    }

    /**
     * Sets left.
     *
     * @param left the left
     */
    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * Sets offline.
     *
     * @param offline the offline
     */
    public void setOffline(boolean offline) {
        isOffline = offline;
    }
}

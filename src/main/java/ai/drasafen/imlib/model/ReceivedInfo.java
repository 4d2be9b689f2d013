/*
 * Holds three values about receiving: a package flag, an offline flag and an int named left, all
 * false or 0 until set.
 */
package ai.drasafen.imlib.model;

public class ReceivedInfo {

    private boolean hasPackage;

    private boolean isOffline;

    /**
     * A plain int with no range check, so negative values are stored as given.
     */
    private int left;

    public boolean getHasPackage() {
        return this.hasPackage;
    }

    public int getLeft() {
        return this.left;
    }

    public boolean isOffline() {
        return this.isOffline;
    }

    public void setHasPackage(boolean hasPackage) {
        this.hasPackage = hasPackage;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }
}

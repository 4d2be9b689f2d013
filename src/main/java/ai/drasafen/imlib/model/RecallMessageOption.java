/*
 * Holds three yes/no options for recalling a message: delete, admin and disabling notification.
 */
package ai.drasafen.imlib.model;

public class RecallMessageOption {

    private boolean isDelete;
    private boolean isAdmin;
    private boolean disableNotification;

    /**
     * Sets every flag to false explicitly, the same values Java would give, so this matches new
     * RecallMessageOption(false, false, false).
     */
    public RecallMessageOption() {
        this.isDelete = false;
        this.isAdmin = false;
        this.disableNotification = false;
    }

    /**
     * Arguments are positional booleans in the order delete, admin, disableNotification; swapping
     * two still compiles.
     */
    public RecallMessageOption(boolean isDelete, boolean isAdmin, boolean disableNotification) {
        this.isDelete = isDelete;
        this.isAdmin = isAdmin;
        this.disableNotification = disableNotification;
    }

    public boolean isAdmin() {
        return this.isAdmin;
    }

    public boolean isDelete() {
        return this.isDelete;
    }

    public boolean isDisableNotification() {
        return this.disableNotification;
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setDisableNotification(boolean disableNotification) {
        this.disableNotification = disableNotification;
    }
}

/*
 * Maps database states to int codes, using -1 to 5 for the open and upgrade phases and 127 for
 * Error; fromValue returns Unknown for any other code, such as 6.
 */
package ai.drasafen.imlib.model;

public enum DatabaseStatus {
    Unknown(-1),
    Idle(0),
    OpenSuccess(1),
    OpenFailed(2),
    Upgrading(3),
    UpgradeSuccess(4),
    UpgradeFailed(5),
    Error(127);

    private final int value;

    DatabaseStatus(int value) {
        this.value = value;
    }

    public static DatabaseStatus fromValue(int value) {
        for (DatabaseStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return Unknown;
    }

    public int getValue() {
        return value;
    }
}

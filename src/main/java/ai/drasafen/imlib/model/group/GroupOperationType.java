/*
 * Kinds of group operation, coded 0 to 7 from Create to TransferGroupOwner.
 */
package ai.drasafen.imlib.model.group;

public enum GroupOperationType {
    Create(0),
    Join(1),
    Kick(2),
    Quit(3),
    Disband(4),
    AddManager(5),
    RemoveManager(6),
    TransferGroupOwner(7);


    private final int value;

    private GroupOperationType(int value) {
        this.value = value;
    }

    /**
     * Unmatched codes fall back to Create (0), so an out-of-range value such as 8 reads the same
     * as a real creation.
     */
    public static GroupOperationType fromValue(int intValue) {
        GroupOperationType[] constants = GroupOperationType.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupOperationType c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return GroupOperationType.Create;
    }

    public int getValue() {
        return this.value;
    }
}

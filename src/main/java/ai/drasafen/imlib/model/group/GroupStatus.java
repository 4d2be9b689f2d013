/*
 * Pairs each group state with an integer code; fromValue finds a code by scanning all constants in
 * declaration order.
 */
package ai.drasafen.imlib.model.group;

/**
 * The enum Group status.
 */
public enum GroupStatus {
    /**
     * 正常状态
     */
    Using(0),

    /**
     * 解散状态
     */
    Disbanded(1),

    /**
     * 封禁状态
     */
    Banned(2),

    /**
     * 禁言状态
     */
    Muted(3);

    private final int value;

    GroupStatus(int value) {
        this.value = value;
    }

    public static GroupStatus fromValue(int value) {
        for (GroupStatus status :
                GroupStatus.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        // Codes outside 0 to 3, such as -1, decode as Using, so an unrecognized status reads as a
        // normal group.
        return Using;
    }

    public int getValue() {
        return value;
    }
}

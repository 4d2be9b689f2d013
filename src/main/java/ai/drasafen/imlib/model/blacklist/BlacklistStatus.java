/*
 * Maps an integer code to a blacklist state, with 0 for InBlackList and 1 for NotInBlackList.
 */
package ai.drasafen.imlib.model.blacklist;

public enum BlacklistStatus {
    InBlackList(0),
    NotInBlackList(1);

    private final int value;

    BlacklistStatus(int value) {
        this.value = value;
    }

    /**
     * Scans values() for a matching code, so any code other than 0 or 1, such as 7, falls back to
     * InBlackList.
     */
    public static BlacklistStatus fromValue(int value) {
        for (BlacklistStatus type : BlacklistStatus.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return BlacklistStatus.InBlackList;
    }

    public int getValue() {
        return value;
    }
}

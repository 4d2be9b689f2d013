/*
 * Two-state membership flag, UnJoin (0) or Joined (1), converted to and from integer codes.
 */
package ai.drasafen.imlib.model.group;

public enum GroupMemberJoinStatus {
    UnJoin(0),
    Joined(1);

    private final int value;

    private GroupMemberJoinStatus(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 or 1, such as 2 or -1, yields UnJoin, just like 0 does.
     */
    public static GroupMemberJoinStatus fromValue(int intValue) {
        GroupMemberJoinStatus[] constants = GroupMemberJoinStatus.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupMemberJoinStatus c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return UnJoin;
    }

    public int getValue() {
        return this.value;
    }
}

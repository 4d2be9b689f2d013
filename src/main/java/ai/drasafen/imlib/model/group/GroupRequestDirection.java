/*
 * Classifies a group request by which side started it and whether it is an application or an
 * invitation, with codes 0 to 3.
 */
package ai.drasafen.imlib.model.group;

public enum GroupRequestDirection {
    ApplicationSent(0), //自己主动request
    InvitationSent(1), // 自己发出的被动request
    ApplicationReceived(2), // 对方主动request自己
    InvitationReceived(3); // 对方发起的被动request

    private final int value;

    private GroupRequestDirection(int value) {
        this.value = value;
    }

    /**
     * Unknown codes fall back to ApplicationSent (0), so the result is never null.
     */
    public static GroupRequestDirection fromValue(int intValue) {
        GroupRequestDirection[] constants = GroupRequestDirection.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupRequestDirection c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return GroupRequestDirection.ApplicationSent;
    }

    public int getValue() {
        return this.value;
    }
}

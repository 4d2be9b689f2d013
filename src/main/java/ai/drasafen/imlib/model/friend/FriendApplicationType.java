/*
 * Tells a sent friend request (code 1) from a received one (code 2).
 */
package ai.drasafen.imlib.model.friend;

public enum FriendApplicationType {
    Sent(1),
    Received(2);

    private final int value;

    private FriendApplicationType(int value) {
        this.value = value;
    }

    /**
     * Matches by code. An unknown code such as 0 falls back to Sent, so a bad value reads as an
     * outgoing request.
     */
    public static FriendApplicationType fromValue(int intValue) {
        FriendApplicationType[] constants = FriendApplicationType.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            FriendApplicationType c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return Sent;
    }

    public int getValue() {
        return this.value;
    }

}

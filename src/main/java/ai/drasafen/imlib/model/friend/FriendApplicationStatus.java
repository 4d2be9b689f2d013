/*
 * Lists the states of a friend request with integer codes 0 to 3, used to convert to and from raw
 * values.
 */
package ai.drasafen.imlib.model.friend;

public enum FriendApplicationStatus {

    UnHandled(0),    // 未处理
    Accepted(1),     // 同意
    Refused(2),      // 拒绝
    Expired(3);      // 过期

    private final int value;

    private FriendApplicationStatus(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose code matches. Any other code, such as -1 or 4, maps to UnHandled.
     */
    public static FriendApplicationStatus fromValue(int intValue) {
        FriendApplicationStatus[] constants = FriendApplicationStatus.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            FriendApplicationStatus c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return UnHandled;
    }

    public int getValue() {
        return this.value;
    }

}

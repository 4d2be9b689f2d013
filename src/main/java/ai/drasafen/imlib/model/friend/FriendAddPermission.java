/*
 * Converts between the friend-add policy codes 1 to 3 and constants for adding freely, adding with
 * verification, or allowing no one.
 */
package ai.drasafen.imlib.model.friend;

public enum FriendAddPermission {
    /**
     * 添加好友无需验证
     */
    Free(1),
    /**
     * 添加好友需验证
     */
    NeedVerify(2),
    /**
     * 添加好友不允许
     */
    NoOneAllowed(3);

    private final int value;

    private FriendAddPermission(int value) {
        this.value = value;
    }

    /**
     * Does a linear search over values(). A code outside 1 to 3, such as 0 or 4, returns Free
     * rather than null or an exception.
     */
    public static FriendAddPermission fromValue(int intValue) {
        FriendAddPermission[] constants = FriendAddPermission.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            FriendAddPermission c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return Free;
    }

    public int getValue() {
        return this.value;
    }

}

/*
 * Enum for the direction filter of a friends query, with Both (code 2) as its only constant.
 */
package ai.drasafen.imlib.model.friend;

public enum QueryFriendsDirectionType {
    /**
     * 查询双向好友
     */
    Both(2);

    private final int value;

    private QueryFriendsDirectionType(int value) {
        this.value = value;
    }

    /**
     * Every code, matching or not, yields Both, since Both is both the sole constant and the
     * fallback.
     */
    public static QueryFriendsDirectionType fromValue(int intValue) {
        for (QueryFriendsDirectionType c : QueryFriendsDirectionType.values()) {
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return QueryFriendsDirectionType.Both;
    }

    public int getValue() {
        return this.value;
    }

}

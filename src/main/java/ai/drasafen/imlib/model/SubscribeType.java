/*
 * Pairs each subscription kind with a code from 1 to 5; fromValue returns OnlineStatus, not
 * Invalid, for any unmatched code, so fromValue(0) gives OnlineStatus.
 */
package ai.drasafen.imlib.model;

public enum SubscribeType {
    OnlineStatus(1),
    UserProfile(2),
    FriendOnlineStatus(3),
    FriendUserProfile(4),
    Invalid(5);

    private final int value;

    SubscribeType(int value) {
        this.value = value;
    }

    public static SubscribeType fromValue(int value) {
        for (SubscribeType type : SubscribeType.values()) {
            if (value == type.getValue()) return type;
        }
        return OnlineStatus;
    }

    public int getValue() {
        return value;
    }
}

package ai.drasafen.imlib.model.userprofile;

public enum UserProfileVisibility {
    /**
     * 未设置
     */
    NotSet(0),
    /**
     * 不可见
     */
    Invisible(1),
    /**
     * 所有人可见
     */
    Everyone(2),
    /**
     * 对好友可见
     */
    FriendVisible(3);

    private final int value;
    UserProfileVisibility(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any code outside 0 to 3 maps to NotSet, so an unknown setting reads the same as an unset
     * one.
     */
    public static UserProfileVisibility fromValue(int value) {
        UserProfileVisibility[] values = UserProfileVisibility.values();
        for (UserProfileVisibility visibility : values) {
            if (value == visibility.getValue()) {
                return visibility;
            }
        }
        return NotSet;
    }
}

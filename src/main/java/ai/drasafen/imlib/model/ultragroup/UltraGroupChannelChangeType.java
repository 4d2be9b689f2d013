package ai.drasafen.imlib.model.ultragroup;

/**
 * 超级群频道变更的类型
 *
 */
public enum UltraGroupChannelChangeType {
    /**
     * 公开频道变成私有频道
     */
    PublicToPrivate(2),
    /**
     * 私有频道变成公开频道
     */
    PrivateToPublic(3),
    /**
     * 公开频道变成私有频道时，用户已不在频道内
     */
    PublicToPrivateUserNotIn(6);

    private final int value;
    UltraGroupChannelChangeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans the three codes in turn. Any other input, for example 4, returns PublicToPrivate, so
     * an unknown code reads the same as 2.
     */
    public static UltraGroupChannelChangeType fromValue(int value) {
        UltraGroupChannelChangeType[] values = UltraGroupChannelChangeType.values();
        for (UltraGroupChannelChangeType type : values) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return PublicToPrivate;
    }
}

/*
 * Encodes a friend relation as codes 0 to 3: none, one-way from either side, or both ways.
 */
package ai.drasafen.imlib.model.friend;

/**
 * 好友关系类型枚举
 */
public enum FriendRelationType {
    // 非好友关系
    None(0),
    // 自己的好友列表中有对方
    InMyFriendList(1),
    // 对方的好友列表中有自己
    InOtherFriendList(2),
    // 双向好友关系
    BothWay(3);

    private final int value;

    private FriendRelationType(int value) {
        this.value = value;
    }

    /**
     * Scans by code. Any unknown code maps to None, so an unrecognised value reads as no relation.
     */
    public static FriendRelationType fromValue(int intValue) {
        FriendRelationType[] constants = FriendRelationType.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            FriendRelationType c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return FriendRelationType.None;
    }

    public int getValue() {
        return value;
    }
}

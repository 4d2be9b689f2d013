/*
 * Converts between group request kinds and their integer codes, with fromValue treating any
 * unmatched code as Apply.
 */
package ai.drasafen.imlib.model.group;

/**
 * The enum Group request type.
 */
public enum GroupRequestType {
    /**
     * 申请请求
     */
    Apply(0),

    /**
     * 邀请请求
     */
    Invitation(1);

    private final int value;

    GroupRequestType(int value) {
        this.value = value;
    }

    public static GroupRequestType fromValue(int value) {
        for (GroupRequestType type :
                GroupRequestType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        // For example, fromValue(5) returns Apply, the same as fromValue(0).
        return Apply;
    }

    public int getValue() {
        return value;
    }
}

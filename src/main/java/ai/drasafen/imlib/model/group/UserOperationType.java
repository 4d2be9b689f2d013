/*
 * Maps the add and remove operations to codes 1 and 2, and decodes any other code as Add.
 */
package ai.drasafen.imlib.model.group;

/**
 * The enum User operation type.
 */
public enum UserOperationType {
    /**
     * 添加
     */
    Add(1),

    /**
     * 移除
     */
    Remove(2);

    private final int value;

    UserOperationType(int value) {
        this.value = value;
    }

    public static UserOperationType fromValue(int value) {
        for (UserOperationType type :
                UserOperationType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        // 0 is not a valid code here, so fromValue(0) also returns Add.
        return Add;
    }

    public int getValue() {
        return value;
    }
}

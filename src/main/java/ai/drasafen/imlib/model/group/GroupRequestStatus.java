/*
 * Maps group join-request states to integer codes and back; fromValue scans the constants in order
 * and falls back to ManagerPending when no code matches.
 */
package ai.drasafen.imlib.model.group;

public enum GroupRequestStatus {
    /**
     * 待管理员处理
     */
    ManagerPending(0),
    /**
     * 管理员已拒绝
     */
    ManagerRejected(1),
    /**
     * 待用户处理
     */
    UserPending(2),
    /**
     * 用户已拒绝
     */
    UserRejected(3),
    /**
     * 加群成功
     */
    JoinedGroup(4),
    /**
     * 请求过期
     */
    RequestExpired(5);

    private final int value;

    GroupRequestStatus(int value) {
        this.value = value;
    }

    public static GroupRequestStatus fromValue(int value) {
        for (GroupRequestStatus status :
                GroupRequestStatus.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        // An unknown code such as 9 yields ManagerPending rather than null, so it looks the same
        // as a real code 0.
        return ManagerPending;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Pairs a user id with a relation type code. Both fields are null until set.
 */
package ai.drasafen.imlib.model.friend;

/**
 * 好友关系信息
 */
public class FriendRelationInfo {
    // 关系类型
    private FriendRelationType relationType;
    // 用户id
    private String userId;

    public FriendRelationType getRelationType() {
        return relationType;
    }

    public void setRelationType(FriendRelationType relationType) {
        this.relationType = relationType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

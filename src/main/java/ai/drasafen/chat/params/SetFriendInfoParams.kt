/*
 * Carries the friend whose remark and extended profile are to be set. Equality, hashing and
 * printing depend on userId alone.
 */
package ai.drasafen.chat.params

/**
 * @desc 设置好友信息
 */
data class SetFriendInfoParams(val userId: String) {

    var remark: String? = null

    var extProfile: Map<String, String>? = null

    /**
     * Instances with different remark or extProfile still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetFriendInfoParams) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "SetFriendInfoParams(userId=$userId)"
    }
}

/*
 * Names the member who becomes group owner, with mutable options for whether and how the old owner
 * leaves. Only newOwnerId drives equality, hashing and toString.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.LeaveGroupConfig

/**
 * @desc 转让群主请求参数
 */
data class TransferGroupOwnerParams(val newOwnerId: String) {
    /**
     * 转让后原群主是否离开群，默认值：false
     *  @param true 原群主离开群
     *  @param false 原群主保持群成员身份
     */
    var leaveAfterTransfer = false

    /**
     * 离开群选项
     */
    var config: LeaveGroupConfig? = null

    /**
     * Instances with the same newOwnerId compare equal even when leaveAfterTransfer or config
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferGroupOwnerParams) return false
        if (newOwnerId != other.newOwnerId) return false
        return true
    }

    override fun hashCode(): Int {
        return newOwnerId.hashCode()
    }

    override fun toString(): String {
        return "TransferGroupOwnerParams(newOwnerId=$newOwnerId)"
    }
}

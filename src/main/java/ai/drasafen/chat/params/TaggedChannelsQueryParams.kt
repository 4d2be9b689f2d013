package ai.drasafen.chat.params

/**
 * @desc 标签内会话列表拉取参数
 */
class TaggedChannelsQueryParams(
    /**
     * 标签ID
     */
    val tagId: String
) {
    /**
     * 起始时间，默认值：0
     */
    var startTime: Long = 0
    /**
     * 每次拉取的个数，默认值：20
     */
    var pageSize: Int = 20
}

package ai.drasafen.chat.params

/**
 * 定义删除公开房频道元数据的参数。
 */
data class OpenChannelDeleteMetadataParams(
    val keys: List<String>,
    /**
     * 是否强制删除。
     */
    val isForce: Boolean = false
)

/*
 * Immutable download-state snapshot; as a data class, copy() produces changed versions field by
 * field.
 */
package ai.drasafen.chat.message.model

data class DownloadInfo(
    val tag: String?,
    val filePath: String?,
    val url: String?,
    val length: Long,
    val isDownloading: Boolean,
    val isFinished: Boolean,
    val currentLength: Long,
    val progress: Int
)

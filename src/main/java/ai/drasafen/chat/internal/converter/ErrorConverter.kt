/*
 * Maps errors from the underlying IM library onto NCError for the public API. Each method passes
 * the code and message through unchanged, except for the codes matched in its own when. For those
 * it folds several codes into one, replaces the message with a fixed text or an empty string, or
 * does both.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.error.NCError
import ai.drasafen.imlib.RSIMError

/**
 * RSIMError → NCError 错误码转换。
 */
internal object ErrorConverter {

    fun from(error: RSIMError): NCError {
        return NCError(error.code, error.message)
    }

    fun from(code: Int?, message: String?): NCError {
        // A missing code becomes -1; the message is passed through whether null or not.
        return NCError(code ?: -1, message)
    }

    /** 创建群组：25409 → 25409 */
    fun fromCreateGroupError(error: RSIMError): NCError {
        return when (error.code) {
            // The code is kept as is; only the library's message is replaced with an empty string.
            // The same holds in the other single-code branches that give "".
            25409 -> NCError(25409, "")
            else -> NCError(error.code, error.message)
        }
    }

    /** 更新消息：34203 → 34203 */
    fun fromUpdateMessageError(error: RSIMError): NCError {
        return when (error.code) {
            34203 -> NCError(34203, "message uid is not valid")
            else -> NCError(error.code, error.message)
        }
    }

    /** 删除消息：25101/26009 → 25101 */
    fun fromDeleteMessageForAllError(error: RSIMError): NCError {
        return when (error.code) {
            25101 -> NCError(25101, "")
            // 26009 is folded into 25101, so callers see one code for both cases.
            26009 -> NCError(25101, "")
            else -> NCError(error.code, error.message)
        }
    }

    /** 通知：30001 → 30002 */
    fun fromNotificationError(error: RSIMError): NCError {
        return when (error.code) {
            30001 -> NCError(30002, "")
            else -> NCError(error.code, error.message)
        }
    }

    /** 刷新引用消息：34304 → 34304 */
    fun fromRefreshReferenceMessageError(error: RSIMError): NCError {
        return when (error.code) {
            34304 -> NCError(34304, "")
            else -> NCError(error.code, error.message)
        }
    }

    /** 群组批量查询：34321 → 34321 */
    fun fromGroupBatchQueryError(error: RSIMError): NCError {
        return when (error.code) {
            34321 -> NCError(34321, "")
            else -> NCError(error.code, error.message)
        }
    }

    /** 会话同步：33301/33302 以错误码作为消息 */
    fun fromConversationSyncError(error: RSIMError): NCError {
        return when (error.code) {
            // The message is the code written in decimal: for example, 33302 gives "33302" and the
            // library's text is dropped.
            33301, 33302 -> NCError(error.code, "${error.code}")
            else -> NCError(error.code, error.message)
        }
    }

    /** 下载媒体：34223/34410 → 34223 */
    fun fromDownloadMediaError(error: RSIMError): NCError {
        return when (error.code) {
            34410, 34223 -> NCError(34223, "message is not valid")
            else -> NCError(error.code, error.message)
        }
    }

    /** 检查社区远端消息：34206 → 34206 */
    fun fromCommunityCheckRemoteMessagesError(error: RSIMError): NCError {
        return when (error.code) {
            34206 -> NCError(34206, "message list is not valid")
            else -> NCError(error.code, error.message)
        }
    }

    /** 按用户查询已读回执：26009/34203 → 34203 */
    fun fromReadReceiptUsersByUsersError(error: RSIMError): NCError {
        return when (error.code) {
            // 34203 is both an input and the output code, so a 34203 from the library keeps its
            // code but gets the fixed message.
            26009, 34203 -> NCError(34203, "message uid is not valid")
            else -> NCError(error.code, error.message)
        }
    }

    /** 批量获取社区频道未读数：34282/34210 → 34282 */
    fun fromCommunityChannelsUnreadInfoError(error: RSIMError): NCError {
        return when (error.code) {
            34282, 34210 -> NCError(34282, "target id list invalid")
            else -> NCError(error.code, error.message)
        }
    }

    /** 社区子频道：34211 → 34211 */
    fun fromCommunitySubChannelError(error: RSIMError): NCError {
        return when (error.code) {
            34211 -> NCError(34211, "channelId  is not valid")
            else -> NCError(error.code, error.message)
        }
    }

    /** 连接：30024/34407 → 31004，其余保留原错误码 */
    fun fromConnectError(error: RSIMError): NCError {
        val code = when (error.code) {
            30024, 34407 -> 31004
            else -> error.code
        }
        // Every connect error gets the fixed message "Connect failed" and only the code varies:
        // for example, 34407 gives 31004 and 30001 stays 30001.
        return NCError(code, "Connect failed")
    }

    /** 频道搜索：33003 → 34275 */
    fun fromSearchChannelsError(error: RSIMError, channelTypesEmpty: Boolean): NCError {
        return when {
            // The remap applies only when channel types were supplied. With channelTypesEmpty
            // true, 33003 passes through with the library's message.
            !channelTypesEmpty && error.code == 33003 -> NCError(34275, "message object name list invalid")
            else -> NCError(error.code, error.message)
        }
    }

    /** 已读回执信息查询：30001 → 30002 */
    fun fromReadReceiptInfoQueryError(error: RSIMError): NCError {
        return when (error.code) {
            // Same mapping as fromNotificationError, with an empty message.
            30001 -> NCError(30002, "")
            else -> NCError(error.code, error.message)
        }
    }
}

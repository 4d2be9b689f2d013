/*
 * Maps chat-layer translation requests into imlib parameter objects, and maps imlib translation
 * items back into TranslateResult values. On the way out, each message item uses its message id as
 * its identifier, and each text item uses the uppercase hex MD5 of its text, so a result's
 * identifier can be matched back to the request item. On the way in, null or unrecognised status
 * and result types fall back to NONE and MESSAGE. A successful code yields no error, and two
 * specific codes adjust the returned translate info.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.message.model.TranslateInfo
import ai.drasafen.chat.message.model.TranslateResult
import ai.drasafen.chat.message.model.TranslateSourceType
import ai.drasafen.chat.message.model.TranslateStatus
import ai.drasafen.chat.params.TranslateMessagesParams
import ai.drasafen.chat.params.TranslateTextsParams
import ai.drasafen.chat.translate.model.TranslateMode as ChatTranslateMode
import ai.drasafen.chat.translate.model.TranslateMessageParam as ChatTranslateMessageParam
import ai.drasafen.chat.translate.model.TranslateTextParam as ChatTranslateTextParam
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.translate.TranslateInfo as RSIMTranslateInfo
import ai.drasafen.imlib.model.translate.TranslateItem
import ai.drasafen.imlib.model.translate.TranslateMessageParam
import ai.drasafen.imlib.model.translate.TranslateMessageParams
import ai.drasafen.imlib.model.translate.TranslateMode
import ai.drasafen.imlib.model.translate.TranslateResultType
import ai.drasafen.imlib.model.translate.TranslateStatus as RSIMTranslateStatus
import ai.drasafen.imlib.model.translate.TranslateTextParam
import ai.drasafen.imlib.model.translate.TranslateTextParams
import java.security.MessageDigest
import java.util.Locale

internal object TranslateConverter {
    /**
     * These are compared against the raw item code in fromRSIMTranslateItem, and they change only
     * translateInfo, not whether an error is set.
     */
    private const val INVALID_PARAMETER_MESSAGE_TYPE_CODE: Int = 35024
    private const val TRANSLATION_LANGUAGE_SAME_CODE: Int = 35063

    /**
     * Hashes the UTF-8 bytes and renders each byte as two uppercase hex digits, and masking with
     * 0xFF keeps negative bytes from sign-extending, so byte -1 becomes "FF". The result is always
     * 32 characters.
     */
    private fun md5Upper(s: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(s.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { byte ->
            String.format(Locale.US, "%02X", byte.toInt() and 0xFF)
        }
    }

    /**
     * Returns null when RSIMError reports the code as success, so a null error on a
     * TranslateResult marks a successful item.
     */
    private fun fromRSIMTranslateCode(code: Int): NCError? {
        val sdkCode = RSIMError.fromValue(code)
        if (sdkCode.isSuccess) return null
        return ErrorConverter.from(sdkCode)
    }

    /**
     * Missing text fields default to an empty string.
     */
    private fun fromRSIMTranslateInfo(src: RSIMTranslateInfo): TranslateInfo {
        val dst = TranslateInfo()
        dst.targetLanguage = src.targetLanguage ?: ""
        dst.translatedText = src.translatedText ?: ""
        dst.status = fromRSIMTranslateStatus(src.status)
        return dst
    }

    private fun fromRSIMTranslateResultType(src: TranslateResultType?): TranslateSourceType {
        return when (src) {
            TranslateResultType.Message -> TranslateSourceType.MESSAGE
            TranslateResultType.CustomText -> TranslateSourceType.CUSTOM_TEXT
            else -> TranslateSourceType.MESSAGE
        }
    }

    private fun fromRSIMTranslateStatus(src: RSIMTranslateStatus?): TranslateStatus {
        return when (src) {
            RSIMTranslateStatus.None -> TranslateStatus.NONE
            RSIMTranslateStatus.Translating -> TranslateStatus.TRANSLATING
            RSIMTranslateStatus.Success -> TranslateStatus.SUCCESS
            RSIMTranslateStatus.Failed -> TranslateStatus.FAILED
            else -> TranslateStatus.NONE
        }
    }

    private fun toRSIM(src: ChatTranslateMode): TranslateMode {
        return when (src) {
            ChatTranslateMode.MECHANICAL -> TranslateMode.Mechanical
            ChatTranslateMode.INTELLIGENT -> TranslateMode.Intelligent
        }
    }

    private fun toRSIMTranslateMessageParam(src: ChatTranslateMessageParam): TranslateMessageParam {
        return TranslateMessageParam().also { dst ->
            dst.messageUid = src.messageId
            dst.identifier = src.messageId
            dst.sourceLanguage = src.sourceLanguage
            // targetLanguage is assigned only when it is non-null, so otherwise
            // TranslateMessageParam keeps its own default.
            src.targetLanguage?.let { dst.targetLanguage = it }
        }
    }

    private fun toRSIMTranslateTextParam(src: ChatTranslateTextParam): TranslateTextParam {
        return TranslateTextParam().also { dst ->
            dst.text = src.text
            // Identical texts produce identical identifiers, so duplicate texts in one request
            // cannot be told apart by identifier.
            dst.identifier = md5Upper(src.text)
            dst.sourceLanguage = src.sourceLanguage
            src.targetLanguage?.let { dst.targetLanguage = it }
        }
    }

    fun fromRSIMTranslateItem(src: TranslateItem): TranslateResult {
        return TranslateResult().also { dst ->
            dst.identifier = src.identifier ?: ""
            dst.sourceType = fromRSIMTranslateResultType(src.resultType)
            // The error is derived from the code on its own, and it is set even when the code also
            // leads to the translateInfo adjustments below.
            dst.error = fromRSIMTranslateCode(src.code)
            dst.translateInfo = src.translateInfo?.let { translateInfo ->
                fromRSIMTranslateInfo(translateInfo).also { converted ->
                    when (src.code) {
                        INVALID_PARAMETER_MESSAGE_TYPE_CODE -> {
                            converted.status = TranslateStatus.NONE
                            converted.translatedText = ""
                            converted.targetLanguage = ""
                        }
                        TRANSLATION_LANGUAGE_SAME_CODE -> {
                            converted.status = TranslateStatus.NONE
                        }
                    }
                }
            }
        }
    }

    fun fromRSIMTranslateItemList(list: List<TranslateItem>?): List<TranslateResult> {
        if (list == null) return emptyList()
        return list.map { fromRSIMTranslateItem(it) }
    }

    /**
     * Copies the mode and force flag, and keeps the item order of params.list in itemVec.
     */
    fun toRSIMTranslateMessageParams(params: TranslateMessagesParams): TranslateMessageParams {
        val dst = TranslateMessageParams()
        dst.mode = toRSIM(params.mode)
        dst.isForce = params.force
        dst.itemVec = params.list.map(::toRSIMTranslateMessageParam).toTypedArray()
        return dst
    }

    /**
     * Unlike the message params, no force flag is set on text params.
     */
    fun toRSIMTranslateTextParams(params: TranslateTextsParams): TranslateTextParams {
        return TranslateTextParams().also { dst ->
            dst.mode = toRSIM(params.mode)
            dst.itemVec = params.list.map(::toRSIMTranslateTextParam).toTypedArray()
        }
    }
}

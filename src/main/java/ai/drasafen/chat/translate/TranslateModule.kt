package ai.drasafen.chat.translate

import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.TranslateStrategy
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.adapter.TranslateAdapter
import ai.drasafen.chat.params.TranslateMessagesParams
import ai.drasafen.chat.params.TranslateTextsParams
import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * Translation module.
 */
class TranslateModule internal constructor() {

    /**
     * Get whether auto-translate is enabled for this user.
     *
     * @param handler Result callback carrying whether auto-translate is enabled, as a `Boolean`.
     */
    fun getAutoTranslateEnabled(handler: OperationHandler<Boolean>?) {
        TranslateAdapter.getAutoTranslateEnabled(handler)
    }

    /**
     * Get the user's translation target language.
     *
     * @param handler Result callback carrying the language as a `String`.
     */
    fun getTranslationLanguage(handler: OperationHandler<String>?) {
        TranslateAdapter.getTranslationLanguage(handler)
    }

    /**
     * Enable or disable the auto-translate feature for this user.
     *
     * @param enable Whether to enable auto-translate.
     * @param handler Result callback for the operation.
     */
    fun setAutoTranslateEnabled(enable: Boolean, handler: ErrorHandler?) {
        // The adapter method is named setAutoTranslateEnable; getAutoTranslateEnabled reads the
        // same setting back.
        TranslateAdapter.setAutoTranslateEnable(enable, handler)
    }

    /**
     * Set the translate strategy for the given channels.
     *
     * @param identifiers Channel identifiers.
     * @param strategy Translate strategy.
     * @param handler Result callback for the operation.
     */
    fun setTranslateStrategy(
        identifiers: List<ChannelIdentifier>,
        strategy: TranslateStrategy,
        handler: ErrorHandler?
    ) {
        // One call applies the same strategy to every identifier in the list.
        TranslateAdapter.setTranslateStrategy(identifiers, strategy, handler)
    }

    /**
     * Set the user's translation target language.
     *
     * @param language Language code.
     * @param handler Result callback for the operation.
     */
    fun setTranslationLanguage(language: String, handler: ErrorHandler?) {
        TranslateAdapter.setTranslationLanguage(language, handler)
    }

    /**
     * Batch-translate message bodies.
     *
     * @param params Translation parameters.
     * @param handler Result callback for the operation.
     */
    fun translateMessages(params: TranslateMessagesParams, handler: ErrorHandler?) {
        // The handler is an ErrorHandler, not an OperationHandler, so no translated value is
        // passed back through it.
        TranslateAdapter.translateMessages(params, handler)
    }

    /**
     * Translate arbitrary plain-text content.
     *
     * @param params Translation parameters.
     * @param handler Result callback for the operation.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun translateTexts(params: TranslateTextsParams, handler: ErrorHandler?) {
        // @Throws makes these checked for Java callers. Anything thrown by the adapter call
        // reaches the caller directly instead of through the handler.
        TranslateAdapter.translateTexts(params, handler)
    }
}

/*
 * Passes translation requests from the chat layer to the engine that NCEngine holds, and wraps
 * each handler in a callback object for the engine to answer. The static result methods turn
 * engine results into handler calls: an error is converted and paired with a null value, and a
 * missing value becomes false or an empty string. Language setting is checked locally first, so an
 * invalid value never reaches the engine.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier
import ai.drasafen.chat.channel.model.TranslateStrategy
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.internal.converter.TranslateConverter
import ai.drasafen.chat.params.TranslateMessagesParams
import ai.drasafen.chat.params.TranslateTextsParams
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError

/**
 * Internal adapter: delegates translation calls to the engine held by [NCEngine].
 *
 * @suppress Internal API — do not depend on this class directly.
 */
internal object TranslateAdapter {

    /**
     * A getter, not a stored value, so NCEngine.engine is read again on every call and never
     * cached here.
     */
    private val engine: RSIMEngine
        get() = NCEngine.engine

    fun getAutoTranslateEnabled(handler: OperationHandler<Boolean>?) {
        engine.getTranslateAutomaticEnable(RequestResultCallback(3, handler))
    }

    @JvmStatic
    fun onTranslateStatusResult(handler: OperationHandler<Boolean>?, v: Boolean?, error: RSIMError?) {
        // An error wins over any value: when error is non-null the value is dropped and the
        // handler gets null plus the converted error.
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            // A null result on success is reported as false, so a successful call never hands the
            // handler a null Boolean.
            handler?.onResult(v ?: false, null)
        }
    }

    fun getTranslationLanguage(handler: OperationHandler<String>?) {
        engine.getTranslateLanguage(RequestResultCallback(4, handler))
    }

    @JvmStatic
    fun onTranslateTextResult(handler: OperationHandler<String>?, v: String?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            // A null language on success becomes "", so success always carries a non-null String.
            handler?.onResult(v ?: "", null)
        }
    }

    fun setAutoTranslateEnable(enable: Boolean, handler: ErrorHandler?) {
        engine.setTranslateAutomaticEnable(enable, ErrorCodeDispatcher(handler, 12))
    }

    fun setTranslateStrategy(
        identifiers: List<ChannelIdentifier>,
        strategy: TranslateStrategy,
        handler: ErrorHandler?
    ) {
        // Identifiers are converted in list order; an empty list is passed on as an empty array.
        engine.setConversationTranslateStrategy(
            identifiers.map { identifier ->
                if (identifier is CommunitySubChannelIdentifier) {
                    // Community sub-channel identifiers pass their subChannelId, so the strategy
                    // applies to that sub-channel and not only the parent.
                    identifier.toRSIM(identifier.subChannelId)
                } else {
                    identifier.toRSIM()
                }
            }.toTypedArray(),
            strategy.toRSIM(),
            ErrorCodeDispatcher(handler, 13),
        )
    }

    fun setTranslationLanguage(language: String, handler: ErrorHandler?) {
        // Only the empty string is rejected here; a blank value such as " " still goes to the
        // engine.
        if (language.isEmpty()) {
            // The error is sent through NCEngine.callbackExecutor, and the return that follows
            // keeps the engine from being called.
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, ErrorHandlerSupplier(handler, 4))
            return
        }
        engine.setTranslateLanguage(language, ErrorCodeDispatcher(handler, 14))
    }

    fun translateMessages(params: TranslateMessagesParams, handler: ErrorHandler?) {
        // Params are converted to the engine's own type before the call, so a failure in
        // conversion happens before anything reaches the engine.
        engine.translateMessage(
            TranslateConverter.toRSIMTranslateMessageParams(params),
            ErrorCodeDispatcher(handler, 15),
        )
    }

    fun translateTexts(params: TranslateTextsParams, handler: ErrorHandler?) {
        engine.translateText(
            TranslateConverter.toRSIMTranslateTextParams(params),
            ErrorCodeDispatcher(handler, 16),
        )
    }

    /**
     * A result that reports success is turned into onError(null), so a null error tells the
     * handler the call succeeded. The setters and both translate calls answer through this.
     */
    @JvmStatic
    fun forwardError(handler: ErrorHandler?, error: RSIMError?) =
        handler?.onError(error?.takeIf { !it.isSuccess }?.let { ErrorConverter.from(it) })

    /** An empty language is rejected with error 34200. */
    @JvmStatic
    fun rejectEmptyLanguage(handler: ErrorHandler?) = handler?.onError(NCError(34200, "language is not valid"))
}

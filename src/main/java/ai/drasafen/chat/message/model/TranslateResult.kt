/*
 * Carries an identifier, optional translation info, an optional error and the source kind; only
 * code inside the module can set them, and sourceType defaults to MESSAGE.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.error.NCError

public class TranslateResult {
    public var identifier: String = ""
        internal set
    public var translateInfo: TranslateInfo? = null
        internal set
    public var error: NCError? = null
        internal set
    public var sourceType: TranslateSourceType = TranslateSourceType.MESSAGE
        internal set
}

/*
 * Wraps the messages to translate. Mode defaults to mechanical and force to off unless changed.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.translate.model.TranslateMessageParam
import ai.drasafen.chat.translate.model.TranslateMode

class TranslateMessagesParams(val list: List<TranslateMessageParam>) {
    var mode: TranslateMode = TranslateMode.MECHANICAL

    var force: Boolean = false
}

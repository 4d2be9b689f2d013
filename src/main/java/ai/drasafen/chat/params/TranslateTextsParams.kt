/*
 * Wraps the texts to translate, with a mode that defaults to mechanical.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.translate.model.TranslateMode
import ai.drasafen.chat.translate.model.TranslateTextParam

class TranslateTextsParams(val list: List<TranslateTextParam>) {
    var mode: TranslateMode = TranslateMode.MECHANICAL
}

/*
 * Translation details that code outside the module can read but cannot set.
 */
package ai.drasafen.chat.message.model

public class TranslateInfo {
    public var targetLanguage: String = ""
        internal set
    public var translatedText: String = ""
        internal set
    public var status: TranslateStatus = TranslateStatus.NONE
        internal set
}

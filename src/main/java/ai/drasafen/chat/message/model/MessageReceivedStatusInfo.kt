/*
 * Tracks a message's received status as a bit mask and mirrors each bit in a Boolean property. The
 * constructor decodes the mask once in init. Each setter ORs one bit into flag and sets the
 * matching Boolean, so the two stay in step. No method clears a bit, so states only accumulate.
 */
package ai.drasafen.chat.message.model

class MessageReceivedStatusInfo(flag: Int = 0) {
    var flag: Int = flag
        private set
    var isDownloaded: Boolean = false
        private set
    var isListened: Boolean = false
        private set
    var isMultipleReceive: Boolean = false
        private set
    var isRead: Boolean = false
        private set
    var isRetrieved: Boolean = false
        private set

    /**
     * Each test masks one bit; for example, flag 5 (4 or 1) sets isRead and isDownloaded and
     * leaves the other three false.
     */
    init {
        isRead = flag and FLAG_READ == FLAG_READ
        isListened = flag and FLAG_LISTENED == FLAG_LISTENED
        isDownloaded = flag and FLAG_DOWNLOADED == FLAG_DOWNLOADED
        isRetrieved = flag and FLAG_RETRIEVED == FLAG_RETRIEVED
        isMultipleReceive = flag and FLAG_MULTIPLE_RECEIVE == FLAG_MULTIPLE_RECEIVE
    }

    /**
     * Calling a setter again is harmless, since ORing a bit that is already set leaves flag
     * unchanged.
     */
    fun setDownloaded() {
        flag = flag or FLAG_DOWNLOADED
        isDownloaded = true
    }

    fun setListened() {
        flag = flag or FLAG_LISTENED
        isListened = true
    }

    fun setMultipleReceive() {
        flag = flag or FLAG_MULTIPLE_RECEIVE
        isMultipleReceive = true
    }

    fun setRead() {
        flag = flag or FLAG_READ
        isRead = true
    }

    fun setRetrieved() {
        flag = flag or FLAG_RETRIEVED
        isRetrieved = true
    }

    override fun toString(): String {
        return "ReceivedStatus(flag=" + this.flag + ", isRead=" + this.isRead + ", isListened=" + this.isListened + ", isDownloaded=" + this.isDownloaded + ", isRetrieved=" + this.isRetrieved + ", isMultipleReceive=" + this.isMultipleReceive + ')'
    }

    companion object {
        private const val FLAG_DOWNLOADED = 4
        private const val FLAG_LISTENED = 2
        private const val FLAG_MULTIPLE_RECEIVE = 16
        private const val FLAG_READ = 1
        private const val FLAG_RETRIEVED = 8
    }
}

/*
 * Orders message digests by sentTime in descending order, newest first, because the arguments to
 * compareValues are swapped.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.imlib.model.ultragroup.MessageDigestInfo

internal class ChannelAdapterMentionedDigestsSortedByDescending<T> : Comparator<MessageDigestInfo> {
    /**
     * For example, sentTime 200 against 100 gives a negative result, so the 200 digest sorts
     * first.
     */
    override fun compare(a: MessageDigestInfo, b: MessageDigestInfo): Int = compareValues(b.sentTime, a.sentTime)
}

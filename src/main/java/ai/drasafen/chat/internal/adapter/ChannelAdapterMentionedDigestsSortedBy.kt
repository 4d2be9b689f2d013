/*
 * Orders message digests by sentTime in ascending order, so earlier digests come first.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.imlib.model.ultragroup.MessageDigestInfo

internal class ChannelAdapterMentionedDigestsSortedBy<T> : Comparator<MessageDigestInfo> {
    /**
     * Equal sentTime values compare as 0, so a stable sort keeps their input order.
     */
    override fun compare(a: MessageDigestInfo, b: MessageDigestInfo): Int = compareValues(a.sentTime, b.sentTime)
}

/*
 * Extends a given comparator with messageId in ascending order, which is consulted only when the
 * wrapped comparator returns 0.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.imlib.model.MessageBox

internal class ChannelAdapterUnreadHistoryThenByMessageId<T>(
    private val thisComparator: Comparator<MessageBox>,
) : Comparator<MessageBox> {
    /**
     * For example, under a sentTime comparator, two boxes sent at time 100 with ids 7 and 3 sort
     * as 3, then 7.
     */
    override fun compare(
        a: MessageBox,
        b: MessageBox,
    ): Int =
        thisComparator.compare(a, b).let { if (it != 0) it else compareValues(a.messageId, b.messageId) }
}

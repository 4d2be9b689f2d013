/*
 * Extends a given comparator with uid in ascending order, which is consulted only when the wrapped
 * comparator returns 0.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.imlib.model.MessageBox

internal class ChannelAdapterUnreadHistoryThenByUid<T>(
    private val thisComparator: Comparator<MessageBox>,
) : Comparator<MessageBox> {
    /**
     * A null uid is compared as the empty string instead of throwing, so it sorts before any
     * non-empty uid.
     */
    override fun compare(
        a: MessageBox,
        b: MessageBox,
    ): Int =
        thisComparator.compare(a, b).let { if (it != 0) it else compareValues(a.uid ?: "", b.uid ?: "") }
}

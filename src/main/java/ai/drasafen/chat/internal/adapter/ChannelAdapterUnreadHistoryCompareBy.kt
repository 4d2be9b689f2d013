/*
 * Orders message boxes by sentTime in ascending order, oldest first; it can serve as the first key
 * for the tie-breaking comparators.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.imlib.model.MessageBox

internal class ChannelAdapterUnreadHistoryCompareBy<T> : Comparator<MessageBox> {
    override fun compare(a: MessageBox, b: MessageBox): Int = compareValues(a.sentTime, b.sentTime)
}

/*
 * Chains a given comparator with a fallback: when it reports a tie, the channel with the larger
 * operationTime comes first.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.channel.BaseChannel

internal class ChannelAdapterNormalizeThenByDescending(
    private val thisComparator: Comparator<BaseChannel>,
) : Comparator<BaseChannel> {
    /**
     * For example, two channels that tie under thisComparator with operationTime 50 and 80 sort
     * with the 80 one first.
     */
    override fun compare(
        a: BaseChannel,
        b: BaseChannel,
    ): Int = thisComparator.compare(a, b).let { if (it != 0) it else compareValues(b.operationTime, a.operationTime) }
}

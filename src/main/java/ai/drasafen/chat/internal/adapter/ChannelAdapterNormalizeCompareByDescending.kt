/*
 * Puts pinned channels before unpinned ones: false compares below true, and the arguments are
 * swapped.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.channel.BaseChannel

internal class ChannelAdapterNormalizeCompareByDescending : Comparator<BaseChannel> {
    override fun compare(a: BaseChannel, b: BaseChannel): Int =
        compareValues<Boolean>(b.isPinned, a.isPinned)
}

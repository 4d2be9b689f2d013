package ai.drasafen.chat.tag.model

import ai.drasafen.chat.tag.Tag

/**
 * A tag together with its top flag.
 * @property tag The tag object.
 * @property isTop Whether it is marked as top.
 */
data class ChannelTagInfo(val tag: Tag, val isTop: Boolean)

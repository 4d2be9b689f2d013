package app.localcart.ui2

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the stored format. Price
 * stays raw text here.
 */
@Serializable
data class DraftRow(val key: Long, val name: String, val unit: String, val price: String)

/** The draft row under the name the row editor (CartItemFieldUpdater) gives it. */
typealias CartItemState = DraftRow

/*
 * Wraps a list of item requests so that they serialize together as a single bulk payload.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BulkItemsRequest(
    val items: List<ItemRequest>,
)

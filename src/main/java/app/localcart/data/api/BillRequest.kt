/*
 * Serializable bill payload that bundles bill lines with a delivery fee in paise and an optional
 * note, which defaults to null.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BillRequest(
    val lines: List<BillLineRequest>,
    val deliveryFeePaise: Int,
    val note: String? = null,
)

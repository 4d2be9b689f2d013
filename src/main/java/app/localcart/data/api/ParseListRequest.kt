/*
 * Serializable request body carrying one free-text string in its text field.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ParseListRequest(val text: String)

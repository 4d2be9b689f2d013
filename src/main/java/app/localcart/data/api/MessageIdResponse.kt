/*
 * Single-field serializable holder for a message id; decoding fails if messageId is absent.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class MessageIdResponse(val messageId: String)

/*
 * Immutable request pairing a subscribe type with a list of user ids.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.user.model.SubscribeType

data class GetSubscribeEventParams (
    val subscribeType: SubscribeType,
    val userIds: List<String>)

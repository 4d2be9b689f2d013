/*
 * Serializable payload carrying one required boolean under the key isOpen.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class OpenToggleRequest(val isOpen: Boolean)

/*
 * Immutable value carrying a metadata map and two flags that default to false.
 */
package ai.drasafen.chat.params

data class OpenChannelSetMetadataParams(
    val metadata: Map<String, String>,
    val deleteWhenLeft: Boolean = false,
    val overwrite: Boolean = false
)

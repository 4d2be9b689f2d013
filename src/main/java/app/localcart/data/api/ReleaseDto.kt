/*
 * Serializable release description whose sizeMb and notes take their declared defaults when the
 * decoded input omits them.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseDto(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val sizeMb: Int = 0,
    val notes: String = ""
)

package app.localcart.ui4

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.ContextCompat

/** Icon and colours that mark a store category (see categoryIcon). */
data class CategoryStyle(val icon: ImageVector, val containerColor: Color, val contentColor: Color)

/**
 * Asks for [permissions] through [request] (an activity-result launcher); when all are already
 * granted it answers [onResult] with true at once.
 */
class PermissionLauncher(
    private val context: Context,
    private vararg val permissions: String,
    private val request: (Array<String>) -> Unit,
) {
    var onResult: (Boolean) -> Unit = {}

    fun launch() {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onResult(true)
        } else {
            request(arrayOf(*permissions))
        }
    }
}

/** The answer to a permission request. */
enum class PermissionResult { Granted, Denied, PermanentlyDenied }

/** Opens this app's page in the system settings, where a permission turned off for good can be turned on. */
fun openAppSettings(context: Context) = context.openAppSettings()

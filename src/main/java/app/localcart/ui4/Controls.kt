package app.localcart.ui4

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.catalog.ProductUnit
import java.io.File

// Controls of the shop's forms: unit chips, small action chips, the camera.

/** One chip per unit; the chosen one's code goes into [unit]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.UnitChips(unit: MutableState<String>) {
    for (entry in ProductUnit.entries) {
        CategoryChip(entry.label, selected = unit.value == entry.key, onClick = { unit.value = entry.key })
    }
}

/** A small outlined action, as in "Camera" and "Gallery". */
@Composable
fun ChipButton(label: String, onClick: () -> Unit, enabled: Boolean = true, icon: ImageVector? = null) {
    AssistChip(
        onClick = onClick,
        label = { Text(label) },
        enabled = enabled,
        leadingIcon = icon?.let { { Icon(it, contentDescription = null, Modifier.size(18.dp)) } },
    )
}

/** A text-only button in [color], as in "Remove from catalog". */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, color: Color) =
    showTagButton(text, onClick, modifier, color = color)

/** Takes a photo with the camera app; [launch] opens it. */
class CameraCapture(private val launcher: ManagedActivityResultLauncher<Void?, Bitmap?>) {
    fun launch() = launcher.launch(null)
}

/** A camera whose photo, saved as a JPEG in the app's cache, reaches [onPhoto] as a file Uri. */
@Composable
fun rememberCameraCapture(onPhoto: (Uri) -> Unit): CameraCapture {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            val file = File(context.cacheDir, "camera-${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            onPhoto(Uri.fromFile(file))
        }
    }
    return remember(launcher) { CameraCapture(launcher) }
}

package app.localcart.ui4

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.localcart.model.UnitCode
import app.localcart.theme.AccentSoft
import app.localcart.theme.BorderColor
import app.localcart.theme.ImageBackground
import app.localcart.theme.Primary
import coil.compose.AsyncImage
import java.io.File

// Controls of the shop's forms: unit chips, small action chips, item thumbnails, the camera.

/** One chip per unit; the chosen one's code goes into [unit]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.UnitChips(unit: MutableState<String>) {
    for (entry in UnitCode.entries) {
        FilterChip(
            selected = unit.value == entry.code,
            onClick = { unit.value = entry.code },
            label = { Text(entry.label) },
            colors = FilterChipDefaults.filterChipColors(selectedContainerColor = AccentSoft),
        )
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

/** An item's photo, or the first letter of [label] while it has none. */
@Composable
fun ItemThumbnail(url: String?, label: String, size: Dp) {
    val shape = RoundedCornerShape(size * 0.2f)
    Box(
        Modifier.size(size).clip(shape).background(ImageBackground).border(1.dp, BorderColor, shape),
        contentAlignment = Alignment.Center,
    ) {
        if (url != null) {
            AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(label.take(1).uppercase(), style = MaterialTheme.typography.titleMedium, color = Primary)
        }
    }
}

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

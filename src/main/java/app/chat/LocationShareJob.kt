/*
 * Holds one location action and runs it against whichever client the caller passes as source.
 * execute picks the request by kind and casts source to the type that branch expects. For a chat
 * share, it first builds a preview image with renderLocationIcon. All properties are read-only and
 * set at construction, so a job always makes the same single call each time it runs.
 */
package app.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.Base64
import app.localcart.data.api.LocationRequest
import app.localcart.data.api.ShareLocationRequest
import app.localcart.repository2.LocalCartRepository
import app.localcart.repository2.LocalCartRepository2
import java.io.ByteArrayOutputStream
import java.util.Locale

class LocationShareJob(
    val kind: Int,
    val source: Any,
    val userId: String,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
) {

    // kind selects the request: 0 shares a location in chat, 1 sets the delivery location, else a nearby search
    suspend fun execute() = when (kind) {
        0 -> {
            // The cast throws ClassCastException if source is not a ChatManager; each branch has
            // the same rule for its own type.
            val chatManager = source as ChatManager
            // The address must be non-null here or !! throws. It is cut to at most 190 characters,
            // so a 250-character address sends only its first 190.
            val info = address!!.take(190)
            val icon = renderLocationIcon()
            chatManager.api.shareLocation(ShareLocationRequest(userId, latitude, longitude, info, icon))
        }
        1 -> {
            val repository = source as LocalCartRepository
            repository.api.deliveryLocation(userId, LocationRequest(latitude, longitude, address))
        }
        else -> {
            val repository = source as LocalCartRepository2
            // A blank or missing address is sent as an empty query.
            val query = address?.takeIf { it.isNotBlank() }
            repository.api.nearby(latitude, longitude, userId, query.orEmpty())
        }
    }

    // Draws a small map-pin preview with the coordinates and returns it as a Base64 JPEG
    private fun renderLocationIcon(): String {
        val sizePx = 160
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(0xFFF4F6F3.toInt())

        val gridPaint = Paint().apply {
            color = 0x1F17223B
            strokeWidth = 2f
        }
        for (i in 1..5) {
            // Five lines at sixths of the side split the tile into a 6x6 grid: i=1 gives 26.67px
            // and i=5 gives 133.33px, so no line lies on an edge.
            val offset = sizePx * i / 6f
            canvas.drawLine(offset, 0f, offset, sizePx.toFloat(), gridPaint)
            canvas.drawLine(0f, offset, sizePx.toFloat(), offset, gridPaint)
        }

        val accent = 0xFF0E6B4A.toInt()
        val cx = sizePx / 2f
        val radius = sizePx * 0.13f
        // With 160px, cx is 80, radius is 20.8 and cy is 64, so the pin head sits above center and
        // leaves room for the label below.
        val cy = sizePx * 0.4f

        val markerFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = accent
            style = Paint.Style.FILL
        }

        val tip = Path().apply {
            // The triangle starts inside the lower half of the head and ends at cy + 2.1r, about y
            // 107.7, forming the pin's point.
            moveTo(cx - radius * 0.75f, cy + radius * 0.55f)
            lineTo(cx, cy + radius * 2.1f)
            lineTo(cx + radius * 0.75f, cy + radius * 0.55f)
            close()
        }
        canvas.drawPath(tip, markerFill)
        canvas.drawCircle(cx, cy, radius, markerFill)

        val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFF4F6F3.toInt()
        }
        // A dot in the background color, radius 8.32px, hollows out the head.
        canvas.drawCircle(cx, cy, radius * 0.4f, ring)

        val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF17223B.toInt()
            textSize = 12f
            textAlign = Paint.Align.CENTER
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale; the text
        // baseline lands at y 137.6.
        canvas.drawText("%.5f, %.5f".format(Locale.US, latitude, longitude), cx, sizePx * 0.86f, label)

        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
        // The JPEG bytes are already in the stream, so the bitmap's memory can be released before
        // encoding.
        bitmap.recycle()
        // NO_WRAP returns the Base64 text as one line with no inserted line breaks.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }
}

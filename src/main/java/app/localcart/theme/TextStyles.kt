package app.localcart.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's own text styles beside Material's typography. */
data class AppTextStyles(val price: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = Primary))

val LocalAppTextStyles = staticCompositionLocalOf { AppTextStyles() }

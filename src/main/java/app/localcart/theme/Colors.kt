package app.localcart.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's one palette. Ink is dark green-grey, the brand accent is green, the second hue is blue.

val Primary = Color(0xFF1F2A24)
val PrimarySoft = Color(0xFFECEFED)
val Accent = Color(0xFF1B7F4C)
val AccentSoft = Color(0xFFE2F2E9)
val Secondary = Color(0xFF2F6DB5)
val SecondarySoft = Color(0xFFE4EDF8)
val TextSecondary = Color(0xFF5D6A63)
val BorderColor = Color(0xFFD9E0DC)
val DangerRed = Color(0xFFC0392B)
val DangerSoft = Color(0xFFFBE9E7)
val AppBackground = Color(0xFFF7F8F7)
val CardColor = Color.White
val MutedColor = Color(0xFFEFF2F0)
val ImageBackground = Color(0xFFF1F3F2)
val FaintText = Color(0xFF8A958F)
val DisabledText = Color(0xFFB3BCB7)
val WarningText = Color(0xFF8A5A00)

// Other names the screens use for the same colours.
val AccentColor = Accent
val AccentSoftColor = AccentSoft
val BackgroundColor = AppBackground
val SecondaryTextColor = TextSecondary
val OutlineColor = BorderColor
val HeaderBackground = AccentSoft
val SelectedBackground = AccentSoft
val CardBackground = CardColor
val CardBorder = BorderColor
val MetaTextColor = TextSecondary
val TrailingIconColor = TextSecondary

/** The star of a shop's rating. */
val RatingIconColor = Color(0xFFE0A100)

/** The palette under the names some screens use. */
object AppColors {
    val Background = AppBackground
    val Muted = TextSecondary
    val Header = HeaderBackground
    val Alert = DangerRed
    val Border = BorderColor
    val Outline = BorderColor
    val Surface = CardColor
    val Ink = Primary
    val Accent = app.localcart.theme.Accent
    val Danger = DangerRed
    val Disabled = DisabledText
    val Pending = MutedColor
    val Ring = BorderColor
    val Line = BorderColor

    // The same palette under the lower-case names of the chat screen.
    @get:JvmName("paperColor") val paper = AppBackground
    @get:JvmName("inkColor") val ink = Primary
    @get:JvmName("surfaceColor") val surface = CardColor
    @get:JvmName("mutedColor") val muted = TextSecondary
    @get:JvmName("faintColor") val faint = FaintText
    @get:JvmName("dangerColor") val danger = DangerRed
    @get:JvmName("dangerSoftColor") val dangerSoft = DangerSoft
    @get:JvmName("infoSoftColor") val infoSoft = SecondarySoft
    @get:JvmName("highlightColor") val highlight = AccentSoft
    @get:JvmName("dividerColor") val divider = BorderColor
    @get:JvmName("fieldFocusColor") val fieldFocus = Accent
    @get:JvmName("fieldBorderColor") val fieldBorder = BorderColor
}

/** Text styles for figures and amounts. */
data class AppTypography(val figures: TextStyle, val amount: TextStyle, val amountStrong: TextStyle)

val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(
        figures = TextStyle(fontSize = 13.sp, color = Primary),
        amount = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, color = Primary),
        amountStrong = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold, color = Primary),
    )
}

/** Colours of the bottom tab bar. */
object TabBarDefaults {
    val selected = Accent
    val indicator = AccentSoft
    val unselected = TextSecondary
    val background = CardColor
}

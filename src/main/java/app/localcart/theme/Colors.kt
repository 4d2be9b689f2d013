package app.localcart.theme

import androidx.compose.ui.graphics.Color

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

// Other names the screens use for the same colours.
val AccentColor = Accent
val AccentSoftColor = AccentSoft
val BackgroundColor = AppBackground
val SecondaryTextColor = TextSecondary
val OutlineColor = BorderColor
val HeaderBackground = AccentSoft
val SelectedBackground = AccentSoft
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
    val Ink = Primary
    val Border = BorderColor
    val Surface = CardColor
    val Outline = BorderColor
}

/** Colours of the bottom tab bar. */
object TabBarDefaults {
    val selected = Accent
    val indicator = AccentSoft
    val unselected = TextSecondary
    val background = CardColor
}

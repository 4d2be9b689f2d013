/*
 * Wraps [content] in MaterialTheme with one fixed light color scheme, whatever the system's
 * dark-mode setting, so screens below read their colors from MaterialTheme.colorScheme.
 */
package app.localcart

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import app.localcart.theme.Accent
import app.localcart.theme.AccentSoft
import app.localcart.theme.AppBackground
import app.localcart.theme.BorderColor
import app.localcart.theme.CardColor
import app.localcart.theme.DangerRed
import app.localcart.theme.Primary
import app.localcart.theme.Secondary
import app.localcart.theme.SecondarySoft
import app.localcart.theme.TextSecondary

/** The app's Material theme, built from the palette in app.localcart.theme. */
@Composable
fun LocalCartTheme(content: @Composable () -> Unit) {
    // Accent carries buttons and other primary elements with CardColor text on them, while Primary
    // is the text color on background, surface and primaryContainer; roles not set here keep
    // lightColorScheme's defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Accent,
            onPrimary = CardColor,
            primaryContainer = AccentSoft,
            onPrimaryContainer = Primary,
            secondary = Secondary,
            secondaryContainer = SecondarySoft,
            background = AppBackground,
            onBackground = Primary,
            surface = CardColor,
            onSurface = Primary,
            onSurfaceVariant = TextSecondary,
            outline = BorderColor,
            error = DangerRed,
        ),
        content = content,
    )
}

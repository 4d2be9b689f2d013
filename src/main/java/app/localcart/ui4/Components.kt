/*
 * Shared Compose building blocks that wrap Material 3 controls in the app's theme colours, fixed
 * heights and rounded shapes, so every screen's fields, buttons, bars, banners, avatars and pills
 * look alike. All of them are stateless: callers pass in values and callbacks and keep their own
 * state. The only state held here is animation state, inside the two `composed` modifiers, one
 * copy per place they are used. Tone links status meaning to colour: its private colors() gives a
 * background and content pair, and StatusPill paints with that pair.
 */
package app.localcart.ui4

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.localcart.theme.AccentSoft
import app.localcart.theme.Secondary
import app.localcart.theme.SecondarySoft
import coil.compose.AsyncImage
import app.localcart.theme.Accent
import app.localcart.theme.BorderColor
import app.localcart.theme.CardColor
import app.localcart.theme.DangerRed
import app.localcart.theme.DangerSoft
import app.localcart.theme.MutedColor
import app.localcart.theme.Primary
import app.localcart.theme.TextSecondary

// The app's shared controls: text field, buttons, top bar, notice banner and press feedback.

/** Labelled text field; [error] replaces [supportingText] below it and marks the field. */
@Composable
fun showLabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    error: String? = null,
    supportingText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    prefix: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
) {
    // If both error and supportingText are given, only the error shows; for example, error
    // "Required" with supportingText "10 digits" shows "Required" in red. isError depends on error
    // alone, so supportingText by itself never turns the field red.
    val below = error ?: supportingText
    // Each optional string becomes either a Text slot or null, and a null slot reserves no room.
    // fillMaxWidth is chained after the caller's modifier, so the field always spans the available
    // width whatever the caller passes.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        prefix = prefix?.let { { Text(it) } },
        trailingIcon = trailingIcon,
        supportingText = below?.let { { Text(it) } },
        isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        minLines = minLines,
        readOnly = readOnly,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = CardColor,
            unfocusedContainerColor = CardColor,
            focusedBorderColor = Accent,
            unfocusedBorderColor = BorderColor,
            errorBorderColor = DangerRed,
            errorSupportingTextColor = DangerRed,
        ),
    )
}

/** Top bar with a title, and a back button when [onBack] is given. */
@Composable
fun showActionCard(title: String, onBack: (() -> Unit)? = null) {
    // The 48dp minimum height keeps the bar the same height whether or not the back button is
    // shown.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp).heightIn(min = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button appears only when onBack is non-null. Its click calls onBack directly,
        // so the caller decides where back leads.
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        } else {
            // Without a back button, this 16dp gap keeps the title away from the screen edge.
            Spacer(Modifier.width(16.dp))
        }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * The main button of a screen. While [loading] it shows a spinner and takes no taps; [destructive]
 * paints it in the danger colour.
 */
@Composable
fun showActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: ImageVector? = null,
    destructive: Boolean = false,
) {
    // Loading also disables the button, so while work runs it uses the disabled colours and the
    // spinner sits on MutedColor. The spinner's TextSecondary tint matches the disabled text
    // colour.
    Button(
        onClick = onClick,
        modifier = modifier.height(52.dp),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (destructive) DangerRed else Accent,
            contentColor = CardColor,
            disabledContainerColor = MutedColor,
            disabledContentColor = TextSecondary,
        ),
    ) {
        // Loading takes precedence over the icon: when both are set, only the spinner is shown
        // before the text.
        if (loading) {
            CircularProgressIndicator(Modifier.size(18.dp), color = TextSecondary, strokeWidth = 2.dp)
            Spacer(Modifier.width(10.dp))
        } else if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text, style = MaterialTheme.typography.titleSmall)
    }
}

/** A text-only button, as in "Already registered? Sign in". */
@Composable
fun showTagButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    highlight: Boolean = false,
    color: Color = Accent,
) {
    // The icon and the text share one colour, so changing color tints both.
    TextButton(onClick = onClick, modifier = modifier) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
            Spacer(Modifier.width(6.dp))
        }
        Text(
            text,
            color = color,
            style = if (highlight) MaterialTheme.typography.titleSmall else MaterialTheme.typography.labelLarge,
        )
    }
}

/** A notice line: an error by default, else plain; with [actionLabel] and [onAction] it is tappable. */
@Composable
fun showListRow(
    text: String,
    modifier: Modifier = Modifier,
    isError: Boolean = true,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
) {
    // clickable is added only when onAction is given, and then the whole surface is the touch
    // target. actionLabel without onAction shows the label but nothing responds to taps; onAction
    // without a label makes the row tappable with no visible cue.
    Surface(
        modifier = modifier.fillMaxWidth().then(if (onAction != null) Modifier.clickable(onClick = onAction) else Modifier),
        shape = RoundedCornerShape(12.dp),
        color = if (isError) DangerSoft else MutedColor,
    ) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the message take the free width and wrap, which keeps the action
            // label pinned at the end.
            Text(
                text,
                modifier = Modifier.weight(1f),
                color = if (isError) DangerRed else Primary,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (actionLabel != null) {
                Text(actionLabel, color = Accent, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/** Shrinks the content to [scale] while [interactionSource] reports a press. */
fun Modifier.pressScale(interactionSource: InteractionSource, scale: Float): Modifier = composed {
    // composed gives each place that uses the modifier its own collected press state and
    // animation.
    val pressed by interactionSource.collectIsPressedAsState()
    // The scale animates between the given value and 1f. With scale 0.96 the content shrinks to
    // 96% while pressed and grows back on release. graphicsLayer changes only how the content is
    // drawn, so the layout size and the neighbours stay put.
    val current by animateFloatAsState(if (pressed) scale else 1f, label = "press-scale")
    graphicsLayer {
        scaleX = current
        scaleY = current
    }
}

/** A person's picture, or the first letter of [name] when there is none. */
@Composable
fun ProfileAvatar(photoUrl: String?, name: String, size: Dp, round: Boolean) {
    // The corner radius is 24% of the size; a 40dp avatar gets 9.6dp corners.
    val shape = if (round) CircleShape else RoundedCornerShape(size * 0.24f)
    Box(Modifier.size(size).clip(shape).background(AccentSoft), contentAlignment = Alignment.Center) {
        // Any non-null URL takes the image branch, even one that fails to load. The letter appears
        // only when photoUrl is null.
        if (photoUrl != null) {
            AsyncImage(model = photoUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            // The first character of the name is uppercased. An empty name gives an empty text, so
            // the tile shows only the AccentSoft background.
            Text(name.take(1).uppercase(), color = Accent, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** A shop's picture, or the shop icon when there is none. */
@Composable
fun ShopLogo(photoUrl: String?, size: Dp, round: Boolean) {
    // round becomes a circle clip on the modifier passed to StoreAvatar; otherwise a plain
    // Modifier is passed. The second argument is always null here.
    StoreAvatar(photoUrl, null, if (round) Modifier.clip(CircleShape) else Modifier, size)
}

/** How a status reads: plain, needing attention, good, or bad. */
enum class Tone { Neutral, Strong, Positive, Negative }

/**
 * The first value is the background and the second the content colour; StatusPill destructures
 * them in that order. The when covers every Tone, so adding a new Tone will not compile until it
 * gets a pair here.
 */
private fun Tone.colors(): Pair<Color, Color> = when (this) {
    Tone.Neutral -> MutedColor to TextSecondary
    Tone.Strong -> SecondarySoft to Secondary
    Tone.Positive -> AccentSoft to Accent
    Tone.Negative -> DangerSoft to DangerRed
}

/** A small rounded label, such as an order's status. */
@Composable
fun StatusPill(text: String, tone: Tone) {
    // The clip comes before background, so the fill takes the fully rounded shape (50% corners).
    // The padding comes after, so it sits inside the coloured area.
    val (background, content) = tone.colors()
    Text(
        text,
        modifier = Modifier.clip(RoundedCornerShape(50)).background(background).padding(horizontal = 10.dp, vertical = 3.dp),
        color = content,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** A spinner with what is loading, centred in the space it has. */
@Composable
fun LoadingState(text: String) {
    // fillMaxWidth with centred alignment places the spinner and text in the middle horizontally,
    // inside 32dp of padding.
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(Modifier.size(28.dp), color = Accent, strokeWidth = 3.dp)
        Spacer(Modifier.height(12.dp))
        Text(text, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Pulses the content's opacity while work is running. */
fun Modifier.shimmer(): Modifier = composed {
    // Opacity moves linearly from 1 to 0.45 over 700ms and then reverses. One full pulse therefore
    // takes 1400ms, and it repeats for as long as the modifier is in the composition.
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        1f,
        0.45f,
        infiniteRepeatable(tween(700, easing = LinearEasing), RepeatMode.Reverse),
        label = "shimmer-alpha",
    )
    // this.alpha is needed because the local val alpha shadows the layer's own alpha property.
    graphicsLayer { this.alpha = alpha }
}

/** A label on the left and its value on the right. */
@Composable
fun showKeyValueRow(label: String, value: String, valueColor: Color = Primary) {
    // The label's weight(1f) takes the free width, so the value stays aligned to the right edge.
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
        Text(value, color = valueColor, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A thin line across the width. */
@Composable
fun HairlineDivider() {
    HorizontalDivider(thickness = 1.dp, color = BorderColor)
}

/** An outlined button beside a screen's main one; [color] tints its text and border. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, color: Color = Primary) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(14.dp),
        border = BorderStroke(1.dp, color.copy(alpha = 0.4f)),
    ) {
        Text(text, color = color, style = MaterialTheme.typography.titleSmall)
    }
}

/** A chip button with an optional picture from [iconUrl] ([iconVersion] changes when the picture does). */
@Composable
fun showFilterChip(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    iconUrl: String? = null,
    iconVersion: Long = 0L,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        modifier = modifier,
        leadingIcon = iconUrl?.let {
            { AsyncImage(model = "$it#$iconVersion", contentDescription = null, modifier = Modifier.size(18.dp)) }
        },
    )
}

/** A white card with a hairline border around [content]. */
@Composable
fun showSurfaceCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = CardColor,
        border = BorderStroke(1.dp, BorderColor),
    ) {
        // contentPadding is applied inside the bordered surface, so the border stays at the card's
        // edge and only the content is inset.
        Column(Modifier.padding(contentPadding), content = content)
    }
}

/** The small title above a section. */
@Composable
fun showSectionTitle(text: String, modifier: Modifier = Modifier) {
    // The padding is chained after the caller's modifier, so the title is always indented 20dp on
    // each side, with more space above it than below.
    Text(
        text,
        modifier = modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 8.dp),
        color = TextSecondary,
        style = MaterialTheme.typography.labelLarge,
    )
}

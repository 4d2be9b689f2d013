/*
 * Hosts the selected tab's content in a full-size box that applies the given padding and the tab
 * bar background, and cross-fades when the selection changes.
 */
package app.localcart.ui5

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.localcart.theme.TabBarDefaults

/** Cross-fades between the active tab's content. */
@Composable
internal fun TabBarContent(padding: PaddingValues, selectedTab: Int, content: @Composable (Int) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(TabBarDefaults.background, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Keyed on selectedTab, it calls content with each target index, so during the 180 ms fade
        // the old and new tabs are both composed. content must therefore draw from its argument,
        // not from outside state.
        Crossfade(
            targetState = selectedTab,
            animationSpec = tween(durationMillis = 180),
            label = "tab",
        ) { target ->
            content(target)
        }
    }
}

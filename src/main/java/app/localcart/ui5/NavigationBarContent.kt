/*
 * Emits one Material 3 navigation bar item per tab in the bar's row. The item whose position
 * equals selectedIndex is highlighted, and taps are reported by position through onSelect. Both
 * states take their colours from TabBarDefaults.
 */
package app.localcart.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.localcart.theme.TabBarDefaults

@Composable
internal fun RowScope.NavigationBarContent(items: List<Tab>, selectedIndex: Int, onSelect: (Int) -> Unit, services: State<*>) {
    // Selection is by position, so selectedIndex must follow the order of items; an out-of-range
    // value leaves no item selected. services goes unread to each icon.
    items.forEachIndexed { index, tab ->
        NavigationBarItem(
            selected = selectedIndex == index,
            onClick = { onSelect(index) },
            icon = { TabIconContent(index, tab, services) },
            label = { AppText.bodySmall(TabUi.label(tab)) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = TabBarDefaults.selected,
                selectedTextColor = TabBarDefaults.selected,
                indicatorColor = TabBarDefaults.indicator,
                unselectedIconColor = TabBarDefaults.unselected,
                unselectedTextColor = TabBarDefaults.unselected,
            ),
        )
    }
}

package app.localcart.ui5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.localcart.data.api.UserDto
import app.di.AppContainer

// Content of the main destination: shows the screens that fit the signed-in user.
internal fun mainRouteContent(
    container: AppContainer,
    user: UserDto,
    navigator: ShopShellNavController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UserStateContent(container, user, navigator)
}

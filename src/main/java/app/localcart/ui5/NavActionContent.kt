/*
 * Shows account creation or sign-in for a back-stack entry, and every exit callback pops the
 * controller's back stack so the user returns to the screen that opened it.
 */
package app.localcart.ui5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.auth.CreateAccountScreen
import app.auth.SignInScreen
import app.di.AppContainer

/** Content of the routes that use the nav controller directly; [kind] picks the screen. */
internal class NavActionContent(
    private val kind: Int,
    private val container: AppContainer,
    private val controller: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Kind 0 decodes a SignUpRoute from the entry to get the role and passes the same pop as
        // both callbacks; any other kind, negative ones included, shows sign-in.
        when (kind) {
            0 -> {
                val args: SignUpRoute = entry.toRoute()
                CreateAccountScreen(container, args.role, { controller.popBackStack() }, { controller.popBackStack() })
            }
            else -> SignInScreen(container, { controller.popBackStack() })
        }
    }
}

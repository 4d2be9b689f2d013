package app.localcart.ui5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Routes without arguments. Their serial names keep the app.localcart.ui.nav package, like the other routes.

@Serializable
@SerialName("app.localcart.ui.nav.WelcomeRoute")
object WelcomeRoute

@Serializable
@SerialName("app.localcart.ui.nav.SignInRoute")
object SignInRoute

/** The signed-in main screen (the tabs). */
@Serializable
@SerialName("app.localcart.ui.nav.HomeRoute")
object HomeRoute

typealias MainScaffold = HomeRoute

@Serializable
@SerialName("app.localcart.ui.nav.CatalogImportRoute")
object CatalogImportRoute

@Serializable
@SerialName("app.localcart.ui.nav.ShopSettingsRoute")
object ShopSettingsRoute

@Serializable
@SerialName("app.localcart.ui.nav.LocationRoute")
object LocationRoute

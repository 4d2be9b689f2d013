package nav

import app.localcart.ui5.HomeRoute

/** Routes the chat list navigates to. */
object Route {
    /** The shops near the customer: the main screen, which opens on its Shops tab. */
    val MERCHANT_LIST = HomeRoute
}

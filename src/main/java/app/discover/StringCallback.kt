/*
 * Opens the peer chat for the given id on the NavRouter; every kind does the same.
 */
package app.discover

import app.localcart.ui5.NavRouter

class StringCallback(private val handler: NavRouter, private val kind: Int) : Function1<String, Unit> {
    override fun invoke(it: String) {
        when (kind) {
            0 -> { handler.openPeerChat(it) }
            else -> { handler.openPeerChat(it) }
        }
    }
}

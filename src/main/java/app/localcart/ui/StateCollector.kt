/*
 * Collects a flow and reacts to each emitted value according to kind, casting owner to the type
 * that kind needs. The kinds refresh order metadata, reload view models on chat events, connect or
 * reset chat, forward a user id, raise message notifications, pass on a float, and start stylus
 * handwriting. Where a kind checks the value's type, values of other types are ignored.
 */
package app.localcart.ui

import android.os.Build
import app.chat.MessageMetadata
import app.chat.OrderIdProvider
import app.chat.Received
import app.localcart.LocalCartApp
import app.localcart.repository2.SignedInState
import app.localcart.ui2.ShopSettingsViewModel
import app.notify.MessageNotifier
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val kind: Int,
    private val owner: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val request: MetadataRequest = owner as MetadataRequest
                val metadata = value as? MessageMetadata
                val messageKey = metadata?.message?.content as? OrderIdProvider
                val messageOrderId = messageKey?.orderId
                // Both sides may be null, so a value that is not order metadata still triggers a
                // refresh when request.orderId is null.
                if (messageOrderId == request.orderId) {
                    request.refresh()
                }
                return
            }

            1 -> {
                if (value is MessageMetadata || value is Received) {
                    (owner as CheckoutViewModel).reload(2)
                }
                return
            }

            2 -> {
                if (value is Received || value is MessageMetadata) {
                    (owner as ShopSettingsViewModel).reload(2)
                }
                return
            }

            3 -> {
                // A non-null value keeps chat connected, and null resets it.
                if (value != null) {
                    (owner as LocalCartApp).container.chatManager.ensureConnected()
                } else {
                    (owner as LocalCartApp).container.chatManager.reset()
                }
                return
            }

            4 -> {
                val users = value as? SignedInState
                @Suppress("UNCHECKED_CAST")
                (owner as FlowCollector<String?>).emit(users?.user?.id)
                return
            }

            5 -> {
                if (value is Received) {
                    (owner as MessageNotifier).notifyMessage(value.message)
                }
                return
            }

            6 -> {
                (owner as v2.c2_2).d.i((value as Number).toFloat())
                return
            }

            else -> {
                val controller = owner as y0.j
                // Handwriting starts only on SDK 34 or later; on earlier versions this kind does
                // nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    controller.a().startStylusHandwriting(controller.b)
                }
                return
            }
        }
    }
}

/*
 * Stores a value into a Compose `MutableState`, casting it to `OrderDto` for variants 0 to 3 and
 * to `String` otherwise.
 */
package app.localcart.chat2

import androidx.compose.runtime.MutableState
import app.localcart.data.api.OrderDto

class LiveDataSetter(private val liveData: MutableState<Any?>, private val variant: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0, 1, 2, 3 -> liveData.value = value as OrderDto
            else -> liveData.value = value as String
        }
    }
}

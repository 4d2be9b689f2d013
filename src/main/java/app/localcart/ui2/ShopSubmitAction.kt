package app.localcart.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.localcart.data.api.ShopRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.localcart.util.normalizePhone
import validation.IdValidator

/** Validates the shop form and, when it is complete, saves the shop. */
class ShopSubmitAction(
    val viewModel: ShopViewModel,
    val isEditing: Boolean,
    val onDone: () -> Unit,
    val submitted: MutableState<Boolean>,
    val phoneState: MutableState<String>,
    val latitudeState: MutableState<Double?>,
    val longitudeState: MutableState<Double?>,
    val nameState: MutableState<String>,
    val addressTextState: MutableState<String>,
    val upiIdState: MutableState<String>,
    val categoryState: MutableState<String>,
    val photoUrlState: MutableState<String?>,
    val radiusState: MutableFloatState,
    val opensAtState: MutableState<String>,
    val closesAtState: MutableState<String>
) : Function0<Unit> {

    /**
     * submitted is set true even when validation fails. The rules are: trimmed name of at least 2
     * characters, a phone that normalizes, a trimmed address text of at least 5 characters, both
     * coordinates set, and a UPI id that is blank or matches IdValidator.pattern.
     */
    override fun invoke() {
        submitted.value = true
        val normalizedPhone = normalizePhone(phoneState.value)
        val lat = latitudeState.value
        val lng = longitudeState.value
        if (nameState.value.trim().length >= 2 && normalizedPhone != null) {
            if (addressTextState.value.trim().length >= 5 && lat != null && lng != null) {
                if (!upiIdState.value.isBlank()) {
                    val id = upiIdState.value
                    if (!IdValidator.pattern.matches(id.trim())) {
                        // A bad UPI id stops the save with no error set on the view model.
                        return
                    }
                }
                val name = nameState.value.trim()
                val category = categoryState.value
                val photoUrl = photoUrlState.value
                val addressText = addressTextState.value.trim()
                val radius = radiusState.floatValue.toDouble()
                val opensAt = opensAtState.value
                val closesAt = closesAtState.value
                val upiId = upiIdState.value.trim()
                // A blank UPI id is sent as null. Name and address text are trimmed, and category,
                // photo URL, opening and closing times are sent as typed.
                val request = ShopRequest(
                    name,
                    category,
                    photoUrl = photoUrl,
                    phone = normalizedPhone,
                    addressText = addressText,
                    lat = lat,
                    lng = lng,
                    deliveryRadiusKm = radius,
                    opensAt = opensAt,
                    closesAt = closesAt,
                    upiId = if (upiId.isBlank()) null else upiId
                )
                val onDone = this.onDone
                val viewModel = this.viewModel
                // saving is set and the old error cleared before the save task starts, so the flag
                // is up for the task's whole run.
                viewModel.stateFlow.update { current ->
                    current.copy(saving = true, error = null)
                }
                viewModel.viewModelScope.launch(block = SaveShopTask(isEditing, viewModel, request, onDone, null, 1))
            }
        }
    }
}

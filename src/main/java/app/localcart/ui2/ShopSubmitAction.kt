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
    val codeState: MutableState<String>,
    val paymentIdState: MutableState<String>,
    val addressState: MutableState<String>,
    val ownerState: MutableState<String?>,
    val radiusState: MutableFloatState,
    val contactState: MutableState<String>,
    val websiteState: MutableState<String>
) : Function0<Unit> {

    /**
     * submitted is set true even when validation fails. The rules are: trimmed name of at least 2
     * characters, a phone that normalizes, a trimmed code of at least 5 characters, both
     * coordinates set, and a payment id that is blank or matches IdValidator.pattern.
     */
    override fun invoke() {
        submitted.value = true
        val normalizedPhone = normalizePhone(phoneState.value)
        val lat = latitudeState.value
        val lng = longitudeState.value
        if (nameState.value.trim().length >= 2 && normalizedPhone != null) {
            if (codeState.value.trim().length >= 5 && lat != null && lng != null) {
                if (!paymentIdState.value.isBlank()) {
                    val id = paymentIdState.value
                    if (!IdValidator.pattern.matches(id.trim())) {
                        // A bad payment id stops the save with no error set on the view model.
                        return
                    }
                }
                val name = nameState.value.trim()
                val address = addressState.value
                val owner = ownerState.value
                val code = codeState.value.trim()
                val radius = radiusState.floatValue.toDouble()
                val contact = contactState.value
                val website = websiteState.value
                val paymentId = paymentIdState.value.trim()
                // A blank payment id is sent as null. Name and code are trimmed, and address,
                // owner, contact and website are sent as typed.
                // The form's states by what they hold: address is the category, owner the photo URL, code the
                // address text, contact and website the opening and closing times, paymentId the UPI id.
                val request = ShopRequest(
                    name,
                    address,
                    photoUrl = owner,
                    phone = normalizedPhone,
                    addressText = code,
                    lat = lat,
                    lng = lng,
                    deliveryRadiusKm = radius,
                    opensAt = contact,
                    closesAt = website,
                    upiId = if (paymentId.isBlank()) null else paymentId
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

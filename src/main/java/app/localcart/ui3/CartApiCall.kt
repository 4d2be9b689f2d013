/*
 * Runs one of several suspend operations, chosen by an integer code. The three untyped values are
 * cast to the types that branch expects, so a wrong value fails with a cast error when the lambda
 * runs. Branch 0 closes a tooltip after a timed action, and branch 1 retargets a drag state.
 * Branches 2 to 7 make cart, item and login API calls and return their results, and any other code
 * authenticates through the auth view model.
 */
package app.localcart.ui3

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.a_2
import app.localcart.data.api.BillRequest
import app.localcart.data.api.EditCartRequest
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.LocalCartApi
import app.localcart.data.api.LoginRequest
import auth.AuthRepository
import blocks.SuspendBlock
import drag.DragState
import drag.StateSnapshot
import java.io.File
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import http.body.RequestBody.Companion.asRequestBody
import http.body.RequestBody.Companion.toRequestBody
import store.CartRepository
import store.ItemRepository
import tasks.SuspendTask
import viewmodel.AuthViewModel

/**
 * Suspend work picked by [kind]. [first], [second] and [third] are the
 * values that work runs on; their types depend on [kind].
 */
class CartApiCall(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : suspend () -> Any? {

    /**
     * The cases return different things. Branches 2 to 7 return the API call's result directly,
     * while branches 0, 1 and the fallback return Unit.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> {
            val priority = third as MutatePriority
            val action = second as TooltipAction
            val controller = first as TooltipController
            try {
                // withTimeout cancels the block after 1500 ms by throwing a timeout cancellation.
                // The finally block still runs on timeout, cancellation or failure, so the tooltip
                // is dismissed in every case except PreventUserInput.
                withTimeout(1500L, SuspendBlock(action, null, 14))
            } finally {
                // Stays open only while user input is being prevented.
                if (priority != MutatePriority.PreventUserInput) {
                    controller.dismiss()
                }
            }
            Unit
        }
        1 -> {
            val state = first as DragState
            state.updateTarget(second)
            // The drag state is retargeted before this call, so the snapshot and task built from
            // it see the new target.
            a_2.a(StateSnapshot(state, 3), SuspendTask(third as Function4<*, *, *, *, *>, state, null, 25))
            Unit
        }
        2 -> {
            val api = (first as AuthRepository).api as LocalCartApi
            // Only the user name is trimmed, so "  ann " becomes "ann". The password goes through
            // unchanged.
            val request = LoginRequest((second as String).trim(), third as String)
            api.login(request)
        }
        3 -> {
            val api = (first as ItemRepository).api
            val id = second as String
            val request = third as ItemRequest
            api.updateItem(id, request)
        }
        4 -> {
            val file = first as File
            val name = file.name
            val audioType = "audio/aac".toMediaType()
            // The file is sent as a multipart part named "audio" under its own file name, typed as
            // AAC.
            val audio = MultipartBody.Part.createFormData("audio", name, file.asRequestBody(audioType))
            val api = (second as CartRepository).api
            val text = (third as String).toRequestBody("text/plain".toMediaType())
            api.draftFromVoice(text, audio)
        }
        5 -> {
            val api = (first as CartRepository).api
            val id = second as String
            // The list's element type is not checked by this cast. Only whether it is a List is
            // checked when it runs.
            val request = EditCartRequest(third as List<Nothing>)
            api.editCart(id, request)
        }
        6 -> {
            val api = (first as CartRepository).api
            val id = second as String
            val request = third as BillRequest
            api.sendBill(id, request)
        }
        7 -> {
            val file = first as File
            val name = file.name
            val imageType = "image/jpeg".toMediaType()
            // The image goes in a part named "file", typed as JPEG, and the caption goes alongside
            // as plain text.
            val image = MultipartBody.Part.createFormData("file", name, file.asRequestBody(imageType))
            val api = (second as ItemRepository).api
            val text = (third as String).toRequestBody("text/plain".toMediaType())
            api.upload(image, text)
        }
        else -> {
            val repository = (first as AuthViewModel).services.authRepository as AuthRepository
            val user = second as String
            val secret = third as String
            repository.authenticate(user, secret)
            // Whatever authenticate returns is dropped, and the caller always receives Unit.
            Unit
        }
    }
}

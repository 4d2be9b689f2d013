/*
 * Holds the arguments of one of four handlers in untyped fields and, when invoked, casts them back
 * and runs the body picked by kind. Each public constructor fixes the kind and which field carries
 * which argument, so the casts in invoke hold only for objects built through those constructors.
 * Kinds 0 and 3 act on UPI payments, kind 1 stores a picked time, and kind 2 marks a task busy and
 * launches it.
 */
package app.localcart.ui

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import app.localcart.data.api.OrderDto
import chat.ChatState
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import orders.startUpiPayment
import shared.SuspendTask

/**
 * No-argument callback shared by several screens; [kind] selects which body runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OrderActions : Function0<Any?> {
  /**
   * The values 0, 1 and 2 pick those branches of invoke; 3 falls to the else branch.
   */
  private val kind: Int

  private val method: Any?

  private val state: MutableState<Any?>

  private val subject: Any?

  private val scope: Any?

  private val holder: Any?

  constructor(
    method: String,
    scope: ChatState,
    subject: String,
    holder: Context,
    state: MutableState<Any?>,
  ) : this(
    0,
    method,
    state,
    subject,
    scope,
    holder,
  )

  /**
   * For kind 1, state and scope hold the open and close times, and holder holds the editing value.
   */
  constructor(
    subject: TimePickerState,
    method: String,
    state: MutableState<Any?>,
    scope: MutableState<Any?>,
    holder: MutableState<Any?>,
  ) : this(
    1,
    method,
    state,
    subject,
    scope,
    holder,
  )

  constructor(
    method: CoroutineScope,
    state: MutableState<Any?>,
    scope: ChatState,
    subject: MutableState<Any?>,
    holder: MutableState<Any?>,
  ) : this(
    2,
    method,
    state,
    subject,
    scope,
    holder,
  )

  /**
   * This overload differs from kind 0's by taking the whole order instead of its id.
   */
  constructor(
    method: String,
    subject: OrderDto,
    scope: ChatState,
    holder: Context,
    state: MutableState<Any?>,
  ) : this(
    3,
    method,
    state,
    subject,
    scope,
    holder,
  )

  private constructor(
    p1: Int,
    p2: Any?,
    p3: MutableState<Any?>,
    p4: Any?,
    p5: Any?,
    p6: Any?,
  ) : super() {
    this.kind = p1
    this.method = p2
    this.state = p3
    this.subject = p4
    this.scope = p5
    this.holder = p6
  }

  public override fun invoke(): Any? {
    when (this.kind) {
      0 -> {
        val paymentMethod = this.method as String
        val chat = this.scope as ChatState
        val orderId = this.subject as String
        val appContext = this.holder as Context
        // Any other payment method does nothing.
        if (paymentMethod == "upi") {
          // A missing cached order also yields a null link, so the failure flag is set.
          val order = chat.repository.cache.orders.value[orderId]
          val upiLink = order?.upiLink
          // Flag the failure when there is no link or no app could open it.
          if (upiLink == null || !openPaymentLink(appContext, upiLink)) {
            this.state.value = true
          }
        }
      }
      1 -> {
        val picker = this.subject as TimePickerState
        val target = this.method as String
        val closeTime = this.scope as MutableState<Any?>
        val editing = this.holder as MutableState<Any?>
        // Locale.US keeps the digits ASCII, so hour 9 and minute 5 give "09:05".
        val time = String.format(Locale.US, "%02d:%02d", picker.hour, picker.minute)
        if (target == "open") {
          this.state.value = time
        } else {
          closeTime.value = time
        }
        // This is cleared for either target, after the time is stored.
        editing.value = null
      }
      2 -> {
        val coroutineScope = this.method as CoroutineScope
        val chat = this.scope as ChatState
        val subjectState = this.subject as MutableState<Any?>
        val holderState = this.holder as MutableState<Any?>
        val busy = this.state
        // Busy is already true before the coroutine starts, and the same state is handed to the
        // task.
        busy.value = true
        coroutineScope.launch(block = SuspendTask(chat, subjectState, holderState, busy, null, 13))
      }
      else -> {
        val paymentMethod = this.method as String
        val order = this.subject as OrderDto
        val chat = this.scope as ChatState
        val appContext = this.holder as Context
        if (paymentMethod == "upi") {
          // Any payment method other than "upi" does nothing.
          startUpiPayment(chat, appContext, this.state, order)
        }
      }
    }
    return Unit
  }
}

/*
 * Runs one of many suspend bodies, chosen by kind, as a resumable state machine. A caller invokes
 * the lambda with an argument and a continuation. invoke calls create, which copies the captured
 * values into a fresh instance and, for many kinds, stores the argument in first; it then starts
 * invokeSuspend with Unit. invokeSuspend switches on kind and then on label, sets label to the
 * next resume point before each suspending call, and returns COROUTINE_SUSPENDED whenever that
 * callee suspends, so a later resume re-enters at the matching case. The three untyped fields
 * carry captured values and, in some bodies, locals that must survive a suspension.
 */
package app.localcart.checkout

import app.localcart.data.api.ApiException
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.OrderDto
import b0.a2_2
import b0.b2_2
import b0.w1_2
import f0.r1_2
import f0.t1_2
import app.localcart.ui3.q7_2
import app.localcart.ui3.v5_2
import app.ui.dispatch.q2_2
import app.ui.dispatch.s2_2
import app.ui.dispatch.x1_2

/**
 * Several suspend lambda bodies merged into one class; [kind] picks the body that runs.
 */
class CheckoutCoroutine : d7.SuspendLambda, m7.Function2 {
    /**
     * Resume point of the running body: 0 on first entry, then the value stored just before the
     * pending suspending call. Most bodies use 0 and 1, kinds 11, 14, 21 and 28 also use 2, and
     * kind 26 uses 0 to 3. A label with no matching case throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in both create and invokeSuspend and never changes for an instance. Values
     * 0 to 28 each have their own case. Any other value runs the ripple body in the final else
     * branch, and create turns any unlisted kind into 29.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable slot that, for many kinds, receives the argument passed to invoke through create.
     * Kinds 5, 14, 21 and 26 also reuse it to keep a value across a suspension. Kinds 3, 4, 13 and
     * 21 clear it once read, so the object is no longer held while suspended.
     */
    @JvmField
    var first: Any? = null

    /**
     * Read-only capture set by every constructor, usually a callback, state holder or view model
     * that the body reads but never reassigns.
     */
    @JvmField
    val third: Any?

    @JvmField
    var second: Any? = null

    /**
     * Constructor for kind 6 only. It stores offset in second and backStack in third, and create's
     * kind-6 case reads them back in that order, so both sides must change together.
     */
    constructor(
        animationState: b0.a1_2,
        backStack: j1.a1_2,
        offset: j1.e1_2,
        completion: b7.Continuation?,
    ) : super(2, completion) {
        kind = 6
        first = animationState
        third = backStack
        second = offset
    }

    /**
     * Captures only third, for kinds 5 and 9; first and second stay null until the body fills them
     * as save slots before suspending.
     */
    constructor(third: Any?, completion: b7.Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Captures second and third. create uses it for every kind that then sets first from the
     * invocation argument, and for kinds 14 and 26, whose bodies use first only as a save slot.
     */
    constructor(second: Any?, third: Any?, completion: b7.Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Captures all three slots; create uses it for kinds 7, 8, 11, 12, 16 and the fallback 29,
     * none of which read the invocation argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: b7.Continuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 2: block later receives the view model's repository, and onSuccess runs only if block
     * completes normally.
     */
    constructor(
        block: m7.Function2,
        viewModel: app.localcart.ui.OrderViewModel,
        onSuccess: m7.Function0,
        completion: b7.Continuation?,
    ) : super(2, completion) {
        kind = 2
        first = block
        second = viewModel
        third = onSuccess
    }

    /**
     * Kind 22. block goes to second and value to first, the reverse of the parameter order;
     * create's kind-22 case passes second and then first to restore them.
     */
    constructor(
        block: m7.Function2,
        value: Any?,
        scope: x7.CoroutineScope,
        completion: b7.Continuation?,
    ) : super(2, completion) {
        kind = 22
        second = block
        first = value
        third = scope
    }

    /**
     * Kind 20: block is later called with scope and an offset derived from change.
     */
    constructor(
        block: m7.Function3,
        scope: f0.z0_2,
        change: o2.t_2,
        completion: b7.Continuation?,
    ) : super(2, completion) {
        kind = 20
        first = block
        second = scope
        third = change
    }

    /**
     * Kind 21. first is not set here; create fills it with the invocation argument, which the body
     * treats as the CoroutineScope for block once the wait on job has returned.
     */
    constructor(job: x7.u0_2, block: m7.Function2, completion: b7.Continuation?) : super(2, completion) {
        kind = 21
        second = job
        third = block
    }

    /**
     * Returns a new instance for each invocation, so label and the save slots never carry over
     * between runs. Kinds whose body reads first as input from the caller get the invocation value
     * there; the others copy first as captured or leave it null. For example, kind 3 holding an
     * order id in second and an item list in third yields a fresh kind-3 object whose first is the
     * repository given to invoke.
     */
    override fun create(value: Any?, completion: b7.Continuation): b7.Continuation {
        when (kind) {
            0 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 0)
                coroutine.first = value
                return coroutine
            }
            1 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 1)
                coroutine.first = value
                return coroutine
            }
            // Kind 2 rebuilds through its typed constructor and ignores value, since the body
            // takes the repository from the view model.
            2 -> return CheckoutCoroutine(
                first as m7.Function2,
                second as app.localcart.ui.OrderViewModel,
                third as m7.Function0,
                completion,
            )
            3 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 3)
                coroutine.first = value
                return coroutine
            }
            4 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 4)
                coroutine.first = value
                return coroutine
            }
            // Kinds 5 and 9 copy only third; their bodies write first and second themselves before
            // suspending.
            5 -> return CheckoutCoroutine(third, completion, 5)
            6 -> return CheckoutCoroutine(first as b0.a1_2, third as j1.a1_2, second as j1.e1_2, completion)
            7 -> return CheckoutCoroutine(first, second, third, completion, 7)
            8 -> return CheckoutCoroutine(first, second, third, completion, 8)
            9 -> return CheckoutCoroutine(third, completion, 9)
            10 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 10)
                coroutine.first = value
                return coroutine
            }
            11 -> return CheckoutCoroutine(first, second, third, completion, 11)
            12 -> return CheckoutCoroutine(first, second, third, completion, 12)
            13 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 13)
                coroutine.first = value
                return coroutine
            }
            14 -> return CheckoutCoroutine(second, third, completion, 14)
            15 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 15)
                coroutine.first = value
                return coroutine
            }
            16 -> return CheckoutCoroutine(first, second, third, completion, 16)
            17 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 17)
                coroutine.first = value
                return coroutine
            }
            18 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 18)
                coroutine.first = value
                return coroutine
            }
            19 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 19)
                coroutine.first = value
                return coroutine
            }
            20 -> return CheckoutCoroutine(first as m7.Function3, second as f0.z0_2, third as o2.t_2, completion)
            21 -> {
                // Kind 21 passes job and block through its typed constructor, then stores the
                // invocation argument in first for the body to use as the scope.
                val coroutine = CheckoutCoroutine(second as x7.u0_2, third as m7.Function2, completion)
                coroutine.first = value
                return coroutine
            }
            // Passes second before first to match the kind-22 constructor, which stores them the
            // other way round.
            22 -> return CheckoutCoroutine(second as m7.Function2, first, third as x7.CoroutineScope, completion)
            23 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 23)
                coroutine.first = value
                return coroutine
            }
            24 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 24)
                coroutine.first = value
                return coroutine
            }
            25 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 25)
                coroutine.first = value
                return coroutine
            }
            26 -> return CheckoutCoroutine(second, third, completion, 26)
            27 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 27)
                coroutine.first = value
                return coroutine
            }
            28 -> {
                val coroutine = CheckoutCoroutine(second, third, completion, 28)
                coroutine.first = value
                return coroutine
            }
            else -> return CheckoutCoroutine(first, second, third, completion, 29)
        }
    }

    /**
     * p2 must be a Continuation, otherwise the cast throws ClassCastException. The fresh body
     * starts at once with Unit as its result, which every label-0 case passes to o6.d_2.L before
     * doing its work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as b7.Continuation) as CheckoutCoroutine).invokeSuspend(x6.Unit.INSTANCE)

    /**
     * Returns COROUTINE_SUSPENDED when the current step suspended, otherwise the body's result:
     * Unit for every kind except 13, which returns the awaited value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = c7.CoroutineSingletons.COROUTINE_SUSPENDED
        val unit: Any? = x6.Unit.INSTANCE
        when (kind) {
            // Kind 0 collects a flow built from a StateReader over the holder in second. Each
            // value goes to a FlowValueCollector that also gets the scope from first and the state
            // from third, and the body ends only when that collection returns.
            0 -> {
                val holder = second as w1_2
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as j1.q1_2
                        val flow = j1.b_2.w(StateReader(0, holder))
                        val state = third as j1.a1_2
                        val collector = FlowValueCollector(scope, holder, state, 0)
                        // Set before the call so that, if collection suspends, the resume lands in
                        // case 1 instead of starting a second collection.
                        label = 1
                        if (flow.a(collector, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 1 has the same shape as kind 0. It uses an a1.w0_2 built from the state in
            // second, and an a1.z0_2 collector over the animatable in third and the scope in
            // first.
            1 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as x7.CoroutineScope
                        val state = second as s2_2
                        val flow = j1.b_2.w(a1.w0_2(state, 1))
                        val animatable = third as b0.c
                        val collector = a1.z0_2(0, animatable, scope)
                        label = 1
                        if (flow.a(collector, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 2 runs the repository block and then onSuccess. An ApiException is reported
            // through errorMessage, and j(null) is called on pendingState on every exit: normal
            // completion, ApiException or any other failure.
            2 -> {
                val viewModel = second as app.localcart.ui.OrderViewModel
                // Read before the label check so that both the outer catch and the normal exit can
                // reach it.
                val pending = viewModel.pendingState
                if (label == 0) {
                    o6.d_2.L(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The inner try handles only ApiException, so its message is shown and the body
                // ends normally. Every other Throwable reaches the outer catch, which clears the
                // pending value and rethrows.
                try {
                    try {
                        if (label == 0) {
                            val block = first as m7.Function2
                            val repository = viewModel.repository
                            label = 1
                            if (block.invoke(repository, this) === suspended) return suspended
                        } else {
                            // Resume path of the block. It is followed by the same steps as the
                            // direct path, so onSuccess runs once whichever way the block
                            // finished.
                            o6.d_2.L(result)
                        }
                        (third as m7.Function0).invoke()
                    } catch (e: ApiException) {
                        // onSuccess is skipped and control falls through to the final null
                        // assignment. Example: a block throwing ApiException with message "Out of
                        // stock" sends "Out of stock" to errorMessage, never calls onSuccess, and
                        // still clears pendingState.
                        viewModel.errorMessage.j(e.message)
                    }
                } catch (e: Throwable) {
                    pending.j(null)
                    throw e
                }
                pending.j(null)
                return unit
            }
            // Kind 3 forwards the order id and item requests to updateOrderItems and discards
            // whatever it returns.
            3 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val repository = first as app.localcart.repository2.LocalCartRepository
                        val orderId = second as String
                        val items = third as List<ItemRequest>
                        // Cleared before suspending so the suspended continuation no longer
                        // references the repository; the local still holds it for the call.
                        first = null
                        label = 1
                        if (repository.updateOrderItems(orderId, items, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 4 loads the order and hands its shop's drasafenId to the ShopIdHandler in
            // third.
            4 -> {
                val order: Any?
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val repository = first as app.localcart.repository2.LocalCartRepository
                        val orderId = second as String
                        first = null
                        label = 1
                        // If getOrder finishes without suspending, its return value is the order
                        // itself and execution continues directly; otherwise case 1 takes the
                        // order from result.
                        order = repository.getOrder(orderId, this)
                        if (order === suspended) return suspended
                    }
                    1 -> {
                        o6.d_2.L(result)
                        order = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null or non-OrderDto result makes this cast throw, so the handler runs only
                // for a loaded order.
                val dto = order as OrderDto
                (third as app.localcart.ui.ShopIdHandler).invoke(dto.shop.drasafenId)
                return unit
            }
            // Kind 5 calls c on the a2_2.b value and then passes through e on the f8.c object.
            // After that it publishes state.b's value: it copies the value into state.d, resumes
            // any continuation stored in state.i with it, and clears state.i.
            5 -> {
                var holder = third as b2_2
                val mutex: f8.c
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val state = holder as b0.a1_2
                        ((a2_2.b as x6.g).getValue() as t1.s).c(state, a2_2.a, state.g)
                        mutex = state.j
                        // first and second hold the f8.c object and the holder, so case 1 can
                        // restore them if e suspends.
                        first = mutex
                        second = holder
                        label = 1
                        if (mutex.e(this) === suspended) return suspended
                    }
                    1 -> {
                        holder = second as b2_2
                        mutex = first as f8.c
                        o6.d_2.L(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The finally makes sure g(null) is called on the f8.c object even if resumeWith
                // throws.
                try {
                    val state = holder as b0.a1_2
                    state.d = state.b.getValue()
                    val continuation = state.i
                    continuation?.resumeWith(state.b.getValue())
                    // Cleared after resuming, so a later run of this body finds null and does not
                    // resume the same continuation again.
                    state.i = null
                } finally {
                    mutex.g(null)
                }
                return unit
            }
            // Kind 6 acts only when the back stack holds more than one entry, passing the offset
            // from h() and the second-to-last entry to state.o. Example: entries [A, B, C] have
            // size 3, so index 1 selects B. With zero or one entry the body returns Unit at once.
            6 -> {
                val backStack: s2_2 = third as j1.a1_2
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        if ((backStack.getValue() as List<*>).size > 1) {
                            val entry = (backStack.getValue() as List<*>)[(backStack.getValue() as List<*>).size - 2] as a5.k_2
                            val state = first as b0.a1_2
                            val offset = (second as j1.e1_2).h()
                            label = 1
                            if (state.o(offset, entry, this) === suspended) return suspended
                        }
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 7 turns the drafts in second into ItemRequests and submits them with addItems.
            // It then empties the items, clears isSubmitting and calls the callback in third. An
            // ApiException instead clears isSubmitting and sets errorMessage, leaving the items in
            // place.
            7 -> {
                val viewModel = first as app.localcart.ui2.AddItemsViewModel
                val uiState = viewModel.uiState
                if (label == 0) {
                    o6.d_2.L(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val repository = viewModel.container.itemRepository as app.localcart.repository2.CartRepository
                        val drafts = second as List<app.localcart.ui2.ItemDraft>
                        // The mapping runs inside the try, so an ApiException raised here is also
                        // reported. The NullPointerException from !! when D returns null is not
                        // caught, and it leaves uiState unchanged.
                        val requests = drafts.map { draft ->
                            val quantity: Int = o5.b_2.D(draft.quantity)!!
                            ItemRequest(draft.name.trim(), draft.details, quantity, true, null)
                        }
                        label = 1
                        if (repository.addItems(requests, this) === suspended) return suspended
                    } else {
                        o6.d_2.L(result)
                    }
                    viewModel.setItems(emptyList())
                    // Retries until i returns true, each time rebuilding the copy from a value
                    // read just before, so the update always starts from the latest state read.
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.i(value, (value as app.localcart.ui2.AddItemsUiState).copy(isSubmitting = false)))
                    (third as a2.g).invoke()
                    return unit
                } catch (e: ApiException) {
                    // Same retry loop, which also stores the exception's message.
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.i(value, (value as app.localcart.ui2.AddItemsUiState).copy(isSubmitting = false, errorMessage = e.message)))
                    return unit
                }
            }
            // Kind 8 removes the item whose id is in second and then runs the callback in third.
            // On ApiException it records the message in the edit state's errorMessage and skips
            // the callback.
            8 -> {
                val viewModel = first as app.localcart.ui2.EditItemViewModel
                if (label == 0) {
                    o6.d_2.L(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val repository = viewModel.container.itemRepository as app.localcart.repository2.CartRepository
                        val itemId = second as String
                        label = 1
                        if (repository.removeItem(itemId, this) === suspended) return suspended
                    } else {
                        o6.d_2.L(result)
                    }
                    (third as m7.Function0).invoke()
                    return unit
                } catch (e: ApiException) {
                    val uiState = viewModel.uiState
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.i(value, (value as app.localcart.ui2.EditItemUiState).copy(errorMessage = e.message)))
                    return unit
                }
            }
            // Kind 9 classifies the active order. A null order gives NoActiveOrder, any order
            // gives ActiveOrderFound, and an ApiException gives OrderStatusError with its message.
            // The chosen status is then passed to k on the status flow.
            9 -> {
                val statusFlow: a8.k0_2
                val status: Any
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val viewModel = third as app.localcart.ui2.OrderStatusViewModel
                        statusFlow = viewModel.status
                        status = try {
                            val repository = viewModel.container.orderRepository as app.localcart.repository2.CartRepository
                            // Saves the status flow in both slots before suspending; case 1
                            // restores it from second.
                            first = statusFlow
                            second = statusFlow
                            label = 1
                            val order = repository.getActiveOrder(this)
                            if (order === suspended) return suspended
                            if (order == null) app.localcart.ui2.NoActiveOrder else app.localcart.ui2.ActiveOrderFound
                        } catch (e: ApiException) {
                            app.localcart.ui2.OrderStatusError(e.message)
                        }
                    }
                    1 -> {
                        statusFlow = second as a8.k0_2
                        // The resume steps sit in the same try, so an ApiException surfacing on
                        // resume is mapped to an error status, just like one thrown by the call
                        // itself.
                        status = try {
                            o6.d_2.L(result)
                            if (result == null) app.localcart.ui2.NoActiveOrder else app.localcart.ui2.ActiveOrderFound
                        } catch (e: ApiException) {
                            app.localcart.ui2.OrderStatusError(e.message)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs on both the direct and the resumed path. Exceptions other than ApiException
                // skip it and leave the flow untouched.
                statusFlow.k(null, status)
                return unit
            }
            // Kind 10 turns the object in third into a channel for the scope in first, then hands
            // the collector, the channel and true to a8.z_2.g, finishing when that call does.
            10 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as x7.CoroutineScope
                        val collector = second as a8.f_2
                        val channel = (third as b8.e_2).g(scope)
                        label = 1
                        if (a8.z_2.g(collector, channel, true, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 11 first awaits x7.u_2.g on d0.t_2.a, then calls b on the interaction source
            // with press, and finally stores press in D of the object in third.
            11 -> {
                val press = second as g0.n_2
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        label = 1
                        if (x7.u_2.g(d0.t_2.a, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    // Resume after b suspended. The assignment is repeated here because the direct
                    // path assigns it after b returns, so D receives press either way.
                    2 -> {
                        o6.d_2.L(result)
                        (third as d0.s).D = press
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached from case 0 when g did not suspend, or from case 1 after it resumed.
                val interactionSource = first as g0.l_2
                label = 2
                if (interactionSource.b(press, this) === suspended) return suspended
                (third as d0.s).D = press
                return unit
            }
            // Kind 12 calls b with the interaction, then calls a on the handle in third when that
            // handle is not null.
            12 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val interactionSource = first as g0.l_2
                        val interaction = second as g0.j
                        label = 1
                        if (interactionSource.b(interaction, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val handle = third as x7.e0_2?
                handle?.a()
                return unit
            }
            // Kind 13 starts the request as a new job in the scope combined with the loader's
            // context, then awaits it. The job's value becomes this body's result.
            13 -> {
                val request = third as r6.g
                val loader = second as d6.t_2
                val scope = first as x7.CoroutineScope
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val context = loader.a_3.c.getValue() as b7.CoroutineContext
                        val block = a1.s(loader, request, null, 9)
                        val start = x7.CoroutineStart.DEFAULT
                        val newContext = x7.u_2.t(scope, context)
                        val deferred = x7.x_2(newContext, true, 0)
                        deferred.e0(start, deferred, block)
                        val listener = request.c
                        // first is cleared and label set before waiting, so a resume enters case 1
                        // and returns result unchanged.
                        first = null
                        label = 1
                        // Awaits the started request: returns at once if it has already completed.
                        var value: Any?
                        while (true) {
                            // Any state other than x7.q0_2 ends the loop. An x7.m_2 state has its
                            // a thrown here, and any other state is unwrapped with y and returned
                            // without suspending.
                            val state = x7.b1.d.get(deferred)
                            if (state !is x7.q0_2) {
                                if (state is x7.m_2) {
                                    throw state.a
                                }
                                value = x7.u_2.y(state)
                                break
                            }
                            // A negative result from Y loops back to re-read the state instead of
                            // waiting.
                            if (deferred.Y(state) < 0) {
                                continue
                            }
                            // Otherwise the body waits. A continuation tied to this body is
                            // registered with the job through o, the resulting handle is attached
                            // with v, and r() supplies either a value or the suspended marker.
                            val continuation: x7.g = x7.y0_2(a.a_2.w(this), deferred)
                            continuation.s()
                            val handle = x7.u_2.o(deferred, true, x7.f0_2(2, continuation))
                            continuation.v(x7.e_2(1, handle))
                            value = continuation.r()
                            break
                        }
                        // Either the job's value, passed straight up, or COROUTINE_SUSPENDED.
                        return value
                    }
                    1 -> {
                        o6.d_2.L(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 14 loads an image for the painter in second. With an interceptor, the
            // interceptor's state is applied as it comes back. Otherwise the loader's result is
            // first converted into a state, which is then applied with e6.i_2.k.
            14 -> {
                val painter = second as e6.i_2
                val input = third as e6.c
                val target: e6.i_2
                val imageResult: Any?
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val interceptor = painter.s
                        if (interceptor != null) {
                            // The third argument is true on the interceptor path and false on the
                            // loader path; the request is otherwise built the same way.
                            val request = e6.i_2.j(painter, input.b, true)
                            val imageLoader = input.a
                            label = 1
                            val state = interceptor.a(imageLoader, request, this)
                            if (state === suspended) return suspended
                            e6.i_2.k(painter, state as e6.h)
                            return unit
                        }
                        val request = e6.i_2.j(painter, input.b, false)
                        val imageLoader = input.a
                        // The painter is saved in first so case 2 can restore it as target.
                        first = painter
                        label = 2
                        val loaded = (imageLoader as d6.t_2).b(request, this)
                        if (loaded === suspended) return suspended
                        target = painter
                        imageResult = loaded
                    }
                    1 -> {
                        o6.d_2.L(result)
                        e6.i_2.k(painter, result as e6.h)
                        return unit
                    }
                    2 -> {
                        target = first as e6.i_2
                        o6.d_2.L(result)
                        imageResult = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val loadResult = imageResult as r6.j
                val newState: e6.h
                // An r6.p_2 result gives an e6.g whose image is built from its a with target.r. An
                // r6.c result gives an e6.e_2 whose image is null when its drawable is null. Any
                // other result type throws a3.e_2.
                if (loadResult is r6.p_2) {
                    val image: h2.b_2 = a.a_2.g(loadResult.a, loadResult.b.a, target.r)
                    newState = e6.g(image, loadResult)
                } else {
                    if (loadResult !is r6.c) {
                        throw a3.e_2()
                    }
                    val drawable = loadResult.a
                    val image: h2.b_2? = if (drawable != null) a.a_2.g(drawable, loadResult.b.a, target.r) else null
                    newState = e6.e_2(image, loadResult)
                }
                e6.i_2.k(painter, newState)
                return unit
            }
            // Kind 15 sets isDragging to true, runs the block with the scope from first, then sets
            // it back to false whether the block returns or throws.
            15 -> {
                val isDragging = (second as f0.l_2).d
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as f0.a1_2
                        isDragging.setValue(true)
                        try {
                            val block = third as m7.Function2
                            label = 1
                            if (block.invoke(scope, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            isDragging.setValue(false)
                            throw e
                        }
                    }
                    // The resume step is wrapped too, so a failure delivered on resume also resets
                    // the flag before it propagates.
                    1 -> {
                        try {
                            o6.d_2.L(result)
                        } catch (e: Throwable) {
                            isDragging.setValue(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                isDragging.setValue(false)
                return unit
            }
            // Kind 16 wraps the block in a kind-15 instance over the state and runs it through
            // d0.u0_2 with the priority and the state's c and b, via x7.u_2.f. When that kind-15
            // lambda is invoked, its create stores the argument in first, which the kind-15 body
            // reads as its scope.
            16 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val state = first as f0.l_2
                        val mutatorMutex = state.c
                        val dragScope = state.b
                        val priority = second as d0.q0_2
                        val block = third as m7.Function2
                        // completion is null here; each invocation goes through create, which
                        // supplies a real continuation.
                        val dragBlock = CheckoutCoroutine(state, block, null, 15)
                        label = 1
                        if (x7.u_2.f(d0.u0_2(priority, mutatorMutex, dragBlock, dragScope, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 17 builds an a1.x1_2 from 15, the scope and the state, and passes it to the
            // handler in second. Kind 18 does the same with 16.
            17 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as v5_2
                        val handler = second as f0.c0_2
                        val state = third as f0.h0_2
                        val block = a1.x1_2(15, scope, state)
                        label = 1
                        if (handler.invoke(block, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            18 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as r1_2
                        val handler = second as f0.c0_2
                        val state = third as t1_2
                        val block = a1.x1_2(16, scope, state)
                        label = 1
                        if (handler.invoke(block, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 19 assigns the scope in first to state.k before calling the block with state.l,
            // so k is already set when the block starts.
            19 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as f0.a1_2
                        val state = second as t1_2
                        state.k = scope
                        val block = third as m7.Function2
                        val innerScope = state.l
                        label = 1
                        if (block.invoke(innerScope, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 20 converts change's c with b2.b_2 and passes the result, together with the
            // scope, to the block.
            20 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val block = first as m7.Function3
                        val scope = second as f0.z0_2
                        val position = (third as o2.t_2).c
                        val offset = b2.b_2(position)
                        label = 1
                        if (block.invoke(scope, offset, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 21 waits on the job's t, then runs the block with the scope from first. A
            // resume at label 2 only has to finish.
            21 -> {
                val scope: x7.CoroutineScope
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        scope = first as x7.CoroutineScope
                        val job = second as x7.u0_2
                        // Keeps the scope in first across the wait on t. The slot is cleared again
                        // before the block runs, since only the local is needed from then on.
                        first = scope
                        label = 1
                        if (job.t(this) === suspended) return suspended
                    }
                    1 -> {
                        scope = first as x7.CoroutineScope
                        o6.d_2.L(result)
                    }
                    2 -> {
                        o6.d_2.L(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val block = third as m7.Function2
                first = null
                label = 2
                if (block.invoke(scope, this) === suspended) return suspended
                return unit
            }
            // Kind 22 calls the block with the value in first, then calls x7.u_2.d on the scope
            // with a new g1.e_2. That second call is skipped if the block throws.
            22 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val block = second as m7.Function2
                        val value = first
                        label = 1
                        if (block.invoke(value, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                x7.u_2.d(third as x7.CoroutineScope, g1.e_2())
                return unit
            }
            // Kind 23 collects a flow built from the function in second into a FlowValueCollector
            // holding a fresh w_2, the scope and the block.
            23 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as x7.CoroutineScope
                        val ref = kotlin.jvm.internal.w_2()
                        val flow = j1.b_2.w(second as m7.Function0)
                        val block = third as m7.Function2
                        val collector = FlowValueCollector(ref, scope, block, 4)
                        label = 1
                        if (flow.a(collector, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 24 calls the block with the g1.m_2 found in m of the object in third, along
            // with the scope from first.
            24 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as g1.k0_2
                        val block = second as m7.Function3
                        val receiver = (third as g1.o_2).m as g1.m_2
                        label = 1
                        if (block.invoke(receiver, scope, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 25 follows kind 24 with an extra argument. first holds an x6.j whose d is the
            // scope and whose e is the value passed on to the block's b.
            25 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val pair = first as x6.j
                        val scope = pair.d as g1.k0_2
                        val value = pair.e
                        val block = second as m7.g
                        val receiver = (third as g1.o_2).m as g1.m_2
                        label = 1
                        if (block.b(receiver, scope, value, this) === suspended) return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 26 first passes true to k on the flag, then calls c on the sheet state with
            // PreventUserInput. Afterwards, if b() holds, it runs a8.z_2.e with the flag and a
            // g1.s block. Label 1 resumes after c, label 2 after the closing step on success, and
            // label 3 after the closing step on failure.
            26 -> {
                val flag = second as a8.r_2
                val sheetState = third as q7_2
                if (label == 0 || label == 1) {
                    if (label == 0) {
                        o6.d_2.L(result)
                    }
                    try {
                        if (label == 0) {
                            val stateFlow = flag as a8.k0_2
                            stateFlow.k(null, true)
                            label = 1
                            if (sheetState.c(d0.q0_2.PreventUserInput, this) === suspended) return suspended
                        } else {
                            o6.d_2.L(result)
                        }
                    } catch (e: Throwable) {
                        // Still runs the closing step before rethrowing.
                        if (sheetState.b()) {
                            val block = g1.s(sheetState, null)
                            // The error is saved in first because the closing step may suspend;
                            // case 3 rethrows it after resuming.
                            first = e
                            label = 3
                            if (a8.z_2.e(flag, block, this) === suspended) return suspended
                        }
                        throw e
                    }
                    // When b() is false, no closing step runs and the body ends.
                    if (!sheetState.b()) {
                        return unit
                    }
                    val block = g1.s(sheetState, null)
                    label = 2
                    if (a8.z_2.e(flag, block, this) === suspended) return suspended
                    return unit
                }
                if (label == 2) {
                    o6.d_2.L(result)
                    return unit
                }
                // Resumes after the failure path's closing step and rethrows the saved error, so
                // callers still see the original failure.
                if (label == 3) {
                    val error = first as Throwable
                    o6.d_2.L(result)
                    throw error
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Kind 27 starts the x1_2 block with the scope and the state, then returns
            // COROUTINE_SUSPENDED regardless of what the call returned. The body completes only
            // when something resumes this continuation into case 1.
            27 -> {
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as x7.CoroutineScope
                        val block = second as x1_2
                        val state = third as j1.w0_2
                        label = 1
                        block.invoke(scope, state, this)
                        return suspended
                    }
                    1 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Kind 28 collects the flow directly when the context equals b7.i_2.d. Otherwise it
            // runs an a1.s block over the flow and the scope in that context through x7.u_2.A.
            // Labels 1 and 2 resume the same way.
            28 -> {
                val flow = third as a8.e_2
                val context = second as b7.CoroutineContext
                when (label) {
                    0 -> {
                        o6.d_2.L(result)
                        val scope = first as j1.q1_2
                        if (context == b7.i_2.d) {
                            val collector = q2_2(scope, 0)
                            label = 1
                            // Returns Unit at once when collection finished without suspending.
                            if (flow.a(collector, this) !== suspended) return unit
                        } else {
                            val block = a1.s(flow, scope, null, 21)
                            label = 2
                            if (x7.u_2.A(context, block, this) !== suspended) return unit
                        }
                        // Reached only when the chosen call suspended.
                        return suspended
                    }
                    1, 2 -> o6.d_2.L(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            else -> {
                // Ripple body for kind 29 and any other unlisted kind. It animates the ripple's p
                // to 0.0f with the spec in second and a block over the target in third, then sets
                // k to true. e(false) runs both on success and before any exception is rethrown.
                val ripple = first as l0.r_2
                if (label == 0) {
                    o6.d_2.L(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val animatable = ripple.p
                        val spec = second as b0.x_2
                        val target = third as f2.b_2
                        val block = l0.q_2(target, ripple, 1)
                        label = 1
                        if (b0.c.c(animatable, 0.0f, spec, block, this, 4) === suspended) return suspended
                    } else {
                        o6.d_2.L(result)
                    }
                    // Runs only after the animation returns normally; on failure k keeps its
                    // previous value.
                    ripple.k.setValue(true)
                } catch (e: Throwable) {
                    l0.r_2.t
                    ripple.e(false)
                    throw e
                }
                ripple.e(false)
                return unit
            }
        }
    }
}

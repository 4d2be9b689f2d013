/*
 * Holds many small suspending bodies in one class, picked by the fixed variant number, each
 * working on the object kept in target. A caller normally goes through invoke, which calls create
 * to make a fresh copy with the same variant and target and a new completion, then starts that
 * copy's invokeSuspend. invokeSuspend works as a resumable state machine: label 0 runs the body's
 * first step, and it sets label just before each suspending call so that a later resume skips the
 * work already done. Only label and target are mutable, and a resume with an unexpected label
 * value throws IllegalStateException.
 */
package app.compose.flow

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.localcart.LocalCartApp
import app.localcart.data.api.ApiException
import events.EventRepository
import app.localcart.ui3.j2_2
import app.localcart.ui3.k6_2
import app.localcart.ui3.p7_2
import observer.EventCollector
import observer.EventObserver
import repositories.AppStateRepository
import repositories.CatalogRepository
import service.EventService
import viewmodel.EventViewModel
import viewmodel.RefreshUiState
import viewmodel.RefreshViewModel

/**
 * Several suspend lambda bodies sharing one class. [variant] selects the body that
 * [create], [invoke] and [invokeSuspend] run; [target] holds what that body works on.
 */
class SuspendBody : d7.j, m7.e_2 {
    /**
     * Resume point of the state machine. 0 means not started. Most variants use 1 after their
     * single suspension. Variant 7 also uses 2 for its frame wait, and variant 18 sets 2.
     * invokeSuspend rejects any other value.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chosen once, in a constructor. Values 0 to 19 reach their own branch in create, invoke and
     * invokeSuspend, and every other value reaches the else branches, which treat target as an
     * EventService.
     */
    @JvmField
    val variant: Int

    /**
     * Cast to a variant-specific type on each use, so a mismatched object fails with
     * ClassCastException only when the body runs. Variant 8 is the only branch that writes it
     * after construction, storing the coroutine scope here.
     */
    @JvmField
    var target: Any? = null

    /**
     * Always produces variant 8 and passes the given arity on, while the other constructors pass
     * 2. target stays null until create fills it with the scope value.
     */
    constructor(arity: Int, completion: b7.c?) : super(arity, completion) {
        variant = 8
    }

    /**
     * General form used by create for every variant except 0 and 8. The variant number is stored
     * as given, so the caller must pair it with a target of the matching type.
     */
    constructor(target: Any?, completion: b7.c?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
    }

    /**
     * Variant 0 form, where target is the block that invokeSuspend later calls with this body as
     * its only argument.
     */
    constructor(block: m7.c, completion: b7.c?) : super(2, completion) {
        variant = 0
        target = block
    }

    /**
     * Copies variant and target into a new instance bound to the new completion, leaving label at
     * 0. value matters only for variant 8, where it becomes the new target. Any variant above 19
     * yields a copy with variant 20, which reaches the same else branch.
     */
    override fun create(value: Any?, completion: b7.c): b7.c {
        return when (variant) {
            0 -> SuspendBody(target as m7.c, completion)
            1 -> SuspendBody(target as EventObserver, completion, 1)
            2 -> SuspendBody(target as b0.a1_2, completion, 2)
            3 -> SuspendBody(target as RefreshViewModel, completion, 3)
            4 -> SuspendBody(target as EventViewModel, completion, 4)
            5 -> SuspendBody(target as d0.v_2, completion, 5)
            6 -> SuspendBody(target as d0.a0_2, completion, 6)
            7 -> SuspendBody(target as d0.o0_2, completion, 7)
            8 -> {
                // The scope passed to invoke becomes the target of the new body.
                val body = SuspendBody(2, completion)
                // Set after construction because the arity constructor leaves target null.
                body.target = value
                body
            }
            9 -> SuspendBody(target as f0.v0_2, completion, 9)
            10 -> SuspendBody(target as f1.p0_2, completion, 10)
            11 -> SuspendBody(target as j2_2, completion, 11)
            12 -> SuspendBody(target as b0.c, completion, 12)
            13 -> SuspendBody(target as k6_2, completion, 13)
            14 -> SuspendBody(target as p7_2, completion, 14)
            15 -> SuspendBody(target as j3.c, completion, 15)
            16 -> SuspendBody(target as a8.c0_2, completion, 16)
            17 -> SuspendBody(target as LocalCartApp, completion, 17)
            18 -> SuspendBody(target as o2.d0_2, completion, 18)
            19 -> SuspendBody(target as y0.g, completion, 19)
            else -> SuspendBody(target as EventService, completion, 20)
        }
    }

    /**
     * p1 must be an x7.s scope and p2 a b7.c completion, or the casts throw. Every branch starts a
     * fresh copy with x6.z_2.a as the incoming result, so this instance's own label is never
     * advanced here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val scope = p1 as x7.s
        val completion = p2 as b7.c
        return when (variant) {
            0 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            // For variants 1, 4, 7 and the else branch, the copy's return value is dropped and
            // COROUTINE_SUSPENDED is reported instead. Their invokeSuspend branches only ever
            // return that value or throw, so nothing is lost.
            1 -> {
                (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
                c7.a_2.COROUTINE_SUSPENDED
            }
            2 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            3 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            4 -> {
                (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
                c7.a_2.COROUTINE_SUSPENDED
            }
            5 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            6 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            7 -> {
                (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
                c7.a_2.COROUTINE_SUSPENDED
            }
            8 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            9 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            10 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            11 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            12 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            13 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            14 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            15 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            16 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            17 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            18 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            19 -> (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
            else -> {
                (create(scope, completion) as SuspendBody).invokeSuspend(x6.z_2.a)
                c7.a_2.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Each branch begins by checking label. 0 means first entry, 1 means resume after the
     * suspension, and anything else throws. The result argument is handed to o6.d_2.L on both
     * paths before the branch continues. A branch returns COROUTINE_SUSPENDED when the awaited
     * call suspends, and otherwise returns x6.z_2.a or the awaited value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.variant) {
            0 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        // A label other than 0 or 1 means resume reached an instance that never
                        // went through its first step.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    val block = target as m7.c
                    // label is set before the call so that, if the block suspends, the later
                    // resume takes the label 1 path and returns without calling the block a second
                    // time.
                    this.label = 1
                    if (block.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            1 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                    // Collecting the event flow never completes normally.
                    throw a3.e_2()
                }
                o6.d_2.L(result)
                // Wires the observer into its container's event stream through an EventCollector
                // of kind 1. The cast throws if the container holds a repository of another type.
                val observer = target as EventObserver
                val events = (observer.container.eventRepository as EventRepository).eventFlow
                val collector = EventCollector(1, observer)
                this.label = 1
                // The call's return value is ignored and COROUTINE_SUSPENDED is returned
                // unconditionally. The body therefore never reports completion from the first
                // entry.
                events.d.a(collector, this)
                return suspended
            }
            2 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // Runs b0.a1_2.i once for this owner. A resume after it suspended finishes
                    // with x6.z_2.a and does not call it again.
                    val owner = target as b0.a1_2
                    this.label = 1
                    if (b0.a1_2.i(owner, this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            3 -> {
                // Read on every entry, including resumes, because both the success and failure
                // updates below need the view model's uiState.
                val viewModel = target as RefreshViewModel
                val uiState = viewModel.uiState
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                // The try covers both the first call and the resume path, so an ApiException
                // raised on either entry lands in the catch. Other exception types pass through.
                try {
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        o6.d_2.L(result)
                    } else {
                        o6.d_2.L(result)
                        val repository = viewModel.container.catalogRepository as CatalogRepository
                        this.label = 1
                        if (repository.refresh(this) === suspended) {
                            return suspended
                        }
                    }
                    // Retries until uiState.i accepts the update. Each pass rereads uiState.value
                    // and rebuilds the copy from that fresh value, so an attempt never writes a
                    // state derived from a stale read.
                    while (true) {
                        val current = uiState.value
                        // On success the copy passes null in the slot where the failure path below
                        // puts the exception message.
                        if (uiState.i(current, RefreshUiState.copy(current as RefreshUiState, false, null, null, false, false, 30))) {
                            break
                        }
                    }
                } catch (e: ApiException) {
                    while (true) {
                        val current = uiState.value
                        // Same retry pattern as the success path, but the copy carries e.message,
                        // which may itself be null, and uses a different trailing argument.
                        if (uiState.i(current, RefreshUiState.copy(current as RefreshUiState, false, e.message, null, false, false, 28))) {
                            break
                        }
                    }
                }
                return x6.z_2.a
            }
            4 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                    throw a3.e_2()
                }
                o6.d_2.L(result)
                // Same pattern as variant 1, but the collector is of kind 2 and wraps the
                // EventViewModel.
                val viewModel = target as EventViewModel
                val events = (viewModel.container.eventRepository as EventRepository).eventFlow
                val collector = EventCollector(2, viewModel)
                this.label = 1
                events.d.a(collector, this)
                return suspended
            }
            5 -> {
                val node = target as d0.v_2
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // Three fresh reference holders are created for each first entry and shared
                    // only with this collector. A resume does not recreate them.
                    val firstRef = kotlin.jvm.internal.u_2()
                    val secondRef = kotlin.jvm.internal.u_2()
                    val thirdRef = kotlin.jvm.internal.u_2()
                    val flow = node.r.a()
                    val collector = b8.j(firstRef, secondRef, thirdRef, node, 1)
                    this.label = 1
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            6 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // Hands the node to o8.c.h with a null second argument. A resume after it
                    // suspended ends the body.
                    val node = target as d0.a0_2
                    this.label = 1
                    if (o8.c.h(node, null, this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            7 -> {
                val node = target as d0.o0_2
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                // The block ends either by falling through into the loop or by returning early.
                // Label 1 jumps straight to the loop, label 2 first calls d on node.w when it is
                // set and then waits on the channel, and label 0 goes straight to the channel
                // wait.
                run resumed@{
                    if (state != 0) {
                        // Resuming after a receive goes straight to the loop.
                        if (state == 1) {
                            o6.d_2.L(result)
                            return@resumed
                        }
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        o6.d_2.L(result)
                        val pending = node.w
                        if (pending != null) {
                            (pending as d0.b1).d()
                        }
                    } else {
                        o6.d_2.L(result)
                    }
                    // On first entry the channel wait comes before any frame wait, and it is
                    // skipped when node.B is null.
                    val channel = node.B
                    if (channel != null) {
                        this.label = 1
                        if (channel.c(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Runs until one of the awaited calls suspends, and the break then returns
                // COROUTINE_SUSPENDED. Because there is no other exit, this branch never returns
                // x6.z_2.a.
                while (true) {
                    if (node.w != null) {
                        val frame = b0.e2_2(16)
                        this.label = 2
                        // label 2 is stored before waiting so that a resume runs the d call that
                        // would otherwise follow this wait.
                        if (j1.b_2.p(context).x(j1.x0_2(frame, 0), this) === suspended) {
                            break
                        }
                        // node.w is read again after the wait instead of reusing the value checked
                        // at the top of the loop.
                        val pending = node.w
                        if (pending != null) {
                            (pending as d0.b1).d()
                        }
                    }
                    val channel = node.B
                    if (channel != null) {
                        // label returns to 1, so a resume after this wait skips the frame step of
                        // the resume path and re-enters the loop directly.
                        this.label = 1
                        if (channel.c(this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            8 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                val scope: x7.s
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the scope is recovered from target, which is why the loop stores
                    // it there before each suspension.
                    scope = target as x7.s
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    scope = target as x7.s
                }
                // Keeps waiting for frames while x7.u_2.p reports true for the scope's k() value.
                // It returns x6.z_2.a as soon as that check is false, which can happen before any
                // wait at all.
                while (x7.u_2.p(scope.k())) {
                    val frame = b0.e2_2(16)
                    target = scope
                    this.label = 1
                    if (j1.b_2.p(context).x(frame, this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            9 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                var output = result
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // target's f field must hold a z7.c, or the cast throws before label is
                    // changed.
                    val channel = (target as f0.v0_2).f as z7.c
                    this.label = 1
                    // The only branch that passes the awaited call's own result back. On resume it
                    // returns the result it was resumed with, and otherwise whatever x7.u_2.f
                    // produced.
                    output = x7.u_2.f(SuspendBlock(channel, null, 12), this)
                    if (output === suspended) {
                        output = suspended
                    }
                }
                return output
            }
            10 -> {
                val node = target as f1.p0_2
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                val unit = x6.z_2.a
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // When node.u is set, node.t.g(1) runs before the offset is computed, so the
                    // offset reflects that change.
                    if (node.u) {
                        node.t.g(1)
                    }
                    val stateHolder = node.t
                    val spec = node.w
                    this.label = 1
                    // Uses stateHolder.d when stateHolder.a.b() is 0 and stateHolder.e otherwise,
                    // and passes the chosen value through stateHolder.h.
                    val offset = stateHolder.h(if (stateHolder.a.b() == 0) stateHolder.d else stateHolder.e)
                    val draggable = stateHolder.g_2
                    val priority = d0.q0_2.PreventUserInput
                    val animation = f1.j(stateHolder, offset, spec, null, 1)
                    // Runs the animation under PreventUserInput priority with stateHolder.g_2 as
                    // the draggable. Any non-suspended outcome is collapsed to x6.z_2.a below.
                    val outcome = x7.u_2.f(d0.t0_2(priority, draggable, animation, null), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            11 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // Animates the e field of the j2_2 target toward 0.0f. Variant 12 makes the
                    // same call on a target that is itself the b0.c.
                    val animatable = (target as j2_2).e
                    this.label = 1
                    if (b0.c.c(animatable, 0.0f, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            12 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    val animatable = target as b0.c
                    this.label = 1
                    if (b0.c.c(animatable, 0.0f, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            13 -> {
                // One shared reference holder and the node go into a CollectorBody of kind 5,
                // which then collects the node's r.a() flow.
                val node = target as k6_2
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    val ref = kotlin.jvm.internal.u_2()
                    val flow = node.r.a()
                    val collector = CollectorBody(5, ref, node)
                    this.label = 1
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            14 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // Same shape as variant 0, but the block is a p7_2.
                    val block = target as p7_2
                    this.label = 1
                    if (block.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            15 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // Awaits owner.a once, and a resume after it suspended returns x6.z_2.a.
                    val owner = target as j3.c
                    this.label = 1
                    if (owner.a(this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            16 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // target's f field is cast to b0.k_2, and that state is animated toward 0.0f
                    // with the spec built on the next line and the true flag.
                    val animationState = (target as a8.c0_2).f as b0.k_2
                    val spec: b0.d1 = b0.d_2.n(0.0f, 400.0f, 0.5f, 1)
                    this.label = 1
                    if (b0.d_2.g(animationState, 0.0f, spec, true, null, this, 8) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            17 -> {
                val app = target as LocalCartApp
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // The app's state is wrapped by a8.u_2 and then a8.z_2.f before EventCollector
                    // of kind 3 collects it for the app.
                    val appState = (app.container().appStateRepository as AppStateRepository).state
                    val flow = a8.z_2.f(a8.u_2(appState))
                    val collector = EventCollector(3, app)
                    this.label = 1
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            18 -> {
                val node = target as o2.d0_2
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    // Resume accepts label 1 as well as 2, although the first entry only ever
                    // stores 2.
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    // The handler is the Compose pointer-input block, and the node is passed as
                    // the receiver it runs against.
                    val handler: PointerInputEventHandler = node.t
                    this.label = 2
                    if (handler.invoke(node, this) === suspended) {
                        return suspended
                    }
                }
                return x6.z_2.a
            }
            19 -> {
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                val unit = x6.z_2.a
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                } else {
                    o6.d_2.L(result)
                    val owner = target as y0.g
                    this.label = 1
                    // Awaits x7.u_2.f on an x7.s0_2 built from the owner. Any outcome other than
                    // suspension is reduced to x6.z_2.a.
                    val outcome = x7.u_2.f(x7.s0_2(owner, null, 1), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                // Handles variant 20 and every other number outside 0 to 19. It uses the same
                // collect-and-suspend pattern as variants 1 and 4, with an EventCollector of kind
                // 5.
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o6.d_2.L(result)
                    throw a3.e_2()
                }
                o6.d_2.L(result)
                val service = target as EventService
                // Unlike variants 1 and 4, the repository is read directly from the service
                // without a cast.
                val events = service.eventRepository.eventFlow
                val collector = EventCollector(5, service)
                this.label = 1
                events.d.a(collector, this)
                return suspended
            }
        }
    }
}

/*
 * Runs one of many suspend blocks from a single continuation class. The constructor records a
 * block number in kind and up to four captured values in first, second, third and fourth. Each
 * invoke builds a fresh copy through create, which copies those values and stores the invoke
 * argument in first or second depending on the block. invokeSuspend then dispatches on kind to
 * that block's state machine. Before each suspension a block saves its live locals in first and
 * second and sets label, so that a resume can restore them and continue at the right step.
 */
package lambdas

import account.AccountRepository
import ai.drasafen.chat.internal.adapter.FrameStep
import ai.drasafen.chat.message.LocationMessage
import ai.drasafen.chat.message.MessageContent
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import app.localcart.LocalCartApp
import app.localcart.data.api.ApiClientKt
import app.localcart.data.api.ApiException
import app.localcart.data.api.ItemRequest
import appgraph.ApiCallLambda
import appgraph.AppGraph
import backnav.CollectedFlagLambda
import backpress.BackCallback
import basics.ResultFailure
import basics.Unit
import capture.ScrollCaptureHelper
import catalog.CatalogService
import channels.EventChannel
import channels.Overflow
import chat.ChatRepository
import chat.SendLocationLambda
import collections.ListHelpers
import continuations.Continuation
import continuations.EmptyContext
import coroutines.SuspendLambda
import errors.UnreachableException
import flows.ChannelSource
import flows.CommandFilter
import flows.CommandSource
import flows.DataFlow
import flows.FlowOps
import flows.PositiveCountCheck
import flows.ShareCommand
import flows.ShareStart
import flows.ShareStarts
import flows.SharedState
import flows.TappedFlow
import functions.Function0
import functions.Function1
import functions.Function2
import functions.Function3
import geo.GeoPoint
import geometry.IntBounds
import gestures.AnimatedValue
import gestures.AnimationFunctions
import gestures.FrameAnimationState
import gestures.GestureLambda
import gestures.MotionSpec
import gestures.MutatorRunner
import gestures.PositiveScalePredicate
import gestures.SeekLambda
import gestures.TransitionController
import gestures.TransitionModel
import graphics.RectConversions
import handles.HandleDragObserver
import handles.HandleState
import intrinsics.CoroutineSingletons
import itemform.ItemFormState
import itemform.ItemFormViewModel
import jobs.CoroutineHelpers
import jobs.CoroutineScope
import jobs.Job
import kotlin.jvm.internal.Ref
import latest.RunningTask
import motion.SnapshotReader
import motion.StateTarget
import pointer.PointerInputNode
import pointerinput.DurationScale
import pointerinput.PointerScope
import priority.MutatePriority
import results.ResultKt
import runtime.MutableValue
import runtime.ReadableValue
import runtime.Snapshots
import sharing.ChannelOperatorFlow
import sync.Lock
import sync.SuspendingLock
import textinput.DetectGesturesLambda
import textinput.PointerTracker
import textinput.TextDelta
import textinput.TextFieldController
import textinput.TextUpdate
import touch.GestureLoops
import transforms.ProgressStep
import transforms.TransformedFlow
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Coroutine body shared by several suspend blocks; [kind] selects the block and [label] its resume point.
 */
class SuspendAction : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Marks the resume point within the selected block, and 0 means the block has not started.
     * Each block defines its own set of labels and throws IllegalStateException for any other
     * value, so label must only be set just before the call that may suspend.
     */
    @JvmField
    var label = 0

    /**
     * Selects the block that invokeSuspend runs, and create and invoke also branch on it. create
     * maps any value outside 0..14 to 15, which invokeSuspend handles in its final pointer-handle
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * third and fourth are fixed at construction, and invokeSuspend reads them as captured2 and
     * captured3. What they hold depends entirely on kind, for example the lock holder and block
     * for kind 0, or the AtomicReference and action for kind 14.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var second: Any? = null

    /**
     * first and second start out holding the invoke argument or extra captured values. They are
     * then reused as slots for locals that must survive a suspension, so their type depends on
     * both kind and label. For example, kind 4 keeps the scale ref in first and the scope in
     * second while a frame is pending.
     */
    @JvmField
    var first: Any? = null

    /**
     * Used only for kind 0. The holder supplies the lock and the cached classifier, and block is
     * the caller's work, which later runs with the classifier inside a time limit.
     */
    constructor(holder: ClassifierHolder, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        third = holder
        fourth = block
    }

    /**
     * Leaves first and second null so that create or the block can fill them. Kind 4 and kind 12
     * start from this form and receive the invoke argument in second.
     */
    constructor(value0: Any?, value1: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        third = value0
        fourth = value1
    }

    /**
     * Puts three captured values in second, third and fourth, leaving first free for the invoke
     * argument, which kinds 1, 6, 8, 9, 11 and 15 read from first.
     */
    constructor(value0: Any?, value1: Any?, value2: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value0
        third = value1
        fourth = value2
    }

    /**
     * Fills all four slots. Kinds 2, 3, 5, 7 and 13 use this form and ignore the invoke argument
     * in create.
     */
    constructor(value0: Any?, value1: Any?, value2: Any?, value3: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        first = value0
        second = value1
        third = value2
        fourth = value3
    }

    /**
     * Used only for kind 14. block produces the task value from a scope, reference holds the task
     * currently running, and action consumes the produced value.
     */
    constructor(
        block: Function1<Any?, Any?>,
        reference: AtomicReference<Any?>,
        action: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 14
        second = block
        third = reference
        fourth = action
    }

    /**
     * Builds the instance that actually runs. It copies the captured fields and, for blocks that
     * take an argument, stores value in first (kinds 1, 6, 8, 9, 11, 14 and the default) or in
     * second (kinds 4 and 12). Kinds 0, 2, 3, 5, 7, 10 and 13 discard value, so their inputs must
     * all be captured at construction.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> SuspendAction(third as ClassifierHolder, fourth as Function2<Any?, Any?, Any?>, continuation)
            1 -> {
                // Kind 1 is also built directly by kind 2, with upstream, the state flow and the
                // initial value in second, third and fourth. In that case the argument here is the
                // ShareCommand to act on.
                val action = SuspendAction(second, third, fourth, continuation, 1)
                action.first = value
                action
            }
            2 -> SuspendAction(first, second, third, fourth, continuation, 2)
            3 -> SuspendAction(first, second, third, fourth, continuation, 3)
            4 -> {
                // The kind 4 argument becomes second, and the frame loop reads it as its
                // CoroutineScope.
                val action = SuspendAction(third, fourth, continuation, 4)
                action.second = value
                action
            }
            5 -> SuspendAction(first, second, third, fourth, continuation, 5)
            6 -> {
                val action = SuspendAction(second, third, fourth, continuation, 6)
                action.first = value
                action
            }
            7 -> SuspendAction(first, second, third, fourth, continuation, 7)
            8 -> {
                val action = SuspendAction(second, third, fourth, continuation, 8)
                action.first = value
                action
            }
            9 -> {
                val action = SuspendAction(second, third, fourth, continuation, 9)
                action.first = value
                action
            }
            10 -> SuspendAction(second, third, fourth, continuation, 10)
            11 -> {
                val action = SuspendAction(second, third, fourth, continuation, 11)
                action.first = value
                action
            }
            12 -> {
                val action = SuspendAction(third, fourth, continuation, 12)
                action.second = value
                action
            }
            13 -> SuspendAction(first, second, third, fourth, continuation, 13)
            14 -> {
                val action = SuspendAction(
                    second as Function1<Any?, Any?>,
                    third as AtomicReference<Any?>,
                    fourth as Function2<Any?, Any?, Any?>,
                    continuation
                )
                action.first = value
                action
            }
            else -> {
                // Any other kind is normalised to 15, so the copy always runs the final
                // pointer-handle branch of invokeSuspend.
                val action = SuspendAction(second, third, fourth, continuation, 15)
                action.first = value
                action
            }
        }
    }

    /**
     * Starts a fresh copy with p1 as the argument and p2 as its completion, and runs it until the
     * first suspension. For kinds 0..14 the caller receives whatever invokeSuspend returns, which
     * can be a finished value when nothing suspends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // These blocks never finish normally, so the caller always sees a suspension.
            4 -> {
                (create(p1, p2 as Continuation<*>) as SuspendAction).invokeSuspend(Unit.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            in 0..14 -> (create(p1, p2 as Continuation<*>) as SuspendAction).invokeSuspend(Unit.INSTANCE)
            else -> {
                (create(p1, p2 as Continuation<*>) as SuspendAction).invokeSuspend(Unit.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Dispatches on kind, and inside each branch label shows how far the block has got. On a
     * resume, result holds either the awaited call's value or a failure. ResultKt.throwOnFailure
     * rethrows that failure before the block continues, so errors from a suspended call surface at
     * the matching resume point. done is the normal completion value.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val done: Any? = Unit.INSTANCE
        // Every block treats these two slots as fixed inputs, so they are read once here instead
        // of in each branch.
        val captured3 = fourth
        val captured2 = third
        when (kind) {
            // Gets a usable TextClassifier under holder.lock and then runs the caller's block with
            // it under a 200L limit. Label 1 means the lock was acquired after a suspension, label
            // 2 means the loader returned after a suspension, and label 3 means the timed block
            // returned.
            0 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val lock: Lock
                lateinit var holder: ClassifierHolder
                var classifier: TextClassifier? = null
                var loaded: Any? = null
                var awaitingLoad = false
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // State 3 means the timed block has already run, so its result is
                            // returned unchanged as the result of the whole block.
                            ResultKt.throwOnFailure(result)
                            return result
                        }
                        // State 2 means the lock is still held while resuming from the loader. A
                        // failed load therefore has to release the lock before rethrowing, or the
                        // holder would stay locked.
                        lock = first as Lock
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            (lock as SuspendingLock).release(null)
                            throw e
                        }
                        loaded = result
                        awaitingLoad = true
                    } else {
                        // State 1 means the lock was just acquired after a suspension. holder and
                        // lock are restored from the slots saved before acquire.
                        holder = second as ClassifierHolder
                        lock = first as Lock
                        ResultKt.throwOnFailure(result)
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    holder = captured2 as ClassifierHolder
                    // The lock and holder are saved in first and second before acquire, because a
                    // suspension here resumes at state 1 with nothing else in scope.
                    val holderLock = holder.lock
                    lock = holderLock
                    first = lock
                    second = holder
                    label = 1
                    if (holderLock.acquire(this) === outcome) {
                        return outcome
                    }
                }
                // awaitingLoad is set only when a load result is waiting in loaded, either from
                // resuming into state 2 or from a load that did not suspend. Otherwise the cached
                // classifier is kept as it is.
                if (!awaitingLoad) {
                    try {
                        classifier = holder.classifier
                        // Only build a new classifier when none is cached or the cached one is gone.
                        if (classifier == null || classifier.isDestroyed) {
                            val loader = ClassifierLoader(holder, null, 0)
                            first = lock
                            second = null
                            label = 2
                            // The loader runs under a 300L limit. second is cleared because holder
                            // is no longer needed once only the lock has to be released on resume.
                            loaded = CoroutineHelpers.withTimeoutOrNull(300L, loader, this)
                            if (loaded === outcome) {
                                return outcome
                            }
                            awaitingLoad = true
                        }
                    } catch (e: Throwable) {
                        (lock as SuspendingLock).release(null)
                        throw e
                    }
                }
                // The cast sits inside try so that even a bad load result releases the lock before
                // it propagates.
                if (awaitingLoad) {
                    try {
                        classifier = loaded as TextClassifier?
                    } catch (e: Throwable) {
                        (lock as SuspendingLock).release(null)
                        throw e
                    }
                }
                (lock as SuspendingLock).release(null)
                // The lock is released before the timed block runs, so the caller's work never
                // holds it. classifier can be null here if the loader produced null.
                val timed = TimedBlock(classifier, captured3 as Function2<Any?, Any?, Any?>, null)
                first = null
                second = null
                label = 3
                // first and second are cleared because nothing besides the label is needed to
                // finish after this call resumes.
                val finished = CoroutineHelpers.withTimeoutOrNull(200L, timed, this)
                // A call that completes without suspending returns its own value, and a suspending
                // call returns the marker.
                if (finished !== outcome) {
                    outcome = finished
                }
                return outcome
            }
            // Acts on one ShareCommand for a state flow. Ordinal 0 collects upstream into the
            // state flow, ordinal 1 does nothing, ordinal 2 resets the state to the initial value,
            // and any other ordinal throws UnreachableException. Kind 2 runs this block as the
            // collector for its command flow.
            1 -> {
                val stateFlow = captured2 as SharedState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val ordinal = (first as ShareCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw UnreachableException()
                            }
                            val initial = captured3 as Float?
                            if ((initial as Any?) === FlowOps.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            // The reset writes initial through updateState, and only the collect
                            // path can suspend.
                            stateFlow.updateState(null, initial)
                        }
                    } else {
                        val upstream = second as DataFlow
                        label = 1
                        if (upstream.collect(stateFlow, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return done
            }
            // Starts sharing upstream into a state flow according to the ShareStart in first.
            // EAGER collects at once under label 1. LAZY waits under label 2 until the subscriber
            // count is positive, then collects under label 3. Any other start turns subscriber
            // counts into commands that kind 1 handles, under label 4.
            2 -> {
                val upstream = second as DataFlow
                val stateFlow = captured2 as SharedState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    // States 1, 3 and 4 end the block once their collect resumes. Only state 2,
                    // the end of the lazy wait, falls through to start collecting.
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                        return done
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(result)
                        return done
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val started = first as ShareStart
                    if (started === ShareStarts.EAGER) {
                        label = 1
                        if (upstream.collect(stateFlow, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    if (started !== ShareStarts.LAZY) {
                        // The start strategy sees the live subscription counts through
                        // CommandSource, passed through ChannelOperatorFlow with SUSPEND overflow
                        // and CommandFilter, then through distinctValues twice before reaching
                        // collectLatest.
                        val counter = stateFlow.subscriptionCount()
                        val source = CommandSource(started, null)
                        val overflow = Overflow.SUSPEND
                        val context = EmptyContext.INSTANCE
                        val operator = ChannelOperatorFlow(source, counter, context, -2, overflow)
                        val filter = CommandFilter(2, null, 0)
                        val commands = FlowOps.distinctValues(FlowOps.distinctValues(TransformedFlow(operator, filter, 1)))
                        val initial = captured3 as Float?
                        val collector = SuspendAction(upstream, stateFlow, initial, null, 1)
                        label = 4
                        if (FlowOps.collectLatest(commands, collector, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Lazy start: wait for the first subscriber before collecting.
                    val counter = stateFlow.subscriptionCount()
                    val check = PositiveCountCheck(2, null)
                    label = 2
                    if (FlowOps.firstMatching(counter, check, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when the lazy wait resumes in state 2 and when firstMatching finds
                // a positive count without suspending. Either way, collection starts under label
                // 3.
                label = 3
                if (upstream.collect(stateFlow, this) !== suspended) {
                    return done
                }
                return suspended
            }
            // Animates to the target in first using the MotionSpec read from captured2, then calls
            // the optional callback read from captured3 with the current value. The callback runs
            // after both a direct and a resumed animation. It is skipped only when first already
            // equals the target state.
            3 -> {
                val animated = second as AnimatedValue
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Comparing against the target state, not the current value, means no new
                    // animation starts when one is already heading to the same target.
                    if (first == animated.targetState.value) {
                        return done
                    }
                    val target = first
                    // The spec is read from the state at run time, so it picks up the value
                    // current when the block starts and not when it was built.
                    val specValue: ReadableValue = captured2 as MutableValue
                    val spec = specValue.value as MotionSpec
                    label = 1
                    if (AnimatedValue.animateToDefault(animated, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                val callbackValue: ReadableValue = captured3 as MutableValue
                val callback = callbackValue.value as Function1<Any?, Any?>?
                callback?.invoke(animated.currentValue())
                return done
            }
            // Runs an endless frame loop. Each frame passes the value, the animation state, the
            // scale ref and the scope to FrameStep. Whenever the ref reads 0.0, the loop waits
            // until the snapshot-derived scale turns positive again. The block leaves the loop
            // only by suspending, so it never returns done.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val scale: Ref.FloatRef
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // State 2 resumes after the scale turned positive, so the loop restarts
                        // with the next frame.
                        scale = first as Ref.FloatRef
                        scope = second as CoroutineScope
                        ResultKt.throwOnFailure(result)
                    } else {
                        // State 1 resumes after a frame. The zero check here matches the one
                        // inside the loop, because the frame may have changed scale.
                        scale = first as Ref.FloatRef
                        scope = second as CoroutineScope
                        ResultKt.throwOnFailure(result)
                        if (scale.element == 0.0f) {
                            val scales = Snapshots.snapshotFlow(SnapshotReader(2, scope))
                            val check = PositiveScalePredicate(2, null)
                            second = scope
                            first = scale
                            label = 2
                            if (FlowOps.firstMatching(scales, check, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = second as CoroutineScope
                    // Scale starts at 1.0, so the first frame runs without waiting.
                    scale = Ref.FloatRef()
                    scale.element = 1.0f
                }
                while (true) {
                    val value = captured2 as MutableValue
                    val animation = captured3 as FrameAnimationState
                    val step = FrameStep(value, animation, scale, scope, 3)
                    // scope and scale are saved before every frame request because the loop
                    // resumes through state 1 with only these slots.
                    second = scope
                    first = scale
                    label = 1
                    if (context.get(DurationScale.KEY) != null) {
                        throw ClassCastException()
                    }
                    // A suspending frame request leaves the loop and returns the marker. The work
                    // continues through the state 1 branch on resume.
                    if (Snapshots.frameClock(context).withFrameNanos(step, this) === suspended) {
                        break
                    }
                    // A zero duration scale pauses frames until it becomes positive again.
                    if (scale.element == 0.0f) {
                        val scales = Snapshots.snapshotFlow(SnapshotReader(2, scope))
                        val check = PositiveScalePredicate(2, null)
                        second = scope
                        first = scale
                        label = 2
                        if (FlowOps.firstMatching(scales, check, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Asks the scroll-capture helper for an image of the rect in captured2. It then passes
            // the returned bounds, converted back to an android Rect, to the Consumer in
            // captured3. Label 1 marks a pending request.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val helper = first as ScrollCaptureHelper
                    val session = second as ScrollCaptureSession
                    val rect = captured2 as Rect
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    // The Rect is copied field by field, for example Rect(0, 10, 100, 210) becomes
                    // IntBounds(0, 10, 100, 210).
                    val bounds = IntBounds(left, top, right, bottom)
                    label = 1
                    outcome = ScrollCaptureHelper.requestImage(helper, session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The bounds come from result on resume or from the direct return value, and the
                // Consumer is called in both cases.
                val captured = outcome as IntBounds
                (captured3 as Consumer<Any?>).accept(RectConversions.toAndroidRect(captured))
                return done
            }
            // Moves a transition controller to the target in captured2. If the controller's target
            // state differs, it seeks through runExclusive on the controller's mutex. If it
            // already equals target, it animates the fraction down to 0.0 and drives ProgressStep.
            // Labels 1 and 2 both end with done once resumed.
            6 -> {
                val target = captured2 as StateTarget
                val controller = second as TransitionController
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    return done
                }
                ResultKt.throwOnFailure(result)
                val scope = first as CoroutineScope
                val current = controller.targetState
                val fraction = controller.fraction
                if (current.value != target) {
                    label = 1
                    val transition = controller.transition
                    // With no transition, the block returns done without seeking, even though
                    // label is already 1.
                    if (transition == null ||
                        MutatorRunner.runExclusive(controller.mutex, SeekLambda(transition, controller, target, null), this) !== suspended
                    ) {
                        return done
                    }
                } else {
                    // The total is divided by 1,000,000 and scaled by the current fraction. For
                    // example, a total of 400,000,000 gives 400, and at fraction 0.25 the tween
                    // length is 100, so a partly finished transition rewinds in proportion.
                    val durationMillis = ((captured3 as TransitionModel).totalDurationNanos.value as Number).toLong() / 1000000
                    val start = fraction.floatValue()
                    val spec = AnimationFunctions.tween((fraction.floatValue() * durationMillis).toInt(), 0, null, 6)
                    val step = ProgressStep(scope, controller, target, 5)
                    label = 2
                    if (AnimationFunctions.animate(start, 0.0f, 0.0f, spec, step, this) !== suspended) {
                        return done
                    }
                }
                return suspended
            }
            // Saves an item through the catalog API, creating it when first holds no id and
            // updating it otherwise. On success it writes a copied state into uiState and runs the
            // callback in captured3. An ApiException instead writes its message into uiState, and
            // the callback is skipped.
            7 -> {
                val request = captured2 as ItemRequest
                val viewModel = second as ItemFormViewModel
                val uiState = viewModel.uiState
                val graph = viewModel.graph
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultKt.throwOnFailure(result)
                } else if (state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // States 1 and 2 check result inside the try, so an ApiException delivered on
                    // resume reaches the same catch as one thrown directly.
                    if (state == 0) {
                        val itemId = first as String?
                        // No id means a new item; otherwise the existing one is updated.
                        if (itemId == null) {
                            val api = graph.itemApi as CatalogService
                            label = 1
                            if (api.createItem(request, this) === suspended) {
                                return suspended
                            }
                        } else {
                            val api = graph.itemApi as CatalogService
                            label = 2
                            if (api.updateItem(itemId, request, this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        ResultKt.throwOnFailure(result)
                    }
                    // The copy is retried until compareAndSet succeeds. Each pass rebuilds from
                    // the latest value, so a concurrent change to other fields is kept.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, ItemFormState.copyWithDefaults(value as ItemFormState, false, null, null, false, false, 23))) {
                            break
                        }
                    }
                    (captured3 as Function0<Any?>).invoke()
                    return done
                } catch (e: ApiException) {
                    while (true) {
                        val value = uiState.value
                        // The error message goes into the copied state, and the block still
                        // completes normally with done.
                        if (uiState.compareAndSet(value, ItemFormState.copyWithDefaults(value as ItemFormState, false, null, e.message, false, false, 19))) {
                            break
                        }
                    }
                    return done
                }
            }
            // Runs a text-field gesture under the controller's mutator at Default priority while
            // setting active to true. Success calls markReady and then finish(null). A
            // CancellationException is passed to finish and rethrown, and any other failure
            // finishes with null and is rethrown. Every path resets active and pending to false.
            8 -> {
                val controller = second as TextFieldController
                val completion = controller.completion
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                lateinit var job: Job
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The job of the caller's scope is taken before mutating and passed to
                    // GestureLambda.
                    job = CoroutineHelpers.jobOf((first as CoroutineScope).coroutineContext)
                }
                try {
                    if (state != 0) {
                        // On resume, a failure from mutate is rethrown inside the try, so it still
                        // runs the cleanup in the catch branches.
                        ResultKt.throwOnFailure(result)
                    } else {
                        controller.active = true
                        val mutator = controller.mutator
                        val priority = MutatePriority.Default
                        val update = captured2 as TextUpdate
                        val delta = captured3 as TextDelta
                        val block = GestureLambda(update, controller, delta, job, null, 4)
                        label = 1
                        if (mutator.mutate(priority, block, this) === suspended) {
                            return suspended
                        }
                    }
                    completion.markReady()
                } catch (e: CancellationException) {
                    controller.active = false
                    completion.finish(e)
                    controller.pending = false
                    throw e
                } catch (e: Throwable) {
                    controller.active = false
                    completion.finish(null)
                    controller.pending = false
                    throw e
                }
                controller.active = false
                completion.finish(null)
                controller.pending = false
                return done
            }
            // Runs gesture detection on the pointer input node. DetectGesturesLambda receives the
            // scope, the handler and callback from captured2 and captured3, and a new
            // PointerTracker. The block returns done or the suspension marker.
            9 -> {
                val input = second as PointerInputNode
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var outcome = done
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val tracker = PointerTracker(input)
                    val handler = captured2 as Function3<Any?, Any?, Any?, Any?>
                    val callback = captured3 as Function1<Any?, Any?>
                    val detect = DetectGesturesLambda(scope, handler, callback, tracker, null)
                    label = 1
                    if (GestureLoops.awaitGestures(input, detect, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Hands the back-gesture progress flow to the handler only when the BackCallback in
            // second is enabled. The flow reads the gesture channel and is wrapped in TappedFlow
            // with a CollectedFlagLambda over a fresh flag. After the handler returns, a flag
            // still false raises IllegalStateException.
            10 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val collected: Ref.BooleanRef
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    collected = first as Ref.BooleanRef
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    if (!(second as BackCallback).enabled) {
                        return done
                    }
                    collected = Ref.BooleanRef()
                    val handler = captured2 as Function2<Any?, Any?, Any?>
                    val channel = (captured3 as BackGestureInstance).channel as EventChannel
                    // The ChannelSource is built with true, and the flow always reads the channel
                    // held by the BackGestureInstance in captured3.
                    val source = ChannelSource(channel, true)
                    val marker = CollectedFlagLambda(collected, null, 1)
                    val progress = TappedFlow(source, marker)
                    // The flag is saved in first so that the check after a suspended handler sees
                    // the same ref.
                    first = collected
                    label = 1
                    if (handler.invoke(progress, this) === suspended) {
                        return suspended
                    }
                }
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return done
            }
            // Sends a location message through ApiClientKt.apiCall with SendLocationLambda.
            // Latitude, longitude and poi come from the LocationMessage content, and a fixed name
            // is used when poi is null. Exceptions from the cast or the call, on start or on
            // resume, are caught, and the block still returns done.
            11 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val failure: Throwable
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                        return done
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = second as ChatRepository
                    val conversationId = captured2 as String
                    val content = captured3 as MessageContent
                    try {
                        val latitude = (content as LocationMessage).latitude
                        val longitude = (content as LocationMessage).longitude
                        val poi = (content as LocationMessage).poi
                        // When poi is null, the fallback literal becomes the name that is sent.
                        val name = poi ?: "Shared location"
                        first = null
                        label = 1
                        val outcome = ApiClientKt.apiCall(
                            SendLocationLambda(repository, conversationId, latitude, longitude, name, null, 0),
                            this
                        )
                        return if (outcome === suspended) suspended else done
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                ResultKt.createFailure(failure)
                return done
            }
            // Geocodes the query in captured3 into a GeoPoint. It returns null when no geocoder is
            // present, when no address matches, or when any step throws. Below API 33 it calls the
            // blocking getFromLocationName and takes the first entry. From API 33 it runs
            // TimedBlock under an 8000L limit.
            12 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val query: String
                lateinit var geocoder: Geocoder
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume only the query is needed, because the geocoder was used only
                    // before the suspension.
                    query = first as String
                } else {
                    ResultKt.throwOnFailure(result)
                    if (!Geocoder.isPresent()) {
                        return null
                    }
                    val app = (captured2 as AccountRepository).application as LocalCartApp
                    val locale = Locale.forLanguageTag("en-IN")
                    geocoder = Geocoder(app, locale)
                    query = captured3 as String
                }
                var outcome: Any?
                try {
                    val address: Address?
                    if (state != 0) {
                        ResultKt.throwOnFailure(result)
                        address = result as Address?
                    } else if (Build.VERSION.SDK_INT < 33) {
                        val fromLocationName = geocoder.getFromLocationName(query, 1)
                        // Only one result is requested, and a null list is treated the same as no
                        // match.
                        address = if (fromLocationName != null) ListHelpers.headOf(fromLocationName) as Address? else null
                    } else {
                        val lookup = TimedBlock(geocoder, query, null, 29)
                        second = null
                        // second is cleared and the query is saved in first, because the fallback
                        // label needs it after the resume.
                        first = query
                        label = 1
                        val found = CoroutineHelpers.withTimeoutOrNull(8000L, lookup, this)
                        if (found === suspended) {
                            return suspended
                        }
                        address = found as Address?
                    }
                    outcome = if (address != null) {
                        val latitude = address.latitude
                        val longitude = address.longitude
                        val addressLine = address.getAddressLine(0)
                        GeoPoint(latitude, longitude, addressLine ?: query)
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    outcome = ResultKt.createFailure(e)
                }
                // A ResultFailure built from a caught exception maps to null, so callers see
                // either a point or null and never the exception.
                return if (outcome !is ResultFailure) outcome else null
            }
            // Calls the account API with the string from the MutableValue in second and then
            // refreshes the graph. An ApiException skips the refresh, writes its message into the
            // value in captured2 and sets the value in captured3 to false.
            13 -> {
                val graph = first as AppGraph
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                }
                try {
                    if (state != 0) {
                        // A failure on resume is rethrown inside the try, so an ApiException from
                        // the suspended call reaches the same catch.
                        ResultKt.throwOnFailure(result)
                    } else {
                        val repository = graph.accountRepository as AccountRepository
                        val value = (second as MutableValue).value as String?
                        label = 1
                        val outcome = ApiClientKt.apiCall(ApiCallLambda(repository, value, null, 1), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    graph.refresh()
                } catch (e: ApiException) {
                    (captured2 as MutableValue).value = e.message
                    (captured3 as MutableValue).value = false
                }
                return done
            }
            // Runs at most one task through the AtomicReference. It builds a RunningTask from the
            // scope's job and the value from the block in second, swaps it into the reference,
            // cancels and joins any previous task, and then runs the action in captured3 with the
            // value. Label 1 means the join is pending, and label 2 means the action is pending.
            14 -> {
                val reference = captured2 as AtomicReference<Any?>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val task: RunningTask
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // In state 2 the action's result is checked inside the try below, so a
                        // failure still clears the reference.
                        task = first as RunningTask
                    } else {
                        task = first as RunningTask
                        ResultKt.throwOnFailure(result)
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val job = CoroutineHelpers.jobOf(scope.coroutineContext)
                    // The producer runs before the swap, so the new value exists before the
                    // previous task is cancelled.
                    val produced = (second as Function1<Any?, Any?>).invoke(scope)
                    task = RunningTask(job, produced)
                    // A newer task replaces the running one, which is cancelled first.
                    val previous = reference.getAndSet(task) as RunningTask?
                    if (previous != null) {
                        val previousJob = previous.job
                        // The task is saved in first so that both resume points can run the action
                        // or clear the reference.
                        first = task
                        label = 1
                        if (CoroutineHelpers.cancelAndJoin(previousJob, this) === suspended) {
                            return suspended
                        }
                    }
                }
                var outcome: Any? = null
                try {
                    if (state == 2) {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } else {
                        val block = captured3 as Function2<Any?, Any?, Any?>
                        val value = task.value
                        first = task
                        label = 2
                        outcome = block.invoke(value, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The reference is cleared only while it still holds this task. The loop
                    // retries when compareAndSet fails while the task is current, and stops once a
                    // newer task has replaced it, so a newer task is never removed.
                    while (!reference.compareAndSet(task, null) && reference.get() === task) {
                    }
                    throw e
                }
                // The same guarded clear runs on success before the action's result is returned.
                while (!reference.compareAndSet(task, null) && reference.get() === task) {
                }
                return outcome
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val pointerScope = first as PointerScope
                    val onDrag = second as Function1<Any?, Any?>
                    val observer = captured2 as HandleDragObserver
                    val handleState = captured3 as HandleState
                    val block = GestureLambda(pointerScope, onDrag, observer, handleState, null, 11)
                    label = 1
                    if (CoroutineHelpers.coroutineScope(block, this) === suspended) {
                        return suspended
                    }
                }
                throw UnreachableException()
            }
        }
    }
}

/*
 * Packs many unrelated suspend bodies into one coroutine lambda and picks the body by the integer
 * id in `a`. A caller builds a template instance with a receiver and an id, and `invoke` then
 * calls `create` to get a fresh copy bound to the new completion and runs `invokeSuspend` on that
 * copy. Each instance keeps all of its state in three fields: the id `a`, the receiver `c` and the
 * label `b`. Most bodies use the same two-step state machine: label 0 on first entry, the label
 * set to 1 just before the single suspending call, and the label checked again when the coroutine
 * resumes. The bodies cover delayed job cancellation, awaiting, loading, reading preferences,
 * endless flow collection, a per-frame loop, jumping a list to an item, animation, session checks
 * and one-shot launch tasks.
 */
package androidx.lifecycle

import animation.AnimatedValue
import animation.AnimationHelpers
import bankaccount.BankAccountViewModel
import blocks.ContextBlock
import blocks.RefCollector
import cardinput.NumberCollector
import channels.EventChannel
import collectors.ActivityCollector
import com.google.android.gms.internal.mlkit_vision_face_bundled.ib_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.ma_2
import com.google.android.gms.tasks.Task
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardNumberEditText
import continuations.ContinuationBase
import coroutinecore.CoroutineHelpers
import coroutinecore.DeferredTask
import coroutinecore.DispatcherSet
import coroutinecore.ScopeHolder
import flowinternal.MultiRefCollector
import flowinternal.NoOpCollector
import flows.CollectableFlow
import flows.FlowOps
import flows.SharedEventFlow
import gestures.InteractionNode
import gestures.TapNode
import googlepay.LaunchFailed
import googlepay.LauncherViewModel
import holders.ChannelHolder
import intrinsics.SuspendState
import kotlin.coroutines.CoroutineContext
import lambdas.SuspendLambdaBase
import lazylist.ListState
import listeners.FrameListener
import loading.LoaderModel
import maindispatch.MainLoader
import overlays.FadeState
import pointer.PointerInputNode
import prefs.PreferenceSnapshot
import press.PressNode
import refresh.Refresher
import results.NothingValueError
import results.ResultBox
import runtime.FrameClocks
import runtime.IntState
import scanflow.LaunchBlock
import scanning.ScanController
import scrolling.ScrollScopeRef
import session.SessionMonitor
import sessiondata.SessionRecord
import sheet.FinishEvent
import sheet.SheetViewModel
import sheetresult.CanceledResult
import storage.SessionStore
import ticks.FrameCallback
import timeout.StopTimeoutController
import work.ContextWorker
import workers.StartTask
import workers.StopTask

/**
 * Implements Function2 so an instance can be called as a two-argument block: the first argument is
 * the scope value, which only id 11 keeps as its receiver, and the second is the completion
 * continuation that results are delivered to.
 */
class b_2 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    // Selects which suspend body this instance runs.
    @JvmField
    val a: Int

    // Captured receiver of the body.
    @JvmField
    var c: Any? = null

    // Resume label; for body 18 it holds the target item index instead.
    @JvmField
    var b: Int = 0

    /**
     * Always produces id 11 and leaves `c` null, because that body's receiver is the scope value
     * that `create` assigns right after this constructor runs; the arity goes straight to the base
     * class.
     */
    constructor(arity: Int, completion: ContinuationBase?) : super(arity, completion) {
        a = 11
    }

    /**
     * General-purpose constructor for every id except 11 and 18; the arity is fixed at 2 and the
     * label `b` starts at 0, so a new instance always enters its body from the top.
     */
    constructor(receiver: Any?, completion: ContinuationBase?, id: Int) : super(2, completion) {
        a = id
        c = receiver
    }

    /**
     * Used only for body 18, which never suspends, so its label is never needed and `b` can carry
     * the target index unchanged from construction until the body reads it.
     */
    constructor(listState: ListState, index: Int, completion: ContinuationBase?) : super(2, completion) {
        a = 18
        c = listState
        b = index
    }

    /**
     * Returns a fresh instance rather than reusing this one, so each run gets its own label
     * starting at 0 while this object stays as a reusable template. Except for id 11, `value` is
     * ignored and only the receiver (and for id 18 the index) is copied. The casts are to nullable
     * types, so a null receiver gets through here and throws only when the body casts it to the
     * non-null type.
     */
    override fun create(value: Any?, completion: ContinuationBase?): ContinuationBase =
        when (a) {
            0 -> b_2(this.c as StopTimeoutController?, completion, 0)
            1 -> b_2(this.c as DeferredTask?, completion, 1)
            2 -> b_2(this.c as ContextWorker?, completion, 2)
            3 -> b_2(this.c as LoaderModel?, completion, 3)
            4 -> b_2(this.c as store.PreferenceStore?, completion, 4)
            5 -> b_2(this.c as CollectableFlow?, completion, 5)
            6 -> b_2(this.c as PointerInputNode?, completion, 6)
            7 -> b_2(this.c as InteractionNode?, completion, 7)
            8 -> b_2(this.c as TapNode?, completion, 8)
            9 -> b_2(this.c as CollectBankAccountActivity?, completion, 9)
            10 -> b_2(this.c as BankAccountViewModel?, completion, 10)
            // Id 11 has no stored receiver; the scope value passed in becomes `c`, so a template
            // built with the arity constructor can be run against different scopes.
            11 -> {
                val block = b_2(2, completion)
                block.c = value
                block
            }
            12 -> b_2(this.c as ChannelHolder?, completion, 12)
            13 -> b_2(this.c as SheetViewModel?, completion, 13)
            14 -> b_2(this.c as FinancialConnectionsSheetLiteActivity?, completion, 14)
            15 -> b_2(this.c as PressNode?, completion, 15)
            16 -> b_2(this.c as Refresher?, completion, 16)
            17 -> b_2(this.c as ScanController?, completion, 17)
            // Casts to non-null ListState, unlike the other ids, and passes `b` along as the
            // target index rather than as a label.
            18 -> b_2(this.c as ListState, b, completion)
            19 -> b_2(this.c as PaymentLauncherConfirmationActivity?, completion, 19)
            20 -> b_2(this.c as FadeState?, completion, 20)
            21 -> b_2(this.c as SessionMonitor?, completion, 21)
            22 -> b_2(this.c as GooglePayLauncherActivity?, completion, 22)
            23 -> b_2(this.c as LauncherViewModel?, completion, 23)
            24 -> b_2(this.c as CardNumberEditText?, completion, 24)
            // Any id not listed above, including values above 26, ends up building body 26.
            25 -> b_2(this.c as StartTask?, completion, 25)
            else -> b_2(this.c as StopTask?, completion, 26)
        }

    /**
     * The cast of `p1` only checks its type, since `create` ignores the value for every id except
     * 11. `p2` becomes the completion that receives the body's final result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            // These bodies collect without end, so they only ever report suspension.
            9, 14, 19, 22, 24 -> {
                (create(p1 as ScopeHolder?, p2 as ContinuationBase?) as b_2).invokeSuspend(Unit)
                return SuspendState.COROUTINE_SUSPENDED
            }
            // Body 18 runs straight through and returns Unit, so its result is passed back as is.
            18 -> return (create(p1 as ScrollScopeRef?, p2 as ContinuationBase?) as b_2).invokeSuspend(Unit)
            else -> return (create(p1 as ScopeHolder?, p2 as ContinuationBase?) as b_2).invokeSuspend(Unit)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a callee will resume this continuation later, which
     * re-enters here with the callee's outcome in `result` and the label already advanced.
     * Otherwise it returns the body's result directly. A label the body never sets means a resume
     * without a matching start, and throws IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        when (a) {
            0 -> {
                // Waits five seconds and then checks the owner's `c` count; only if that count is
                // zero or less is the controller's job cancelled.
                val controller = this.c as StopTimeoutController
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    // The label has to be set before the delay so that, after five seconds, the
                    // resumed call takes the label-1 branch and goes on to the count check instead
                    // of delaying again.
                    b = 1
                    if (CoroutineHelpers.delayMillis(5000L, this) === suspended) {
                        return suspended
                    }
                }
                // The count is read after the wait, not before it. For example, if the count was 0
                // when the body started but rose to 1 during the five seconds, the job is kept.
                if ((controller.owner as g_2).c <= 0) {
                    val job = controller.job
                    if (job != null) {
                        job.cancel(null)
                    }
                    // Cleared even when it was already null, so once this branch runs the
                    // controller never holds a job reference.
                    controller.job = null
                }
                return Unit
            }
            1 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val task = this.c as DeferredTask
                    b = 1
                    // The awaited value becomes the body's own result, whether it comes back right
                    // away or arrives later through `result` on resume.
                    value = task.awaitCompletion(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            2 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val worker = this.c as ContextWorker
                    b = 1
                    // Runs the ContextBlock with selector 11 on the worker's own context and
                    // suspends until it finishes; its result is thrown away and the body returns
                    // Unit.
                    if (CoroutineHelpers.runWithContext(worker.workContext, ContextBlock(worker, null, 11), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val loader = (this.c as LoaderModel).loader
                    b = 1
                    // The loader's result is ignored; the body only waits for loading to finish.
                    if (loader.load(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val flow = (this.c as store.PreferenceStore).dataStore.dataFlow()
                    b = 1
                    // Takes just the first emission of the preference data flow, so collection
                    // stops after one snapshot.
                    value = FlowOps.firstOrNullOf(flow, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Falls back to `o0_2.d()` when there is no snapshot or the snapshot has no map;
                // for example, a flow that ends without emitting gives null here and returns the
                // fallback.
                val snapshot = value as PreferenceSnapshot?
                if (snapshot != null) {
                    val map = snapshot.asMap()
                    if (map != null) {
                        return map
                    }
                }
                return kotlin.collections.o0_2.d()
            }
            5 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val flow = this.c as CollectableFlow
                    b = 1
                    // The no-op collector drains the flow purely for its side effects; a
                    // non-suspended return is treated as Unit, so the body returns Unit whatever
                    // the collection produced.
                    val collected = flow.collectWith(NoOpCollector.instance, this)
                    if ((if (collected !== suspended) Unit else collected) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val node = this.c as PointerInputNode
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    // Resume accepts label 1 or 2, and either one ends the body with Unit.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val handler = node.handler
                    // This body sets label 2 before calling the node's handler with the node
                    // itself as the argument.
                    b = 2
                    if (handler.invoke(node, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                    // A resume here means the shared collection has ended, and the body finishes
                    // with Unit.
                    return Unit
                }
                ma_2.b(value)
                val first = kotlin.jvm.internal.f0_2(0)
                val second = kotlin.jvm.internal.f0_2(0)
                val third = kotlin.jvm.internal.f0_2(0)
                val node = this.c as InteractionNode
                val events = node.interactions.events
                // Three fresh `f0_2(0)` holders are created per run and shared with the collector
                // together with the node, so each collection starts from the same initial values.
                val collector = MultiRefCollector(1, first, second, third, node)
                b = 1
                // The return value of collectShared is not checked; the body reports suspension
                // unconditionally and relies on the collector to resume it with label 1.
                SharedEventFlow.collectShared(events, collector, this)
                return suspended
            }
            8 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val node = this.c as TapNode
                    b = 1
                    // Passes the node and a null second argument to `ib_2.a`, suspending until it
                    // returns; the result is dropped.
                    if (ib_2.a(node, null, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val activity = this.c as CollectBankAccountActivity
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                    // Resuming always throws NothingValueError, so this collection is treated as
                    // one that must never finish normally.
                    throw NothingValueError(0)
                }
                ma_2.b(value)
                // The expression is evaluated and its value discarded before the view model is
                // read through `M0`.
                CollectBankAccountActivity.N0
                val effects = (activity.M0.value as BankAccountViewModel).viewEffect
                // Collector selector 2 ties each emitted view effect back to this activity.
                val collector = ActivityCollector(activity, 2)
                b = 1
                effects.collectWith(collector, this)
                return suspended
            }
            10 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val viewModel = this.c as BankAccountViewModel
                    b = 1
                    // Starts the view model's flow with the view model passed explicitly and
                    // returns Unit once it completes.
                    if (BankAccountViewModel.startFlow(viewModel, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            11 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                val scope: ScopeHolder
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the scope is read back from `c`, which is why it is stored there
                    // before every suspension.
                    scope = this.c as ScopeHolder
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    scope = this.c as ScopeHolder
                }
                // Waits frame after frame while the scope stays active.
                while (CoroutineHelpers.isContextActive(scope.scopeContext())) {
                    // A new FrameCallback is created for each frame instead of reusing one
                    // callback.
                    val callback = FrameCallback(2)
                    this.c = scope
                    b = 1
                    // The frame clock is looked up from this coroutine's own context. Example: if
                    // the scope is cancelled while the third frame is awaited, the resume re-tests
                    // the loop condition, finds it false and returns Unit.
                    if (FrameClocks.clockOf(context).awaitFrame(callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            12 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val channel = (this.c as ChannelHolder).channel as EventChannel
                    b = 1
                    // Runs ContextBlock selector 27 over the channel in a child scope and returns
                    // whatever that block produces.
                    value = CoroutineHelpers.runScoped(ContextBlock(channel, null, 27), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            13 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val events = (this.c as SheetViewModel).events
                    // Emits a finish event carrying the shared cancelled result, suspending while
                    // the event flow is not ready to take it.
                    val event = FinishEvent(CanceledResult.instance)
                    b = 1
                    if (events.emitValue(event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            14 -> {
                val activity = this.c as FinancialConnectionsSheetLiteActivity
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                    // As with the other endless collectors, any resume throws, because the
                    // collection is expected never to end.
                    throw NothingValueError(0)
                }
                ma_2.b(value)
                FinancialConnectionsSheetLiteActivity.H0
                val effects = (activity.G0.value as SheetViewModel).viewEffects
                val collector = ActivityCollector(activity, 3)
                b = 1
                // The collection runs on the `source` of the view effects with collector selector
                // 3.
                effects.source.collectWith(collector, this)
                return suspended
            }
            15 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                    return Unit
                }
                ma_2.b(value)
                val ref = kotlin.jvm.internal.f0_2(0)
                val node = this.c as PressNode
                val events = node.interactions.events
                // A single `f0_2(0)` holder is shared between the collector and the node, the same
                // pattern as body 7 but with RefCollector selector 5.
                val collector = RefCollector(5, ref, node)
                b = 1
                SharedEventFlow.collectShared(events, collector, this)
                return suspended
            }
            16 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val refresher = this.c as Refresher
                    b = 1
                    // Suspends until the refresh completes; the refresher's return value is not
                    // used.
                    if (refresher.refresh(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            17 -> {
                val suspended: Any = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val flow = (this.c as ScanController).flow
                    b = 1
                    val activity = flow.activity
                    DispatcherSet.defaultDispatcher
                    // Launches LaunchBlock selector 0 on the main loader within the activity and
                    // does not wait for it, so the body returns Unit right after the launch.
                    CoroutineHelpers.launchIn(activity, MainLoader.main, null, LaunchBlock(activity, null, 0), 2)
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            18 -> {
                // Body 18 has no label check because it never suspends and always finishes in this
                // single call.
                ma_2.b(value)
                val listState = this.c as ListState
                val index = b
                val position = listState.scrollPosition
                // The state keyed by `prefetch` is reset only when the list actually moves. For
                // example, at item 5 with offset 0 and a target of 5 it is kept, but a target of
                // 7, or an offset of 12 at item 5, resets it.
                if ((position.index as IntState).intValue() != index || (position.offset as IntState).intValue() != 0) {
                    val prefetch = listState.prefetch
                    prefetch.c()
                    prefetch.b = null
                }
                // The position is always set to the target with offset 0 and the stored key
                // cleared, even when nothing moved, so the target index takes precedence over any
                // key-based position.
                position.update(index, 0)
                position.lastKey = null
                val remeasurement = listState.remeasurement
                // A remeasure is forced only when the list is attached; otherwise the new position
                // is just recorded for the next measurement.
                if (remeasurement != null) {
                    remeasurement.forceRemeasure()
                }
                return Unit
            }
            19 -> {
                val activity = this.c as PaymentLauncherConfirmationActivity
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                    throw NothingValueError(0)
                }
                ma_2.b(value)
                // Collects the results flow reached through `x().p` with collector selector 5,
                // then reports suspension unconditionally.
                val results = activity.x().p
                val collector = ActivityCollector(activity, 5)
                b = 1
                results.collectWith(collector, this)
                return suspended
            }
            20 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    // Animates the fade value to 0f with a spring spec built from the constants 1
                    // and 0.5f; the frame listener receives each intermediate value.
                    val animatable = (this.c as FadeState).animatable as AnimatedValue
                    val target: Float = 0.0f
                    val spec = AnimationHelpers.springSpec(1, 0.5f)
                    b = 1
                    // Suspends until the animation finishes or is interrupted, and the body then
                    // returns Unit.
                    if (AnimationHelpers.animateValueTo(animatable, target, spec, FrameListener(4), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            21 -> {
                val monitor = this.c as SessionMonitor
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val sessionStore = monitor.store as SessionStore
                    b = 1
                    // Loads the stored record on the store's I/O context through LaunchBlock
                    // selector 7; the resume delivers that record in `result`.
                    value = CoroutineHelpers.runWithContext(sessionStore.ioContext as CoroutineContext, LaunchBlock(sessionStore, null, 7), this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val record = value as SessionRecord?
                if (record == null || monitor.sessionId != record.sessionId) {
                    monitor.reset()
                }
                return Unit
            }
            22 -> {
                val activity = this.c as GooglePayLauncherActivity
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                    throw NothingValueError(0)
                }
                ma_2.b(value)
                GooglePayLauncherActivity.N0
                val effects = activity.x().m_2
                val collector = ActivityCollector(activity, 8)
                b = 1
                effects.source.collectWith(collector, this)
                return suspended
            }
            23 -> {
                val viewModel = this.c as LauncherViewModel
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                val taskResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 means the task has already been emitted, so a resume then just
                        // finishes with Unit.
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ma_2.b(value)
                        return Unit
                    }
                    ma_2.b(value)
                    // On resume the callee's outcome arrives wrapped in a ResultBox, so its inner
                    // value is unwrapped before the failure check.
                    taskResult = (value as ResultBox).value
                } else {
                    ma_2.b(value)
                    // Only a stored true stops the launch; a missing value or false goes on to
                    // create the task.
                    if (viewModel.savedState.readValue("has_launched") == true) {
                        return Unit
                    }
                    b = 1
                    taskResult = LauncherViewModel.createTask(viewModel, this)
                    if (taskResult === suspended) {
                        return suspended
                    }
                }
                // A failed outcome is reported as LaunchFailed and nothing is emitted; a
                // successful one is cast to the Play Services Task and emitted.
                val failure = ResultBox.exceptionOf(taskResult)
                if (failure == null) {
                    val task = taskResult as Task<*>
                    val events = viewModel.taskEvents
                    // Set to 2 so that a resume after the emit is told apart from the resume that
                    // delivers the created task.
                    b = 2
                    if (events.emitValue(task, this) === suspended) {
                        return suspended
                    }
                } else {
                    viewModel.updateResult(LaunchFailed(failure))
                }
                return Unit
            }
            24 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                    // The field path `K0.e` is collected with NumberCollector selector 0; any
                    // resume throws, so this collection is never expected to end.
                    throw NothingValueError(0)
                }
                ma_2.b(value)
                val editText = this.c as CardNumberEditText
                val brandFlow = editText.K0.e
                val collector = NumberCollector(editText, 0)
                b = 1
                brandFlow.collectWith(collector, this)
                return suspended
            }
            25 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val task = this.c as StartTask
                    b = 1
                    // Runs the start task and waits for it; whatever it returns is dropped in
                    // favour of Unit.
                    if (task.execute(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ma_2.b(value)
                } else {
                    ma_2.b(value)
                    val task = this.c as StopTask
                    b = 1
                    // Same single-step shape as body 25, but for the stop task.
                    if (task.execute(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}

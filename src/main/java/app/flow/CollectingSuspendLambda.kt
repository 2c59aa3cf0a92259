/*
 * Runs one of two suspendable bodies, chosen by variant, inside a single continuation class.
 * Variant 1 loops while its scope is active. Each round it takes an outcome from the owner's hook
 * and stores it in a fresh h0_2. A PendingState goes through FlowController.handlePending; then a
 * variant 0 lambda over the same h0_2 runs under the task runner's exclusive UserInput priority,
 * and completed or failed results go to the owner's handlers. Variant 0 passes value states to its
 * block and pulls further outcomes from the hook into that shared h0_2. Before each suspension the
 * code saves result, holder and label so invokeSuspend can resume at the matching step.
 */
package app.flow

import blocks.IndexedSuspendBlock
import com.google.android.gms.internal.mlkit_vision_face_bundled.ma_2
import continuation.ContinuationImpl
import coroutine.Continuation
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.h0_2
import priority.MutationPriority
import scope.CoroutineScope
import scope.ScopeChecks
import suspension.CoroutineSingletons

class CollectingSuspendLambda : ContinuationImpl, Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the collecting loop over ref and 1 selects the scope-driven loop; it is fixed by
     * the constructor used, and create keeps it.
     */
    @JvmField val variant: Int
    @JvmField val owner: FlowController

    /**
     * Holds the invocation argument (a Function1 for variant 0, a CoroutineScope for variant 1)
     * from create until invokeSuspend, and again across each suspension.
     */
    @JvmField var result: Any? = null
    /**
     * Resume point: 0 on the first run; variant 0 also uses 1, and variant 1 uses 1 to 6; any
     * other value throws on resume.
     */
    @JvmField var label: Int = 0
    /**
     * The cell variant 0 reads from; variant 1 also sets it before suspending on the hook and
     * clears it before handlePending.
     */
    @JvmField var ref: h0_2? = null
    /**
     * Cell saved across a suspension so the resumed step can keep writing to or reading from the
     * same object.
     */
    @JvmField var holder: h0_2? = null

    constructor(ref: h0_2?, owner: FlowController, completion: Continuation?) : super(2, completion) {
        this.variant = 0
        this.ref = ref
        this.owner = owner
    }

    constructor(owner: FlowController, completion: Continuation?) : super(2, completion) {
        this.variant = 1
        this.owner = owner
    }

    /**
     * Builds a new instance of the same variant, passing ref only for variant 0, and stores the
     * argument in result for invokeSuspend to cast.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        return when (variant) {
            0 -> {
                val lambda = CollectingSuspendLambda(ref, owner, completion)
                lambda.result = value
                lambda
            }
            else -> {
                val lambda = CollectingSuspendLambda(owner, completion)
                lambda.result = value
                lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            // The casts enforce the argument type of each variant, so a wrong type throws
            // ClassCastException before any work starts.
            0 -> (create(p1 as Function1<*, *>, p2 as Continuation) as CollectingSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation) as CollectingSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        return when (variant) {
            0 -> collectVariantZero(value)
            else -> collectVariantOne(value)
        }
    }

    // Hands every value state to the block and keeps receiving until a completed or failed state arrives.
    private fun collectVariantZero(value: Any?): Any? {
        val ref = ref!!
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome = value
        var holderRef: h0_2? = null
        val block: Function1<Any?, Any?>
        var resumed: Boolean

        // On label 1 the call is a resumption from hook.receive, so the incoming value is the
        // received outcome and is stored at once.
        when (label) {
            0 -> {
                ma_2.b(outcome)
                block = result as Function1<Any?, Any?>
                resumed = false
            }
            1 -> {
                holderRef = holder
                block = result as Function1<Any?, Any?>
                ma_2.b(outcome)
                resumed = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            val next: Outcome?
            if (!resumed) {
                // A completed or failed state ends the loop, a ValueHolder is passed to the block,
                // and any other state falls through to fetching the next outcome.
                val state = ref.a
                if (state is CompletedState || state is FailedState) {
                    return Unit
                }
                if (state is ValueHolder) {
                    block.invoke(state)
                }

                val hook = owner.hook
                if (hook != null) {
                    this.result = block
                    this.holder = ref
                    this.label = 1
                    outcome = hook.receive(this)
                    if (outcome == suspended) {
                        return suspended
                    }
                    // A hook that answers without suspending takes the same path as a resumption:
                    // the outcome is written into ref and the loop reads it back.
                    holderRef = ref
                    resumed = true
                    continue
                }
                // With no hook, null is stored as the next state.
                holderRef = ref
                next = null
            } else {
                next = outcome as Outcome?
            }
            // Writing the outcome back into the shared cell lets the next iteration see it, and so
            // does variant 1, which reads the same h0_2 after the exclusive run.
            holderRef!!.a = next
            resumed = false
        }
    }

    // Waits for a pending state, then runs the collecting lambda exclusively and reports how it ended.
    private fun collectVariantOne(value: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome = value
        val scope: CoroutineScope
        var eventRef: h0_2? = null
        var step: Int

        // Labels map to steps: 1 resumes after the hook, 2 after handlePending, 3 after the
        // exclusive run, 4 and 5 after completion or failure handling, and 6 after cancellation
        // handling. A CancellationException raised while resuming 3, 4 or 5 leads to the cancel
        // step.
        when (label) {
            0 -> {
                ma_2.b(outcome)
                scope = result as CoroutineScope
                step = STEP_CHECK_ACTIVE
            }
            1 -> {
                eventRef = holder
                scope = result as CoroutineScope
                ma_2.b(outcome)
                step = STEP_RECEIVED
            }
            2 -> {
                eventRef = holder
                scope = result as CoroutineScope
                ma_2.b(outcome)
                step = STEP_RUN_EXCLUSIVE
            }
            3 -> {
                eventRef = holder
                scope = result as CoroutineScope
                step = try {
                    ma_2.b(outcome)
                    STEP_AFTER_EXCLUSIVE
                } catch (e: CancellationException) {
                    STEP_CANCEL
                }
            }
            4, 5 -> {
                scope = result as CoroutineScope
                step = try {
                    ma_2.b(outcome)
                    STEP_CHECK_ACTIVE
                } catch (e: CancellationException) {
                    STEP_CANCEL
                }
            }
            6 -> {
                scope = result as CoroutineScope
                ma_2.b(outcome)
                step = STEP_CHECK_ACTIVE
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            when (step) {
                STEP_CHECK_ACTIVE -> {
                    // The loop exits only when the scope is no longer active; each round starts
                    // with a new h0_2(0).
                    if (!ScopeChecks.isActive(scope)) {
                        return Unit
                    }
                    val created = h0_2(0)
                    eventRef = created
                    val hook = owner.hook
                    if (hook != null) {
                        this.result = scope
                        this.holder = created
                        this.ref = created
                        this.label = 1
                        outcome = hook.receive(this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    } else {
                        // Without a hook the outcome is null, which is not pending, so the loop
                        // goes back to the activity check.
                        outcome = null
                    }
                    step = STEP_RECEIVED
                }
                STEP_RECEIVED -> {
                    val current = eventRef!!
                    current.a = outcome as Outcome?
                    val pending = current.a
                    // Only a PendingState leads to the exclusive run; any other outcome starts a
                    // new round.
                    if (pending is PendingState) {
                        this.result = scope
                        this.holder = current
                        this.ref = null
                        this.label = 2
                        if (FlowController.handlePending(owner, pending, this) == suspended) {
                            return suspended
                        }
                        step = STEP_RUN_EXCLUSIVE
                    } else {
                        step = STEP_CHECK_ACTIVE
                    }
                }
                STEP_RUN_EXCLUSIVE -> {
                    step = try {
                        val current = eventRef
                        // The inner variant 0 lambda shares current, so whatever state it stores
                        // there is read once the exclusive run returns.
                        val lambda = CollectingSuspendLambda(current, owner, null)
                        this.result = scope
                        this.holder = current
                        this.label = 3
                        val runner = owner.taskRunner
                        var exclusive: Any? = runner.runExclusive(
                            MutationPriority.UserInput,
                            IndexedSuspendBlock(lambda, runner, null, 20),
                            this
                        )
                        // Any result other than COROUTINE_SUSPENDED becomes Unit, so only a real
                        // suspension makes this step return.
                        if (exclusive != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            exclusive = Unit
                        }
                        if (exclusive == suspended) {
                            return suspended
                        }
                        STEP_AFTER_EXCLUSIVE
                    } catch (e: CancellationException) {
                        STEP_CANCEL
                    }
                }
                STEP_AFTER_EXCLUSIVE -> {
                    step = try {
                        // A CompletedState goes to handleCompleted and a FailedState to
                        // handleCancellation; anything else goes straight to the next round.
                        val last = eventRef!!.a
                        if (last is CompletedState) {
                            this.result = scope
                            this.holder = null
                            this.label = 4
                            if (FlowController.handleCompleted(owner, last, this) == suspended) {
                                return suspended
                            }
                        } else if (last is FailedState) {
                            this.result = scope
                            this.holder = null
                            this.label = 5
                            if (FlowController.handleCancellation(owner, this) == suspended) {
                                return suspended
                            }
                        }
                        STEP_CHECK_ACTIVE
                    } catch (e: CancellationException) {
                        STEP_CANCEL
                    }
                }
                else -> {
                    // Cancel step: a CancellationException from the exclusive run or from a
                    // handler ends here in handleCancellation, and the loop then rechecks the
                    // scope instead of rethrowing.
                    this.result = scope
                    this.holder = null
                    this.label = 6
                    if (FlowController.handleCancellation(owner, this) == suspended) {
                        return suspended
                    }
                    step = STEP_CHECK_ACTIVE
                }
            }
        }
    }

    /**
     * Step codes for the variant 1 loop; they are local to invokeSuspend and differ from the label
     * values.
     */
    private companion object {
        const val STEP_CHECK_ACTIVE = 0
        const val STEP_RECEIVED = 1
        const val STEP_RUN_EXCLUSIVE = 2
        const val STEP_AFTER_EXCLUSIVE = 3
        const val STEP_CANCEL = 4
    }
}

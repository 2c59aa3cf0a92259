/*
 * Suspending helpers that tie coroutine work to a lifecycle, retry a fetch, hold one mutation at a
 * time, bind screen density to a view and run a chain of sync steps. repeatOnLifecycleBlock
 * suspends until ON_DESTROY, launches the block on each matching start event and cancels it on the
 * paired stop event. The helpers share no state with each other. The Block, Mutate and Bind
 * helpers release their job, slot or observer in a finally block, so this also happens when the
 * caller is cancelled.
 */
package androidx.lifecycle

import android.view.View
import e2.ViewModelHolder
import h30.SyncRepository
import i20.ApiService
import app.anim.state.Mutation
import app.anim.state.MutationPriority
import app.anim.state.MutatorHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import q3.ImageViewHolder
import q3.ScreenDensityFlow
import q3.ViewLifecycleBinder
import w5.PreferenceEditorScope
import w5.SyncStep

suspend fun repeatOnLifecycleBlock(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    // Returns at once when already destroyed, because ON_DESTROY would never arrive to resume the
    // continuation.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

    var job: Job? = null
    var observer: LifecycleEventObserver? = null

    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            // Logic for matching lifecycle states
            val startEvent = when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                else -> null
            }
            val stopEvent = when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
                else -> null
            }
            // The mutex makes a block launched on a new start event wait until the previous run,
            // cancelled on the stop event, has released the lock.
            val mutex = Mutex()

            observer = LifecycleEventObserver { _, event ->
                if (event == startEvent) {
                    job = scope.launch { mutex.withLock { block() } }
                    return@LifecycleEventObserver
                }
                if (event == stopEvent) {
                    job?.cancel()
                    job = null
                }
                // For CREATED, the stop event is ON_DESTROY, so the job is cancelled and the
                // continuation is resumed in the same callback.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    continuation.resume(Unit)
                }
            }
            lifecycle.addObserver(observer!!)
        }
    } finally {
        // Runs both on normal resume and on cancellation, so neither the launched job nor the
        // observer outlives this call.
        job?.cancel()
        observer?.let { lifecycle.removeObserver(it) }
    }
}

suspend fun repeatOnLifecycleLoad(
    repository: SyncRepository,
    key: String,
    api: ApiService,
    startTime: Ref.LongRef,
    result: Ref.ObjectRef<Result<Any?>>
) {
    result.element = repository.fetch(key, api, SyncRepository.list)
    // Refetches, at most once per second, while the result is a failure
    while (SyncRepository.isFailure(result.element)) {
        // Waits out the rest of one second since startTime; for example, 300 ms elapsed gives a
        // 700 ms delay, and a negative remainder makes delay return at once.
        val elapsedTime = 1000L - (System.currentTimeMillis() - startTime.element)
        delay(elapsedTime)
        startTime.element = System.currentTimeMillis()
        result.element = repository.fetch(key, api, SyncRepository.list)
    }
}

suspend fun repeatOnLifecycleMutate(
    holder: MutatorHolder,
    scope: CoroutineScope,
    block: suspend () -> Any?
): Any? {
    // The scope's context must contain a Job; otherwise the !! throws.
    val job = scope.coroutineContext[Job]!!
    val mutation = Mutation(job)
    val priority = MutationPriority.Default
    while (true) {
        val previous = holder.current.get()
        if (previous != null && priority < priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // The loop retries until this mutation replaces the value it read, then cancels the job of
        // the mutation it displaced.
        if (holder.current.compareAndSet(previous, mutation)) {
            previous?.job?.cancel(CodedCancellationException("Mutation interrupted", 1))
            break
        }
    }
    return holder.mutex.withLock {
        try {
            block()
        } finally {
            // Clears the slot only if it still holds this mutation, so a newer mutation that
            // displaced it stays in place.
            holder.current.compareAndSet(mutation, null)
        }
    }
}

suspend fun repeatOnLifecycleBind(
    binder: ViewLifecycleBinder,
    view: View,
    scope: CoroutineScope,
    flow: ViewModelHolder,
    owner: LifecycleOwner,
    holder: ImageViewHolder?
) {
    var job: Job? = null
    try {
        // With a holder, density is applied once right away and then followed by a collecting job;
        // without one, no job is started.
        job = if (holder != null) {
            val density = ScreenDensityFlow.get(view.context.applicationContext)
            holder.value.setDensity(density.value)
            // Keeps the holder in step with later values of the flow
            scope.launch { density.collect { holder.value.setDensity(it) } }
        } else {
            null
        }
        flow.execute()
    } finally {
        job?.cancel()
        // Detaches the binder from the owner's lifecycle whether flow.execute() returns or throws.
        owner.lifecycle.removeObserver(binder)
    }
}

suspend fun repeatOnLifecycleSync(
    steps: List<SyncStep>,
    results: ArrayList<suspend () -> Unit>,
    data: Any?
): Any? {
    // Each step whose run returns true queues its cleanUp, and its writer's output becomes the
    // next step's input; other steps pass the value through, so if no step accepts, data is
    // returned unchanged.
    var last: Any? = data
    for (step in steps) {
        if (step.run(last)) {
            results.add { step.cleanUp() }
            val prefs = step.prefs.value
            last = step.writer.write(PreferenceEditorScope(prefs, step.keys), last)
        }
    }
    return last
}

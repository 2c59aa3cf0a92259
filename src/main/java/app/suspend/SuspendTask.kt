/*
 * Runs one of several coroutine bodies, chosen by caseId: watching a file's directory, forwarding
 * a measurement call, running a WorkManager worker, confirming a Stripe payment or setup intent,
 * loading or reporting a Google Pay result, producing network constraint states, combining
 * constraint flows, or collecting a flow while a lifecycle is started. Each branch casts the three
 * untyped slots to the types it needs, so the constructor that set caseId decides what each slot
 * must hold; a mismatch fails with a cast exception only when invoke runs. Branches 0 and 6 cast
 * the scope to ProducerScope, so they only work when run as a channel-backed flow producer.
 */
package app.suspend

import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Worker
import auth.AuthHost
import blocks.SuspendBlock
import closing.CloseHandler
import collectors.ConstraintStateCollector
import com.google.android.gms.tasks.Task
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import confirmparams.ConfirmParams
import confirmparams.ConfirmPaymentParams
import confirmparams.ConfirmSetupParams
import confirmparams.PaymentMethodParams
import constraintstate.ConstraintStateForwarder
import disposal.DisposeOnClose
import fileobservers.FileChangeListener
import flows.CombinedFlow
import flows.FlowTransforms
import foreground.ForegroundUpdater
import googlepay.FailedResult
import googlepay.IntentConfirmer
import googlepay.LauncherResult
import googlepay.PaymentIntentKind
import googlepay.SetupIntentKind
import googlepay.TaskLoader
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launchers.TaskResultLauncher
import mainexec.MainThreadExecutor
import measurement.MeasurementApi
import netconstraint.ConstraintState
import netconstraint.ConstraintsListener
import netconstraint.IndividualNetworkCallback
import netconstraint.NetworkConstraintController
import netconstraint.NetworkConstraintLog
import netconstraint.SharedNetworkCallbacks
import resolvers.ExecutorResolver
import tracking.ConstraintsTracker
import unregistration.CallbackUnregister
import wallet.WalletData
import watchers.WatcherRelease
import work.DoWorkCall
import work.WorkConstraints
import work.WorkLogger
import workrunner.WorkerAwaiting
import workrunner.WorkerRunner
import workspec.WorkDefinition

/**
 * Because it implements suspend (CoroutineScope) -> Any?, an instance can be passed directly
 * wherever a suspending block with a scope receiver is expected.
 */
class SuspendTask(
    val caseId: Int,
    var firstArg: Any?,
    var secondArg: Any?,
    val thirdArg: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Selects branch 8, storing the owner, flow and widget in slot order.
     */
    constructor(owner: LifecycleOwner, flow: Flow<*>, widget: CardMultilineWidget) :
        this(8, owner, flow, widget)

    /**
     * Uses caseId 9, which has no numbered branch and so runs the else branch.
     */
    constructor(owner: LifecycleOwner, flow: Flow<*>, text: CardNumberEditText) :
        this(9, owner, flow, text)

    /**
     * Selects branch 5 and leaves firstArg null, since that branch reads only the second and third
     * slots.
     */
    constructor(activity: GooglePayPaymentMethodLauncherActivity, data: WalletData) :
        this(5, null, activity, data)

    /**
     * Selects branch 0, which reads only thirdArg.
     */
    constructor(file: File) : this(0, null, null, file)

    /**
     * Same slots as the primary constructor, but caseId comes last.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, caseId: Int) :
        this(caseId, firstArg, secondArg, thirdArg)

    /**
     * secondArg is set to null, so this fits only branches that never read it, such as 6; a branch
     * that casts secondArg to a non-null type would fail.
     */
    constructor(firstArg: Any?, thirdArg: Any?, caseId: Int) :
        this(caseId, firstArg, null, thirdArg)

    /**
     * Every branch yields Unit except 2, which returns whatever WorkerAwaiting.await produces.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                // Watches the file's parent directory and emits once now and on every change
                @Suppress("UNCHECKED_CAST")
                val producer = scope as ProducerScope<Unit>
                val file = thirdArg as File
                val listener = FileChangeListener(8, file, producer)
                // Throws if the file has no parent, as with a bare relative name like "a.txt".
                val parentFile = file.parentFile!!
                // The canonical path is the map key, so "/data/./x" and "/data/x" share one
                // watcher.
                val path = parentFile.canonicalFile.path
                // The lookup, insert and add must happen under one lock, or two callers for the
                // same directory could each create a watcher.
                synchronized(Watcher.lock) {
                    val watchers = Watcher.watchers
                    var watcher = watchers[path]
                    if (watcher == null) {
                        watcher = Watcher(path)
                        watchers[path] = watcher
                    }
                    watcher.listeners.add(listener)
                    // Only the first listener starts watching; later listeners join a watcher that
                    // is already running.
                    if (watcher.listeners.size == 1) {
                        watcher.startWatching()
                    }
                }
                val release = WatcherRelease(1, path, listener)
                // The send comes before awaitClose because awaitClose suspends until the channel
                // closes, so any emission placed after it would arrive too late.
                producer.send(Unit)
                // When the collector cancels or the channel closes, awaitClose runs the handler
                // built from the release object.
                producer.awaitClose(CloseHandler(release, 12))

                Unit
            }
            1 -> {
                val measurement = firstArg as MeasurementApi
                measurement.manager.e(secondArg as Uri, thirdArg as InputEvent)

                Unit
            }
            2 -> {
                val worker = secondArg as Worker
                val runner = firstArg as WorkerRunner
                val workSpec = runner.workSpec
                val context = runner.appContext
                val foregroundUpdater = thirdArg as ForegroundUpdater
                val taskExecutor = runner.taskExecutor
                // Before Android 12 expedited work is moved to the foreground on the main thread first
                if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                    val mainThreadExecutor = taskExecutor.mainThreadExecutor as MainThreadExecutor
                    // withContext suspends until the block finishes, so this foreground step
                    // always completes before the start is logged and the work is launched.
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        androidx.lifecycle.v0_2(worker, workSpec, foregroundUpdater, context, null, 1)
                    )
                }
                WorkLogger.get().debug(WorkerAwaiting.TAG, "Starting work for " + workSpec.workerClassName)
                val backgroundExecutor = worker.backgroundExecutor
                // The worker's work is started through its own background executor and wrapped in
                // a ListenableFuture.
                val future = CallbackToFutureAdapter.getFuture(
                    ExecutorResolver(17, backgroundExecutor, DoWorkCall(worker, 0))
                )

                WorkerAwaiting.await(future, worker)
            }
            3 -> {
                val paymentMethodCreateParams = secondArg as PaymentMethodParams
                val confirmer = firstArg as IntentConfirmer
                val intentKind = confirmer.intentKind
                // Payment intents take the client secret in the third argument and setup intents
                // take it in the first; any other kind throws NoWhenBranchMatchedException.
                val confirmParams: ConfirmParams = when (intentKind) {
                    is PaymentIntentKind -> {
                        val clientSecret = intentKind.clientSecret
                        ConfirmPaymentParams(
                            paymentMethodCreateParams, null, clientSecret, null, null,
                            paymentMethodCreateParams.typeCode, 270510
                        )
                    }
                    is SetupIntentKind -> {
                        val clientSecret = intentKind.clientSecret
                        ConfirmSetupParams(
                            clientSecret, null, paymentMethodCreateParams,
                            paymentMethodCreateParams.typeCode, null, 4634
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The auth host, the built params and the confirmer's request options go to the
                // payment controller together.
                confirmer.paymentController.confirm(thirdArg as AuthHost, confirmParams, confirmer.requestOptions)

                Unit
            }
            4 -> {
                val activity = firstArg as GooglePayPaymentMethodLauncherActivity
                // Loads the payment task off the main thread; any failure is reported as a result
                val result = runCatching {
                    withContext(Dispatchers.IO, TaskLoader(activity, null, 1)) as Task<*>
                }
                val launcher = thirdArg as TaskResultLauncher
                val error = result.exceptionOrNull()
                if (error == null) {
                    // getOrThrow cannot throw here, because error was checked to be null.
                    launcher.launch(result.getOrThrow())
                    // The launched flag is stored only after launch returns without throwing.
                    activity.x().savedState.set("has_launched", true)
                } else {
                    val failure = FailedResult(1, error)
                    // A loading failure is published as a FailedResult on the result flow rather
                    // than thrown to the caller.
                    activity.x().resultFlow.value = failure
                }

                Unit
            }
            5 -> {
                val activity = secondArg as GooglePayPaymentMethodLauncherActivity
                val viewModel = activity.x()
                val result = viewModel.createResult(thirdArg as WalletData)
                activity.v(result as LauncherResult)

                Unit
            }
            6 -> {
                val controller = thirdArg as NetworkConstraintController
                val connManager = controller.connectivityManager
                val producer = scope as ProducerScope<*>
                val request = (firstArg as WorkConstraints).requiredNetworkRequest()
                // With no required network request, closing the channel ends the flow with no
                // values, and the early return skips callback registration entirely.
                if (request == null) {
                    producer.close()
                    return Unit
                }
                // The job is launched before the forwarder is built because the forwarder takes it
                // as an argument.
                val job = producer.launch(block = SuspendBlock(controller, producer, null, 15))
                val onConstraintState = ConstraintStateForwarder(10, job, producer)
                val unregister: Any
                // On API 30 and above, registration goes through the shared callbacks; on older
                // versions each request gets its own callback.
                if (Build.VERSION.SDK_INT >= 30) {
                    unregister = SharedNetworkCallbacks.register(connManager, request, onConstraintState)
                } else {
                    val networkCallback = IndividualNetworkCallback(onConstraintState)
                    // registered stays false if registration throws, and it is passed to the
                    // unregister object along with the manager and the callback.
                    val registered = Ref.BooleanRef()
                    try {
                        WorkLogger.get().debug(
                            NetworkConstraintLog.TAG,
                            "NetworkRequestConstraintController register callback"
                        )
                        connManager.registerNetworkCallback(request, networkCallback)
                        registered.element = true
                    } catch (e: RuntimeException) {
                        // The exception is matched by class name rather than by type.
                        val name = e.javaClass.name
                        // Only running out of network callbacks is tolerated; it marks the constraint as not met
                        if (!name.contains("TooManyRequestsException")) {
                            throw e
                        }
                        WorkLogger.get().error(
                            NetworkConstraintLog.TAG,
                            "NetworkRequestConstraintController couldn't register callback", e
                        )
                        onConstraintState.invoke(ConstraintState(7))
                    }
                    unregister = CallbackUnregister(registered, connManager, networkCallback, 6)
                }
                // On close, the unregister object from either path is disposed.
                producer.awaitClose(DisposeOnClose(unregister, 26))

                Unit
            }
            7 -> {
                val spec = secondArg as WorkDefinition
                val tracker = firstArg as ConstraintsTracker
                // Only controllers whose hasConstraint returns true for this spec add a flow; for
                // example, if two of five match, two flows are combined.
                val flows = tracker.controllers
                    .filter { it.hasConstraint(spec) }
                    .map { it.track(spec.constraints) }
                val flowArray = flows.toList().toTypedArray()
                val combined = FlowTransforms.distinctValues(CombinedFlow(flowArray, 2))
                // collect suspends this coroutine until the combined flow completes or the scope
                // is cancelled.
                combined.collect(ConstraintStateCollector(8, thirdArg as ConstraintsListener, spec))

                Unit
            }
            8 -> {
                val owner = firstArg as LifecycleOwner
                // repeatOnLifecycle starts the block each time the owner reaches STARTED and
                // cancels it when the owner drops below, returning only once the lifecycle is
                // destroyed.
                owner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    SuspendBlock(secondArg as Flow<*>, null, thirdArg as CardMultilineWidget, 16)
                )

                Unit
            }
            else -> {
                val owner = firstArg as LifecycleOwner
                // This branch handles caseId 9 and any other value that no numbered branch
                // matches, binding the flow to a CardNumberEditText instead of the multiline
                // widget.
                owner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    SuspendBlock(secondArg as Flow<*>, null, thirdArg as CardNumberEditText, 17)
                )

                Unit
            }
        }
    }
}

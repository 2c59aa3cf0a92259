/*
 * Runs one of 29 small, unrelated actions chosen by an integer id, so a single Function0 class can
 * serve as a lazy initializer, callback or factory in many places. Each branch casts the stored
 * receiver to the type that id expects, so the receiver and id must be paired correctly or invoke
 * throws ClassCastException. Some branches build further instances of this class or of
 * UnaryLambdaDispatcher, for example id 0 creates the OCR engine for OcrModelLoader and id 23
 * passes a dispatcher with id 24 that hands back the publishable key.
 */
package app.ocr

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatTextView
import androidx.work.impl.WorkDatabase
import app.api.ApiClient
import app.api.ApiService
import app.base.BaseActivity
import app.camera.CameraPermissionHelper
import app.cardmetadata.ContinuationSource
import app.continuation.ConfigBuilder
import app.continuation.ContinuationSession
import app.continuation.RequestContext
import app.controller.ScreenController
import app.core.Outcome
import app.core.OutcomeFailure
import app.delegate.ForwardingHandler
import app.descriptor.BuiltDescriptor
import app.descriptor.ContextualDescriptor
import app.descriptor.Descriptor
import app.descriptor.PolymorphicKinds
import app.descriptor.StructureKinds
import app.dispatch.DispatchCallback
import app.drawable.IconDrawable
import app.adapter2.SwipeUnderlayDecoration
import app.driver.online.OnlineDriverSource
import app.enqueue.ContinuationProcessor
import app.enqueue.ContinuationWriter
import app.errors.TaggedException
import app.flags.StateFlag
import app.googlepay.PayAdapter
import app.googlepay.PaymentsClientHolder
import app.jobs.JobSchedulerCompat
import app.jobs.JobSchedulerHelper
import app.mapstate.MapState
import app.nodes.NodeUpdates
import app.ocr.engine.OcrEngine
import offer.OfferContainerHelper
import offer.OfferVisibility
import app.payment.PaymentSession
import app.paymentconfig.PaymentSettings
import app.paymentconfig.PaymentSettingsStore
import app.paymentflow.PaymentRequest
import app.paymentflow.PaymentResult
import app.paymentflow.PaymentStrategy
import app.paymentintent.HashedPaymentIntent
import app.polymorphic.PolymorphicBuilder
import app.providers.ProviderSet
import app.runtime.ScopeHandle
import app.runtime.UnaryLambdaDispatcher
import app.scan.ScanActivity
import app.scatter.ScatterGroup
import app.scope.ScopeOwner
import app.scope.ScopeResolver
import app.serializers.DescriptorSupport
import app.serializers.SingletonSerializer
import app.state3.SharedState
import app.snapshot.ObservedScopes
import app.snapshot.StateObserver
import app.status.StatusProvider
import app.support.HostWrapper
import app.ui.recycler.SwipeCallback
import app.textfield.TextFieldEditText
import app.timing.DispatchTimer
import app.toggle.ToggleNode
import app.values.ValueHolder
import app.values.ValueRequestHolder
import app.vector.ObjectVector
import app.wallet.WalletClient
import app.work.SchedulerRunner
import app.work.WorkChain
import app.work.WorkRuntime
import app.workconfig.WorkConfig
import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.ma_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.nd_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.o9_2
import com.google.android.material.textfield.TextInputLayout
import com.lanviren.taxi.design.customviews.bottombar.layout.MessageBottomBarLayout
import com.lanviren.taxi.driver.DriverLauncherActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import kotlin.Pair
import kotlin.collections.o0_2
import kotlin.text.Charsets

/**
 * Holds the receiver and branch id fixed at construction; every invoke runs the same branch
 * against the same receiver.
 */
class LambdaDispatcher(
    val `$receiver`: Any?,
    val `$id`: Int,
) : Function0<Any?> {
    /**
     * Any id outside 0 to 28, negatives included, falls through to the final map-state branch.
     */
    override fun invoke(): Any? {
        return when (`$id`) {
            // Builds a new engine from the loader's context on each call, so callers that want one
            // engine wrap this in a lazy value.
            0 -> OcrEngine((`$receiver` as OcrModelLoader).context)
            1 -> ScopeResolver.resolve((`$receiver` as ScopeOwner).scope()) as ScopeHandle
            2 -> {
                val loader: ValueHolder = `$receiver` as ValueHolder
                // Fails with IllegalArgumentException and the message "Value should be
                // initialized" when the holder's value is still null, before anything is
                // committed.
                loader.store.commit(
                    loader,
                    requireNotNull(loader.value) { "Value should be initialized" },
                )
            }
            3 -> {
                val loader: ValueRequestHolder = `$receiver` as ValueRequestHolder
                // The object is passed to the saver in every case, but is returned only when it is
                // not empty; an empty one yields null.
                o0_2.d()
                gf_2.a()
                    .also { bundle ->
                        loader.saver.save(bundle)
                    }
                    .takeIf { bundle -> !bundle.isEmpty }
            }
            // Yields false both when there is no current status and when its visible flag is null.
            4 -> {
                (`$receiver` as StatusProvider).current()?.visible ?: false
            }
            5 -> {
                val observer: StateObserver = `$receiver` as StateObserver
                // Repeats the whole dispatch pass for as long as drainChanges returns true, so
                // changes recorded during a pass are delivered in a later pass.
                do {
                    synchronized(observer.lock) {
                        // The notifying flag, read and set under the lock, stops a nested call
                        // from dispatching again; a nested call skips straight to drainChanges.
                        if (!observer.notifying) {
                            observer.notifying = true
                            try {
                                val scopeMaps: ObjectVector = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopes: ObservedScopes = content[index] as ObservedScopes
                                    val invalidated: ScatterGroup = scopes.invalidated
                                    val onChanged = scopes.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Each metadata word packs the control bytes of eight slots,
                                    // and the last word is left out of the scan; with four words
                                    // lastGroup is 2, so groups 0, 1 and 2 are read.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Skip groups whose eight slots are all empty
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Gives 8 for every group before the last and 7 for
                                                // the last: with lastGroup 2, group 0 gives 0 - 2 =
                                                // -2, inv 1, shifted 0, so 8; group 2 gives 0, inv
                                                // -1, shifted 1, so 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A control byte below 0x80 marks an occupied slot
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // A short slot count only occurs on the last group,
                                                // so this ends the scan there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The invalidated set of each scope is emptied after its
                                    // callbacks ran, so an element is reported once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                // Reset in finally so an exception thrown by a callback does not
                                // leave later calls skipping dispatch forever.
                                observer.notifying = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            6 -> {
                val holder: OfferContainerHelper = `$receiver` as OfferContainerHelper
                // Compares by identity with the HIDING constant; in any other visibility state the
                // scroll view jumps to its end.
                if (holder.visibility !== OfferVisibility.HIDING) {
                    holder.scrollView.fullScroll(130)
                }
                Unit
            }
            7 -> (`$receiver` as PaymentSession).state
            8 -> {
                val polymorphicBuilder: PolymorphicBuilder = `$receiver` as PolymorphicBuilder
                // The builder and branch id 8 are handed along as a UnaryLambdaDispatcher, and the
                // result is bound to the builder's base class in a ContextualDescriptor.
                o9_2.b(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    emptyArray<Descriptor>(),
                    UnaryLambdaDispatcher(polymorphicBuilder, 8),
                )
                    .let { descriptor ->
                        ContextualDescriptor(descriptor, polymorphicBuilder.baseClass)
                    }
            }
            9 -> {
                val scanActivity: ScanActivity = `$receiver` as ScanActivity
                CameraPermissionHelper(scanActivity.applicationContext)
            }
            10 -> {
                val descriptor: BuiltDescriptor = `$receiver` as BuiltDescriptor
                // The hash combines the descriptor with its type parameters, so descriptors
                // differing only in type parameters hash separately.
                DescriptorSupport.hashOf(descriptor, descriptor.typeParameters)
            }
            11 -> {
                // Climbs the view hierarchy one parent at a time and returns the first ancestor
                // that is a TextInputLayout.
                var current: ViewParent = (`$receiver` as TextFieldEditText).parent
                while (current !is TextInputLayout) {
                    current = current.parent
                }
                current
            }
            12 -> {
                val hashedIntent: HashedPaymentIntent = `$receiver` as HashedPaymentIntent
                // Base64.decode throws IllegalArgumentException on malformed input, which is
                // turned into a tagged error outcome instead of propagating.
                val hashedValue: ByteArray = try {
                    Base64.decode(
                        hashedIntent.hashedValue,
                        Base64.DEFAULT,
                    )
                } catch (e: IllegalArgumentException) {
                    // Returns from invoke directly, skipping the format check below.
                    return Outcome(
                        ma_2.a(
                            TaggedException(
                                "invalidHashedValueNotBase64",
                                IllegalArgumentException(
                                    "Invalid hashed value! Please provided a hashed payment intent in the correct format!",
                                    e,
                                ),
                            ),
                        ),
                    )
                }
                // The decoded bytes are read as UTF-8 and split on every colon.
                val split: List<String> = String(hashedValue, Charsets.UTF_8).split(":")
                // Exactly two parts are accepted: "abc:def" gives the pair ("abc", "def"), while
                // "abc" gives one part and "a:b:c" three, both reported as
                // invalidHashedValueIncorrectFormat.
                if (split.size != 2) {
                    Outcome(
                        ma_2.a(
                            TaggedException(
                                "invalidHashedValueIncorrectFormat",
                                IllegalArgumentException("Invalid hashed value! Please provided a hashed payment intent in the correct format!"),
                            ),
                        ),
                    )
                } else {
                    Outcome(Pair(split[0], split[1]))
                }
            }
            13 -> {
                val systemState: SharedState = `$receiver` as SharedState
                // Requires the shared state's host to be a BaseActivity.
                HostWrapper(systemState.host as BaseActivity)
            }
            14 -> {
                o9_2.b(
                    "kotlin.Unit",
                    StructureKinds.SINGLETON,
                    emptyArray<Descriptor>(),
                    UnaryLambdaDispatcher(`$receiver` as SingletonSerializer, 22),
                )
            }
            // Looks up the message text view inside the bottom bar layout each time it is called.
            15 -> (`$receiver` as MessageBottomBarLayout).findViewById<AppCompatTextView>(express.libya.driver.R.id.message_bar_text)
            16 -> {
                val workChain: WorkChain = `$receiver` as WorkChain
                val workRuntime: WorkRuntime = workChain.runtime
                val ids: HashSet<String> = HashSet()
                ids.addAll(workChain.ids)
                // A cycle exists when any id of this chain also appears among its prerequisite
                // ids; the loop stops at the first such id with hasCycles still true.
                val prerequisiteIds: HashSet<String> = WorkChain.prerequisiteIds(workChain)
                // The chain has cycles when one of its own ids is also among its prerequisites
                var hasCycles = true
                val iterator = ids.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reached only when no id matched; the chain's own ids are then removed
                        // from the copied set.
                        ids.removeAll(workChain.ids)
                        hasCycles = false
                        break
                    }
                    if (prerequisiteIds.contains(iterator.next())) {
                        break
                    }
                }
                // A cyclic chain is rejected before anything is written to the database.
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles (" + workChain + ")")
                }
                val workDatabase: WorkDatabase = workRuntime.database
                val configuration: WorkConfig = workRuntime.configuration
                // Writing and processing share one transaction; an exception skips
                // setTransactionSuccessful, so endTransaction rolls both back.
                workDatabase.beginTransaction()
                val needsScheduling: Boolean = try {
                    ContinuationWriter.write(
                        workDatabase,
                        configuration,
                        workChain,
                    )
                    val processed: Boolean = ContinuationProcessor.process(workChain)
                    // Marked successful only after both the write and the processing finished
                    // without throwing.
                    workDatabase.setTransactionSuccessful()
                    processed
                } finally {
                    workDatabase.endTransaction()
                }
                // Scheduling runs after the transaction has ended and only when processing
                // reported that work needs it.
                if (needsScheduling) {
                    SchedulerRunner.schedule(configuration, workRuntime.database, workRuntime.schedulers)
                }
                Unit
            }
            17 -> {
                val workRuntime: WorkRuntime = `$receiver` as WorkRuntime
                val workDatabase: WorkDatabase = workRuntime.database
                val context: Context = workRuntime.context
                // On API level 34 and above the compat scheduler for this context is cleared
                // first, before the platform job scheduler is handled.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerCompat.schedulerFor(context)
                        .cancelAll()
                }
                val jobScheduler: JobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                // Pending jobs are cancelled one id at a time; a null or empty list means there is
                // nothing to cancel.
                val list: ArrayList<JobInfo>? = JobSchedulerHelper.pendingJobs(
                    context,
                    jobScheduler,
                )
                if (list != null && !list.isEmpty()) {
                    for (jobInfo: JobInfo in list) {
                        JobSchedulerHelper.cancelJob(
                            jobScheduler,
                            jobInfo.id,
                        )
                    }
                }
                ((nd_2.e(
                    workDatabase.v().a,
                    false,
                    true,
                    DispatchCallback(9),
                )) as Number).toInt()
                // After the cancellations the schedulers are run again from the database, so jobs
                // are rebuilt from stored state.
                SchedulerRunner.schedule(
                    workRuntime.configuration,
                    workDatabase,
                    workRuntime.schedulers,
                )
                Unit
            }
            18 -> {
                (`$receiver` as ScreenController).provide()
            }
            19 -> {
                (`$receiver` as Runnable).run()
                Unit
            }
            20 -> {
                val counter: ToggleNode = `$receiver` as ToggleNode
                // Passes the opposite of the current checked state to the callback and leaves
                // checked itself unchanged.
                counter.onToggle.invoke(!counter.checked)
                Unit
            }
            21 -> DriverLauncherActivity.resolveStart(`$receiver` as DriverLauncherActivity)
            // Sets the flag and returns Unit.
            22 -> {
                (`$receiver` as StateFlag).raised = true
                Unit
            }
            23 -> {
                val dispatchAction: ContinuationSource = `$receiver` as ContinuationSource
                val providerSet: ProviderSet = ProviderSet(2)
                val onlineDriverSource: OnlineDriverSource = OnlineDriverSource(providerSet)
                val context: Context = dispatchAction.appContext as Context
                // Uses the cached settings when present, otherwise reads the publishable key and
                // account id from preferences and caches them; a missing key throws
                // IllegalStateException, which the catch below turns into the returned value.
                val publishableKey: Any? = try {
                    var settings: PaymentSettings? = PaymentSettings.instance
                    if (settings == null) {
                        val preferences: SharedPreferences = PaymentSettingsStore(context).prefs
                        val key: String? = preferences.getString("key_publishable_key", null)
                        settings = if (key != null) {
                            PaymentSettings(key, preferences.getString("key_account_id", null))
                        } else {
                            null
                        }
                        if (settings == null) {
                            throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                        }
                        PaymentSettings.instance = settings
                    }
                    settings.publishableKey
                } catch (e: Throwable) {
                    ma_2.a(e)
                }
                // The two checks below log exactly one of the available or unavailable events for
                // each call.
                if (publishableKey !is OutcomeFailure) {
                    dispatchAction.logEvent(
                        PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable,
                        publishableKey as String,
                    )
                }
                if (Outcome.exceptionOf(publishableKey) != null) {
                    dispatchAction.logEvent(
                        PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable,
                        "pk_undefined",
                    )
                }
                var paymentStrategy: PaymentStrategy
                // With a key, a full payment request is built around it; the dispatcher with id 24
                // simply returns that key when invoked.
                if (Outcome.exceptionOf(publishableKey) == null) {
                    val key: String = publishableKey as String
                    val requestContext: Context = dispatchAction.appContext as Context
                    paymentStrategy = PaymentRequest(
                        ConfigBuilder(
                            requestContext,
                            LambdaDispatcher(key, 24),
                            dispatchAction.workContext as RequestContext,
                        ),
                        ApiService(6, key, null),
                        providerSet,
                        ApiClient(),
                        ContinuationSession(
                            context,
                            key,
                            dispatchAction.tags as Set<*>,
                        ),
                    )
                } else {
                    // Without a key a ForwardingHandler is used as the strategy instead.
                    paymentStrategy = ForwardingHandler(27)
                }
                // The same provider set goes to both the online driver source and the result, so
                // they share providers.
                PaymentResult(
                    onlineDriverSource,
                    paymentStrategy,
                    DispatchTimer(23),
                    providerSet,
                )
            }
            // Returns the receiver itself, serving as a supplier of a fixed string.
            24 -> {
                (`$receiver` as String)
            }
            25 -> {
                // A client is created for the holder's environment on each call and wrapped in a
                // PayAdapter.
                val paymentsClientHolder: PaymentsClientHolder = `$receiver` as PaymentsClientHolder
                paymentsClientHolder.clientFactory.create(paymentsClientHolder.environment)
                    .let { paymentsClient: WalletClient ->
                        PayAdapter(paymentsClient)
                    }
            }
            26 -> {
                (`$receiver` as Function0<*>).invoke()
                Unit
            }
            27 -> IconDrawable((`$receiver` as SwipeCallback).icon)
            28 -> IconDrawable((`$receiver` as SwipeUnderlayDecoration).background)
            else -> {
                // Clears the pending value, then requests new measure, placement and draw passes,
                // and reports true.
                val proMapMovementState: MapState = `$receiver` as MapState
                proMapMovementState.pending = null
                NodeUpdates.invalidateMeasure(proMapMovementState)
                NodeUpdates.invalidatePlacement(proMapMovementState)
                NodeUpdates.invalidateDraw(proMapMovementState)
                true
            }
        }
    }
}

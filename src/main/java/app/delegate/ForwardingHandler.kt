/*
 * Adapts one object to many unrelated callback interfaces. Each instance carries an integer kind,
 * fixed at construction, and a target object. Every callback casts target to the type it needs and
 * forwards to it, so which callbacks work on an instance depends on what target holds, and a
 * mismatched cast throws ClassCastException. Binder methods write a one-int parcel and send it one
 * way, stream callbacks forward to a wrapped observer's downstream, and order-cancellation
 * callbacks send events to a presenter. Only the kind-only constructor and provideValue branch on
 * kind; the other methods depend on target alone.
 */
package app.delegate

import android.content.IntentFilter
import android.graphics.Region
import android.os.Process
import android.os.RemoteException
import android.util.Log
import android.view.View
import annotationreader.ArrayCollector
import binary.KotlinJvmBinaryClass
import binder.BaseProxy
import callbacks.DisplayCallbacksImpl
import cancelflow.CancellationView
import trip.CancellationFee
import com.google.android.gms.common.api.i_2
import com.google.android.gms.common.api.internal.l
import com.google.android.gms.internal.mlkit_vision_face_bundled.ba_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.CollapsingToolbarLayout
import continuations.ResumableContinuation
import crashes.CrashController
import crashes.CrashSender
import descriptors.ClassDescriptor
import disposables.Disposable
import disposal.DisposableHelpers
import app.exceptions.VariantException
import factories.CombinedFactory
import fareerrors.FareErrorObserver
import faresheet.FareSheetScreen
import farestate.FareSheetViewModel
import flows.MutableStateHolder
import flows.ReadonlyStateHolder
import flows.StateHolders
import graph.ProviderGraph
import inapp.DismissType
import inapp.DisplayCallbacks
import inappdisplay.MessageDisplayer
import inappui.DismissCallback
import inappui.Logging
import initflow.InitializeEvent
import insets.InsetsListener
import insets.WindowInsetsData
import jose.JoseHeader
import lazyvalues.ValueProvider
import lifecycle.ReadyCallback
import mapping.ClassMapper
import modules.ModuleConfig
import modules.ModuleProvider
import names.ClassId
import names.Name
import navigation.OrderNavigator
import observers.ForwardingObserver
import orderevents.Event
import app.offer.OrderPresenter
import panels.PanelController
import parcels.ParcelFlags
import providers.CachedProvider
import providers.SingletonProviders
import reactive.BiMapper
import reactive.Mapper
import reactive.ValueConsumer
import registry.TrackedRequest
import remote.ServiceProxy
import requests.RegisteredRequest
import results.ResultCollector
import results.ResultEvent
import settings.AppSettings
import sources.StatusSource
import startup.StartupScreen
import stateaccess.StateOwner
import statuses.StatusHolder
import streams.Source
import streams.StreamObserver
import strings.Formats
import suspension.ContinuationHandle
import taskcalls.PendingCall
import text.Concat
import types.KType
import updates.InstallListenerRegistry
import values.ClassLiteral
import visitors.AnnotationVisitor
import visitors.ArrayVisitor
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared delegate for many callback interfaces; [kind] selects the variant and [target] holds the object
 * that the callbacks forward to.
 */
class ForwardingHandler : Mapper, ValueConsumer, OnFailureListener, CancellationView, l, DismissCallback,
    AnnotationVisitor, InsetsListener, StateOwner, ValueProvider, ReadyCallback,
    SuccessContinuation<Any?, Void?>, ResultCollector, OnCompleteListener<Any?>, StreamObserver {

    /**
     * Variant tag set once by a constructor; within this class only the kind-only constructor and
     * provideValue read it, and in provideValue 17 selects the install-listener branch.
     */
    @JvmField
    val kind: Int

    /**
     * Forwarding target whose runtime type must match the cast made by whichever callback is
     * invoked; it stays null for kind 25.
     */
    @JvmField
    var target: Any? = null

    constructor(kotlinJvmBinaryClass: KotlinJvmBinaryClass) {
        kind = 5
        target = kotlinJvmBinaryClass
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only the holder is kept, with kind 6; onTaskResult later reads its status.
     */
    constructor(source: StatusSource, holder: StatusHolder) {
        kind = 6
        target = holder
    }

    /**
     * Builds a default target from kind alone: 15 gives the shared empty set, 22 a fresh Region,
     * 27 a read-only view over a holder starting at false, and 25 leaves target null. Any other
     * value, for example 3, gets a new AtomicInteger at 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> target = Collections.EMPTY_SET
            22 -> target = Region()
            25 -> {
            }
            27 -> {
                // Wrapping the mutable holder means getStateHolder hands out only the read-only
                // view.
                val flag: MutableStateHolder = StateHolders.create(false)
                target = ReadonlyStateHolder(flag)
            }
            else -> target = AtomicInteger(0)
        }
    }

    /**
     * Kind 24 keeps the sender so that then() can reach its crash controller.
     */
    constructor(sender: CrashSender, name: String) {
        kind = 24
        target = sender
    }

    /**
     * Stores the insets on the toolbar layout only when it fits system windows and clears them to
     * null otherwise. A layout pass is requested only when the stored value actually changes,
     * which avoids a relayout on every dispatch of equal insets.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val layout = target as CollapsingToolbarLayout
        val newInsets: WindowInsetsData? = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.R0, newInsets)) {
            layout.R0 = newInsets
            layout.requestLayout()
        }
        // Returns the consumed form of the incoming insets whichever branch ran, so the result
        // does not depend on fitsSystemWindows.
        return insets.impl.consume()
    }

    override fun onEmptyCallback(name: Name?, classId: ClassId?, entryName: Name?) {
    }

    // Sends a one-way binder call with transaction code 18.
    fun transactVoid18() {
        // A RemoteException is rethrown wrapped in VariantException with code 27, the same as in
        // the two setters below.
        try {
            val proxy: BaseProxy = target as ServiceProxy
            val parcel = proxy.obtainData()
            val parcelFlag = ParcelFlags.flag
            parcel.writeInt(0)
            proxy.transactOneway(parcel, 18)
        } catch (e: RemoteException) {
            throw VariantException(27, e)
        }
    }

    /**
     * Encodes the flag as int 1 or 0 and sends it one way with transaction code 7.
     */
    fun setRemoteFlag(enabled: Boolean) {
        try {
            val proxy: BaseProxy = target as ServiceProxy
            val parcel = proxy.obtainData()
            val parcelFlag = ParcelFlags.flag
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transactOneway(parcel, 7)
        } catch (e: RemoteException) {
            throw VariantException(27, e)
        }
    }

    /**
     * Uses the same encoding as setRemoteFlag but transaction code 4, so the two differ only in
     * which remote transaction receives the value.
     */
    fun setRemoteEnabled(enabled: Boolean) {
        try {
            val proxy: BaseProxy = target as ServiceProxy
            val parcel = proxy.obtainData()
            val parcelFlag = ParcelFlags.flag
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transactOneway(parcel, 4)
        } catch (e: RemoteException) {
            throw VariantException(27, e)
        }
    }

    /**
     * Only the argument named b gets a collector, created with code 2 and bound back to this
     * handler; every other name yields null, so its array values are not collected.
     */
    override fun resolveSerializer(name: Name): ArrayVisitor? {
        return if ("b" == name.asString()) ArrayCollector(this, 2) else null
    }

    override fun onCleared() {
    }

    override fun accept(error: Any?) {
        val throwable = error as Throwable?
        val observer = target as FareErrorObserver
        // The null check runs before the view model is touched, so a null error throws
        // NullPointerException and leaves the fare details as they were. Any non-null error,
        // whatever its type, clears the details by patching with null.
        Objects.requireNonNull(throwable, "error is null")
        ((observer.owner as FareSheetScreen).fareSheetViewModel as FareSheetViewModel).fareSheet.patchDetails(null)
    }

    override fun apply(o: Any?): Any? {
        val values = o as Array<*>
        // Unpacks exactly two elements into the BiMapper's two arguments. Any other size, such as
        // 3, throws IllegalArgumentException with a message built from the prefix and the actual
        // size.
        if (values.size != 2) {
            throw IllegalArgumentException(Formats.appendCount(values.size, "Array of size 2 expected but got "))
        }
        return (target as BiMapper).apply(values[0], values[1])
    }

    override fun attachCallback(disposable: Disposable) {
        // Attaches the disposable to the wrapped observer through DisposableHelpers rather than
        // storing it here.
        DisposableHelpers.attach(target as ForwardingObserver, disposable)
    }

    override fun resolveNested(classId: ClassId?, name: Name?): AnnotationVisitor? {
        return null
    }

    /**
     * Forwards the allowed reasons unchanged, null included, as the payload of the reason-choice
     * event.
     */
    override fun showAllowedReasons(list: List<*>?) {
        (target as OrderPresenter).send(Event.NOTIFY_CANCELLATION_REASON_CHOICE, list)
    }

    override fun resolveResult(name: Name?, literal: ClassLiteral?) {
    }

    override fun showFeeConfirmation(fee: CancellationFee?) {
        (target as OrderPresenter).send(Event.NOTIFY_CANCELLATION_FEE, fee)
    }

    /**
     * Reports an AUTO dismissal only when a message is showing and callbacks exist. It then always
     * removes the displayed message and clears both fields, so a repeated call sends no second
     * dismissal.
     */
    override fun dismissFiam() {
        val animator = target as MessageDisplayer
        val controller = animator.displayController
        if (controller.currentMessage != null) {
            val callbacks: DisplayCallbacks? = controller.callbacks
            if (callbacks != null) {
                (callbacks as DisplayCallbacksImpl).messageDismissed(DismissType.AUTO)
            }
        }
        val context = animator.activity
        Logging.logd("Dismissing fiam")
        controller.removeDisplayedMessage(context)
        controller.currentMessage = null
        controller.callbacks = null
    }

    /**
     * For each supertype, takes the original of its classifier and skips it when that is missing
     * or not a class descriptor. Each remaining descriptor is replaced by the mapper's result, or
     * kept as is when mapping returns null. For example, supertypes [A, an interface-less type
     * parameter, B] with A mapped to A' give [A', B].
     */
    override fun collectSupertypes(o: Any?): Iterable<*> {
        val mapper = target as ClassMapper
        val supertypes = (o as ClassDescriptor).typeConstructor().supertypes()
        val arrayList = ArrayList<Any?>()
        for (next in supertypes as Iterable<KType>) {
            val classifier = next.typeConstructor().declarationDescriptor()
            val original = classifier?.original()
            val descriptor = original as? ClassDescriptor
            var mapped: ClassDescriptor? = null
            if (descriptor != null) {
                mapped = mapper.mapClass(descriptor) ?: descriptor
            }
            if (mapped != null) {
                arrayList.add(mapped)
            }
        }
        return arrayList
    }

    /**
     * Requires a target built with kind 27 or an explicit ReadonlyStateHolder; any other target
     * throws on the cast.
     */
    override fun getStateHolder(): ReadonlyStateHolder {
        return target as ReadonlyStateHolder
    }

    override fun onValueChanged(name: Name?, value: Any?) {
    }

    override fun showError() {
        (target as OrderPresenter).post(Event.NOTIFY_CANCELLATION_ERROR)
    }

    /**
     * Readiness does nothing beyond starting initialization.
     */
    override fun onReady() {
        startInitialization()
    }

    override fun handleResult(event: ResultEvent?, continuation: ContinuationHandle?): Any? {
        return null
    }

    override fun showCustomReason() {
        (target as OrderPresenter).post(Event.NOTIFY_CANCELLATION_REASON_CUSTOM)
    }

    // Completes the pending call with a result that depends on the holder's status (4 -> true, 3 or 5 -> false).
    override fun onTaskResult(o: Any?) {
        val call = o as PendingCall
        val holder = target as StatusHolder
        val api: i_2 = call.api
        val completion = call.completion
        val state = holder.status
        // Any other status leaves the completion unset and makes no api call, so the pending call
        // stays open until a later result arrives.
        if (state == 4) {
            completion.trySetResult(java.lang.Boolean.TRUE)
            // Both settled branches pass the call, tagged with its class name, and 27306 to the
            // api after completing.
            api.c(ba_2.b(call, PendingCall::class.java.simpleName), 27306)
        } else if (state == 3 || state == 5) {
            completion.trySetResult(java.lang.Boolean.FALSE)
            api.c(ba_2.b(call, PendingCall::class.java.simpleName), 27306)
        }
    }

    override fun onComplete(p0: Task<Any?>) {
        val continuation = target as ResumableContinuation
        // Passes the whole task to the continuation, leaving success or failure to be unwrapped
        // there.
        continuation.resumeWith(p0)
    }

    /**
     * Stream terminal events all go to the downstream of the wrapped observer held in target.
     */
    override fun onError(e: Throwable) {
        ((target as ForwardingObserver).downstream as StreamObserver).onError(e)
    }

    override fun onFailure(e: Exception) {
        val request: TrackedRequest = target as RegisteredRequest
        // A failed request is removed from the shared active registry by its key; the exception
        // itself is not forwarded.
        TrackedRequest.active.remove(request.key)
    }

    override fun onSuccess(value: Any?) {
        ((target as ForwardingObserver).downstream as StreamObserver).onSuccess(value)
    }

    override fun onCancelled() {
    }

    override fun getEmpty(): Source? {
        return null
    }

    override fun showManyCancellations() {
        (target as OrderPresenter).post(Event.NOTIFY_MANY_CANCELLATIONS)
    }

    override fun getFallback(): Source? {
        return null
    }

    /**
     * The initializing event is published and the launch timer started before the branch, so both
     * paths are timed. The SDK is initialized only when terms were agreed; otherwise the flow fork
     * is dispatched instead.
     */
    override fun startInitialization() {
        val initializer = (target as StartupScreen).initializer
        initializer.publishEvent(InitializeEvent.InitializingApp)
        initializer.launchTimer.start()
        if (initializer.isAgreedToTerms()) {
            initializer.initializeSdk()
        } else {
            initializer.dispatchFlowFork()
        }
    }

    override fun then(o: Any?): Task<Void?> {
        val appSettings = o as AppSettings?
        val e = (target as CrashSender).controller
        // Null settings log a warning and yield an already-completed null task, so no reports are
        // sent.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        // The returned task finishes only when both the cached-report send and a new send on the
        // background executor have finished.
        return Tasks.whenAll(CrashController.sendCachedReports(e), e.reportSender.send(null, e.backgroundWorker.executor))
    }

    /**
     * Navigation closes first, and only then is the presenter told the order was dismissed.
     */
    override fun closeScreen() {
        val presenter = target as OrderPresenter
        (presenter.navigator as OrderNavigator).close()
        presenter.onOrderDismissed()
    }

    fun createProviders(): ProviderGraph {
        val builder = target as ModuleConfig?
        if (builder == null) {
            throw IllegalStateException(ModuleConfig::class.java.canonicalName + " must be set")
        }
        val graph = ProviderGraph()
        // Modules 0 and 2 are wrapped as cached singletons, while module 1 is stored and used
        // without caching.
        graph.baseProvider = SingletonProviders.cached(ModuleProvider(builder, 0))
        val auxProvider = SingletonProviders.cached(ModuleProvider(builder, 2))
        graph.auxProvider = auxProvider
        val rawProvider = ModuleProvider(builder, 1)
        graph.rawProvider = rawProvider
        // All four factories share the same three providers and differ only in the last argument:
        // 3 for primary, 2 for secondary, 0 for default and 1 for extra, each itself cached.
        graph.primaryFactory = SingletonProviders.cached(
            CombinedFactory(graph.baseProvider as CachedProvider, auxProvider, rawProvider, 3)
        )
        graph.secondaryFactory = SingletonProviders.cached(
            CombinedFactory(
                graph.baseProvider as CachedProvider,
                graph.auxProvider as CachedProvider,
                graph.rawProvider as ModuleProvider, 2
            )
        )
        graph.defaultFactory = SingletonProviders.cached(
            CombinedFactory(
                graph.baseProvider as CachedProvider,
                graph.auxProvider as CachedProvider,
                graph.rawProvider as ModuleProvider, 0
            )
        )
        graph.extraFactory = SingletonProviders.cached(
            CombinedFactory(
                graph.baseProvider as CachedProvider,
                graph.auxProvider as CachedProvider,
                graph.rawProvider as ModuleProvider, 1
            )
        )
        return graph
    }

    override fun setLoading(working: Boolean) {
        (target as OrderPresenter).send(Event.SET_WORKING, working)
    }

    // Accepts the header only if every critical parameter is "b64" or one of the deferred parameters in target.
    fun hasOnlyAllowedValues(header: JoseHeader): Boolean {
        // A header without critical parameters passes; an empty set also passes, because the loop
        // never reaches return false.
        val params = header.criticalParams ?: return true
        for (param in params as Set<String>) {
            when {
                Collections.singleton("b64").contains(param) -> continue
                // Target must be a Set. For example, with target {x}, params {b64, x} pass, while
                // {y} fails at y.
                Collections.unmodifiableSet(target as Set<*>).contains(param) -> continue
                else -> return false
            }
        }
        return true
    }

    override fun dispose() {
        (target as StartupScreen).dispose()
    }

    fun hideView(view: View) {
        // GONE hides the view without keeping its layout space, and the panel controller is then
        // set to state 0.
        view.visibility = View.GONE
        (target as PanelController).setState(0)
    }

    override fun provideValue(): Any? {
        return when (kind) {
            // Kind 17 reads the context through a nested handler whose own target is the context
            // holder and returns a new InstallListenerRegistry; every other kind returns the
            // holder's context directly.
            17 -> {
                val context = ((target as ForwardingHandler).target as ContextHolder).context
                Concat.join("UID: [", Process.myUid(), "]  PID: [", Process.myPid(), "] ") + "AppUpdateListenerRegistry"
                IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                val installStatusUpdatedListener = InstallListenerRegistry()
                HashSet<Any?>()
                context.applicationContext
                installStatusUpdatedListener
            }

            else -> (target as ContextHolder).context
        }
    }

    override fun onComplete() {
        ((target as ForwardingObserver).downstream as StreamObserver).onComplete()
    }
}

package app.wrapper

import analytics.EventLogger
import analyticsbridge.AnalyticsSink
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import annotationloading.AnnotationLoader
import annotations.AnnotationSet
import arith.OverflowException
import autofill.AutofillNotifier
import app.di.MessageRouter
import bytes.ByteArrays
import bytes.IntBytes
import caching.LookupCache
import classdata.ClassDataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.hf_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import app.money.StringTrimmer as TextChecks
import kotlin.Pair as Tuple
import completion.CompletionBridge
import m60.c_2 as CompletionObserver
import constants.ClassLiteral
import credit.CreditStatus
import declarations.ModuleData
import declarations.SourceInfo
import descriptors.CopiedDescriptor
import descriptors.DeclarationOwner
import descriptors.DescriptorCopier
import descriptors.DescriptorKind
import descriptors.ModalityKind
import deserialization.ComponentSet
import deserialization.ComponentSettings
import diagnostics.DiagnosticListener
import dialogresults.DialogResultListener
import dialogactions.DialogAction
import dialogs.DialogExtras
import dialogs.DialogHost
import disposables.DisposableHandle
import errors.SilentReporter
import events.Signal
import extensions.BuiltInExtensions
import functions.ArrayFunction
import handlers.BusHandler
import httploading.WrappedLoader
import impressions.ImpressionListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.HashSet
import java.util.LinkedList
import java.util.Objects
import java.util.Optional
import java.util.WeakHashMap
import javax.crypto.spec.SecretKeySpec
import jvmplatform.JvmPlatformData
import keys.KeyDerivationException
import kotlin.collections.i0_2
import ladder.LadderInfo
import lazylayout.LayoutData
import lazylayout.PrefetchSource
import app.format.CardFormatter as TagLogger
import mappers.IndexedMapper
import app.order3.SideMenuItem
import menu.MenuSource
import messages.MessageDisplay
import metadata.HeaderBuilder
import metadata.HeaderKind
import metadata.MetadataArrayVisitor
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import names.ClassId
import names.Identifier
import observing.ChangeRelay
import packages.PackageFragmentSource
import platformsettings.DeclarationFilter
import platformsettings.DefaultParts
import platformsettings.ExtraPartsProvider
import prefetch.PrefetchCallback
import prefetching.EmptyHandle
import prefetching.HandlerExecutor
import prefetching.PrefetchExecutor
import prefetching.PrefetchHandle
import prefetching.PrefetchRequest
import prefetching.QueuedRequest
import profiling.ResultListener
import providers.ProviderHolder
import requests.DialogRequest
import app.offer.ViewHolderRef
import screens.DialogScreen
import singles.SingleListener
import snapshots.StateSnapshots
import states.StateFactory
import storage.StorageProvider
import stubs.StubDescriptor
import subjects.SubjectFactory
import timing.DebugLog
import timing.TimerListener
import tracing.TraceCounters
import typechecking.TypeCheckerImpl
import types.TypeRef
import units.PackedConstraints
import viewcommands.ViewCommand
import viewcompat.InsetsData
import viewcompat.InsetsListener
import viewcompat.ViewHelper
import visibilities.VisibilityKind
import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor
import visitors.NoOpResolver
import wallet.CreditBalance

class TaggedWrapper : ResultListener, ModelLoaderFactory<Any, Any>, AssetUriLoader.AssetFetcherFactory<Any>, SingleListener, DescriptorCopier,
    TimerListener, ArgumentVisitor, DialogResultListener, InsetsListener, AnalyticsSink, CompletionBridge,
    ViewCommand, ArrayFunction, DiagnosticListener {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The ComponentSet constructor below reads a wrapper's target as this list, so the wrapper
     * passed there must come from this constructor.
     */
    constructor(translators: List<*>) {
        this.kind = 15
        this.target = translators
    }

    constructor(messageBus: MessageRouter) {
        this.kind = 0
        this.target = SubjectFactory.create()
        messageBus.register(2471, BusHandler(6, this, messageBus))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 17 leaves the target null. Unlisted kinds get a state holding FALSE.
        when (kind) {
            3 -> target = ModelCache<Any, Any>(500L)
            7 -> target = TaggedWrapper(3)
            17 -> {
                // leaves the target empty
            }
            18 -> target = hf_2.b(Looper.getMainLooper())
            21 -> target = ProviderHolder(0, 3)
            else -> target = StateFactory.create(java.lang.Boolean.FALSE)
        }
    }

    constructor(
        storageManager: StorageProvider,
        moduleDescriptor: ModuleData,
        classDataFinder: ClassDataSource,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: PackageFragmentSource,
        notFoundClasses: com.google.firebase.messaging.p_2,
        kotlinTypeChecker: TypeCheckerImpl,
        typeAttributeTranslators: TaggedWrapper
    ) {
        this.kind = 10
        val errorReporter = SilentReporter.INSTANCE
        val platform = moduleDescriptor.platform
        val jvmPlatform: JvmPlatformData? = if (platform is JvmPlatformData) platform else null
        val localClassResolver = NoOpResolver.INSTANCE
        val emptyList = i0_2.a
        // A non-JVM platform falls back to the default parts provider and filter.
        val partsProvider: ExtraPartsProvider = jvmPlatform?.settings() ?: DefaultParts.partsProvider
        val declarationFilter: DeclarationFilter = jvmPlatform?.settings() ?: DefaultParts.filter
        val extensionRegistry = BuiltInExtensions.REGISTRY
        val lookupCache = LookupCache(storageManager, emptyList)
        // This cast fails unless the wrapper was built with the list constructor.
        val translators = typeAttributeTranslators.target as List<*>
        val settings = ComponentSettings.DEFAULT
        this.target = ComponentSet(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            localClassResolver,
            emptyList,
            notFoundClasses,
            partsProvider,
            declarationFilter,
            extensionRegistry,
            kotlinTypeChecker,
            lookupCache,
            translators,
            settings
        )
    }

    companion object {
        @JvmField
        var lookupMethod: Method? = null

        @JvmStatic
        fun prefixLength(bytes: ByteArray?): ByteArray {
            // A null input is treated as empty, so the result is just the length prefix for 0.
            val safeBytes = bytes ?: ByteArray(0)
            return ByteArrays.concat(IntBytes.toBytes(safeBytes.size), safeBytes)
        }

        @JvmStatic
        fun scheduleLazyPrefetch(wrapper: TaggedWrapper, index: Int): PrefetchHandle {
            val source = wrapper.target as PrefetchSource
            val snapshot = StateSnapshots.current()
            val readObserver = snapshot?.readObserver()
            // The snapshot state is restored in finally, so a throwing read cannot leave this
            // thread in the entered snapshot.
            val previous = StateSnapshots.enter(snapshot)
            // read the layout state without recording the read in the current snapshot
            val layout = try {
                source.layoutState.getValue() as LayoutData
            } finally {
                StateSnapshots.restore(snapshot, previous, readObserver)
            }

            // Schedule the lazy prefetch request
            val prefetcher = source.prefetcher
            val constraints = layout.constraints
            val highPriority = source.highPriority
            val callback = PrefetchCallback(index, layout)

            val host = prefetcher.host
            // Without a host nothing is scheduled. The empty handle is returned and the trace
            // counter is not set.
            if (host != null) {
                val owner = prefetcher.owner
                val executor = host.executor as PrefetchExecutor
                val onMainThread = executor is HandlerExecutor
                val request = PrefetchRequest(host, index, owner, callback)
                request.constraints = PackedConstraints(constraints)

                // A HandlerExecutor gets the request queued directly: priority 1 when high,
                // otherwise 0.
                if (onMainThread) {
                    if (highPriority) {
                        val handlerExecutor = executor as HandlerExecutor
                        handlerExecutor.queue.add(QueuedRequest(1, request))
                        // The executor is posted only when it is not already marked posted, so
                        // requests queued before it runs share one post.
                        if (!handlerExecutor.posted) {
                            handlerExecutor.posted = true
                            handlerExecutor.poster.post(handlerExecutor)
                        }
                    } else {
                        val handlerExecutor = executor as HandlerExecutor
                        handlerExecutor.queue.add(QueuedRequest(0, request))
                        if (!handlerExecutor.posted) {
                            handlerExecutor.posted = true
                            handlerExecutor.poster.post(handlerExecutor)
                        }
                    }
                } else {
                    // Other executors receive the request through their own scheduling.
                    executor.schedule(request)
                }

                // This is set only for requests that were actually created.
                TraceCounters.set("compose:lazy:schedule_prefetch:index", index)
                return request
            }
            return EmptyHandle.INSTANCE
        }
    }

    override fun onApplyWindowInsets(view: View?, insets: InsetsData): InsetsData? {
        val appBarLayout = target as AppBarLayout
        // Insets are kept only when the layout fits system windows. Otherwise the stored value
        // becomes null.
        val newInsets =
            if (appBarLayout.getFitsSystemWindows()) insets
            else null
        // Redraw and relayout happen only when the stored insets change. The incoming insets are
        // returned unchanged either way.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets
            // Drawing stays off unless there is a status bar foreground and a positive top inset.
            val hasInsets = appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0
            appBarLayout.setWillNotDraw(!hasInsets)
            appBarLayout.requestLayout()
        }
        return insets
    }

    override fun onPropertyChanged(property: Identifier, descriptor: ClassId, type: Identifier) {
        // no-op
    }

    override fun withSource(source: SourceInfo): DescriptorCopier {
        return this
    }

    override fun logAnalyticsEvent(bundle: Bundle) {
        val eventLogger = target as EventLogger
        eventLogger.logEvent("clx", "_ae", bundle)
    }

    /**
     * Kind 2 uses this wrapper as the fetcher source. Kind 4 delegates to the registry's Uri to
     * InputStream loader. Every other kind expects another TaggedWrapper as the target.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return when (kind) {
            2 -> {
                val assetManager = target as AssetManager
                AssetUriLoader(assetManager, this)
            }

            4 -> {
                val resources = target as Resources
                ResourceLoader(resources, multiFactory.build(Uri::class.java, InputStream::class.java))
            }

            else -> {
                val inputStreamLoader = target as TaggedWrapper
                WrappedLoader(inputStreamLoader)
            }
        } as ModelLoader<Any, Any>
    }

    override fun teardown() {}

    override fun withVisibility(visibility: VisibilityKind): DescriptorCopier {
        return this
    }

    override fun resolveDelegate(name: Identifier): ArrayArgumentVisitor? {
        val nameTag = name.asString()
        // The match is case-sensitive. "d1" selects visitor 0, "d2" selects 1, and any other name
        // gets no visitor.
        return if ("d1".equals(nameTag, ignoreCase = false))
            MetadataArrayVisitor(this, 0)
        else if ("d2".equals(nameTag, ignoreCase = false)){
            MetadataArrayVisitor(this, 1)
        } else{
            null
        }
    }

    override fun onAttach() {
        // no-op
    }

    override fun getSelf(): DescriptorCopier {

        return this
    }

    @Throws(KeyDerivationException::class)
    fun deriveKey(
        inner: SecretKeySpec,
        aArray: ByteArray?,
        bArray: ByteArray?,
        tagB: ByteArray?,
        fArray: ByteArray?,
        gArray: ByteArray?
    ): SecretKeySpec {
        // A null part is passed to the concat as is; any part may be null.
        val derivedValues = ByteArrays.concat(aArray, bArray, tagB, fArray, gArray)
        val result = ByteArrayOutputStream()
        val provider: Provider? = (target as ProviderHolder).provider as Provider?

        val messageDigest: MessageDigest = try {
            if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw KeyDerivationException("Couldn't get message digest for KDF: " + e.message, e)
        }

        // hash counter || key || context until 256 bits are produced
        var counter = 1
        while (true) {
            val digestBitsLong = messageDigest.digestLength * 8L
            val digestBits = digestBitsLong.toInt()
            // The bit count is computed as a Long first, so an overflow shows up as a mismatch
            // instead of wrapping around.
            if (digestBits.toLong() != digestBitsLong) {
                throw OverflowException("Integer overflow")
            }
            if (counter > (digestBits + 255) / digestBits) {
                break
            }
            messageDigest.update(IntBytes.toBytes(counter))
            // The order counter, key, context is part of the derivation. Reordering these updates
            // changes every derived key.
            messageDigest.update(inner.encoded)
            if (derivedValues != null) {
                messageDigest.update(derivedValues)
            }
            try {
                result.write(messageDigest.digest())
                // The counter only advances after its block has been written, so each block uses a
                // distinct counter starting at 1.
                counter++
            } catch (e: IOException) {
                throw KeyDerivationException("Couldn't write derived key: " + e.message, e)
            }
        }

        val resultBytes = result.toByteArray()
        // The output is always 32 bytes. A longer digest output is cut to its first 32 bytes.
        return if (resultBytes.size == 32) {
            SecretKeySpec(resultBytes, "AES")
        } else {
            SecretKeySpec(ByteArrays.copyRange(0, 32, resultBytes), "AES")
        }
    }

    fun notifyAutofillVisibility(view: View, virtualId: Int, visible: Boolean) {
        // Below API 27 this call does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillNotifier.notifyVisibilityChanged(view, target as AutofillManager, virtualId, visible)
        }
    }

    override fun build(): CopiedDescriptor {
        return target as StubDescriptor
    }

    override fun findContributedSupertype(classId: ClassId, name: Identifier): ArgumentVisitor? {
        return null
    }

    override fun withOwner(owner: DeclarationOwner): DescriptorCopier {
        return this
    }

    override fun recordAnnotation(annotationClass: Identifier, annotation: ClassLiteral) {
        // no-op
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        var isRtl = 0
        if (canDismiss) {
            // Layout direction 1 is right-to-left.
            if (view.getLayoutDirection() == 1) {
                isRtl = 1
            }
            val direction = behavior.swipeDirection
            val offset =
                if (direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0) -view.getWidth() else view.getWidth()
            val viewMap: WeakHashMap<*, *> = ViewHelper.viewMap
            view.offsetLeftAndRight(offset)
            view.setAlpha(0.0f)
            val listener = behavior.listener
            // The view is offset and hidden even when no listener is set.
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    override fun onException(exception: Exception) {
        // no-op
    }

    override fun withNoMetadata(): DescriptorCopier {
        return this
    }

    override fun onError(e: Throwable) {
        val observer = target as CompletionObserver
        observer.onError(e)
    }

    /**
     * The value is ignored; success is reported as completion.
     */
    override fun onSuccess(value: Any?) {
        val observer = target as CompletionObserver
        observer.onComplete()
    }

    override fun onResult(action: DialogAction) {
        val presenter = ((target as DialogHost) as DialogScreen).binding.presenter
        // Without a pending dialog the action is dropped.
        if ((presenter.pendingDialog as DialogRequest?) != null) {
            val logger = presenter.logger as TagLogger
            logger.debug("dialogActionChosen $action")
            val request = presenter.pendingDialog as DialogRequest
            val tag = request.tag as String?
            val extras = request.extras as DialogExtras?
            presenter.pendingDialog = null
            val view = (presenter.viewRef as ViewHolderRef).view
            val screen = view as DialogScreen
            screen.onDialogAction(tag, action, extras)
        }
    }

    override fun withUserData(): DescriptorCopier {
        return this
    }

    override fun withNoExtraFlags(): DescriptorCopier {
        return this
    }

    override fun onItemsChanged(items: HashSet<*>) {
        val relay = target as ChangeRelay
        relay.subject.onNext(Signal.INSTANCE)
    }

    override fun withKind(kind: DescriptorKind): DescriptorCopier {
        return this
    }

    override fun withNoDefault(): DescriptorCopier {
        return this
    }

    override fun withModality(modality: ModalityKind): DescriptorCopier {
        return this
    }

    override fun withNoSubtypes(): DescriptorCopier {
        return this
    }

    override fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<Any> {
        return j_2(assetManager, path, 1) as DataFetcher<Any>
    }

    override fun withName(name: Identifier): DescriptorCopier {
        return this
    }

    override fun withType(type: TypeRef): DescriptorCopier {
        return this
    }

    override fun withParameters(parameters: i0_2): DescriptorCopier {
        return this
    }

    override fun withTypeParameters(parameters: List<*>): DescriptorCopier {
        return this
    }

    /**
     * Values of the wrong type are ignored without an error, and so are unknown names and "pn".
     */
    override fun setProperty(name: Identifier, value: Any?) {
        val proto = target as HeaderBuilder
        val nameTag = name.asString()
        when(nameTag){
            "k" -> when(value){
                is Int ->{
                    // An id with no entry maps to UNKNOWN instead of null.
                    val headerKind = HeaderKind.entryById.get(value) as HeaderKind?
                    proto.kind = headerKind ?: HeaderKind.UNKNOWN
                }

                else -> {
                    return
                }
            }

            "mv"->when(value){
                is IntArray ->{
                    proto.metadataVersion = value
                }

                else -> {
                    return
                }
            }

            "xs"-> when(value){
                is String ->{
                    // An empty string leaves the previous extraString in place.
                    if (value.isNotEmpty()) proto.extraString = value
                }

                else -> {
                    return
                }
            }

            "xi"->when(value){
                is Int ->{
                    proto.extraInt = value
                }

                else -> {
                    return
                }
            }

            "pn" -> {
                return
            }

            else -> {
                return
            }
        }
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultCode(resultCode: Int, throwable: Any?) {
        val diagnosticCode: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> {
                ""
            }
        }

        // Codes 6, 7 and 8 are logged as errors together with the throwable. Unlisted codes log an
        // empty message.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", diagnosticCode, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticCode)
        }

        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopier {
        return this
    }

    // Builds the menu entries from the seven combined values
    @Suppress("UNCHECKED_CAST")
    override fun apply(arguments: Any?): Any {
        val values = arguments as Array<*>
        // The caller must pass exactly seven values, in the order read below.
        if (values.size != 7) {
            val message = "Array of size 7 expected but got " + values.size
            throw IllegalArgumentException(message)
        }

        val source = target as MenuSource
        val defaultHintCount = 0

        val notificationsEnabled = values[0] as Boolean
        val ladder = values[1] as Optional<Any?>
        val feedbackEnabled = values[2] as Boolean
        val updateVersion = values[3] as Optional<Any?>
        val creditStatus = values[4] as Optional<Any?>
        val creditBalance = values[5] as Optional<Any?>
        // This cast only checks the type of the seventh value; the value itself is not used.
        values[6] as Signal

        val viewModel = source.viewModel

        val entries: LinkedList<Any?> = LinkedList<Any?>()
        // A missing profile gives 0.0. Zero, negative and NaN progress all become null in the
        // entry.
        val progress = Optional.ofNullable(viewModel.profile.current())
            .map(IndexedMapper(28)).orElse(0.0f) as Float
        val positiveProgress: Float? = if (!(progress > 0.0f)) null else progress
        entries.add(Tuple(SideMenuItem.PROFILE, positiveProgress))

        entries.add(Tuple(SideMenuItem.NOTIFICATIONS, notificationsEnabled))

        // The presence of the ladder is stored on the view model as a side effect, even when no
        // entry is added.
        viewModel.hasLadder = ladder.isPresent
        if (viewModel.hasLadder) {
            val info = ladder.get() as LadderInfo
            val position = info.position
            if (position != null) {
                val storedHint = viewModel.onboarding.repository.storage.values
                    .getString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT")
                // A missing hint counts as 0. A non-numeric stored value makes parseInt throw
                // NumberFormatException.
                val hintCount = if (storedHint != null) Integer.parseInt(storedHint) else defaultHintCount
                // Below 10 the ladder entry carries TRUE; from 10 on it carries the ladder
                // timestamp instead.
                if (hintCount < 10) {
                    entries.add(Tuple(SideMenuItem.LADDER, Tuple(position, java.lang.Boolean.TRUE)))
                } else {
                    entries.add(Tuple(SideMenuItem.LADDER, Tuple(position, info.timestamp)))
                }
            }
        }

        val creditViewed = viewModel.creditState.viewed

        // The credit entry needs a present, enabled status. The balance may be null, and the flag
        // is set while the credit is not yet viewed.
        if (creditStatus.isPresent && (creditStatus.get() as CreditStatus).enabled) {
            val balance = creditBalance.orElse(null) as CreditBalance?
            entries.add(Tuple(SideMenuItem.CREDIT, Tuple(balance, !creditViewed)))
        }
        // Recent jobs and settings are always listed, after the optional entries above.
        entries.add(Tuple(SideMenuItem.RECENT_JOBS, null))
        entries.add(Tuple(SideMenuItem.SETTINGS, null))
        if (feedbackEnabled) {
            entries.add(Tuple(SideMenuItem.FEEDBACK, null))
        }
        // The update version is stored on the view model. The entry is only added for a non-empty
        // version.
        viewModel.updateVersion = updateVersion.orElse(null) as String?
        if (!TextChecks.isNullOrEmpty(viewModel.updateVersion)) {
            entries.add(Tuple(SideMenuItem.UPDATE_AVAILABLE, null))
        }
        return entries
    }

    override fun onSubscribe(disposable: DisposableHandle) {
        val observer = target as CompletionObserver
        observer.onSubscribe(disposable)
    }

    override fun onImpressionFinished() {
        val display = target as MessageDisplay
        val controller = display.controller
        // The impression is reported only when both a current message and callbacks exist.
        if (controller.currentMessage != null && controller.callbacks != null) {
            DebugLog.info("Impression timer onFinish for: " + (display.controller.currentMessage.metadata.name as String?))
            (display.controller.callbacks as ImpressionListener).onImpression()
        }
    }
}

/*
 * Library code that R8 had merged into app.wrapper.TaggedWrapper, moved aside here unchanged in
 * its text. In this build the libraries are on the class path (or, for kotlin-reflect and
 * Firebase In-App Messaging, on no jar at all) and run their own copies of this code; nothing in
 * the app creates a TaggedWrapper of these kinds or calls these members, so this file stays out of
 * the build for good. The parts:
 * - onApplyWindowInsets (viewcompat.InsetsListener): material's AppBarLayout window-insets listener;
 *   it writes the layout's private lastInsets and calls its package-private getTopInset().
 * - perform (viewcommands.ViewCommand): material's SwipeDismissBehavior accessibility dismiss
 *   action; it reads the behavior's package-private swipeDirection and listener.
 * - build(multiFactory), buildFetcher and the kind 3 and 7 branches of constructor(kind): Glide's
 *   AssetUriLoader.StreamFactory (kind 2), ResourceLoader.StreamFactory (kind 4) and the
 *   ModelCache-backed URL loader factories (kinds 3, 7).
 * - The list constructor (kind 15), the ComponentSet constructor (kind 10) and the
 *   DescriptorCopier members (withOwner ... build): kotlin-reflect's deserialization components and
 *   its function-descriptor copy builder.
 * - scheduleLazyPrefetch: Compose foundation's lazy-layout prefetch scheduling.
 * - deriveKey and the kind 21 branch of constructor(kind): nimbus-jose-jwt's ConcatKDF.
 * - onImpressionFinished (timing.TimerListener): Firebase In-App Messaging display's impression
 *   timer callback, reading the display's private current message and callbacks.
 */
package app.wrapper

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.view.View
import annotationloading.AnnotationLoader
import annotations.AnnotationSet
import arith.OverflowException
import bytes.ByteArrays
import bytes.IntBytes
import caching.LookupCache
import classdata.ClassDataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.j_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import declarations.ModuleData
import declarations.SourceInfo
import descriptors.CopiedDescriptor
import descriptors.DeclarationOwner
import descriptors.DescriptorCopier
import descriptors.DescriptorKind
import descriptors.ModalityKind
import deserialization.ComponentSet
import deserialization.ComponentSettings
import errors.SilentReporter
import extensions.BuiltInExtensions
import httploading.WrappedLoader
import impressions.ImpressionListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Objects
import java.util.WeakHashMap
import javax.crypto.spec.SecretKeySpec
import jvmplatform.JvmPlatformData
import keys.KeyDerivationException
import kotlin.collections.i0_2
import lazylayout.LayoutData
import lazylayout.PrefetchSource
import messages.MessageDisplay
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import names.Identifier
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
import providers.ProviderHolder
import snapshots.StateSnapshots
import storage.StorageProvider
import stubs.StubDescriptor
import timing.DebugLog
import tracing.TraceCounters
import typechecking.TypeCheckerImpl
import types.TypeRef
import units.PackedConstraints
import viewcompat.InsetsData
import viewcompat.ViewHelper
import visibilities.VisibilityKind
import visitors.NoOpResolver

/** The library parts of TaggedWrapper, as R8 had merged them (kind and target as there). */
class TaggedWrapperLibraryCopy : ModelLoaderFactory<Any, Any>, AssetUriLoader.AssetFetcherFactory<Any>,
    DescriptorCopier, TimerListener, InsetsListener, ViewCommand {
    /**
     * Chooses which interface members apply. The constructors here set 15 or 10, and the kinds
     * used by build() (2, 4, else) and by the branches of constructorKinds come from the same
     * numbering.
     */
    @JvmField
    val kind: Int

    /**
     * The one object each member works on. It is cast at use to AssetManager, Resources,
     * AppBarLayout, SwipeDismissBehavior, ProviderHolder, MessageDisplay, StubDescriptor, a List
     * or a PrefetchSource, so a kind paired with the wrong target fails with a ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /** The branches of TaggedWrapper's constructor(kind: Int) for kinds 3, 7 and 21. */
    fun constructorKinds(kind: Int) {
        // Kinds not listed leave target unchanged. Kind 21 stores the ProviderHolder that
        // deriveKey later reads its security Provider from, and kind 7 wraps another instance
        // built with kind 3.
        when (kind) {
            3 -> target = ModelCache<Any, Any>(500L)
            7 -> target = TaggedWrapper(3)
            21 -> target = ProviderHolder(0, 3)
        }
    }

    /**
     * Holds the list as target, so another instance can read it back; the component constructor
     * below casts typeAttributeTranslators.target to List.
     */
    constructor(translators: List<*>) {
        this.kind = 15
        this.target = translators
    }

    /**
     * Fills target with a ComponentSet from the given parts plus fixed defaults: a silent error
     * reporter, a no-op local class resolver, an empty list and the default settings.
     */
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
        // Only a JvmPlatformData platform contributes its own settings. Any other platform, or a
        // null from settings(), falls back to the DefaultParts provider and filter.
        val jvmPlatform: JvmPlatformData? = if (platform is JvmPlatformData) platform else null
        val localClassResolver = NoOpResolver.INSTANCE
        val emptyList = i0_2.a
        val partsProvider: ExtraPartsProvider = jvmPlatform?.settings() ?: DefaultParts.partsProvider
        val declarationFilter: DeclarationFilter = jvmPlatform?.settings() ?: DefaultParts.filter
        val extensionRegistry = BuiltInExtensions.REGISTRY
        val lookupCache = LookupCache(storageManager, emptyList)
        // Throws ClassCastException unless typeAttributeTranslators holds a List, as an instance
        // made by the list constructor does.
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
        @JvmStatic
        fun scheduleLazyPrefetch(wrapper: TaggedWrapper, index: Int): PrefetchHandle {
            // The wrapper's target must be a PrefetchSource. Both its layout state and its
            // prefetcher are read from it.
            val source = wrapper.target as PrefetchSource
            val snapshot = StateSnapshots.current()
            val readObserver = snapshot?.readObserver()
            // Enters the current snapshot so the read below is not recorded as a dependency. The
            // finally block restores the previous snapshot and read observer even if getValue
            // throws.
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

            // Without a host nothing is queued, and the caller gets EmptyHandle.INSTANCE instead
            // of a request.
            val host = prefetcher.host
            if (host != null) {
                val owner = prefetcher.owner
                val executor = host.executor as PrefetchExecutor
                // A HandlerExecutor gets the request on its own queue. Any other PrefetchExecutor
                // receives it through schedule().
                val onMainThread = executor is HandlerExecutor
                val request = PrefetchRequest(host, index, owner, callback)
                request.constraints = PackedConstraints(constraints)

                // Both branches enqueue the same request and differ only in the first
                // QueuedRequest argument: 1 when highPriority is set, 0 otherwise.
                if (onMainThread) {
                    if (highPriority) {
                        val handlerExecutor = executor as HandlerExecutor
                        handlerExecutor.queue.add(QueuedRequest(1, request))
                        // The posted flag makes one post serve all requests queued before the
                        // executor runs. Two prefetches in a row add two queue entries but post
                        // the executor once.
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
                    executor.schedule(request)
                }

                // Records the last scheduled index for tracing. The request itself is returned as
                // the handle.
                TraceCounters.set("compose:lazy:schedule_prefetch:index", index)
                return request
            }
            return EmptyHandle.INSTANCE
        }
    }

    override fun onApplyWindowInsets(view: View?, insets: InsetsData): InsetsData? {
        val appBarLayout = target as AppBarLayout
        // A layout that does not fit system windows stores null as its insets, whatever the system
        // sends.
        val newInsets =
            if (appBarLayout.getFitsSystemWindows()) insets
            else null
        // Work happens only when the stored insets change, so repeated identical insets cause no
        // relayout.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets
            // Drawing stays off unless there is a status bar foreground and a top inset above
            // zero. For example, a foreground with a top inset of 0 still sets willNotDraw to
            // true.
            val hasInsets = appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0
            appBarLayout.setWillNotDraw(!hasInsets)
            appBarLayout.requestLayout()
        }
        // The incoming insets are returned as they came, not consumed, whichever branch ran.
        return insets
    }

    /**
     * Each with... member returns this and ignores its argument, so a chain of them ends at
     * build(), which returns the StubDescriptor in target unchanged.
     */
    override fun withSource(source: SourceInfo): DescriptorCopier {
        return this
    }

    /**
     * Kind 2 passes this as the fetcher factory, so AssetUriLoader builds its fetchers through
     * buildFetcher below. Kind 4 delegates to the Uri-to-InputStream loader that multiFactory
     * supplies. Every other kind wraps the TaggedWrapper held in target.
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

    override fun withVisibility(visibility: VisibilityKind): DescriptorCopier {
        return this
    }

    override fun getSelf(): DescriptorCopier {

        return this
    }

    /**
     * Hashes a counter, the key bytes and the concatenated other inputs with SHA-256, then returns
     * 32 bytes as an AES key. A NoSuchAlgorithmException or IOException is rethrown as
     * KeyDerivationException.
     */
    @Throws(KeyDerivationException::class)
    fun deriveKey(
        inner: SecretKeySpec,
        aArray: ByteArray?,
        bArray: ByteArray?,
        tagB: ByteArray?,
        fArray: ByteArray?,
        gArray: ByteArray?
    ): SecretKeySpec {
        val derivedValues = ByteArrays.concat(aArray, bArray, tagB, fArray, gArray)
        val result = ByteArrayOutputStream()
        // A null provider means the platform's default MessageDigest lookup. Otherwise SHA-256 is
        // requested from that provider.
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
            // digestLength times 8 is computed as a Long and checked to fit an Int before the
            // round bound uses it.
            val digestBitsLong = messageDigest.digestLength * 8L
            val digestBits = digestBitsLong.toInt()
            if (digestBits.toLong() != digestBitsLong) {
                throw OverflowException("Integer overflow")
            }
            // The bound is the number of digests needed for 256 bits. For SHA-256, digestBits is
            // 256 and (256 + 255) / 256 = 1, so only counter 1 is hashed and the loop stops at
            // counter 2.
            if (counter > (digestBits + 255) / digestBits) {
                break
            }
            messageDigest.update(IntBytes.toBytes(counter))
            messageDigest.update(inner.encoded)
            // When concat yields null, each round hashes only the counter and the key.
            if (derivedValues != null) {
                messageDigest.update(derivedValues)
            }
            try {
                result.write(messageDigest.digest())
                counter++
            } catch (e: IOException) {
                throw KeyDerivationException("Couldn't write derived key: " + e.message, e)
            }
        }

        // With SHA-256 one round writes exactly 32 bytes, so the first branch is taken and the
        // whole output becomes the key.
        val resultBytes = result.toByteArray()
        return if (resultBytes.size == 32) {
            SecretKeySpec(resultBytes, "AES")
        } else {
            SecretKeySpec(ByteArrays.copyRange(0, 32, resultBytes), "AES")
        }
    }

    override fun build(): CopiedDescriptor {
        return target as StubDescriptor
    }

    override fun withOwner(owner: DeclarationOwner): DescriptorCopier {
        return this
    }

    /**
     * Returns false and leaves the view untouched when the behavior refuses to dismiss it.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        var isRtl = 0
        if (canDismiss) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() == 1) {
                isRtl = 1
            }
            val direction = behavior.swipeDirection
            // The view slides one full width. Direction 0 under right-to-left, or 1 under
            // left-to-right, moves it left (negative width); every other pair moves it right.
            val offset =
                if (direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0) -view.getWidth() else view.getWidth()
            val viewMap: WeakHashMap<*, *> = ViewHelper.viewMap
            // The view is moved out and made invisible before the listener hears of the dismissal,
            // so the listener sees it already gone.
            view.offsetLeftAndRight(offset)
            view.setAlpha(0.0f)
            val listener = behavior.listener
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    override fun withNoMetadata(): DescriptorCopier {
        return this
    }

    override fun withUserData(): DescriptorCopier {
        return this
    }

    override fun withNoExtraFlags(): DescriptorCopier {
        return this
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

    /**
     * Called by the AssetUriLoader that build() creates for kind 2. Each asset path gets a new j_2
     * fetcher over the given AssetManager.
     */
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

    override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopier {
        return this
    }

    /**
     * target must be a MessageDisplay. The impression is reported only while its controller has
     * both a current message and callbacks; otherwise the timer's end does nothing.
     */
    override fun onImpressionFinished() {
        val display = target as MessageDisplay
        val controller = display.controller
        // The message name is logged before the callback runs, and both are read from the same
        // controller checked here.
        if (controller.currentMessage != null && controller.callbacks != null) {
            DebugLog.info("Impression timer onFinish for: " + (display.controller.currentMessage.metadata.name as String?))
            (display.controller.callbacks as ImpressionListener).onImpression()
        }
    }
}

/*
 * Library code that R8 had merged into app.adapter.TypeSystemAdapter, moved aside here unchanged
 * in its text. In this build the libraries are on the class path (or, for kotlin-reflect and
 * Firebase Remote Config, on no jar at all) and run their own copies of this code; nothing in the
 * app creates a TypeSystemAdapter of these kinds (the app creates only kinds 0 and 13) or calls
 * these members, so this file stays out of the build for good. The parts:
 * - The kind-5 and kind-19 constructors, getCamera2Config, findClassData and every
 *   TypeSystemContext member (getBuiltIns .. captureForSubtyping): kotlin-reflect's classic type
 *   system context, its type-checker state and its deserialized class-data finder
 *   (checker.TypeSystemContext was written only for this part and is gone with it).
 * - The kind-4 constructor and startStreamIfNeeded: Firebase Remote Config's realtime handler,
 *   which starts the realtime HTTP stream while listeners are registered.
 * - The kind-7 constructor: androidx.emoji2's EmojiEditTextHelper, which installs its
 *   EmojiTextWatcher and the shared EmojiEditableFactory (private instance and lock).
 * - The kind-12 constructor, wrapImage and the ImageReaderProxy members: CameraX's tagged image
 *   reader proxy, wrapping images in a SettableImageProxy with the pending tag bundle.
 * - release: Glide's DiskCacheWriteLocker, giving its package-private WriteLock back to the pool.
 * - The kind-8 constructor and the kind-8 / default branches of onError and onSuccess,
 *   onSubscription: RxJava's doOnSuccess observer and plain Single observer forwarding.
 * - offer, poll, isEmpty, clear: RxJava's MpscLinkedQueue (its node class is package-private).
 * - save: Compose runtime-saveable's Saver built from a lambda; onMapped: a mapping callback.
 * - The kind-24 constructor: Stripe 3DS2's EC public-key factory, reporting a missing EC key
 *   factory through its internal DefaultErrorReporter.
 * - The kind-10 constructor: an RPC status holder; onComplete(Task): Play services' removal of a
 *   finished TaskCompletionSource from its pending registry.
 */
package app.adapter

import android.content.Context
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.widget.EditText

import capture.TaggedCaptureResult

import realtime.ConfigMetadata
import realtime.ConfigStorage
import realtime.FetchHandler
import realtime.RealtimeHttpClient

import com.google.firebase.FirebaseApp
import installations.InstallationsProvider

import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.fc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.o1_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.xa_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import imaging.ImageProxy
import imaging.SettableImageProxy

import rpc.Status

import queues.SimpleQueue

import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

import tagging.PendingTag

import integration.ServiceDispatcher

import core.ImageReaderProxy
import core.OnImageAvailableListener
import core.TagBundle
import core.TypeCheckerState

import deserialization.ClassData
import deserialization.ClassDataFinder

import saveable.Saver
import saveable.SaverScope

import androidx.camera.core.internal.CameraCaptureResultImageInfo

import types.DefinitelyNotNullType
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.SpecialType
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType

import singles.SingleObserver

import typemodel.ArgumentList
import typemodel.CaptureStatus
import typemodel.CapturedTypeMarker
import typemodel.KotlinTypeMarker
import typemodel.RigidTypeMarker
import typemodel.SimpleTypeMarker
import typemodel.TypeArgumentListMarker
import typemodel.TypeConstructorMarker
import typemodel.TypeVariance

import mappings.EnumSwitchMappings

import checker.EqualityAxioms
import checker.IntersectionTypeBuilder
import checker.NewCapturedTypeConstructor
import checker.SupertypesPolicy
import checker.TypePreparator
import checker.TypeRefiner
import checker.TypeSystemContext

import errortypes.ErrorTypeKind
import errortypes.ErrorTypes

import readers.ImageReaderSource

import resolution.DeserializedDescriptorResolver

import classids.ClassIds

import metadata.MetadataVersion

import disposablehelpers.DisposableHelper
import containers.DisposableSlot

import disposables.Handle

import functions.Consumer

import callbacks.PeekingSingle

import textediting.EditTextWatcher
import textediting.WatcherEditableFactory

import locking.KeyLock

import checks.Checks

import pendingtasks.PendingTaskRegistry

import relays.ForwardingListener

import rawtypes.RawType

import capturedtypes.CapturedTypeConstructor
import capturedtypes.ClassicCapturedType

import builtins.BuiltIns

import names.ClassId
import nodes.LinkedQueueNode

import reporting.DefaultErrorReporter
import reporting.ErrorReporter

import java.security.KeyFactory

import failures.WrappedException

/** The library parts of TypeSystemAdapter, as R8 had merged them (kind, delegate and secondary as there). */
class TypeSystemAdapterLibraryCopy : 
    SimpleQueue<Any?>, TypeSystemContext, SingleObserver<Any?>, ImageReaderProxy, Saver<Any?, Any?>, ClassDataFinder, OnCompleteListener<Any?> {

    /**
     * Selects the layout that the two untyped fields follow for this instance. Each constructor
     * sets it once. onError, onSuccess and onSubscription branch on it: 8 takes the observer path
     * and any other value takes the default path.
     */
    @JvmField
    val kind: Int

    // generic "variables", can be repurposed by one of the adapter kinds
    @JvmField
    val delegate: Any?
    @JvmField
    var secondary: Any? = null


    /**
     * Kind 5 keeps a map of constructor pairs and the axioms. areEqualTypeConstructors asks the
     * axioms first and then checks the map in both directions.
     */
    constructor(c: HashMap<*, *>, b1: EqualityAxioms) : super() {
        kind = 5
        this.delegate = c
        this.secondary = b1
    }

    /**
     * Kind 4: delegate becomes a fresh set, and that same set instance is passed to the
     * RealtimeHttpClient. Adapter and client therefore share one set, and startStreamIfNeeded
     * checks only whether it is empty.
     */
    constructor(h: FirebaseApp, e: InstallationsProvider, h1: FetchHandler, d: ConfigStorage, context: Context, s1: String, m1: ConfigMetadata, service: ScheduledExecutorService) : super() {
        kind = 4

        // The set must exist before the client is built in the next statement, because the client
        // receives this very instance.
        delegate = LinkedHashSet<Any>()
        @Suppress("UNCHECKED_CAST")
        secondary = RealtimeHttpClient(h, e, h1, d, context, s1, delegate as LinkedHashSet<Any>, m1, service)
    }

    /**
     * Kind 24 asks the platform for an EC KeyFactory while the object is being constructed. A
     * failure is first reported through the given reporter and then rethrown as a
     * WrappedException, so no instance exists without a factory.
     */
    constructor(b1: DefaultErrorReporter) : super() {
        kind = 24
        this.delegate = b1
        // onFailure runs before getOrElse, so the error is reported even though the constructor
        // then throws.
        this.secondary = runCatching {
            KeyFactory.getInstance("EC")
        }.onFailure {
            (delegate as ErrorReporter).reportError(it)
        }.getOrElse {
            throw WrappedException(it)
        }
    }

    /**
     * Kind 10 passes the status to e4_2.h with the label "status" before storing it in delegate.
     * The extra value c may be null and is kept as given in secondary.
     */
    constructor(b1: Status, c: Any?) : super() {
        kind = 10
        e4_2.h(b1, "status")
        delegate = b1
        secondary = c
    }

    /**
     * Kind 19: findClassData uses the dispatcher to look up binary classes and the resolver to
     * read their class data.
     */
    constructor(i: ServiceDispatcher, c: DeserializedDescriptorResolver) : super() {
        kind = 19
        this.delegate = i
        this.secondary = c
    }

    /**
     * Kind 7 registers a new watcher on the field. It then installs a factory object that all
     * instances share, created only once.
     */
    constructor(b1: EditText) : super() {
        kind = 7
        this.delegate = b1
        this.secondary = EditTextWatcher(b1)
        b1.addTextChangedListener(this.secondary as EditTextWatcher)
        // Double-checked creation. The unlocked check skips the lock once the factory exists, and
        // the locked re-check stops two threads from each creating one.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    // Looks up the platform's DynamicLayout ChangeWatcher class without
                    // initializing it. If the lookup fails, the factory is still installed, with
                    // changeWatcherClass left unset.
                    try {
                        WatcherEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                                WatcherEditableFactory::class.java.classLoader)
                    } catch (ignored: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Runs on every construction, so each EditText receives the same shared factory, even when
        // an earlier instance created it.
        b1.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Kind 12 wraps an image reader source. secondary starts empty and may later hold a pending
     * tag, which wrapImage consumes.
     */
    constructor(b1: ImageReaderSource) : super() {
        kind = 12
        this.delegate = b1
    }

    /**
     * Kind 8: delegate is the downstream observer, and secondary is the source whose
     * onSuccessAction runs before each success is passed on.
     */
    constructor(c: PeekingSingle, b1: SingleObserver<Any?>) : super() {
        kind = 8
        secondary = c
        delegate = b1
    }

    /**
     * Kind 8 forwards errors downstream. Every other kind forwards them to secondary, which must
     * then hold a SingleObserver, or the cast throws.
     */
    override fun onError(throwable: Throwable) {
        @Suppress("UNCHECKED_CAST")
        when(kind) {
            8 -> (delegate as SingleObserver<Any?>).onError(throwable)
            else -> (secondary as SingleObserver<Any?>).onError(throwable)
        }
    }

    /**
     * For kind 8 the success action runs before the value goes downstream. If the action throws,
     * the throwable goes to fc_2.b and then to the observer's onError, and onSuccess is not
     * called.
     */
    override fun onSuccess(u: Any?) {
        @Suppress("UNCHECKED_CAST")
        when(kind) {
            8 -> {
                val subscriber = delegate as SingleObserver<Any?>

                try {
                    ((secondary as PeekingSingle).onSuccessAction as Consumer<Any?>).accept(u)
                } catch (t: Throwable) {
                    fc_2.b(t)
                    subscriber.onError(t)
                    // The early return keeps a failed action from also delivering the value, so
                    // downstream sees exactly one terminal signal.
                    return
                }

                subscriber.onSuccess(u)
            }
            else -> {
                (secondary as SingleObserver<Any?>).onSuccess(u)
            }
        }
    }

    /**
     * Kind 8 hands the handle to the downstream observer. Other kinds store it in the
     * DisposableSlot held in delegate, through DisposableHelper.setDisposable.
     */
    override fun onSubscription(handle: Handle) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            8 -> (delegate as SingleObserver<Any?>).onSubscription(handle)
            else -> DisposableHelper.setDisposable(delegate as DisposableSlot, handle)
        }
    }

    /**
     * Kind 4 starts the realtime stream with argument 0, and only while the shared set is
     * non-empty. Holding this object's monitor keeps the emptiness check and the start together
     * against other code that synchronizes on this adapter.
     */
    fun startStreamIfNeeded() {
        synchronized(this) {
            if ((delegate as LinkedHashSet<*>).isEmpty()) {

            } else {
                val crabProfilesData: RealtimeHttpClient = (secondary as RealtimeHttpClient)
                crabProfilesData.startStream(0L)
            }
        }
    }

    /**
     * Applies the one-argument function held in secondary to the value and returns its result
     * unchanged.
     */
    override fun onMapped(u: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (secondary as (Any?) -> Any?).invoke(u)
    }

    /**
     * Calls the two-argument function held in delegate with the scope and the value. Its return
     * value is what gets saved.
     */
    override fun save(scope: SaverScope, value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (delegate as Function2<Any?, Any?, Any?>).invoke(scope, value)
    }

    // Wraps an image with the pending tag (consumed once) and the image timestamp.
    fun wrapImage(image: ImageProxy?): SettableImageProxy? {
        // A null image returns null before the tag is cleared, so a pending tag survives for the
        // next real image.
        image ?: return null
        val tagBundle: TagBundle
        // Without a pending tag the image gets the empty bundle. With one, only the first tag
        // value is used: a tag whose values are [a, b] gives a bundle with the single entry tagKey
        // to a.
        if ((secondary as PendingTag?) == null) {
            tagBundle = TagBundle.EMPTY
        } else {
            val pending = secondary as PendingTag
            // Requires the pending tag to hold at least one value; indexing an empty list throws
            // here.
            val pair = Pair(pending.tagKey, pending.tagValues[0])
            val map = ArrayMap<String, Any?>()
            map.put(pair.first, pair.second)
            tagBundle = TagBundle(map)
        }
        // Clearing the tag makes it one-shot. Only the first non-null image after the tag is set
        // carries it, and later images get the empty bundle.
        secondary = null
        // The wrapper keeps the image's own width, height and timestamp and adds the tag bundle.
        // The first argument of TaggedCaptureResult is passed as null.
        return SettableImageProxy(image, Size(image.getWidth(), image.getHeight()), CameraCaptureResultImageInfo(TaggedCaptureResult(null, tagBundle, image.getImageInfo().getTimestamp())))
    }

    /**
     * Builds a type-checker state that uses this adapter as its type-system context, with the
     * default preparator and refiner. Both boolean flags are passed as true.
     */
    fun getCamera2Config(): TypeCheckerState {
        return TypeCheckerState(true, true, this, TypePreparator.DEFAULT, TypeRefiner.DEFAULT)
    }

    /**
     * Both image getters go through wrapImage, so whichever returns an image first consumes the
     * pending tag.
     */
    override fun getCurrentResult(): ImageProxy? {
        return wrapImage((delegate as ImageReaderSource).getCurrentResult())
    }

    override fun acquireNextImage(): ImageProxy? {
        return wrapImage((delegate as ImageReaderSource).acquireNextImage())
    }

    /**
     * The caller's listener is not registered with the source directly. It is wrapped in a
     * ForwardingListener of kind 22 that also holds this adapter.
     */
    override fun setOnImageAvailableListener(listener: OnImageAvailableListener, executor: Executor) {
        (delegate as ImageReaderSource).setOnImageAvailableListener(ForwardingListener(22, this, listener), executor)
    }

    /**
     * This and the remaining ImageReaderProxy members forward straight to the source without
     * touching the pending tag.
     */
    override fun clearOnImageAvailableListener() {
        (delegate as ImageReaderSource).clearOnImageAvailableListener()
    }

    override fun close() {
        (delegate as ImageReaderSource).close()
    }

    override fun getHeight(): Int {
        return (delegate as ImageReaderSource).getHeight()
    }

    override fun getWidth(): Int {
        return (delegate as ImageReaderSource).getWidth()
    }

    override fun getImageFormat(): Int {
        return (delegate as ImageReaderSource).getImageFormat()
    }

    override fun getMaxImages(): Int {
        return (delegate as ImageReaderSource).getMaxImages()
    }

    override fun getSurface(): Surface {
        return (delegate as ImageReaderSource).getSurface()
    }

    /**
     * Under this object's monitor, decrements the holder count for the key. At zero it removes the
     * lock from the map and offers it to the pool. The key lock itself is unlocked last, after the
     * monitor is released.
     */
    fun release(safeKey: String) {
        val writeLock: KeyLock
        @Suppress("UNCHECKED_CAST")
        val locks = delegate as HashMap<String, KeyLock>
        synchronized(this) {
            val found = locks[safeKey]
            // A missing key fails here, before any count is changed.
            Checks.checkNotNull(found, "Argument must not be null")
            writeLock = found!!
            val count = writeLock.interestedThreads
            // Releasing more often than acquired is rejected: a count of 0 throws instead of going
            // to -1.
            if (count < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads)
            }
            writeLock.interestedThreads = count - 1
            if (writeLock.interestedThreads == 0) {
                // The entry just counted down to zero must be the one the map removes. Any other
                // object under that key means the map and the count disagree, and this throws.
                val removed = locks.remove(safeKey)!!
                if (removed != writeLock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                // The pool is a deque inside the dispatcher held in secondary. It is guarded by a
                // lock on the deque itself, separate from this object's monitor.
                val dispatcher = secondary as TaggedDispatcher
                @Suppress("UNCHECKED_CAST")
                val deque = dispatcher.pool as ArrayDeque<KeyLock>
                synchronized(deque) {
                    // keep at most 10 released locks for reuse
                    if (deque.size < 10) {
                        // When the pool is full the lock is simply dropped; it is still unlocked
                        // below.
                        deque.offer(removed)
                    }
                }
            }
        }
        // Runs after the synchronized block, so this object's monitor is not held while the key
        // lock is released. Locks that were dropped from the pool are unlocked here as well.
        writeLock.lock.unlock()
    }

    /**
     * Kind 19 looks up the binary class for the id through xa_2.a, using the default metadata
     * version. No match returns null; otherwise the resolver reads and returns its class data.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val finder = delegate as ServiceDispatcher
        val resolver = secondary as DeserializedDescriptorResolver
        resolver.components.configuration
        val binaryClass = xa_2.a(finder, classId, MetadataVersion.DEFAULT) ?: return null
        ClassIds.fromClass(binaryClass.reflectedClass) == classId
        return resolver.readClassData(binaryClass)
    }

    /**
     * Removes the completion source held in secondary from the registry's pending set, under the
     * registry's lock. The finished task itself is not examined.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = delegate as PendingTaskRegistry
        val source = secondary as TaskCompletionSource<*>
        synchronized(registry.lock) {
            registry.completionSources.remove(source)
        }
    }

    // Linked queue: delegate holds the producer-side node, secondary the consumer-side node.
    override fun offer(value: Any?): Boolean {
        // Nulls are refused because poll uses null to mean the queue is empty.
        if (value == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val node = LinkedQueueNode()
        node.value = value
        @Suppress("UNCHECKED_CAST")
        ((delegate as AtomicReference<LinkedQueueNode>).getAndSet(node)).lazySet(node)
        return true
    }

    /**
     * Consumer side, written for one consumer. It reads the node after the current consumer node
     * and, if there is one, takes its value and advances the consumer reference to it, so that
     * node becomes the new empty head.
     */
    override fun poll(): Any? {
        @Suppress("UNCHECKED_CAST")
        val consumerNode = secondary as AtomicReference<LinkedQueueNode>
        val reference = consumerNode.get()
        val next = reference.get() as LinkedQueueNode?
        if (next != null) {
            val value = next.value
            // Clearing the value drops the queue's reference to it, since the node stays on as the
            // head.
            next.value = null
            consumerNode.lazySet(next)
            return value
        }
        // There is no next link yet, but the producer reference has moved, so an offer is between
        // its swap and its link. This spins until the link appears instead of reporting the queue
        // empty.
        if (reference !== (delegate as AtomicReference<*>).get()) {
            var nextNode: LinkedQueueNode?
            do {
                nextNode = reference.get() as LinkedQueueNode?
            } while (nextNode == null)
            val value = nextNode.value
            nextNode.value = null
            consumerNode.lazySet(nextNode)
            return value
        }
        // Both references point at the same node, which means the queue is empty.
        return null
    }

    /**
     * Empty exactly when the consumer and producer references point at the same node. It can read
     * false briefly while a value is still being linked.
     */
    override fun isEmpty(): Boolean {
        return (secondary as AtomicReference<*>).get() === (delegate as AtomicReference<*>).get()
    }

    /**
     * Drains by polling until a poll returns null or the queue reports empty.
     */
    override fun clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * This context does not support built-ins; every call throws.
     */
    override fun getBuiltIns(): BuiltIns {
        throw UnsupportedOperationException("Not supported")
    }

    override fun simpleTypeOf(type: KotlinType): SimpleType? {
        return o1_2.h(type)
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker {
        return o1_2.c(type)
    }

    /**
     * Accepts two list shapes. A simple type reports its own argument count, and an ArgumentList
     * gives its size. Any other shape fails with the list and its class in the message.
     */
    override fun argumentListSize(list: TypeArgumentListMarker): Int {
        if (list is SimpleTypeMarker) {
            return o1_2.b(list as KotlinTypeMarker)
        }
        if (list !is ArgumentList) {
            error("unknown type argument list type: $list, ${list::class}")
        }
        return list.size
    }

    override fun hasRecursiveBounds(typeParameter: EnumSwitchMappings, constructor: TypeConstructorMarker?): Boolean {
        return o1_2.x(typeParameter, constructor)
    }

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*> {
        return o1_2.U(this, type)
    }

    override fun asSimpleType(type: KotlinTypeMarker): SimpleType? {
        return o1_2.h(type)
    }

    /**
     * Only types that o1_2.g returns as flexible are passed on to o1_2.f; all others do nothing.
     */
    override fun dynamicTypeCheck(type: KotlinTypeMarker) {
        val flexible = o1_2.g(type)
        if (flexible != null) {
            o1_2.f(flexible)
        }
    }

    /**
     * Uses the simple form of the type when there is one, otherwise its lower bound, and returns
     * that type's constructor.
     */
    override fun typeConstructorOf(type: KotlinTypeMarker): TypeConstructor {
        val simple = o1_2.h(type)
        return o1_2.Z(simple ?: lowerBoundIfFlexible(type))
    }

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy {
        return o1_2.X(this, type)
    }

    override fun parametersCount(constructor: TypeConstructorMarker): Int {
        return o1_2.T(constructor)
    }

    override fun projectedType(projection: TypeProjection): UnwrappedType {
        return o1_2.s(this, projection)
    }

    /**
     * True when the two bounds differ in marked nullability. A flexible String..String? gives
     * true; a plain String has the same simple type as both bounds, so it gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean {
        return o1_2.H(lowerBoundIfFlexible(type)) != o1_2.H(upperBoundIfFlexible(type))
    }

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean {
        return o1_2.F(o1_2.Z(type))
    }

    override fun isStarProjection(projection: TypeProjection): Boolean {
        return o1_2.M(projection)
    }

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
        return o1_2.y(first, second)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return o1_2.L(type)
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean {
        return o1_2.I(constructor)
    }

    override fun verifySimpleType(type: SimpleTypeMarker) {
        o1_2.N(type)
    }

    override fun asSpecialType(type: KotlinTypeMarker): SpecialType? {
        return o1_2.i(type)
    }

    override fun isClassConstructor(constructor: TypeConstructorMarker): Boolean {
        return o1_2.G(constructor)
    }

    /**
     * Bounds-checked variant of getArgument. An index below zero, or at or past the argument
     * count, gives null instead of reaching o1_2.n.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        if (index >= 0 && index < o1_2.b(type)) {
            return o1_2.n(type, index)
        }
        return null
    }

    override fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection {
        return o1_2.n(type, index)
    }

    override fun supertypesOf(constructor: TypeConstructorMarker): Collection<*> {
        return o1_2.Y(constructor)
    }

    /**
     * Compares the constructors of the lower and upper bounds. For a type that is not flexible,
     * both calls yield the same simple type.
     */
    override fun hasDifferentBoundConstructors(type: KotlinTypeMarker): Boolean {
        return o1_2.Z(lowerBoundIfFlexible(type)) != o1_2.Z(upperBoundIfFlexible(type))
    }

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean {
        return o1_2.B(constructor)
    }

    /**
     * Does nothing; this context ignores the constructor it is handed.
     */
    override fun acceptConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {
    }

    override fun asNonNullable(type: SimpleTypeMarker): SimpleType {
        return o1_2.c0(type, false)
    }

    /**
     * A definitely-not-null type is first unwrapped through o1_2.S when that yields a value;
     * otherwise the type is used as given. The result then goes to o1_2.d for its captured form.
     */
    override fun capturedTypeOf(type: SimpleTypeMarker): CapturedTypeMarker? {
        val definitelyNotNull: DefinitelyNotNullType? = o1_2.e(type)
        val rigid: RigidTypeMarker = (if (definitelyNotNull != null) o1_2.S(definitelyNotNull) else null)
                ?: (type as RigidTypeMarker)
        return o1_2.d(this, rigid)
    }

    override fun asNullable(type: SimpleTypeMarker): SimpleType {
        return o1_2.c0(type, true)
    }

    override fun typeConstructorOfCaptured(type: CapturedTypeMarker): NewCapturedTypeConstructor {
        return o1_2.a0(type)
    }

    override fun isIntegerLiteralConstructor(constructor: TypeConstructorMarker): Boolean {
        return o1_2.F(constructor)
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean {
        return o1_2.A(constructor)
    }

    override fun isNothingType(type: SimpleTypeMarker): Boolean {
        return o1_2.I(typeConstructorOf(type)) && !o1_2.J(type)
    }

    override fun lowerBoundOf(type: FlexibleType): SimpleType {
        return o1_2.P(type)
    }

    /**
     * An empty list throws, and a single type is returned as is. For two or more, any error type
     * yields one error type. With no flexible member, the lower bounds are intersected directly;
     * with any flexible member, the result runs from the intersection of lower bounds to that of
     * upper bounds.
     */
    override fun intersectTypes(types: ArrayList<*>): UnwrappedType {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            var hasErrorType = false
            var hasFlexibleTypes = false
            // Simple types stand for themselves and flexible ones for their lower bound. The same
            // pass sets both flags.
            val lowerBounds = types.map {
                val type = it as UnwrappedType
                hasErrorType = hasErrorType || TypeUtils.isError(type)
                // The when has no else, so every UnwrappedType reaching it is treated as either
                // simple or flexible.
                when (type) {
                    is SimpleType -> type
                    is FlexibleType -> {
                        hasFlexibleTypes = true
                        type.lowerBound
                    }
                }
            }
            if (hasErrorType) {
                return ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val builder = IntersectionTypeBuilder.INSTANCE
            if (!hasFlexibleTypes) {
                return builder.intersect(lowerBounds)
            }
            // Example: a flexible A..A? with a simple B gives lower A & B and upper A? & B.
            val upperBounds = types.map { TypeUtils.upperIfFlexible(it as UnwrappedType) }
            return TypeUtils.flexibleType(builder.intersect(lowerBounds), builder.intersect(upperBounds))
        }
        // size is exactly 1 here, so single() returns that element.
        return types.single() as UnwrappedType
    }

    override fun isRawType(type: KotlinTypeMarker): Boolean {
        return type is RawType
    }

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): EnumSwitchMappings {
        return o1_2.p(constructor, index)
    }

    override fun isMarkedNullable(type: KotlinTypeMarker): Boolean {
        return o1_2.H(type)
    }

    override fun varianceOf(projection: TypeProjection): TypeVariance {
        return o1_2.u(projection)
    }

    /**
     * A flexible type gives its lower bound when o1_2.P returns one. Otherwise the simple form is
     * used, and the !! throws if there is none.
     */
    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexible = o1_2.g(type)
        if (flexible != null) {
            val lower = o1_2.P(flexible)
            if (lower != null) {
                return lower
            }
        }
        return o1_2.h(type)!!
    }

    override fun isFinalClassConstructor(constructor: TypeConstructorMarker): Boolean {
        return o1_2.C(constructor)
    }

    override fun isDefinitelyNotNullType(type: SimpleTypeMarker): Boolean {
        return o1_2.e(type) != null
    }

    override fun isClassicCapturedType(type: CapturedTypeMarker): Boolean {
        return type is ClassicCapturedType
    }

    override fun upperBound(type: FlexibleType): SimpleType {
        return o1_2.b0(type)
    }

    override fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor {
        return o1_2.Z(type)
    }

    override fun createFlexibleType(lower: RigidTypeMarker, upper: RigidTypeMarker): UnwrappedType {
        return o1_2.m(this, lower, upper)
    }

    /**
     * True only when the type has a simple form and that form is definitely-not-null.
     */
    override fun isSimpleDefinitelyNotNull(type: KotlinTypeMarker): Boolean {
        val simple = o1_2.h(type)
        return (if (simple != null) o1_2.e(simple) else null) != null
    }

    /**
     * Goes through capturedTypeOf, so a definitely-not-null wrapper around a captured type also
     * counts.
     */
    override fun isCapturedSimpleType(type: KotlinTypeMarker): Boolean {
        val simple = o1_2.h(type)
        return (if (simple != null) capturedTypeOf(simple) else null) != null
    }

    override fun isIntersectionConstructor(constructor: TypeConstructorMarker): Boolean {
        return o1_2.z(constructor)
    }

    override fun lowerBound(type: FlexibleType): SimpleType {
        return o1_2.P(type)
    }

    override fun typeProjectionOf(constructor: CapturedTypeConstructor): TypeProjection {
        return o1_2.V(constructor)
    }

    override fun upperBoundOf(type: FlexibleType): SimpleType {
        return o1_2.b0(type)
    }

    override fun asCapturedType(type: SimpleType): CapturedTypeMarker? {
        return o1_2.d(this, type)
    }

    override fun lowerTypeOf(type: CapturedTypeMarker): UnwrappedType? {
        return o1_2.Q(type)
    }

    override fun isAnyType(type: SimpleTypeMarker): Boolean {
        return o1_2.A(o1_2.Z(type))
    }

    override fun asUnwrappedType(type: KotlinTypeMarker): UnwrappedType {
        return o1_2.R(type)
    }

    override fun isErrorType(type: KotlinTypeMarker): Boolean {
        return o1_2.D(type)
    }

    override fun captureStatusOf(type: CapturedTypeMarker): CaptureStatus {
        return o1_2.k(type)
    }

    override fun argumentsCount(type: KotlinTypeMarker): Int {
        return o1_2.b(type)
    }

    override fun verifyArguments(type: SimpleTypeMarker) {
        o1_2.O(type)
    }

    /**
     * Both constructors must be TypeConstructor instances, or require throws. They are equal if
     * o1_2.a says so, else if the axioms in secondary accept the pair, else if the map links
     * either one to the other. With the map {A to B}, both (A, B) and (B, A) are equal.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (!o1_2.a(c1, c2)) {
            val first = c1 as TypeConstructor
            val second = c2 as TypeConstructor
            // The map is read as nullable, so an absent map only skips the last fallback.
            val matches = delegate as Map<*, *>?
            if (!(secondary as EqualityAxioms).areEqual(first, second)) {
                if (matches != null) {
                    val firstMatch = matches[first] as TypeConstructor?
                    val secondMatch = matches[second] as TypeConstructor?
                    if (firstMatch != null && firstMatch == second || secondMatch != null && secondMatch == first) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun varianceOfParameter(parameter: EnumSwitchMappings): TypeVariance {
        return o1_2.v(parameter)
    }

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? {
        return o1_2.g(type)
    }

    override fun definitelyNotNullOrSelf(type: KotlinTypeMarker): KotlinTypeMarker {
        return o1_2.d0(this, type)
    }

    /**
     * Handles the same two list shapes as argumentListSize. A rigid type reads the argument at the
     * index through o1_2.n, and an ArgumentList is indexed directly, so an out-of-range index is
     * not checked here.
     */
    override fun argumentAt(list: TypeArgumentListMarker, index: Int): TypeProjection {
        if (list is RigidTypeMarker) {
            return o1_2.n(list as KotlinTypeMarker, index)
        }
        if (list !is ArgumentList) {
            error("unknown type argument list type: $list, ${list::class}")
        }
        return list[index] as TypeProjection
    }

    /**
     * Mirror of lowerBoundIfFlexible for the upper bound: a flexible type gives its upper bound,
     * and anything else falls back to the simple form, where the !! throws if there is none.
     */
    override fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexible = o1_2.g(type)
        if (flexible != null) {
            val upper = o1_2.b0(flexible)
            if (upper != null) {
                return upper
            }
        }
        return o1_2.h(type)!!
    }

    override fun captureForSubtyping(type: SimpleTypeMarker): SimpleType? {
        val status = CaptureStatus.FOR_SUBTYPING
        return o1_2.j(type)
    }

}

/*
 * Keeps four untyped slots whose meaning is set by the constructor used, and each method casts
 * those slots to the types its own role needs, so a method is only usable on an instance built for
 * that role; a mismatched call fails with a ClassCastException or NullPointerException. The roles
 * include a per-component curve evaluator for keyframe animations, a chained variable scope, a
 * resource cache whose references are drained by a background task, an annotation collector, a
 * depth-first dependency sort, nested-scroll fling forwarding, a selection persisted to a
 * preference store, and a combined stream of payment data. No state is shared between instances
 * except through references passed into constructors, such as a parent scope or a wrapper.
 */
package app.state3

import adapters.FunctionAdapter
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import app.logging.TaggedWrapper
import api.DateRange
import api.DestinationEntry
import cache.CacheKey
import collection.CompactMap
import collection.CompactSet
import collection.NodeMap
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import combine.CombineFunction
import coroutines.CoroutineScope
import curves.UniformCurve
import app.format.CardFormatter
import dispatch.ChallengeStateFactory
import endpoints.ResolvedEndpoint
import engine.Resource
import engine.ResourceListener
import engine.ResourceReference
import app.flow2.WizardFunctions
import java.lang.ref.ReferenceQueue
import java.util.Objects
import java.util.concurrent.Executors
import java.util.function.Function
import app.anim.state.Curve
import keyframes.KeyframeEvaluator
import app.anim.state.KeyframeProvider
import app.anim.state.KeyframeSet
import kotlin.math.max
import loading.AnnotationArgumentVisitor
import driver.ResultMapper
import metadata.AnnotationVisitor
import visitors.ArgumentVisitor
import metadata.MemberSignature
import names.ClassId
import app.model.Destination
import node.NodeTree
import operators.MappedSource
import app.payment4.ListBinding
import app.payment4.PaymentCoordinator
import drivers.DriverClient as PaymentSource
import app.payment4.SwitchFunction
import app.payment4.TransactionsSource
import androidx.core.util.Pools.SimplePool as NodePool
import prefs.PreferenceStore
import reactive.Defaults
import reactive.Single
import scope.ScopeProvider
import scroll.NestedScrollNode
import android.content.SharedPreferences.Editor as PrefsEditor
import source.SourceElement
import support.EndpointCodec
import app.payment3.Rx
import tasks.QueueCleanupTask
import threads.WorkerThreadFactory
import transforms.ChainedSource
import operators.MappedSource as TransformedSource
import unit.Velocity

/**
 * The four slots are public mutable fields, so callers and helper objects built here can read or
 * replace them directly.
 */
class SharedState(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField var quaternary: Any?,
) : KeyframeEvaluator, AnnotationVisitor {

    constructor() : this(
        null,
        null,
        null,
        null,
    )

    constructor(curve: Curve) : this(
        curve,
        null,
        null,
        null,
    )

    /**
     * Wraps the provider in a UniformCurve, so every component index maps to a curve built from
     * that one provider.
     */
    constructor(keyframeProvider: KeyframeProvider) : this(
        UniformCurve(keyframeProvider),
    )

    /**
     * Any value not listed leaves all four slots null.
     */
    constructor(fraction: Int) : this(
        null,
        null,
        null,
        null,
    ) {
        // Each value builds a different set of slots.
        when (fraction) {
            7 -> {
                // Passes this instance to ScopeProvider, so the provider can reach the other
                // slots, which stay null for this value.
                tertiary = ScopeProvider(this, 3)
            }

            11 -> {
                val executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(3))
                // The map and queue are assigned before the cleanup task is submitted, so the task
                // never sees them unset when it starts.
                secondary = HashMap<CacheKey, ResourceReference<*>>()
                tertiary = ReferenceQueue<Any?>()
                primary = executor
                // The single-thread executor is kept in primary, and the task submitted here
                // receives this instance together with the number 17.
                executor.execute(QueueCleanupTask(this, 17))
            }

            14 -> {
                primary = CompactSet(0)
                secondary = SparseArray<Any>()
                tertiary = CompactMap(null)
                quaternary = CompactSet(0)
            }

            19 -> {
                // Slots used by visitForSort: secondary maps each node to its dependency list,
                // while the pool, list and set are available to callers building the result and
                // visited collections.
                primary = NodePool<ArrayList<Any?>>(10)
                secondary = NodeMap(0)
                quaternary = ArrayList<Any?>()
                tertiary = HashSet<Any?>()
            }
        }
    }

    // Child scope: keeps a link to the parent scope and its own local and constant tables
    constructor(parent: SharedState?, evaluator: t_2?) : this(
        parent,
        evaluator,
        HashMap<String, n_2>(),
        HashMap<String, Boolean>(),
    )

    /**
     * The same wrapper goes into both tertiary and quaternary, so visitEnd, findClass and
     * findClassDef all write into one memberAnnotations map.
     */
    constructor(loader: TaggedWrapper?, signature: MemberSignature) : this(
        signature,
        ArrayList<Any?>(),
        loader,
        loader,
    )

    constructor(
        store: PreferenceStore,
        key: String,
        parser: Function<in String?, out Any?>,
        serializer: Function<in Map<*, *>, out Any?>,
    ) : this(
        null,
        store,
        key,
        serializer,
    ) {
        // The parser receives null when the key has never been stored, and its result must be a
        // Map or the cast throws. updateSelection later casts this same value to MutableMap.
        primary = parser.apply(store.getString(key, null)) as Map<*, *>
    }

    /**
     * A non-null bundle replaces the one stored under who and a null bundle removes it; either way
     * the previous bundle, or null, is returned.
     */
    fun setSavedState(bundle: Bundle?, who: String): Bundle? {
        val savedState = tertiary as HashMap<String, Bundle>
        if (bundle != null) {
            return savedState.put(who, bundle)
        }
        return savedState.remove(who)
    }

    /**
     * Stores the collected annotations under this member's signature, if there are any.
     */
    fun visitEnd() {
        // When nothing was collected, no entry is written, so members without annotations never
        // appear in the map. Otherwise an earlier entry for the same signature is overwritten.
        val collected = secondary as ArrayList<Any?>
        if (collected.isNotEmpty()) {
            val wrapper = tertiary as TaggedWrapper
            (wrapper.memberAnnotations as HashMap<MemberSignature, Any?>)[primary as MemberSignature] = collected
        }
    }

    fun findClassDef(index: Int, classId: ClassId, source: SourceElement): AnnotationArgumentVisitor? {
        val signature = primary as MemberSignature
        // Parameter annotations get their own key made from the member signature and the index,
        // for example value "foo" and index 2 give "foo@2".
        val parameterSignature = MemberSignature("${signature.value}@$index")
        val wrapper = quaternary as TaggedWrapper
        val classes = (wrapper.memberAnnotations as HashMap<MemberSignature, MutableList<Any?>>)
        // The list is created once per parameter key and handed to the loader, which appends to
        // it, so repeated calls for the same index accumulate into one list.
        val cachedClasses = classes[parameterSignature] ?: ArrayList<Any?>().also { classes[parameterSignature] = it }
        return (wrapper.loader as ChallengeStateFactory).loadAnnotation(classId, source, cachedClasses)
    }

    /**
     * Delegates to the evaluator held in secondary and passes this instance as the scope to use.
     */
    fun applyUnary(unary: n_2): n_2 = (secondary as t_2).c(this, unary)

    fun evaluateAll(n: d_2): n_2 {
        // With no elements, n_2.h is returned unchanged.
        var result: n_2 = n_2.h
        for (i in n.k()) {
            // Each element is evaluated in this scope; a null element fails at the !! check. Only
            // the result of the last element is kept.
            result = (secondary as t_2).c(this, n.q(i!!))
            // An f_2 result stops the loop at once, so the remaining elements are never evaluated.
            if (result is f_2) {
                return result
            }
        }
        return result
    }

    /**
     * The child shares this instance's evaluator and starts with empty local and constant tables,
     * so its lookups fall back to this scope.
     */
    fun createChild() = SharedState(this, secondary as t_2)

    fun isDefined(key: String): Boolean {
        val localExists = (tertiary as HashMap<String, n_2>)
            .containsKey(key)
        if (localExists) return true
        // Walks up the parent chain and returns false at the root; the constant table is not
        // consulted.
        return (primary as SharedState?)?.isDefined(key) ?: false
    }

    fun assignValue(key: String, value: n_2?) {
        val locals = tertiary as HashMap<String, n_2>
        if (!locals.containsKey(key)) {
            // Only a name already declared in an ancestor is updated there; otherwise the
            // assignment falls through and creates a local here.
            val parent = primary as SharedState?
            if (parent != null && parent.isDefined(key)) {
                parent.assignValue(key, value)
                return
            }
        }
        // A key present in the constant table is silently left unchanged, and the same check runs
        // in declareValue.
        if ((quaternary as HashMap<*, *>).containsKey(key)) return
        // Passing null deletes the local binding instead of storing null, so lookupValue
        // afterwards searches the parents.
        if (value == null) {
            locals.remove(key)
            return
        }
        locals[key] = value
    }

    /**
     * Unlike assignValue, the parent chain is never searched, so a local binding here hides any
     * ancestor binding with the same name.
     */
    fun declareValue(key: String, value: n_2?) {
        val locals = tertiary as HashMap<String, n_2>
        if ((quaternary as HashMap<*, *>).containsKey(key)) return
        if (value == null) {
            locals.remove(key)
            return
        }
        locals[key] = value
    }

    fun lookupValue(key: String): n_2? {
        val locals = tertiary as HashMap<String, n_2>
        if (locals.containsKey(key)) {
            return locals[key]
        }
        // The root scope throws once the name is missing from every table in the chain.
        val parent = primary as SharedState? ?: throw IllegalArgumentException("$key is not defined")
        return parent.lookupValue(key)
    }

    override fun computeMaxDuration(
        initialValue: KeyframeSet,
        targetValue: KeyframeSet,
        initialVelocity: KeyframeSet,
    ): Long {
        // Takes the longest duration over all components, for example durations of 300 and 500
        // nanoseconds give 500.
        val numComponents = initialValue.size()
        var mergedDuration: Long = 0
        for (i in 0 until numComponents) {
            mergedDuration = max(
                mergedDuration,
                (primary as Curve).get(i).durationNanos(
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i),
                ),
            )
        }
        return mergedDuration
    }

    /**
     * Puts an entry into the cache at a particular key.
     *
     * @param key The key of the item being added to the cache.
     * @param resource The resource.
     */
    @Synchronized
    fun putEntry(
        key: CacheKey,
        resource: Resource<*>?,
    ) {
        // The reference is registered with the queue in tertiary, which is the one the cleanup
        // task from the executor setup drains.
        val ref = ResourceReference(key, resource, tertiary as ReferenceQueue<Any?>)

        val oldRef = (secondary as HashMap<CacheKey, ResourceReference<*>>).put(key, ref)
        if (oldRef != null) {
            // A replaced reference loses its resource and is cleared, so it no longer keeps the
            // old entry's resource reachable.
            oldRef.resource = null
            oldRef.clear()
        }
    }

    override fun updateVelocity(
        playTimeNanos: Long,
        initialValue: KeyframeSet,
        targetValue: KeyframeSet,
        initialVelocity: KeyframeSet,
    ): KeyframeSet {
        // The output vector is created on the first call and then reused, so each call overwrites
        // the vector returned earlier.
        if (tertiary == null) {
            tertiary = initialVelocity.newVector()
        }
        val velocityVector = tertiary as KeyframeSet
        // The loop length comes from the cached vector, which was sized from initialVelocity on
        // the first call.
        for (i in 0 until velocityVector.size()) {
            velocityVector.set(
                i,
                (primary as Curve).get(i).velocityAt(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i),
                ),
            )
        }
        return velocityVector
    }

    fun removeEntry(ref: ResourceReference<*>) {
        val finishedResource = synchronized(this) {
            (secondary as HashMap<CacheKey, ResourceReference<*>>).remove(ref.key)
            // Because synchronized is inline, these returns leave removeEntry itself, so the
            // listener is only called for cacheable references that still hold a resource.
            if (!ref.isCacheable) return
            ref.resource ?: return
        }
        // The listener runs after the lock is released, so a callback that reenters putEntry does
        // not run while this lock is held.
        val resource: Resource<*> = Resource(
            finishedResource,
            true,
            false,
            ref.key,
            quaternary as ResourceListener?,
        )
        (quaternary as ResourceListener).onResourceReleased(ref.key, resource)
    }

    override fun updateEndVelocity(
        initialValue: KeyframeSet,
        targetValue: KeyframeSet,
        initialVelocity: KeyframeSet,
    ): KeyframeSet {
        // Kept separately from the vector used by updateVelocity, so end velocities and current
        // velocities never overwrite each other.
        if (quaternary == null) {
            quaternary = initialVelocity.newVector()
        }
        val velocityVector = quaternary as KeyframeSet
        for (i in 0 until velocityVector.size()) {
            velocityVector.set(
                i,
                (primary as Curve).get(i).endVelocity(
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i),
                ),
            )
        }
        return velocityVector
    }

    fun visitForSort(node: Any?, result: ArrayList<Any?>, visited: HashSet<Any?>) {
        // Nodes already placed are skipped, so shared dependencies appear once. For A depending on
        // B and B depending on C, the result is C, B, A.
        if (node in result) return
        if (node in visited) {
            // visited holds only the nodes on the current recursion path, so meeting one again
            // means a cycle, as when C also depends on A.
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visited.add(node)
        ((secondary as NodeMap).get(node) as ArrayList<*>?)?.let { dependencies ->
            var i = 0
            val size = dependencies.size
            while (i < size) {
                visitForSort(dependencies[i], result, visited)
                ++i
            }
        }
        // Removed before appending, so the node can be reached again later through another path
        // without being taken for a cycle.
        visited.remove(node)
        result.add(node)
    }

    /**
     * Annotations on the member itself go into the list in secondary, which visitEnd later stores
     * under the member signature.
     */
    override fun findClass(
        classId: ClassId,
        source: SourceElement,
    ): ArgumentVisitor? {
        val wrapper = tertiary as TaggedWrapper

        return (wrapper.loader as ChallengeStateFactory).loadAnnotation(
            classId,
            source,
            secondary as ArrayList<Any?>,
        )
    }

    suspend fun computeOffsetSuspend(oldAnimator: Long, oldAnimation: Long): Velocity {
        // Only an attached node is searched for an ancestor; a detached or missing node is treated
        // like having no ancestor.
        val parent = primary as NestedScrollNode?
        val ancestor = if (parent != null && parent.isAttached) NodeTree.findAncestor(parent) as NestedScrollNode? else null
        val offset: Long
        if (ancestor == null) {
            // No attached ancestor: fall back to the directly held node
            val fallback = secondary as NestedScrollNode?
            offset = fallback?.onPostFling(oldAnimator, oldAnimation)?.value ?: 0L
        } else {
            val current = primary as NestedScrollNode?
            val nearest = if (current != null && current.isAttached) NodeTree.findAncestor(current) as NestedScrollNode? else null
            // A missing node or a null result yields an offset of zero.
            offset = nearest?.onPostFling(oldAnimator, oldAnimation)?.value ?: 0L
        }
        return Velocity(offset)
    }

    override fun updateValue(
        playTimeNanos: Long,
        initialValue: KeyframeSet,
        targetValue: KeyframeSet,
        initialVelocity: KeyframeSet,
    ): KeyframeSet {
        // Reuses one lazily created vector across calls, like the velocity methods, so callers
        // must copy the result if they need to keep it.
        if (secondary == null) {
            secondary = initialValue.newVector()
        }
        val valueVector = secondary as KeyframeSet
        for (i in 0 until valueVector.size()) {
            valueVector.set(
                i,
                (primary as Curve).get(i).valueAt(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i),
                ),
            )
        }
        return valueVector
    }

    suspend fun getOffsetSuspend(oldAnimation: Long): Velocity {
        val parent = primary as NestedScrollNode?
        val ancestor = if (parent != null && parent.isAttached) NodeTree.findAncestor(parent) as NestedScrollNode? else null
        // Gives zero when there is no attached ancestor or it returns no result.
        val offset = ancestor?.onPreFling(oldAnimation)?.value ?: 0L
        return Velocity(offset)
    }

    /**
     * Returns store's nested scroll scope.
     *
     * @throws IllegalStateException if the nested scope was not initialized yet.
     */
    fun requireNestedScope(): CoroutineScope = (tertiary as () -> CoroutineScope?).invoke()
        ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.",
        )

    fun getAddedFragments(): List<Fragment> {
        val added = primary as ArrayList<Fragment>
        // The emptiness check runs without the lock, and only the copy is made while holding the
        // list's own monitor.
        if (added.isEmpty()) {
            return emptyList()
        }
        synchronized(added) { return ArrayList(added) }
    }

    /**
     * The shared driver state as a stream, each change an item (the mode screen closes on one,
     * ModeCallback 3): [buildCombinedSource] under the name that screen reads.
     */
    fun observe(): app.rx.Stream = buildCombinedSource() as app.rx.Stream

    fun buildCombinedSource(): Single<Any> {
        // The four sources feed the combiner in this order, so its arguments follow that order:
        // the mapped list subject, the driver stream, the last-30-days request and the switched
        // coordinator values.
        val observable1 = Rx.assemble(
            MappedSource((primary as ListBinding).subject, WizardFunctions(16), 0),
        )
        val source2 = (tertiary as PaymentSource).observe()
        val issuerResult = (secondary as TransactionsSource).observeRequest(DateRange.LAST_30_DAYS)
        val mapped = (quaternary as PaymentCoordinator).secondValues.map(ResultMapper(28))
        val transformed = Rx.assemble(TransformedSource(mapped, ResultMapper(29), 3))
        val observable4 = Rx.assemble(ChainedSource(transformed, SwitchFunction(0), 1))
        val combiner = CombineFunction(this, 22)
        // The messages name the sources by position in the combine call, which makes a null source
        // easy to tell apart.
        Objects.requireNonNull(observable1, "source1 is null")
        Objects.requireNonNull(source2, "source2 is null")
        Objects.requireNonNull(issuerResult, "source3 is null")
        Objects.requireNonNull(observable4, "source4 is null")
        return Single.combine(
            Defaults.bufferSize,
            FunctionAdapter(combiner),
            observable1,
            source2,
            issuerResult,
            observable4,
        )
    }

    /**
     * Keeps at most the entry for [id] in the selection and persists the result.
     */
    fun updateSelection(id: Destination) {
        val selection = primary as MutableMap<Any?, Any?>
        val current = selection[id]
        val missing = current == null
        val size = selection.size
        // The map is cleared only when it holds something beyond the entry for id. For example,
        // with A and B stored and id A, only A is left; with id C missing, the map is emptied;
        // with A alone and id A, nothing changes.
        if (!missing && size > 1 || missing && size > 0) {
            selection.clear()
            if (!missing) {
                selection[id] = current
            }
        }
        (secondary as PreferenceStore).putString(
            tertiary as String,
            (quaternary as Function<in Map<*, *>, out Any?>).apply(selection) as String,
        )
    }

    fun cacheEndpoint(editor: PrefsEditor, resolvedEndpoint: ResolvedEndpoint?) {
        val logger = primary as CardFormatter
        // A null endpoint removes the cached value. Like every change here, it takes effect only
        // when the caller applies or commits the editor.
        if (resolvedEndpoint == null) {
            editor.remove("prefLastConnectedResolvedEndpoint")
            return
        }

        try {
            logger.log("Cache endpoint: ${resolvedEndpoint.describe()}")

            // If encoding returns null, putString stores null for the key.
            val endpointJson = EndpointCodec.encode(resolvedEndpoint)

            editor.putString(
                "prefLastConnectedResolvedEndpoint",
                endpointJson?.toString(),
            )
        } catch (t: Throwable) {
            // Any failure while describing or encoding is reported, wrapped, instead of being
            // thrown, and the editor keeps whatever value it had.
            logger.report(
                IllegalArgumentException(
                    "Cannot cache endpoint: ${resolvedEndpoint.describe()}",
                    t,
                ),
            )
        }
    }

    companion object {
        @JvmStatic
        fun findValueByKey(entries: List<DestinationEntry>, key: Destination?): Int? {
            for (entry in entries) {
                if (entry.destination == key) return entry.value
            }
            return null
        }
    }
}

/*
 * Packs five unrelated callbacks into one Function1: kind picks the body, and the three captured
 * slots are cast to whatever that body expects, so callers must fill the slots in the matching
 * order. Kind 0 adds a lifecycle observer and returns an object holding the owner and observer.
 * Kind 1 runs one scroll-animation step, and kind 2 finishes a drag by computing a capped
 * velocity, resetting the tracker and sending DragStopped. Kind 3 registers an entry under a
 * unique key, and any other kind applies scope modifiers to a LayoutScope.
 */
package driver.overlay

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner as b0_2
import androidx.lifecycle.t_2
import axis.AxisVelocityTracker
import channels.EventChannel
import collection.KeyMap
import effects.DisposableLambda
import errors.InlineErrors
import gestures.DragEvents
import gestures.DragStopped
import gestures.DraggableNode
import gestures.ScrollAnimationNode
import gestures.ScrollSettings
import gestures.ScrollingScope
import input.PointerChange
import input.PointerNode
import input.PointerNodeImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import layout.LayoutScope
import modifiers.ScopeModifier
import nodes.NodeUtils
import saveable.RegistryDisposable
import saveable.RegistryEntry
import saveable.StateRegistryHolder
import tracker.VelocityTracker
import unit.VelocityValue
import velocity.VelocityFactory
import velocity.VelocityTrackerUtils

// Runs one of several lambda bodies, chosen by kind, over the captured values.
class `SwitchingLambda`(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 4 lands in the else branch, which reads the lists from slots 1 and 3 and the state from
     * slot 2, so the arguments are reordered to match.
     */
    constructor(state: MutableState<*>, first: ArrayList<*>, second: List<*>, flag: Boolean) :
        this(first, state, second, 4)

    /**
     * Puts node, job and scope in the slot order that kind 1 casts them back from.
     */
    constructor(node: ScrollAnimationNode, settings: ScrollSettings, job: Job, scope: ScrollingScope) :
        this(node, job, scope, 1)

    override fun invoke(
        p1: Any?,
    ): Any {
        // Only 0 to 3 are matched; every other kind runs the last branch, including the 4 set by
        // the first secondary constructor.
        when (kind) {
            0 -> {
                val lifecycleOwner = captured1 as b0_2
                val state = captured2 as MutableState<*>
                val context = captured3 as Context
                val observer = t_2(
                    2, state, context,
                )
                // The observer is added here, and the returned object keeps both the owner and the
                // observer, so the same pair can be reached from it.
                lifecycleOwner.lifecycle.addObserver(observer)
                return DisposableLambda(
                    3,
                    lifecycleOwner,
                    observer,
                )
            }

            1 -> {
                val node = captured1 as ScrollAnimationNode
                val job = captured2 as Job
                val scope = captured3 as ScrollingScope
                val delta = p1 as Float
                // The sign is flipped unless the node is reversed. A delta of 10 becomes -10 when
                // reverseDirection is false.
                val direction = if (node.reverseDirection) 1.0f else -1.0f
                val scaledDelta = direction * delta
                val logic = node.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaledDelta))
                val scopeLogic = scope.logic
                // The amount the scroll scope reports back is turned into a float and multiplied
                // by direction again, undoing the flip, so consumed has the same sign as delta.
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.scrollScope, offset, 1)),
                ) * direction
                // Comparing magnitudes works for both directions. With delta 10 and only 4
                // consumed, 4 < 10 and the job is cancelled, but this branch still returns Unit
                // normally.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                        delta + ")"
                    val exception = CancellationException(message)
                    exception.initCause(null)
                    job.cancel(exception)
                }
                return Unit
            }

            2 -> {
                val tracker = captured1 as VelocityTracker
                val yTracker = tracker.yTracker as AxisVelocityTracker
                val xTracker = tracker.xTracker as AxisVelocityTracker
                val pointerNode = captured2 as PointerNode
                val draggableNode = captured3 as DraggableNode
                // The last pointer change is added before the velocity is read, so the final
                // movement counts.
                VelocityTrackerUtils.addPointerInputChange(tracker, p1 as PointerChange, 0L)
                val nodeImpl = pointerNode as PointerNodeImpl
                // The cap comes from the layout node's view configuration, and the same value is
                // used for both axes.
                val maximumFlingVelocity = NodeUtils.requireLayoutNode(nodeImpl).viewConfiguration.maximumFlingVelocity()
                val maximumVelocity = VelocityFactory.create(maximumFlingVelocity, maximumFlingVelocity)
                val zero = 0.0f
                // The check is written as not-greater-than-zero, so a zero, negative or NaN cap
                // throws.
                if (!(VelocityValue.getX(maximumVelocity) > 0.0f) || !(VelocityValue.getY(maximumVelocity) > 0.0f)) {
                    InlineErrors.throwIllegalArgumentException(
                        "maximumVelocity should be a positive value. You specified=" +
                            VelocityValue.asString(maximumVelocity),
                    )
                }
                val velocity = VelocityFactory.create(
                    xTracker.calculateVelocity(VelocityValue.getX(maximumVelocity)),
                    yTracker.calculateVelocity(VelocityValue.getY(maximumVelocity)),
                )
                // Samples, index and pointer position are cleared only after the velocity has been
                // calculated from them, so the next drag starts with an empty history.
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.currentPointerPosition = 0L
                // With no channel no event is sent, but the tracker has already been reset.
                val channel: EventChannel? = draggableNode.channel
                if (channel != null) {
                    val stoppedType = DragEvents.stoppedType
                    // A NaN component is replaced by 0 before the velocity is sent.
                    val stoppedVelocity = VelocityFactory.create(
                        if (VelocityValue.getX(velocity).isNaN()) 0.0f else VelocityValue.getX(velocity),
                        if (!VelocityValue.getY(velocity).isNaN()) VelocityValue.getY(velocity) else zero,
                    )
                    channel.trySend(DragStopped(stoppedVelocity))
                }
                return Unit
            }

            3 -> {
                val holder = captured1 as StateRegistryHolder
                val key = captured2
                val entry = captured3 as RegistryEntry
                val registries: KeyMap = holder.registries
                // A repeated key throws before anything changes, so the holder keeps its earlier
                // entry.
                if (registries.contains(key)) {
                    throw IllegalArgumentException(("Key " + key + " was used multiple times ").toString())
                }
                // Any saved state under this key is dropped before the new entry is stored.
                holder.savedStates.remove(key)
                registries.set(key, entry)
                return RegistryDisposable(
                    holder,
                    key,
                    entry,
                )
            }

            else -> {
                val state: State<*> = captured2 as MutableState<*>
                val arrayList = captured1 as ArrayList<*>
                val arrayList2 = captured3 as List<*>
                val scope = p1 as LayoutScope
                // active is true only while the modifiers run. The first list is applied before
                // the second, each in index order, and every element must be a ScopeModifier or
                // its cast throws.
                scope.active = true
                val size = arrayList.size
                for (i in 0 until size) {
                    (arrayList[i] as ScopeModifier).applyTo(scope)
                }
                val size1 = arrayList2.size
                for (i in 0 until size1) {
                    (arrayList2[i] as ScopeModifier).applyTo(scope)
                }
                scope.active = false
                // The value is read and discarded. A Compose state read like this is recorded by
                // whatever snapshot observer runs the block, so that observer can re-run it when
                // the state changes.
                state.value
                return Unit
            }
        }
    }


}

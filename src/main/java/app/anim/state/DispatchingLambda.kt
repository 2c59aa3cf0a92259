/*
 * Runs one of five frame or update callbacks, chosen by an integer, on four captured values and
 * the single invoked argument. Kinds 0 to 3 are per-frame animation callbacks: value clamping, a
 * looping transition clock, and two scroll drivers that stop their animation through the frame
 * scope's running state and cancel callback. Kind 4 records a string entry in a keyed set of
 * preferences and evicts one entry at the size limit. Any other kind attaches a new channel
 * binding to a holder and returns a dispose action.
 */
package app.anim.state

import com.google.android.gms.internal.mlkit_vision_face_bundled.ef_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.te_2

import binding.ChannelBinding

import channels.ChannelConfig
import channels.ChannelHolder
import channels.ChannelSource

import dispatch.ChannelDispatcher

import effects.DisposeAction

import gestures.ScrollDriver

import kotlin.jvm.internal.Ref

import prefs.DataKey
import prefs.PreferenceEditor

import scroll.ScrollContext
import scroll.ScrollMath
import scroll.ScrollTarget
import scroll.StopCondition

import snapshot.SnapshotValue
import app.anim.state.ValueHolder

import storage.KeyedSetStore

import tasks.TaskScope

/**
 * The four fields have no fixed type; each branch casts them to what it needs, so a kind built
 * with the wrong argument types fails with ClassCastException when invoked.
 */
class DispatchingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
        ) : Function1<Any?, Any?>
{
    /**
     * Kinds 0 to 3 return Unit, kind 4 returns null, and every other kind returns a DisposeAction.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind)
        {
            0 -> {
                val animatedValue = first as AnimatedValue
                val endState = second as ValueState
                val block = third as ((Any?) -> Any?)?
                val clampedRef = fourth as Ref.BooleanRef
                val scope = p0 as AnimationFrameScope
                // The state is brought up to date from the frame before valueState is read, so the
                // clamp check sees this frame's value.
                AnimationFunctions.updateState(scope, animatedValue.state)
                val valueState = scope.valueState
                val clamped = AnimatedValue.coerceValue(animatedValue, valueState.getValue())
                // Only a value that coerceValue changed counts as out of range; then both the
                // animated state and the end state get the clamped value before the block runs, so
                // the block sees the clamped value.
                if (clamped != valueState.getValue()) {
                    animatedValue.state.current.setValue(clamped)
                    endState.current.setValue(clamped)
                    block?.invoke(animatedValue)
                    scope.runningState.setValue(false)
                    scope.onCancel.invoke()
                    // Tells the caller, through the shared ref, that the animation stopped because
                    // of clamping and not by reaching its end.
                    clampedRef.element = true
                } else block?.invoke(animatedValue)
                return Unit
            }
            1 -> {
                val timeState: ValueHolder = first as SnapshotValue
                val transition = second as LoopingTransition
                val scaleRef = third as Ref.FloatRef
                val scope = fourth as TaskScope
                val frameTimeNanos = p0 as Long
                val value = timeState.getValue() as ValueHolder?
                val playTimeNanos = if (value != null) (value.getValue() as Number).toLong() else frameTimeNanos
                val startTime = transition.startTimeNanos
                val animations = transition.animations
                // Restarting happens on the first frame, when startTimeNanos is still
                // Long.MIN_VALUE, and whenever the duration scale differs from the one cached in
                // scaleRef; every animation is then marked to restart from the new start time.
                if (startTime == Long.MIN_VALUE || scaleRef.element != AnimationFunctions.durationScale(scope.scopeContext())) {
                    transition.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as LoopingAnimation).restartPending = true
                    }
                    scaleRef.element = AnimationFunctions.durationScale(scope.scopeContext())
                }
                val scale = scaleRef.element
                if (scale == 0.0f) {
                    // animations are disabled: jump every animation to its target value
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val item = content[i] as LoopingAnimation
                        val target = item.animation.targetValue
                        item.valueState.setValue(target)
                        // Marking restart here makes each animation take a fresh start offset on
                        // the first frame after the scale is nonzero again.
                        item.restartPending = true
                    }
                } else {
                    // Elapsed time is divided by the duration scale; for example, 2,000,000 ns
                    // since start at scale 2.0 gives 1,000,000 ns of animation time.
                    val scaledPlayTime = ((playTimeNanos - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val item = content[i] as LoopingAnimation
                        if (!item.finished) {
                            item.status.activeState.setValue(false)
                            // A pending restart sets the start offset to the current play time, so
                            // this animation's elapsed time starts again at 0.
                            if (item.restartPending) {
                                item.restartPending = false
                                item.startOffset = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - item.startOffset
                            val current = item.animation.valueAt(elapsed)
                            item.valueState.setValue(current)
                            // Finished animations are skipped on later frames and keep their last
                            // value.
                            item.finished = item.animation.isFinishedAt(elapsed)
                        }
                        if (!item.finished) {
                            allFinished = false
                        }
                    }
                    // The transition stays marked as running while at least one animation is
                    // unfinished.
                    transition.runningState.setValue(!allFinished)
                }
                return Unit
            }
            2 -> {
                val previousValue = first as Ref.FloatRef
                val target = second as ScrollTarget
                val velocity = third as Ref.FloatRef
                val scope = p0 as AnimationFrameScope
                // The scroll distance for this frame is how far the animated value moved since the
                // previous frame, not its absolute value.
                val delta = (scope.valueState.getValue() as Number).toFloat() - previousValue.element
                val consumed = target.dispatchScroll(delta)
                previousValue.element = (scope.valueState.getValue() as Number).toFloat()
                // The frame velocity is converted back from vector form and kept so the caller can
                // read the final velocity after the animation ends.
                velocity.element = ((scope.converter.fromVector as (Any?) -> Any?).invoke(scope.velocity) as Number).toFloat()
                // The animation stops once the target leaves more than half a unit unconsumed; for
                // example, a delta of 10 with 9.2 consumed leaves 0.8 and cancels.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.runningState.setValue(false)
                    scope.onCancel.invoke()
                }
                return Unit
            }
            3 -> {
                val consumedRef = first as Ref.FloatRef
                val driver = second as ScrollDriver
                val scrollContext = third as ScrollContext
                val stopCondition = fourth as StopCondition
                val scope = p0 as AnimationFrameScope
                val valueState = scope.valueState
                val onCancel = scope.onCancel
                val runningState = scope.runningState
                // consumedRef holds the total already scrolled, so the delta is the part of the
                // animated value not yet applied.
                val delta = (valueState.getValue() as Number).toFloat() - consumedRef.element
                if (!ScrollMath.isNegligible(delta)) {
                    // If the driver consumes noticeably less than the delta, the animation stops
                    // at once, and the unconsumed frame is not added to the total.
                    if (!ScrollMath.isNegligible(delta - driver.scrollWith(scrollContext, delta))) {
                        runningState.setValue(false)
                        onCancel.invoke()
                        return Unit
                    }
                    consumedRef.element += delta
                }
                // The stop condition is checked on the running total each frame, including frames
                // whose delta was negligible.
                if (stopCondition.invoke(consumedRef.element) as Boolean) {
                    runningState.setValue(false)
                    onCancel.invoke()
                }
                return Unit
            }
            4 -> {
                val store = first as KeyedSetStore
                val entry = second as String
                val keyName = third as String
                val entryKey = fourth as DataKey
                val preferences = p0 as PreferenceEditor
                val zero: Long = 0L
                // This branch runs when the result of te_2.a for lastEntryKey equals the entry; it
                // only moves the entry to keyName's set when it is currently stored under a
                // different key, and the count and last entry are left unchanged.
                if ((te_2.a(preferences, KeyedSetStore.lastEntryKey, "") as String) == entry) {
                    val existingKey = store.findKeyContaining(preferences, entry)
                    if (existingKey != null && existingKey.name != keyName) {
                        synchronized(store) {
                            store.removeEntry(preferences, entry)
                            val set = HashSet<Any?>(te_2.a(preferences, entryKey, HashSet<Any?>()) as Collection<*>)
                            set.add(entry)
                            preferences.putSet(entryKey, set)
                        }
                    }
                } else {
                    val countKey = KeyedSetStore.entryCountKey
                    var count = te_2.a(preferences, countKey, zero) as Long
                    // Eviction runs only when count is exactly 29, so that adding this entry would
                    // reach 30.
                    if (count + 1L == 30L) {
                        // the store is full: drop the smallest stored entry
                        synchronized(store) {
                            // The count is read again inside the lock, so the decrement starts
                            // from the value seen while holding it.
                            val storedCount = te_2.a(preferences, countKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            // Every set-valued preference is scanned, and the entry that compares
                            // lowest across all of them is tracked along with its set and key
                            // name.
                            for (mapEntry in (preferences.asMap() as Map<*, *>).entries) {
                                if (mapEntry.value is Set<*>) {
                                    val value = mapEntry.value as Set<*>
                                    for (candidate in value as Set<String>) {
                                        // Candidates equal to or above the current lowest are
                                        // skipped, so on ties the first one found is kept.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (mapEntry.key as DataKey).name
                                        oldest = candidate
                                        oldestSet = value
                                    }
                                }
                            }
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldest)
                            // The key for the evicted entry's set is rebuilt from its name, and
                            // the set is written back without that entry.
                            val oldestKey = ef_2.e(oldestKeyName)
                            preferences.putSet(oldestKey, remaining)
                            val countKeyAgain = KeyedSetStore.entryCountKey
                            // After eviction count is one less than stored, so the later write of
                            // count + 1 leaves the total unchanged; for example, 29 becomes 28
                            // here and 29 is written again below.
                            count = storedCount - 1L
                            preferences.put(countKeyAgain, count)
                        }
                    }
                    // The entry is added to a copy of the set stored under entryKey, and that copy
                    // is written back.
                    val set = HashSet<Any?>(te_2.a(preferences, entryKey, HashSet<Any?>()) as Collection<*>)
                    set.add(entry)
                    preferences.putSet(entryKey, set)
                    preferences.put(KeyedSetStore.entryCountKey, count + 1L)
                    // The new entry is recorded as the last one, so adding the same entry again on
                    // the next call takes the first branch and is not counted twice.
                    preferences.put(KeyedSetStore.lastEntryKey, entry)
                }
                return null
            }
            else -> {
                val holder = first as ChannelHolder
                val source = second as ChannelSource
                val dispatcher = third as ChannelDispatcher
                val config = fourth as ChannelConfig
                // Any binding the holder had before is replaced by the new binding.
                holder.binding = ChannelBinding(source, dispatcher, config)
                // The returned DisposeAction is built on the same holder, so the caller can undo
                // this binding later.
                return DisposeAction(holder, 4)
            }

        }
    }
}

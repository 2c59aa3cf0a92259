/*
 * Packs one deferred step into a Runnable, where kind picks the branch in run and payload, target
 * and arg are read differently for each kind. Kind 0 reports a settled swipe to the list's host or
 * reposts itself until animations finish. Kind 1 stores one input future's value in a combined
 * future and completes that future after its last input. Kind 2 sets a typeface, and any other
 * kind hands a view and arg to a BottomSheetBehavior.
 */
package app.touch

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.async.PendingFuture
import app.futures.CombinedFuture
import app.futures.FutureUtils
import app.payment3.Checks
import app.recycler.RowAnimator
import app.states.SwipeDirection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger

class UiActionTask(
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
    @JvmField val arg: Int,
    @JvmField val kind: Int
): Runnable {

    /**
     * The combined future is stored as payload and the source as target, which is the order that
     * kind 1 in run casts them back.
     */
    constructor(
        future: CombinedFuture,
        index: Int,
        source: PendingFuture
    ) : this(future, source, index, 1)

    /**
     * The typeface becomes payload and the view becomes target, which is the reverse of the
     * parameter order.
     */
    constructor(
        textView: TextView,
        typeface: Typeface,
        style: Int
    ) : this(typeface, textView, style, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val animation = target as SwipeAnimation
                val direction = arg
                val helper: SwipeTouchHelper = payload as SwipeTouchHelper
                val viewHolder = animation.viewHolder
                val r: RecyclerView? = helper.recyclerView
                // The task stops without reposting when the list is gone, F0 is false, the
                // animation was cancelled or the row has no adapter position (-1).
                if (r == null || r.F0.not() || animation.cancelled || viewHolder.adapterPosition() == -1) {
                    return
                }
                val itemAnimator: RowAnimator? = helper.recyclerView!!.getItemAnimator()
                // While the item animator runs, or any swipe animation is unfinished, control
                // reaches the post below and the task retries later.
                if (itemAnimator == null || itemAnimator.isRunning().not()) {
                    // report the swipe only once every pending animation has finished
                    if (helper.animations.all { (it as SwipeAnimation).finished }) {
                        val host = helper.callback.host
                        val position = viewHolder.adapterPosition()
                        val onSwiped = host.onSwiped
                        // Without an onSwiped listener the swipe is dropped, but the task still
                        // stops.
                        if (onSwiped != null) {
                            onSwiped.accept(
                                host.items().itemAt(position),
                                if (direction == 4) {
                                    SwipeDirection.LEFT
                                } else {
                                    SwipeDirection.RIGHT
                                }
                            )
                            return
                        }
                        return
                    }
                }
                helper.recyclerView!!.post(this)
            }

            1 -> {
                val future: CombinedFuture = payload as CombinedFuture
                val index: Int = arg
                val source: PendingFuture = target as PendingFuture
                val allMustSucceed = future.allMustSucceed
                val remaining: AtomicInteger = future.remaining
                var values = future.values
                // A done combined future or a cleared values list means the result is already
                // settled. The check requires allMustSucceed, since only in that mode can one
                // input settle it early.
                if (future.isDone() || values == null) {
                    Checks.checkState(
                        "Future was done before all dependencies completed",
                        allMustSucceed
                    )
                    return
                }
                try {
                    Checks.checkState(
                        "Tried to set value from future which is not done",
                        source.isDone()
                    )
                    values?.set(index, FutureUtils.getUninterruptibly(source))
                } catch (e: CancellationException) {
                    // A cancelled or failed input ends the combined future only when every input
                    // must succeed. Otherwise its slot is left unset and the remaining inputs
                    // still complete the future.
                    if (allMustSucceed) {
                        future.cancel(false)
                    }
                } catch (e2: ExecutionException) {
                    if (allMustSucceed) {
                        future.completer.setException(e2.cause)
                    }
                } catch (e3: RuntimeException) {
                    if (allMustSucceed) {
                        future.completer.setException(e3)
                    }
                } catch (e4: Error) {
                    // An Error fails the combined future in either mode.
                    future.completer.setException(e4)
                } finally {
                    // The countdown runs in finally, so each input is counted once whether it
                    // succeeded or failed. For example, with 3 inputs the third decrement reaches
                    // 0 and completes the future.
                    val andDecrement: Int = remaining.decrementAndGet()
                    Checks.checkState(
                        "Less than 0 remaining futures",
                        andDecrement >= 0
                    )
                    if (andDecrement == 0) {
                        values = future.values
                        if (values != null) {
                            // The future completes with a copy of the values list, in input index
                            // order.
                            future.completer.set(ArrayList(values))
                        } else {
                            Checks.checkState(
                                null,
                                future.isDone()
                            )
                        }
                    }
                }
            }

            // arg is applied as the typeface style. Any kind other than 0, 1 and 2 falls to the
            // bottom sheet branch, which needs a BottomSheetBehavior payload and a View target.
            2 -> {
                (target as TextView).setTypeface(payload as Typeface?, arg)
            }

            else -> {
                (payload as BottomSheetBehavior<*>).I(target as View, arg, false)
            }
        }
    }

}

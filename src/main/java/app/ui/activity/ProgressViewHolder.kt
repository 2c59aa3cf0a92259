/*
 * Shows or hides an InfinityProgress view for PriceState. The wanted visibility is recorded on the
 * view, and while the view is attached the animator is driven instead of switching visibility
 * directly.
 */
package app.ui.activity

import android.app.Activity
import android.view.View

import app.binders.PriceState

import com.lanviren.taxi.design.customviews.InfinityProgress

internal open class ProgressViewHolder(activity: Activity, id: Int) : PriceState(activity, id) {

    @Suppress("UNUSED_PARAMETER")
    constructor(activity: Activity, id: Int, variant: Int) : this(activity, id)

    override fun setVisible(visible: Boolean) {
        val view = this.view as InfinityProgress
        val v = if (visible) View.VISIBLE else View.GONE
        val importantAnimator = view.animator

        // Repeated calls with the same value return here, so the animator is reversed or started
        // at most once per change.
        if (v == view.targetVisibility) {
            return
        }
        view.targetVisibility = v

        if (v == View.VISIBLE) {
            if (view.isAttachedToWindow) {
                if (importantAnimator.active) {
                    if (importantAnimator.isRunning) {
                        importantAnimator.reverse()
                    } else {
                        importantAnimator.start()
                    }
                }
                importantAnimator.active = false
            }
            // VISIBLE is applied at once, whether or not the view is attached.
            view.visibility = View.VISIBLE
        } else {
            // An attached view keeps its current visibility here. A detached one gets no
            // animation, so GONE is applied straight away.
            if (view.isAttachedToWindow) {
                if (!importantAnimator.active) {
                    importantAnimator.reverse()
                }
                importantAnimator.active = true
            } else {
                view.visibility = view.targetVisibility
            }
        }
    }
}

/*
 * Adds two lazily built, unsynchronized values to the offer activity. Before each touch is
 * dispatched, it runs the swipe state's pending task if one is set.
 */
package app.driver.ui

import android.view.MotionEvent
import app.booking.screen.TouchAwareScreenContract
import app.initializers.ActivityInitializer
import app.initializers.StaticInitializer
import app.model.SwipeState

abstract class TouchAwareActivityBase : OfferActivityBase(), TouchAwareScreenContract {

    @JvmField val touchListenerLazy = lazy(LazyThreadSafetyMode.NONE, ActivityInitializer(this, 13))

    /**
     * Built on the first touch at the latest, because dispatchTouchEvent reads it.
     */
    @JvmField val swipeStateLazy = lazy(LazyThreadSafetyMode.NONE, StaticInitializer(11))

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        (swipeStateLazy.value as SwipeState).pendingTask?.run()
        return super.dispatchTouchEvent(event)
    }
}

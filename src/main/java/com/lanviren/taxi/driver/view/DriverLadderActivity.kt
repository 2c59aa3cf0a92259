/*
 * Shows the subscriptions ladder as a snapping RecyclerView. onCreate picks the spacing and snap
 * setup from the orientation at creation time and adds a relayout listener. It then gives the list
 * model a scroll helper.
 */
package com.lanviren.taxi.driver.view

import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.SwitchCallable
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import app.driver.ui.RelayoutOnIdleScrollListener
import express.libya.driver.R
import app.actions.ActionInvoker
import items.ItemCallback
import ladder.SubscriptionsView
import app.presentation.view.BaseToolbarActivity
import snapping.SimpleSpacingDecoration
import snapping.SnapAnchor
import snapping.SnapBehavior
import snapping.SnapCallback
import snapping.SnapSpacingDecoration
import snapping.SnapTarget
import snapping.SnapType
import app.ui.recycler.SimpleListView as SubscriptionsViewModel
import viewport.ViewportHelper

class DriverLadderActivity :
    BaseToolbarActivity(),
    SubscriptionsView {
    private val lazySubscriptionsViewModel = lazy(LazyThreadSafetyMode.NONE, ActionInvoker(this, 15))

    /** The subscriptions list lazy, as ViewGetter kind 10 reads it. */
    fun subscriptionsViewModelLazy(): Lazy<*> = lazySubscriptionsViewModel

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        oc_2.c(this, R.layout.driver_ladder)
        val view = this.findViewById<RecyclerView>(R.id.driver_ladder_subscriptions)
        // One ViewportHelper is made before the branch and passed to whichever SnapBehavior is
        // built.
        val zoomInterpolator = ViewportHelper(22)
        // Only landscape takes this branch; portrait and undefined orientations go to the else
        // branch. The check runs once, in onCreate.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.addItemDecoration(SnapSpacingDecoration(view.resources, SnapType.FREE_TO_CENTER_VIEW))
            view.addOnScrollListener(
                SnapBehavior(
                    SnapTarget.NEAREST_CENTER,
                    SwitchCallable(21, view, SnapAnchor.CENTER),
                    zoomInterpolator
                )
            )
        } else {
            view.addItemDecoration(SimpleSpacingDecoration(view.resources, 0))
            view.addOnScrollListener(
                SnapBehavior(
                    SnapTarget.NEAREST_CENTER,
                    SnapCallback(0, view),
                    zoomInterpolator
                )
            )
        }
        // This listener is added after the snap listener, so on each scroll event RecyclerView
        // calls the snap behavior first. The next line forces the list model lazy inside onCreate,
        // after the layout exists, and casts it to SimpleListView; any other type throws.
        view.addOnScrollListener(RelayoutOnIdleScrollListener())
        (lazySubscriptionsViewModel.value as SubscriptionsViewModel).scrollHelper = ItemCallback()
    }
}

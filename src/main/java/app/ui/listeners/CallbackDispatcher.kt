/*
 * Adapts one target object to three callback interfaces by casting target and the incoming value
 * to the types each path expects, so a mismatched pair fails with ClassCastException. accept()
 * picks its path by kind. apply() and settleState() ignore kind: apply() passes argument to
 * CaptureResults.matches, and settleState() uses argument as the side-sheet state to set.
 */
package app.ui.listeners

import android.hardware.camera2.TotalCaptureResult
import android.view.View

import app.accessibility.ViewCommand
import app.api.PageResult
import app.bottombar.BottomBarFabTab
import app.bottombar.BottomBarTab
import app.camera.CaptureTask
import app.capture.CaptureResults
import app.concurrent.FutureResult
import app.dispatch11.PageRepositoryFacade
import app.futures.AsyncTransform
import app.lists.ItemLists
import app.logging.PermissionType
import functions.ItemFilter
import app.reactive.EventConsumer
import app.tasks.DeferredAction

import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Routes a callback to [target]; [kind] selects how it is handled and [argument] is passed along.
 */
class CallbackDispatcher(
    val target: Any,
    val argument: Int,
    val kind: Int,
) : EventConsumer, AsyncTransform, ViewCommand {

    override fun accept(event: Any?) {
        when (kind) {
            0 -> {
                val handler = target as PermissionHandler
                // The cast only checks the event type; handlePermission receives argument, not the
                // event.
                event as PermissionType
                handler.handlePermission(
                    argument,
                )
            }

            1 -> {
                val tab = target as BottomBarTab
                val visible = event as Boolean
                // A null callback means the visibility change is dropped silently.
                tab.callback?.accept(
                    argument,
                    visible,
                )
            }

            2 -> {
                val tab = target as BottomBarFabTab
                val visible = event as Boolean
                tab.callback?.accept(
                    argument,
                    visible,
                )
            }

            else -> {
                val facade = target as PageRepositoryFacade
                val result = event as PageResult
                // pageIndex and empty are set before onNext, so subscribers to items see state
                // that matches the list they receive; completion is signalled last.
                facade.pageIndex = argument
                val settings = facade.settings
                val list = ItemLists.filtered(
                    result.entries,
                    settings.filter as ItemFilter,
                )
                facade.empty = list.isEmpty()
                facade.items.onNext(list)
                facade.completion.onComplete()
            }
        }
    }

    override fun apply(captureResult: Any?): FutureResult {
        val task = target as CaptureTask
        val result = captureResult as TotalCaptureResult
        if (CaptureResults.matches(
                argument,
                result,
            )
        ) {
            task.state = CaptureTask.COMPLETED
        }
        // The result reaches the pipeline whether or not it matched; a match only marks the task
        // COMPLETED first.
        return task.pipeline.process(
            result,
        )
    }

    /**
     * @return always true
     */
    override fun settleState(state: View): Boolean {
        val behavior = target as SideSheetBehavior<*>
        val s = argument
        // Only resting states may be requested; DRAGGING or SETTLING throws
        // IllegalArgumentException naming the state.
        if (s == SideSheetBehavior.STATE_DRAGGING || s == SideSheetBehavior.STATE_SETTLING) {
            val expectedState = if (s == SideSheetBehavior.STATE_DRAGGING) {
                "DRAGGING"
            } else {
                "SETTLING"
            }
            throw IllegalArgumentException(
                "STATE_" + expectedState + " should not be set externally.",
            )
        }
        val viewRef = behavior.p
        if (viewRef != null && viewRef.get() != null) {
            val child = viewRef.get() as View
            val action = DeferredAction(
                behavior,
                s,
                2,
            )
            val parent = child.parent
            // While the parent still awaits layout, the change is posted to run after that pass;
            // otherwise it runs at once on this thread.
            if (parent != null && parent.isLayoutRequested && child.isAttachedToWindow) {
                child.post(
                    action,
                )
            } else {
                action.run()
            }
        } else {
            // Without a view from p, the state goes straight to t.
            behavior.t(
                s,
            )
        }
        return true
    }
}

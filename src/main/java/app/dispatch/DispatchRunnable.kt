package app.dispatch

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.impl.WorkManagerImpl
import app.event.DocumentActionEvent
import app.event.DocumentEvent
import app.factories.MainScreenPresenter
import com.lanviren.taxi.driver.view.DriverDriveMeHomeActivity
import express.libya.driver.R
import java.util.UUID

/**
 * Posted tasks chosen by kind, over [target] and [argument]:
 * - 6: cancels the work with the given id;
 * - 15: completes the given future completer once shutdown has finished;
 * - 19: shows the given vehicle details on the drive-me-home screen;
 * - 20: lets the empty-list placeholder fill the height of its parent;
 * - 24: a tap on the mode screen's button (target its ScreenController, argument its icons);
 * - 25: asks the presenter to change the expiration date of the given document field.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            6 -> WorkManagerImpl.getInstance()?.cancelWorkById(argument as UUID)
            15 -> (argument as CallbackToFutureAdapter.Completer<Any?>).set(null)
            19 -> {
                val activity = target as DriverDriveMeHomeActivity
                val details = mutableStateOf(argument as app.vehicleinfo.VehicleDetails?)
                activity.findViewById<ComposeView>(R.id.compose_view).setContent {
                    activity.Content(details)
                }
            }
            20 -> {
                val placeholder = target as View
                placeholder.minimumHeight = (placeholder.parent as View).height
            }
            24 -> {
                // guess: the tap puts the back arrow on the screen's navigation icon again, as
                // the screen is built with.
                val model = (target as app.consumers.ScreenController).binding as bz.LevelsModel
                model.screenState.setValue((argument as app.icons.IconSet).get("ARROW_LEFT"))
            }
            else -> (target as MainScreenPresenter).dispatch(
                DocumentActionEvent(DocumentEvent.CHANGE_EXPIRATION_DATE, argument) as app.bus.TypedEvent
            )
        }
    }
}

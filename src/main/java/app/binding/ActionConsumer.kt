/*
 * Runs one action on the consumed value, chosen by the constructor id. Each case casts the value
 * to the type it expects and calls into it, so a value of the wrong type for its id throws
 * ClassCastException; only id 15 uses a safe cast and does nothing instead. Id 23 and every id not
 * listed dismiss a ScreenPresenter.
 */
package app.binding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity

import express.libya.driver.R

import app.analytics.Analytics
import cardscan.CardScanConfiguration
import cardscan.CardScanRequest
import app.cardscan.CardScanSheetHolder
import reactive.EventSink as ResultEmitter
import launch.LaunchController
import launch.ListHost
import app.chat.LinkPresenter
import app.runnables.ActionRunnable
import app.screen.ScreenPresenter
import net.valsarex.PeerConnection
import socket.SessionCallbacks
import socket.SessionTask

import java.util.Optional
import java.util.function.Consumer

// Runs one of several fixed actions on the consumed value, chosen by id.
class ActionConsumer(val id: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (id) {
            0 -> {
                // scanPresenter.sheet must be a CardScanSheetHolder, or this cast throws before
                // anything launches.
                val sheetHolder = (t as AddCreditCardActivity).scanPresenter.sheet as CardScanSheetHolder
                sheetHolder.launcher.launch(CardScanRequest(CardScanConfiguration(null)))
            }
            1 -> {
                val activity = t as DriverRecipientSearchActivity
                // Only the launch is guarded: if no installed app handles the pick intent, the
                // exception is logged as a warning and the tap has no visible effect.
                try {
                    val intent = Intent("android.intent.action.PICK")
                    // The phone-number directory type on the contacts URI asks the picker for a
                    // phone entry. The result goes to the handler registered on
                    // contactPickerLauncher.
                    intent.setDataAndType(Uri.parse("content://contacts"), "vnd.android.cursor.dir/phone_v2")
                    activity.contactPickerLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.log.warn("Activity not found for pick contact action.", e)
                }
            }
            2 -> (t as ActionRunnable).run()
            // Cases 3 and 4 are the show and hide halves of the same progress indicator.
            3 -> (t as Card3DSecureActivity).showProgress(true)
            4 -> (t as Card3DSecureActivity).showProgress(false)
            5 -> t as Boolean

            // Emits an Optional holding no value, not a null element.
            6 -> (t as ResultEmitter<Optional<Any>>).onNext(Optional.empty<Any>())
            // Starts the connection attempt: PeerConnection.connect opens the endpoint's websocket
            // and closes the attempt on error.
            7 -> (t as PeerConnection).connect()
            8 -> (t as PeerConnection).close()
            9 -> (t as SessionTask).execute()
            10 -> (t as SessionCallbacks).onOpened()
            11 -> (t as SessionCallbacks).onMessageReceived()
            12 -> (t as SessionCallbacks).onClosed()
            13 -> (t as SessionCallbacks).onError()
            14 -> (t as SessionCallbacks).onDisconnected()
            // A modal activity finishing closes its screen; the root controller has no screen to close.
            15 -> (t as? ScreenPresenter)?.dismiss()
            16 -> (t as ScreenPresenter).update(null)
            // Unlike case 1, this has no ActivityNotFoundException catch, so a missing
            // date-settings screen throws out of accept.
            17 -> (t as DriverSyncTimeActivity).startActivity(Intent("android.settings.DATE_SETTINGS"))
            18 -> (t as ListHost).refresh()
            19 -> (t as ListHost).retry()
            20 -> {
                // The action is recorded before onAllowed runs, so it is recorded even if
                // onAllowed throws.
                t as LaunchController; t.recordAction("allowLaunch"); t.onAllowed.run()
            }
            // Hands the activity, the location-settings intent and the string resource for a
            // failed-to-open toast to oc_2.e.
            21 -> oc_2.e(
                t as DriverTurnOnLocationServicesActivity,
                Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                R.string.General_LocationServices_Toast_FailedOpenSettings
            )
            22 -> {
                val presenter = t as LinkPresenter
                // A presenter that is already closing is left untouched: it is not marked
                // succeeded, no event is logged, and finish is not called again.
                if (!presenter.isClosing) {
                    presenter.succeeded = true
                    Analytics.logEvent("Card_3dSecure_Success")
                    presenter.finish()
                }
            }
            23 -> (t as ScreenPresenter).dismiss()
            else -> (t as ScreenPresenter).dismiss()
        }
    }
}

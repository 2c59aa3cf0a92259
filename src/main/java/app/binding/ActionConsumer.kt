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
import connect.ConnectFunction
import defaults.DefaultHandlers
import reactive.EventSink as ResultEmitter
import handlers.ConnectionErrorHandler
import hooks.RxHooks
import launch.LaunchController
import launch.ListHost
import operators.ScheduledOperator
import app.chat.LinkPresenter
import runnables.ActionRunnable
import screens.ScreenPresenter
import net.valsarex.PeerConnection
import socket.SessionCallbacks
import socket.SessionTask
import sources.DeferredSupplier
import sources.SubscribeSupplier
import tasks.ConnectionTask

import java.util.Optional
import java.util.function.Consumer

// Runs one of several fixed actions on the consumed value, chosen by id.
class ActionConsumer(val id: Int) : Consumer<Any> {
    /**
     * t must be the type that the id expects. Any other type throws ClassCastException.
     */
    override fun accept(t: Any) {
        when (id) {
            0 -> {
                val sheetHolder = (t as AddCreditCardActivity).scanPresenter.sheet as CardScanSheetHolder
                sheetHolder.launcher.launch(CardScanRequest(CardScanConfiguration(null)))
            }
            1 -> {
                val activity = t as DriverRecipientSearchActivity
                try {
                    val intent = Intent("android.intent.action.PICK")
                    intent.setDataAndType(Uri.parse("content://contacts"), "vnd.android.cursor.dir/phone_v2")
                    activity.contactPickerLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.logger.warn("Activity not found for pick contact action.", e)
                }
            }
            2 -> (t as ActionRunnable).run()
            3 -> (t as Card3DSecureActivity).showProgress(true)
            4 -> (t as Card3DSecureActivity).showProgress(false)
            5 -> t as Boolean

            6 -> (t as ResultEmitter<Optional<Any>>).onNext(Optional.empty<Any>())
            7 -> {
                val connection = t as PeerConnection
                connection.logger.debug("Start connecting to {}...", connection.endpoint.address())
                val monitor = connection.monitor
                // The lock on monitor serializes writes to history across connections. The
                // endpoint is recorded before the connect chain is built.
                synchronized(monitor) {
                    monitor.logger.info("Connection started to {}.", connection.endpoint.address())
                    monitor.history.add(connection.endpoint)
                }
                val connector = connection.connector
                val endpoint = connection.endpoint
                val socketListener = connection.socketListener
                val networkRequest = endpoint.networkRequest
                val connectionPool = connector.connectionPool
                // The connect work is wrapped first on connectScheduler, then on
                // coreSyncScheduler. Errors reach ConnectionErrorHandler through doOnError,
                // because the final subscriber ignores every callback.
                val deferred = RxHooks.onSingleAssembly(DeferredSupplier(ConnectionTask(14, networkRequest, connectionPool), 0))
                val connected = RxHooks.onCompletableAssembly(
                    SubscribeSupplier(0, deferred, ConnectFunction(endpoint, connector, socketListener, 9))
                )
                val subscribed = RxHooks.onCompletableAssembly(ScheduledOperator(connected, connector.connectScheduler, 1))
                val observed = RxHooks.onCompletableAssembly(ScheduledOperator(subscribed, connector.coreSyncScheduler, 0))
                val handled = observed.doOnError(ConnectionErrorHandler(connection, 5))
                RxHooks.onCompletableAssembly(SubscribeSupplier(6, handled, DefaultHandlers.ignoreAll)).subscribe()
                connection.onConnectStarted()
            }
            8 -> (t as PeerConnection).close()
            9 -> (t as SessionTask).execute()
            10 -> (t as SessionCallbacks).onOpened()
            11 -> (t as SessionCallbacks).onMessageReceived()
            12 -> (t as SessionCallbacks).onClosed()
            13 -> (t as SessionCallbacks).onError()
            14 -> (t as SessionCallbacks).onDisconnected()
            15 -> (t as ScreenPresenter).dismiss()
            16 -> (t as ScreenPresenter).update(null)
            17 -> (t as DriverSyncTimeActivity).startActivity(Intent("android.settings.DATE_SETTINGS"))
            18 -> (t as ListHost).refresh()
            19 -> (t as ListHost).retry()
            20 -> {
                // The action is recorded before the allow callback runs.
                t as LaunchController; t.recordAction("allowLaunch"); t.onAllowed.run()
            }
            21 -> oc_2.e(
                t as DriverTurnOnLocationServicesActivity,
                Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                R.string.General_LocationServices_Toast_FailedOpenSettings
            )
            22 -> {
                val presenter = t as LinkPresenter
                // A closed presenter ignores the success. succeeded is set before finish() runs,
                // so it is already true during finish.
                if (!presenter.closed) {
                    presenter.succeeded = true
                    Analytics.logEvent("Card_3dSecure_Success")
                    presenter.finish()
                }
            }
            // Id 23 and every unknown id dismiss the ScreenPresenter, the same as id 15.
            23 -> (t as ScreenPresenter).dismiss()
            else -> (t as ScreenPresenter).dismiss()
        }
    }
}

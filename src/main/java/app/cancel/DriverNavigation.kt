/*
 * Holds seven untyped slots that each constructor fills for a separate job: an atomic flag with
 * four empty maps, push handling with memoized suppliers, a map layer with a marker factory, order
 * cancellation around a result consumer and a cancellation state, and work execution with its
 * configuration, executor, database and tags. Methods read the slots through casts, so each works
 * only on an instance whose constructor stored the types it expects: isPending and notifyResult
 * need the order constructor, buildNavigateUrl needs the app in owner, and the marker methods need
 * a map layer in owner and a marker holder in target.
 */
package app.cancel

import app.exceptions.VariantException

import android.content.Context
import android.os.RemoteException

import androidx.work.impl.WorkDatabase

import app.api.OrderStatus
import app.ui.events.OrderScreenAction
import app.ui.events.OrderScreenEvent

import app.dispatch4.p_2

import com.lanviren.taxi.driver.DriverApp

import express.libya.driver.R

import factories.DefaultValueFactory

import app.offer.RxObservable as ForegroundActivityObservable

import app.format.CardFormatter as Log

import mapconfig.MarkerStyle

import mapkit.MapLayer
import mapkit.MarkerFactory
import mapkit.MarkerHolder

import converters.LatLngConverter as LatLngMapper

import markers.IconMarkerFactory

import model.GeoPoint

import orders.OrderProvider

import push.ExternalPushHandlerCreator

import pushhandler.PushHandlerFactory

import state.CancellationState

import suppliers.AppComponentSupplier

import trips.TripRef

import lazy.MemoizedSupplier as Memoized
import s70.LazyThreadSafetyMode
import s70.LazyValue

import app.driver.online.q_2

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer

/**
 * Shared holder whose untyped slots are filled differently by each constructor;
 * every method casts the slots to the types it expects.
 */
@Suppress("UNCHECKED_CAST")
class DriverNavigation {
    @JvmField
    val owner: Any
    var provider: Any? = null
    var target: Any? = null
    var options: Any? = null
    var extra: Any? = null
    @JvmField
    var callback: Any? = null
    var state: Any? = null

    constructor() {
        owner = AtomicBoolean()
        provider = null
        // Capacity 16 with load factor 1.0 puts the resize threshold at 16, so each map grows only
        // when a 17th entry arrives.
        target = HashMap<Any?, Any?>(16, 1.0f)
        options = HashMap<Any?, Any?>(16, 1.0f)
        extra = HashMap<Any?, Any?>(16, 1.0f)
        callback = HashMap<Any?, Any?>(16, 1.0f)
        state = null
    }

    constructor(
        context: DriverApp,
        foregroundActivityObservable: ForegroundActivityObservable,
        defaultExternalPushHandlerCreator: ExternalPushHandlerCreator
    ) {
        val handlerFactory = PushHandlerFactory(defaultExternalPushHandlerCreator, 10)
        // Both suppliers receive this instance before owner, provider, target and state are
        // assigned, and differ only in the index 0 or 1.
        options = Memoized(AppComponentSupplier(this, 0))
        extra = Memoized(AppComponentSupplier(this, 1))
        callback = LazyValue(LazyThreadSafetyMode.SYNCHRONIZED, DefaultValueFactory(28))
        owner = context
        provider = foregroundActivityObservable
        target = handlerFactory
        state = context
    }

    /**
     * Only owner and provider are set here; target, options, extra, callback and state stay null
     * unless assigned later.
     */
    constructor(layer: MapLayer, markerFactory: IconMarkerFactory) {
        owner = layer
        provider = markerFactory
    }

    constructor(
        context: OrderStatus,
        orderProvider: OrderProvider,
        resultConsumer: Consumer<Any?>,
        action: OrderScreenAction,
        cancelAction: OrderScreenAction
    ) {
        owner = Log.getLogger(DriverNavigation::class.java)
        provider = context
        target = orderProvider
        callback = resultConsumer
        options = action
        extra = cancelAction
        state = CancellationState(orderProvider.currentTrip(), ArrayList<Any?>(), null)
    }

    constructor(
        context: Context,
        configuration: androidx.work.Configuration,
        workTaskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor,
        foregroundProcessor: androidx.work.impl.foreground.ForegroundProcessor,
        workDatabase: WorkDatabase,
        workSpec: p_2,
        tags: ArrayList<String?>
    ) {
        owner = configuration
        provider = workTaskExecutor
        target = foregroundProcessor
        options = workDatabase
        extra = workSpec
        callback = tags
        val applicationContext: Context = context.applicationContext
        state = applicationContext
        q_2(19)
    }

    /**
     * True only when active is set, a pending request exists with a positive id, and the trip
     * equals the stored one, so a request with id 0 counts as not pending. The null check
     * short-circuits before id is read.
     */
    fun isPending(trip: TripRef, active: Boolean): Boolean {
        val request = (state as CancellationState).pendingRequest
        return active
                && request != null
                && request.id > 0L
                && trip.equals((state as CancellationState).trip)
    }

    /**
     * Sends exactly one event to the consumer: the stored action with the stored items when the
     * trip matches and items is non-empty, otherwise NOTIFY_CANCELLATION_ERROR with no items, even
     * for a different trip that has items.
     */
    fun notifyResult(trip: TripRef) {
        (this.callback as Consumer<Any?>).accept(
            if (trip.equals((state as CancellationState).trip) && ((state as CancellationState).items as List<*>).isNotEmpty())
                OrderScreenEvent(options as OrderScreenAction, (state as CancellationState).items as List<*>)
            else
                OrderScreenEvent(OrderScreenAction.NOTIFY_CANCELLATION_ERROR, null)
        )
    }

    /**
     * Reads the host from a string resource; a non-empty host yields https, the host and the
     * navigate path ending at the '?' with no query, while a missing or empty host yields an empty
     * string.
     */
    fun buildNavigateUrl(): String {
        val host = (owner as DriverApp).getString(R.string.deeplink_host)
        if (host?.isNotEmpty() == true) {
            return "https://$host/navigate?"
        }
        return ""
    }

    fun updateLocation(point: GeoPoint?) {
        (target as MarkerHolder).moveTo(owner as MapLayer, LatLngMapper.toLatLng(point))
    }

    /**
     * One number becomes both the holder's zoom and the marker's z-index, so 5 stores zoom 5 and
     * z-index 5.0f; with no marker yet only the holder keeps it.
     */
    fun setZoom(e: Int) {
        val settings = target as MarkerHolder
        settings.zoom = e
        val marker = settings.marker
        if (marker != null) {
            val value = e.toFloat()
            try {
                // The value goes to the marker as its z-index (transaction 27 on its delegate).
                marker.setZIndex(value)
            } catch (remoteException: RemoteException) {
                throw VariantException(27, remoteException)
            }
        }
    }

    /**
     * Replaces target with a new holder built from the style spec and the previous holder, then
     * attaches it to the layer before refreshing it there.
     */
    fun subscribe() {
        val holder = (provider as MarkerFactory).create((options as MarkerStyle).spec, target as MarkerHolder)
        target = holder
        val layer = owner as MapLayer
        holder.attach(layer)
        holder.refresh(layer)
    }
}

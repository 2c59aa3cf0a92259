package app.order3

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import app.cancel.CancelFlow
import app.cache.SubjectFactory
import app.driver.ui.OnTheWayActions
import app.geo.GeoLocation
import app.orders.Order
import app.repo.ChatRepository
import app.ui.events.OrderScreenAction
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * The callbacks of the trip screen's streams; kind picks which. As consumers: 0 the linked orders
 * (the first becomes the screen's linked order), 2 the driver's position, 3 the connection state,
 * 4 a change of the linked order, 5 a point tapped on the map (it becomes the next point), 6 the
 * map's traffic switch, 7 an event about the order (shown as a notice), 8 and 15 the unread
 * message counts of the order and of the linked order, 13 a tick of the swipe countdown, 14 a
 * status of the order as the server reports it, 17 and 19 the start of a status change of the
 * order or the linked order, 20 an order of the store that changed. As tests: 1 vehicle updates
 * pass while the page is visible, 9 the page's lifecycle state is started. As functions: 10 the
 * started page to the countdown ticks, 11 the shown page to the order's status feed, 12 the
 * started page to the linked order's unread count, 16 the next point to the navigation to it.
 */
class OnTheWayCallback(val controller: DriverOnTheWayController, val kind: Int) :
    p60.f_2<Any?>, p60.i_2<Any?>, p60.h_2<Any?, Any?> {

    override fun accept(value: Any?) {
        val screen = controller
        when (kind) {
            0 -> {
                val linked = (value as Collection<*>).firstOrNull() as Order?
                if (linked !== screen.linkedOrder) {
                    screen.linkedOrder = linked
                    screen.linkedOrderController = if (linked == null) null else CancelFlow(
                        screen,
                        linked,
                        OnTheWayActions(screen, 1),
                        OrderScreenAction.REQUEST_LINKED_CANCELLATION_REASON,
                        OrderScreenAction.REQUEST_CONFIRM_LINKED_CANCELLATION
                    )
                    screen.mapController.setLinkedOrder(linked)
                    screen.refreshOrderState()
                }
            }
            2 -> screen.lastLocation = value as GeoLocation
            3 -> {
                // Offline the driver can't change the order; back online the swipe returns unless
                // a request is still running or the countdown still holds it.
                val connected = value as Boolean
                val waiting = screen.pendingStatus != null || screen.pendingStatusNext != null
                val deadline = screen.swipeDeadlineMillis
                screen.setSwipeEnabled(connected && !waiting && (deadline == null || deadline < 0L))
                screen.updateSwipeValue()
            }
            4 -> {
                val linked = (value as Optional<*>).orElse(null)
                if (linked != null && linked === screen.linkedOrder) {
                    screen.refreshOrderState()
                }
            }
            5 -> screen.setNextPoint(value as Int)
            6 -> screen.sendAction(OrderScreenAction.SHOW_TRAFFIC, value as Boolean)
            7 -> screen.sendAction(OrderScreenAction.SHOW_NOTICE, value)
            8 -> {
                screen.hasUnreadOrderMessage = (value as Number).toInt() > 0
                screen.updateUnreadBadges()
            }
            13 -> {
                // The countdown runs from the driver's last action; it is negative once it passed.
                val now = screen.timeProvider.now()
                val since = screen.lastActivityMillis ?: now.also { screen.lastActivityMillis = it }
                screen.swipeDeadlineMillis = since + DriverOnTheWayController.timeoutMillis - now
                screen.updateSwipeValue()
            }
            14 -> {
                val status = value as app.api.OrderStatus
                if (screen.order.status != status) {
                    screen.order.status = status
                    screen.refreshOrderState()
                }
            }
            15 -> {
                screen.hasUnreadLinkedMessage = (value as Number).toInt() > 0
                screen.updateUnreadBadges()
            }
            17, 19 -> {
                screen.setProgressShown(true)
                screen.setSwipeEnabled(false)
            }
            20 -> {
                val changed = value as? Order ?: return
                if (changed === screen.order || changed.info().orderId == screen.order.info().orderId) {
                    screen.refreshOrderState()
                }
            }
            else -> throw IllegalStateException("Unknown consumer kind $kind")
        }
    }

    override fun test(value: Any?): Boolean = when (kind) {
        1 -> controller.isVisible
        9 -> when (value) {
            is Lifecycle.State -> value.isAtLeast(Lifecycle.State.STARTED)
            is Lifecycle.Event -> value.targetState.isAtLeast(Lifecycle.State.STARTED)
            else -> false
        }
        else -> throw IllegalStateException("Unknown predicate kind $kind")
    }

    override fun apply(value: Any?): Any? {
        val screen = controller
        return when (kind) {
            10 -> m60.m.from(
                Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.from(screen.mainExecutor))
            )
            11 -> screen.orderService.statusFeed
            12 -> {
                val linked = screen.linkedOrder
                if (linked == null) {
                    m60.m.n()
                } else {
                    (screen.orderStateStore.repository as ChatRepository).cacheProvider.get()
                        .unreadByOrder.computeIfAbsent(linked.info().orderId, SubjectFactory(21))
                }
            }
            16 -> {
                val point = value as GeoLocation
                m60.a_2.from(io.reactivex.rxjava3.core.Completable.fromAction {
                    val activity = screen.view as DriverOnTheWayActivity? ?: return@fromAction
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("google.navigation:q=" + point.latitude + "," + point.longitude)
                    )
                    oc_2.e(activity, intent, R.string.Toast_NavigationFailed)
                })
            }
            else -> throw IllegalStateException("Unknown function kind $kind")
        }
    }
}

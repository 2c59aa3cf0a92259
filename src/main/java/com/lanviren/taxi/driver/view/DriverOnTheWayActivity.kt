/*
 * Runs the driver's on-the-way page: it sets up the waypoint list, the map and the zoom and
 * my-location controls, then hooks the page to a DriverOnTheWayController when one is available.
 * The controller's OrderScreenEvents arrive in show(), which updates swipeStatus, the slider, the
 * buttons and the progress. The driver's slide, message, navigate and cancel taps go back to the
 * controller as OrderActionEvents through onEvent. isStarted and the main-thread handler follow
 * the visible period, and onStop drops any queued hideRunnable. The subscription made in onCreate
 * is kept in shownEvents until onDestroy.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import app.dispatch.SwitchFunction
import express.libya.driver.R
import listeners.LayoutListener
import maps.MapReadyCallback
import ontheway.DriverOnTheWayView
import app.presentation.view.BaseToolbarActivity
import app.driver.ui.DriverOnTheWayRunnable
import app.driver.ui.DriverOnTheWayViewFactory
import app.driver.ui.MapReadyPoller
import app.driver.ui.OnTheWayViewProvider
import app.driver.ui.WaypointAdapter
import widgets.StepButtonView
import android.app.AlertDialog
import app.api.OrderStatus
import app.api.StatusChange
import app.order3.DriverOnTheWayController
import app.ui.actions.OrderActionEvent
import app.ui.actions.OrderActionsMenuAction
import app.ui.events.OrderScreenAction
import app.ui.events.OrderScreenEvent
import com.lanviren.taxi.driver.platform.view.SlideToActionView

class DriverOnTheWayActivity : BaseToolbarActivity(), DriverOnTheWayView {

    /**
     * Holders cast to Lazy are read through Kotlin's Lazy delegate, so each value is built on its
     * first read. The cast does not check the type argument, so a value of another type fails with
     * ClassCastException only at that first read.
     */
    val itemCount: Int by vc_2.h(DriverOnTheWayViewFactory(this, 10)) as Lazy<Int>
    val mapFragment: DriverMapFragment by vc_2.h(OnTheWayViewProvider(this, 5)) as Lazy<DriverMapFragment>
    @JvmField val lazyView = vc_2.h(OnTheWayViewProvider(this, 16))
    val containerView: View by vc_2.h(OnTheWayViewProvider(this, 27)) as Lazy<View>
    private val secondField by vc_2.h(DriverOnTheWayViewFactory(this, 7))
    private val thirdField by vc_2.h(DriverOnTheWayViewFactory(this, 8))
    private val fourthField by vc_2.h(DriverOnTheWayViewFactory(this, 9))
    private val cancelButton: app.driver.ui.CancelButtonHolder by vc_2.h(DriverOnTheWayViewFactory(this, 11)) as Lazy<app.driver.ui.CancelButtonHolder>
    private val sixthField by vc_2.h(DriverOnTheWayViewFactory(this, 12))
    private val seventhField by vc_2.h(DriverOnTheWayViewFactory(this, 13))
    private val eighthField by vc_2.h(DriverOnTheWayViewFactory(this, 14))
    private val ninthField by vc_2.h(DriverOnTheWayViewFactory(this, 15))
    private val tenthField by vc_2.h(DriverOnTheWayViewFactory(this, 16))
    private val eleventhField by vc_2.h(DriverOnTheWayViewFactory(this, 17))
    private val twelfthField by vc_2.h(DriverOnTheWayViewFactory(this, 18))
    private val thirteenthField by vc_2.h(OnTheWayViewProvider(this, 0))
    private val fourteenthField by vc_2.h(OnTheWayViewProvider(this, 1))
    private val fifteenthField by vc_2.h(OnTheWayViewProvider(this, 2))
    @JvmField val lazyMessageButton = vc_2.h(OnTheWayViewProvider(this, 3))
    private val seventeenthField by vc_2.h(OnTheWayViewProvider(this, 4))
    private val eighteenthField by vc_2.h(OnTheWayViewProvider(this, 6))
    private val nineteenthField by vc_2.h(OnTheWayViewProvider(this, 7))
    private val twentiethField by vc_2.h(OnTheWayViewProvider(this, 8))
    private val twentyFirstField by vc_2.h(OnTheWayViewProvider(this, 9))
    private val twentySecondField by vc_2.h(OnTheWayViewProvider(this, 10))
    private val twentyThirdField by vc_2.h(OnTheWayViewProvider(this, 11))
    private val twentyFourthField by vc_2.h(OnTheWayViewProvider(this, 12))
    private val twentyFifthField by vc_2.h(OnTheWayViewProvider(this, 13))
    private val twentySixthField by vc_2.h(OnTheWayViewProvider(this, 14))
    private val twentySeventhField by vc_2.h(OnTheWayViewProvider(this, 15))
    private val twentyEighthField by vc_2.h(OnTheWayViewProvider(this, 17))
    private val twentyNinthField by vc_2.h(OnTheWayViewProvider(this, 18))
    private val thirtiethField by vc_2.h(OnTheWayViewProvider(this, 19))
    private val thirtyFirstField by vc_2.h(OnTheWayViewProvider(this, 20))
    @JvmField val lazyMessageIcon = vc_2.h(OnTheWayViewProvider(this, 21))
    private val thirtyThirdField by vc_2.h(OnTheWayViewProvider(this, 22))
    private val thirtyFourthField by vc_2.h(OnTheWayViewProvider(this, 23))
    private val thirtyFifthField by vc_2.h(OnTheWayViewProvider(this, 24))
    private val thirtySixthField by vc_2.h(OnTheWayViewProvider(this, 25))
    private val thirtySeventhField by vc_2.h(OnTheWayViewProvider(this, 26))
    private val thirtyEighthField by vc_2.h(OnTheWayViewProvider(this, 28))
    private val thirtyNinthField by vc_2.h(OnTheWayViewProvider(this, 29))
    private val fortiethField by vc_2.h(DriverOnTheWayViewFactory(this, 0))
    private val swipeButton: SlideToActionView by vc_2.h(DriverOnTheWayViewFactory(this, 1)) as Lazy<SlideToActionView>
    private val fortySecondField by vc_2.h(DriverOnTheWayViewFactory(this, 2))
    private val fortyThirdField by vc_2.h(DriverOnTheWayViewFactory(this, 3))
    private val fortyFourthField by vc_2.h(DriverOnTheWayViewFactory(this, 4))
    /**
     * onCreate attaches this adapter to driver_on_the_way_addresses, so it is built there at the
     * latest.
     */
    val waypointAdapter: WaypointAdapter by vc_2.h(DriverOnTheWayViewFactory(this, 5)) as Lazy<WaypointAdapter>
    /**
     * True only between onStart and onStop, and only this class can change it.
     */
    var isStarted = false
        private set

    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Both pollers exist from construction and become the listeners of the zoom-in and zoom-out
     * step buttons in onCreate.
     */
    @JvmField val zoomInListener = MapReadyPoller(this, 0)

    @JvmField val zoomOutListener = MapReadyPoller(this, 1)

    /**
     * onStop reads this holder to remove it from handler, so it is built by the first stop at the
     * latest.
     */
    val hideRunnable: Runnable by vc_2.h(DriverOnTheWayViewFactory(this, 6)) as Lazy<Runnable>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout, the views and the controller wiring are all skipped when the activity is
        // already finishing.
        if (isFinishing) {
            return
        }
        oc_2.c(this, R.layout.driver_on_the_way)
        // LinearLayoutManager(context) lays the addresses out vertically, one per row.
        findViewById<RecyclerView>(R.id.driver_on_the_way_addresses).run {
            layoutManager = LinearLayoutManager(context)
            adapter = waypointAdapter
        }
        // Hands the layout's my-location image to the map fragment; this builds mapFragment if
        // nothing has read it yet.
        mapFragment.setMyLocationButton(findViewById<ImageView>(R.id.driver_on_the_way_my_location))
        findViewById<View>(R.id.driver_on_the_way_cards_container).run {
            addOnLayoutChangeListener(LayoutListener(this@DriverOnTheWayActivity, 2))
        }
        // Each StepButtonView is built on a button id and not kept. The poller becomes its
        // listener and DriverOnTheWayRunnable its action, with 0 for zoom-in and 1 for zoom-out.
        StepButtonView(this@DriverOnTheWayActivity, R.id.driver_on_the_way_zoomInButton).apply {
            listener = zoomInListener
            action = DriverOnTheWayRunnable(this@DriverOnTheWayActivity, 0)
        }
        StepButtonView(this@DriverOnTheWayActivity, R.id.driver_on_the_way_zoomOutButton).apply {
            listener = zoomOutListener
            action = DriverOnTheWayRunnable(this@DriverOnTheWayActivity, 1)
        }
        oc_2.b(this, SwitchFunction(this, 15))
        // The trip's controller draws the page through its events; the driver's slide and cancel
        // go back to it as its actions.
        val trip = controller() as DriverOnTheWayController? ?: return
        // The handle is kept so onDestroy can call a() on it. Each item is cast to
        // OrderScreenEvent before show(), so an item of another type throws.
        shownEvents = trip.events.subscribe(p60.f_2<Any?> { show(it as OrderScreenEvent) })
        if (trip.progressShown) {
            // A page made again while a request waits (a cancel's): the slider stays off and the progress up.
            swipeButton.isEnabled = false
            findViewById<View>(R.id.progress).isVisible = true
        }
        swipeButton.setOnClickListener {
            // The slide asks for the status the controller set for it (SET_SWIPE_STATUS).
            val change = StatusChange()
            // The order id is read from the controller on each slide, not captured when the
            // listener is set.
            change.order = trip.order.info().orderId
            // swipeStatus stays null until a SET_SWIPE_STATUS event arrives, so a slide before
            // that sends a change with a null status.
            change.status = swipeStatus
            trip.onEvent(OrderActionEvent(OrderActionsMenuAction.SLIDER_SWIPED, change))
        }
        // The message button opens the order's chat (or a text message to the customer).
        findViewById<View>(R.id.driver_on_the_way_message_button).setOnClickListener {
            trip.onEvent(OrderActionEvent(OrderActionsMenuAction.MESSAGE, null))
        }
        // Navigate opens the navigation app at the trip's next point.
        findViewById<View>(R.id.driver_on_the_way_navigate_button).setOnClickListener {
            trip.onEvent(OrderActionEvent(OrderActionsMenuAction.NAVIGATE, null))
        }
        // Each tap builds a new dialog on this activity; only its OK button reaches the
        // controller, with CANCEL_ORDER and the payload true.
        findViewById<View>(R.id.driver_on_the_way_cancel_button).setOnClickListener {
            // The driver confirms the cancellation first. The tap leaves the slider as it is, so
            // backing out only closes the dialog (the controller's false answer turns it on).
            AlertDialog.Builder(this)
                .setMessage(R.string.OnTheWay_Cancel_Confirm)
                .setPositiveButton(R.string.General_Button_Ok) { _, _ -> trip.onEvent(OrderActionEvent(OrderActionsMenuAction.CANCEL_ORDER, true)) }
                .setNegativeButton(R.string.General_Button_Cancel, null)
                .show()
        }
    }

    /** The status the slider moves the order to, as the controller last set it. */
    var swipeStatus: OrderStatus? = null

    /**
     * Null before onCreate subscribes and after an early return, which is why onDestroy calls
     * through a safe call.
     */
    private var shownEvents: observers.CallbackObserver? = null

    /**
     * Shows what the trip's controller sends: the slider's status, text and state, the cancel,
     * navigate and SOS buttons, the linked order's card and progress.
     */
    fun show(event: OrderScreenEvent) {
        // The payload is cast in each branch. SET_SWIPE_STATUS and SET_SWIPE_VALUE accept null,
        // but the Boolean branches throw on a null or non-Boolean payload. Actions without a
        // branch fall to else and change nothing.
        when (event.type as OrderScreenAction) {
            OrderScreenAction.SET_SWIPE_STATUS -> swipeStatus = event.payload as OrderStatus?
            OrderScreenAction.SET_SWIPE_VALUE -> swipeButton.setText(event.payload as String?)
            OrderScreenAction.ENABLE_SWIPE_ACTION -> swipeButton.isEnabled = event.payload as Boolean
            OrderScreenAction.SHOW_CANCELLATION -> cancelButton.setVisible(event.payload as Boolean)
            // isVisible false sets the view GONE. For example, SHOW_PROGRESS with false removes
            // the progress from the layout, and true brings it back.
            OrderScreenAction.SHOW_PROGRESS -> findViewById<View>(R.id.progress).isVisible = event.payload as Boolean
            OrderScreenAction.SHOW_EMERGENCY -> findViewById<View>(R.id.sos_button).isVisible = event.payload as Boolean
            OrderScreenAction.SHOW_NAVIGATION -> findViewById<View>(R.id.driver_on_the_way_navigate_button).isVisible = event.payload as Boolean
            OrderScreenAction.SHOW_LINKED_ORDER ->
                findViewById<View>(R.id.driver_on_the_way_passenger_info_container_linked).isVisible = event.payload as Boolean
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; when onCreate returned early, nothing is called here.
        shownEvents?.a()
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        // Any pending post of hideRunnable is dropped, so it cannot run while the page is stopped.
        handler.removeCallbacks(hideRunnable)
    }

    override fun addMapCallback(callback: MapReadyCallback) {
        // Delegates to the map fragment, building mapFragment if it has not been read yet.
        mapFragment.addMapCallback(callback)
    }

}

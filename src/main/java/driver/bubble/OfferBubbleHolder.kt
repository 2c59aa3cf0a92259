/*
 * Binds one driver offer into an inflated bubble layout and turns the driver's touches into accept
 * and reject callbacks. The constructor looks up every child view once, attaches gesture handlers
 * and applies the theme colors. bindOfferInfo then refills the views for each new offer. Each
 * optional field is set and shown, or cleared and hidden, through setTextOrHide. The callback
 * fields are read only when a gesture happens, so they can be assigned after construction but must
 * be set before the driver can interact.
 */
package driver.bubble

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.google.android.gms.internal.mlkit_vision_face_bundled.pf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2
import com.lanviren.taxi.driver.platform.view.SlideToActionView
import com.lanviren.taxi.design.customviews.TimeLine
import express.libya.driver.R
import gestures.updateSystemGestureExclusionRects
import app.icons.IconType
import offer.OfferContainerHelper
import outline.OutlineClipProvider
import app.theme.ThemeColors
import app.cardscan.TouchListenerFactory
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal class OfferBubbleHolder(rootView: ViewGroup) {

    /**
     * Read at gesture time by the slider, the touch expanders and the swipe-left runnable; while
     * it is null those gestures do nothing.
     */
    @JvmField
    var bubbleCallback: BubbleViewSupplier? = null
    /**
     * Used only in bindOfferInfo, to measure the window width that caps the customer name.
     */
    private val windowManager =
        rootView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val offerContainer: ViewGroup = rootView.findViewById(R.id.offer_full_container)
    private val arrivalTimeText: TextView =
        offerContainer.findViewById(R.id.offer_estimation_arrival_time)
    private val arrivalDistanceText: TextView =
        offerContainer.findViewById(R.id.offer_estimation_arrival_distance)
    private val priceMultiplierIcon: ImageView =
        offerContainer.findViewById(R.id.offer_price_multiplier_icon)
    private val priceMultiplierText: TextView =
        offerContainer.findViewById(R.id.offer_price_multiplier)
    /**
     * Its visibility is copied from priceMultiplierText on each bind, never set on its own.
     */
    private val priceMultiplierContainer: View =
        offerContainer.findViewById(R.id.price_multiplier_container)
    private val channelNameText: TextView = offerContainer.findViewById(R.id.offer_channel_name)
    @JvmField
    var acceptListener: OfferListener? = null
    private val costTypeText: TextView = offerContainer.findViewById(R.id.offer_cost_type)
    private val costText: TextView = offerContainer.findViewById(R.id.offer_cost)
    /**
     * Hidden only when every cost-related field of the offer is absent; see bindOfferInfo.
     */
    private val costContainer = offerContainer.findViewById<View>(R.id.cost_container)
    private val customerNameContainer: View =
        offerContainer.findViewById(R.id.offer_customer_name_container)
    private val customerNameText: TextView = offerContainer.findViewById(R.id.offer_customer_name)
    private val ratingAndUsernameContainer: View =
        offerContainer.findViewById(R.id.offer_rating_and_username_container)
    private val customerRatingContainer: View =
        offerContainer.findViewById(R.id.offer_customer_rating_container)
    private val customerRatingText: TextView =
        offerContainer.findViewById(R.id.offer_customer_rating)
    /**
     * Set INVISIBLE rather than GONE when there is no timeline, so its space in the layout stays
     * reserved.
     */
    private val timeline: TimeLine = offerContainer.findViewById(R.id.offer_timeline)
    private val waypointsContainer: ViewGroup =
        offerContainer.findViewById(R.id.offer_waypoints_container)
    private val pickupContainer: ViewGroup = offerContainer.findViewById(R.id.offer_pickup_container)
    private val pickupText: TextView = offerContainer.findViewById(R.id.offer_pickup_text)
    private val pickupTimeAndDistanceText: TextView =
        offerContainer.findViewById(R.id.offer_pickup_time_and_distance_text)
    private val stopContainer: ViewGroup = offerContainer.findViewById(R.id.offer_stop_container)
    private val stopText: TextView = offerContainer.findViewById(R.id.offer_stop_text)
    private val dropoffContainer: ViewGroup =
        offerContainer.findViewById(R.id.offer_dropoff_container)
    private val dropoffText: TextView = offerContainer.findViewById(R.id.offer_dropoff_text)
    private val dropoffTimeAndDistanceText: TextView =
        offerContainer.findViewById(R.id.offer_dropoff_time_and_distance_text)
    private val notesContainer: ViewGroup = offerContainer.findViewById(R.id.offer_notes_container)
    private val notesText: TextView = offerContainer.findViewById(R.id.offer_notes_text)
    private val additionalInfoText: TextView =
        offerContainer.findViewById(R.id.offer_additional_info_text)
    private val actionSlider: SlideToActionView = offerContainer.findViewById(R.id.offer_action_slider)
    /**
     * Invoked when the reject icon's handler fires, with no check on the offer state.
     */
    @JvmField
    var dismissListener: OfferListener? = null
    /**
     * Receives the swipe handling built in init; it lies outside offerContainer, so it is looked
     * up from rootView.
     */
    private val offerTouchExpander: View = rootView.findViewById(R.id.offer_touch_expander)
    private val bubbleAcceptTouchExpander: View =
        rootView.findViewById(R.id.bubble_accept_touch_expander)
    private val bubbleRejectIcon: ImageView = rootView.findViewById(R.id.bubble_reject)
    private val bonusForDriverText: TextView = offerContainer.findViewById(R.id.offer_bonus_for_driver)
    private val costPerDistanceText: TextView = offerContainer.findViewById(R.id.offer_cost_per_distance)
    private val tollRoadsText: TextView = offerContainer.findViewById(R.id.toll_roads)
    private val paymentTypeText: TextView = offerContainer.findViewById(R.id.payment_type_text)
    private val paymentTypeIcon: ImageView = offerContainer.findViewById(R.id.payment_type_icon)
    private val secondPaymentTypeIcon: ImageView = offerContainer.findViewById(R.id.second_payment_type_icon)
    private val bonusForDriverHintText: TextView = offerContainer.findViewById(R.id.offer_bonus_for_driver_hint)
    private val bonusForDriverContainer: View = offerContainer.findViewById(R.id.offer_bonus_for_driver_container)
    /**
     * Reset at the start of every bindOfferInfo call, before any view is refilled.
     */
    private val offerContainerHelper = OfferContainerHelper(
        rootView.context,
        rootView.findViewById(R.id.offer_container)
    )
    /**
     * This view and costWeightSpace are re-anchored below the pickup container after each bind.
     */
    private val paymentMethodGradient = offerContainer.findViewById<View>(R.id.payment_method_gradient)
    private val costWeightSpace = offerContainer.findViewById<View>(R.id.cost_weight_space)
    private val driveMeHomeHeader = offerContainer.findViewById<TextView>(R.id.drive_me_home_header)
    private val assignedByOperatorHeader = offerContainer.findViewById<TextView>(R.id.assigned_by_operator_header)

    init {
        // The handler ignores both of its arguments and only forwards to bubbleCallback, so
        // accepting is a no-op until a callback is assigned.
        rc_2.g(actionSlider) { _, _ -> bubbleCallback?.swipeAccept() }
        rc_2.g(bubbleRejectIcon) { _, _ ->
            dismissListener?.onClick()
        }
        val context = offerContainer.context!!
        // These colors are used only for the initial setup; bindOfferInfo later overrides the
        // slider colors per offer.
        val colors = ThemeColors.defaultFactory.getColors(context)

        offerContainer.apply {
            outlineProvider = OutlineClipProvider(context)
            clipToOutline = true
            findViewById<ImageView>(R.id.offer_pickup_icon).apply {
                setImageDrawable(pf_2.a(IconType.A, context, R.dimen.size_L))
            }
            findViewById<ImageView>(R.id.offer_dropoff_icon).apply {
                setImageDrawable(pf_2.a(IconType.B, context, R.dimen.size_L))
            }
        }
        // Starting colors only; each bind replaces them with the accent colors that match the
        // offer type.
        actionSlider.setColor(colors.primaryColors.colorAt(2))
        actionSlider.setContentColor(colors.getContentOnPrimary())
        // Gives the reject icon a filled oval background in the negative accent color.
        bubbleRejectIcon.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ThemeColors.defaultFactory.getColors(context).accentNegative.maxBytes)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Hands the mandatory system gesture insets on to the slider
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView
            ) { _: View?, event: WindowInsetsCompat? ->
                val insets =
                    event!!.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
                actionSlider.setCustomInsets(insets.left, insets.top, insets.right, insets.bottom)
                // Returning CONSUMED stops these insets from being dispatched further down
                // rootView's children, so only the slider receives them.
                WindowInsetsCompat.CONSUMED
            }
        }

        val scrollView =
            rootView.findViewById<ScrollView>(R.id.offer_container_details_scroll)
        // The swipe threshold is a whole pixel size, whereas the slider length below is a float
        // dimension; both are handed to OfferTouchListener.
        val swipeThreshold =
            context.resources.getDimensionPixelSize(R.dimen.size_S)
        val onSwipeLeft = Runnable { bubbleCallback?.swipeReject() }
        val actionSliderLength =
            context.resources.getDimension(R.dimen.size_2XL)
        offerTouchExpander.setOnTouchListener(
            OfferTouchListener(
                swipeThreshold,
                onSwipeLeft,
                actionSliderLength,
                scrollView!!,
                actionSlider
            )
        )

        // A second accept path: touches on this expander call swipeAccept directly, bypassing the
        // slider.
        bubbleAcceptTouchExpander.setOnTouchListener(TouchListenerFactory({ _, _ ->
            bubbleCallback?.swipeAccept()
        }))
    }

    /**
     * Safe to call again for each new offer, because nearly every view is either rewritten or
     * hidden. The main exception is the stop and dropoff rows, which are touched only when a
     * pickup point exists.
     */
    @SuppressLint("SetTextI18n")
    fun bindOfferInfo(driverBubbleOfferInfo: DriverBubbleOfferInfo) {
        offerContainerHelper.reset()
        val context: Context = offerContainer.context
        val colors = ThemeColors.defaultFactory.getColors(context)
        val isPreorder = driverBubbleOfferInfo.isPreorder
        val tollRoads = driverBubbleOfferInfo.tollRoadsText
        val bonusForDriverCost = driverBubbleOfferInfo.perMeasurementCost
        val cost = driverBubbleOfferInfo.cost
        val priceMultiplier = driverBubbleOfferInfo.priceMultiplier
        val tripTimeAndDistance = driverBubbleOfferInfo.tripTimeAndDistance
        val pickupPoint = driverBubbleOfferInfo.pickupPoint
        val customerRating = driverBubbleOfferInfo.customerRating
        val customerName = driverBubbleOfferInfo.customerName
        val bonusForDriver = driverBubbleOfferInfo.bonusForDriver

        val arrivalTimeColor =
            if (isPreorder) colors.technicalContent.maxBytes else colors.secondaryColors.colorAt(2)

        arrivalTimeText.apply {
            setTextColor(arrivalTimeColor)
            // The dimension is already in pixels, so COMPLEX_UNIT_PX is used; passing it as sp
            // would scale it a second time. Pre-orders get the smaller L size, live offers XL.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (isPreorder)
                    this.context.resources.getDimension(R.dimen.text_size_L)
                else this.context.resources.getDimension(R.dimen.text_size_XL)
            )
        }
        // Here the text view is its own container, so a null ETA hides just this label.
        arrivalTimeText.setTextOrHide(driverBubbleOfferInfo.estimationTimeOfArrival, arrivalTimeText)
        arrivalDistanceText.setTextOrHide(
            driverBubbleOfferInfo.estimationDistanceOfArrival,
            arrivalDistanceText
        )

        priceMultiplierText.setTextOrHide(priceMultiplier, priceMultiplierText)
        // Both lines must run after setTextOrHide, because they copy the visibility it has just
        // chosen for the text.
        priceMultiplierIcon.visibility = priceMultiplierText.visibility
        priceMultiplierContainer.visibility = priceMultiplierText.visibility

        channelNameText.setTextOrHide(driverBubbleOfferInfo.channelName, channelNameText)
        costTypeText.setTextOrHide(driverBubbleOfferInfo.costType, costTypeText)
        costText.setTextOrHide(cost, costText)
        // The container stays visible if any single item is present. For example, cost null but
        // tollRoads set keeps it VISIBLE, and so does a non-empty payment method list even though
        // the payment views themselves are hidden below.
        costContainer.visibility =
            if (cost == null
                && bonusForDriver == null
                && bonusForDriverCost == null
                && priceMultiplier == null
                && driverBubbleOfferInfo.paymentMethodsForBubble.isEmpty()
                && tollRoads == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The name and rating hide their wrapping containers rather than the bare text views.
        customerNameText.setTextOrHide(customerName, customerNameContainer)
        customerRatingText.setTextOrHide(customerRating, customerRatingContainer)
        // The customer name takes at most 40% of the window width
        val maxWidth: Int
        // From API 30 the current window bounds are used; older versions fall back to the default
        // display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentBounds = windowManager.currentWindowMetrics.bounds
            // The multiplication comes first, so integer division loses little. For example, 1080
            // px gives 1080*4/10 = 432, and 1079 px gives 4316/10 = 431.
            maxWidth = currentBounds.width() * 4 / 10
        } else {
            var metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            maxWidth = metrics.widthPixels * 4 / 10
        }
        customerNameText.maxWidth = maxWidth

        val timelineInfo = driverBubbleOfferInfo.timelineInfo
        val timelineVisibleState = if (timelineInfo == null) View.INVISIBLE else View.VISIBLE
        timeline.visibility = timelineVisibleState
        if (timelineInfo != null)
            // Called only when timeline data exists; otherwise the timeline stays invisible with
            // no animation.
            timeline.animate(
                timelineInfo.start,
                timelineInfo.end
            )

        val pickupContainerVisibility =
            if (pickupPoint == null) View.GONE else View.VISIBLE
        // When there is no pickup point, the whole waypoints block is hidden and its children are
        // left as they were.
        waypointsContainer.visibility = pickupContainerVisibility

        if (pickupPoint != null) {
            // Stop and dropoff are each shown only if their own value is non-null, so a trip
            // without a stop collapses that row.
            pickupText.setTextOrHide(pickupPoint, pickupContainer)
            val stopPointValue = driverBubbleOfferInfo.stopPoint
            stopText.setTextOrHide(stopPointValue, stopContainer)
            val dropoffPointValue = driverBubbleOfferInfo.dropoffPoint
            dropoffText.setTextOrHide(dropoffPointValue, dropoffContainer)
        }

        with(pickupTimeAndDistanceText) {
            // Visibility depends only on isPreorder. For live offers the text is assigned even
            // when arriveTimeAndDistance is null.
            if (isPreorder) {
                visibility = View.GONE
            } else {
                text = driverBubbleOfferInfo.arriveTimeAndDistance
                visibility = View.VISIBLE
            }
        }
        val dropoffTimeAndDistanceTextVisibility =
            if (tripTimeAndDistance == null) View.GONE else View.VISIBLE

        with(dropoffTimeAndDistanceText) {
            // Unlike setTextOrHide, visibility is decided before the text is assigned; the outcome
            // is the same, shown only when non-null.
            visibility = dropoffTimeAndDistanceTextVisibility
            text = tripTimeAndDistance
        }

        notesText.setTextOrHide(driverBubbleOfferInfo.notes, notesContainer)

        // Shown if either the name or the rating is present, hidden only when both are null.
        ratingAndUsernameContainer.visibility =
            if (customerName == null && customerRating == null) View.GONE else View.VISIBLE
        additionalInfoText.setTextOrHide(
            driverBubbleOfferInfo.additionalInfo,
            additionalInfoText
        )

        // Pre-orders use the info accent and live offers the positive accent, while the content
        // color is the same for both.
        val offerButtonPrimaryColor =
            if (isPreorder) colors.accentInfo.maxBytes else colors.accentPositive.maxBytes
        val offerButtonContentColor = colors.technicalColors.colorAt(9)
        actionSlider.apply {
            setColor(offerButtonPrimaryColor)
            setContentColor(offerButtonContentColor)
            // The slider is disabled while the offer is processing, which blocks slide-to-accept.
            isEnabled = !driverBubbleOfferInfo.isProcessing
            setText(driverBubbleOfferInfo.acceptText)
        }

        bonusForDriverText.setTextOrHide(bonusForDriver, bonusForDriverContainer)
        // The hint text is assigned directly; its visibility is left to bonusForDriverContainer,
        // which setTextOrHide controlled just above.
        bonusForDriverHintText.text = driverBubbleOfferInfo.bonusForDriverHint
        costPerDistanceText.setTextOrHide(bonusForDriverCost, costPerDistanceText)
        tollRoadsText.setTextOrHide(tollRoads, tollRoadsText)

        // Called on every bind, after the content above has changed the layout.
        bubbleAcceptTouchExpander.updateSystemGestureExclusionRects()

        // All three payment views are hidden unconditionally here, whatever
        // paymentMethodsForBubble holds; that list only affects costContainer.
        paymentTypeText.visibility = View.GONE
        paymentTypeIcon.visibility = View.GONE
        secondPaymentTypeIcon.visibility = View.GONE

        // Posted to the main looper, so the constraint change runs in a later message, after this
        // bind returns, rather than during it.
        Handler(Looper.getMainLooper()).post {
            paymentMethodGradient.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToBottom = R.id.offer_pickup_container
            }
            costWeightSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToBottom = R.id.offer_pickup_container
            }
        }

        // Each header appears only when its hint is non-null.
        driveMeHomeHeader.setTextOrHide(driverBubbleOfferInfo.driveMeHomeHint, driveMeHomeHeader)
        assignedByOperatorHeader.setTextOrHide(driverBubbleOfferInfo.assignedByOperatorHint, assignedByOperatorHeader)
    }

    companion object {
        /**
         * Always assigns the text, so null clears any old value. The container is then shown for
         * any non-null text, including an empty string, and set GONE for null. The container may
         * be the receiver itself or a parent row that wraps it.
         */
        private fun TextView.setTextOrHide(text: String?, container: View) {
            setText(text)
            container.visibility = if (text != null) View.VISIBLE else View.GONE
        }
    }
}

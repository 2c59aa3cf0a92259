package app.driver.ui

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.booking.screen.OfferScreenContract
import app.consumers.ViewListener
import app.dispatch.SwitchFunction
import app.mapui.MapPaddingHelper
import app.offsets.OffsetFunction
import app.tasks.ActivityRunnable
import app.theme.ThemeColors
import app.touch.DetailsTouchListener
import app.views.BaseModalActivity
import app.viewtools.PreDrawActions
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.tc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import com.lanviren.taxi.driver.platform.view.SlideToActionView
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import express.libya.driver.R

/**
 * Base for offer screens. Subclasses supply layout ids and slider colors through
 * createOfferConfig, and this class wires the map, the reject button, the slider and the details
 * expander.
 */
abstract class OfferActivityBase : BaseModalActivity(), OfferScreenContract {

    /**
     * The number passed to the factory picks which view it builds. mapFragmentLazy is later read
     * through Lazy<*>.value, so index 27 must yield a Lazy whose value is a DriverMapFragment.
     */
    val mapFragmentLazy: Any = vc_2.h(OfferViewFactory(this, 27))
    val offerViewLazy4: Any = vc_2.h(OfferViewFactory(this, 4))
    val offerViewLazy15: Any = vc_2.h(OfferViewFactory(this, 15))
    val offerViewLazy20: Any = vc_2.h(OfferViewFactory(this, 20))
    val offerViewLazy21: Any = vc_2.h(OfferViewFactory(this, 21))
    val offerViewLazy22: Any = vc_2.h(OfferViewFactory(this, 22))
    val offerViewLazy23: Any = vc_2.h(OfferViewFactory(this, 23))
    val offerViewLazy24: Any = vc_2.h(OfferViewFactory(this, 24))
    val offerViewLazy25: Any = vc_2.h(OfferViewFactory(this, 25))
    val offerViewLazy26: Any = vc_2.h(OfferViewFactory(this, 26))
    val offerViewLazy28: Any = vc_2.h(OfferViewFactory(this, 28))
    val offerViewLazy29: Any = vc_2.h(OfferViewFactory(this, 29))
    val offerExtraViewLazy0: Any = vc_2.h(OfferExtraViewFactory(this, 0))
    val offerExtraViewLazy1: Any = vc_2.h(OfferExtraViewFactory(this, 1))
    val offerExtraViewLazy2: Any = vc_2.h(OfferExtraViewFactory(this, 2))
    val offerExtraViewLazy3: Any = vc_2.h(OfferExtraViewFactory(this, 3))
    val offerViewLazy0: Any = vc_2.h(OfferViewFactory(this, 0))
    val offerViewLazy1: Any = vc_2.h(OfferViewFactory(this, 1))
    val offerViewLazy2: Any = vc_2.h(OfferViewFactory(this, 2))
    val offerViewLazy3: Any = vc_2.h(OfferViewFactory(this, 3))
    val offerViewLazy5: Any = vc_2.h(OfferViewFactory(this, 5))

    // These lazies are created but not stored.
    init {
        vc_2.h(OfferViewFactory(this, 6))
    }

    val offerViewLazy7: Any = vc_2.h(OfferViewFactory(this, 7))
    val offerViewLazy8: Any = vc_2.h(OfferViewFactory(this, 8))

    init {
        vc_2.h(OfferViewFactory(this, 9))
        vc_2.h(OfferViewFactory(this, 10))
        vc_2.h(OfferViewFactory(this, 11))
    }

    val offerViewLazy12: Any = vc_2.h(OfferViewFactory(this, 12))
    val offerViewLazy13: Any = vc_2.h(OfferViewFactory(this, 13))
    val offerViewLazy14: Any = vc_2.h(OfferViewFactory(this, 14))
    val offerViewLazy16: Any = vc_2.h(OfferViewFactory(this, 16))
    val offerViewLazy17: Any = vc_2.h(OfferViewFactory(this, 17))
    val offerViewLazy18: Any = vc_2.h(OfferViewFactory(this, 18))
    val offerViewLazy19: Any = vc_2.h(OfferViewFactory(this, 19))

    // The lazies above under the names FieldGetter reads (its kinds 0 to 22), for Java callers.
    // guess: which lazy each name stands for, matched by the view and by what the presenters set.
    // The customer's notes on the vehicle go in the notes box; view 24 is the payment footer.
    @JvmField val vehicleNotePaymentLazy = offerViewLazy7 as Lazy<*>
    @JvmField val fareMeterViewHolderLazy = offerViewLazy8 as Lazy<*>
    @JvmField val acceptButtonLazy = offerViewLazy12 as Lazy<*>
    @JvmField val declineButtonLazy = offerViewLazy4 as Lazy<*>
    @JvmField val pendingButtonLazy = offerViewLazy14 as Lazy<*>
    @JvmField val timerLazy = offerViewLazy16 as Lazy<*>
    @JvmField val pricePickupDropoffLazy = offerExtraViewLazy0 as Lazy<*>
    @JvmField val priceClientDetailsOfferLazy = offerViewLazy5 as Lazy<*>
    @JvmField val pricePaymentLazy = offerViewLazy1 as Lazy<*>
    @JvmField val noteLazy = offerViewLazy2 as Lazy<*>
    // guess: vehicleText (kind 10), which every bindOffer hides, on the toll roads line: no presenter
    // of these pages gives a toll roads text, and the bubble hides that line when it has none.
    @JvmField val priceAndCurrencyLazy = offerViewLazy26 as Lazy<*>
    @JvmField val vehicleDetailsLazy = offerViewLazy23 as Lazy<*>
    @JvmField val surgeSignLazy = offerViewLazy20 as Lazy<*>
    @JvmField val callClientLazy = offerViewLazy15 as Lazy<*>
    @JvmField val toggleRouteLazy = offerViewLazy21 as Lazy<*>
    @JvmField val spotlightsLazy = offerViewLazy3 as Lazy<*>
    // The progress shown while an acceptance is on its way (hidden until then); offerViewLazy13
    // is the helper of the offer's container, which stays shown.
    @JvmField val acceptingProgressViewHolderLazy: Lazy<*> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.offer_progress) }
    @JvmField val trailingBanner1Lazy = offerViewLazy0 as Lazy<*>
    // guess: durationText (kind 18, the resolved address of the order's address key) has no line of
    // its own on the page (the pickup line is kind 6's, cost_per_distance is a cost in the bubble):
    // a view off the page takes it.
    @JvmField val statusViewHolderLazy: Lazy<*> = lazy(LazyThreadSafetyMode.NONE) { TextView(this) }
    // etaText (kind 19) is the line of the order's further stops (the settings' stops text with
    // getRouteData().pluralFor), which the offers list shows between pickup and drop-off
    // (OfferListBinder): the stop line.
    @JvmField val networkStatusViewHolderLazy = offerExtraViewLazy2 as Lazy<*>
    @JvmField val trailingBanner2Lazy = offerExtraViewLazy1 as Lazy<*>
    @JvmField val cashPinViewHolderLazy = offerViewLazy22 as Lazy<*>
    @JvmField val winningPinViewHolderLazy = offerViewLazy7 as Lazy<*>

    // The map's view and the placeholder over it, shown while the map has no width (ViewListener
    // kind 0 reads them).
    @JvmField val lazyMapContainer: Any = vc_2.h { findViewById<View>(R.id.map_fragment) }
    @JvmField val lazyPlaceholder: Any = vc_2.h { findViewById<View>(R.id.offer_map_placeholder) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config is read before mainLayoutId is passed on, so an implementation must not look
        // up views.
        val offerConfig = createOfferConfig()
        hasBottomSheet = true
        mf_2.b(this, offerConfig.mainLayoutId)

        // The stub needs its layoutResource before inflate(). A ViewStub can be inflated only
        // once, so a second onCreate pass on the same view would throw.
        val offerHeaderStub = findViewById<ViewStub>(R.id.offer_container_header_stub)
        offerHeaderStub.layoutResource = offerConfig.offerContainerHeaderLayoutId
        offerHeaderStub.inflate()

        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // The portrait flag and its negation flip these three views between portrait and landscape
        // handling.
        tc_2.c(findViewById<View>(R.id.offer_toolbar_container), 8, isPortrait)
        tc_2.b(findViewById<View>(R.id.offer_full_container), isPortrait, !isPortrait, true, true)
        tc_2.a(findViewById<View>(R.id.offer_my_location), !isPortrait, !isPortrait, 6)
        oc_2.b(this, SwitchFunction(this, 12))

        val toolbarContainer = findViewById<View>(R.id.offer_toolbar_container)
        // The same pixel offset serves as the map padding and as the OffsetFunction argument.
        val mapOffset = resources.getDimensionPixelOffset(R.dimen.size_M)
        MapPaddingHelper.applyPadding(
            (mapFragmentLazy as Lazy<*>).value as DriverMapFragment,
            mapOffset,
            SwitchFunction(toolbarContainer, 13),
            OffsetFunction(mapOffset, 1)
        )
        ((mapFragmentLazy as Lazy<*>).value as DriverMapFragment)
            .setMyLocationButton(findViewById<ImageView>(R.id.offer_my_location))

        val themeColors = ThemeColors.defaultFactory.getColors(this)
        val offerReject = findViewById<View>(R.id.offer_reject)
        // The reject button's oval is built in code so it takes the error color of the current
        // theme.
        val rejectBackground = GradientDrawable()
        rejectBackground.setShape(GradientDrawable.OVAL)
        rejectBackground.setColor(themeColors.accentNegative.maxBytes)
        offerReject.background = rejectBackground

        val offerSliderAction = findViewById<SlideToActionView>(R.id.offer_action_slider)
        val offerDetailsView = findViewById<ScrollView>(R.id.offer_container_details_scroll)
        val expanderView = findViewById<View>(R.id.offer_touch_expander)
        val touchThreshold = resources.getDimension(R.dimen.size_2XL)
        // A layout without the details scroll or the slider fails here with a
        // NullPointerException. The threshold is size_2XL in pixels.
        expanderView.setOnTouchListener(DetailsTouchListener(touchThreshold, offerDetailsView!!, offerSliderAction!!))
        PreDrawActions.add(expanderView, TouchExpanderAction(expanderView, 0))
        offerSliderAction.setColor(offerConfig.actionSliderColor)
        offerSliderAction.setContentColor(offerConfig.actionSliderContentColor)

        // A wider than tall window gets the narrower customer name.
        var isLandscape = true
        val width: Int
        // API 30+ measures the current window bounds. Older versions fall back to the default
        // display metrics. Equal width and height count as not landscape.
        if (Build.VERSION.SDK_INT >= 30) {
            if (windowManager.currentWindowMetrics.bounds.width()
                <= windowManager.currentWindowMetrics.bounds.height()) {
                isLandscape = false
            }
            width = windowManager.currentWindowMetrics.bounds.width()
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            width = metrics.widthPixels
            if (width <= metrics.heightPixels) {
                isLandscape = false
            }
        }
        // The multiply comes before the divide to limit truncation. A 1080 px portrait width gives
        // 432 px, and a 2400 px landscape width gives 480 px.
        findViewById<TextView>(R.id.offer_customer_name).maxWidth = if (isLandscape) {
            width * 2 / 10
        } else {
            width * 4 / 10
        }
    }

    /**
     * Called once per onCreate, before any view lookup.
     */
    abstract fun createOfferConfig(): ScreenCreationParams

    final override fun onResume() {
        super.onResume()
        // A new layout listener is registered on every resume.
        findViewById<View>(R.id.cost_line).viewTreeObserver.addOnGlobalLayoutListener(OfferLayoutListener(this, 0))
        // Posting delays ActivityRunnable until the current main-thread pass, including this
        // resume, has finished.
        Handler(Looper.getMainLooper()).post(ActivityRunnable(this, 1))
    }

    /**
     * Uses the same map fragment that onCreate configured.
     */
    final override fun setMapCallback(callback: ViewListener) {
        ((mapFragmentLazy as Lazy<*>).value as DriverMapFragment).addMapCallback(callback)
    }

    /**
     * Only the bottom padding is set. The other three sides are reset to 0.
     */
    open fun setSliderBottomPadding(value: Int) {
        findViewById<SlideToActionView>(R.id.offer_action_slider).setPadding(0, 0, 0, value)
    }
}

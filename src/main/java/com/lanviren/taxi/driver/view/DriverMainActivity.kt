/*
 * Builds the driver's main map screen. onCreate nests driver_main inside a side-menu frame and
 * sets it as content. It then wires the drawer, insets, menu, map button, label background and the
 * settings and support labels. onResume queues a sections layout listener for the container, and
 * back callbacks go to the map fragment. Views come from two index-based factories, and the binder
 * fields pass lambdas to vc_2.h, several of which read those same view lazies.
 */
package com.lanviren.taxi.driver.view

import app.consumers.ActionConsumer
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Guideline
import app.click.DebouncedClickListener
import com.google.android.gms.internal.mlkit_vision_face_bundled.tc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import app.adapter2.TypedLayoutViewHolderFactory
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.PriceState
import app.driver.ui.DriverMainIndicatorVisibility
import app.driver.ui.ShowDriversButton
import app.driver.ui.ShowHeatmapButton
import app.driver.ui.SosButton
import app.driver.ui.ThemeSwitchHolder
import app.driver.ui.TrafficButtonHolder
import app.presentation.view.NotificationViewHolderCreator
import app.ui.recycler.SimpleListView
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import app.driver.ui.ComposeLambda
import app.driver.ui.DriverMainSwitchListener
import app.driver.ui.MainActivityViewProvider
import driverui.MainScreenViewFactory
import express.libya.driver.R
import insets.InitialPadding
import listeners.ViewCallback
import mainscreen.DriverMainView
import maps.BaseMapFragment
import app.presentation.view.BaseToolbarActivity
import sections.SectionsLayoutListener
import app.enums.SideMenuView
import app.theme.ThemeColors
import app.viewtools.PreDrawActions

class DriverMainActivity : BaseToolbarActivity(), DriverMainView {
    /**
     * This lazy is read in addOnBackPressedCallback and onCreate and cast to BaseMapFragment each
     * time. A factory result of any other type throws ClassCastException.
     */
    private val lazyMenuViewModel = lazy(MainScreenViewFactory(this, 0))
    /**
     * MainActivityViewProvider indices run 0 to 28 and MainScreenViewFactory indices run 0 to 6,
     * each used once in this list. All use the synchronized default mode.
     */
    @JvmField val lazyMenuButton = lazy(MainActivityViewProvider(this, 4))
    private val lazyMainMenuView = lazy(MainActivityViewProvider(this, 15))
    private val lazyTopBarView = lazy(MainActivityViewProvider(this, 22))
    private val lazyStatusView = lazy(MainActivityViewProvider(this, 23))
    private val lazyStatusTextView = lazy(MainActivityViewProvider(this, 24))
    private val lazyStatusIconView = lazy(MainActivityViewProvider(this, 25))
    private val lazyStatusContainerView = lazy(MainActivityViewProvider(this, 26))
    private val lazyStatusBackgroundView = lazy(MainActivityViewProvider(this, 27))
    private val lazyBackToTripButtonView = lazy(MainActivityViewProvider(this, 28))
    private val lazyMapContainerView = lazy(MainScreenViewFactory(this, 1))
    private val lazyMapView = lazy(MainScreenViewFactory(this, 2))
    private val lazyMyLocationButton = lazy(MainScreenViewFactory(this, 3))
    private val lazyCenterGuidelineView = lazy(MainScreenViewFactory(this, 4))
    private val lazyMainButtonsView = lazy(MainScreenViewFactory(this, 5))
    private val lazyDriveMeHomeView = lazy(MainScreenViewFactory(this, 6))
    private val lazyNewLabelView = lazy(MainActivityViewProvider(this, 0))
    private val lazyMenuItemView = lazy(MainActivityViewProvider(this, 1))
    private val lazyProfileView = lazy(MainActivityViewProvider(this, 2))
    private val lazyWalletView = lazy(MainActivityViewProvider(this, 3))
    private val lazyOnlineView = lazy(MainActivityViewProvider(this, 5))
    private val lazyOfflineView = lazy(MainActivityViewProvider(this, 6))
    private val lazyLadderView = lazy(MainActivityViewProvider(this, 7))
    private val lazyHelpView = lazy(MainActivityViewProvider(this, 8))
    @JvmField val lazySettingsButton = lazy(MainActivityViewProvider(this, 9))
    @JvmField val lazySupportButton = lazy(MainActivityViewProvider(this, 10))
    private val lazyPayoutsView = lazy(MainActivityViewProvider(this, 11))
    private val lazyHistoryView = lazy(MainActivityViewProvider(this, 12))
    private val lazyEarningsView = lazy(MainActivityViewProvider(this, 13))
    private val lazyTripsView = lazy(MainActivityViewProvider(this, 14))
    private val lazyNotificationsView = lazy(MainActivityViewProvider(this, 16))
    private val lazyAlertsView = lazy(MainActivityViewProvider(this, 17))
    private val lazyRatingView = lazy(MainActivityViewProvider(this, 18))
    private val lazyInfoView = lazy(MainActivityViewProvider(this, 19))
    private val lazyAboutView = lazy(MainActivityViewProvider(this, 20))
    private val lazyVersionView = lazy(MainActivityViewProvider(this, 21))

    /** The online switch with its off and on labels (settings and support buttons) and its card. */
    @JvmField val lazySwitch = lazy { findViewById<SwitchCompat>(R.id.main_status_switch) }
    /**
     * Unlike its neighbours, this is a delegated property: reading it yields the View itself,
     * looked up on the first read only.
     */
    val lazyBackgroundView: View by lazy { findViewById<View>(R.id.main_status_container_card) }

    /** The map buttons take clicks and visibility through these views. */
    val showDriversButtonArea = lazy { findViewById<View>(R.id.main_show_drivers_button) }
    val showHeatmapButtonArea = lazy { findViewById<View>(R.id.main_show_heatmap_button) }

    /**
     * The screen's binders as the Java reader (FieldValueMapper) takes them: app lazy holders
     * (lazy.LazyValue). Those the view provider already makes read its lazies above, so each view
     * keeps one binder.
     */
    @JvmField val firstPriceState: Any = vc_2.h { lazyProfileView.value }
    @JvmField val firstAddressState: Any = vc_2.h { lazyMenuItemView.value }
    @JvmField val secondAddressState: Any = vc_2.h { lazyWalletView.value }
    @JvmField val thirdAddressState: Any = vc_2.h { lazyMenuButton.value }
    @JvmField val fourthAddressState: Any = vc_2.h { lazyOfflineView.value }
    @JvmField val firstButtonBinder: Any = vc_2.h { lazyOnlineView.value }
    // guess: the other labels are the shift totals, the containers the drive-me-home panel and
    // the update banner, the buttons the radius, scheduled and wallet buttons. The first commit says otherwise
    // (FieldValueMapper kind k reads them, ScreenController screen 2 binds HomeFieldSetup(k): 7 duration is
    // firstAddressState, 12 tips fifthAddressState, 15 wallet firstButtonBinder), but nothing makes FieldValueMapper
    // 6-29: HomeFieldSetup finds those views by id, so these are unread.
    @JvmField val fifthAddressState: Any = vc_2.h { AddressState(this, R.id.main_total_duration) }
    @JvmField val sixthAddressState: Any = vc_2.h { AddressState(this, R.id.main_total_rides) }
    @JvmField val seventhAddressState: Any = vc_2.h { AddressState(this, R.id.main_total_distance) }
    @JvmField val eighthAddressState: Any = vc_2.h { AddressState(this, R.id.main_total_earned) }
    @JvmField val ninthAddressState: Any = vc_2.h { AddressState(this, R.id.main_total_tips) }
    @JvmField val secondPriceState: Any = vc_2.h { PriceState(this, R.id.main_drive_me_home_panel) }
    @JvmField val thirdPriceState: Any = vc_2.h { PriceState(this, R.id.main_update_banner) }
    @JvmField val secondButtonBinder: Any = vc_2.h { ButtonBinder(this, R.id.main_working_radius_button) }
    @JvmField val thirdButtonBinder: Any = vc_2.h { ButtonBinder(this, R.id.main_scheduled_container) }
    @JvmField val fourthButtonBinder: Any = vc_2.h { ButtonBinder(this, R.id.main_wallet_button) }
    @JvmField val showHeatmapButton: Any = vc_2.h { ShowHeatmapButton(this) }
    @JvmField val showDriversButton: Any = vc_2.h { ShowDriversButton(this) }
    @JvmField val trafficButtonHolder: Any = vc_2.h { TrafficButtonHolder(this) }
    @JvmField val sosButton: Any = vc_2.h { SosButton(this) }
    @JvmField val indicatorVisibility: Any = vc_2.h { DriverMainIndicatorVisibility(this) }
    /**
     * lazySwitch.value is read inside the lambda, so the switch is looked up only when this lambda
     * runs, not when the field is built.
     */
    @JvmField val themeSwitchHolder: Any = vc_2.h { ThemeSwitchHolder(this, lazySwitch.value) }
    /** The inbox messages, in the rows of the notifications page. */
    @JvmField val simpleListView: Any = vc_2.h {
        // Rows use the notifications_list_item layout and the given drawable.
        // NotificationViewHolderCreator is passed as it stands, without being constructed.
        SimpleListView(
            this, R.id.main_messages_list,
            TypedLayoutViewHolderFactory(R.layout.notifications_list_item, R.drawable.item_swipe_remove_background_flat, NotificationViewHolderCreator)
        )
    }

    override fun runPendingAction() {
        // The super call is wrapped in a lambda up front and is invoked only on the pre-API-31
        // path.
        val superBackPressed = { super.runPendingAction() }
        // From API 31 on the task is moved to the background instead
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With SDK_INT 33 this branch runs and the activity stays alive in the background.
            // With 30 it is skipped and super handles the action.
            moveTaskToBack(true)
            return
        }
        superBackPressed()
    }

    /**
     * Routes back callbacks to the map fragment instead of the base activity. Reading
     * lazyMenuViewModel here creates it if it does not exist yet.
     */
    override fun addOnBackPressedCallback(callback: ViewCallback) {
        (lazyMenuViewModel.value as BaseMapFragment).addMapCallback(callback)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // This is set straight after super.onCreate, before any content is inflated.
        hasBottomSheet = true

        val outerView = layoutInflater.run {
            // The frame is inflated without a parent, so its root's XML layout params are dropped.
            // driver_main is then attached into the frame's layout_holder.
            inflate(R.layout.activity_side_menu_frame, null).also { layout ->
                inflate(R.layout.driver_main, layout.findViewById<ViewGroup>(R.id.layout_holder), true)
            }
        }
        // Every findViewById below, and those in the view lazies, depends on this content.
        setContentView(outerView)

        tc_2.c(findViewById<View>(R.id.side_menu_drawer), 4, false)

        tc_2.c(findViewById<View>(R.id.main_on_map_content), 8, true)

        tc_2.c(findViewById<View>(R.id.driver_main_sections_container), 10, true)

        // Both status views go through applyStatusInsets, which captures their padding and passes
        // on the size_2XL margin.
        applyStatusInsets(findViewById<View>(R.id.main_status_container))
        applyStatusInsets(findViewById<View>(R.id.main_back_to_trip_button))

        navigator = SideMenuView(this)

        (lazyMainMenuView.value as ImageViewWithIndicator).setOnClickListener(
            DebouncedClickListener(
                ActionConsumer(
                    this,
                    18
                )
            )
        )

        (lazyMenuViewModel.value as BaseMapFragment).setMyLocationButton(findViewById<ImageView>(R.id.main_my_location))

        // Reading the lazy here creates the view. It must be a TextView, or the cast throws.
        val newLabel = lazyNewLabelView.value as TextView
        val radius = resources.getDimension(R.dimen.side_menu_new_label_corner_radius)
        newLabel.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ThemeColors.defaultFactory.getColors(this@DriverMainActivity).accentPositive.maxBytes)
            // The eight entries are four corners, each with an x and a y radius. A radius of 6 px
            // gives [6, 6, 6, 6, 6, 6, 6, 6], which rounds every corner.
            cornerRadii = FloatArray(8) { radius }
        }

        (lazySettingsButton.value as TextView).setOnClickListener(DriverMainSwitchListener(this, 0))
        (lazySupportButton.value as TextView).setOnClickListener(DriverMainSwitchListener(this, 1))
    }

    override fun onResume() {
        super.onResume()

        // getDimensionPixelSize rounds size_M to whole pixels; for example, 12.5 becomes 13.
        val horizontalOffsetInPixels = resources.getDimensionPixelSize(R.dimen.size_M)

        val guideline = findViewById<Guideline>(R.id.main_center_guideline)
        val container = findViewById<View>(R.id.driver_main_sections_container)

        // This runs on every onResume, so each resume hands PreDrawActions a new
        // SectionsLayoutListener with the guideline and the offset.
        PreDrawActions.add(
            container,
            SectionsLayoutListener(
                container,
                this,
                guideline,
                horizontalOffsetInPixels
            )
        )
    }

    companion object {
        /**
         * The function is private to the companion, but the activity's onCreate can still call it,
         * once per status view.
         */
        private fun applyStatusInsets(view: View) {
            val topMarginInPixels = view.resources.getDimensionPixelSize(R.dimen.size_2XL)
            // The padding is copied into InitialPadding at call time, so later padding changes on
            // the view do not alter these four values.
            val initialPadding = view.run {
                InitialPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }

            // tc_2.d receives the view and a ComposeLambda built from that padding and the pixel
            // margin.
            tc_2.d(
                view,
                ComposeLambda(
                    initialPadding,
                    topMarginInPixels
                )
            )
        }
    }
}

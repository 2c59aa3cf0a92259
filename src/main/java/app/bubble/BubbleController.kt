/*
 * Drives the driver overlay bubble as a Feature. onEnable builds the DriverBubble, wires its
 * accept, decline and open-app actions, then subscribes to online status and to two offer streams
 * combined with state. Both offer streams end in handleOffer, which either binds the offer to the
 * bubble or brings the app forward. showBubble creates and shows the bubble window once, and only
 * while started, not suspended and allowed to draw overlays. onDisable unregisters the foreground
 * listener, hides and drops the bubble, and calls e() on the container holding every subscription.
 */
package app.bubble

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import app.api.DriverStatus
import app.compat2.KindedAdapter
import app.driver.online.AcceptedOfferHandler
import app.driver.online.OnlineStatusController
import app.feature.Feature
import app.format.CardFormatter as Logger
import app.home.DriverHomeOffer as OfferSnapshot
import app.offers.VelroNia as Offer
import app.prefs.FlagReader
import app.service.ServiceProcessor as Processor
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.driver.DriverLauncherActivity
import driver.bubble.DriverBubble
import driver.bubble.DriverBubbleWindow
import driver.bubble.OfferListener

class BubbleController(
    context: DriverApp,
) : Feature {

    val context: Context = context
    val logger: Logger = Logger.create(BubbleController::class.java)
    /**
     * Holds the three subscriptions made in onEnable; onDisable calls e() on it.
     */
    val disposables = n60.b_2(0)
    val listener = ForegroundListener(this, 1)
    /**
     * Null before onEnable and after onDisable, so the safe calls below do nothing then.
     */
    var bubbleView: DriverBubble? = null

    var suspended: Boolean = false
    var started: Boolean = false
    var currentOffer: Offer? = null
    var lastOfferEvent: OfferSnapshot? = null
    /**
     * Set at the start of onEnable; reading it earlier throws.
     */
    lateinit var offersInteractor: AcceptedOfferHandler

    override fun onEnable(processor: Processor) {
        val component = processor.component
        offersInteractor = component.offersInteractor.get()
        val onlineStatusController = component.onlineStatusControllerProvider.get() as OnlineStatusController
        val stateModule = component.stateModule.get()

        // The index passed to OrderActionFunction tells accept, open-app and reject apart, so the
        // three values must stay distinct.
        bubbleView = DriverBubble(context, processor).apply {
            onAccept = OrderActionFunction(this@BubbleController, 0)
            onDecline = OrderActionFunction(this@BubbleController, 2)
            onOpenApp = OrderActionFunction(this@BubbleController, 1)
        }
        processor.addForegroundObserver(listener)

        // Subscribe
        val statusChanges = onlineStatusController.state.changes
        val statusObserver = u60.i_2(FeatureConsumer(this, 1), r60.f_2.f)
        statusChanges.d(statusObserver)

        // Active offers, paired with state, reach handleOffer through LaunchConsumer mode 1.
        val currentOffers = m60.m.c(offersInteractor.activeOffers(), stateModule.states(), KindedAdapter(13))
        val currentOffersObserver = u60.i_2(LaunchConsumer(this, 1), r60.f_2.f)
        currentOffers.d(currentOffersObserver)

        // Newly observed offers reach the same handleOffer through BubbleConsumer mode 1.
        val incomingOffers = m60.m.c(offersInteractor.observeOffers(), stateModule.states(), KindedAdapter(14))
        val incomingOffersObserver = u60.i_2(BubbleConsumer(this, 1), r60.f_2.f)
        incomingOffers.d(incomingOffersObserver)

        disposables.d(statusObserver, currentOffersObserver, incomingOffersObserver)
    }

    override fun onDisable(processor: Processor) {
        processor.removeForegroundObserver(listener)
        bubbleView?.hide()
        bubbleView = null
        disposables.e()
    }

    fun showBubble() {
        // Any missing condition hides an existing bubble instead of showing it.
        if (! started || suspended || ! hasOverlayPermission()) {
            bubbleView?.hide()
            return
        }

        // Bubble view has been created during the feature enable stage.
        bubbleView?.takeIf { ! DriverBubble.isShown }?.apply {
            // The shared isShown flag is set before the window is built, so later calls skip
            // creation while the flag stays true.
            DriverBubble.isShown = true

            val windowLayoutParams = DriverBubbleWindow.windowType

            var outContext: Context = this.context

            // Before Android 12 the app's night mode is applied to the bubble context by hand.
            if (Build.VERSION.SDK_INT <= 30) {
                // AppCompat mode 1 is MODE_NIGHT_NO and 2 is MODE_NIGHT_YES; other modes keep the
                // context's own night bits, so no new context is made.
                val uiModeNight = when (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode()) {
                    1 -> Configuration.UI_MODE_NIGHT_NO
                    2 -> Configuration.UI_MODE_NIGHT_YES
                    else -> outContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                }
                if ((outContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != uiModeNight) {
                    val configuration = Configuration(outContext.resources.configuration)
                    // Only the night bits change: uiMode 0x21 (night yes, normal type) with night
                    // no 0x10 gives 0x11.
                    configuration.uiMode = uiModeNight or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
                    outContext = outContext.createConfigurationContext(configuration)
                }
            }

            val owner = this
            val window = DriverBubbleWindow(outContext).apply {
                // The four OfferListener indices keep the window's dismiss, reject, accept and
                // content-dismiss callbacks apart.
                onDismiss = OfferListener(owner, 4)
                onReject = OfferListener(owner, 5)
                content.value.acceptListener = OfferListener(owner, 6)
                content.value.dismissListener = OfferListener(owner, 7)
            }
            this.window = window
            window.show()
        }
    }

    fun launchApp() {
        val intent = Intent(context, DriverLauncherActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun hasOverlayPermission(): Boolean {
        // Both the system overlay permission and the flag read from the bubble preferences must be
        // true.
        return Settings.canDrawOverlays(context) && (FlagReader(3) as (SharedPreferences) -> Boolean)(
            context.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
        )
    }

    companion object {
        val ACTIVE_STATUSES: Set<DriverStatus> =
            setOf(DriverStatus.ONLINE, DriverStatus.BUSY, DriverStatus.BUSY_AVAILABLE_FOR_JOB)

        fun handleOffer(controller: BubbleController, offerEvent: OfferSnapshot) {
            if (controller.hasOverlayPermission()) {
                val offer = offerEvent.offer
                // The offer and its event are stored before the branch, so they are kept even when
                // the app is launched instead.
                controller.currentOffer = offer
                controller.lastOfferEvent = offerEvent
                // With no active trip, no pending transfer, the bubble already shown and the offer
                // unrestricted, the app is opened and the bubble is not rebound.
                if (offer.activeTrip() == null && offer.pendingTransfer == null && DriverBubble.isShown && ! offer.isRestricted()) {
                    controller.launchApp()
                    return
                }
                controller.bubbleView?.bindOffer(offerEvent)
            } else {
                // Without permission the bubble is hidden and the stored offer is left unchanged.
                controller.bubbleView?.hide()
            }
        }
    }
}

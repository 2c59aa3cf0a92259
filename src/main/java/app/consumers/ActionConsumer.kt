/*
 * Dispatches each accepted value to one of thirty fixed actions, chosen by an integer code given
 * at construction together with a target object. Each branch casts the stored target and the
 * incoming value to the types that branch expects, then does one thing. These actions include
 * pushing order events into subjects, filling a DNS query template, setting analytics properties,
 * navigating between screens, toggling UI controls and removing listeners. Branch 14 builds a
 * second ActionConsumer with code 15, so one instance can produce another.
 */
package app.consumers

import android.content.Intent
import android.view.View
import app.api.ModifyEvent
import app.api.OfferEvent
import app.api.OrderEvent
import app.analytics.FirebaseAnalyticsReporter
import app.binding.Bindings
import app.challenge.ChallengeHost
import app.chat.BaseFormController
import app.money.Pair
import app.money.StringTrimmer
import app.dispatch.Handler
import app.dispatch6.EventDispatcher
import app.driver.ui.BaseProgressActivity
import app.driver.ui.DriverRecentOrderArrowPresenter
import app.driver.ui.ShowDetailsButtonHolder
import app.driver.ui.ShowDriversButton
import app.driver.ui.ShowHeatmapButton
import app.driver.ui.TrafficButtonHolder
import app.driver.ui.TrafficToggleView
import app.enums.SideMenuView
import app.events.Emitter
import app.events.EventSource
import app.info.Info
import app.inject.OrderSubscriber
import app.listeners.AttachableListener
import app.listeners.ListenerHolder
import app.logging.ErrorLogKeyMap
import app.provider.MapProvider
import app.model.Destination
import app.model.Screen
import app.onboarding.DemoPresenter
import app.onboarding.SignInPresenter
import app.payment.screens.PaymentPresenter
import app.payment.screens.PaymentState
import app.registry.Registry
import app.routing.Route
import app.rx.Subject
import app.screen.ActivityNavigator
import app.setup.Spec
import app.bus.TypedEvent
import com.bumptech.glide.d_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.qe_2
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import dispatch.AnalyticsTracker
import dns.DnsDefaults
import dns.DnsRequest
import java.util.LinkedHashSet
import java.util.Random
import java.util.function.BiConsumer
import java.util.function.Consumer
import net.jalvovia.MutableHttpRequest

/**
 * The target and the type never change after construction, and type alone picks the branch in
 * accept. A target or value of the wrong class fails its cast with ClassCastException. Any type
 * outside 0 to 28, negatives included, reaches the final else branch.
 */
class ActionConsumer(@JvmField val target: Any?, @JvmField val type: Int) : Consumer<Any?> {

    /**
     * The spec argument is unused here. The request becomes the target with type 3, so accept must
     * later receive a MutableHttpRequest.
     */
    constructor(spec: Spec, request: DnsRequest) : this(request, 3)

    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                // The map provider arrives wrapped as the payload of a TypedEvent, and the
                // incoming activity receives it.
                val mapProviderHolder = target as TypedEvent
                val provider = mapProviderHolder.payload as MapProvider
                value as BaseProgressActivity
              value.setMapProvider(provider)
            }
            1 -> {
                target as OrderSubscriber
                target.currentOrder = value as Destination
            }
            2 -> {
                val consumer = target as BiConsumer<String, Info>
                // The pair's first element must be a String and its second an Info, or a cast
                // fails before the consumer runs.
                val outcome = value as Pair
                consumer.accept(outcome.first as String, outcome.second as Info)
            }
            3 -> {
                target as DnsRequest
                value as MutableHttpRequest
                val encoder = DnsDefaults.encoder
                // A new Random is created on every call and its int is cut to 16 bits by toShort,
                // so 70000 becomes 4464.
                val id = Random().nextInt().toShort()
                val encoded = d_2.c(11, encoder.encode(id, target))
                val query = value.query
                // Both checks throw IllegalArgumentException before the query is touched, so a
                // failing request keeps its original query.
                require(query != null) { "Empty full dns query prototype." }
                require(query.contains(QUERY_PLACEHOLDER)) { "Query does not contains variable: $QUERY_PLACEHOLDER" }
                // replace substitutes every occurrence of the placeholder, not only the first.
                value.query = query.replace(QUERY_PLACEHOLDER, encoded)
            }
            4 -> {
                target as Emitter
                // Only the destination is forwarded; the event's reason is dropped in this branch.
                value as OrderEvent
                (target.subject as Subject<Any?>).onNext(value.destination)
            }
            5 -> {
                target as EventDispatcher
                value as OrderEvent
                (target.subject as Subject<Any?>).onNext(
                    Pair(
                        value.destination,
                        when (value.reason) {
                            // Reason codes 1 to 6 map to offer events. Any other code sends an
                            // Pair whose second element is null.
                            1 -> OfferEvent.OFFER_WIN
                            2 -> OfferEvent.ANOTHER_WIN
                            3 -> OfferEvent.ORDER_CANCELLED
                            4 -> OfferEvent.DRIVER_REJECTED
                            5 -> OfferEvent.UNASSIGNED_BY_DISPATCHER
                            6 -> OfferEvent.ORDER_HAS_CHANGED
                            else -> null
                        }
                    )
                )
            }
            6 -> {
                target as EventSource
                value as OrderEvent
                // Only reasons 1 and 2 map here, so a reason of 3 yields a null second element,
                // while branch 5 maps the same code to ORDER_CANCELLED.
                target.subject.onNext(
                    Pair(
                        value.destination,
                        when(value.reason) {
                            1 -> ModifyEvent.ORDER_MODIFIED
                            2 -> ModifyEvent.UNASSIGNED_BY_DISPATCHER
                            else -> null
                        }
                    )
                )
            }
	    7 -> {
		target as AnalyticsTracker
		value as List<*>
		val operator = qe_2.b(value)
		// A null result skips both property writes, and so does one made only of characters at or
		// below a space.
		if (operator != null && operator.trim { it <= ' ' }.isNotEmpty()) {
		    target.setAnalyticsProperty("OPERATOR", operator)
		    // When no reporter is registered, only the tracker receives the property.
		    val analytics = Registry.current()
		    if (analytics != null) {
		        // Only the Firebase copy is cut to 36 characters, matching Firebase's limit on
		        // user property values; the tracker keeps the full string.
		        val truncated = StringTrimmer.truncate(36, operator)
		        val firebase = (analytics as FirebaseAnalyticsReporter).firebaseAnalytics
		        firebase?.setUserProperty("OPERATOR", truncated)
		    }
		}
	    }
            8 -> {
                target as DemoPresenter
                value as Int
                // The flag is stored as the string "true" before the event is logged and the
                // screen opens.
                target.holder.settings.editor.putString("DEMO_MODE_STEP_WAS_SHOWN", true.toString())
                target.logEvent(SHOW_SIGN_IN_STATUS_PAGE, value, target.holder.enterAnim)
                (target.navigator as ActivityNavigator).openSignInStatus(value, target.holder.enterAnim)
            }
            9 -> {
                target as DemoPresenter
                value as Int
                // Branches 9 to 11 share the pattern log, then start a screen with the same int
                // and animation; branch 11 logs nothing.
                target.logEvent(SHOW_DOCUMENTS_PAGE, value, target.holder.enterAnim)
                (target.navigator as ActivityNavigator).startScreen(DocumentsActivity::class.java, value, target.holder.enterAnim)
            }
            10 -> {
                target as DemoPresenter
                value as Int
                target.logEvent(SHOW_REGISTRATION_COMPLETE_PAGE, value, target.holder.enterAnim)
                (target.navigator as ActivityNavigator).startScreen(DriverRegistrationCompletedActivity::class.java, value, target.holder.enterAnim)
            }
            11 -> {
                target as DemoPresenter
                value as Int
                (target.navigator as ActivityNavigator).startScreen(DriverVehicleInfoActivity::class.java, value, target.holder.enterAnim)
            }
            12 -> {
                target as SignInPresenter
                value as Int
                // This repeats branch 8 for the sign-in presenter but writes no demo flag.
                target.logEvent(SHOW_SIGN_IN_STATUS_PAGE, value, target.holder.enterAnim)
                (target.navigator as ActivityNavigator).openSignInStatus(value, target.holder.enterAnim)
            }
            13 -> {
                target as PaymentPresenter
                // take keeps at most the first 300 characters, and shorter text passes through
                // unchanged.
                value as String
                (target.binder as PaymentState).mainScreen.setText(value.take(300))
            }
            14 -> {
                target as BaseProgressActivity
                // A null route is ignored. Otherwise the route is wrapped in a type 15 consumer,
                // which calls onNavigate on whatever controller withController hands it.
                value as Route?
                if (value != null) {
                    target.withController(ActionConsumer(value, 15))
                }
            }
            15 -> {
                target as Route
                value as BaseFormController
                value.onNavigate(target)
            }
            16 -> {
                target as Handler
                // Branches 16 and 17 pass the value through unchanged to the handler.
                target.invoke(value)
            }
            17 -> {
                target as Handler
                target.invoke(value)
            }
            18 -> {
                target as DriverMainActivity
                value as View
                val sideMenu = target.navigator as SideMenuView
                val drawerLayout = sideMenu.drawerLayout
                val drawer = sideMenu.drawer
                // Each click flips the drawer between open and closed.
                if (drawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawer(drawer)
                } else {
                    drawerLayout.openDrawer(drawer)
                }
            }
            19 -> {
                target as ShowDriversButton
                // In branches 19 to 25 the clicked view is only type-checked and never used.
                value as View
                target.nextState()
            }
            20 -> {
                target as ShowHeatmapButton
                value as View
                target.nextState()
            }
            21 -> {
                target as TrafficButtonHolder
                value as View
                target.doAction()
            }
            22 -> {
                target as TrafficToggleView
                value as View
                target.doAction()
            }
            23 -> {
                target as ShowDetailsButtonHolder
                value as View
                target.doAction()
            }
            24 -> {
                target as DriverRecentOrderArrowPresenter
                value as View
                target.doAction()
            }
            25 -> {
                target as DriverSyncTimeActivity
                value as View
                // This opens the system date and time settings screen through its intent action
                // string.
                target.startActivity(Intent("android.settings.DATE_SETTINGS"))
            }
            26 -> {
                target as Bindings
                value as AttachableListener
                (target.attachables as LinkedHashSet<Any?>).remove(value)
                target.pending?.let { value.onDetach(it) }
            }
            27 -> {
                // Nothing happens beyond the type checks.
                target as ListenerHolder
                value as Screen
            }
            28 -> {
                target as ErrorLogKeyMap
                value as Int
                // The given int is removed from the map's hash codes.
                target.hashCodes.remove(value)
            }
            else -> {
                target as ChallengeHost
                // The target's data must be a String, and the value must be the integration
                // activity, or a cast fails before the call.
                val url = target.data as String
                val activity = value as CustomIntegrationActivity
                oc_2.f(activity, url)
            }
        }
    }

    companion object {
        /**
         * The dollar sign is escaped, so the constant is the literal text ${dns_request} rather
         * than a string template.
         */
        private const val QUERY_PLACEHOLDER = "\${dns_request}"
        /**
         * These event names are passed to logEvent by the demo and sign-in branches.
         */
        private const val SHOW_SIGN_IN_STATUS_PAGE = "showSignInStatusPage"
        private const val SHOW_DOCUMENTS_PAGE = "showDocumentsPage"
        private const val SHOW_REGISTRATION_COMPLETE_PAGE = "showRegistrationCompletePage"
    }
}

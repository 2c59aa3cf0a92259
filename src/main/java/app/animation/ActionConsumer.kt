/*
 * Runs one of thirty small actions, chosen by the integer type given at construction, so one
 * Consumer class can serve many unrelated callbacks. Each branch casts the stored target and the
 * accepted value to the classes it needs. It then updates presenter or view state, pushes events
 * to relays, fills analytics parameters or an HTTP request, or opens a page through a ChildManager
 * navigator after logging a description of the call. The class holds no state of its own, and
 * every effect lands on the target or on the accepted value. A type code paired with a target or
 * value of the wrong class fails with ClassCastException inside accept.
 */
package app.animation

import app.analytics.Analytics
import analytics.AnalyticsParams
import analytics.SosCallWay
import app.metrics.AppEnvironment
import browser.BrowserLauncher
import cache.ExpiringMap
import callback.Callback
import cards.CardVerificationQueue
import child.ChildManager
import child.DocumentsData
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.lanviren.taxi.android.presentation.view.AuthActivity
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity
import com.lanviren.taxi.android.presentation.view.RateTripActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.SelectItemActivity
import company.SelectCompanyPresenter
import crashes.CrashLogUploader
import details.NotificationDetailsView
import documents.DocumentsView
import drawer.TopLayoutFragment
import driverflow.DriverChildFlow
import driverpages.DriverPageNavigator
import screens.DocumentsScreen
import enums.EnumOrdinals
import net.jalvovia.HttpMethod
import net.jalvovia.MutableHttpRequest as HttpRequest
import app.factories.MainScreenPresenter as FocusTracker
import app.ui.events.InputEvent
import app.event.DocumentEvent as InputEventType
import java.nio.charset.Charset
import java.util.HashSet
import java.util.LinkedList
import java.util.function.Consumer
import json.JsonBuilder
import json.JsonBuilderException
import links.Urls
import app.events.UpdateListener as ChangeListener
import app.listeners.ListenerRegistry
import app.logging.LogLevel
import messages.PushMessage
import model.DataItem
import model.OrderId
import animation.EnterAnimation
import navigation.PageHost
import navigation.StatePageHost
import notifications.OfferNotificationResult
import offers.OfferNotificationHandler
import orderpush.OrderPushTracker
import orderpush.PushSubscription
import ordering.OrderEventsManager
import pagepresenters.AuthPagePresenter
import pagepresenters.SignInPresenter
import pagerequests.PageRequest
import country.PhoneCode as PhoneCountry
import country.PhoneCode
import app.account.AccountEditViewModel
import protocol.BackendError
import protocol.DataHolder
import push.PushDispatcher
import requests.PendingRequest
import schedule.StartDatePresenter
import scheduleview.StartDateView
import session.SessionListener
import session.SessionStarter
import signals.Signal
import signup.SignUpPresenter
import state.AppState
import lifecycle.StateEvent
import states.NotificationDetailsState
import events.ScreenEvent
import states.SignUpField
import text.Concat
import webstate.WebLinkState
import binding.ClickBinding
import velronia.push.VelroNiaController

/**
 * The pair (target, type) is fixed for the object's lifetime, so every call to accept runs the
 * same branch on the same target. type values 0 to 28 have their own branches, and any other
 * value, negative ones included, falls to the sign-in branch.
 */
class ActionConsumer<T>(
    val target: Any?,
    val type: Int
) : Consumer<T> {
    override fun accept(it: T) {
        // TRACE level and RIGHT_TO_LEFT are shared defaults for the page-opening branches. Case 17
        // may override the animation, and case 27 uses the child manager's own default instead.
        val level = LogLevel.TRACE
        val enterAnimation = EnterAnimation.RIGHT_TO_LEFT
        when (type) {
            0 -> {
                // The value is scaled by one thousandth and rounded before formatting, so 1499
                // becomes "1" and 1500 becomes "2", because Math.round rounds halves up.
                val l = it as Long
                (target as DelayedTask).run {
                    (owner.presenter as TransitionScreen).valueText.setValue(
                        owner.session.getTexts().formatTime(
                            java.lang.Long.toString(Math.round(0.001 *
                                l
                            ))
                        )
                    )
                }
            }

            // Passes the value straight to the callback with no cast, so any T is accepted.
            1 -> {
                (target as Callback).invoke(it)
            }

            2 -> {
                val flow = target as DriverChildFlow
                val childManager = flow.owner
                val pageId = it as Int
                // The page is picked from the ordinal of requiredSignInState: 0 main, 1 on the
                // way, 2 payment, 3 rating. Any other ordinal opens nothing and logs nothing.
                when (EnumOrdinals.ordinal(flow.requiredSignInState)) {
                    0 -> {
                        // The dash animation is assigned only while it is null. Once set, later
                        // calls reuse the stored value, even if something else changed it in the
                        // meantime.
                        if (flow.dashEnterAnim == null) {
                            flow.dashEnterAnim = enterAnimation
                        }
                        // Each page branch writes a log line describing the show call with the
                        // same page id and animation it then passes to the navigator, so the log
                        // matches what was shown.
                        childManager.logger.log(level, null, ChildManager.describeCall("ChildManager", "showMainPage", arrayOf<Any?>(pageId, flow.dashEnterAnim)))
                        childManager.pages.navigator.show(DriverMainActivity::class.java, pageId, flow.dashEnterAnim)
                    }

                    1 -> {
                        childManager.logger.log(level, null, ChildManager.describeCall("ChildManager", "showOnTheWayPage", arrayOf<Any?>(pageId, enterAnimation)))
                        childManager.pages.navigator.show(DriverOnTheWayActivity::class.java, pageId, enterAnimation)
                    }

                    2 -> {
                        childManager.logger.log(level, null, ChildManager.describeCall("ChildManager", "showPaymentPage", arrayOf<Any?>(pageId, enterAnimation)))
                        childManager.pages.navigator.show(DriverPaymentActivity::class.java, pageId, enterAnimation)
                    }

                    3 -> {
                        childManager.logger.log(level, null, ChildManager.describeCall("ChildManager", "showPaymentStatusPage", arrayOf<Any?>(pageId, enterAnimation)))
                        childManager.pages.navigator.show(RateTripActivity::class.java, pageId, enterAnimation)
                    }
                }
            }

            // Replaces the holder's current item with the accepted value.
            3 -> (target as DataHolder).current = it as DataItem
            4 -> {
                val tracker = target as FocusTracker
                // Only an explicit false sends FOCUS_CHANGED. Both true and null are ignored.
                val hasFocus = it as Boolean?
                if (hasFocus != null && !hasFocus) {
                    tracker.actionRelay.onNext(InputEvent(InputEventType.FOCUS_CHANGED, null))
                }
            }

            5 -> {
                val state = target as StateEvent
                val documentsView = it as DocumentsView
                // The documents come from the state event's payload, not from the view, and the
                // view must actually be a DocumentsActivity for the cast to succeed.
                val documents = state.payload as DocumentsData
                (documentsView as DocumentsActivity).showDocuments(documents)
            }

            6 -> {
                // Registers the stored listener with whatever registry is accepted, so one
                // consumer can attach the same listener to several registries.
                val listener = target as ChangeListener
                (it as ListenerRegistry).register(listener)
            }

            7 -> {
                // Writes the SOS call way's toString under "sos_call_way" into the accepted
                // parameters.
                val way = target as SosCallWay
                (it as AnalyticsParams).put("sos_call_way", way.toString())
            }

            8 -> {
                val error = target as BackendError?
                val params = it as AnalyticsParams
                // A null error leaves the parameters untouched rather than writing a null entry.
                if (error != null) {
                    params.put("backend_error", error.toString())
                }
            }

            9 -> {
                val presenter = target as StartDatePresenter
                // The date text is built with the presenter's date format applied to the accepted
                // long value.
                val time = it as Long
                (presenter.view as StartDateView).startDate.setText(presenter.formatters.dateFormats().dateFormat.format(time))
            }

            10 -> {
                val controller = (target as TopLayoutFragment).topLayoutWithDrawable
                // When the top layout has no drawable controller, the click is dropped and no
                // signal is emitted.
                if (controller != null) {
                    (controller.binding as ClickBinding).as3DSecureCloseClicked.onNext(Signal)
                }
            }

            // The target is unused here, and the accepted Runnable runs on the calling thread.
            11 -> (it as Runnable).run()
            // Posts false to the screen's updateDocuments each time, whatever value was accepted.
            12 -> (target as DocumentsScreen).updateDocuments.post(false)
            13 -> (target as OrderEventsManager).run {
                // The manager keeps a reference to the accepted list and then appends
                // ORDER_ASSIGNED_EVENT, so the stored list and the caller's list both end with
                // that event.
                val events = it as MutableList<Any?>
                orderedEvents = events
                events.add(OrderEventsManager.ORDER_ASSIGNED_EVENT)
                showWillComePageEventCalled = true
                // The flag is set whether or not the app is in the foreground. Only the page move
                // waits on isForeground.
                if (isForeground()) {
                    moveToIGoPage()
                }
            }

            14 -> {
                val handler = target as OfferNotificationHandler
                val result = it as OfferNotificationResult
                // When the handler has no result callback, the result is dropped.
                handler.handleOfferNotificationResult?.accept(result)
            }

            // Records the accepted order id in the controller's seen-offers collection.
            15 -> (target as VelroNiaController).seenOffers.add(it as OrderId)
            16 -> {
                val dispatcher = target as PushDispatcher
                val message = it as PushMessage
                val data = message.data
                var handled = false
                // Each subscription's tracker is checked in turn until one already holds a pending
                // push for the message's order.
                for (subscription in dispatcher.subscriptions.listeners.keys as Set<PushSubscription>) {
                    val tracker = subscription.tracker
                    val pendingPushes = tracker.pendingPushes
                    // The raw id is read and parsed again on every pass, so an unparsable id is
                    // reported once to each tracker it reaches.
                    val rawOrderId = data["orderId"] as String?
                    var orderId: OrderId? = null
                    if (rawOrderId != null) {
                        orderId = OrderId.parse(rawOrderId)
                        if (orderId == null) {
                            tracker.errorReporter.report(IllegalArgumentException(Concat.concat3("Unparsable orderId received in push ", rawOrderId, ".")))
                        }
                    }
                    // a push for an order this tracker was already waiting for is consumed here
                    val alreadyPending: Boolean
                    if (orderId != null) {
                        // Every parsed id is recorded as an external event for this tracker before
                        // the pending check, whether or not the push ends up skipped.
                        tracker.as3DSecureExternalEvents.add(orderId)
                        val pushes = pendingPushes.value as ExpiringMap
                        // Expired entries are evicted with the current time before the lookup, so
                        // a push whose entry has expired counts as not pending.
                        pushes.evictExpired(System.currentTimeMillis())
                        alreadyPending = pushes.items.containsKey(orderId)
                        if (alreadyPending) {
                            pushes.remove(orderId)
                            Analytics.logEvent("DEV_Driver_Order_External_Push_Skipped")
                        }
                        val waiters = tracker.waiters
                        // A waiting request for the order is removed and completed even when the
                        // push was not pending, so waiters on several trackers can complete for
                        // one push.
                        waiters.evictExpired(System.currentTimeMillis())
                        val request = waiters.items[orderId] as PendingRequest?
                        if (request != null) {
                            waiters.remove(orderId)
                            request.complete()
                        }
                    } else {
                        alreadyPending = false
                    }
                    if (alreadyPending) {
                        handled = true
                        break
                    }
                }
                // The fallback receives the push only when no tracker reported it pending. A
                // missing or unparsable orderId always reaches the fallback, if one is set.
                if (!handled) {
                    dispatcher.fallback?.onPush(message)
                }
            }

            17 -> {
                val queue = target as CardVerificationQueue
                val pageId = it as Int
                val childManager: ChildManager = queue.childManager as ChildManager
                var animation = enterAnimation
                // The 3DS page slides from the bottom only when the pending, active and completed
                // collections are all empty. For example, 0 pending, 0 active and 0 completed
                // gives FROM_BOTTOM, while 1 completed keeps RIGHT_TO_LEFT.
                val pendingCount = (queue.pending as LinkedList<*>).size
                val openCount = (queue.active as HashSet<*>).size + pendingCount
                if ((queue.completed as HashSet<*>).size + openCount == 0) {
                    animation = EnterAnimation.FROM_BOTTOM
                }
                childManager.logger.log(level, null, ChildManager.describeCall("ChildManager", "show3DSecurePage", arrayOf<Any?>(pageId, animation)))
                childManager.pages.navigator.show(Card3DSecureActivity::class.java, pageId, animation)
            }

            18 -> {
                val uploader = target as CrashLogUploader
                val request = it as HttpRequest
                request.method = HttpMethod.POST
                // The request path is "/api/log/" followed by the uploader's log id, sent as a
                // POST.
                request.query = Concat.concat("/api/log/", uploader.logId)
                // The body carries the bundle id, the app build number and version from
                // AppEnvironment, and IS_CRASH set to true.
                val json = JsonBuilder()
                try {
                    json.putString(uploader.bundleId, "BUNDLE")
                    val buildInfo = AppEnvironment.buildInfo
                    json.putString(buildInfo.buildNumber as String, "APP_BUILD_NUMBER")
                    json.putString(buildInfo.version as String, "APP_VERSION")
                    json.putBoolean("IS_CRASH", true)
                } catch (e: JsonBuilderException) {
                    // the log is sent with the fields written so far
                }
                // The payload is set even after a JsonBuilderException, and it is encoded with the
                // platform default charset.
                request.payload = json.toString().toByteArray(Charset.defaultCharset())
            }

            19 -> {
                val state = target as WebLinkState
                val launcher = it as BrowserLauncher
                val url = state.value as String
                // The URL is passed on with the launcher's context only when Urls.isOpenable
                // accepts it. Otherwise nothing happens.
                if (Urls.isOpenable(url)) {
                    oc_2.f(launcher.context, url)
                }
            }

            20 -> {
                val starter = target as SessionStarter
                val listener = it as SessionListener
                // The tracker is reset before the listener hears onStarted, so the listener never
                // sees the previous session's tracker state.
                starter.tracker.reset()
                listener.onStarted()
            }

            21 -> {
                val presenter = target as SignUpPresenter
                val country = it as PhoneCountry
                // The field is written and SET_PHONE_CODE sent only when a different instance
                // arrives, so re-selecting the current object sends nothing.
                if (presenter.phoneCountry !== country) {
                    presenter.phoneCountry = country
                    presenter.updateField(SignUpField.SET_PHONE_CODE, country)
                }
            }

            22 -> {
                val state = target as NotificationDetailsState
                val view = it as NotificationDetailsView
                val url = state.value as String
                val activity = view as NotificationDetailsActivity
                // Here the URL from the state is handed over with the activity and no openability
                // check.
                oc_2.f(activity, url)
            }

            23 -> {
                val presenter = target as AccountEditViewModel
                val country = it as PhoneCode
                // This compares by identity, so an equal but distinct PhoneCode instance still
                // triggers an update.
                if (presenter.phoneCode !== country) {
                    presenter.phoneCode = country
                    presenter.sendEvent(ScreenEvent.SET_PHONE_CODE, country)
                }
            }

            24 -> {
                val request = target as PageRequest
                val host = it as PageHost
                // The page to open is taken from the request, and the host must be a ChildManager
                // for the cast to succeed.
                val pageTarget = request.target
                (host as ChildManager).open(pageTarget)
            }

            25 -> {
                val state = target as AppState
                val host: PageHost = it as StatePageHost
                // The state is applied through the PageHost type, although the value must be a
                // StatePageHost for the cast to succeed.
                host.applyState(state)
            }

            // Calls the stored zero-argument function and discards both its result and the
            // accepted value.
            26 -> (target as Function0<*>).invoke()

            27 -> {
                val presenter = target as AuthPagePresenter
                val pageId = it as Int
                val opener = presenter.pageOpener()
                // Unlike the other page branches, this one takes its animation from the child
                // manager's defaultEnterAnimation and writes no log line before showing.
                val animation = presenter.childManager.defaultEnterAnimation
                (opener as DriverPageNavigator).show(AuthActivity::class.java, pageId, animation)
            }

            28 -> {
                val presenter = target as SelectCompanyPresenter
                val pageId = it as Int
                // Logging goes through the presenter's own logCall rather than the child manager's
                // logger.
                presenter.logCall("showSelectCompanyPage", arrayOf<Any?>(pageId, enterAnimation))
                (presenter.pageOpener() as DriverPageNavigator).show(SelectItemActivity::class.java, pageId, enterAnimation)
            }

            else -> {
                val presenter = target as SignInPresenter
                val pageId = it as Int
                val args = arrayOf<Any?>(pageId, enterAnimation)
                // The start time and flag are recorded before the log line and the page show, so
                // they are already set if either of those throws.
                presenter.signInStartedAt = System.currentTimeMillis()
                presenter.signInStarted = true
                presenter.childManager.logger.log(level, null, ChildManager.describeCall("View", "showSignInStatusPage", args))
                (presenter.pageOpener() as DriverPageNavigator).showSignInStatusPage(pageId, enterAnimation)
            }
        }
    }
}

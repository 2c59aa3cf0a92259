/*
 * Runs one bubble button action picked by action: 0 accepts the current offer, 1 launches the app,
 * and any other value rejects the offer. Accept and reject both do nothing without a current
 * offer.
 */
package app.bubble

import app.analytics.Analytics
import api.OrderSource as OfferCreationType
import velronia.push.VelroNiaPushHandler
import app.orderoptions.OrderTypeConsumer
import app.payment3.Rx
import java.util.Optional

class OrderActionFunction(
    val outer: BubbleController,
    val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                // Accept action
                val controller = outer
                val offersInteractor = controller.offersInteractor
                val offer = controller.currentOffer
                if (offer != null) {
                    val createdByDispatcher = offer.creationType() == OfferCreationType.CREATED_BY_DISPATCHER
                    val offerSettings = offersInteractor.offerSettings
                    val value = createdByDispatcher.toString()
                    val preferences = offerSettings.preferences
                    // Stored as the string true or false, then pushed to the subject registered
                    // for the same key, if any, so observers of that preference see the new value.
                    preferences.editor.putString("last_offer_is_created_by_operator", value)
                    val subject = preferences.subjects.get("last_offer_is_created_by_operator") as m70.o_2<Any>?
                    subject?.onNext(Optional.ofNullable(value))

                    // The operator flag is written on every accept press, but acceptance is
                    // requested only while the offer has no decision.
                    if (offer.decision == null) {
                        VelroNiaPushHandler.setThrottle(offer.destination, true, 2)
                        val disposables = controller.disposables
                        val acceptance = offersInteractor.acceptOffer(offer)
                        val onSubscribe = CallbackAdapter(offer, 0)
                        // Added to the controller's disposables so it shares their lifetime; the
                        // mode-0 CallbackAdapter logs Bubble_AcceptOrder for this offer.
                        disposables.b(
                            Rx
                                .onAssembly(a70.k_2(acceptance, onSubscribe, 1))
                                .k(
                                    LaunchConsumer(controller, 0),
                                    BubbleConsumer(controller, 0)
                                )
                        )
                    }
                }
            }
            1 -> {
                // Open app action
                outer.launchApp()
            }
            else -> {
                // Reject action
                val controller = outer
                val offersInteractor = controller.offersInteractor
                val offer = controller.currentOffer
                if (offer != null) {
                    VelroNiaPushHandler.setThrottle(offer.destination, true, 3)
                    offersInteractor.declineOffer(offer)
                    val lastOfferEvent = controller.lastOfferEvent
                    // The bubble view is dismissed only when an offer event was recorded and a
                    // view exists.
                    if (lastOfferEvent != null) {
                        controller.bubbleView?.dismiss(lastOfferEvent)
                    }
                    Analytics.logEvent("Bubble_RejectOrder", OrderTypeConsumer(offer, 0))
                }
            }
        }
    }
}

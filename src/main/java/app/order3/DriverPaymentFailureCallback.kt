package app.order3

import app.chat.MessageSentLogger
import model.FailureReason

/**
 * What the payment screen does with the result of the screen a cash or terminal payment failure
 * opens (kind 0): the failure is reported to the server with its reason and the result as the
 * driver's comment; a failed report resets the screen as any failed request does (kind 9 of
 * DriverPaymentCallback).
 */
class DriverPaymentFailureCallback(
    @JvmField val kind: Int,
    @JvmField val presenter: DriverPaymentPresenter,
    @JvmField val reason: FailureReason
) : p60.f_2<Any?> {

    override fun accept(result: Any?) {
        // guess: the failure screen gives the driver's comment (text), or something else for none.
        val comment = result as? String
        val report = presenter.paymentInteractor.reportPaymentFailure(presenter.orderSession, reason, comment)
        val observer = u60.f_2(0, DriverPaymentCallback(presenter, 9), MessageSentLogger(1))
        report.k(observer)
        presenter.disposables.d(observer)
    }
}

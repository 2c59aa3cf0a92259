package app.order3

/**
 * What a code-confirmed request's screen does with its outcome; kind 0, a failed request
 * (DispatchingListener kind 0): the request counts as not sent and the progress goes away, so the
 * driver can send it again.
 */
class RequestResultHandler(@JvmField val presenter: RequestPresenter, @JvmField val kind: Int) : p60.f_2<Throwable> {
    override fun accept(error: Throwable) {
        if (kind != 0) {
            throw IllegalStateException("Unknown request result kind $kind")
        }
        presenter.requestSent = false
        presenter.showProgress(false)
    }
}

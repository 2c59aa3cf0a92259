package app.order3

import io.reactivex.rxjava3.disposables.CompositeDisposable
import model.OrderRequest

/**
 * A screen that sends an order request confirmed with a code (DispatchingListener kind 0 sends it
 * when the code is entered): whether the request went out, the progress shown while it runs, the
 * repository and source it goes through, and the subscriptions released with the screen.
 */
open class RequestPresenter(
    @JvmField val requestRepository: Repository,
    @JvmField val requestSource: Any?
) {
    @JvmField
    var requestSent = false

    /** Whether the progress is shown, the current state first. */
    @JvmField
    val progress: m70.b_2<Boolean> = m70.b_2.F(false)

    @JvmField
    val disposables = CompositeDisposable()

    fun showProgress(shown: Boolean) {
        progress.onNext(shown)
    }

    /** Sends a request from a source with the driver's code; completes once the server took it. */
    fun interface Repository {
        fun submit(source: Any?, request: OrderRequest, code: String): m60.a_2
    }
}

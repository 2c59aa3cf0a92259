/*
 * Loads a page into the attached activity's web view and passes page callbacks on to the
 * presenter. Attaching loads the page and installs a callback that forwards only non-null callback
 * and script pairs to host.onPageLoaded, and detaching clears it.
 */
package checkout

import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity
import ui.Attachable
import app.money.TextChecks

class ThreeDSecurePageLoader(val host: CheckoutPresenter) : Attachable {

    var loaded = false
    var pageUrl: String? = null
    var pageBody: String? = null

    override fun onAttach(target: Any) {
        // The target must be both a CheckoutScreen and a Card3DSecureActivity, or one of the casts
        // throws.
        val ui = target as CheckoutScreen
        loadPage()
        (ui as Card3DSecureActivity).pageCallback = { callback, js ->
            if (callback != null && js != null) {
                host.onPageLoaded(callback, js)
            }
        }
    }

    override fun onDetach(target: Any) {
        val activity = target as Card3DSecureActivity
        activity.pageCallback = null
    }

    // Loads the page once; the inline body wins over the url.
    fun loadPage() {
        if (!loaded) {
            (host.viewState.view as CheckoutScreen?)?.let { screen ->
                if (TextChecks.hasText(pageBody)) {
                    (screen as Card3DSecureActivity).webView.value.loadData(pageBody!!, "text/html", "utf-8")
                } else if (TextChecks.hasText(pageUrl)) {
                    (screen as Card3DSecureActivity).webView.value.loadUrl(pageUrl!!)
                }
                // This is set even when neither body nor url has text, so such a load is never
                // retried; with no view it stays false and a later call tries again.
                loaded = true
            }
        }
    }
}

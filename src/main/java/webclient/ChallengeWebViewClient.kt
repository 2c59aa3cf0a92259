package webclient

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.views.BaseModalActivity
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity

/**
 * Web client of the app's in-page flows, chosen by kind. Setting it keeps every link the page
 * opens inside the page's own web view. Kind 2 (the card 3-D Secure challenge) also shows the
 * progress dialog while a page loads; kind 3 (a custom integration page) does nothing more.
 */
class ChallengeWebViewClient(val activity: BaseModalActivity, val kind: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (kind == 2) {
            (activity as Card3DSecureActivity).showProgress(true)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (kind == 2) {
            (activity as Card3DSecureActivity).showProgress(false)
        }
    }
}

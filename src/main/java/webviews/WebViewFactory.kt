package webviews

import android.webkit.WebView
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity
import express.libya.driver.R

/**
 * Finds a screen's web view for its lazy field. Kind 10 is the card 3-D Secure page's web view;
 * the page's layout must be set before the value is read.
 */
class WebViewFactory(val activity: Card3DSecureActivity, val kind: Int) : () -> WebView {
    override fun invoke(): WebView = when (kind) {
        10 -> activity.findViewById(R.id.card_3d_secure_webview)
        else -> throw IllegalArgumentException("Unknown web view kind $kind")
    }
}

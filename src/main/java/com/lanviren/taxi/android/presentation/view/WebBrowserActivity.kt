package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.webkit.WebView
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.WebOnboardingJsBridge
import app.state.WebPageChange
import app.state.WebPageField
import app.view.TextToken
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import contract.CellView
import express.libya.driver.R
import java.util.function.Consumer
import net.jalvovia.HttpRequestMapper
import qt.WebHost
import s70.LazyHelper
import s70.LazyThreadSafetyMode
import webclient.ChallengeWebViewClient

/**
 * The in-app web browser: shows the page its presenter gives it (cellView, HttpRequestMapper 6)
 * in a WebView. The onboarding page reports back through WebOnboardingJsBridge.
 */
class WebBrowserActivity : BaseToolbarActivity(), WebHost, Consumer<Any> {

    private val webClient = ChallengeWebViewClient(this, 3)

    /**
     * The web view is assigned in onCreate; reading it earlier, including from runPendingAction,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    /** The page: each value set on it is loaded as a URL. Looked up on first use. */
    @JvmField
    val cellView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { PageView(this) }

    /**
     * Back steps through the web history first and leaves the screen only when there is no page
     * left to go back to.
     */
    override fun runPendingAction() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.runPendingAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.web_browser)

        webView = findViewById(R.id.web_browser_webview)
        webView.webViewClient = webClient
        webView.settings.apply {
            // JavaScript is required for page scripts to call the bridge.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.addJavascriptInterface(WebOnboardingJsBridge(this), "callback_onboarding")
    }

    /** A state of its presenter (SwitchablePresenter's web page): OPEN_URL loads the address. */
    override fun accept(change: Any) {
        if (change is WebPageChange && change.type == WebPageField.OPEN_URL) {
            @Suppress("UNCHECKED_CAST")
            (HttpRequestMapper(6).apply(this) as CellView<TextToken>).setValue(TextToken(change.payload as String))
        }
    }

    /**
     * Only setValue does anything: the token's value is loaded as a URL.
     */
    class PageView(val activity: WebBrowserActivity) : CellView<TextToken> {
        override fun setVisible(visible: Boolean) {
        }

        override fun setEnabled(enabled: Boolean) {
        }

        override fun setValue(value: TextToken) {
            activity.webView.loadUrl(value.value)
        }
    }
}

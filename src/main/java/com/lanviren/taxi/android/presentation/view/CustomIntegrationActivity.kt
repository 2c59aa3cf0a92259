/*
 * Loads a custom integration page into the WebView of a modal activity, with JavaScript and DOM
 * storage enabled and a ChallengeWebViewClient attached. A DeliveryJsBridge is exposed to page
 * script as callback_delivery. runPendingAction first walks back through the WebView's history and
 * falls back to the base behaviour only when there is nothing left to go back to. resultCallback
 * is a public, nullable slot that other code can set.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.views.BaseModalActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import express.libya.driver.R
import app.view.DetailSheetHost
import app.presentation.view.CustomIntegrationViewFactory
import app.presentation.view.DeliveryJsBridge
import webclient.ChallengeWebViewClient
import java.util.function.Consumer

class CustomIntegrationActivity : BaseModalActivity(), DetailSheetHost {

    private val bodySupplier by lazy(LazyThreadSafetyMode.NONE, CustomIntegrationViewFactory(this, 0))
    private val titleSupplier by lazy(LazyThreadSafetyMode.NONE, CustomIntegrationViewFactory(this, 1))
    private val closeSupplier by lazy(LazyThreadSafetyMode.NONE, CustomIntegrationViewFactory(this, 2))

    /** The page's views as payment.form.ViewMapper 5 to 7 read them: the close icon, the web view, the title. */
    @JvmField
    val phoneInputStates: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, CustomIntegrationViewFactory(this, 0))

    @JvmField
    val fallbackActivation: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, CustomIntegrationViewFactory(this, 2))

    @JvmField
    val tariffChangeListener: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, CustomIntegrationViewFactory(this, 1))
    private val webClient = ChallengeWebViewClient(this, 3)

    /**
     * Assigned in onCreate; runPendingAction reads it, so calling that before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    var resultCallback: Consumer<*>? = null

    override fun runPendingAction() {
        // Example: after loading page A and then page B, the first call goes back to A, and the
        // second call finds no history and reaches the base class.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.runPendingAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mf_2.b(this, R.layout.custom_integration)

        // The cast throws ClassCastException if the view with this id is not a WebView.
        webView = findViewById<View>(R.id.custom_integration_webview) as WebView
        webView.webViewClient = webClient
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        val bridge = DeliveryJsBridge(this)
        webView.addJavascriptInterface(bridge, "callback_delivery")
    }
}

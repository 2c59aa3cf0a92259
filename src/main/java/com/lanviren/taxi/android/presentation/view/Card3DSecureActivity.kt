/*
 * Shows a 3-D Secure challenge page in a WebView with JavaScript and DOM storage turned on and a
 * ChallengeWebViewClient attached. A Card3DSecureBridge is exposed to page script as callback_3ds.
 * showProgress shows or hides a single progress dialog that cannot be cancelled; it is created the
 * first time it is needed and reused after that.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.webkit.WebView
import checkout.CheckoutScreen
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import app.dialog.ProgressDialog
import express.libya.driver.R
import app.connection.MappingFunction
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.Card3DSecureBridge
import webclient.ChallengeWebViewClient
import webviews.WebViewFactory

class Card3DSecureActivity : BaseToolbarActivity(), CheckoutScreen {

    internal var progressDialog: ProgressDialog? = null
    var mappingFunction: MappingFunction? = null
    private val webViewLazy = lazy(WebViewFactory(this, 10))
    private val webClient = ChallengeWebViewClient(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.card_3d_secure)
        // Reading webViewLazy.value creates the WebView through WebViewFactory 10 on first access;
        // the cast throws if that factory returns anything other than a WebView.
        val web = webViewLazy.value as WebView

        web.webViewClient = webClient
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        val bridge = Card3DSecureBridge(this)
        // Script in pages loaded into this WebView can call the bridge's exposed methods through
        // the name callback_3ds.
        web.addJavascriptInterface(bridge, "callback_3ds")
    }

    fun showProgress(flag: Boolean) {
        // Showing is skipped while the activity is finishing. In that case, as when flag is false,
        // any existing dialog is dismissed instead.
        if (flag && isFinishing.not()) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this).apply {
                    setMessage(getString(R.string.General_Progress))
                }
            }
            progressDialog!!.apply {
                setCancelable(false)
                show(this@Card3DSecureActivity)
            }
        } else {
            progressDialog?.dismiss()
        }
    }
}

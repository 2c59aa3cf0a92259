/*
 * Loads the value of each TextToken it receives as a URL in the activity's web view; visibility
 * and enabled calls are accepted and do nothing.
 */
package app.presentation.view

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import app.view.TextToken
import contract.CellView

class CustomIntegrationWebView(
    val activity: CustomIntegrationActivity
) : CellView<TextToken> {
    override fun setVisible(visible: Boolean) {
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun setValue(
        value: TextToken
    ) {
        activity.webView.loadUrl(value.value)
    }
}

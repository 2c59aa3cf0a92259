/*
 * Object exposed to a WebView's JavaScript. When the page reports that the 3-D Secure request
 * finished, it passes an ActionConsumer to the activity's controller.
 */
package app.presentation.view;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity;

import app.binding.ActionConsumer;
import app.views.BaseModalActivity;

public final class Card3DSecureBridge {
    public final Card3DSecureActivity activity;

    public Card3DSecureBridge(Card3DSecureActivity card3DSecureActivity) {
        this.activity = card3DSecureActivity;
    }

    /**
     * The annotation makes this method callable from page script once the object is added with
     * addJavascriptInterface.
     */
    @JavascriptInterface
    public void on3dsRequestCompleted() {
        BaseModalActivity activity = this.activity;
        // The callback is skipped once the activity is finishing, so a late call from the page
        // does not reach the controller.
        if (!activity.isFinishing()) {
            activity.withController(new ActionConsumer(22));
        }
    }
}

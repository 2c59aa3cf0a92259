/*
 * Exposes one method to the web page's JavaScript, which hands a completed delivery to the
 * activity's controller through ActionConsumer 23.
 */
package app.presentation.view;

import android.webkit.JavascriptInterface;

import app.binding.ActionConsumer;
import app.views.BaseModalActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

public final class DeliveryJsBridge {

  public final CustomIntegrationActivity activity;

  public DeliveryJsBridge(CustomIntegrationActivity activity) {
    this.activity = activity;
  }

  // Called from the page's JavaScript when the delivery flow is completed.

  @JavascriptInterface
  public final void onDeliveryCompleted() {
    BaseModalActivity activity = this.activity;
    // WebView calls bridge methods on a background thread, possibly while the activity is closing.
    // A finishing activity is skipped, so no action reaches its controller.
    if (!activity.isFinishing()) {
      activity.withController(new ActionConsumer(23));
    }
  }
}

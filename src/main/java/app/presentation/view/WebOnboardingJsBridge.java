package app.presentation.view;

import android.webkit.JavascriptInterface;

import app.binding.ActionConsumer;
import app.views.BaseModalActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

/**
 * Bridge between the onboarding web page and the browser activity.
 */
public final class WebOnboardingJsBridge {

  public final WebBrowserActivity activity;

  public WebOnboardingJsBridge(WebBrowserActivity activity) {
    this.activity = activity;
  }

  /**
   * Called from JavaScript when the onboarding request is completed.
   */
  @JavascriptInterface
  public final void onOnboardingRequestCompleted() {
    BaseModalActivity activity = this.activity;
    // Calls that arrive while the activity is finishing are ignored, so no action is sent to a
    // closing screen.
    if (!activity.isFinishing()) {
      activity.withController(new ActionConsumer(24));
    }
  }
}

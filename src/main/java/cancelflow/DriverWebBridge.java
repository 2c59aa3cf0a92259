package cancelflow;

import android.webkit.WebView;

import org.json.JSONObject;

import driver.DriverAction;

/**
 * Talks to the page shown in the driver's web view while an order is cancelled: each message is
 * the action's name and its payload as JSON, handed to the page's onDriverAction function. The
 * cancel state remembers what the flow has shown, until it is reset.
 */
public class DriverWebBridge {
    public final WebView webView;
    public final CancelState cancelState = new CancelState();
    private final Runnable onClose;

    public DriverWebBridge(WebView webView, Runnable onClose) {
        this.webView = webView;
        this.onClose = onClose;
    }

    public void send(DriverAction action, Object payload) {
        if (action == DriverAction.NOTIFY_CANCELLATION_REASON_CHOICE) {
            cancelState.reasons = payload;
        } else if (action == DriverAction.NOTIFY_CANCELLATION_FEE) {
            cancelState.fee = payload;
        }
        String script = "onDriverAction(" + JSONObject.quote(action.name()) + ","
                + (payload == null ? "null" : JSONObject.quote(String.valueOf(JSONObject.wrap(payload)))) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    public void notify(DriverAction action) {
        send(action, null);
    }

    /** Ends the cancellation page. */
    public void close() {
        onClose.run();
    }

    /** What the cancellation flow has shown so far: the reasons offered and the fee. */
    public static final class CancelState {
        public Object reasons;
        public Object fee;

        public void reset() {
            reasons = null;
            fee = null;
        }
    }
}

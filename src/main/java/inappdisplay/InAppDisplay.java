package inappdisplay;

import android.app.Activity;
import android.app.AlertDialog;

import inappcallbacks.DisplayCallbacks;
import inappmessages.DisplayedMessage;
import inapplogging.InAppLogger;

/**
 * Shows one in-app message at a time over the activity in front. currentMessage and
 * currentCallbacks hold the message being shown; they are cleared when it is dismissed.
 */
public final class InAppDisplay {
    public static final InAppDisplay instance = new InAppDisplay();

    public DisplayedMessage currentMessage;
    public DisplayCallbacks currentCallbacks;

    /** Shows currentMessage in a dialog over activity and reports the impression. */
    public void showMessage(Activity activity) {
        DisplayedMessage message = currentMessage;
        if (message == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(message.title)
                .setMessage(message.body)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> dismiss())
                .show();
        InAppLogger.logd("Displayed in-app message");
        if (currentCallbacks != null) {
            currentCallbacks.impressionDetected();
        }
    }

    private void dismiss() {
        DisplayCallbacks callbacks = currentCallbacks;
        currentMessage = null;
        currentCallbacks = null;
        if (callbacks != null) {
            callbacks.messageDismissed();
        }
    }
}

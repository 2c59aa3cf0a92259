package app.offer;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import inappcallbacks.DisplayCallbacks;
import inappdisplay.InAppDisplay;
import inapplogging.InAppLogger;
import inappmessages.DisplayedMessage;

/**
 * The in-app message display of the resumed activity, chosen by kind. Kind 21 is what modal
 * activities set when resumed: a message is shown over that activity, one at a time; a message
 * that comes while another is shown is dropped.
 */
public final class DisplayEventListener implements FirebaseInAppMessagingDisplay {
    public final Activity activity;
    public final int kind;

    public DisplayEventListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void displayMessage(DisplayedMessage message, DisplayCallbacks callbacks) {
        InAppDisplay display = InAppDisplay.instance;
        if (display.currentMessage != null) {
            InAppLogger.logd("Active FIAM exists. Skipping trigger");
            return;
        }
        display.currentMessage = message;
        display.currentCallbacks = callbacks;
        display.showMessage(activity);
    }
}

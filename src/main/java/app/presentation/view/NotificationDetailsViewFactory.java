/*
 * Builds one binder of the notification details screen per call: image, title, message or action
 * button. The choice depends on a kind fixed at construction, and each invoke call creates a new
 * object.
 */
package app.presentation.view;

import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.IconBinder;
import app.binders.AddressState;
import app.binders.ButtonBinder;

public final class NotificationDetailsViewFactory implements Function0 {
    /**
     * Kinds 0 to 2 are listed. Any other value, negative included, builds the action button.
     */
    public final int kind;
    public final NotificationDetailsActivity activity;

    public NotificationDetailsViewFactory(NotificationDetailsActivity notificationDetailsActivity, int i) {
        this.kind = i;
        this.activity = notificationDetailsActivity;
    }

    public final Object invoke() {
        int i = this.kind;
        NotificationDetailsActivity notificationDetailsActivity = this.activity;
        switch (i) {
            case 0:
                return new IconBinder(notificationDetailsActivity, R.id.notification_details_image);
            case 1:
                return new AddressState(notificationDetailsActivity, R.id.notification_details_title);
            case 2:
                return new AddressState(notificationDetailsActivity, R.id.notification_details_message);
            // Reached by kind 3 and any kind outside 0 to 2.
            default:
                return new ButtonBinder(notificationDetailsActivity, R.id.notification_details_action_button);
        }
    }
}

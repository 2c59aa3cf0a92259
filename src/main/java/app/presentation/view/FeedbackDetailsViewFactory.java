/*
 * Builds one of three binders for the feedback details screen: title, edit field or send button.
 * The choice depends on the kind given at construction, and each invoke call returns a new object.
 */
package app.presentation.view;

import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.AddressState;
import app.binding.CardListState;
import app.binders.ButtonBinder;

public final class FeedbackDetailsViewFactory implements Function0 {
    /**
     * Kinds 0 and 1 are listed. Any other value, negative included, gives the send button.
     */
    public final int kind;
    public final FeedbackDetailsActivity activity;

    public FeedbackDetailsViewFactory(FeedbackDetailsActivity feedbackDetailsActivity, int i) {
        this.kind = i;
        this.activity = feedbackDetailsActivity;
    }

    public final Object invoke() {
        int i = this.kind;
        FeedbackDetailsActivity feedbackDetailsActivity = this.activity;
        switch (i) {
            case 0:
                return new AddressState(feedbackDetailsActivity, R.id.feedback_details_page_title);
            case 1:
                return new CardListState(feedbackDetailsActivity, R.id.feedback_details_edit);
            // Reached by kind 2 and every kind other than 0 or 1.
            default:
                return new ButtonBinder(feedbackDetailsActivity, R.id.feedback_details_send_button);
        }
    }
}

/*
 * Builds one binder of the top-up status screen per call: image, money text, main text, secondary
 * text or done button. The choice depends on a kind fixed at construction, and each invoke call
 * creates a new object.
 */
package app.presentation.view;

import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.IconBinder;
import app.binders.AddressState;
import app.binders.ButtonBinder;

public final class TopUpStatusViewFactory implements Function0 {
    /**
     * Kinds 0 to 3 are listed. Any other value, negative included, builds the done button.
     */
    public final int kind;
    public final TopUpStatusActivity activity;

    public TopUpStatusViewFactory(TopUpStatusActivity topUpStatusActivity, int i) {
        this.kind = i;
        this.activity = topUpStatusActivity;
    }

    public final Object invoke() {
        int i = this.kind;
        TopUpStatusActivity topUpStatusActivity = this.activity;
        switch (i) {
            case 0:
                return new IconBinder(topUpStatusActivity, R.id.top_us_status_image);
            case 1:
                return new AddressState(topUpStatusActivity, R.id.top_us_status_money);
            case 2:
                return new AddressState(topUpStatusActivity, R.id.top_us_status_main_text);
            case 3:
                return new AddressState(topUpStatusActivity, R.id.top_us_status_secondary_text);
            // Reached by kind 4 and any kind outside 0 to 3.
            default:
                return new ButtonBinder(topUpStatusActivity, R.id.top_us_status_done_button);
        }
    }
}

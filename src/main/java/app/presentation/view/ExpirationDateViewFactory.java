/*
 * Builds one of the expiration date screen's binders, chosen by a kind fixed at construction. Each
 * invoke call creates a new object tied to ExpirationDateActivity. Most branches pass a view id,
 * except the date picker, which takes only the activity.
 */
package app.presentation.view;

import com.lanviren.taxi.android.presentation.view.ExpirationDateActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.ButtonBinder;
import app.binders.AddressState;
import widgets.DatePickerView;

public final class ExpirationDateViewFactory implements Function0 {
    /**
     * Kinds 0 to 3 are listed. Every other value, negative included, builds the done button.
     */
    public final int kind;
    public final ExpirationDateActivity activity;

    public ExpirationDateViewFactory(ExpirationDateActivity expirationDateActivity, int i) {
        this.kind = i;
        this.activity = expirationDateActivity;
    }

    public final Object invoke() {
        int i = this.kind;
        ExpirationDateActivity expirationDateActivity = this.activity;
        switch (i) {
            case 0:
                return new ButtonBinder(expirationDateActivity, R.id.expiration_date_cancel_button);
            case 1:
                return new AddressState(expirationDateActivity, R.id.expiration_date_page_title);
            case 2:
                // Built from the activity alone, with no view id passed in.
                return new DatePickerView(expirationDateActivity);
            case 3:
                return new AddressState(expirationDateActivity, R.id.expiration_date_hint_message);
            // Reached by kind 4 and by any kind outside 0 to 3.
            default:
                return new ButtonBinder(expirationDateActivity, R.id.expiration_date_done_button);
        }
    }
}

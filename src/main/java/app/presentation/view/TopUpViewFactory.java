/*
 * Builds one binder of the card top-up screen per call, chosen by a kind fixed at construction.
 * Each invoke call creates a new object tied to TopUpActivity. Every branch passes a view id
 * except the text field binder, which receives the number 4.
 */
package app.presentation.view;

import com.lanviren.taxi.android.presentation.view.TopUpActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.AddressState;
import app.binders.IconBinder;
import app.binders.ButtonBinder;
import widgets.InputField;

import app.ui.creditcards.TextFieldBinder;

public final class TopUpViewFactory implements Function0 {
    /**
     * Kinds 0 to 4 are listed. Any other value, negative included, builds the fee hint text.
     */
    public final int kind;
    public final TopUpActivity activity;

    public TopUpViewFactory(TopUpActivity topUpActivity, int i) {
        this.kind = i;
        this.activity = topUpActivity;
    }

    public final Object invoke() {
        int i = this.kind;
        TopUpActivity topUpActivity = this.activity;
        switch (i) {
            case 0:
                return new AddressState(topUpActivity, R.id.top_up_by_card_title);
            case 1:
                return new IconBinder(topUpActivity, R.id.top_up_by_card_choose_card_icon);
            case 2:
                // This binder receives the number 4 instead of a view id.
                return new TextFieldBinder(topUpActivity, 4);
            case 3:
                return new InputField(topUpActivity, R.id.top_up_by_card_custom_amount);
            case 4:
                return new ButtonBinder(topUpActivity, R.id.top_up_by_card_continue_button);
            // Reached by kind 5 and by any kind outside 0 to 4.
            default:
                return new AddressState(topUpActivity, R.id.top_up_by_card_fee_hint);
        }
    }
}

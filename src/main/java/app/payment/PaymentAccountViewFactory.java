/*
 * Creates, for a PaymentAccountDetailsActivity, the view binder picked by the type code fixed at
 * construction. The codes cover a title holder, the phone layout and three parts of it, text field
 * states for name, surname and email, and the continue button. Each case binds a view id from the
 * activity's layout.
 */
package app.payment;

import app.ui.activity.ActivityViews;

import com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binding.CardListState;

public final class PaymentAccountViewFactory implements Function0 {
    public final int $type;
    public final PaymentAccountDetailsActivity activity;

    public PaymentAccountViewFactory(PaymentAccountDetailsActivity paymentAccountDetailsActivity, int type) {
        this.$type = type;
        this.activity = paymentAccountDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.$type) {
            case 0: {
                // Cases 0, 1, 5, 6 and 7 build a new object on every call, so holding one instance
                // per view is up to the caller.
                return new AddressState(this.activity, R.id.payment_account_details_title);
            }
            case 1: {
                return new ActivityViews(this.activity, R.id.edit_phone_layout);
            }
            // Cases 2 to 4 take fields from the activity's lazy phone layout (case 1, its
            // accountFields), so reading any of them builds that layout if it does not exist yet.
            case 2: {
                return ((ActivityViews) this.activity.getAccountFields()).phoneField;
            }
            case 3: {
                return ((ActivityViews) this.activity.getAccountFields()).frame;
            }
            case 4: {
                return ((ActivityViews) this.activity.getAccountFields()).flagImage;
            }
            case 5: {
                return new CardListState(this.activity, R.id.payment_account_details_name);
            }
            case 6: {
                return new CardListState(this.activity, R.id.payment_account_details_surname);
            }
            case 7: {
                return new CardListState(this.activity, R.id.payment_account_details_email);
            }
            // Every code outside 0 to 7, negative ones included, yields the continue button
            // binder.
            default: {
                return new ButtonBinder(this.activity, R.id.payment_account_details_continue);
            }
        }
    }
}

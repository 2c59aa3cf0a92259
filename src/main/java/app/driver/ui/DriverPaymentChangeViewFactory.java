/*
 * Creates a new binder for one view of the payment change screen on each invoke call, chosen by
 * type, and reuses no instance between calls.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.AddressState;
import binders.AmountBinder;
import app.binders.ButtonBinder;

public final class DriverPaymentChangeViewFactory implements Function0 {
    /**
     * 0 gives the title text, 1 the message text and 2 the amount; any other value returns the
     * confirm button binder, so an unexpected type still yields a button rather than an error.
     */
    public final int type;
    public final DriverPaymentChangeActivity activity;

    public DriverPaymentChangeViewFactory(DriverPaymentChangeActivity driverPaymentChangeActivity, int i) {
        this.type = i;
        this.activity = driverPaymentChangeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        DriverPaymentChangeActivity driverPaymentChangeActivity = this.activity;
        switch (i) {
            case 0:
                return new AddressState(driverPaymentChangeActivity, R.id.payment_change_title);
            case 1:
                return new AddressState(driverPaymentChangeActivity, R.id.payment_change_message);
            case 2:
                return new AmountBinder(driverPaymentChangeActivity, R.id.payment_change_amount);
            default:
                return new ButtonBinder(driverPaymentChangeActivity, R.id.payment_change_confirm_button);
        }
    }
}

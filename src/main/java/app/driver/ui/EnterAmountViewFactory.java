/*
 * Builds, on demand, one of the binders for the enter-amount screen, chosen by the kind fixed at
 * construction: the page title, the custom-amount edit field, or the done button.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class EnterAmountViewFactory implements Function0 {

    public final int kind;
    public final DriverEnterAmountActivity owner;

    public EnterAmountViewFactory(DriverEnterAmountActivity driverEnterAmountActivity, int i) {
        this.kind = i;
        this.owner = driverEnterAmountActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DriverEnterAmountActivity driverEnterAmountActivity = this.owner;
        // Only kinds 0 and 1 are matched exactly; any other value, not just 2, yields the
        // done-button binder.
        switch (i) {
            case 0:
                return new app.binders.AddressState(driverEnterAmountActivity, R.id.driver_enter_amount_page_title);
            case 1:
                return new binding.EditTextBinder(driverEnterAmountActivity, R.id.driver_enter_amount_custom_amount);
            default:
                return new app.binders.ButtonBinder(driverEnterAmountActivity, R.id.driver_enter_amount_done_button);
        }
    }
}
